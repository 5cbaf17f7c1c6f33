// Stand-in for the material text field's clear-text end icon delegate that ClickHandler action 3
// drives. Nothing in the app builds one, so only the members ClickHandler uses are declared.
package textinput;

import android.widget.EditText;

public abstract class ClearTextDelegate {
    public EditText editText;

    public abstract void refreshState();
}
