/*
 * Translates a key by reading that column of the strings row that starter selected at start-up,
 * and returns "" for an empty key so that a message with no title gets an empty title.
 */
package com.gmail.wakenapps.colorthecars;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class localizer extends B4AClass.ImplB4AClass {

   public String _initialize(BA ba) throws Exception {
      this.ba = new BA(ba, this, null, "com.gmail.wakenapps.colorthecars.localizer");
      return "";
   }

   // the text of the strings' row for key, as starter._strings gives it; "" for a message without a title
   public String _translate(String _key) throws Exception {
      if ((_key).equals("")) { return ""; }
      return starter._strings.GetString(_key);
   }
}
