// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the table a class is stored in.
package app.map.overlay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DbTable {
    String name();
}
