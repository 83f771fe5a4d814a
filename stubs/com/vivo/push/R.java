// Stand-in for com.vivo.push.R (the resource class of the vivo push SDK's AAR, not served by a registry): like an
// AAR's R, its fields carry the ids of the app's merged resources.
package com.vivo.push;

public final class R {
    public static final class string {
        public static int app_name = com.welvefen.ddstudy.R.string.app_name;
    }
}
