/*
 * Callback taking a Bundle and a DialogResult, held by AppDialogBase.
 */
package app.ui;

import android.os.Bundle;

import results.DialogResult;

public interface CompletionCallback {
    void onCompleted(Bundle bundle, DialogResult result);
}
