/*
 * Stand-in for the JavaObject library: creates objects, calls methods and reads or writes
 * fields by name with java.lang.reflect. A wrapped Class (InitializeStatic) gives static access.
 */
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    /** Wraps the module's current activity (or its service). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.getCurrentContext());
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (!fits(c.getParameterTypes(), a))
                continue;
            try {
                setObject(c.newInstance(a));
                return this;
            } catch (InvocationTargetException e) {
                throw unwrap(e);
            }
        }
        throw new NoSuchMethodException(className + ".<init>");
    }

    /** Calls the public method that fits the arguments (null = none). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object o = getObject();
        boolean isStatic = o instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) o : o.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Class<?> type : typesOf(cls, new LinkedHashSet<Class<?>>())) {
            for (Method m : type.getDeclaredMethods()) {
                int mod = m.getModifiers();
                if (!m.getName().equals(name) || !Modifier.isPublic(mod) || Modifier.isStatic(mod) != isStatic
                        || !fits(m.getParameterTypes(), a))
                    continue;
                try {
                    return m.invoke(isStatic ? null : o, a);
                } catch (IllegalAccessException e) {
                    // declared in a class that cannot be reached: try a supertype
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        return o instanceof Class ? ((Class<?>) o).getField(name).get(null) : o.getClass().getField(name).get(o);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    public void SetField(String name, Object value) throws Exception {
        Object o = getObject();
        if (o instanceof Class)
            ((Class<?>) o).getField(name).set(null, value);
        else
            o.getClass().getField(name).set(o, value);
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    /** The class, then its superclasses and interfaces. */
    private static Set<Class<?>> typesOf(Class<?> c, Set<Class<?>> out) {
        if (c != null && out.add(c)) {
            typesOf(c.getSuperclass(), out);
            for (Class<?> i : c.getInterfaces())
                typesOf(i, out);
        }
        return out;
    }

    /** True when each argument can be passed as the parameter (an Integer to an int too). */
    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length)
            return false;
        for (int i = 0; i < params.length; i++) {
            if (args[i] == null ? params[i].isPrimitive() : !boxed(params[i]).isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        if (c == int.class)
            return Integer.class;
        if (c == long.class)
            return Long.class;
        if (c == boolean.class)
            return Boolean.class;
        if (c == float.class)
            return Float.class;
        if (c == double.class)
            return Double.class;
        if (c == short.class)
            return Short.class;
        if (c == byte.class)
            return Byte.class;
        return Character.class;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        return cause instanceof Exception ? (Exception) cause : e;
    }
}
