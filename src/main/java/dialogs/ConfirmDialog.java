/*
 * Dialog offering more time, built entirely in its constructor; the listener is kept so the click
 * handler can call it after dismissing.
 */
package dialogs;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dalreza.kowwu.peoyw.R;

import app.ui.ClickHandler;

/**
 * The "add time" window. Its go view runs ClickHandler action 8: the window-click stat
 * (wwdss "tows_w"), dismiss(), then listener.onClosed().
 */
public class ConfirmDialog extends AppCompatDialog {
    /**
     * Set before any view is wired, so the listener exists before a click can reach the handler.
     */
    public final DialogListener listener;

    public ConfirmDialog(Context context, DialogListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_window);
        ((TextView) findViewById(R.id.window_text)).setText(R.string.window_add_time);
        // ClickHandler gets this dialog, and reaches both dismiss and listener through it.
        findViewById(R.id.window_go).setOnClickListener(new ClickHandler(8, this));
    }
}
