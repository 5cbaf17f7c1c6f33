// Stand-in for the material text field's end icon delegate that ClickHandler action 4 drives.
// Nothing in the app builds one, so only the called member is declared.
package textinput;

public abstract class EndIconDelegate {
    public abstract void handleClick();
}
