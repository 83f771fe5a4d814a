// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): an overlay drawn over the map.
package app.map.overlay;

import android.graphics.Canvas;
import android.os.RemoteException;

public interface MapOverlay {
    String getId() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isClickable();

    boolean isVisible() throws RemoteException;

    void draw(Canvas canvas) throws RemoteException;

    void destroy();
}
