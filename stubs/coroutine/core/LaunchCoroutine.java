// Stand-in for kotlinx-coroutines' package-private StandaloneCoroutine (the coroutine behind
// launch): an uncaught failure goes to the context's exception handler.
package coroutine.core;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class LaunchCoroutine extends BaseCoroutine {

    public LaunchCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    protected boolean handleJobException(Throwable e) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), e);
        return true;
    }
}
