/*
 * Tests the hadis toolbar menu and its dialogs. Each case writes the language and privacy
 * acceptance into preferences, starts the app and waits out startup. It then clicks menu items by
 * id and follows the dialogs and started intents, checking texts in English, Persian and Arabic.
 * The ids are 1 rating, 2 contact, 3 share app, 4 privacy policy, 5 language and 6 favourites.
 */
package com.zaldefen.cafeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.objects.preferenceactivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String PKG = "com.zaldefen.cafeapps";

    @Before
    public void setUp() throws Exception {
        App.newProcess();
    }

    /** Starts hadis in that language, with the privacy policy accepted or not. */
    private static hadis start(String language, boolean accepted) {
        App.prefs().edit().putBoolean("ch_lan", true)
                .putString("Language", language).putBoolean("Privacy_Acceptedd", accepted).commit();
        hadis screen = App.start();
        // The 3 s idle lets delayed startup work run, such as the policy dialog on a first start.
        // The next started activity is then dropped, so the case sees only intents from its own
        // clicks.
        App.idle(3000);
        nextStarted();
        return screen;
    }

    private static Toolbar toolbar(hadis screen) {
        return (Toolbar) screen.toolbar.getObject();
    }

    /** Clicks the toolbar menu item with that id and returns the dialog it shows, if any. */
    private static AlertDialog click(hadis screen, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        // performIdentifierAction returns false when no item has that id, so a wrong id fails
        // here.
        assertTrue(toolbar(screen).getMenu().performIdentifierAction(id, 0));
        App.idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        // Comparing the latest dialog before and after tells a new dialog from none. Null means
        // the click only started an activity or changed state.
        return d == before ? null : (AlertDialog) d;
    }

    private static AlertDialog press(AlertDialog dialog, int button) {
        Dialog before = ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        App.idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        return d == before ? null : (AlertDialog) d;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String title(AlertDialog d) {
        return shadowOf(d).getTitle().toString();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void ratingOpensTheStoreOrSendsCriticism() {
        hadis screen = start("en", true);
        AlertDialog survey = click(screen, 1);
        assertEquals("Survey \ud83d\udca1", title(survey));
        assertEquals("Are you satisfied with this app?", message(survey));
        // The positive answer opens no further dialog. It starts a view intent for the app's own
        // store page, pinned to the store's package.
        assertNull(press(survey, DialogInterface.BUTTON_POSITIVE));
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + PKG, market.getDataString());
        assertEquals("com.android.vending", market.getPackage());

        // The neutral answer leads to a second dialog whose Submit a comment button sends a mail
        // with the subject Criticism.
        AlertDialog rate = press(click(screen, 1), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(message(rate).startsWith("So bad"));
        assertEquals("Submit a comment", rate.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(rate, DialogInterface.BUTTON_POSITIVE);
        Intent mail = nextStarted();
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Criticism", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactUsSendsAnEmailWithTheDeviceDetails() {
        hadis screen = start("en", true);
        assertEquals("Contact us", toolbar(screen).getMenu().findItem(2).getTitle().toString());
        // Contact us shows no dialog and goes straight to a send intent whose body carries the
        // version name and the device model.
        assertNull(click(screen, 2));
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("VersionName : 1.0"));
        assertTrue(body, body.contains(Build.MODEL));
    }

    @Test
    public void shareTheAppOffersTheStoreLink() {
        hadis screen = start("en", true);
        // Sharing the app wraps a send intent carrying the store link in a chooser.
        click(screen, 3);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyShowsLinksAndLaterCloses() {
        hadis screen = start("en", true);
        // The link is stored after start but before the dialog opens, and the policy span still
        // opens this value.
        new preferenceactivity.PreferenceManager().SetString("Privacy_Link", "https://privacy.example/policy");
        AlertDialog policy = click(screen, 4);
        assertEquals("Privacy Policy", title(policy));
        // With the policy already accepted, the neutral Accept button is hidden. The dialog cannot
        // be cancelled, so only the positive button closes it.
        assertEquals(View.GONE, policy.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        TextView text = policy.findViewById(android.R.id.message);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        Spanned content = (Spanned) text.getText();
        List<String> links = new ArrayList<String>();
        ClickableSpan privacy = null;
        for (ClickableSpan span : content.getSpans(0, content.length(), ClickableSpan.class)) {
            links.add(content.subSequence(content.getSpanStart(span), content.getSpanEnd(span)).toString());
            if (links.get(links.size() - 1).equals("Privacy Policy"))
                privacy = span;
        }
        // There are three clickable spans in this order, and the one labelled Privacy Policy is
        // kept for the click below.
        assertEquals(List.of("GooglePlayServices", "FireBaseAnalytics", "Privacy Policy"), links);
        privacy.onClick(text);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy.example/policy", view.getDataString());
        assertFalse(shadowOf(policy).isCancelable());
        press(policy, DialogInterface.BUTTON_POSITIVE);
        assertFalse(policy.isShowing());
    }

    @Test
    public void firstStartShowsThePolicyAndAcceptStoresIt() {
        // With Privacy_Acceptedd false, the policy shows by itself after startup. Accept closes it
        // and stores true.
        start("en", false);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertEquals("Accept", policy.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        press(policy, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(policy.isShowing());
        assertTrue(new preferenceactivity.PreferenceManager().GetBoolean("Privacy_Acceptedd"));
    }

    @Test
    public void choosingArabicRecreatesTheScreenInArabic() throws Exception {
        // Two rows are seeded: Id 1 for person 1 and Id 2 for person 2.
        App.rows(new int[] {1, 0}, new int[] {2, 0});
        hadis screen = start("en", true);
        AlertDialog choice = click(screen, 5);
        ListView list = choice.getListView();
        // English is the checked item 0, and Arabic is item 2.
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals("العربية", list.getAdapter().getItem(2).toString());
        shadowOf(list).performItemClick(2);
        assertEquals("ar", new preferenceactivity.PreferenceManager().GetString("Language"));
        Dialog progress = ShadowDialog.getLatestDialog();
        // Choosing another language stores it at once and shows a progress dialog. Within 1 s the
        // dialog is gone and a new hadis instance is mostCurrent.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        App.idle(1000);
        assertFalse(progress.isShowing());
        hadis recreated = hadis.mostCurrent;
        assertNotSame(screen, recreated);
        assertEquals("أحاديث أهل البيت", recreated.getActionBar().getTitle().toString());
        assertEquals("قيم التطبيق", toolbar(recreated).getMenu().findItem(1).getTitle().toString());
        // The recreated list holds only Id 1, person 1's row, shown from its Arabic columns.
        assertEquals(List.of("Author_ar1|Text_ar1|"), StartTest.rowTexts(recreated));
    }

    @Test
    public void choosingTheCurrentLanguageChangesNothing() {
        hadis screen = start("en", true);
        AlertDialog choice = click(screen, 5);
        // Picking the stored language closes the dialog but keeps the same instance and the same
        // preference.
        shadowOf(choice.getListView()).performItemClick(0);
        App.idle(1000);
        assertEquals("en", new preferenceactivity.PreferenceManager().GetString("Language"));
        assertSame(screen, hadis.mostCurrent);
        assertFalse(choice.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void favouritesItemOpensTheFavouritesScreen() {
        hadis screen = start("en", true);
        click(screen, 6);
        // Item 6 starts fav_act instead of showing a dialog.
        assertEquals(fav_act.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void persianMenuAndDialogs() {
        hadis screen = start("fa", true);
        Menu menu = toolbar(screen).getMenu();
        assertEquals("امتیاز دهی", menu.findItem(1).getTitle().toString());
        assertEquals("ارتباط با ما", menu.findItem(2).getTitle().toString());
        AlertDialog survey = click(screen, 1);
        assertEquals("\ud83d\udca1 نظرسنجی ", title(survey));
        assertEquals("از برنامه رضایت داری؟", message(survey));
        // The survey is dismissed before the next click, so only the policy dialog is left
        // showing.
        survey.dismiss();
        AlertDialog policy = click(screen, 4);
        assertEquals("سیاست حفظ حریم خصوصی", title(policy));
    }
}
