/*
 * Shows sayings read from the local Hadis.db, filtered by one of fourteen people whose pictures
 * run across a horizontal strip under the toolbar, and lets the user copy, share or favourite each
 * entry. The Android lifecycle methods hand control to the processBA event runtime: onCreate waits
 * for the first layout, then afterFirstLayout raises globals, activity_create and activity_resume,
 * which reach the static underscore-prefixed handlers further down. Those handlers share state
 * through mostCurrent, the static fields and the single _cursor, which _filter_db swaps and the
 * list callbacks read by position. The privacy, update, rating, language and exit flows are
 * resumable state machines that pause on WaitFor or Sleep and continue when the matching event or
 * timer fires.
 */
package com.zaldefen.cafeapps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.util.BClipboard;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.ACToolbarDarkWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Only one instance is meant to be live at a time. mostCurrent points at it, and statics hold what
 * the static handlers need, because those handlers receive no instance.
 */
public class hadis extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Most static
	 * handlers dereference it directly, so they assume an activity is live when they run.
	 */
	public static hadis mostCurrent;
	/**
	 * Reset to false by each onCreate. WaitForLayout sets it once the layout has a nonzero width,
	 * which also stops any further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed to
	 * that handler as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate, using the application context. Later
	 * instances reuse it, so its registered handlers and hooks outlive any single activity.
	 */
	public static BA processBA;
	/**
	 * Null from onCreate until afterFirstLayout builds it. onResume relies on that null to tell a
	 * fresh create apart from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items added through addMenuItem. The list stays null until the first add.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists. It stays null until the first key-down asks;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Static connection to Hadis.db. _activity_create opens it only when it is not yet
     * initialized, so it stays open when the activity is recreated. _filter_db and _lbl_fav_click
     * also use it.
     */
    public static anywheresoftware.b4a.sql.SQL _sql_show = null;
    public de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _dialog_update = null;
    public anywheresoftware.b4a.phone.Phone phone = null;
    public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager preferences = null;
    /**
     * User font scale read in _activity_create. The list's text sizes are divided by it.
     */
    public static float fontScale = 0f;
    // 1 while the "press back again to exit" toast is pending
    public static byte exitPending = 0;
    public Hitex_LayoutView _layoutview_show = null;
    public de.amberhome.objects.appcompat.ACToolbarDarkWrapper toolbar = null;
    public de.amberhome.objects.appcompat.AppCompatBase themeHelper = null;
    public Accessibility.Accessibility2 accessibility = null;
    public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scrollview_sokhanan = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_fav = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_eshterak = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbl_copy = null;
    /**
     * Current result set over sokhanaantexts. The list, copy, share and favourite handlers all
     * move its position to a row index before reading columns, so its position is shared and
     * changes on every bind.
     */
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
    /**
     * Fourteen selection bars, one under each picture. _globals creates them, _activity_create
     * lays them out and _visible_pn toggles them.
     */
    public anywheresoftware.b4a.objects.ButtonWrapper[] _kh_shakhsia = null;
    /**
     * Compared with 1 in Dialog_Rate: 1 takes the rate path and any other value takes the
     * criticism path. It is only ever set to 0.
     */
    public static byte _ratinglevel = 0;
    public main _main = null;
    public starter _starter = null;
    public language _language = null;
    public tasks _tasks = null;
    public httputils2service _httputils2service = null;
    /**
     * Module reference whose getObject is passed to StartActivity for menu item 6.
     */
    public fav_act _fav_act = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The framework requires super.onCreate to run before anything else.
		super.onCreate(savedInstanceState);
      
        // Set first so that WaitForLayout and the event handlers see this instance.
        mostCurrent = this;
 
		// First instance in the process: build processBA and load its handlers. The screen density
		// goes to BALayout so that dip values convert to pixels.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zaldefen.cafeapps", "com.zaldefen.cafeapps.hadis");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance: an older one that paused without finishing is finished here, so
			// only one copy stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (hadis).");
				p.finish();
			}
		}
        // Marked paused here; afterFirstLayout unpauses it after activity_create has run.
        processBA.setActivityPaused(true);
        // The oncreate hook runs before any layout exists.
        processBA.runHook("oncreate", this, null);
		
        // Clears the shared weak reference so nothing reaches the previous activity's BA before
        // this one's exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		// A fresh BALayout becomes the content. Its size is unknown until Android measures it.
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout polls every 5 ms for a measured size. It is posted only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the layout of mostCurrent has a nonzero width. It then pins
	 * the measured size into the layout params and calls afterFirstLayout once per create. It
	 * stops early when the layout is already done or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured pixel height and width into the layout params, fixing the layout
			// at that size for the percent-based placement in activity_create.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the size is known, and the order of its steps matters. activityBA and _activity
	 * must exist before globals and activity_create are raised, and activity_resume is raised only
	 * after create. A mismatch with mostCurrent stops it at the start and again after create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity-level BA wraps this layout and links back to processBA.
		activityBA = new BA(this, layout, processBA, "com.zaldefen.cafeapps", "com.zaldefen.cafeapps.hadis");
        
        // Publishes the new BA through a weak reference so it does not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises extra SHELL and CREATE events and then reinitializes _activity for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zaldefen.cafeapps.hadis", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up through main by reflection. Any failure is rethrown as a
        // RuntimeException.
        initializeProcessGlobals();		
        // Raises globals, so _globals builds fresh wrappers for this instance before
        // _activity_create uses them.
        initializeGlobals();
        
        BA.LogInfo("** Activity (hadis) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later creates in the same process pass false.
		isFirst = false;
		// activity_create may have finished or replaced this activity; in that case resume is
		// skipped.
		if (this != mostCurrent)
			return;
        // Unpaused only now, after the create handler has run.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (hadis) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the framework, through reflection, to rebuild the options menu now that the create
        // handler has run. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, so addToBar items go on the bar
				        // when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowered with BA.cul, so it matches handler names regardless of the
			// case used when the item was added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // android.R.id.home is the action bar's home button. Its click raises
    // activity_actionbarhomeclick and is consumed.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's return value is ignored, and the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, which saves the event lookup on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return hadis.class;
	}
	/**
	 * Returns true or false when the key is handled, or null to let the framework handle it. For
	 * Back on API 18 and later the keypress event is posted to run after this call, and true is
	 * returned at once. The deferred handler finishes the activity only when activity_keypress
	 * returns false.
	 */
	private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                // A null or true result consumes the key. False on Back finishes the activity, and
                // false on any other key falls through to the framework.
                if (res == null || res == true)
                    return true;
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
            }
        }
        return null;
	}
     @Override 
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A null result from the handler means the framework handles the key.
        Boolean res = onKeyDownHandler(keyCode, event);
        if (res != null)
            return res;
        else
            return super.onKeyDown(keyCode, event);
	}
    /**
     * Carries the key code of a deferred Back press. run ignores the result of runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Only an explicit false from activity_keypress counts as unhandled. On Back that finishes
         * the activity, and any other key returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res != null && !res) {
                if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		{
            if (onKeyUpSubExist == null)
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            if (onKeyUpSubExist) {
                Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (res == null || res == true) {
                    return true;
                }
            }
		}
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (hadis) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (hadis) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Remembered only when the activity is not finishing, so the next onCreate can finish this
        // copy.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current again before the posted resume checks it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume. By the time it runs another instance may be current, so it compares
     * its weak reference with mostCurrent and does nothing on a mismatch.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (hadis) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first. The hook receives only the request and result codes, not
		// the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event for each permission. A grant result of 0,
		// PERMISSION_GRANTED, becomes true.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Builds the whole screen in code, from top to bottom: toolbar, picture strip, then list. Any
 * exception stops the rest of the build and is only logged, so a failure part way leaves a partial
 * screen.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
    try {
        // Read first, because the list's view-holder sizes divide by it.
        fontScale = mostCurrent.accessibility.GetUserFontScale();
        // Before the privacy policy has been accepted only the privacy dialog is shown, and the
        // update check waits until Accept is pressed; afterwards the update check starts directly.
        // Both machines run until their first wait and then return here.
        if (!mostCurrent.preferences.GetBoolean("Privacy_Acceptedd")) {
            _timerpolicy_tick();
        } else {
            _update_app();
        }
        mostCurrent.toolbar.Initialize(mostCurrent.activityBA, "Toolbar");
        // Any language other than "en", including an unset one, lays the activity out right to
        // left. "en" sets only the toolbar to left to right.
        if (Common.Not(mostCurrent.preferences.GetString("Language").equals("en"))) {
            mostCurrent._tasks._setlayoutdirectionrtl(mostCurrent.activityBA);
        } else {
            mostCurrent._tasks._setlayoutdirectionltr(mostCurrent.activityBA,
                    (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) mostCurrent.toolbar.getObject()));
        }
        // The toolbar must be initialized before it becomes the action bar, and it must be the
        // action bar before the title and colour are set.
        mostCurrent.toolbar.SetAsActionBar(mostCurrent.activityBA);
        mostCurrent.toolbar.setPopupTheme(2);
        // ar and en have their own titles. Every other value, fa included, falls to the default
        // title.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "en")) {
            case 0:
                mostCurrent.toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,
                        "\u0623\u062d\u0627\u062f\u064a\u062b \u0623\u0647\u0644 \u0627\u0644\u0628\u064a\u062a",
                        tasks._samim_bold).getObject()));
                break;
            case 1:
                mostCurrent.toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,
                        "hadiths(Ahl al-Bayt)", tasks._samim_bold).getObject()));
                break;
            default:
                mostCurrent.toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,
                        "\u0627\u062d\u0627\u062f\u06cc\u062b \u0627\u0647\u0644 \u0628\u06cc\u062a",
                        tasks._samim_bold).getObject()));
                break;
        }
        // Colour taken from the theme's colorPrimary attribute.
        mostCurrent.toolbar.setColor(mostCurrent.themeHelper.GetThemeAttribute(mostCurrent.activityBA, "colorPrimary"));
        mostCurrent.toolbar.BringToFront();
        mostCurrent.toolbar.setElevation(Common.DipToCurrent(8));
        // The toolbar fills the width at the top and is 56 dip tall. The later views are placed
        // from its top and height.
        mostCurrent._activity.AddView((View) mostCurrent.toolbar.getObject(), 0, 0, -1, Common.DipToCurrent(56));
        // The inner panel starts 330%x wide. Its width is replaced after the pictures are placed.
        mostCurrent._scrollview_sokhanan.Initialize(mostCurrent.activityBA,
                Common.PerXToCurrent(330.0F, mostCurrent.activityBA), "ScrollView_sokhanan");
        // Forced left to right, so the strip keeps the order in which the pictures are placed
        // below.
        mostCurrent._tasks._setlayoutdirectionltr(mostCurrent.activityBA,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._scrollview_sokhanan.getObject()));
        // Placed 1%y below the toolbar, full width and 24%x tall. On a 500 by 1000 px screen with
        // a 112 px toolbar: top 112 + 10 = 122, height 120.
        mostCurrent._activity.AddView((View) mostCurrent._scrollview_sokhanan.getObject(), 0,
                mostCurrent.toolbar.getTop() + mostCurrent.toolbar.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA), -1,
                Common.PerXToCurrent(24.0F, mostCurrent.activityBA));
        // The list is a vertical list with fast scrolling and right-to-left layout. Its rows come
        // from the _layoutview_show_* callbacks.
        mostCurrent._layoutview_show.Initializer(mostCurrent.activityBA, "LayoutView_show").ListView()
                .FastScrollType(1).SmoothScrollSpeedFactor(2.0F).RTL().Build();
        // The list fills what is left: its top is the strip's bottom plus 1%y, and its height is
        // 100%y minus the toolbar, the strip and 3%y. With the numbers above the top is 122 + 120
        // + 10 = 252 and the height is 1000 − 112 − 120 − 30 = 738, ending at 990.
        mostCurrent._activity.AddView((View) mostCurrent._layoutview_show.getObject(), 0,
                mostCurrent._scrollview_sokhanan.getTop() + mostCurrent._scrollview_sokhanan.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA), -1,
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - mostCurrent.toolbar.getHeight() - mostCurrent._scrollview_sokhanan.getHeight()
                - Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
        BitmapDrawable divider = new BitmapDrawable();
        divider.Initialize(Common.LoadBitmap(File.getDirAssets(), "khat.png").getObject());
        // Rows are separated by the khat.png bitmap, 2 dip high.
        mostCurrent._layoutview_show.Divider().Add3(divider.getObject(), Common.DipToCurrent(2));
        // left starts at 2.5%x and moves 22%x for each picture, leaving 2%x between pictures that
        // are 20%x wide.
        int left = Common.PerXToCurrent(2.5F, mostCurrent.activityBA);
        // one picture panel per person, with a selection bar underneath
        for (int i = 0; i <= 13; i++) {
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(mostCurrent.activityBA, "pn_shakhsiat");
            mostCurrent._scrollview_sokhanan.getPanel().AddView((View) panel.getObject(), left,
                    Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(20.0F, mostCurrent.activityBA));
            // Images shakhsiat1.png to shakhsiat14.png get tags 0 to 13. _pn_shakhsiat_click reads
            // the tag back.
            panel.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),
                    "shakhsiat" + BA.NumberToString(i + 1) + ".png").getObject());
            panel.setTag(i);
            // Initialized with an empty event name, so the bars raise no click events.
            mostCurrent._kh_shakhsia[i].Initialize(mostCurrent.activityBA, "");
            // The bar sits 2%x under the picture and is 0.8%x high. The picture spans 1 to 21%x
            // and the bar 23 to 23.8%x, inside the 24%x strip.
            mostCurrent._scrollview_sokhanan.getPanel().AddView((View) mostCurrent._kh_shakhsia[i].getObject(), left,
                    panel.getTop() + panel.getHeight() + Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
                    panel.getWidth(), Common.PerXToCurrent(0.8F, mostCurrent.activityBA));
            mostCurrent._kh_shakhsia[i].setColor(Colors.RGB(5, 26, 93));
            // Hidden until _visible_pn picks one.
            mostCurrent._kh_shakhsia[i].setVisible(false);
            left += Common.PerXToCurrent(22.0F, mostCurrent.activityBA);
        }
        // After 14 steps left is 2.5 + 14 × 22 = 310.5%x, so the inner panel becomes 311.5%x wide,
        // 1%x past the last step.
        mostCurrent._scrollview_sokhanan.getPanel().setWidth(left + Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        if (Common.Not(_sql_show.IsInitialized())) {
            // Opened without the create flag, so Hadis.db must already be in the internal folder.
            _sql_show.Initialize(File.getDirInternal(), "Hadis.db", false);
        }
        // The unfiltered query gives the cursor a valid state. _filter_db(1) at the end closes it
        // and loads the first person's rows.
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_show.ExecQuery("SELECT * FROM sokhanaantexts"));
        mostCurrent._layoutview_show.Show();
        // Menu clicks are routed to _toolbar_menuitemclick from here on.
        mostCurrent.toolbar.InitMenuListener();
        // Selects person index 0, whose rows have RefAID 1, matching the first picture.
        _visible_pn(0);
        _filter_db(1);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("63604553", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Rebuilds the toolbar menu. Ids 1 to 6 are the values _toolbar_menuitemclick switches on, so an
 * id changed here must change there as well.
 */
public static String _activity_createmenu(ACMenuWrapper _menu1) throws Exception {
    try {
        String contactTitle;
        // fa and en have their own titles; ar and any other value get the default.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "fa", "en")) {
            case 0:
                contactTitle = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627";
                break;
            case 1:
                contactTitle = "Contact us";
                break;
            default:
                contactTitle = "\u0627\u062a\u0635\u0644 \u0628\u0646\u0627";
                break;
        }
        // Cleared first so that repeated calls do not duplicate the items.
        _menu1.Clear();
        _menu1.Add2(1, 1, BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Rating_Title")),
                (Drawable) Common.Null).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_WITH_TEXT);
        _menu1.Add2(2, 2, BA.ObjectToCharSequence(contactTitle), (Drawable) Common.Null)
                .setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_WITH_TEXT);
        _menu1.Add2(3, 3, BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Share")),
                (Drawable) Common.Null).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_WITH_TEXT);
        _menu1.Add2(4, 4, BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Privacy Policy")),
                (Drawable) Common.Null).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_WITH_TEXT);
        // Language and Fav always show as icons drawn from Material Icons glyphs. The first four
        // items show with text when they are placed on the bar.
        _menu1.Add2(5, 5, BA.ObjectToCharSequence("Language"),
                mostCurrent._tasks._createtextbitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59540)), 24.0F, Colors.White,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()))
                .getObject()).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
        _menu1.Add2(6, 6, BA.ObjectToCharSequence("Fav"),
                mostCurrent._tasks._createtextbitmap(mostCurrent.activityBA, BA.ObjectToString(Common.Chr(59517)), 24.0F, Colors.White,
                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()))
                .getObject()).setShowAsAction(ACMenuItemWrapper.SHOW_AS_ACTION_ALWAYS);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("65177366", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Always returns true, so every key that reaches it is consumed. Together with onKeyDownHandler
 * this means Back never finishes the activity directly; _tap_to_close decides instead.
 */
public static boolean _activity_keypress(int _keycode) throws Exception {
    // switchObjectToInt returns the index of the matching value: 0 for Back, 1 for volume up, 2
    // for volume down. Other keys match no case.
    switch (BA.switchObjectToInt(_keycode, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
        case 0:
            _tap_to_close();
            break;
        case 1:
            // The volume keys move the music stream up or down by one step.
            mostCurrent.phone.SetVolume(AudioManager.STREAM_MUSIC, mostCurrent.phone.GetVolume(AudioManager.STREAM_MUSIC) + 1, true);
            break;
        case 2:
            // One step down on the same stream.
            mostCurrent.phone.SetVolume(AudioManager.STREAM_MUSIC, mostCurrent.phone.GetVolume(AudioManager.STREAM_MUSIC) - 1, true);
            break;
    }
    return true;
}

public static String _activity_pause(boolean _userclosed) throws Exception {
    return "";
}

public static String _activity_resume() throws Exception {
    return "";
}

/**
 * Tap feedback: a 10 ms vibration, then a 1 s scale from zero to full size around the view's
 * centre. The copy, share and favourite icons use it.
 */
public static String _animation_run(ConcreteViewWrapper _view1) throws Exception {
    Phone.PhoneVibrate _vb = new Phone.PhoneVibrate();
    _vb.Vibrate(processBA, 10L);
    AnimationPlusWrapper _ai = new AnimationPlusWrapper();
    _ai.InitializeScaleCenter(mostCurrent.activityBA, "AnimPlus1", 0.0F, 0.0F, 1.0F, 1.0F, _view1.getObject());
    _ai.SetInterpolator(7);
    _ai.setDuration(1000L);
    _ai.Start(_view1.getObject());
    return "";
}

// Builds the privacy policy text shown in the privacy dialog.
public static CSBuilder _privacy_text() throws Exception {
    // Each section is a bold black title, a newline, the content and a blank line. PopAll after
    // each piece ends its styles, so the next piece starts plain.
    CSBuilder builder = new CSBuilder();
    builder.Initialize().Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_txt")))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject()).Bold().Color(Colors.Black)
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_TitleServices")))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_ContentServices")))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject()).Bold().Color(Colors.Black)
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_TitleCopyRights")))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_ContentCopyRights")))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject()).Bold().Color(Colors.Black)
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_TitlePermision")))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_ContentPermision")))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject()).Bold().Color(Colors.Black)
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_Error")))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    builder.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
            .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Policy_Errortxt")))
            .PopAll().Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
    // The link list uses explicit sizes: 12 for the heading and 14 for each link.
    builder.Size(12)
            .Append(BA.ObjectToCharSequence("Link To privacy policy of third party service providers used by the app  \ud83d\udc47"))
            .PopAll().Append(BA.ObjectToCharSequence("\n"));
    // The link texts double as the tags that _word_click matches on.
    builder.Size(14).Append(BA.ObjectToCharSequence(_clickable_link("GooglePlayServices").getObject())).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    builder.Size(14).Append(BA.ObjectToCharSequence(_clickable_link("FireBaseAnalytics").getObject())).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    // Appending empty text leaves an empty line between the two service links and the policy link.
    builder.Size(14).Append(BA.ObjectToCharSequence("")).PopAll().Append(BA.ObjectToCharSequence("\n"));
    builder.Size(14).Append(BA.ObjectToCharSequence(_clickable_link("Privacy Policy").getObject())).PopAll()
            .Append(BA.ObjectToCharSequence("\n"));
    // Closes any style still open before the builder is used as dialog content.
    builder.PopAll();
    return builder;
}

// Compares the server version stored in the preferences with the installed version code.
public static String _check_update(String _disablekey, String _versionkey) throws Exception {
    // Only the exact string "False" enables the check. Any other value, an empty one too, skips to
    // the no-update branch.
    if (mostCurrent.preferences.GetString(_disablekey).equals("False")) {
        // The stored version must parse as a number, or parseDouble throws and the caller's catch
        // state handles it. For example, a stored "12" with installed version 11 gives Update true
        // and the badge "+1"; a stored "11" or "10" falls through to Update false and an empty
        // badge.
        double serverVersion = Double.parseDouble(mostCurrent.preferences.GetString(_versionkey));
        if (serverVersion > B4AApplication.getVersionCode()) {
            mostCurrent.preferences.SetBoolean("Update", true);
            mostCurrent.preferences.SetString("StBadge", "+1");
            Common.LogImpl("64259844",
                    "\u0622\u067e\u062f\u06cc\u062a \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a -- App Version is -- "
                    + Common.SmartStringFormatter("",
                    BA.NumberToString(B4AApplication.getVersionCode()) + " < " + mostCurrent.preferences.GetString(_versionkey))
                    + " -- is  Server Version", Colors.Green);
            return "";
        }
    }
    // Reached when the check is disabled or the server version is not newer. Both flags are
    // cleared, so an earlier "+1" badge goes away.
    mostCurrent.preferences.SetBoolean("Update", false);
    mostCurrent.preferences.SetString("StBadge", "");
    Common.LogImpl("64259848",
            "\u0622\u067e\u062f\u06cc\u062a \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a -- App Version is -- "
            + Common.SmartStringFormatter("",
            BA.NumberToString(B4AApplication.getVersionCode()) + " <> " + mostCurrent.preferences.GetString(_versionkey))
            + " -- is Server Version", -236032);
    return "";
}

// Underlined text that raises the "word" click event with the text as argument.
public static CSBuilder _clickable_link(String _text) throws Exception {
    return new CSBuilder().Initialize().Underline().Color(-16723713).Clickable(processBA, "word", _text)
            .Append(BA.ObjectToCharSequence(_text)).PopAll();
}

/**
 * Starts the state machine below. It runs synchronously until the dialog is shown and it waits for
 * a choice.
 */
public static void _dialog_language_selected() throws Exception {
ResumableSub_Dialog_Language_Selected rsub = new ResumableSub_Dialog_Language_Selected(null);
rsub.resume(processBA, null);
}
/**
 * State machine: state picks the next block, and catchState is where an exception jumps;
 * catchState 0 rethrows. It builds a single-choice list preselected with the stored language,
 * shows it, waits for change_language_singlechoiceitemselected, then recreates with the chosen
 * language and hides the dialog.
 */
public static class ResumableSub_Dialog_Language_Selected extends BA.ResumableSub {
public ResumableSub_Dialog_Language_Selected(com.zaldefen.cafeapps.hadis parent) {
this.parent = parent;
}
com.zaldefen.cafeapps.hadis parent;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _change_language = null;
CSBuilder[] _cd = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
int _position = 0;
String _text = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        // Only the last assignment, state 3, takes effect. catchState 13 covers
                        // building and showing the dialog.
                        this.state = 14;
                        this.catchState = 13;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 13;
                        _change_language = new MaterialDialogBuilderWrapper();
                        _cd = new CSBuilder[2];
                        for (int i = 0; i < _cd.length; i++) {
                            _cd[i] = new CSBuilder();
                        }
                        _change_language.Initialize(mostCurrent.activityBA, "change_language");
                        _change_language.Title(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "ChangeLanguage")));
                        // Item order fixes the mapping used after the choice: 0 is "en", 1 is
                        // "fa", 2 is "ar".
                        _change_language.Items(new String[]{"English",
                                "\u0641\u0627\u0631\u0633\u06cc",
                                "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"});
                        _change_language.PositiveText(BA.ObjectToCharSequence(_cd[0].Initialize().Color(-13322231).Bold()
                                .Typeface(tasks._regularfont.getObject())
                                .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Select")))
                                .PopAll().getObject()));
                        _change_language.NegativeText(BA.ObjectToCharSequence(_cd[1].Initialize().Color(-3907450).Bold()
                                .Typeface(tasks._regularfont.getObject())
                                .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Back")))
                                .PopAll().getObject()));
                        continue;
                    case 4:
                        this.state = 11;
                        // Preselects the stored language's item. An unknown stored value skips
                        // ItemsCallbackSingleChoice entirely.
                        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "en", "fa", "ar")) {
                            case 0:
                                this.state = 6;
                                break;
                            case 1:
                                this.state = 8;
                                break;
                            case 2:
                                this.state = 10;
                                break;
                        }
                        continue;
                    case 6:
                        this.state = 11;
                        _change_language.ItemsCallbackSingleChoice(0);
                        continue;
                    case 8:
                        this.state = 11;
                        _change_language.ItemsCallbackSingleChoice(1);
                        continue;
                    case 10:
                        this.state = 11;
                        _change_language.ItemsCallbackSingleChoice(2);
                        continue;
                    case 11:
                        this.state = 14;
                        // _dialogs_rtl also shows the dialog, so it has to come after every
                        // builder setting.
                        hadis._dialogs_rtl(_change_language);
                        continue;
                    case 13:
                        this.state = 14;
                        // Leaving the catch block resets catchState to 0, so later failures are
                        // rethrown.
                        this.catchState = 0;
                        Common.LogImpl("65439509", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                        continue;
                    case 14:
                        this.state = 15;
                        this.catchState = 0;
                        // Pauses here. When the event fires, resume is called again with the
                        // event's arguments in result, and state 23 unpacks them.
                        Common.WaitFor("change_language_singlechoiceitemselected", processBA, this, null);
                        this.state = 23;
                        return;
                    case 15:
                        this.state = 22;
                        // Position 1 goes to state 21 ("fa") and position 2 to state 19 ("ar");
                        // the state numbers do not follow the item order. Other positions skip
                        // straight to hiding.
                        switch (_position) {
                            case 0:
                                this.state = 17;
                                break;
                            case 1:
                                this.state = 21;
                                break;
                            case 2:
                                this.state = 19;
                                break;
                        }
                        continue;
                    case 17:
                        this.state = 22;
                        Common.LogImpl("65439515", "Language:  " + mostCurrent.preferences.GetString("Language"), Colors.Yellow);
                        // The "PleaseWait" text is read before recreating and shown in the
                        // progress dialog.
                        _recreate_with_language("en", mostCurrent._language._get_string(mostCurrent.activityBA, "PleaseWait"));
                        continue;
                    case 19:
                        this.state = 22;
                        Common.LogImpl("65439518", "Language:  " + mostCurrent.preferences.GetString("Language"), Colors.Yellow);
                        _recreate_with_language("ar", mostCurrent._language._get_string(mostCurrent.activityBA, "PleaseWait"));
                        continue;
                    case 21:
                        this.state = 22;
                        Common.LogImpl("65439521", "Language:  " + mostCurrent.preferences.GetString("Language"), Colors.Yellow);
                        _recreate_with_language("fa", mostCurrent._language._get_string(mostCurrent.activityBA, "PleaseWait"));
                        continue;
                    case 22:
                        this.state = -1;
                        _dialog.Hide();
                        continue;
                    case 23:
                        this.state = 15;
                        // result holds the event's dialog, position and text, in that order.
                        _dialog = (MaterialDialogWrapper) result[0];
                        _position = (Integer) result[1];
                        _text = (String) result[2];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception is rethrown. Otherwise
            // control moves to the catch block and the exception is kept for LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Starts the machine below synchronously; it returns when the dialog waits for a button.
 */
public static void _dialog_rate() throws Exception {
ResumableSub_Dialog_Rate rsub = new ResumableSub_Dialog_Rate(null);
rsub.resume(processBA, null);
}
/**
 * Picks texts by language and by _ratinglevel, shows a dialog with a positive button and a close
 * button, and waits for rate_dialog_buttonpressed. It then opens the rating page, sends a
 * criticism e-mail or hides the dialog. This machine has no catch state, so exceptions reach its
 * caller.
 */
public static class ResumableSub_Dialog_Rate extends BA.ResumableSub {
public ResumableSub_Dialog_Rate(com.zaldefen.cafeapps.hadis parent) {
this.parent = parent;
}
com.zaldefen.cafeapps.hadis parent;
String _txt = "";
String _done = "";
String _enteghad = "";
String _str_exit = "";
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _rate_dialog = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
                _txt = "";
                _done = "";
                _enteghad = "";
                continue;
            case 1:
                this.state = 26;
                // A stored language other than ar, en or fa leaves _txt, _done and _enteghad
                // empty, so the dialog shows no content and an empty positive button.
                switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "en", "fa")) {
                    case 0:
                        this.state = 3;
                        break;
                    case 1:
                        this.state = 11;
                        break;
                    case 2:
                        this.state = 19;
                        break;
                }
                continue;
            case 3:
                this.state = 4;
                _enteghad = "\u0633\u062c\u0644 \u0627\u0644\u0646\u0642\u062f";
                continue;
            case 4:
                this.state = 9;
                if (_ratinglevel == 1) {
                    this.state = 6;
                } else {
                    this.state = 8;
                }
                continue;
            case 6:
                this.state = 9;
                _txt = "\u0643\u064a\u0641 \u062c\u064a\u062f\u0629! \ud83d\ude0d\ud83d\ude0d\u060c \u0647\u0644 \u064a\u0645\u0643\u0646\u0643 \u062a\u0633\u062c\u064a\u0644 \u0646\u0642\u0637\u0629 \u0648\u0627\u0644\u062a\u0639\u0644\u064a\u0642 \u0639\u0644\u0649 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c\u061f";
                _done = "\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0646\u0642\u0627\u0637";
                continue;
            case 8:
                this.state = 9;
                _txt = "\u0633\u064a\u0621 \u062c\u062f\u0627! \ud83d\ude14\ud83d\ude14\u060c \u0647\u0644 \u064a\u0645\u0643\u0646\u0643 \u0623\u0646 \u062a\u0631\u0633\u0644 \u0644\u0646\u0627 \u0627\u0646\u062a\u0642\u0627\u062f\u0627\u062a\u0643\u061f";
                _done = "\u0633\u062c\u0644 \u0627\u0644\u0646\u0642\u062f";
                continue;
            case 9:
                this.state = 26;
                continue;
            case 11:
                this.state = 12;
                _enteghad = "Criticism";
                continue;
            case 12:
                this.state = 17;
                if (_ratinglevel == 1) {
                    this.state = 14;
                } else {
                    this.state = 16;
                }
                continue;
            case 14:
                this.state = 17;
                _txt = "How great! \ud83d\ude0d\ud83d\ude0d, can you also rate and comment for this app?";
                _done = "Rate";
                continue;
            case 16:
                this.state = 17;
                _txt = "So bad \ud83d\ude14\ud83d\ude14 ! Can you tell us the problems with the app?";
                _done = "Submit a comment";
                continue;
            case 17:
                this.state = 26;
                continue;
            case 19:
                this.state = 20;
                _enteghad = "\u062b\u0628\u062a \u0627\u0646\u062a\u0642\u0627\u062f";
                continue;
            case 20:
                this.state = 25;
                if (_ratinglevel == 1) {
                    this.state = 22;
                } else {
                    this.state = 24;
                }
                continue;
            case 22:
                this.state = 25;
                _txt = "\u0686\u0642\u062f\u0631 \u0639\u0627\u0644\u06cc! \ud83d\ude0d\ud83d\ude0d\u060c \u0645\u0645\u06a9\u0646\u0647 \u06cc\u0647 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0648 \u0646\u0638\u0631 \u0647\u0645 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f\u061f";
                _done = "\u062b\u0628\u062a \u0627\u0645\u062a\u06cc\u0627\u0632";
                continue;
            case 24:
                this.state = 25;
                _txt = "\u0686\u0642\u062f\u0631 \u0628\u062f! \ud83d\ude14\ud83d\ude14\u060c \u0645\u0645\u06a9\u0646\u0647 \u0627\u0646\u062a\u0642\u0627\u062f\u06cc \u06a9\u0647 \u062f\u0627\u0631\u06cc\u062f \u0631\u0627 \u0628\u0631\u0627\u06cc \u0645\u0627 \u0628\u0641\u0631\u0633\u062a\u06cc\u062f\u061f";
                _done = "\u0627\u0631\u0633\u0627\u0644 \u0627\u0646\u062a\u0642\u0627\u062f";
                continue;
            case 25:
                this.state = 26;
                continue;
            // The close label uses a second switch: ar and en have their own text, and every other
            // language gets the default.
            case 26:
                this.state = 27;
                _str_exit = "";
                continue;
            case 27:
                this.state = 34;
                switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "en")) {
                    case 0:
                        this.state = 29;
                        break;
                    case 1:
                        this.state = 31;
                        break;
                    default:
                        this.state = 33;
                        break;
                }
                continue;
            case 29:
                this.state = 34;
                _str_exit = "\u0623\u063a\u0644\u0642";
                continue;
            case 31:
                this.state = 34;
                _str_exit = "Close";
                continue;
            case 33:
                this.state = 34;
                _str_exit = "\u0628\u0633\u062a\u0646";
                continue;
            case 34:
                this.state = 35;
                _rate_dialog = new MaterialDialogBuilderWrapper();
                // The handler prefix Rate_Dialog gives rate_dialog_buttonpressed, which the
                // WaitFor below waits on.
                _rate_dialog.Initialize(mostCurrent.activityBA, "Rate_Dialog");
                _rate_dialog.Content(BA.ObjectToCharSequence(_txt));
                _rate_dialog.PositiveText(BA.ObjectToCharSequence(_done)).NeutralText(BA.ObjectToCharSequence(_str_exit));
                _rate_dialog.PositiveColor(-13265638).NeutralColor(-4977637);
                _rate_dialog.Typeface(tasks._regularfont.getObject(), tasks._regularfont.getObject());
                // Shows the dialog, after the texts, colours and typefaces are set.
                hadis._dialogs_rtl(_rate_dialog);
                Common.WaitFor("rate_dialog_buttonpressed", processBA, this, null);
                this.state = 47;
                return;
            case 35:
                this.state = 46;
                // Positive with _ratinglevel 1 opens the rating page; positive otherwise sends an
                // e-mail with _enteghad; neutral hides the dialog. Any other action ends without
                // doing anything.
                switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_POSITIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
                    case 0:
                        this.state = 37;
                        break;
                    case 1:
                        this.state = 45;
                        break;
                }
                continue;
            case 37:
                this.state = 38;
                continue;
            case 38:
                this.state = 43;
                if (_ratinglevel == 1) {
                    this.state = 40;
                } else {
                    this.state = 42;
                }
                continue;
            case 40:
                this.state = 43;
                mostCurrent._tasks._rate_application(mostCurrent.activityBA);
                continue;
            case 42:
                this.state = 43;
                mostCurrent._tasks._send_email(mostCurrent.activityBA, "feedback@app.example", _enteghad);
                continue;
            case 43:
                this.state = 46;
                continue;
            case 45:
                this.state = 46;
                _dialog.Hide();
                continue;
            case 46:
                this.state = -1;
                continue;
            case 47:
                this.state = 35;
                // result holds the dialog and the action string.
                _dialog = (MaterialDialogWrapper) result[0];
                _action = (String) result[1];
                continue;
            default:
                continue;
        }
    }
}
}

/**
 * Starts the survey machine below; menu item 1 calls it.
 */
public static void _dialog_rating() throws Exception {
ResumableSub_Dialog_Rating rsub = new ResumableSub_Dialog_Rating(null);
rsub.resume(processBA, null);
}
/**
 * Survey dialog. Positive opens the rating page; neutral sets _ratinglevel to 0 and opens the
 * follow-up rate dialog. Languages outside ar, en and fa leave all four texts empty.
 */
public static class ResumableSub_Dialog_Rating extends BA.ResumableSub {
public ResumableSub_Dialog_Rating(com.zaldefen.cafeapps.hadis parent) {
this.parent = parent;
}
com.zaldefen.cafeapps.hadis parent;
String _cont = "";
String _tit = "";
String _posi = "";
String _neu = "";
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _rating_dialog = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
                _cont = "";
                _tit = "";
                _posi = "";
                _neu = "";
                continue;
            case 1:
                this.state = 8;
                switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "en", "fa")) {
                    case 0:
                        this.state = 3;
                        break;
                    case 1:
                        this.state = 5;
                        break;
                    case 2:
                        this.state = 7;
                        break;
                }
                continue;
            case 3:
                this.state = 8;
                _cont = "\u0647\u0644 \u0623\u0646\u062a \u0631\u0627\u0636 \u0639\u0646 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c\u061f";
                _tit = "\ud83d\udca1 \u062c\u0648\u062f\u0629 \u0627\u0644\u0628\u0631\u0646\u0627\u0645\u062c ";
                _posi = "\u062c\u064a\u062f \u062c\u062f\u0627 \u2764";
                _neu = "\u0644\u0627 \u0623\u062d\u0628 \u0630\u0644\u0643 \ud83d\udc4e";
                continue;
            case 5:
                this.state = 8;
                _cont = "Are you satisfied with this app?";
                _tit = "Survey \ud83d\udca1";
                _posi = "it's good \u2764";
                _neu = "not good \ud83d\udc4e";
                continue;
            case 7:
                this.state = 8;
                _cont = "\u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0636\u0627\u06cc\u062a \u062f\u0627\u0631\u06cc\u061f";
                _tit = "\ud83d\udca1 \u0646\u0638\u0631\u0633\u0646\u062c\u06cc ";
                _posi = "\u0622\u0631\u0647 \u062e\u0648\u0628\u0647 \u2764";
                _neu = "\u0646\u0645\u06cc\u200c\u067e\u0633\u0646\u062f\u0645 \ud83d\udc4e";
                continue;
            case 8:
                this.state = 9;
                _rating_dialog = new MaterialDialogBuilderWrapper();
                _rating_dialog.Initialize(mostCurrent.activityBA, "Rating_Dialog");
                _rating_dialog.Content(BA.ObjectToCharSequence(_cont));
                _rating_dialog.Title(BA.ObjectToCharSequence(_tit)).PositiveText(BA.ObjectToCharSequence(_posi)).NeutralText(BA.ObjectToCharSequence(_neu));
                _rating_dialog.PositiveColor(-13265638).NeutralColor(-4977637);
                _rating_dialog.Typeface(tasks._regularfont.getObject(), tasks._regularfont.getObject());
                hadis._dialogs_rtl(_rating_dialog);
                // Suspends until rating_dialog_buttonpressed. State 15 then stores the dialog and
                // action before branching.
                Common.WaitFor("rating_dialog_buttonpressed", processBA, this, null);
                this.state = 15;
                return;
            case 9:
                this.state = 14;
                switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_POSITIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
                    case 0:
                        this.state = 11;
                        break;
                    case 1:
                        this.state = 13;
                        break;
                }
                continue;
            case 11:
                this.state = 14;
                mostCurrent._tasks._rate_application(mostCurrent.activityBA);
                continue;
            case 13:
                this.state = 14;
                _ratinglevel = 0;
                // _ratinglevel is written before _dialog_rate starts, because that machine reads
                // it while choosing its texts.
                hadis._dialog_rate();
                continue;
            case 14:
                this.state = -1;
                continue;
            case 15:
                this.state = 9;
                _dialog = (MaterialDialogWrapper) result[0];
                _action = (String) result[1];
                continue;
            default:
                continue;
        }
    }
}
}

/**
 * Neutral is the Do_Update button. It opens the update link and applies the zoom transition but
 * leaves the dialog up, since AutoDismiss is false. Negative exists only when the update is not
 * forced, and it dismisses the dialog.
 */
public static String _dialog_update_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
    try {
        switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_NEUTRAL, MaterialDialogWrapper.ACTION_NEGATIVE)) {
            case 0:
                _direct_link();
                mostCurrent._tasks._overridependingtransition(mostCurrent.activityBA, "zoom_enter1", "zoom_exit1");
                break;
            case 1:
                _dialog.Dismiss();
                break;
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64194314", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

// Aligns the dialog according to the system language and the RTL setting, then shows it.
public static String _dialogs_rtl(MaterialDialogBuilderWrapper _b) throws Exception {
    // Four cases come from the system language, where fa, ar, he and ur count as right to left,
    // and from _rtl_language. System RTL with an RTL layout gives START; system RTL without it
    // gives END; system LTR without an RTL layout gives START; system LTR with it gives END. Every
    // branch calls Show.
    try {
        if (mostCurrent._tasks._getsystemlanguage(mostCurrent.activityBA).equals("fa")
                || mostCurrent._tasks._getsystemlanguage(mostCurrent.activityBA).equals("ar")
                || mostCurrent._tasks._getsystemlanguage(mostCurrent.activityBA).equals("he")
                || mostCurrent._tasks._getsystemlanguage(mostCurrent.activityBA).equals("ur")) {
            if (mostCurrent._tasks._rtl_language(mostCurrent.activityBA)) {
                _b.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                        .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                        .TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                        .ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                        .ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_START).Show();
            } else {
                _b.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                        .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                        .TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                        .ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                        .ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_END).Show();
            }
        } else if (Common.Not(mostCurrent._tasks._rtl_language(mostCurrent.activityBA))) {
            _b.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                    .TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                    .ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_START)
                    .ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_START).Show();
        } else {
            _b.ContentGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .ButtonsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .TitleGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .ItemsGravity(MaterialDialogBuilderWrapper.GRAVITY_END)
                    .ButtonStackedGravity(MaterialDialogBuilderWrapper.GRAVITY_END).Show();
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64063248", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

public static String _direct_link() throws Exception {
    // A stored link containing "http" is opened as a web page. Otherwise, also when the link is
    // empty, _safhe_barnameh gets this app's package name.
    if (mostCurrent.preferences.GetString("Update_Direct_link_PlayStore").contains("http")) {
        mostCurrent._tasks._open_webpage(mostCurrent.activityBA, mostCurrent.preferences.GetString("Update_Direct_link_PlayStore"));
    } else {
        mostCurrent._tasks._safhe_barnameh(mostCurrent.activityBA, B4AApplication.getPackageName());
    }
    return "";
}

/**
 * Closes _cursor and replaces it with the rows whose RefAID equals _refaid, refreshes the list
 * and scrolls back to the top. The id is an int, so only digits reach the SQL text.
 */
public static String _filter_db(int _refaid) throws Exception {
    try {
        // Closing first releases the old result set. The list is then told to rebind from the new
        // cursor and is scrolled to the first row.
        mostCurrent._cursor.Close();
        mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_show.ExecQuery("SELECT * FROM sokhanaantexts WHERE RefAID=" + BA.NumberToString(_refaid)));
        mostCurrent._layoutview_show.notifyDataSetChanged();
        mostCurrent._layoutview_show.ScrollToPosition(0);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64653062", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Raised from afterFirstLayout on every create, before activity_create. It makes fresh wrappers
 * for this instance and resets exitPending, _ratinglevel and fontScale. _sql_show is not touched,
 * so the open database survives recreation.
 */
public static String _globals() throws Exception {
    mostCurrent._dialog_update = new MaterialDialogBuilderWrapper();
    mostCurrent.phone = new Phone();
    mostCurrent.preferences = new preferenceactivity.PreferenceManager();
    exitPending = 0;
    mostCurrent._layoutview_show = new Hitex_LayoutView();
    mostCurrent._scrollview_sokhanan = new HorizontalScrollViewWrapper();
    // Fourteen bars, matching the 0 to 13 loops in _activity_create and _visible_pn.
    mostCurrent._kh_shakhsia = new ButtonWrapper[14];
    for (int i = 0; i < mostCurrent._kh_shakhsia.length; i++) {
        mostCurrent._kh_shakhsia[i] = new ButtonWrapper();
    }
    mostCurrent.toolbar = new ACToolbarDarkWrapper();
    mostCurrent.themeHelper = new AppCompatBase();
    _ratinglevel = 0;
    fontScale = 0.0F;
    mostCurrent.accessibility = new Accessibility.Accessibility2();
    mostCurrent._lbl_fav = new LabelWrapper();
    mostCurrent._lbl_eshterak = new LabelWrapper();
    mostCurrent._lbl_copy = new LabelWrapper();
    // An empty cursor wrapper, replaced by the query in _activity_create.
    mostCurrent._cursor = new SQL.CursorWrapper();
    return "";
}

/**
 * The list length is the cursor's row count, so swapping _cursor and calling notifyDataSetChanged
 * is enough to change the rows.
 */
public static int _layoutview_show_getitemcount() throws Exception {
    return mostCurrent._cursor.getRowCount();
}

/**
 * Only logs the position and moves the cursor to the tapped row.
 */
public static String _layoutview_show_itemclick(PanelWrapper _p, int _position) throws Exception {
    try {
        Common.LogImpl("65111810", BA.NumberToString(_position), Colors.Green);
        mostCurrent._cursor.setPosition(_position);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("65111813", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Fills the seven views made in _layoutview_show_oncreateviewholder, found by the order they were
 * added: 0 title, 1 Text_ar, 2 translation, 3 share, 4 copy, 5 source, 6 favourite. It then
 * measures the texts, stacks the views from the top and sets the item height.
 */
public static String _layoutview_show_onbindviewholder(PanelWrapper _itemview, int _index) throws Exception {
    try {
        // The cursor is repositioned on every bind, so any code that reads it afterwards sees this
        // row.
        mostCurrent._cursor.setPosition(_index);
        LabelWrapper _lbl_onvan = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(0).getObject());
        LabelWrapper _lbl_text_ar = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(1).getObject());
        _lbl_text_ar.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Text_ar")));
        LabelWrapper _lbl_text = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(2).getObject());
        // ar shows Author_ar and clears the third label; en and fa fill it from Text_en or Text.
        // Any other language leaves the title and third label as an earlier bind set them, because
        // views are reused.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "en", "fa")) {
            case 0:
                _lbl_onvan.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Author_ar")));
                _lbl_text.setText(BA.ObjectToCharSequence(""));
                break;
            case 1:
                _lbl_onvan.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Author_en")));
                _lbl_text.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Text_en")));
                break;
            case 2:
                _lbl_onvan.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Author")));
                _lbl_text.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Text")));
                break;
        }
        // The shared icon fields are re-pointed at this row's labels. Each bind overwrites them,
        // so they refer to the last bound row.
        mostCurrent._lbl_eshterak = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(3).getObject());
        mostCurrent._lbl_copy = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(4).getObject());
        LabelWrapper _lbl_source = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(5).getObject());
        // Digits in Source go through _localizedigits before display.
        _lbl_source.setText(BA.ObjectToCharSequence(mostCurrent._tasks._localizedigits(mostCurrent.activityBA,
                mostCurrent._cursor.GetString("Source"))));
        mostCurrent._lbl_fav = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _itemview.GetView(6).getObject());
        // Fav 0 shows glyph 59518 and any other value shows 59517. _lbl_fav_click reads the glyph
        // back to decide what to toggle.
        if (mostCurrent._cursor.GetInt("Fav") == 0) {
            mostCurrent._lbl_fav.setText(BA.ObjectToCharSequence(Common.Chr(59518)));
        } else {
            mostCurrent._lbl_fav.setText(BA.ObjectToCharSequence(Common.Chr(59517)));
        }
        // Each bind replays a scale-in of the whole item over 800 ms.
        AnimationPlusWrapper _ainm = new AnimationPlusWrapper();
        _ainm.InitializeScaleCenter(mostCurrent.activityBA, "ainm", 0.1F, 0.3F, 1.0F, 1.0F, _itemview.getObject());
        _ainm.setDuration(800L);
        _ainm.Start(_itemview.getObject());
        // Heights come from the measured text, so long texts make the item taller.
        _lbl_text_ar.setHeight(_measurelabelheight(_lbl_text_ar));
        _lbl_text.setHeight(_measurelabelheight(_lbl_text));
        // Text_ar starts 1%y below the title; the others are stacked from it.
        _lbl_text_ar.setTop(_lbl_onvan.getTop() + _lbl_onvan.getHeight()
                + Common.PerYToCurrent(1.0F, mostCurrent.activityBA));
        // Languages other than ar separate each block by 2%y; for ar the blocks touch.
        if (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar") != 0) {
            _lbl_text.setTop(_lbl_text_ar.getTop() + _lbl_text_ar.getHeight()
                    + Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
            _lbl_source.setTop(_lbl_text.getTop() + _lbl_text.getHeight()
                    + Common.PerYToCurrent(2.0F, mostCurrent.activityBA));
        } else {
            _lbl_text.setTop(_lbl_text_ar.getTop() + _lbl_text_ar.getHeight());
            _lbl_source.setTop(_lbl_text.getTop() + _lbl_text.getHeight());
        }
        // The three icons share the source label's top, so they stay in one row at the bottom.
        mostCurrent._lbl_eshterak.setTop(_lbl_source.getTop());
        mostCurrent._lbl_copy.setTop(mostCurrent._lbl_eshterak.getTop());
        mostCurrent._lbl_fav.setTop(mostCurrent._lbl_eshterak.getTop());
        // Item height is the source bottom plus 8%x. For example, a source top of 300 px, height
        // 40 and 8%x of 500 = 40 gives 380.
        _itemview.setWidth(-1);
        _itemview.setHeight(_lbl_source.getTop() + _lbl_source.getHeight()
                + Common.PerXToCurrent(8.0F, mostCurrent.activityBA));
        // The tags carry the row index to the click handlers, which move the cursor to it.
        mostCurrent._lbl_eshterak.setTag(_index);
        mostCurrent._lbl_copy.setTag(_index);
        mostCurrent._lbl_fav.setTag(_index);
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64784211", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Creates the seven views in the order the bind step reads them by index. Inserting or reordering
 * AddView calls shifts those indices.
 */
public static String _layoutview_show_oncreateviewholder(PanelWrapper _itemview, int _viewtype) throws Exception {
    try {
        LabelWrapper _lbl_onvan = new LabelWrapper();
        _lbl_onvan.Initialize(mostCurrent.activityBA, "lbl_onvan");
        // Text sizes are divided by fontScale to offset the user's font scale. At 1.25, 15 / 1.25
        // = 12 sp, which the scale brings back to about what 15 gives at 1.0.
        _lbl_onvan.setTextSize((float) (15.0 / fontScale));
        _lbl_onvan.setGravity(0);
        _lbl_onvan.setTypeface(tasks._samim_bold.getObject());
        _lbl_onvan.setTextColor(Colors.RGB(5, 26, 93));
        _lbl_onvan.setSingleLine(true);
        _itemview.AddView((View) _lbl_onvan.getObject(), Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(2.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(90.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(4.5F, mostCurrent.activityBA));
        LabelWrapper _lbl_text_ar = new LabelWrapper();
        _lbl_text_ar.Initialize(mostCurrent.activityBA, "lbl_text_ar");
        _lbl_text_ar.setTextColor(Colors.RGB(29, 29, 29));
        // For ar the Text_ar label becomes the main text: larger, in the bold face, top-aligned,
        // and the title takes the body colour.
        if (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar") != 0) {
            _lbl_text_ar.setGravity(16);
            _lbl_text_ar.setTypeface(tasks._regularfont.getObject());
            _lbl_text_ar.setTextSize((float) (14.0 / fontScale));
        } else {
            _lbl_text_ar.setTypeface(tasks._samim_bold.getObject());
            _lbl_text_ar.setTextColor(Colors.RGB(5, 26, 93));
            _lbl_text_ar.setTextSize((float) (18.0 / fontScale));
            _lbl_onvan.setTextColor(Colors.RGB(29, 29, 29));
            _lbl_text_ar.setGravity(48);
        }
        _lbl_text_ar.setSingleLine(false);
        // Text_ar sits under the title at the same left and width. Its 8%y height is a start value
        // that bind replaces.
        _itemview.AddView((View) _lbl_text_ar.getObject(), _lbl_onvan.getLeft(),
                _lbl_onvan.getTop() + _lbl_onvan.getHeight() + Common.PerXToCurrent(0.5F, mostCurrent.activityBA),
                _lbl_onvan.getWidth(), Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
        LabelWrapper _lbl_text = new LabelWrapper();
        _lbl_text.Initialize(mostCurrent.activityBA, "lbl_text");
        _lbl_text.setTextSize((float) (15.0 / fontScale));
        _lbl_text.setGravity(0);
        _lbl_text.setTypeface(tasks._samim_bold.getObject());
        _lbl_text.setTextColor(Colors.RGB(5, 26, 93));
        _itemview.AddView((View) _lbl_text.getObject(), _lbl_onvan.getLeft(),
                _lbl_text_ar.getTop() + _lbl_text_ar.getHeight() + Common.PerXToCurrent(0.5F, mostCurrent.activityBA),
                _lbl_onvan.getWidth(), Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        // The icon labels go into the shared fields; bind later points the fields at each row's
        // own views.
        mostCurrent._lbl_eshterak.Initialize(mostCurrent.activityBA, "lbl_eshterak");
        mostCurrent._lbl_eshterak.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._lbl_eshterak.setText(BA.ObjectToCharSequence(Common.Chr(59405)));
        mostCurrent._lbl_eshterak.setTextSize((float) (28.0 / fontScale));
        mostCurrent._lbl_eshterak.setGravity(17);
        mostCurrent._lbl_eshterak.setTextColor(Colors.DarkGray);
        _itemview.AddView((View) mostCurrent._lbl_eshterak.getObject(), _lbl_text.getLeft(),
                _lbl_text.getTop() + _lbl_text.getHeight(),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(6.0F, mostCurrent.activityBA));
        mostCurrent._lbl_copy.Initialize(mostCurrent.activityBA, "lbl_copy");
        mostCurrent._lbl_copy.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._lbl_copy.setText(BA.ObjectToCharSequence(Common.Chr(57677)));
        mostCurrent._lbl_copy.setTextSize((float) (28.0 / fontScale));
        mostCurrent._lbl_copy.setGravity(17);
        mostCurrent._lbl_copy.setTextColor(Colors.DarkGray);
        // Copy sits right after the share icon, and favourite right after copy (copy.left +
        // copy.width). Source starts at copy.left + 2 × copy.width, just past favourite, because
        // all three icons share one width.
        _itemview.AddView((View) mostCurrent._lbl_copy.getObject(),
                mostCurrent._lbl_eshterak.getLeft() + mostCurrent._lbl_eshterak.getWidth(),
                mostCurrent._lbl_eshterak.getTop(), mostCurrent._lbl_eshterak.getWidth(),
                mostCurrent._lbl_eshterak.getHeight());
        LabelWrapper _lbl_source = new LabelWrapper();
        _lbl_source.Initialize(mostCurrent.activityBA, "lbl_Source");
        _lbl_source.setTextSize((float) (11.0 / fontScale));
        _lbl_source.setGravity(22);
        _lbl_source.setTypeface(tasks._regularfont.getObject());
        _lbl_source.setTextColor(Colors.RGB(29, 29, 29));
        // The width is 77%x less two icon widths. On a 500 px screen with 60 px icons that is 385
        // − 120 = 265 px.
        _itemview.AddView((View) _lbl_source.getObject(),
                mostCurrent._lbl_copy.getLeft() + mostCurrent._lbl_copy.getWidth() * 2,
                mostCurrent._lbl_eshterak.getTop(),
                Common.PerXToCurrent(77.0F, mostCurrent.activityBA)
                - (mostCurrent._lbl_copy.getWidth() + mostCurrent._lbl_eshterak.getWidth()),
                Common.PerXToCurrent(8.0F, mostCurrent.activityBA));
        mostCurrent._lbl_fav.Initialize(mostCurrent.activityBA, "lbl_Fav");
        mostCurrent._lbl_fav.setTypeface(TypefaceWrapper.getMATERIALICONS());
        mostCurrent._lbl_fav.setText(BA.ObjectToCharSequence(Common.Chr(59518)));
        mostCurrent._lbl_fav.setTextSize((float) (28.0 / fontScale));
        mostCurrent._lbl_fav.setGravity(17);
        mostCurrent._lbl_fav.setTextColor(Colors.DarkGray);
        _itemview.AddView((View) mostCurrent._lbl_fav.getObject(),
                mostCurrent._lbl_copy.getLeft() + mostCurrent._lbl_copy.getWidth(),
                mostCurrent._lbl_eshterak.getTop(), mostCurrent._lbl_eshterak.getWidth(),
                mostCurrent._lbl_eshterak.getHeight());
        return "";
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64718669", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * The tapped label's tag is the row index set in bind; the cursor is moved there before reading
 * columns.
 */
public static String _lbl_copy_click() throws Exception {
    try {
        LabelWrapper _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        int _position = (int) BA.ObjectToNumber(_v.getTag());
        mostCurrent._cursor.setPosition(_position);
        String _str;
        // ar copies the author, Text_ar and source. fa adds Text and uses Author. Any other
        // language, en included, uses Author_en and Text_en. The parts are joined by a newline,
        // two tabs and a newline.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "fa")) {
            case 0:
                _str = Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Author_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._tasks._localizedigits(mostCurrent.activityBA, mostCurrent._cursor.GetString("Source")));
                break;
            case 1:
                _str = Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Author")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._tasks._localizedigits(mostCurrent.activityBA, mostCurrent._cursor.GetString("Source")));
                break;
            default:
                _str = Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Author_en")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_en")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._tasks._localizedigits(mostCurrent.activityBA, mostCurrent._cursor.GetString("Source")));
                break;
        }
        BClipboard.setText(mostCurrent.activityBA, _str);
        // A language outside en, fa and ar still copies, but shows no toast.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "en", "fa", "ar")) {
            case 0:
                Common.ToastMessageShow(BA.ObjectToCharSequence("Copied"), true);
                break;
            case 1:
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u067e\u06cc \u0634\u062f"), true);
                break;
            case 2:
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0633\u062e"), true);
                break;
        }
        _animation_run((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _v.getObject()));
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64915251", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Builds the same text as _lbl_copy_click and hands it to _share_txt with a chooser title in the
 * stored language.
 */
public static String _lbl_eshterak_click() throws Exception {
    try {
        LabelWrapper _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        int _position = (int) BA.ObjectToNumber(_v.getTag());
        mostCurrent._cursor.setPosition(_position);
        String _str;
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "ar", "fa")) {
            case 0:
                _str = Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Author_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._tasks._localizedigits(mostCurrent.activityBA, mostCurrent._cursor.GetString("Source")));
                break;
            case 1:
                _str = Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Author")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._tasks._localizedigits(mostCurrent.activityBA, mostCurrent._cursor.GetString("Source")));
                break;
            default:
                _str = Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Author_en")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_ar")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._cursor.GetString("Text_en")) + "\n\t\t\n"
                        + Common.SmartStringFormatter("", mostCurrent._tasks._localizedigits(mostCurrent.activityBA, mostCurrent._cursor.GetString("Source")));
                break;
        }
        // A language outside en, fa and ar builds the text but shares nothing.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "en", "fa", "ar")) {
            case 0:
                mostCurrent._tasks._share_txt(mostCurrent.activityBA, _str, "Share with: ");
                break;
            case 1:
                mostCurrent._tasks._share_txt(mostCurrent.activityBA, _str,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627:");
                break;
            case 2:
                mostCurrent._tasks._share_txt(mostCurrent.activityBA, _str, "\u0634\u0627\u0631\u0643 \u0645\u0639:");
                break;
        }
        _animation_run((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _v.getObject()));
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64980783", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Toggles the favourite of the tapped row. The direction comes from the glyph the label currently
 * shows, not from the database. The change is written to the Fav column in Hadis.db and upserted
 * into Fav_T in Fav.db, which is created if it does not exist and closed after the write.
 */
public static String _lbl_fav_click() throws Exception {
    try {
        LabelWrapper _v = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) Common.Sender(mostCurrent.activityBA));
        int _position = (int) BA.ObjectToNumber(_v.getTag());
        mostCurrent._cursor.setPosition(_position);
        SQL _sqlfav = new SQL();
        _sqlfav.Initialize(File.getDirInternal(), "Fav.db", true);
        // Both statements are built before the branch, but only one of them runs.
        String _addfav = "UPDATE sokhanaantexts SET Fav = 1 WHERE Id = "
                + Common.SmartStringFormatter("", mostCurrent._cursor.GetInt("Id")) + " ";
        String _delfav = "UPDATE sokhanaantexts SET Fav = 0 WHERE Id = "
                + Common.SmartStringFormatter("", mostCurrent._cursor.GetInt("Id")) + " ";
        String _added_msg;
        String _removed_msg;
        // fa and ar have their own messages; every other language gets English.
        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "fa", "ar")) {
            case 0:
                _added_msg = "\u0628\u0647 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc \u0627\u0636\u0627\u0641\u0647 \u0634\u062f";
                _removed_msg = "\u0627\u0632 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc \u062d\u0630\u0641 \u0634\u062f";
                break;
            case 1:
                _added_msg = "\u062a\u0645\u062a \u0625\u0636\u0627\u0641\u062a\u0647\u0627 \u0625\u0644\u0649 \u0627\u0644\u0645\u0641\u0636\u0644\u0629";
                _removed_msg = "\u062a\u0645\u062a \u0627\u0644\u0625\u0632\u0627\u0644\u0629 \u0645\u0646 \u0627\u0644\u0645\u0641\u0636\u0644\u0629";
                break;
            default:
                _added_msg = "Added to favorites";
                _removed_msg = "Removed from favorites";
                break;
        }
        // Glyph 59517 marks a favourite, as set in bind when Fav is non-zero. A label showing it
        // is removed; any other glyph is added.
        if (_v.getText().equals(BA.ObjectToString(Common.Chr(59517)))) {
            _v.setText(BA.ObjectToCharSequence(Common.Chr(59518)));
            Common.ToastMessageShow(BA.ObjectToCharSequence(_removed_msg), false);
            _sql_show.ExecNonQuery(_delfav);
            _sqlfav.ExecNonQuery("INSERT OR REPLACE INTO Fav_T (Id, Fav) VALUES ("
                    + Common.SmartStringFormatter("", mostCurrent._cursor.GetInt("Id")) + ", 0)");
        } else {
            _v.setText(BA.ObjectToCharSequence(Common.Chr(59517)));
            Common.ToastMessageShow(BA.ObjectToCharSequence(_added_msg), false);
            _sql_show.ExecNonQuery(_addfav);
            _sqlfav.ExecNonQuery("INSERT OR REPLACE INTO Fav_T (Id, Fav) VALUES ("
                    + Common.SmartStringFormatter("", mostCurrent._cursor.GetInt("Id")) + ", 1)");
        }
        // Closed right after the single write. _sql_show stays open.
        _sqlfav.Close();
        // Re-reads the rows, so that a row bound again shows the new Fav.
        mostCurrent._cursor.getObject().requery();
        _animation_run((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _v.getObject()));
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64849706", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Height in pixels needed for the label's current text at its current width and font. Bind uses it
 * to size the two text labels.
 */
public static int _measurelabelheight(LabelWrapper _lbl) throws Exception {
    return new StringUtils().MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText()));
}

// The panel tag is the person index; the database reference id is index + 1.
public static String _pn_shakhsiat_click() throws Exception {
    try {
        // Sender is the tapped picture panel. Tags outside 0 to 13 fall to default and change
        // nothing. For example, tag 4 shows bar 4 and loads RefAID 5.
        switch ((int) BA.ObjectToNumber(((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) Common.Sender(mostCurrent.activityBA))).getTag())) {
            case 0:
                _visible_pn(0);
                _filter_db(1);
                break;
            case 1:
                _visible_pn(1);
                _filter_db(2);
                break;
            case 2:
                _visible_pn(2);
                _filter_db(3);
                break;
            case 3:
                _visible_pn(3);
                _filter_db(4);
                break;
            case 4:
                _visible_pn(4);
                _filter_db(5);
                break;
            case 5:
                _visible_pn(5);
                _filter_db(6);
                break;
            case 6:
                _visible_pn(6);
                _filter_db(7);
                break;
            case 7:
                _visible_pn(7);
                _filter_db(8);
                break;
            case 8:
                _visible_pn(8);
                _filter_db(9);
                break;
            case 9:
                _visible_pn(9);
                _filter_db(10);
                break;
            case 10:
                _visible_pn(10);
                _filter_db(11);
                break;
            case 11:
                _visible_pn(11);
                _filter_db(12);
                break;
            case 12:
                _visible_pn(12);
                _filter_db(13);
                break;
            case 13:
                _visible_pn(13);
                _filter_db(14);
                break;
            default:
                break;
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("64522048", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
    }
    return "";
}

/**
 * Creates the SQL wrapper only. It is opened later in _activity_create.
 */
public static String _process_globals() throws Exception {
    _sql_show = new SQL();
    return "";
}

/**
 * Starts the machine below; the language dialog calls it with "en", "fa" or "ar".
 */
public static void _recreate_with_language(String _ln, String _progtxt) throws Exception {
ResumableSub_Recreate rsub = new ResumableSub_Recreate(null, _ln, _progtxt);
rsub.resume(processBA, null);
}
/**
 * Sets ch_lan and applies the locale every time. Only when the stored Language differs does it
 * save it, show a progress dialog for 500 ms and then call recreate on the context. Choosing the
 * current language therefore applies the locale without recreating.
 */
public static class ResumableSub_Recreate extends BA.ResumableSub {
public ResumableSub_Recreate(com.zaldefen.cafeapps.hadis parent, String _ln, String _progtxt) {
this.parent = parent;
this._ln = _ln;
this._progtxt = _progtxt;
}
com.zaldefen.cafeapps.hadis parent;
String _ln;
String _progtxt;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 10;
                        this.catchState = 9;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 9;
                        mostCurrent.preferences.SetBoolean("ch_lan", true);
                        mostCurrent._tasks._setlocale(mostCurrent.activityBA, _ln);
                        continue;
                    case 4:
                        this.state = 7;
                        // An unchanged language goes straight to the end.
                        if (Common.Not(mostCurrent.preferences.GetString("Language").equals(_ln))) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        mostCurrent.preferences.SetString("Language", _ln);
                        Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence(_progtxt));
                        // Sleep returns control at once. The machine resumes 500 ms later at state
                        // 11 with the progress dialog up.
                        Common.Sleep(mostCurrent.activityBA, this, 500);
                        this.state = 11;
                        return;
                    case 7:
                        this.state = 10;
                        continue;
                    case 9:
                        this.state = 10;
                        this.catchState = 0;
                        Common.LogImpl("65505038", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                        continue;
                    case 10:
                        this.state = -1;
                        this.catchState = 0;
                        continue;
                    case 11:
                        this.state = 7;
                        Common.ProgressDialogHide();
                        _jo = new JavaObject();
                        _jo.InitializeContext(processBA);
                        // recreate is invoked by name through JavaObject. A failure goes to catch
                        // state 9, which logs it.
                        _jo.RunMethod("recreate", (Object[]) Common.Null);
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Starts the two-step exit machine; Back in _activity_keypress calls it.
 */
public static void _tap_to_close() throws Exception {
ResumableSub_Tap_to_Close rsub = new ResumableSub_Tap_to_Close(null);
rsub.resume(processBA, null);
}
/**
 * Two-step exit. A first Back shows a toast, sets exitPending to 1 and sleeps 2 s before resetting
 * it. A Back within that window runs a new machine that sees 1 and ends the application. For
 * example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast
 * again.
 */
public static class ResumableSub_Tap_to_Close extends BA.ResumableSub {
public ResumableSub_Tap_to_Close(com.zaldefen.cafeapps.hadis parent) {
this.parent = parent;
}
com.zaldefen.cafeapps.hadis parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 12;
                        this.catchState = 11;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 11;
                        continue;
                    case 4:
                        this.state = 9;
                        if (exitPending == 0) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,
                                mostCurrent._language._get_string(mostCurrent.activityBA, "2StepExit"),
                                mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "B")).getObject()), false);
                        // Set before sleeping, so a second press during the sleep sees it.
                        exitPending = 1;
                        Common.Sleep(mostCurrent.activityBA, this, 2000);
                        this.state = 13;
                        return;
                    case 8:
                        this.state = 9;
                        Common.ExitApplication();
                        continue;
                    case 9:
                        this.state = 12;
                        continue;
                    case 11:
                        this.state = 12;
                        this.catchState = 0;
                        Common.LogImpl("64456459", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                        continue;
                    case 12:
                        this.state = -1;
                        this.catchState = 0;
                        continue;
                    case 13:
                        this.state = 9;
                        // After 2 s a later Back starts over with the toast.
                        exitPending = 0;
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * Starts the privacy dialog machine; _activity_create and menu item 4 call it.
 */
public static void _timerpolicy_tick() throws Exception {
ResumableSub_TimerPolicy_Tick rsub = new ResumableSub_TimerPolicy_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Builds the privacy dialog from _privacy_text, shows it through _dialogs_rtl and waits for
 * privacy_dialog_buttonpressed. Exceptions while building or showing go to catch state 15 and are
 * logged.
 */
public static class ResumableSub_TimerPolicy_Tick extends BA.ResumableSub {
public ResumableSub_TimerPolicy_Tick(com.zaldefen.cafeapps.hadis parent) {
this.parent = parent;
}
com.zaldefen.cafeapps.hadis parent;
CSBuilder[] _cs = null;
de.amberhome.materialdialogs.MaterialDialogBuilderWrapper _privacy_dialog = null;
de.amberhome.materialdialogs.MaterialDialogWrapper _dialog = null;
String _action = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 16;
                        this.catchState = 15;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 15;
                        // Three styled texts: the title, the Later button and the Accept button.
                        _cs = new CSBuilder[3];
                        for (int i = 0; i < _cs.length; i++) {
                            _cs[i] = new CSBuilder();
                        }
                        _privacy_dialog = new MaterialDialogBuilderWrapper();
                        _privacy_dialog.Initialize(mostCurrent.activityBA, "Privacy_Dialog");
                        _privacy_dialog.Content(BA.ObjectToCharSequence(hadis._privacy_text().getObject()));
                        _privacy_dialog.Title(BA.ObjectToCharSequence(_cs[0].Initialize().Bold().Size(13)
                                .Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
                                .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Privacy Policy")))
                                .PopAll().getObject()));
                        _privacy_dialog.Icon(mostCurrent._tasks._createtextbitmap(mostCurrent.activityBA,
                                BA.ObjectToString(Common.Chr(58154)), 32.0F, Colors.Black,
                                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.getMATERIALICONS())).getObject());
                        _privacy_dialog.PositiveText(BA.ObjectToCharSequence(_cs[1].Initialize().Color(-3907450).Bold()
                                .Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
                                .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Later")))
                                .PopAll().getObject()));
                        continue;
                    case 4:
                        this.state = 7;
                        // The Accept button is added only before acceptance. Once accepted, the
                        // dialog opened from the menu has only Later.
                        if (!mostCurrent.preferences.GetBoolean("Privacy_Acceptedd")) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _privacy_dialog.NeutralText(BA.ObjectToCharSequence(_cs[2].Initialize().Color(-13322231).Bold()
                                .Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject())
                                .Append(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Accept")))
                                .PopAll().getObject()));
                        continue;
                    case 7:
                        this.state = 8;
                        // Cancelable false and CanceledOnTouchOutside false leave the buttons as
                        // the only way out; AutoDismiss lets a press close the dialog.
                        _privacy_dialog.MaxIconSize(100).Cancelable(false).AutoDismiss(true).InputType(1);
                        _privacy_dialog.CanceledOnTouchOutside(false).Cancelable(false)
                                .Icon(mostCurrent._tasks._createtextbitmap(mostCurrent.activityBA,
                                BA.ObjectToString(Common.Chr(58154)), 32.0F, Colors.Black,
                                (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                                TypefaceWrapper.getMATERIALICONS())).getObject());
                        hadis._dialogs_rtl(_privacy_dialog);
                        Common.WaitFor("privacy_dialog_buttonpressed", processBA, this, null);
                        this.state = 17;
                        return;
                    case 8:
                        this.state = 13;
                        // Later (positive) only dismisses. Accept (neutral) stores
                        // Privacy_Acceptedd, dismisses and starts the update check that
                        // _activity_create held back.
                        switch (BA.switchObjectToInt(_action, MaterialDialogWrapper.ACTION_POSITIVE, MaterialDialogWrapper.ACTION_NEUTRAL)) {
                            case 0:
                                this.state = 10;
                                break;
                            case 1:
                                this.state = 12;
                                break;
                        }
                        continue;
                    case 10:
                        this.state = 13;
                        _dialog.Dismiss();
                        continue;
                    case 12:
                        this.state = 13;
                        mostCurrent.preferences.SetBoolean("Privacy_Acceptedd", true);
                        _dialog.Dismiss();
                        hadis._update_app();
                        continue;
                    case 13:
                        this.state = 16;
                        continue;
                    case 15:
                        this.state = 16;
                        this.catchState = 0;
                        Common.LogImpl("63801117", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                        continue;
                    case 16:
                        this.state = -1;
                        this.catchState = 0;
                        continue;
                    case 17:
                        this.state = 8;
                        _dialog = (MaterialDialogWrapper) result[0];
                        _action = (String) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

/**
 * switchObjectToInt returns the position of the id in the list, so id 1 is case 0 and so on up to
 * id 6 as case 5. Ids outside 1 to 6 do nothing.
 */
public static String _toolbar_menuitemclick(ACMenuItemWrapper _item) throws Exception {
    switch (BA.switchObjectToInt(_item.getId(), 1, 2, 3, 4, 5, 6)) {
        case 0:
            _dialog_rating();
            break;
        case 1:
            mostCurrent._tasks._send_email(mostCurrent.activityBA, "feedback@app.example", "");
            break;
        case 2:
            mostCurrent._tasks._share_txt(mostCurrent.activityBA, mostCurrent._tasks._application_market_link(mostCurrent.activityBA), "");
            break;
        case 3:
            // Item 4 reopens the privacy dialog through the same machine used at first start.
            _timerpolicy_tick();
            break;
        case 4:
            _dialog_language_selected();
            break;
        case 5:
            // Item 6 opens the favourites activity and applies the zoom transition.
            Common.StartActivity(processBA, mostCurrent._fav_act.getObject());
            mostCurrent._tasks._overridependingtransition(mostCurrent.activityBA, "zoom_enter1", "zoom_exit1");
            break;
    }
    return "";
}

/**
 * Starts the update machine synchronously; it returns at the 2 s sleep.
 */
public static void _update_app() throws Exception {
ResumableSub_Update_App rsub = new ResumableSub_Update_App(null);
rsub.resume(processBA, null);
}
/**
 * Runs _check_update, sleeps 2 s, then, if Update is set and a network is connected, builds and
 * shows _dialog_update; otherwise it ends. Exceptions in any step, such as a non-numeric stored
 * version, go to catch state 22 and are logged.
 */
public static class ResumableSub_Update_App extends BA.ResumableSub {
public ResumableSub_Update_App(com.zaldefen.cafeapps.hadis parent) {
this.parent = parent;
}
com.zaldefen.cafeapps.hadis parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {
    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 23;
                        this.catchState = 22;
                        this.state = 3;
                        continue;
                    case 3:
                        this.state = 4;
                        this.catchState = 22;
                        hadis._check_update("Disable_Update_PlayStore", "Version_PlayStore");
                        Common.Sleep(mostCurrent.activityBA, this, 2000);
                        this.state = 24;
                        return;
                    case 4:
                        this.state = 20;
                        if (mostCurrent.preferences.GetBoolean("Update")
                                && mostCurrent._tasks._isnetworkconnected(mostCurrent.activityBA)) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        mostCurrent._dialog_update.Initialize(mostCurrent.activityBA, "Dialog_Update");
                        continue;
                    case 7:
                        this.state = 14;
                        // fa and ar get their own stored update text; every other language gets
                        // Update_text_EN.
                        switch (BA.switchObjectToInt(mostCurrent.preferences.GetString("Language"), "fa", "ar")) {
                            case 0:
                                this.state = 9;
                                break;
                            case 1:
                                this.state = 11;
                                break;
                            default:
                                this.state = 13;
                                break;
                        }
                        continue;
                    case 9:
                        this.state = 14;
                        mostCurrent._dialog_update.Content(BA.ObjectToCharSequence(mostCurrent.preferences.GetString("Update_text_FA")));
                        continue;
                    case 11:
                        this.state = 14;
                        mostCurrent._dialog_update.Content(BA.ObjectToCharSequence(mostCurrent.preferences.GetString("Update_text_AR")));
                        continue;
                    case 13:
                        this.state = 14;
                        mostCurrent._dialog_update.Content(BA.ObjectToCharSequence(mostCurrent.preferences.GetString("Update_text_EN")));
                        continue;
                    case 14:
                        this.state = 19;
                        // Only the exact string "False" adds the Back button. For any other value
                        // the dialog has only Do_Update and cannot be cancelled.
                        if (mostCurrent.preferences.GetString("FroceUpdate_PlayStore").equals("False")) {
                            this.state = 16;
                        }
                        continue;
                    case 16:
                        this.state = 19;
                        mostCurrent._dialog_update.NegativeText(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Back")));
                        continue;
                    case 19:
                        this.state = 20;
                        mostCurrent._dialog_update.Title(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Update The App")))
                                .NeutralText(BA.ObjectToCharSequence(mostCurrent._language._get_string(mostCurrent.activityBA, "Do_Update")));
                        // Not cancelable and no auto dismiss: Do_Update leaves it open, and only
                        // the Back button's Dismiss in _dialog_update_buttonpressed closes it.
                        mostCurrent._dialog_update.IconRes("icon").MaxIconSize(170).Cancelable(false)
                                .AutoDismiss(false).CanceledOnTouchOutside(false);
                        mostCurrent._dialog_update.ButtonRippleColor(603914374).NeutralColor(-13265638).NegativeColor(-4977637);
                        mostCurrent._dialog_update.Typeface(mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject(),
                                mostCurrent._tasks._gettypeface(mostCurrent.activityBA, "Normal").getObject());
                        // Shows the dialog; the Dialog_Update prefix routes its buttons to
                        // _dialog_update_buttonpressed.
                        hadis._dialogs_rtl(mostCurrent._dialog_update);
                        continue;
                    case 20:
                        this.state = 23;
                        continue;
                    case 22:
                        this.state = 23;
                        this.catchState = 0;
                        Common.LogImpl("64128817", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                        continue;
                    case 23:
                        this.state = -1;
                        this.catchState = 0;
                        continue;
                    case 24:
                        this.state = 4;
                        continue;
                    default:
                        continue;
                }
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

// Shows the selection bar only under the chosen person.
public static String _visible_pn(int _index) throws Exception {
    // The bar under _index is shown and the other 13 are hidden; an index outside 0 to 13 hides
    // all. The first exception is logged and stops the loop, leaving later bars as they were.
    for (int i = 0; i <= 13; i++) {
        try {
            if (i == _index) {
                mostCurrent._kh_shakhsia[i].setVisible(true);
            } else {
                mostCurrent._kh_shakhsia[i].setVisible(false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("64587526", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            break;
        }
    }
    return "";
}

public static String _word_click(Object _tag) throws Exception {
    // The tags must equal the link texts built in _privacy_text. Privacy_Link is read from the
    // preferences when the link is clicked.
    switch (BA.switchObjectToInt(_tag, "FireBaseAnalytics", "GooglePlayServices", "Privacy Policy")) {
        case 0:
            mostCurrent._tasks._open_webpage(mostCurrent.activityBA, "https://firebase.google.com/policies/analytics");
            break;
        case 1:
            mostCurrent._tasks._open_webpage(mostCurrent.activityBA, "https://policies.google.com/privacy");
            break;
        case 2:
            mostCurrent._tasks._open_webpage(mostCurrent.activityBA, mostCurrent.preferences.GetString("Privacy_Link"));
            break;
    }
    return "";
}

/**
 * Not an override. When activity_createmenu exists it raises it with the menu wrapped for the
 * toolbar and returns true. Any exception is swallowed and gives false.
 */
public boolean _onCreateOptionsMenu(Menu menu) {
    try {
        if (processBA.subExists("activity_createmenu")) {
            processBA.raiseEvent2(null, true, "activity_createmenu", false, new ACMenuWrapper(menu));
            return true;
        }
    } catch (Exception e) {}
    return false;
}

/**
 * Empty handlers whose argument lists match what the matching WaitFor calls receive in result:
 * dialog, position and value here, and dialog and action in the other three.
 */
public static void _change_language_singlechoiceitemselected(MaterialDialogWrapper _dialog, int _position, String _value) throws Exception {
}
public static void _privacy_dialog_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
}
public static void _rate_dialog_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
}
public static void _rating_dialog_buttonpressed(MaterialDialogWrapper _dialog, String _action) throws Exception {
}
}
