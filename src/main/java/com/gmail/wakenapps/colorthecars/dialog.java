/*
 * Builds one modal overlay that dims and blurs the current screen behind a centred box with a
 * title, a message and one or two buttons. _initialize must run first: it sets up the BA and
 * globals, stores the callback module and event prefix, and attaches the hidden view tree to the
 * given activity. Each show...Msg method starts a resumable sub that waits 250 ms, fills the
 * labels with translated text, picks OK-only or Yes/Cancel mode and records the open message in
 * main._pendingmessage or painter._caption. showBlurBackground snapshots the activity, box-blurs
 * it through blurBitmap and blendPixel, and makes it the overlay background. A Yes press calls the
 * callback's prefix_ClickYes sub, and any button press or a touch event on the blur panel calls
 * hideDialog, which clears the recorded id.
 */
package com.gmail.wakenapps.colorthecars;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

import b4a.example.bitmapcreator;
import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance owns one overlay; the view wrappers below are recreated by _class_globals and
 * become usable only after _initialize has initialized them and attached them to the activity.
 */
public class dialog
      extends B4AClass.ImplB4AClass
      implements BA.SubDelegator {

   /**
    * Sub lookup table shared by every instance; it is null until the first instance builds its BA,
    * which loads it from this class and stores it here for later instances.
    */
   private static HashMap<String, Method> htSubs;

   public Common      common = null;
   /**
    * Set in _initialize and used only to build the callback sub name in _bt_click.
    */
   public String      eventPrefix = "";
   /**
    * Module that receives the Yes confirmation; _class_globals leaves a plain Object here until
    * _initialize stores the caller's object.
    */
   public Object      callbackModule = null;
   /**
    * panelBlur fills the activity and is the view shown and hidden; panelBackground and
    * panelDialog are its children.
    */
   public PanelWrapper panelBlur = null,
                      panelBackground = null,
                      panelDialog = null;
   public LabelWrapper labelTitle = null,
                       labelMessage = null;
   /**
    * buttonOk also serves as the Yes button: its caption decides in _bt_click whether the callback
    * runs.
    */
   public ButtonWrapper  buttonOk = null,
                         buttonCancel = null;
   public Accessibility  accessibility = null;
   public dateutils      dateUtils = null;
   public main           mainModule = null;
   public about          aboutModule = null;
   public painter        painterModule = null;
   public starter        starterModule = null;
   public statemanager   stateManager = null;
   public xuiviewsutils  xuiViewsUtils = null;

   private void innerInitialize(BA parentBa) throws Exception {

      // The BA is built only on this instance's first initialization, so a repeated _initialize
      // keeps the existing one.
      if (this.ba == null) {
         this.ba = new BA(parentBa, this, htSubs, "com.gmail.wakenapps.colorthecars.dialog");
         if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
         }
      }

      // Either branch runs _class_globals, which resets every view field to a new uninitialized
      // wrapper; that is why _initialize calls this before touching any view.
      if (BA.isShellModeRuntimeCheck(this.ba)) { getClass().getMethod("_class_globals", dialog.class).invoke(this, new Object[] {null}); }
      else { this.ba.raiseEvent2(null, true, "class_globals", false); }
    }

   /**
    * Returns a blurred, smaller copy of the bitmap. The working image is width / 3 / scale by
    * height / 3 / scale, e.g. 120 x 213 for a 1080 x 1920 bitmap with scale 3. Each of three
    * rounds averages every pixel with its two neighbours along rows, then along columns, so each
    * round widens the blur.
    */
   public B4XViewWrapper.B4XBitmapWrapper blurBitmap(B4XViewWrapper.B4XBitmapWrapper bitmap) throws Exception {

      bitmapcreator _bc;
      bitmapcreator._argbcolor[] _arr;
      bitmapcreator._argbcolor _ac;
      int _i, _j, _x, _y;

      _bc = new bitmapcreator();
      _bc._initialize(ba, (int)(bitmap.getWidth() / 3 / bitmap.getScale()), (int)(bitmap.getHeight() / 3 / bitmap.getScale()));
      _bc._copypixelsfrombitmap(bitmap);
      // Three-colour window reused for every pixel of both passes.
      _arr = new bitmapcreator._argbcolor[3];
      for (int i0 = 0; i0 < _arr.length; i0++) { _arr[i0] = new bitmapcreator._argbcolor(); }
      _ac = new bitmapcreator._argbcolor();

      for (_i = 1; _i <= 3; _i++) {
         // Row pass: pixels 0, 1 and 2 are loaded, then pixel 1 becomes their average.
         for (_y = 0; _y <= _bc._mheight - 1; _y++) {
            for (_x = 0; _x <= 2; _x++) { _bc._getargb(_x, _y, _arr[_x]); }
            blendPixel(_bc, 1, _y, _arr, _ac);

            // j marks the oldest window slot; reading pixel x + 1 into it leaves the window
            // holding x - 1, x and x + 1, all read before any of them was rewritten. At x = 2 the
            // window holds pixels 3, 1, 2 as read, not the new value of pixel 1. The first and
            // last pixel of each row keep their values.
            for (_j = 0, _x = 2; _x <= _bc._mwidth - 2; _x++) {
               _bc._getargb(_x + 1, _y, _arr[_j]); _j++; _j %= _arr.length;
               blendPixel(_bc, _x, _y, _arr, _ac);
            }
         }

         // Column pass over the row-blurred image with the same window scheme; the top and bottom
         // pixel of each column are left unchanged.
         for (_x = 0; _x <= _bc._mwidth - 1; _x++) {
            for (_y = 0; _y <= 2; _y++) { _bc._getargb(_x, _y, _arr[_y]); }
            blendPixel(_bc, _x, 1, _arr, _ac);

            for (_j = 0, _y = 2; _y <= _bc._mheight - 2; _y++) {
               _bc._getargb(_x, _y + 1, _arr[_j]); _j++; _j %= _arr.length;
               blendPixel(_bc, _x, _y, _arr, _ac);
            }
         }
      }

      return _bc._getbitmap();
   }

   /**
    * In OK-only mode the caption is "OK", so the comparison fails and the press only hides the
    * dialog.
    */
   public String _bt_click() throws Exception {

      // if text is the translated "yes", calls the callback's _ClickYes sub
      if (buttonOk.getText().equals(starter._localizer._translate("yes"))) {
         // hideDialog runs first, so main._pendingmessage and painter._caption are already empty
         // when the _ClickYes sub runs.
         hideDialog();
         // The name is built from the stored prefix, e.g. prefix "dlg" calls dlg_ClickYes on
         // callbackModule.
         Common.CallSubNew(ba, callbackModule, eventPrefix + "_ClickYes");

      } else { hideDialog(); }
      return "";
   }

   /**
    * Raised by buttonCancel through its "btCancel" event name; cancelling never calls the
    * callback.
    */
   public String _btcancel_click() throws Exception {

      hideDialog();
      return "";
   }

   /**
    * Runs from innerInitialize, so it must come before any view is initialized; afterwards every
    * view is a new, uninitialized wrapper.
    */
   public String _class_globals() throws Exception {

      eventPrefix = "";
      callbackModule = new Object();
      panelBlur = new PanelWrapper();
      panelBackground = new PanelWrapper();
      panelDialog = new PanelWrapper();
      labelTitle = new LabelWrapper();
      labelMessage = new LabelWrapper();
      buttonOk = new ButtonWrapper();
      buttonCancel = new ButtonWrapper();
      accessibility = new Accessibility();
      return "";
   }

   // hides dialog, restores the message label's position and clears the pending message ids
   public String hideDialog() throws Exception {
      panelBlur.setVisible(false);
      // Undoes the top 0, 100 dip layout that the gallery and no-screenshot messages give the
      // message label, putting it back under the 50 dip title band.
      labelMessage.setTop(Common.DipToCurrent(50));
      labelMessage.setHeight(Common.DipToCurrent(50));
      // These two fields hold the id of the open message; emptying them marks that none is
      // pending.
      main._pendingmessage = "";
      painter._caption = "";
      return "";
   }

   // snapshots the activity, blurs it into the panel's background and shows the panel
   public String showBlurBackground(ActivityWrapper _activity, PanelWrapper _panel) throws Exception {
      // The activity is wrapped as a B4XView so its current content can be captured with Snapshot.
      B4XViewWrapper _activityfull = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _activity.getObject());
      CanvasWrapper.BitmapWrapper _bmp = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
            (Bitmap) _activityfull.Snapshot().getObject());
      // The snapshot is blurred at reduced size and set as the panel background; for panelBlur,
      // which every shown caller passes, the child panelBackground still draws its dimming layer
      // over it.
      _panel.SetBackgroundImageNew(blurBitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
            (Bitmap) _bmp.getObject())).getObject());
      _panel.setVisible(true);
      return "";
   }

   // shows OK button with "OK" caption, hides Cancel button
   public String showOkOnly(ActivityWrapper _activity, PanelWrapper _panel) throws Exception {
      // The plain "OK" caption is what makes _bt_click skip the callback.
      buttonOk.setText(BA.ObjectToCharSequence("OK"));
      buttonCancel.setVisible(false);
      showBlurBackground(_activity, _panel);
      return "";
   }

   // shows Yes and Cancel buttons
   public String showConfirm(ActivityWrapper _activity, PanelWrapper _panel) throws Exception {
      // Must equal the translation of "yes" that _bt_click compares against, or a Yes press would
      // only close the dialog.
      buttonOk.setText(BA.ObjectToCharSequence(starter._localizer._translate("yes")));
      // long cancel captions get a wider button
      if (buttonCancel.getText().length() > 7) {
         // Cancel then spans width - 200 to width - 100 dip, ending 10 dip left of the OK button
         // at width - 90 dip.
         buttonCancel.setLeft(panelDialog.getWidth() - Common.DipToCurrent(200));
         buttonCancel.setWidth(Common.DipToCurrent(100));
      }
      buttonCancel.setVisible(true);
      showBlurBackground(_activity, _panel);
      return "";
   }

   /**
    * Must run once before any show method: it stores the callback and prefix, gives the views the
    * event names that route to _panblur_touch, _pandial_touch, _bt_click and _btcancel_click, and
    * attaches the hidden overlay.
    */
   public String _initialize(BA ba, ActivityWrapper _activity, Object _callback, String _evprefix) throws Exception {
      innerInitialize(ba);
      ColorDrawable _cd = null;
      StateListDrawable[] _slds = null;
      int _i = 0;
      callbackModule = _callback;
      eventPrefix = _evprefix;
      panelBlur.Initialize(this.ba, "PanBlur");
      panelBackground.Initialize(this.ba, "");
      panelDialog.Initialize(this.ba, "PanDial");
      labelTitle.Initialize(this.ba, "");
      labelMessage.Initialize(this.ba, "");
      buttonOk.Initialize(this.ba, "bt");
      buttonCancel.Initialize(this.ba, "btCancel");
      // The overlay takes the activity's size at the time of this call.
      _activity.AddView(panelBlur.getObject(), 0, 0, _activity.getWidth(), _activity.getHeight());
      panelBlur.setVisible(false);
      panelBlur.AddView(panelBackground.getObject(), 0, 0, panelBlur.getWidth(), panelBlur.getHeight());
      // Black at half alpha over the blurred snapshot. For the box added next, with an 800 px
      // overlay at 1 px per dip: width = max(320, min(480, 550)) = 480 and left = min(400 - 160,
      // max(400 - 275, 400 - 240)) = 160, leaving 160 px on each side; top is half the height
      // minus 80 dip, half the box's 160 dip height.
      panelBackground.setColor(0x80000000);
      // centred dialog panel, between 320dip and 550dip wide
      panelBlur.AddView(panelDialog.getObject(),
            (int) Common.Min(panelBlur.getWidth() / 2.0 - Common.DipToCurrent(160),
                  Common.Max(panelBlur.getWidth() / 2.0 - Common.DipToCurrent(275),
                        panelBlur.getWidth() / 2.0 - panelBlur.getWidth() / 3.3333)),
            (int) (panelBlur.getHeight() / 2.0 - Common.DipToCurrent(80)),
            (int) Common.Max(Common.DipToCurrent(320), Common.Min(panelBlur.getWidth() / 1.6666, Common.DipToCurrent(550))),
            Common.DipToCurrent(160));
      _cd = new ColorDrawable();
      // Dark fill, 10 dip corners and a gray border that Max keeps at least 1 px wide.
      _cd.Initialize2(0xFF181818, Common.DipToCurrent(10), (int) Common.Max(1, Common.DipToCurrent(1)), Colors.Gray);
      panelDialog.setBackground(_cd.getObject());
      // The title band spans the top 50 dip, the message band the next 50 dip, and the buttons sit
      // at 112 dip inside the 160 dip box.
      panelDialog.AddView(labelTitle.getObject(), 0, 0, panelDialog.getWidth(), Common.DipToCurrent(50));
      // Dividing by the user font scale cancels system enlargement: at scale 1.25 the size set is
      // 16, which displays like 20 at scale 1.
      labelTitle.setTextSize((float) (20.0 / Accessibility.GetUserFontScale()));
      labelTitle.setPadding(new int[]{Common.DipToCurrent(25), 0, Common.DipToCurrent(10), 0});
      labelTitle.setTextColor(0xDEFFFFFF);
      labelTitle.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.SANS_SERIF, Typeface.BOLD));
      labelTitle.setGravity(Gravity.CENTER_VERTICAL);
      panelDialog.AddView(labelMessage.getObject(), 0, Common.DipToCurrent(50), panelDialog.getWidth(), Common.DipToCurrent(50));
      labelMessage.setTextSize((float) (18.0 / Accessibility.GetUserFontScale()));
      labelMessage.setPadding(new int[]{Common.DipToCurrent(25), 0, Common.DipToCurrent(10), 0});
      labelMessage.setTextColor(0xDEFFFFFF);
      labelMessage.setTypeface(TypefaceWrapper.SANS_SERIF);
      labelMessage.setGravity(Gravity.CENTER_VERTICAL);
      // OK ends 10 dip from the right edge and Cancel ends 10 dip left of OK, both 80 x 40 dip.
      panelDialog.AddView(buttonOk.getObject(), panelDialog.getWidth() - Common.DipToCurrent(90), Common.DipToCurrent(112),
            Common.DipToCurrent(80), Common.DipToCurrent(40));
      panelDialog.AddView(buttonCancel.getObject(), panelDialog.getWidth() - Common.DipToCurrent(180), Common.DipToCurrent(112),
            Common.DipToCurrent(80), Common.DipToCurrent(40));
      // background drawable for pressed buttons
      _cd = new ColorDrawable();
      // One translucent drawable with 3 dip corners is shared by both state lists and used only in
      // the pressed state; no drawable is given for other states.
      _cd.Initialize(0x2AFF1744, Common.DipToCurrent(3));
      _slds = new StateListDrawable[2];
      {
         int d0 = _slds.length;
         for (int i0 = 0; i0 < d0; i0++) {
            _slds[i0] = new StateListDrawable();
         }
      }
      {
         final int step12 = 1;
         final int limit12 = _slds.length - 1;
         _i = 0;
         for (; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int) (0 + _i + step12))) {
            _slds[_i].Initialize();
            _slds[_i].AddState2(new int[]{android.R.attr.state_pressed}, _cd.getObject());
         }
      }
      // Each button gets its own state list; only the pressed-state drawable is shared.
      buttonOk.setBackground(_slds[0].getObject());
      buttonCancel.setBackground(_slds[1].getObject());
      buttonOk.setTextColor(0xFFFF1744);
      buttonOk.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.SANS_SERIF, Typeface.BOLD));
      buttonOk.setTextSize((float) (15.0 / Accessibility.GetUserFontScale()));
      buttonOk.setPadding(new int[]{0, 0, 0, 0});
      // Cancel copies OK's colour, typeface, size and padding, so changing OK's style above
      // changes both.
      buttonCancel.setTextColor(buttonOk.getTextColor());
      buttonCancel.setTypeface(buttonOk.getTypeface());
      buttonCancel.setTextSize(buttonOk.getTextSize());
      buttonCancel.setPadding(buttonOk.getPadding());
      // Set only here; showConfirm measures this caption to decide whether to widen the button.
      buttonCancel.setText(BA.ObjectToCharSequence(starter._localizer._translate("cancel")));
      return "";
   }

   public void showAbsentGalleryMsg(ActivityWrapper _activity) throws Exception {
      // Returns when the resumable sub pauses on its Sleep; the dialog appears about 250 ms later.
      new ResumableSub_msgAbsentGallery(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgAbsentGallery extends BA.ResumableSub {
      public ResumableSub_msgAbsentGallery(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            // The first resume runs state 0, which schedules a resume after 250 ms and sets state
            // 1 so that call fills the dialog; state -1 then makes the loop return.
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("gallery")));
                  // The message label is moved up over the title band and made 100 dip tall;
                  // hideDialog restores it.
                  parent.labelMessage.setTop(0);
                  parent.labelMessage.setHeight(Common.DipToCurrent(100));
                  parent.showOkOnly(_activity, parent.panelBlur);
                  // Set after the dialog is shown; hideDialog clears it.
                  painter._caption = "msgAbsentGallery";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   public void showClearMsg(ActivityWrapper _activity) throws Exception {
      // Same delayed flow; this message asks for confirmation with Yes and Cancel.
      new ResumableSub_msgClear(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgClear extends BA.ResumableSub {
      public ResumableSub_msgClear(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("erase")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("yousure")));
                  parent.showConfirm(_activity, parent.panelBlur);
                  // Recorded in painter._caption, not main._pendingmessage.
                  painter._caption = "msgClear";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   public void showExitMsg(ActivityWrapper _activity) throws Exception {
      // Confirmation message whose id goes to main._pendingmessage.
      new ResumableSub_msgExit(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgExit extends BA.ResumableSub {
      public ResumableSub_msgExit(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("exit_app")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("yousure")));
                  parent.showConfirm(_activity, parent.panelBlur);
                  // Exit and reset record their id in main._pendingmessage; the other messages use
                  // painter._caption.
                  main._pendingmessage = "msgExit";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   public void showNoPermissionMsg(ActivityWrapper _activity) throws Exception {
      // OK-only message shown after the 250 ms delay.
      new ResumableSub_msgNoPermission(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgNoPermission extends BA.ResumableSub {
      public ResumableSub_msgNoPermission(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("no_permission")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("scrshot_2")));
                  // OK-only: the button just closes the dialog.
                  parent.showOkOnly(_activity, parent.panelBlur);
                  painter._caption = "msgNoPermission";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   public void showNoScreenshotMsg(ActivityWrapper _activity) throws Exception {
      new ResumableSub_msgNoScreenshot(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgNoScreenshot extends BA.ResumableSub {
      public ResumableSub_msgNoScreenshot(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("scrshot_2")));
                  // Same enlarged message layout as the gallery message.
                  parent.labelMessage.setTop(0);
                  parent.labelMessage.setHeight(Common.DipToCurrent(100));
                  parent.showOkOnly(_activity, parent.panelBlur);
                  painter._caption = "msgNoScreenshot";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   public void showResetMsg(ActivityWrapper _activity) throws Exception {
      new ResumableSub_msgReset(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgReset extends BA.ResumableSub {
      public ResumableSub_msgReset(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("reset_settings")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("yousure")));
                  parent.showConfirm(_activity, parent.panelBlur);
                  // Stored only after the dialog is shown, so a tap during the 250 ms delay finds
                  // it not yet set.
                  main._pendingmessage = "msgReset";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   public void showScreenshotMsg(ActivityWrapper _activity) throws Exception {
      new ResumableSub_msgScreenshot(this, _activity).resume(ba, null);
   }

   // waits 250 ms, then fills and shows the dialog
   public static class ResumableSub_msgScreenshot extends BA.ResumableSub {
      public ResumableSub_msgScreenshot(dialog parent, ActivityWrapper _activity) {
         this.parent = parent;
         this._activity = _activity;
      }
      dialog parent;
      ActivityWrapper _activity;

      @Override
      public void resume(BA ba, Object[] result) throws Exception {
         while (true) {
            switch (state) {
               case -1:
                  break;
               case 0:
                  state = -1;
                  Common.Sleep(ba, this, 250);
                  state = 1;
                  break;
               case 1:
                  state = -1;
                  parent.labelTitle.setText(BA.ObjectToCharSequence(starter._localizer._translate("scrshot_1")));
                  parent.labelMessage.setText(BA.ObjectToCharSequence(starter._localizer._translate("yousure")));
                  // Yes/Cancel mode; a Yes press reaches the callback's _ClickYes sub.
                  parent.showConfirm(_activity, parent.panelBlur);
                  painter._caption = "msgScreenshot";
                  continue;
               default:
                  continue;
            }
            return;
         }
      }
   }

   /**
    * Raised through the "PanBlur" event name; any action, a move included, hides the dialog.
    */
   public String _panblur_touch(int _action, float _x, float _y) throws Exception {
      hideDialog();
      return "";
   }

   /**
    * Raised through "PanDial"; a touch handled here runs no code, unlike the blur panel's handler,
    * which hides the dialog.
    */
   public String _pandial_touch(int _action, float _x, float _y) throws Exception {
      return "";
   }

   // blend neighboring pixels
   public String blendPixel(bitmapcreator _bc, int _x, int _y, bitmapcreator._argbcolor[] _arr, bitmapcreator._argbcolor _ac) throws Exception {
      // The same accumulator is reused for every pixel, so it is reinitialized before summing.
      _ac.Initialize();
      for (bitmapcreator._argbcolor _c : _arr) {
         _ac.r = _ac.r + _c.r;
         _ac.g = _ac.g + _c.g;
         _ac.b = _ac.b + _c.b;
      }
      // Alpha is forced opaque whatever the source alphas are.
      _ac.a = 255;
      // Averages truncate: red values 10, 20 and 31 sum to 61 and give 20.
      _ac.r = (int) (_ac.r / (double) _arr.length);
      _ac.g = (int) (_ac.g / (double) _arr.length);
      _ac.b = (int) (_ac.b / (double) _arr.length);
      // Writes back into the working bitmap; blurBitmap's window already holds the neighbours it
      // needs, so this write does not change later averages of the same pass.
      _bc._setargb(_x, _y, _ac);
      return "";
   }

   /**
    * Stores the sender and reports SubNotFound for every name, so this method runs no sub itself.
    */
   @Override
   public Object callSub(String sub, Object sender, Object[] args) throws Exception {
      BA.senderHolder.set(sender);
      return BA.SubDelegator.SubNotFound;
   }
}
