/*
 * Coroutine body that flushes the ad reporter's failed-event cache once per run. Both create and
 * invoke build a fresh instance, so no state carries between runs.
 */
package app.ui2;

import app.tracking.AdReporter;

public final class FlushCacheLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

	public FlushCacheLambda(kotlin.coroutines.Continuation completion) {
		super(2, completion);
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
		return new FlushCacheLambda(completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// Each call runs a fresh instance, and scope is ignored.
		FlushCacheLambda lambda = new FlushCacheLambda((kotlin.coroutines.Continuation) completion);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		// invokeSuspend never suspends and returns Unit, so invoke can return Unit directly.
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure carried by the resumed result before any flushing is done.
		kotlin.ResultKt.throwOnFailure(result);
		AdReporter.flushFailedCache();
		return kotlin.Unit.INSTANCE;
	}
}
