/*
 * Wires the add-time dialog's go action to launcher.invoke, bound at construction, so a null
 * launcher throws NullPointerException then rather than on the click.
 */
package models;

import app.session.ActivityLauncher;
import app.session.BaseScreenActivity;

import dialogs.ConfirmDialog;

/**
 * The "add time" window of a screen; a click on its go view runs the launcher, which opens
 * AddTimeActivity (launcher kind 0).
 */
public final class AddTimeModel extends ConfirmDialog {
    public AddTimeModel(BaseScreenActivity host, ActivityLauncher launcher) {
        super(host, launcher::invoke);
    }
}
