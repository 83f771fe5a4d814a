/*
 * Holds a no-op init for the kit's contacts; calling it changes nothing.
 */
package com.welvefen.nim.contact;

/** The kit's contact list: the app shows its own contacts screens, so nothing is set on the kit. */
public class ContactHelper {

    public static void init() {
    }
}
