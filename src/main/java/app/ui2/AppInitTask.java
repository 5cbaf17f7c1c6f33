/*
 * Runs two startup calls as a coroutine body: it refreshes the node cache, then calls
 * AdReporter.fetchCloakValue, and finishes with Unit.
 */
package app.ui2;

import app.node.NodeCache;
import app.tracking.AdReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppInitTask extends SuspendLambda implements Function2<Object, Object, Object> {

   public AppInitTask(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows any failure passed in on resume, so the two calls below run only when the
      // previous step succeeded.
      ResultKt.throwOnFailure(result);
      NodeCache.refresh();
      AdReporter.fetchCloakValue();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AppInitTask(completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      AppInitTask task = new AppInitTask((Continuation)completion);
      // The body runs right away on the calling thread, and Unit is returned whatever the body
      // does.
      task.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }
}
