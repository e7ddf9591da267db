/*
 * Stand-in for the runtime's FirebaseAnalyticsWrapper: a plain analytics stand-in that only
 * logs that analytics started; no analytics service is used.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class FirebaseAnalyticsWrapper {

    public void Initialize() {
        BA.LogInfo("Analytics stand-in started (no events are sent)");
    }
}
