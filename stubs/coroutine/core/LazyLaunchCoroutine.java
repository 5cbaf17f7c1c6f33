// Stand-in for kotlinx-coroutines' package-private LazyStandaloneCoroutine (launch with a lazy
// start): the body is created up front and runs when the coroutine is started.
package coroutine.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

public final class LazyLaunchCoroutine extends LaunchCoroutine {

    private final Continuation<Unit> continuation;

    @SuppressWarnings("unchecked")
    public LazyLaunchCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
