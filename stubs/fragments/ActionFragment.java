// Stand-in for the library fragment that ClickHandler action 1 drives. Nothing in the app builds
// one, so only the members ClickHandler reads and calls are declared.
package fragments;

public abstract class ActionFragment {
    public static final int DEFAULT_VALUE = 0;

    public abstract void performAction();
}
