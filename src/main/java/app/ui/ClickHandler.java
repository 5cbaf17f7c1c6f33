/*
 * Routes a view click to one of several actions chosen by actionId, each casting the shared target
 * to the type that action expects. Some cases cancel or dismiss dialogs, one clears a text field
 * and one toggles password masking. Two others report a stat and try an interstitial ad, with a
 * fallback when no ad is shown. A mismatched actionId and target type fails with a
 * ClassCastException at click time.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AdScene;
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;
import com.dalreza.kowwu.peoyw.frontsq.ServerActivity;
import dialogs.ConfirmDialog;
import dialogs.NoticeDialog;
import fragments.ActionFragment;
import app.session.AppConfig;
import textinput.ClearTextDelegate;
import textinput.EndIconDelegate;
import textinput.PasswordToggleDelegate;
import app.tracking.AdReporter;
import app.util.CoreUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ClickHandler implements View.OnClickListener {
    // Selects which action runs against the target on click
    public final int actionId;
    /**
     * Its runtime type must match the one cast for actionId, and any value not between 0 and 8 is
     * treated as a NoticeDialog.
     */
    public final Object target;

    public ClickHandler(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                CancelableDialog dialog = (CancelableDialog) target;
                CoreUtils.checkParameterNotNull(dialog, "this$0");
                dialog.cancel();
                return;
            }
            case 1: {
                ActionFragment fragment = (ActionFragment) target;
                CoreUtils.checkParameterNotNull(fragment, "this$0");
                fragment.performAction();
                return;
            }
            case 2: {
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) target;
                picker.T();
                throw null;
            }
            case 3: {
                ClearTextDelegate inputHolder = (ClearTextDelegate) target;
                EditText editText = inputHolder.editText;
                // Without an attached EditText nothing is cleared and the state is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) text.clear();
                    inputHolder.refreshState();
                }
                return;
            }
            case 4: {
                ((EndIconDelegate) target).handleClick();
                return;
            }
            case 5: {
                PasswordToggleDelegate holder = (PasswordToggleDelegate) target;
                TextView textView = holder.passwordView;
                if (textView != null) {
                    // The cursor end is saved before the transformation changes and put back
                    // after; a negative value, meaning no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    boolean isPassword;
                    TextView currentView = holder.passwordView;
                    if (currentView == null) {
                        isPassword = false;
                    } else {
                        isPassword = currentView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    }
                    // Masked text becomes plain by removing the transformation; otherwise the
                    // shared PasswordTransformationMethod instance masks it again.
                    if (isPassword) {
                        holder.passwordView.setTransformationMethod(null);
                    } else {
                        holder.passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.passwordView.setSelection(selectionEnd);
                    }
                    holder.refreshState();
                }
                return;
            }
            case 6: {
                Activity activity = (IpInfoActivity) target;
                CoreUtils.checkParameterNotNull(activity, "this$0");
                // The native ad load starts before the interstitial attempt; the stat records the
                // VPN connection flag as a string, for example "true".
                AdManager.loadNativeAd(activity);
                AdReporter.sendStatMap("k4_m1_d5z7", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
                // If no interstitial is shown the activity closes at once; otherwise it stays
                // open.
                if (!AdManager.showInsertAd(activity, AdScene.SCENE_INS_AB)) {
                    activity.finish();
                }
                return;
            }
            case 7: {
                Context context = (ServerActivity) target;
                CoreUtils.checkParameterNotNull(context, "this$0");
                AdReporter.sendStatMap("p3_w8_b9k4", MapsKt.mapOf(new Pair<>("shop_e", String.valueOf(AppConfig.vpnConnected))));
                // When no interstitial is shown, MainActivity opens with add_window set to 3;
                // otherwise nothing further happens here.
                if (!AdManager.showInsertAd(context, AdScene.SCENE_INS_LISTB)) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("add_window", 3);
                    context.startActivity(intent);
                }
                return;
            }
            case 8: {
                ConfirmDialog dialog = (ConfirmDialog) target;
                CoreUtils.checkParameterNotNull(dialog, "this$0");
                AdReporter.sendStatMap("x4_d3_n6m2",
                        MapsKt.mapOf(new Pair("wwdss", "tows_w")));
                // The dialog is dismissed before its listener's onClosed runs; a null listener
                // would throw only after the dismissal.
                dialog.dismiss();
                dialog.listener.onClosed();
                return;
            }
            default: {
                // Covers every actionId other than 0 to 8, including negatives; it matches case 8
                // except for reporting onk_w instead of tows_w.
                NoticeDialog dialog = (NoticeDialog) target;
                CoreUtils.checkParameterNotNull(dialog, "this$0");
                AdReporter.sendStatMap("x4_d3_n6m2",
                        MapsKt.mapOf(new Pair("wwdss", "onk_w")));
                dialog.dismiss();
                dialog.listener.onClosed();
                return;
            }
        }
    }
}
