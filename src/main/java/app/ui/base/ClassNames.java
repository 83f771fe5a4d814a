/*
 * Holder of a static helper with no instances; simpleName reads the runtime class, so a subclass
 * gives its own name.
 */
package app.ui.base;

/** Names of classes as screens show them. */
public final class ClassNames {
    private ClassNames() {
    }

    /** The simple name of the object's class, e.g. "P2PMessageActivity". */
    public static String simpleName(Object object) {
        return object.getClass().getSimpleName();
    }
}
