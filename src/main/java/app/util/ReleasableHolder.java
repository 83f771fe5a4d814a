package app.util;

public class ReleasableHolder<T> {
    public T value;

    // the argument is not stored; the holder starts empty
    public ReleasableHolder(T value) { this.value = null; }

    /**
     * Drops the held value and then asks the runtime to collect garbage.
     */
    public void release() {
        this.value = null;
        System.gc();
    }
}
