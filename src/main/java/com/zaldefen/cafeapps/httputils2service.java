/*
 * Each submitted job runs on its own new thread, so several downloads can be in flight. The
 * jobdone event is posted through BA.handler only after _get has written the job's fields.
 */
package com.zaldefen.cafeapps;

import anywheresoftware.b4a.BA;

/**
 * Performs the downloads of httpjob: an HTTP GET off the main thread, then jobdone(job) raised on
 * the job's module on the main thread. Any failure (no host, refused, HTTP error) leaves Success
 * false.
 */
public class httputils2service {

public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
@Override
public void run() {
_get(_job);
BA.handler.post(new Runnable() {
@Override
public void run() {
_job.ba.raiseEvent(_job, "jobdone", _job);
}
});
}
}).start();
return "";
}
private static void _get(httpjob _job) {
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
try (java.io.InputStream _in = _con.getInputStream()) {
_job._response = new String(_in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
// Success follows the status class. For example, 200 and 204 both divide to 2 and give true.
// Statuses that make getInputStream throw end in the catch instead.
_job.Success = _con.getResponseCode() / 100 == 2;
 }
 } 
       catch (Exception e) {
_job.Success = false;
// String.valueOf turns a null exception message into the text "null" instead of leaving the field
// null.
_job._errormessage = String.valueOf(e.getMessage());
BA.LogError("httpjob " + _job._jobname + ": " + _job._errormessage);
 };
}
}
