/*
 * Robolectric tests of the first launch: App.start() returns the hadis screen once start-up has
 * stored its preferences and created Fav.db. The list on that screen shows a subset of seeded
 * rows, with columns chosen by the stored language. Every test begins from App.newProcess(), and
 * rowsIn calls it again before each language. The B4A error log is checked because a failing sub
 * is only logged, not thrown, by BA.raiseEvent2.
 */
package com.zaldefen.cafeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.preferenceactivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        App.newProcess();
    }

    @Test
    public void startRunsServiceCreateThenOpensHadis() {
        hadis screen = App.start();
        preferenceactivity.PreferenceManager prefs = new preferenceactivity.PreferenceManager();
        // These three values are what a fresh start leaves in the preferences; UpdateTest expects
        // the same "1" to survive a failed download.
        assertTrue(prefs.GetBoolean("RemoteConfig1"));
        assertEquals("1", prefs.GetString("Version_PlayStore"));
        assertEquals("en", prefs.GetString("Language"));
        SQLiteDatabase fav = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getFilesDir() + "/Fav.db", null,
                SQLiteDatabase.OPEN_READONLY);
        // The result is never read: the query only proves that table Fav_T with columns Id and Fav
        // exists. rawQuery throws if it does not, and the read-only open throws if the file is
        // missing.
        fav.rawQuery("SELECT Id, Fav FROM Fav_T", null).close();
        fav.close();
        assertEquals("hadiths(Ahl al-Bayt)", screen.getActionBar().getTitle().toString());
        // Passes only when the process BA recorded no exception.
        assertEquals(0, hadis.processBA.getLastException() == null ? 0 : 1);
        // A sub that throws during start is caught and logged as "Error occurred on event ..."
        // under tag B4A, so these log lines are the only trace of such a failure.
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            assertFalse(item.msg, item.type == android.util.Log.ERROR && "B4A".equals(item.tag) && item.msg.startsWith("Error"));
    }

    /**
     * Builds one string per adapter row from its first three TextViews joined by "|", for example
     * "Author_en1|Text_ar1|Text_en1". An empty third view leaves a trailing "|", as in the Arabic
     * case.
     */
    static List<String> rowTexts(hadis screen) {
        ListView list = (ListView) screen._layoutview_show.getObject();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ViewGroup row = App.row(list, i);
            texts.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText() + "|"
                    + ((TextView) row.getChildAt(2)).getText());
        }
        return texts;
    }

    private List<String> rowsIn(String language) throws Exception {
        App.newProcess();
        // Seeds five rows with first values 1, 1, 2, 1, 2. The expected lists hold rows 1, 2 and
        // 4, exactly the rows whose first value is 1.
        App.rows(new int[] {1, 0}, new int[] {1, 0}, new int[] {2, 0}, new int[] {1, 0}, new int[] {2, 0});
        // Written before App.start so that the list is built in this language from the outset.
        App.prefs().edit().putBoolean("ch_lan", true).putString("Language", language).commit();
        return rowTexts(App.start());
    }

    @Test
    public void listShowsTheRowsOfPersonOneInTheLanguage() throws Exception {
        // English takes Author_en and Text_en around the Arabic text; "fa" takes the plain Author
        // and Text columns; "ar" shows only Author_ar and Text_ar and leaves the third view empty.
        assertEquals(List.of("Author_en1|Text_ar1|Text_en1", "Author_en2|Text_ar2|Text_en2", "Author_en4|Text_ar4|Text_en4"),
                rowsIn("en"));
        assertEquals(List.of("Author1|Text_ar1|Text1", "Author2|Text_ar2|Text2", "Author4|Text_ar4|Text4"), rowsIn("fa"));
        assertEquals(List.of("Author_ar1|Text_ar1|", "Author_ar2|Text_ar2|", "Author_ar4|Text_ar4|"), rowsIn("ar"));
    }
}
