// Stand-in for the VPN engine binder's "traffic persisted" broadcast body.
package app.actions;

import app.vpn.VpnBinder;

import c4.TrafficListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateAction implements Function1<Object, Object> {
    public final VpnBinder binder;
    public final int kind;
    public final List ids;

    public UpdateAction(VpnBinder binder, int kind, List ids) {
        this.binder = binder;
        this.kind = kind;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object callback) {
        switch (this.kind) {
            case 4:
                // Only traffic listeners hear that a profile's traffic was saved.
                if (this.binder.items.containsKey(callback)) {
                    for (Object id : this.ids) {
                        ((TrafficListener) callback).onTrafficPersisted(((Number) id).longValue());
                    }
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
