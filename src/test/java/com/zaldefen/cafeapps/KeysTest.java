/*
 * Tests key handling, the first-start language choice and the starter's broadcast receiver, each
 * in a fresh test process. Key presses go straight to onKeyDown, and the looper then runs briefly.
 * The language cases change the JVM's default locale and time zone, which tearDown restores so
 * later tests see the originals.
 */
package com.zaldefen.cafeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.Toolbar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    private static final String EXIT_TOAST = "Press the return key again to exit";
    /**
     * These are captured when the test instance is made, before any case changes them.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        App.newProcess();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    private static void press(android.app.Activity screen, int keyCode) {
        screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // The 10 ms idle lets work posted by the key handler, such as a toast, run before the
        // assertions.
        App.idle(10);
    }

    @Test
    public void backOnceShowsTheToastAndStays() {
        hadis screen = App.start();
        press(screen, KeyEvent.KEYCODE_BACK);
        assertEquals(EXIT_TOAST, ShadowToast.getTextOfLatestToast().toString());
        // Waiting 3 s after a single press shows that one press alone never closes the screen.
        App.idle(3000);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backTwiceOneSecondApartExits() {
        hadis screen = App.start();
        press(screen, KeyEvent.KEYCODE_BACK);
        // Presses 1 s apart count as a double press, so the second finishes the screen without a
        // second toast. Presses 2.5 s apart, in the next test, show the toast again and the screen
        // stays. The exit window therefore lies between those two gaps.
        App.idle(1000);
        press(screen, KeyEvent.KEYCODE_BACK);
        assertTrue(screen.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backTwiceTwoAndAHalfSecondsApartShowsTheToastTwice() {
        hadis screen = App.start();
        press(screen, KeyEvent.KEYCODE_BACK);
        App.idle(2500);
        press(screen, KeyEvent.KEYCODE_BACK);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void volumeKeysStepTheMusicStream() {
        hadis screen = App.start();
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // From volume 5, one press up gives 6 and two presses down give 4. Each press moves the
        // music stream by exactly one step, and the screen stays open.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        press(screen, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        press(screen, KeyEvent.KEYCODE_VOLUME_DOWN);
        press(screen, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backClosesTheFavourites() {
        hadis screen = App.start();
        ((Toolbar) screen.toolbar.getObject()).getMenu().performIdentifierAction(6, 0);
        App.idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        fav_act favourites = App.open(fav_act.class, next);
        press(favourites, KeyEvent.KEYCODE_BACK);
        assertTrue(favourites.isFinishing());
        assertFalse(screen.isFinishing());
    }

    /** A fresh install and start on a device of that locale and time zone: the stored Language. */
    private static String languageAt(String lang, String zone) throws Exception {
        // newProcess does not touch preferences, so callers clear them between cases unless the
        // stored choice is meant to carry over.
        App.newProcess();
        Locale.setDefault(new Locale(lang));
        RuntimeEnvironment.setQualifiers(lang);
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        App.start();
        // A new PreferenceManager reads the same default store that the app wrote during start.
        return new preferenceactivity.PreferenceManager().GetString("Language");
    }

    private static void clearPreferences() {
        App.prefs().edit().clear().commit();
    }

    @Test
    public void languageFollowsTheDeviceUnlessChosen() throws Exception {
        assertEquals("fa", languageAt("fa", "Europe/London"));
        assertEquals("\u0627\u062d\u0627\u062f\u06cc\u062b \u0627\u0647\u0644 \u0628\u06cc\u062a",
                hadis.mostCurrent.getActionBar().getTitle().toString());
        clearPreferences();
        assertEquals("ar", languageAt("ar", "Europe/London"));
        clearPreferences();
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        // With a package of this name installed, an en device still ends in fa. The package is
        // removed again so later cases do not see it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bazaar);
        assertEquals("fa", languageAt("en", "Europe/London"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.farsitel.bazaar");
        clearPreferences();
        assertEquals("en", languageAt("en", "Europe/London"));
        clearPreferences();
        // The Asia/Tehran time zone alone also moves an en device to fa.
        assertEquals("fa", languageAt("en", "Asia/Tehran"));
        // Once ch_lan is true, the stored Language wins: a fa device in Asia/Tehran stays en.
        new preferenceactivity.PreferenceManager().SetBoolean("ch_lan", true);
        new preferenceactivity.PreferenceManager().SetString("Language", "en");
        assertEquals("en", languageAt("fa", "Asia/Tehran"));
    }

    @Test
    public void receiverStartsTheStarterWithTheBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent("com.zaldefen.cafeapps.TEST").setClass(app, starter.starter_BR.class).putExtra("n", 7);
        app.sendBroadcast(broadcast);
        App.idle(10);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(starter.class.getName(), started.getComponent().getClassName());
        // The receiver forwards the whole broadcast, with its action and extras, inside the
        // b4a_internal_intent extra of the service start.
        Intent passed = started.getParcelableExtra("b4a_internal_intent");
        assertEquals(broadcast.getAction(), passed.getAction());
        assertEquals(7, passed.getIntExtra("n", 0));
        ServiceController<starter> service = Robolectric.buildService(starter.class, started).create();
        final Object[] seen = new Object[1];
        // WaitFor is registered on the starter.processBA that create() has just built, before
        // startCommand raises service_start, so the event reaches this callback.
        Common.WaitFor("service_start", starter.processBA, new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] result) {
                seen[0] = result[0];
            }
        }, null);
        service.startCommand(0, 0);
        Intent wrapped = ((IntentWrapper) seen[0]).getObject();
        assertEquals(broadcast.getAction(), wrapped.getAction());
        assertEquals(7, wrapped.getIntExtra("n", 0));
        // After handling the start, the service is no longer in the foreground.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
