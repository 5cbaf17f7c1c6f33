/*
 * A Kotlin no-argument function whose behaviour is fixed by the kind given at construction.
 * BaseScreenActivity hands kinds 1 and 3 to its lazy model fields. Each model built that way gets
 * its own launcher of kind 0 or 2, which opens the matching screen when invoked.
 */
package app.session;

import kotlin.Unit;

import android.content.Intent;

import com.dalreza.kowwu.peoyw.frontsq.AddTimeActivity;
import com.dalreza.kowwu.peoyw.frontsq.IpInfoActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import models.AddTimeModel;
import models.IpInfoModel;

// Kinds 0 and 2 launch an activity; kinds 1 and 3 build the host's models.
public final class ActivityLauncher extends Lambda implements Function0 {
    public final BaseScreenActivity host;
    public final int kind;

    public ActivityLauncher(BaseScreenActivity host, int kind) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Only kind 0 opens AddTimeActivity. Every other kind, including 2, falls to the default
     * branch and opens IpInfoActivity.
     */
    public final void launch() {
        switch (kind) {
            case 0:
                this.host.startActivity(new Intent(host, AddTimeActivity.class));
                return;
            default:
                this.host.startActivity(new Intent(host, IpInfoActivity.class));
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                launch();
                return unit;
            case 1:
                return new AddTimeModel(this.host, new ActivityLauncher(this.host, 0));
            case 2:
                launch();
                return unit;
            // Any kind other than 0, 1 or 2 also lands here and builds an IpInfoModel.
            default:
                return new IpInfoModel(this.host, new ActivityLauncher(this.host, 2));
        }
    }
}
