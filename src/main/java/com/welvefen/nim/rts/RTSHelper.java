/*
 * A no-op hook: init sets nothing up and starts nothing.
 */
package com.welvefen.nim.rts;

/** Real-time sessions (whiteboard): RTSKit.init has the options; the app starts no session itself. */
public class RTSHelper {

    public static void init() {
    }
}
