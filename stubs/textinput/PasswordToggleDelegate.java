// Stand-in for the material text field's password toggle delegate that ClickHandler action 5
// drives. Nothing in the app builds one, so only the members ClickHandler uses are declared. The
// field is an EditText because ClickHandler restores the caret with setSelection, which TextView
// does not offer.
package textinput;

import android.widget.EditText;

public abstract class PasswordToggleDelegate {
    public EditText passwordView;

    public abstract void refreshState();
}
