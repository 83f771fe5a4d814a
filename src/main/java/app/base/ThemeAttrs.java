/*
 * Exposes one shared constant array holding five integer ids in a fixed order.
 */
package app.base;

// Theme attribute resource ids.
public final class ThemeAttrs {

public static final int[] themeAttrIds = {
        2130968858
        ,2130968859
        ,2130969314
        ,2130969315
        ,2130969316
};

}
