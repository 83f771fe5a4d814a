package app.dialog2.holder;

/**
 * A listener that holds on to the screen it was made for; implementers keep it as a field.
 */
public interface HolderListener {
}
