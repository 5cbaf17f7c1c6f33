/*
 * Keeps shared dialog state: an application id, the context, request parameters and a completion
 * callback left for subclasses to set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.j4_2;

public abstract class AppDialogBase {
    public CompletionCallback callback;
    public final String applicationId;
    public Context context;
    public Bundle parameters;

    public AppDialogBase(androidx.fragment.app.FragmentActivity context, String applicationId, Bundle parameters, int flags) {
        String finalId;
        // A null id falls back to the value FirebaseHolder gets from the activity.
        if (applicationId == null) {
            finalId = FirebaseHolder.getApplicationId(context);
        } else {
            finalId = applicationId;
        }
        j4_2.h(finalId, "applicationId");
        this.applicationId = finalId;
        this.context = context;
        this.parameters = parameters;
    }
}
