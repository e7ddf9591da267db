/*
 * Stand-in for the runtime's Common keywords: logging, sizes, toasts, starting activities, waiting
 * and sleeping resumable subs, and leaving the app.
 */
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /**
     * Fixed at 1 in this stub; the runtime sets Density from the device's display density.
     */
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final B4AApplication Application = new B4AApplication();
    public static final File File = new File();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int codePoint) {
        return (char) codePoint;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * BALayout.getDeviceScale());
    }

    private static int activitySize(BA ba, boolean width) {
        if (ba.vg != null && ba.vg.getWidth() > 0)
            return width ? ba.vg.getWidth() : ba.vg.getHeight();
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (activitySize(ba, true) * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (activitySize(ba, false) * percent / 100);
    }

    /** Loads an image from the assets or from a folder; throws when the file is missing. */
    public static B4XViewWrapper.B4XBitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
                ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
        try {
            B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
            b.setObject(BitmapFactory.decodeStream(in));
            return b;
        } finally {
            in.close();
        }
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder;
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored and the value is only passed to String.valueOf. The runtime
        // applies the smart-string format, such as a number format like "1.2", to the value.
        return String.valueOf(value);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts an Intent, or the activity of a module class, from the module's current context. */
    public static void StartActivity(BA ba, Object activity) {
        Context context = ba.getCurrentContext();
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Finishes every activity of the app, stops its services and ends the process. */
    public static void ExitApplication() {
        for (BA ba : BA.all()) {
            if (ba.activity != null)
                ba.activity.finish();
            if (ba.service != null)
                ba.service.stopSelf();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Msgbox.progressDialog = ProgressDialog.show(ba.context, "", text, true);
    }

    public static void ProgressDialogHide() {
        Msgbox.dismiss(true);
    }

    /** Resumes the sub the next time the event is raised on the module, with its parameters. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        // senderFilter is ignored, so any raise of the event resumes the sub. The runtime resumes
        // it only for a matching sender when a filter is given.
        ba.waitFor(event, rsub);
    }

    /** Resumes the sub after the given time on the main thread. */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    rsub.resume(ba, new Object[0]);
                } catch (Exception e) {
                    Log.e("B4A", "Error resuming sub", e);
                }
            }
        }, milliseconds);
    }
}
