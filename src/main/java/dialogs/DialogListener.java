/*
 * Callback a window dialog runs once its go view has closed the dialog.
 */
package dialogs;

/**
 * Called after a window dialog's go view was clicked and the dialog dismissed.
 */
public interface DialogListener {
    void onClosed();
}
