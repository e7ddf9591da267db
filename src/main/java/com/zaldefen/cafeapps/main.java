/*
 * Builds the shared processBA once and runs every module's process globals once per process. It
 * then copies the bundled Hadis.db from the assets to internal storage, starts hadis and finishes,
 * so no launcher screen stays behind. The copy always comes before hadis is started. An existing
 * file, with whatever changes it holds, is never overwritten.
 */
package com.zaldefen.cafeapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The launcher. Runs the process globals of every module, puts Hadis.db into the internal folder
 * when it is not there yet, opens the hadis screen and finishes.
 */
public class main extends Activity {
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	public static preferenceactivity.PreferenceManager _lng = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA outlives re-creation of this activity within one process. Only a new process,
		// or App.newProcess in the tests, which nulls it, causes a rebuild.
		if (processBA == null)
			processBA = new BA(this.getApplicationContext(), null, null, "com.zaldefen.cafeapps", "com.zaldefen.cafeapps.main");
		initializeProcessGlobals();
		_copy_database();
		startActivity(new Intent(this, hadis.class));
		finish();
	}

	/**
	 * Runs once per process, main's own globals first, because tasks reads _lng.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// The flag is set before the calls, so a module that throws is not retried on a later
		// onCreate. Its exception is rethrown unchecked.
		processGlobalsRun = true;
		try {
			main._process_globals();
			starter._process_globals();
			tasks._process_globals();
			language._process_globals();
			hadis._process_globals();
			fav_act._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Stands for a hidden string: gives back its bytes as they are.
	 */
	public static String decodeString(byte[] bytes, int key) {
		return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}

public static String  _process_globals() throws Exception{
_lng = new preferenceactivity.PreferenceManager();
return "";
}
public static String  _copy_database() {
java.io.File _target = new java.io.File(File.getDirInternal(),"Hadis.db");
if (_target.exists()) { 
return "";
 };
try (java.io.InputStream _in = BA.applicationContext.getAssets().open("Hadis.db")) {
// Copying without REPLACE_EXISTING relies on the exists check above. A failure is recorded on
// processBA and logged, and startup carries on to hadis.
java.nio.file.Files.copy(_in,_target.toPath());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",Common.LastException(processBA).getMessage(),0);
 };
return "";
}
}
