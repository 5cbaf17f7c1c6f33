package app.ui2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import layouts.LoadingBinding;

import com.dalreza.kowwu.peoyw.R;
import com.dalreza.kowwu.peoyw.frontsq.LoadingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * LoadingActivity 视图装配工厂。
 * action == 0：填充布局 R.layout.activity_load 并创建 LoadingBinding。
 * 其他 action：为 sq_lo_img 创建无限循环的旋转动画。
 */
public final class LoadingViewFactory extends Lambda implements Function0 {
   public final int action;
   public final LoadingActivity activity;

   /**
    * Action 0 builds the binding. Any other action reads it through activity.binding, so the
    * binding must be obtainable there first.
    */
   @Override
   public final Object invoke() {
      switch(action) {
         case 0:
            View view = activity.getLayoutInflater().inflate(R.layout.activity_load, null, false);
            // missingId tracks the first absent view for the error message. sq_lo_icon must exist
            // but is not kept in the binding.
            int missingId = R.id.sq_lo_icon;
            if (ViewBindings.findChildViewById(view, R.id.sq_lo_icon) != null) {
               missingId = R.id.sq_lo_img;
               ImageView loadingImage = ViewBindings.findChildViewById(view, R.id.sq_lo_img);
               if (loadingImage != null) {
                  return new LoadingBinding((RelativeLayout)view, loadingImage);
               }
            }

            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         default:
            ImageView rotatingImage = ((LoadingBinding)activity.binding.getValue()).sqLoImg;
            ObjectAnimator animator = ObjectAnimator.ofFloat(rotatingImage, "rotation", new float[]{0.0F, 360.0F});
            // One full turn takes 600 ms. It repeats forever, and the animator is returned without
            // being started.
            animator.setDuration(600L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            return animator;
      }
   }

   public LoadingViewFactory(LoadingActivity activity, int action) {
      super(0);
      this.action = action;
      this.activity = activity;
   }
}
