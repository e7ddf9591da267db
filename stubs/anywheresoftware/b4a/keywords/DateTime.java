/*
 * Stand-in for the runtime's DateTime keyword: the time-zone offset.
 */
package anywheresoftware.b4a.keywords;

import java.util.TimeZone;

public class DateTime {
    /** The current offset of the default time zone, in hours. */
    public static double getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }
}
