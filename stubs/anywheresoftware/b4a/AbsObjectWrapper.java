/*
 * Stand-in for the runtime's AbsObjectWrapper: the base of every wrapper, holding the wrapped
 * Android or Java object.
 */
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Sets obj as the wrapper's object and returns the wrapper. */
    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object obj) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(obj);
        return wrapper;
    }
}
