/*
 * Dialog pointing the user to the IP check, built from the shared window layout; the listener runs
 * after the go view dismisses it.
 */
package dialogs;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dalreza.kowwu.peoyw.R;

import app.ui.ClickHandler;

/**
 * The "check IP" window. Its go view runs ClickHandler's default branch (action 9): the
 * window-click stat (wwdss "onk_w"), dismiss(), then listener.onClosed().
 */
public class NoticeDialog extends AppCompatDialog {
    public final DialogListener listener;

    public NoticeDialog(Context context, DialogListener listener) {
        super(context);
        this.listener = listener;
        // setContentView comes before the findViewById calls, so the text and go views exist when
        // they are looked up; the reverse order would find null.
        setContentView(R.layout.dialog_window);
        ((TextView) findViewById(R.id.window_text)).setText(R.string.window_check_ip);
        findViewById(R.id.window_go).setOnClickListener(new ClickHandler(9, this));
    }
}
