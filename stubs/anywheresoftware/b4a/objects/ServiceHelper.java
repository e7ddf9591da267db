/*
 * Stand-in for the runtime's ServiceHelper: the starter service's foreground state, and
 * StarterHelper, which holds the activities' first layout until the starter service is created.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to set up once per process here. */
    public static void init() {
    }

    /** Takes the service out of the foreground, if it was put there. */
    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
            context.startService(intent);
        }

        /** Called when the starter service is created: runs the activity starts that waited for it. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            ArrayList<Runnable> list = new ArrayList<Runnable>(waitForLayouts);
            waitForLayouts.clear();
            for (Runnable r : list)
                BA.handler.post(r);
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        /** runWaitForLayouts has already taken the queued start off the queue. */
        public static void removeWaitForLayout() {
        }

        /** Wraps the starting intent; a receiver's original intent travels in b4a_internal_intent. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
        }

        /**
         * True when the starter service exists, so the activity may go on; otherwise it starts the
         * service and keeps the activity's layout wait until the service is created.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
            if (starterCreated)
                return true;
            waitForLayouts.add(waitForLayout);
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }
    }
}
