/*
 * Stand-in for the runtime's BA (the module context): holds each module's subs, raises events on
 * them by name, resumes waiting resumable subs, and keeps the application context and handler.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The sender of the event being raised, read by Common.Sender. */
    public static Object senderHolder;

    public final Context context;
    public final BALayout vg;
    /** Null on a process BA; the module's process BA on an activity BA. */
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public Activity activity;
    public Service service;
    public HashMap<String, Method> htSubs;
    private Exception lastException;
    private final HashMap<String, ResumableSub> waitingFor = new HashMap<String, ResumableSub>();
    private static final ArrayList<WeakReference<BA>> instances = new ArrayList<WeakReference<BA>>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            packageName = notUsed;
        }
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (context instanceof Activity)
            activity = (Activity) context;
        instances.add(new WeakReference<BA>(this));
    }

    /** Every BA of the process that is still alive. */
    public static ArrayList<BA> all() {
        ArrayList<BA> list = new ArrayList<BA>();
        for (WeakReference<BA> w : instances) {
            if (w.get() != null)
                list.add(w.get());
        }
        return list;
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    private BA process() {
        return processBA == null ? this : processBA;
    }

    public boolean subExists(String sub) {
        BA p = process();
        return p.htSubs != null && p.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes the sub waiting for this event, if any, then calls the event's sub. A missing sub
     * gives null; a failure inside the sub is logged, not thrown.
     */
    public Object raiseEvent2(Object sender, boolean fromCreate, String event, boolean throwErrors, Object... params) {
        BA p = process();
        event = event.toLowerCase(cul);
        Object oldSender = senderHolder;
        senderHolder = sender;
        try {
            ResumableSub rs = p.waitingFor.remove(event);
            if (rs != null)
                rs.resume(p, params);
            Method m = p.htSubs == null ? null : p.htSubs.get(event);
            if (m == null)
                return null;
            return m.invoke(null, params);
        } catch (Throwable e) {
            // throwErrors is ignored here, so a failing sub is always logged and gives null. The
            // runtime's raiseEvent2 rethrows when throwErrors is true.
            if (e instanceof InvocationTargetException)
                e = e.getCause();
            Log.e("B4A", "Error occurred on event " + event, e);
            return null;
        } finally {
            senderHolder = oldSender;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrors, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Parks the resumable sub until the event is raised next on this module. */
    public void waitFor(String event, ResumableSub rs) {
        process().waitingFor.put(event.toLowerCase(cul), rs);
    }

    public boolean runHook(String name, Object target, Object[] args) {
        BA p = process();
        Method m = p.htSubs == null ? null : p.htSubs.get(name);
        if (m == null)
            return false;
        try {
            return Boolean.TRUE.equals(m.invoke(target, args));
        } catch (Exception e) {
            Log.e("B4A", "Error in hook " + name, e);
            return false;
        }
    }

    /** The modules mark their activity paused or resumed; nothing here reads it. */
    public void setActivityPaused(boolean value) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException != null || processBA == null ? lastException : processBA.lastException;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The context that the module acts on now: its current activity, else its service. */
    public Context getCurrentContext() {
        BA p = process();
        BA a = p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
        if (a != null && a.activity != null)
            return a.activity;
        if (activity != null)
            return activity;
        return p.service != null ? p.service : applicationContext;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void LogError(String msg) {
        Log.e("B4A", msg);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++) {
            if (options[i] == null ? value == null : options[i].equals(value))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }
}
