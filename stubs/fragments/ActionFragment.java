// Stand-in for the library fragment that ClickHandler action 1 drives. Nothing in the app builds
// one, so only the member ClickHandler calls is declared.
package fragments;

public abstract class ActionFragment {
    public abstract void performAction();
}
