package app.ui.wheel.label;

/**
 * Supplies a text label for an item as a single string.
 */
public interface LabelProvider {
    String getLabel();
}
