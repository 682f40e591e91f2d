// Plain stand-in for B4A's AdMob wrapper (an ad service is not rebuilt): a blank view; no ad is fetched.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    /**
     * adUnitId and adSize are ignored; B4A's AdView configures the ad with them.
     */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        Initialize(ba, eventName);
    }

    public void LoadAd() {
        // no ad is fetched: the banner stays blank
    }

    public static class MobileAdsWrapper {
        /** Returns the sender that raises MobileAds_Ready once the main looper runs again. */
        public Object Initialize(BA ba) {
            BA.handler.post(() -> ba.raiseEvent(this, "mobileads_ready"));
            return this;
        }
    }
}
