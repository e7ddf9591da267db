/*
 * Shows the sokhanaantexts rows of Hadis.db whose Fav column is 1 as a recycler list under a
 * toolbar, and lets each row be copied, shared or toggled out of the favorites. Lifecycle
 * callbacks build a process-wide BA and a per-instance activity BA, wait for the first layout,
 * then raise events that the runtime dispatches to the underscore-prefixed static methods,
 * _globals before _activity_create. Those static methods reach instance state only through
 * mostCurrent. The list callbacks share one cursor: its row count sizes the list, and binding and
 * click handlers move it to a position, with clicks reading that position from the tapped label's
 * Tag.
 */
package com.zaldefen.cafeapps;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items and raise events through it; the
 * lifecycle code at the top feeds the static event methods further down.
 */
public class fav_act extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose events are being handled; set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set, and read by every static event method below, so those
	 * methods act on whichever instance last became current.
	 */
	public static fav_act mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; reset in each onCreate so the new
	 * instance waits again, and checked first in WaitForLayout so a poll still queued after the
	 * layout was handled does nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed as the FirstTime
	 * argument and used to raise SHELL only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and reused by later instances; it holds the
	 * loaded event methods and the shared activity BA link.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout, created in afterFirstLayout; it is null
	 * before that, which onResume uses to tell that creation is still pending.
	 */
	BA activityBA;
    /**
     * Wrapper passed as the event sender; null until afterFirstLayout, which onPause checks before
     * doing anything.
     */
    ActivityWrapper _activity;
    /**
     * Items collected by addMenuItem and created on the first add; null means no menu is offered.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to a paused instance that was not finishing, so a later onCreate can finish it and
     * keep one instance; being weak, it does not keep the old activity alive, and onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag off and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached subExists result for activity_keypress, looked up on the first key press; null means
     * not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process finds processBA null; it creates it, loads this
        // class's event methods by reflection and records the display density for BALayout
        // scaling. A later instance instead finishes the remembered previous one if it is still
        // alive and is not this one.
        if (processBA == null) {		
            processBA = new BA(this.getApplicationContext(), null, null, "com.zaldefen.cafeapps", "com.zaldefen.cafeapps.fav_act");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fav_act).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event, and the
        // shared activity BA link stays cleared until afterFirstLayout sets this instance's.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		// The content view starts as an empty BALayout; views are added only after it has been
		// measured, because percentage sizes such as PerYToCurrent depend on the activity's size.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives wl along with the process BA; only when it returns true is
        // the layout wait posted here, 5 ms later, and otherwise wl stays with the helper it was
        // handed to.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runnable bridging onCreate and afterFirstLayout: it re-posts itself every 5 ms while the
	 * layout width is 0, then copies the measured height and width into the layout params as fixed
	 * values and hands over to the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// onPause clears mostCurrent, so a poll still queued for a paused instance stops here.
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Skips work for an instance that is no longer current. Order matters: the activity BA and
	 * wrapper must exist before globals run, and _globals must create the toolbar, list and label
	 * wrappers before activity_create uses them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zaldefen.cafeapps", "com.zaldefen.cafeapps.fav_act");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each newly created activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: SHELL is raised on the first create, CREATE passes the
        // class name, both BAs, the wrapper, density and this instance, and the wrapper is then
        // reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zaldefen.cafeapps.fav_act", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main's static initializeProcessGlobals before this
        // activity's own globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fav_act) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace the activity, so the resume below runs only if
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fav_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only on API 11 and later, so
        // onCreateOptionsMenu runs again and sees items added during activity_create; a failure is
        // printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Items arrive one at a time from the runtime and are only turned into real menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // method was loaded; this class defines one, which finishes the activity.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction(1) is Android's SHOW_AS_ACTION_IF_ROOM, applied only to
                    // items flagged addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is the item's event name lowercased with the runtime's culture plus
			// "_click"; e.g. "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The toolbar's up indicator, enabled in _activity_create, arrives as android.R.id.home and is
    // routed to _activity_actionbarhomeclick; other items fall back to the default handling.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a method for it was loaded, so no dispatch happens otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * One listener per menu item; it raises the event from the UI thread with the item title as
	 * sender and always reports the click handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return fav_act.class;
	}
    /**
     * Hooks get the first chance. With an activity_keypress method, BACK on API 18 and later is
     * posted to the handler and reported handled at once, so the event runs after this callback
     * returns; other keys run the event inline. Because _activity_keypress always returns true,
     * every key-down that gets this far is consumed.
     */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null result or true means the event handled the key; an explicit false on BACK
		 * finishes the activity here, and false for any other key passes it back to onKeyDown.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing exists to pause if the layout wait has not finished, and a pause of an instance
        // that is no longer current is ignored.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fav_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fav_act) Pause event (activity is not paused). **");
        // The pause event receives isFinishing as UserClosed; _activity_pause ignores it and
        // returns an empty string.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused activity that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any remembered previous instance is forgotten when this one is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // This instance becomes current at once; the resume event itself is deferred to
        // ResumeMessage.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume; it holds the activity weakly and raises activity_resume only if that
     * activity is still mostCurrent when the message runs, checked before and after logging, so a
     * quick pause or a newer instance cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			fav_act current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fav_act) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; hooks get only the request and result codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which the runtime dispatches to _globals to create fresh wrappers for the
	 * current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * One activity_permissionresult event is raised per permission, with true when its grant
     * result is 0 (PERMISSION_GRANTED); e.g. two permissions with results {0, -1} raise (first,
     * true) then (second, false). Both arrays are read by the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarDarkWrapper _toolbar = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcompat = null;
public anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _preferencemanager = null;
public wir.hitex.recycler.Hitex_LayoutView _layoutview_show = null;
/**
 * Cursor over the favorite rows; the list's item count and every bind read from it, and
 * _lbl_fav_click replaces it after a removal.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * Static font scale read from accessibility in _activity_create and divided into every text size
 * in _layoutview_show_oncreateviewholder; it is 0 until then.
 */
public static float _user_font_scale = 0f;
public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
/**
 * Process-wide connection to Hadis.db, created by _process_globals and opened once in
 * _activity_create; the list query and the favorite toggle share it.
 */
public static anywheresoftware.b4a.sql.SQL _database = null;
/**
 * These three label fields are re-created for every row, so they hold only the most recently
 * created or bound row's labels; clicks find their row through the sender and its Tag instead.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_copy = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_eshterak = null;
public de.amberhome.objects.appcompat.ACActionBar _actionbar = null;
public com.zaldefen.cafeapps.main _main = null;
public com.zaldefen.cafeapps.starter _starter = null;
public com.zaldefen.cafeapps.hadis _hadis = null;
public com.zaldefen.cafeapps.language _language = null;
public com.zaldefen.cafeapps.tasks _tasks = null;
public com.zaldefen.cafeapps.httputils2service _httputils2service = null;

/**
 * Looks up the main class of the application package by name and calls its static
 * initializeProcessGlobals; any failure, including a missing class or method, is rethrown
 * unchecked and so stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Called for the toolbar's up button and for nothing else in this class; it finishes the activity.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the screen in a fixed order: the toolbar is configured and set as action bar, then added
 * at the top; the list is built and placed below it with its divider; the database is opened if
 * needed and the favorites cursor loaded before Show. Any exception skips the remaining steps and
 * is only logged.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawable = null;
try {
// The font scale is captured before Show, so text sizes computed when rows are created can divide
// by it.
_user_font_scale = (float) (mostCurrent._accessibility.GetUserFontScale());
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"Toolbar");
// Layout direction is right-to-left for every Language value except "en", including an unset or
// unexpected one; only the left-to-right call also receives the toolbar view.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._preferencemanager.GetString("Language").equals("en"))) { 
mostCurrent._tasks._setlayoutdirectionrtl(mostCurrent.activityBA);
 }else {
mostCurrent._tasks._setlayoutdirectionltr(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._toolbar.getObject()))));
 };
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.setPopupTheme(2);
// Title: "ar" picks case 0, "en" case 1, and any other value, such as "fa", falls to the default
// text; each title passes through _change_type with the bold font.
final int _select1 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"ar","en");
switch (_select1) {
case 0:
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,"\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0645\u0641\u0636\u0644\u0629",mostCurrent._tasks._samim_bold).getObject()));
 break;
case 1:
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,"Favorites list",mostCurrent._tasks._samim_bold).getObject()));
 break;
default:
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(mostCurrent._tasks._change_type(mostCurrent.activityBA,"\u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc",mostCurrent._tasks._samim_bold).getObject()));
 break;
}
;
mostCurrent._toolbar.setColor(mostCurrent._appcompat.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent._toolbar.BringToFront();
mostCurrent._toolbar.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// The toolbar spans the full width (-1 is match parent) and is 56 dip tall at the top edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),(int) (-1),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._layoutview_show.Initializer(mostCurrent.activityBA,"LayoutView_show").ListView().FastScrollType(1).SmoothScrollSpeedFactor(2).RTL().Build();
mostCurrent._actionbar.Initialize(mostCurrent.activityBA);
mostCurrent._actionbar.setShowUpIndicator(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._toolbar.InitMenuListener();
// The list starts 1%y below the toolbar and is 100%y minus the toolbar height minus 3%y tall, so
// its bottom sits 2%y above the activity's bottom; e.g. a 2000 px tall activity with a 147 px
// toolbar gives top 147 + 20 = 167 and height 2000 − 147 − 60 = 1793, ending at 1960.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._layoutview_show.getObject()),(int) (0),(int) (mostCurrent._toolbar.getTop()+mostCurrent._toolbar.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(int) (-1),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khat.png").getObject()));
// The divider between rows is the khat.png asset, 2 dip thick.
mostCurrent._layoutview_show.Divider().Add3((android.graphics.drawable.Drawable)(_drawable.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The static connection is opened once per process; Hadis.db must already exist in the internal
// folder because create is False, and a failure here is caught below and logged.
if (anywheresoftware.b4a.keywords.Common.Not(_database.IsInitialized())) { 
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Hadis.db",anywheresoftware.b4a.keywords.Common.False);
 };
// Only rows with Fav = 1 are loaded; Show follows so the list is displayed with this cursor in
// place.
mostCurrent._cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM sokhanaantexts WHERE Fav = 1")));
mostCurrent._layoutview_show.Show();
} 
       catch (Exception e27) {
			processBA.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("65963818",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Every key reported here is consumed by returning true; BACK also finishes the activity, so
 * runDirectly never reaches its own finish path.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
final int _select2 = BA.switchObjectToInt(_keycode,KeyCodes.KEYCODE_BACK);
switch (_select2) {
case 0:
mostCurrent._activity.Finish();
 break;
}
;
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shared tap feedback for the row icons: a 10 ms vibration, then the tapped view scales from 0 to
 * full size around its center over 1000 ms.
 */
public static String  _animation_run(anywheresoftware.b4a.objects.ConcreteViewWrapper _tar) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _vibrator = null;
flm.b4a.animationplus.AnimationPlusWrapper _ainm = null;
_vibrator = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_vibrator.Vibrate(processBA,(long) (10));
_ainm = new flm.b4a.animationplus.AnimationPlusWrapper();
_ainm.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus1",(float) (0),(float) (0),(float) (1),(float) (1),_tar.getObject());
_ainm.SetInterpolator(7);
_ainm.setDuration((long) (1000));
_ainm.Start((android.view.View)(_tar.getObject()));
return "";
}
/**
 * Runs for every new instance through initializeGlobals, before _activity_create, and replaces all
 * instance wrappers with fresh uninitialized ones; _user_font_scale is reset to 0 here and set
 * again in _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarDarkWrapper();
mostCurrent._appcompat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._preferencemanager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
mostCurrent._layoutview_show = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_user_font_scale = (float) (0);
mostCurrent._accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
mostCurrent._lbl_fav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_copy = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_eshterak = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._actionbar = new de.amberhome.objects.appcompat.ACActionBar();
return "";
}
/**
 * The list takes its size from the cursor's current row count; after a favorite is removed the
 * cursor is replaced and Show is called again.
 */
public static int  _layoutview_show_getitemcount() throws Exception{
return mostCurrent._cursor.getRowCount();
}
/**
 * Only logs the position in green and moves the cursor; the row's actions come from its icon
 * labels.
 */
public static String  _layoutview_show_itemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("66684674",BA.NumberToString(_position),anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._cursor.setPosition(_position);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("66684677",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Fills a row created by _layoutview_show_oncreateviewholder. GetView indexes follow that method's
 * AddView order: 0 lbl_onvan, 1 lbl_text_ar, 2 lbl_text, 3 lbl_eshterak, 4 lbl_copy, 5 lbl_source,
 * 6 lbl_fav, so changing the order there means changing the indexes here.
 */
public static String  _layoutview_show_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_onvan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_text_ar = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_text = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_source = null;
flm.b4a.animationplus.AnimationPlusWrapper _ainm = null;
try {
// The cursor is moved to the row being bound; every GetString below reads that row.
mostCurrent._cursor.setPosition(_position);
_lbl_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_onvan.setObject((android.widget.TextView)(_item.GetView((int) (0)).getObject()));
_lbl_text_ar = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_text_ar.setObject((android.widget.TextView)(_item.GetView((int) (1)).getObject()));
_lbl_text_ar.setText(BA.ObjectToCharSequence(mostCurrent._cursor.GetString("Text_ar")));
_lbl_text = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_text.setObject((android.widget.TextView)(_item.GetView((int) (2)).getObject()));
// "ar" shows Author_ar and blanks lbl_text, "en" shows the _en columns, "fa" the unsuffixed
// columns; any other Language value leaves lbl_onvan and lbl_text with their previous text.
final int _select6 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"ar","en","fa");
switch (_select6) {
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
;
mostCurrent._lbl_eshterak = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_eshterak.setObject((android.widget.TextView)(_item.GetView((int) (3)).getObject()));
mostCurrent._lbl_copy = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_copy.setObject((android.widget.TextView)(_item.GetView((int) (4)).getObject()));
_lbl_source = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_source.setObject((android.widget.TextView)(_item.GetView((int) (5)).getObject()));
_lbl_source.setText(BA.ObjectToCharSequence(mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source"))));
mostCurrent._lbl_fav = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_fav.setObject((android.widget.TextView)(_item.GetView((int) (6)).getObject()));
// Fav = 0 shows code point 0xe87e and any other value 0xe87d; _lbl_fav_click compares against
// 0xe87d to choose between removing and adding, so the two must stay in step. Rows from this
// screen's query start with 0xe87d.
if (mostCurrent._cursor.GetInt("Fav")==0) { 
mostCurrent._lbl_fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))));
 }else {
mostCurrent._lbl_fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87d))));
 };
// Each bind replays a scale-in animation on the whole row, from 0.1 by 0.3 up to full size over
// 800 ms.
_ainm = new flm.b4a.animationplus.AnimationPlusWrapper();
_ainm.InitializeScaleCenter(mostCurrent.activityBA,"ainm",(float) (0.1),(float) (0.3),(float) (1),(float) (1),_item.getObject());
_ainm.setDuration((long) (800));
_ainm.Start((android.view.View)(_item.getObject()));
// Heights are measured from the text just set and the labels' current widths, so they must come
// after the setText calls above.
_lbl_text_ar.setHeight(_measuretextheight(_lbl_text_ar));
_lbl_text.setHeight(_measuretextheight(_lbl_text));
// Tops are chained: lbl_text_ar 1%y below the title; with "ar" lbl_text and lbl_source follow with
// no gap, otherwise each gets a 2%y gap. The three icon labels then share lbl_source's top.
_lbl_text_ar.setTop(_lbl_onvan.getTop()+_lbl_onvan.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
final int _select7 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"ar");
switch (_select7) {
case 0:
_lbl_text.setTop(_lbl_text_ar.getTop()+_lbl_text_ar.getHeight());
_lbl_source.setTop(_lbl_text.getTop()+_lbl_text.getHeight());
 break;
default:
_lbl_text.setTop(_lbl_text_ar.getTop()+_lbl_text_ar.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_lbl_source.setTop(_lbl_text.getTop()+_lbl_text.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 break;
}
;
mostCurrent._lbl_eshterak.setTop(_lbl_source.getTop());
mostCurrent._lbl_copy.setTop(mostCurrent._lbl_eshterak.getTop());
mostCurrent._lbl_fav.setTop(mostCurrent._lbl_eshterak.getTop());
_item.setWidth((int) (-1));
// The row ends 8%x below the source label; e.g. source top 400 px and height 50 px on a 1080 px
// wide screen give 400 + 50 + 86.4, cast to 536 px.
_item.setHeight((int) (_lbl_source.getTop()+_lbl_source.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
// The bound position is stored in each icon's Tag; the click handlers read it back to move the
// cursor to this row.
mostCurrent._lbl_eshterak.setTag((Object)(_position));
mostCurrent._lbl_copy.setTag((Object)(_position));
mostCurrent._lbl_fav.setTag((Object)(_position));
 } 
       catch (Exception e50) {
			processBA.setLastException(e50);
anywheresoftware.b4a.keywords.Common.LogImpl("66357075",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds the seven views of a new row; their AddView order is the index order
 * _layoutview_show_onbindviewholder relies on, and binding later recomputes the text heights and
 * tops. Each text size is divided by _user_font_scale; e.g. with a scale of 1.25 the title's 15
 * becomes 12.
 */
public static String  _layoutview_show_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl_onvan = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_text_ar = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_text = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_source = null;
try {
_lbl_onvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_onvan.Initialize(mostCurrent.activityBA,"lbl_onvan");
_lbl_onvan.setTextSize((float) (15/(double)_user_font_scale));
_lbl_onvan.setGravity((int) (0));
_lbl_onvan.setTypeface(mostCurrent._tasks._samim_bold.getObject());
_lbl_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (5),(int) (26),(int) (93)));
_lbl_onvan.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The title sits 5%x from the left and 2%y from the top, 90%x wide and 4.5%y tall; the other
// labels take their left and width from it.
_item.AddView((android.view.View)(_lbl_onvan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.5),mostCurrent.activityBA));
_lbl_text_ar = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_text_ar.Initialize(mostCurrent.activityBA,"lbl_text_ar");
_lbl_text_ar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (29),(int) (29),(int) (29)));
// With "ar", lbl_text_ar gets the bold font at 18 and top gravity, and swaps text colors with
// lbl_onvan; other languages use the regular font at 14.
final int _select8 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"ar");
switch (_select8) {
case 0:
_lbl_text_ar.setTypeface(mostCurrent._tasks._samim_bold.getObject());
_lbl_text_ar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (5),(int) (26),(int) (93)));
_lbl_text_ar.setTextSize((float) (18/(double)_user_font_scale));
_lbl_onvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (29),(int) (29),(int) (29)));
_lbl_text_ar.setGravity((int) (48));
 break;
default:
_lbl_text_ar.setTypeface(mostCurrent._tasks._regularfont.getObject());
_lbl_text_ar.setTextSize((float) (14/(double)_user_font_scale));
_lbl_text_ar.setGravity((int) (16));
 break;
}
;
_lbl_text_ar.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_item.AddView((android.view.View)(_lbl_text_ar.getObject()),_lbl_onvan.getLeft(),(int) (_lbl_onvan.getTop()+_lbl_onvan.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)),_lbl_onvan.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lbl_text = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_text.Initialize(mostCurrent.activityBA,"lbl_text");
_lbl_text.setTextSize((float) (15/(double)_user_font_scale));
_lbl_text.setGravity((int) (0));
_lbl_text.setTypeface(mostCurrent._tasks._samim_bold.getObject());
_lbl_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (5),(int) (26),(int) (93)));
_item.AddView((android.view.View)(_lbl_text.getObject()),_lbl_onvan.getLeft(),(int) (_lbl_text_ar.getTop()+_lbl_text_ar.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)),_lbl_onvan.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Icon labels use the Material Icons typeface with a code point as text. The shared field wrappers
// are initialized again for every row, so each row gets its own label while the field keeps only
// the latest.
mostCurrent._lbl_eshterak.Initialize(mostCurrent.activityBA,"lbl_eshterak");
mostCurrent._lbl_eshterak.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lbl_eshterak.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe80d))));
mostCurrent._lbl_eshterak.setTextSize((float) (28/(double)_user_font_scale));
mostCurrent._lbl_eshterak.setGravity((int) (17));
mostCurrent._lbl_eshterak.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Icons are squares 6%y on a side in one line below lbl_text: share at lbl_text's left, copy next
// to it, fav after copy.
_item.AddView((android.view.View)(mostCurrent._lbl_eshterak.getObject()),_lbl_text.getLeft(),(int) (_lbl_text.getTop()+_lbl_text.getHeight()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lbl_copy.Initialize(mostCurrent.activityBA,"lbl_copy");
mostCurrent._lbl_copy.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lbl_copy.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe14d))));
mostCurrent._lbl_copy.setTextSize((float) (28/(double)_user_font_scale));
mostCurrent._lbl_copy.setGravity((int) (17));
mostCurrent._lbl_copy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_item.AddView((android.view.View)(mostCurrent._lbl_copy.getObject()),(int) (mostCurrent._lbl_eshterak.getLeft()+mostCurrent._lbl_eshterak.getWidth()),mostCurrent._lbl_eshterak.getTop(),mostCurrent._lbl_eshterak.getWidth(),mostCurrent._lbl_eshterak.getHeight());
_lbl_source = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_source.Initialize(mostCurrent.activityBA,"lbl_Source");
_lbl_source.setTextSize((float) (11/(double)_user_font_scale));
_lbl_source.setGravity((int) (22));
_lbl_source.setTypeface(mostCurrent._tasks._regularfont.getObject());
_lbl_source.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (29),(int) (29),(int) (29)));
// lbl_source starts two icon widths after copy's left, past copy and fav, and is 77%x minus two
// icon widths wide; e.g. 1080 × 2000 px gives 120 px icons at 54, 174 and 294, and the source from
// 414, 831 − 240 = 591 px wide, ending at 1005 inside the title's right edge of 1026.
_item.AddView((android.view.View)(_lbl_source.getObject()),(int) (mostCurrent._lbl_copy.getLeft()+mostCurrent._lbl_copy.getWidth()*2),mostCurrent._lbl_eshterak.getTop(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (77),mostCurrent.activityBA)-(mostCurrent._lbl_copy.getWidth()+mostCurrent._lbl_eshterak.getWidth())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._lbl_fav.Initialize(mostCurrent.activityBA,"lbl_Fav");
mostCurrent._lbl_fav.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
mostCurrent._lbl_fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))));
mostCurrent._lbl_fav.setTextSize((float) (28/(double)_user_font_scale));
mostCurrent._lbl_fav.setGravity((int) (17));
mostCurrent._lbl_fav.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_item.AddView((android.view.View)(mostCurrent._lbl_fav.getObject()),(int) (mostCurrent._lbl_copy.getLeft()+mostCurrent._lbl_copy.getWidth()),mostCurrent._lbl_eshterak.getTop(),mostCurrent._lbl_eshterak.getWidth(),mostCurrent._lbl_eshterak.getHeight());
 } 
       catch (Exception e54) {
			processBA.setLastException(e54);
anywheresoftware.b4a.keywords.Common.LogImpl("66291533",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Copies the tapped row to the clipboard. The Sender is the tapped label; its Tag holds the
 * position set during binding, and the cursor is moved there before any column is read.
 */
public static String  _lbl_copy_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _cpy = null;
int _position = 0;
String _txt = "";
b4a.util.BClipboard _cli = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _tar = null;
try {
_cpy = new anywheresoftware.b4a.objects.LabelWrapper();
_cpy = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_position = (int)(BA.ObjectToNumber(_cpy.getTag()));
mostCurrent._cursor.setPosition(_position);
_txt = "";
// Parts are joined with "\n\t\t\n": "ar" copies author, Arabic text and source; "fa" adds the
// unsuffixed Text column after the Arabic text; any other value, "en" included, uses the _en
// columns. Source digits pass through _localizedigits.
final int _select9 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"ar","fa");
switch (_select9) {
case 0:
_txt = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Author_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source")));
 break;
case 1:
_txt = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Author"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source")));
 break;
default:
_txt = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Author_en"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_en"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source")));
 break;
}
;
_cli = new b4a.util.BClipboard();
_cli.setText(mostCurrent.activityBA,_txt);
// A toast appears only for "en", "fa" or "ar"; any other Language value copies silently.
final int _select10 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"en","fa","ar");
switch (_select10) {
case 0:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Copied"),anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u067e\u06cc \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0633\u062e"),anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
// The tapped icon gets the shared vibration and scale animation.
_tar = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_tar = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cpy.getObject())));
_animation_run(_tar);
 } 
       catch (Exception e30) {
			processBA.setLastException(e30);
anywheresoftware.b4a.keywords.Common.LogImpl("66488115",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Builds the same text as _lbl_copy_click for the tapped row and passes it to _share_txt with a
 * chooser title in the current language.
 */
public static String  _lbl_eshterak_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _esh = null;
int _position = 0;
String _txt = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _tar = null;
try {
_esh = new anywheresoftware.b4a.objects.LabelWrapper();
_esh = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_position = (int)(BA.ObjectToNumber(_esh.getTag()));
mostCurrent._cursor.setPosition(_position);
_txt = "";
final int _select11 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"ar","fa");
switch (_select11) {
case 0:
_txt = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Author_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source")));
 break;
case 1:
_txt = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Author"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source")));
 break;
default:
_txt = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Author_en"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_ar"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetString("Text_en"))+"\n\t\t\n"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._tasks._localizedigits(mostCurrent.activityBA,mostCurrent._cursor.GetString("Source")));
 break;
}
;
// Only "en", "fa" and "ar" share; for any other Language value the text is built but _share_txt is
// not called.
final int _select12 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"en","fa","ar");
switch (_select12) {
case 0:
mostCurrent._tasks._share_txt(mostCurrent.activityBA,_txt,"Share with: ");
 break;
case 1:
mostCurrent._tasks._share_txt(mostCurrent.activityBA,_txt,"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627:");
 break;
case 2:
mostCurrent._tasks._share_txt(mostCurrent.activityBA,_txt,"\u0634\u0627\u0631\u0643 \u0645\u0639:");
 break;
}
;
_tar = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_tar = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_esh.getObject())));
_animation_run(_tar);
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("66553647",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Toggles the tapped row's favorite state in two stores: the Fav column of Hadis.db through the
 * shared connection, and an Id/Fav record in Fav_T of Fav.db. The label's current glyph, not the
 * database value, decides the direction.
 */
public static String  _lbl_fav_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _fav = null;
int _position = 0;
int _fav_id = 0;
anywheresoftware.b4a.sql.SQL _fav_db = null;
String _remove_query = "";
String _add_query = "";
String _added_msg = "";
String _removed_msg = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _tar = null;
try {
_fav = new anywheresoftware.b4a.objects.LabelWrapper();
_fav = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_position = (int)(BA.ObjectToNumber(_fav.getTag()));
mostCurrent._cursor.setPosition(_position);
// the cursor is re-queried on removal, so keep the clicked row's id
_fav_id = mostCurrent._cursor.GetInt("Id");
_fav_db = new anywheresoftware.b4a.sql.SQL();
// Fav.db is opened on each click, created if missing because the last argument is True, and
// closed at the end.
_fav_db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fav.db",anywheresoftware.b4a.keywords.Common.True);
// Both statements are built from the row's Id before anything changes; only one of them runs.
_remove_query = "UPDATE sokhanaantexts SET Fav = 0 WHERE Id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetInt("Id"))+" ";
_add_query = "UPDATE sokhanaantexts SET Fav = 1 WHERE Id = "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetInt("Id"))+" ";
_added_msg = "";
_removed_msg = "";
// Messages: "fa" case 0, "ar" case 1, any other value the English text.
final int _select13 = BA.switchObjectToInt(mostCurrent._preferencemanager.GetString("Language"),"fa","ar");
switch (_select13) {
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
;
// Showing 0xe87d means the row is a favorite, so it is removed: glyph switched, toast, Fav set to
// 0, list refreshed and reloaded, then Fav_T records 0. Otherwise Fav is set back to 1 and Fav_T
// records 1; the cursor is not reloaded, so the row stays listed.
if (_fav.getText().equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87d))))) { 
_fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87e))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_removed_msg),anywheresoftware.b4a.keywords.Common.False);
_database.ExecNonQuery(_remove_query);
mostCurrent._layoutview_show.notifyDataSetChanged();
// Re-querying drops the removed row, so the item count and every later position shift down by one.
// Positions stored in Tags on already bound views are only refreshed when those rows are bound
// again. The old cursor is closed first.
mostCurrent._cursor.Close();
mostCurrent._cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.ExecQuery("SELECT * FROM sokhanaantexts WHERE Fav = 1")));
mostCurrent._layoutview_show.Show();
_fav_db.ExecNonQuery("INSERT OR REPLACE INTO Fav_T (Id, Fav) VALUES ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_fav_id)+", 0)");
 }else {
_fav.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe87d))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_added_msg),anywheresoftware.b4a.keywords.Common.False);
_database.ExecNonQuery(_add_query);
_fav_db.ExecNonQuery("INSERT OR REPLACE INTO Fav_T (Id, Fav) VALUES ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mostCurrent._cursor.GetInt("Id"))+", 1)");
 };
// Fav.db is closed only after either branch has written its record.
_fav_db.Close();
_tar = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_tar = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_fav.getObject())));
_animation_run(_tar);
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("66422573",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Creates the process-wide SQL wrapper; _activity_create opens it only while it is not yet
 * initialized.
 */
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Returns the pixel height the label needs for its current text at its current width; binding
 * calls it after setText so rows grow with multi-line text.
 */
public static int  _measuretextheight(anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
return new StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()));
}
}
