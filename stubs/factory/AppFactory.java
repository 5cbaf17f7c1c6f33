// Stand-in for the VPN engine core's "configure" intent factory: keeps its kind and the target class.
package factory;

import kotlin.reflect.KClass;

public final class AppFactory {
    public final int kind;
    public final KClass<?> target;

    public AppFactory(int kind, KClass<?> target) {
        this.kind = kind;
        this.target = target;
    }
}
