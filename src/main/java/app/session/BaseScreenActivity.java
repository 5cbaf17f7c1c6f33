/*
 * Base activity that sets the subclass's binding root as its content in onCreate. It exposes two
 * models that are built on first access through ActivityLauncher kinds 1 and 3.
 */
package app.session;

import android.os.Bundle;

import activity.BaseCompatActivity;

import binding.ScreenBinding;

import models.AddTimeModel;
import models.IpInfoModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseScreenActivity extends BaseCompatActivity {
    /**
     * LazyKt.lazy uses the synchronized mode, so each model is built at most once per activity
     * instance.
     */
    public final Lazy addTimeLazy = LazyKt.lazy(new ActivityLauncher(this, 1));
    public final Lazy ipInfoLazy = LazyKt.lazy(new ActivityLauncher(this, 3));

    public abstract ScreenBinding createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBinding runs on every onCreate, so a recreated activity gets a fresh binding.
        setContentView(createBinding().getRoot());
    }

    public final AddTimeModel getAddTimeModel() {
        return (AddTimeModel) this.addTimeLazy.getValue();
    }

    public final IpInfoModel getIpInfoModel() {
        return (IpInfoModel) this.ipInfoLazy.getValue();
    }
}
