package com.welvefen.ddstudy;

/**
 * Ids of the data-binding variables and bindable properties. Bindings name their variables by number
 * (2 is the view model); _all, 0, stands for every property of an observable.
 */
public class BR {
    public static final int _all = 0;
}
