package app.ui2;

import app.tracking.AdReporter;

/**
 * Two-argument suspend body that flushes AdReporter's failed cache and returns without suspending.
 */
public final class FlushCacheLambda extends ga.f_2 implements ma.p_2 {

	public FlushCacheLambda(ea.f_2 completion) {
		super(2, completion);
	}

	@Override
	public final ea.f_2 create(Object value, ea.f_2 completion) {
		return new FlushCacheLambda(completion);
	}

	@Override
	public final Object d(Object p1, Object p2) {
		ea.f_2 completion = (ea.f_2) p2;
		// Each call runs a fresh instance, and p1 is ignored.
		FlushCacheLambda lambda = new FlushCacheLambda(completion);
		aa.l_2 unit = aa.l_2.a;
		lambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		y7.m0_2.v0($result);
		AdReporter.flushFailedCache();
		return aa.l_2.a;
	}
}
