/*
 * Declares two callbacks: one for a visibility flag and one carrying a string, an int and a float.
 */
package app.dialog2;

public interface DialogListener {
    void onVisibilityChanged(boolean visible);
    void onSizeChanged(String str, int width, float alpha);
}
