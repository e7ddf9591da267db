/*
 * Tests the hadis list and the favourites screen against five seeded rows, in English unless a
 * case switches to Persian. Rows are read through fresh adapter views, and clipboard and toast
 * text through Android services and shadows. Favourite state is read straight from both SQLite
 * files, so each case checks the screen, the system effects and the stored data together.
 */
package com.zaldefen.cafeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        App.newProcess();
        // 3 rows of person 1 (Ids 1, 2, 4), 2 of person 2 (Ids 3, 5); Id 4 is a favourite
        App.rows(new int[] {1, 0}, new int[] {1, 0}, new int[] {2, 0}, new int[] {1, 1}, new int[] {2, 0});
        language("en");
    }

    private void language(String language) {
        // ch_lan true makes the stored Language count instead of the device locale, as the
        // language test in KeysTest shows.
        App.prefs().edit().putBoolean("ch_lan", true)
                .putString("Language", language).commit();
    }

    private static ViewGroup row(ListView list, int i) {
        return App.row(list, i);
    }

    private static List<String> authors(ListView list) {
        List<String> authors = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            authors.add(((TextView) row(list, i).getChildAt(0)).getText().toString());
        return authors;
    }

    private static String label(ViewGroup row, int child) {
        return ((TextView) row.getChildAt(child)).getText().toString();
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()
                .toString();
    }

    private int fav(String db, String table, int id) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(app.getFilesDir() + "/" + db, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = d.rawQuery("SELECT Fav FROM " + table + " WHERE Id = ?", new String[] {String.valueOf(id)});
        // Returns -1 when no row has that Id, which tells a missing row apart from Fav 0.
        int fav = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        d.close();
        return fav;
    }

    private static ListView list(hadis screen) {
        return (ListView) screen._layoutview_show.getObject();
    }

    @Test
    public void tapOnPanelTwoShowsBarTwoAndItsRows() {
        hadis screen = App.start();
        ViewGroup strip = (ViewGroup) screen._scrollview_sokhanan.getPanel().getObject();
        // panels and bars alternate: panel i is child 2i, its bar 2i + 1
        strip.getChildAt(2).performClick();
        // Child 2 is panel 1, person 2's panel. Of the 14 bars only bar 1 shows, and the list
        // switches to that person's rows, Ids 3 and 5.
        for (int i = 0; i < 14; i++)
            assertEquals("bar " + i, i == 1, screen._kh_shakhsia[i].getObject().getVisibility() == View.VISIBLE);
        assertEquals(List.of("Author_en3", "Author_en5"), authors(list(screen)));
    }

    @Test
    public void copyPutsTheRowTextPerLanguageOnTheClipboard() throws Exception {
        // The start list holds person 1's rows, Ids 1, 2 and 4, so index 1 is Id 2.
        ViewGroup row = row(list(App.start()), 1);
        row.getChildAt(4).performClick();
        // The copied text joins author, Arabic text, translation and the row's source label, each
        // separated by a newline, two tabs and a newline. In English the _en columns are used.
        assertEquals("Author_en2\n\t\t\nText_ar2\n\t\t\nText_en2\n\t\t\n" + label(row, 5), clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertEquals(10, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(row.getChildAt(4).getAnimation() instanceof ScaleAnimation);

        // A new process with Language fa uses the plain Author and Text columns, and the toast
        // switches to its Persian text.
        App.newProcess();
        language("fa");
        row = row(list(App.start()), 0);
        row.getChildAt(4).performClick();
        assertEquals("Author1\n\t\t\nText_ar1\n\t\t\nText1\n\t\t\n" + label(row, 5), clipboard());
        assertEquals("\u06a9\u067e\u06cc \u0634\u062f", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserWithTheRowText() {
        // Index 2 of person 1's rows is Id 4, which was seeded as a favourite.
        ViewGroup row = row(list(App.start()), 2);
        row.getChildAt(3).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with: ", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text has the same layout as the copied text.
        assertEquals("Author_en4\n\t\t\nText_ar4\n\t\t\nText_en4\n\t\t\n" + label(row, 5),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartTogglesFavInBothDatabases() {
        ListView list = list(App.start());
        TextView heart = (TextView) row(list, 0).getChildAt(6);
        String off = heart.getText().toString();
        // Id 1 starts with Fav 0, so the first click adds it and writes Fav 1 into both Hadis.db
        // and Fav.db. The second click returns both values to 0 and the label to its first text.
        heart.performClick();
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertFalse(off.equals(heart.getText().toString()));
        // the row bound again, as after scrolling it away and back, shows the new value
        assertEquals(heart.getText().toString(), label(row(list, 0), 6));
        assertEquals(1, fav("Hadis.db", "sokhanaantexts", 1));
        assertEquals(1, fav("Fav.db", "Fav_T", 1));
        heart.performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(off, heart.getText().toString());
        assertEquals(0, fav("Hadis.db", "sokhanaantexts", 1));
        assertEquals(0, fav("Fav.db", "Fav_T", 1));
    }

    @Test
    public void favouritesScreenListsUnfavouritesAndCloses() {
        hadis screen = App.start();
        ((TextView) row(list(screen), 0).getChildAt(6)).performClick();
        // With Id 1 favourited before opening, the favourites screen lists Id 1 and then Id 4.
        fav_act favs = App.open(fav_act.class, new Intent(app, fav_act.class));
        assertEquals("Favorites list", favs.getActionBar().getTitle().toString());
        assertTrue((favs.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = (ListView) favs._layoutview_show.getObject();
        assertEquals(List.of("Author_en1", "Author_en4"), authors(list));

        ViewGroup row = row(list, 1);
        row.getChildAt(4).performClick();
        assertEquals("Author_en4\n\t\t\nText_ar4\n\t\t\nText_en4\n\t\t\n" + label(row, 5), clipboard());
        // Unfavouriting here drops the row from the open list at once and sets Fav 0 in both
        // files.
        row.getChildAt(6).performClick();
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Author_en1"), authors(list));
        assertEquals(0, fav("Hadis.db", "sokhanaantexts", 4));
        assertEquals(0, fav("Fav.db", "Fav_T", 4));

        Toolbar toolbar = (Toolbar) favs._toolbar.getObject();
        // The up arrow is located by type, as an ImageButton child of the toolbar, and clicking it
        // finishes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertTrue(favs.isFinishing());

        // A second favourites screen checks that back also finishes it.
        favs = App.open(fav_act.class, new Intent(app, fav_act.class));
        favs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle(10);
        assertTrue(favs.isFinishing());
    }
}
