/*
 * Stand-in for the runtime's B4AException: the type of the error passed to the
 * application_error sub.
 */
package anywheresoftware.b4a.objects;

public class B4AException extends Exception {
}
