/*
 * Test helpers that put the app through the Android process lifecycle. newProcess wipes the
 * modules' static state, rows seeds the internal Hadis.db, start and open drive main, hadis and
 * the starter service in order, and idle moves the main looper's clock. Tests call newProcess
 * first, then rows, then start, and idle after each action so that posted and delayed work has
 * run.
 */
package com.zaldefen.cafeapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays Android's part for the tests: a new process, then main, starter and the screens as they start. */
final class App {
    private App() {
    }

    /** Robolectric keeps static fields between tests: clears the modules' process state. */
    static void newProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, starter.class, hadis.class, fav_act.class, BA.class,
                ServiceHelper.StarterHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Instance fields and synthetic fields are skipped, so only the declared statics
                // of the listed classes change.
                if (!Modifier.isStatic(m) || f.isSynthetic())
                    continue;
                f.setAccessible(true);
                // Final statics stay in place and are only emptied when they are collections.
                // Other object fields become null, booleans become false except one named isFirst,
                // which becomes true, and floats and bytes become 0. Other primitives, such as
                // int, keep their values.
                if (Modifier.isFinal(m)) {
                    if (f.get(null) instanceof Collection)
                        ((Collection<?>) f.get(null)).clear();
                } else if (!f.getType().isPrimitive())
                    f.set(null, null);
                else if (f.getType() == boolean.class)
                    f.setBoolean(null, f.getName().equals("isFirst"));
                else if (f.getType() == float.class)
                    f.setFloat(null, 0);
                else if (f.getType() == byte.class)
                    f.setByte(null, (byte) 0);
            }
        }
    }

    /** The app's default preferences, the store that its PreferenceManager reads. */
    static SharedPreferences prefs() {
        // The name is the package name plus _preferences, and mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    /** The panel of row i: 0 author, 1 Arabic text, 2 translation, 3 share, 4 copy, 5 source, 6 favourite. */
    static ViewGroup row(ListView list, int i) {
        // Passing null as convertView makes the adapter build a new view, so the row reflects
        // current data even if it was never on screen.
        return (ViewGroup) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(0);
    }

    static void idle(long millis) {
        // Runs everything on the main looper that falls due within millis, such as toast timeouts
        // and delayed handlers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app as Android does: main, then hadis, whose start brings up starter. */
    static hadis start() {
        Robolectric.buildActivity(main.class).setup();
        // main finishes in onCreate after starting hadis, so hadis is built from the start intent
        // main recorded.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(hadis.class, next);
    }

    /** Builds a screen from its intent, following the starter service when the screen starts it. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Taking the next started service also removes it from the queue. Any service intent found
        // is run as starter, and the 100 ms idle lets its posted work finish.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null)
            Robolectric.buildService(starter.class, service).create().startCommand(0, 0);
        idle(100);
        return activity;
    }

    /** Puts rows into the internal Hadis.db: refAid, fav, then the texts get a suffix "<n>". */
    static void rows(int[]... refAidFav) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "Hadis.db");
        // REPLACE_EXISTING resets the file from the asset on every call, so rows from earlier
        // calls are gone. Because main._copy_database keeps an existing file, the seeded rows
        // survive App.start.
        java.nio.file.Files.copy(RuntimeEnvironment.getApplication().getAssets().open("Hadis.db"), file.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        int id = 1;
        for (int[] r : refAidFav) {
            ContentValues v = new ContentValues();
            v.put("Id", id);
            v.put("RefAID", r[0]);
            v.put("Fav", r[1]);
            // For example, the second array gets Id 2 and texts such as Author_en2 and Text_ar2.
            for (String col : new String[] {"Author", "Author_ar", "Author_en", "Text", "Text_ar", "Text_en", "Source"})
                v.put(col, col + id);
            db.insert("sokhanaantexts", null, v);
            id++;
        }
        db.close();
    }
}
