/*
 * A starter Android service sets up the process-wide runtime when it is first created and forwards
 * its lifecycle callbacks to static handler methods by event name. On creation it seeds default
 * update settings into preferences, starts a download of remote configuration, picks the UI
 * language, creates the favourites database and initializes analytics. The download result arrives
 * later in _jobdone, which copies each record's fields into preferences and sets _fetch_success.
 * The static processBA, mostCurrent and _prefs are shared by every handler, and _process_globals
 * must have created _prefs and _get_d before _service_create or _jobdone use them.
 */
package com.zaldefen.cafeapps;

import android.app.Service;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.sql.SQL;

public class starter extends Service {


	/**
	 * Forwards any broadcast to the starter service, attaching the received intent as the extra
	 * "b4a_internal_intent" so that start handling can recover it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			// A null incoming intent is simply not attached, and the service is still started.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}
	}

	/**
	 * Set in onCreate; the static handlers reach the live instance's _service and _tasks through
	 * it.
	 */
	static starter mostCurrent;
	/**
	 * Created only once per process and reused by later service instances, so every static handler
	 * shares one runtime.
	 */
	public static BA processBA;
	public Common __c = null;
	public main _main = null;
	public hadis _hadis = null;
	public language _language = null;
	public fav_act _fav_act = null;
	public tasks _tasks = null;
	public httputils2service _httputils2service = null;
	private ServiceHelper _service;
    public static FirebaseAnalyticsWrapper _analytics = null;
    /**
     * True only after a successful download has been fully stored by _jobdone, and false after a
     * failed one.
     */
    public static boolean _fetch_success = false;
    /**
     * Download job whose completion is routed to _jobdone through the event name "Get_D".
     */
    public static httpjob _get_d = null;
    /**
     * Holds the update settings, the language choice and the first-run flags.
     */
    public static preferenceactivity.PreferenceManager _prefs = null;

	/**
	 * Used as the event target when the download job is initialized in _fetchremoteconfig.
	 */
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		// Only the first creation in a process builds the runtime and runs the process-global
		// setup; a recreated service skips this block.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.zaldefen.cafeapps", "com.zaldefen.cafeapps.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure from the reflective call is rethrown unchecked, which aborts service
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's handler methods by name, so that raiseEvent and the htSubs
            // lookup in handleStart can find them.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made for each instance because the service object may be recreated while
        // processBA survives.
        _service = new ServiceHelper(this);
		processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {   
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zaldefen.cafeapps.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Reaches _service_create, which runs the startup steps.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// When this returns false, no pending start is waiting for the service, so it stops
		// itself.
		if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
			stopSelf();
        }
	}

	@Override
    public void onStart(final android.content.Intent intent, int startId) {
        // Delegates to onStartCommand with zero flags and a zero startId.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // If the helper does not run the start at once, it is queued; the queued runnable raises
        // service_create again before handleStart and then removes itself from the wait list.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }})) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		
        // The system will not recreate the service after killing it.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    /**
     * Raises service_start only if a handler is registered; a handler with parameters receives the
     * start intent wrapped by handleStartIntent, and one without parameters receives nothing.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onTimeout(int startId) {
        // Wraps startId in a map under the key "StartId" and raises service_timeout with it.
        BA.LogInfo("** Service (starter) Timeout **");
        anywheresoftware.b4a.objects.collections.Map tMap = new anywheresoftware.b4a.objects.collections.Map();
        tMap.Initialize();
        tMap.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", tMap);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Raises no event, so this does not invoke _service_destroy.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Returning null means the service cannot be bound.
        return null;
    }public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _jp = null;
Map _ret_config = null;
List _node = null;
Map _config = null;
try { 
if (_job.Success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("6786435","_______________________________",anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("6786436","Job.Success [success: "+BA.ObjectToString(_job.Success)+"]",anywheresoftware.b4a.keywords.Common.Colors.Green);
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_job.GetString());
_ret_config = new anywheresoftware.b4a.objects.collections.Map();
_ret_config = _jp.NextObject();
// The body is expected to look like {"RECORDS":[{...},{...}]}.
_node = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _ret_config.Get((Object)("RECORDS")));
_config = new anywheresoftware.b4a.objects.collections.Map();
{
// Store the remote update settings of every record
final anywheresoftware.b4a.BA.IterableList records = _node;
final int recordCount = records.getSize();
for (int i = 0;i < recordCount ;i++){
// Each element is treated as a map of setting names to values.
_config = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) records.Get(i));
_prefs.SetString("Version_PlayStore",BA.ObjectToString(_config.Get((Object)("Version_PlayStore"))));
_prefs.SetString("Update_Direct_link_PlayStore",BA.ObjectToString(_config.Get((Object)("Update_Direct_link_PlayStore"))));
_prefs.SetString("FroceUpdate_PlayStore",BA.ObjectToString(_config.Get((Object)("FroceUpdate_PlayStore"))));
_prefs.SetString("Disable_Update_PlayStore",BA.ObjectToString(_config.Get((Object)("Disable_Update_PlayStore"))));
_prefs.SetString("OtherApps_Playstore",BA.ObjectToString(_config.Get((Object)("OtherApps_Playstore"))));
_prefs.SetString("Privacy_Link",BA.ObjectToString(_config.Get((Object)("Privacy_Link"))));
_prefs.SetString("Update_text_EN",BA.ObjectToString(_config.Get((Object)("Update_text_EN"))));
_prefs.SetString("Update_text_FA",BA.ObjectToString(_config.Get((Object)("Update_text_FA"))));
_prefs.SetString("Update_text_AR",BA.ObjectToString(_config.Get((Object)("Update_text_AR"))));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("6786484","_______________________________",-236032);
anywheresoftware.b4a.keywords.Common.LogImpl("6786485",_job.GetString(),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
anywheresoftware.b4a.keywords.Common.LogImpl("6786486","_______________________________",-236032);
// Set only after every record has been stored.
_fetch_success = anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("6786490","_______________________________",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("6786491","Job.Success [success: "+BA.ObjectToString(_job.Success)+"]",anywheresoftware.b4a.keywords.Common.Colors.Red);
// A failed job leaves the stored settings untouched and only clears the flag.
_fetch_success = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("6786495","____________________________",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6786497",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
/**
 * Creates the shared analytics wrapper, download job and preference manager, and resets the
 * success flag.
 */
public static String  _process_globals() throws Exception{
_analytics = new FirebaseAnalyticsWrapper();
_get_d = new httpjob();
_fetch_success = false;
_prefs = new preferenceactivity.PreferenceManager();
return "";
}
/**
 * Defaults are written once per version code: version 12 checks the flag "RemoteConfig12", so
 * after an upgrade to 13 they are written again, overwriting values from earlier downloads. The
 * download then starts on every call, and its result arrives later in _jobdone.
 */
public static String  _fetchremoteconfig() throws Exception{
try { 
// Seed the default update settings once per app version
if (_prefs.GetBoolean("RemoteConfig"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()))==anywheresoftware.b4a.keywords.Common.False) { 
// The version keys default to the installed version code, the links to "---" and the force and
// disable switches to "False".
_prefs.SetString("Version",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_prefs.SetString("Version_PlayStore",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_prefs.SetString("Version_Bazzar",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_prefs.SetString("Version_Myket",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_prefs.SetString("Version_Samsung",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
_prefs.SetString("Update_Direct_link","---");
_prefs.SetString("Update_Direct_link_PlayStore","---");
_prefs.SetString("Update_Direct_link_Bazzar","---");
_prefs.SetString("Update_Direct_link_Myket","---");
_prefs.SetString("Update_Direct_link_Samsung","---");
_prefs.SetString("FroceUpdate","False");
_prefs.SetString("FroceUpdate_PlayStore","False");
_prefs.SetString("FroceUpdate_Bazzar","False");
_prefs.SetString("FroceUpdate_Myket","False");
_prefs.SetString("FroceUpdate_Samsung","False");
_prefs.SetString("Disable_Update","False");
_prefs.SetString("Disable_Update_PlayStore","False");
_prefs.SetString("Disable_Update_Bazzar","False");
_prefs.SetString("Disable_Update_Myket","False");
_prefs.SetString("Disable_Update_Samsung","False");
_prefs.SetString("Update_text_EN","Published a new version");
_prefs.SetString("Update_text_FA","\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f");
_prefs.SetString("Update_text_AR","\u0646\u0634\u0631\u062a \u0646\u0633\u062e\u0629 \u062c\u062f\u064a\u062f\u0629");
_prefs.SetString("Privacy_Link","http://privacy.example:81/am/index.php");
// The flag is written last, so if an exception occurs earlier, seeding is repeated on the next
// call.
_prefs.SetBoolean("RemoteConfig"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),anywheresoftware.b4a.keywords.Common.True);
 };
// The job is re-initialized on every call with the event name "Get_D" and this class as target.
_get_d._initialize(processBA,"Get_D",starter.getObject());
_get_d._download("https://config.example/App_Json/Zaldefen.json");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6720938",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * Fetches the configuration, chooses and applies the language, creates the favourites database,
 * sets the package name and initializes analytics, in that order. A single try covers all of
 * these, so an exception at any step skips the later ones; for example, a database failure leaves
 * analytics uninitialized.
 */
public static String  _service_create() throws Exception{
try { 
_fetchremoteconfig();
// Pick the language from the device unless the user has chosen one
if (_prefs.GetBoolean("ch_lan")==anywheresoftware.b4a.keywords.Common.False) { 
try { 
// switchObjectToInt maps "fa" to 0 and "ar" to 1; any other language falls to the default branch.
switch (BA.switchObjectToInt(mostCurrent._tasks._getsystemlanguage /*String*/ (processBA),"fa","ar")) {
case 0: {
_prefs.SetString("Language","fa");
anywheresoftware.b4a.keywords.Common.LogImpl("6393227","\u06a9\u0627\u0631\u0628\u0631 \u0641\u0627\u0631\u0633\u06cc",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 break; }
case 1: {
_prefs.SetString("Language","ar");
anywheresoftware.b4a.keywords.Common.LogImpl("6393230","\u06a9\u0627\u0631\u0628\u0631 \u0639\u0631\u0628\u06cc",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 break; }
default: {
// Any other system language still gets "fa" when either tasks check returns true, and "en"
// otherwise.
if (mostCurrent._tasks._haliranianstore(processBA) || mostCurrent._tasks._timezone_operator(processBA)) { 
_prefs.SetString("Language","fa");
mostCurrent._tasks._setlocale /*String*/ (processBA,"fa");
anywheresoftware.b4a.keywords.Common.LogImpl("6393235","\u06a9\u0627\u0631\u0628\u0631 \u0641\u0627\u0631\u0633\u06cc \u06a9\u0647 \u0632\u0628\u0627\u0646 \u06af\u0648\u0634\u06cc\u0634 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else {
_prefs.SetString("Language","en");
anywheresoftware.b4a.keywords.Common.LogImpl("6393238","\u06a9\u0627\u0631\u0628\u0631 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc \u0632\u0628\u0627\u0646",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// If detection throws, the raw system language string is stored instead.
			processBA.setLastException(e);
_prefs.SetString("Language",mostCurrent._tasks._getsystemlanguage /*String*/ (processBA));
 };
 };
// The locale is applied on every creation from the stored value, so a language the user chose
// (ch_lan true) is kept.
mostCurrent._tasks._setlocale /*String*/ (processBA,_prefs.GetString("Language"));
anywheresoftware.b4a.keywords.Common.LogImpl("6393250","Language Device is : "+mostCurrent._tasks._getsystemlanguage /*String*/ (processBA),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Create the favourites database on first launch
if (_prefs.GetBoolean("CreateFavDb_Lunch")==anywheresoftware.b4a.keywords.Common.False) { 
SQL _internaldb = new anywheresoftware.b4a.sql.SQL();
_internaldb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Fav.db",anywheresoftware.b4a.keywords.Common.True);
// Returning here skips the rest of creation and leaves the flag unset, so the database step is
// tried again on the next creation.
if (anywheresoftware.b4a.keywords.Common.Not(_internaldb.IsInitialized())) { 
if (true) return "";};
_internaldb.ExecNonQuery("CREATE TABLE IF NOT EXISTS Fav_T (Id INTEGER PRIMARY KEY, Fav INTEGER)");
_internaldb.Close();
// The flag is set only after the table has been created and the database closed.
_prefs.SetBoolean("CreateFavDb_Lunch",anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._tasks._package_name /*String*/ (processBA,"com.zaldefen.cafeapps");
_analytics.Initialize();
anywheresoftware.b4a.keywords.Common.LogImpl("6393266","_______________________________",anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("6393267","FirebaseAnalytics Initialized",anywheresoftware.b4a.keywords.Common.Colors.Green);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("6393269","FirebaseAnalytics Error "+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves automatic foreground mode on every start; the starting intent is not read.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Returns true for every error, whatever the exception or stack trace.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
}
