/*
 * Builds views for MainActivity, with the action code set at construction choosing what invoke
 * returns. Action 0 inflates the main layout, checks that each required child view exists and
 * returns a MainBinding over them, or throws naming the first missing view. Any other action
 * returns an endless rotation animator on the binding's connectingProgress view. The caller must
 * start that animator.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import layouts.MainBinding;

import com.dalreza.kowwu.peoyw.R;
import com.dalreza.kowwu.peoyw.frontsq.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * MainActivity 视图装配工厂。
 * action == 0：填充布局 R.layout.activity_main 并绑定页面所有控件。
 * 其他 action：为 con_brn_running 创建无限循环的旋转动画。
 */
public final class MainViewFactory extends Lambda implements Function0 {
   public final int action;
   public final MainActivity activity;

   @Override
   public final Object invoke() {
      switch(action) {
         case 0:
            // Passing a null parent with false returns the inflated root unattached to any parent.
            View view = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
            // missingId always holds the id of the view being looked up next, so a null lookup
            // leaves the exception below naming exactly that view. For example, if main_set is
            // absent, missingId has just been set to R.id.main_set and the message names it.
            int missingId = R.id.con_brn_running;
            ImageView runningImage = ViewBindings.findChildViewById(view, R.id.con_brn_running);
            if (runningImage != null) {
               missingId = R.id.main_add;
               TextView addText = ViewBindings.findChildViewById(view, R.id.main_add);
               if (addText != null) {
                  missingId = R.id.main_check;
                  TextView checkText = ViewBindings.findChildViewById(view, R.id.main_check);
                  if (checkText != null) {
                     missingId = R.id.main_lo;
                     // main_lo is only checked for presence; it is not passed to MainBinding.
                     if (ViewBindings.findChildViewById(view, R.id.main_lo) != null) {
                        missingId = R.id.main_set;
                        ImageView setImage = ViewBindings.findChildViewById(view, R.id.main_set);
                        if (setImage != null) {
                           missingId = R.id.main_smart_server;
                           LinearLayout smartServerLayout = ViewBindings.findChildViewById(view, R.id.main_smart_server);
                           if (smartServerLayout != null) {
                              missingId = R.id.main_speed;
                              ImageView speedImage = ViewBindings.findChildViewById(view, R.id.main_speed);
                              if (speedImage != null) {
                                 missingId = R.id.main_state;
                                 ImageView stateImage = ViewBindings.findChildViewById(view, R.id.main_state);
                                 if (stateImage != null) {
                                    missingId = R.id.main_state_text;
                                    TextView stateText = ViewBindings.findChildViewById(view, R.id.main_state_text);
                                    if (stateText != null) {
                                       missingId = R.id.sq_ca_click;
                                       LinearLayout clickLayout = ViewBindings.findChildViewById(view, R.id.sq_ca_click);
                                       if (clickLayout != null) {
                                          missingId = R.id.sq_native;
                                          FrameLayout nativeLayout = ViewBindings.findChildViewById(view, R.id.sq_native);
                                          if (nativeLayout != null) {
                                             missingId = R.id.time_show;
                                             TextView timeText = ViewBindings.findChildViewById(view, R.id.time_show);
                                             if (timeText != null) {
                                                // The root is cast to RelativeLayout, so the
                                                // layout's root must be one or a ClassCastException
                                                // follows.
                                                return new MainBinding((RelativeLayout)view, runningImage, addText, checkText, setImage, smartServerLayout, speedImage, stateImage, stateText, clickLayout, nativeLayout, timeText);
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

            // Reached only when a lookup failed; getResourceName turns the id into its full
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         default:
            // The default branch rotates connectingProgress from the binding returned by createBinding.
            ImageView rotatingImage = activity.createBinding().connectingProgress;
            // The rotation runs from 0 to 360 degrees, so each cycle ends where the next one
            // starts and the loop shows no jump.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rotatingImage, "rotation", new float[]{0.0F, 360.0F});
            // One full turn takes 500 ms, faster than the 600 ms loading spinner. It loops
            // forever, and the animator is returned without being started.
            animator.setDuration(500L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            return animator;
      }
   }

   public MainViewFactory(MainActivity activity, int action) {
      // super(0) declares that invoke takes no arguments, matching Function0.
      super(0);
      this.action = action;
      this.activity = activity;
   }
}
