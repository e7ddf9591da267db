/*
 * Tests the starter's remote-config download and the update dialog shown on hadis. download() lets
 * the start's own job finish first, then re-initializes the shared Get_D job and points it at a
 * URL, usually a local HttpServer. awaitJobDone counts the "Job.Success [success: " lines in the
 * B4A log, so its count covers every job since the log was last cleared. openWith stores update
 * values, starts the app, drains the started activities and returns the latest dialog. doUpdate
 * clicks the dialog's neutral button and returns the intent that this click started.
 */
package com.zaldefen.cafeapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Each key is filled by record() and checked one by one after a successful download.
     */
    private static final String[] KEYS = {"Version_PlayStore", "Update_Direct_link_PlayStore", "FroceUpdate_PlayStore",
            "Disable_Update_PlayStore", "OtherApps_Playstore", "Privacy_Link", "Update_text_EN", "Update_text_FA", "Update_text_AR"};
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        App.newProcess();
    }

    @After
    public void tearDown() {
        // Only downloadStoresTheLastRecord creates a server, so the field is null after the other
        // tests.
        if (server != null)
            server.stop(0);
    }

    private static String record(String suffix) {
        StringBuilder b = new StringBuilder("{");
        // A comma goes before every pair except the first, when b still holds only "{". For
        // example, record("2") gives {"Version_PlayStore":"Version_PlayStore2",...} with one pair
        // per key.
        for (String k : KEYS)
            b.append(b.length() > 1 ? "," : "").append('"').append(k).append("\":\"").append(k).append(suffix).append('"');
        return b.append('}').toString();
    }

    /** Starts the app, lets its own download end, then downloads from url and waits for jobdone. */
    private static httpjob download(String url) throws Exception {
        App.start();
        // Waiting here means the start's own job has finished before Get_D is reused, so the next
        // count of 2 can only come from the download below.
        awaitJobDone(1);
        // The job is re-initialized with the starter's process BA and the "Get_D" name before the
        // second download.
        starter._get_d._initialize(starter.processBA, "Get_D", starter.getObject());
        starter._get_d._download(url);
        awaitJobDone(2);
        return starter._get_d;
    }

    /** Idles the main looper until starter._jobdone has run n times. */
    private static void awaitJobDone(int n) {
        // Gives up after ten seconds, letting the main looper run 10 ms per pass.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            App.idle(10);
            int done = 0;
            // The count is never reset between calls, so n is a running total: 1 after the start's
            // own job, 2 after the test's own download.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
                if (item.msg.startsWith("Job.Success [success: "))
                    done++;
            if (done >= n)
                return;
        }
        throw new AssertionError("no jobdone");
    }

    @Test
    public void downloadStoresTheLastRecord() throws Exception {
        // Port 0 lets the system pick a free port; it is read back through getAddress().getPort()
        // to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", ex -> {
            // Two records, suffixed 1 and 2. The assertions expect every key to end in "2", so the
            // last record in RECORDS wins.
            byte[] body = ("{\"RECORDS\":[" + record("1") + "," + record("2") + "]}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        httpjob job = download("http://127.0.0.1:" + server.getAddress().getPort() + "/config.json");
        assertTrue(job.Success);
        // Both the job and the starter's own flag must report success.
        assertTrue(starter._fetch_success);
        for (String k : KEYS)
            assertEquals(k + "2", App.prefs().getString(k, null));
    }

    @Test
    public void failedDownloadsKeepTheSeededValues() throws Exception {
        App.start();
        awaitJobDone(1);
        assertFalse(starter._get_d.Success);
        assertFalse(starter._fetch_success);
        // Binding port 0 and closing the socket at once yields a port where nothing listens, so
        // the download below fails to connect.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        starter._get_d._download("http://127.0.0.1:" + port + "/config.json");
        awaitJobDone(2);
        assertFalse(starter._get_d.Success);
        assertFalse(starter._fetch_success);
        // These are the values stored at start, left unchanged by both failed downloads.
        assertEquals("1", App.prefs().getString("Version_PlayStore", null));
        assertEquals("---", App.prefs().getString("Update_Direct_link_PlayStore", null));
        assertEquals("Published a new version", App.prefs().getString("Update_text_EN", null));
    }

    /** Opens hadis as a returning user with these update values stored; gives the dialog shown after 2 s. */
    private static AlertDialog openWith(String version, String link, String forced) {
        // Written before App.start so that hadis opens with these values already stored. Only the
        // English update text is set, because Language is "en".
        App.prefs().edit().putBoolean("RemoteConfig1", true).putBoolean("Privacy_Acceptedd", true).putBoolean("ch_lan", true)
                .putString("Language", "en").putString("Version_PlayStore", version).putString("Update_Direct_link_PlayStore", link)
                .putString("FroceUpdate_PlayStore", forced).putString("Disable_Update_PlayStore", "False")
                .putString("Update_text_EN", "New version " + version).commit();
        App.start();
        // The dialog appears after about 2 s, so the looper is run for 2000 ms.
        App.idle(2000);
        // Empties the queue of started activities, so that doUpdate's getNextStartedActivity
        // returns only what the button click started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
            ;
        // Null when no dialog has been shown; updateDialogRules relies on this.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent doUpdate(AlertDialog dialog) {
        // The neutral button is the update action.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        App.idle(10);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void updateDialogOpensTheLinkAndBackDismisses() {
        // A non-forced update with a direct link: the negative button must stay visible and the
        // link must open as-is.
        AlertDialog dialog = openWith("99", "http://127.0.0.1:1/apk", "False");
        assertTrue(dialog.isShowing());
        assertEquals("New version 99", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        Intent intent = doUpdate(dialog);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:1/apk", intent.getDataString());
        // Clicking update leaves the dialog open; only the negative button closes it.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle(10);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogRules() throws Exception {
        // Forcing the update hides the negative button. With "---" as the link, the update opens
        // the store page for the app's own package.
        AlertDialog dialog = openWith("99", "---", "True");
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        assertEquals("market://details?id=com.zaldefen.cafeapps", doUpdate(dialog).getDataString());

        App.newProcess();
        // Clearing the dialog record ensures that a null below means no new dialog, not the one
        // left over from the forced case.
        ShadowDialog.reset();
        // A stored version of "1" gives no dialog, and Update must have been written as false,
        // since getBoolean's default here is true.
        assertNull(openWith("1", "---", "False"));
        assertFalse(App.prefs().getBoolean("Update", true));

        App.newProcess();
        // Clearing the log limits the search below to messages from this start.
        ShadowLog.clear();
        // A non-numeric version "x" gives no dialog, but the app must log a message that contains
        // it in quotes.
        assertNull(openWith("x", "---", "False"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            logged |= item.msg.contains("\"x\"");
        assertTrue(logged);
    }
}
