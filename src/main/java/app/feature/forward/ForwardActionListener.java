/*
 * One callback serves both buttons; the implementer tells them apart by the view id it receives.
 */
package app.feature.forward;

/**
 * Takes the clicks of the step forms' two buttons (ToolbarBinding), by the clicked view's id.
 * Missing from the first commit; written from ToolbarBinding and TwoButtonsBinding, which call it.
 */
public interface ForwardActionListener {
    void onClick(int id);
}
