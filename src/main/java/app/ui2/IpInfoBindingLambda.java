/*
 * Supplies, on each invoke, either the view binding of the IP info screen or an endless rotation
 * animator for its loading spinner, chosen by the mode fixed at construction. Both paths work
 * through the activity given to the constructor. The animator path gets the spinner from the
 * activity's createBinding(). The binding path requires thirteen child views, looked up in a fixed
 * order, and throws with the resource name of the first one absent.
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
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.binding.IpInfoBinding;

/**
 * Mode 0 inflates activity_ip_info and builds its binding. Any other mode builds the spinner
 * animator for loadingSpinner.
 */
public final class IpInfoBindingLambda extends Lambda implements Function0 {
    /**
     * 0 selects the binding path. Every other value, negative ones included, selects the animator
     * path.
     */
    public final int mode;
    /**
     * Supplies the layout inflater in mode 0 and the binding in other modes.
     */
    public final IpInfoActivity activity;

    public IpInfoBindingLambda(IpInfoActivity activity, int mode) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Inflated with no parent and attachToRoot false. The returned root is cast to
                // RelativeLayout only when the binding is built.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_ip_info, null, false);
                // Id of the view being looked up, reported if it is missing
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
                // Each nested lookup runs only if the previous view was found, and missingId is
                // set before each lookup. If info_ip is absent, for example, back, de_n_show,
                // de_state, info_down and info_img have already passed and missingId is
                // R.id.info_ip.
                if (back != null) {
                    missingId = R.id.de_n_show;
                    // de_n_show, de_state, info_img, info_layout and up_layout are only checked
                    // for presence. The binding never receives them.
                    if (ViewBindings.findChildViewById(view, R.id.de_n_show) != null) {
                        missingId = R.id.de_state;
                        if (ViewBindings.findChildViewById(view, R.id.de_state) != null) {
                            missingId = R.id.info_down;
                            TextView infoDown = (TextView) ViewBindings.findChildViewById(view, R.id.info_down);
                            if (infoDown != null) {
                                missingId = R.id.info_img;
                                // Presence check only, so info_img is not kept.
                                if (ViewBindings.findChildViewById(view, R.id.info_img) != null) {
                                    missingId = R.id.info_ip;
                                    TextView infoIp = (TextView) ViewBindings.findChildViewById(view, R.id.info_ip);
                                    if (infoIp != null) {
                                        missingId = R.id.info_layout;
                                        // info_layout must exist even though only its presence
                                        // matters.
                                        if (ViewBindings.findChildViewById(view, R.id.info_layout) != null) {
                                            missingId = R.id.info_location;
                                            TextView infoLocation = (TextView) ViewBindings.findChildViewById(view, R.id.info_location);
                                            if (infoLocation != null) {
                                                missingId = R.id.info_up;
                                                TextView infoUp = (TextView) ViewBindings.findChildViewById(view, R.id.info_up);
                                                if (infoUp != null) {
                                                    missingId = R.id.ip_lo_layout;
                                                    // ipLoLayout is a separate child view. It is not the
                                                    // root passed as the first binding argument.
                                                    RelativeLayout ipLoLayout = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                            R.id.ip_lo_layout);
                                                    if (ipLoLayout != null) {
                                                        missingId = R.id.lo_csc;
                                                        ImageView loadingSpinner = (ImageView) ViewBindings.findChildViewById(view, R.id.lo_csc);
                                                        if (loadingSpinner != null) {
                                                            missingId = R.id.sq_native;
                                                            FrameLayout sqNative = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.sq_native);
                                                            if (sqNative != null) {
                                                                missingId = R.id.up_layout;
                                                                // up_layout is the last required id. Passing this
                                                                // check means all thirteen lookups succeeded.
                                                                if (ViewBindings.findChildViewById(view, R.id.up_layout) != null) {
                                                                    // The binding takes the root plus eight of the found
                                                                    // views, in the order back, infoDown, infoIp,
                                                                    // infoLocation, infoUp, ipLoLayout, loadingSpinner,
                                                                    // sqNative. Reordering these arguments would swap
                                                                    // views of the same type without any compile error.
                                                                    return new IpInfoBinding((RelativeLayout) view,
                                                                            back, infoDown, infoIp, infoLocation,
                                                                            infoUp, ipLoLayout, loadingSpinner, sqNative);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/entry name of the absent id, and
                // that name becomes the exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                // Throws NullPointerException rather than returning null, so callers never receive
                // a partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            default: {
                // Reads createBinding(), so this mode must run after mode 0 has built the binding.
                // 360 degrees in 700 ms is about 0.51 degrees per millisecond.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.createBinding().loadingSpinner, "rotation",
                        new float[]{0.0F, 360.0F});
                // 700 ms per turn is about 86 turns a minute.
                animator.setDuration(700L);
                // It repeats without end. Starting and cancelling the animator is left to the
                // caller.
                animator.setRepeatCount(ValueAnimator.INFINITE);
                // Returned without being started, so nothing rotates until the caller calls start.
                return animator;
            }
        }
    }
}
