/*
 * Wires the notice dialog's go action to launcher.invoke, bound when the dialog is built, so a
 * null launcher fails at construction rather than on the click.
 */
package models;

import app.session.ActivityLauncher;
import app.session.BaseScreenActivity;

import dialogs.NoticeDialog;

/**
 * The "check IP" window of a screen; a click on its go view runs the launcher, which opens
 * IpInfoActivity (launcher kind 2).
 */
public final class IpInfoModel extends NoticeDialog {
    public IpInfoModel(BaseScreenActivity host, ActivityLauncher launcher) {
        super(host, launcher::invoke);
    }
}
