#!/usr/bin/env bash
# Run by pom.xml (generate-sources) after maven-dependency-plugin copied every AAR to target/aar.
# Unpacks each AAR's classes.jar into target/classes (Maven puts no AAR on a class path; test-only ones
# such as androidx.test:monitor go there too, since surefire would scan target/test-classes for tests),
# links the app's resources with the AARs' through Debian's aapt into R.java (target/generated-sources/r)
# and target/app.ap_, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/classes"
  # an AAR whose R.txt lists resources has classes that read its own R class: aapt writes one for its package
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # Debian's aapt knows <item type="id" name="x"/> but not <id name="x"/>
    sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values*/*.xml
    res+=(-S "$d/res")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.gmail.wakenapps.colorthecars
PROPS
