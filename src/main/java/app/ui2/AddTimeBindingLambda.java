/*
 * Supplies, on each invoke, either the view binding of the add-time screen or an endless rotation
 * animator for its loading spinner, chosen by the mode fixed at construction. Both paths work
 * through the activity given to the constructor. The animator path reaches the spinner through the
 * activity's createBinding(). The binding path looks up each required child view in a fixed order
 * and throws with the resource name of the first one missing.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalreza.kowwu.peoyw.R;
import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.binding.AddTimeBinding;

/**
 * Mode 0 inflates activity_add_time and builds its binding. Any other mode builds the spinner
 * animator for loadingSpinner.
 */
public final class AddTimeBindingLambda extends Lambda implements Function0 {
    /**
     * 0 selects the binding path. Every other value, negative ones included, falls to the animator
     * path.
     */
    public final int mode;
    /**
     * Supplies the layout inflater in mode 0 and the binding in other modes.
     */
    public final AddTimeActivity activity;

    public AddTimeBindingLambda(AddTimeActivity activity, int mode) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Inflated with no parent and attachToRoot false, so nothing is attached here. The
                // returned root is later cast to RelativeLayout.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_add_time, null, false);
                // Id of the view being looked up, reported if it is missing
                int missingId = R.id.add_con;
                TextView addCon = (TextView) ViewBindings.findChildViewById(view, R.id.add_con);
                // Each nested lookup runs only if the previous view was found, and missingId is
                // set before each lookup. If back is absent, for example, the chain stops with
                // missingId equal to R.id.back.
                if (addCon != null) {
                    missingId = R.id.add_lo_layout;
                    RelativeLayout addLoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.add_lo_layout);
                    if (addLoLayout != null) {
                        missingId = R.id.back;
                        ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                        if (back != null) {
                            missingId = R.id.de_n_show;
                            // de_n_show and de_state are only checked for presence, and the
                            // binding never receives them.
                            if (ViewBindings.findChildViewById(view, R.id.de_n_show) != null) {
                                missingId = R.id.de_state;
                                if (ViewBindings.findChildViewById(view, R.id.de_state) != null) {
                                    missingId = R.id.lo_csc;
                                    ImageView loadingSpinner = (ImageView) ViewBindings.findChildViewById(view, R.id.lo_csc);
                                    if (loadingSpinner != null) {
                                        missingId = R.id.sq_native;
                                        FrameLayout sqNative = (FrameLayout) ViewBindings.findChildViewById(view, R.id.sq_native);
                                        if (sqNative != null) {
                                            missingId = R.id.time_show;
                                            TextView timeShow = (TextView) ViewBindings.findChildViewById(view, R.id.time_show);
                                            if (timeShow != null) {
                                                // Reached only when all eight ids resolved. The root
                                                // is cast to RelativeLayout, so a layout with
                                                // another root type throws ClassCastException here.
                                                return new AddTimeBinding((RelativeLayout) view, addCon, addLoLayout,
                                                        back, loadingSpinner, sqNative, timeShow);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name of the absent id, which
                // becomes the exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default: {
                // Reads createBinding(), so the binding must already exist. Rotates from 0 to 360
                // degrees every 700 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.createBinding().loadingSpinner, "rotation",
                        new float[]{0.0F, 360.0F});
                // 700 ms per turn is about 86 turns a minute.
                animator.setDuration(700L);
                // It repeats with no end, so the caller must start the animator and later cancel
                // it.
                animator.setRepeatCount(ValueAnimator.INFINITE);
                // Returned without being started. This method never calls start.
                return animator;
            }
        }
    }
}
