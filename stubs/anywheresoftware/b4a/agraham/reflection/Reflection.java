/*
 * Stand-in for the Reflection library: calls methods and reads static fields by name with
 * java.lang.reflect on the Target object.
 */
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod, RunMethod2 and RunMethod4 act on. */
    public Object Target;

    public Object GetContext(BA ba) {
        return BA.applicationContext != null ? BA.applicationContext : ba.context;
    }

    /** The module's current activity. */
    public Object GetActivity(BA ba) {
        return ba.getCurrentContext();
    }

    public Object RunMethod(String method) throws Exception {
        return invoke(method, new Class<?>[0], new Object[0]);
    }

    /** Calls a one-argument method; argType "java.lang.int" parses arg as an int. */
    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        Class<?> type = typeOf(argType);
        Object value = type == int.class ? (Object) Integer.parseInt(arg) : arg;
        return invoke(method, new Class<?>[] {type}, new Object[] {value});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = typeOf(types[i]);
        return invoke(method, classes, args);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        // Only "java.lang.int" maps to a primitive here. Names such as "java.lang.boolean" go to
        // Class.forName and throw, whereas the Reflection library maps those primitive names too.
        return name.equals("java.lang.int") ? int.class : Class.forName(name);
    }

    /**
     * Calls the public method on Target. When the class that declares it is hidden, the same
     * method is looked up again on the superclasses.
     */
    private Object invoke(String name, Class<?>[] types, Object[] args) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            Method m = c.getMethod(name, types);
            try {
                return m.invoke(Target, args);
            } catch (IllegalAccessException e) {
                // declared in a class that cannot be reached: try the superclass
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof Exception ? (Exception) cause : e;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
