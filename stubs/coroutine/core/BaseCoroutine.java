// Stand-in for the kotlinx-coroutines base of a launched coroutine (AbstractCoroutine<Unit> as
// inlined by the compiler into RemoteServiceConnection), with the start mode unboxed to an int.
package coroutine.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseCoroutine extends AbstractCoroutine<Unit> {

    protected BaseCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    /**
     * start is the start mode's ordinal plus one (1 = DEFAULT, 2 = LAZY).
     */
    @SuppressWarnings("unchecked")
    public final void start(int start, Object receiver, Function2 block) {
        start(CoroutineStart.values()[start - 1], receiver, block);
    }
}
