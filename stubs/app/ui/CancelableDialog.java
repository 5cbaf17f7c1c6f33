// Stand-in for the library dialog that ClickHandler action 0 cancels. Nothing in the app builds
// one, so only the called member is declared.
package app.ui;

public abstract class CancelableDialog {
    public abstract void cancel();
}
