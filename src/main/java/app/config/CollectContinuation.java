package app.config;

import coroutine.context.f_2;
import ga.c_2;

/**
 * Resume state for ConfigFlowCollector.collect; result keeps the value passed on resume.
 */
public final class CollectContinuation extends c_2 {
	public Object result;
	public int label;
	public final ConfigFlowCollector collector;

	public CollectContinuation(ConfigFlowCollector collector, f_2 completion) {
		super(completion);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		this.result = $result;
		// Sets the top bit of label before re-entering collect with this continuation.
		this.label |= Integer.MIN_VALUE;
		return collector.collect(null, this);
	}
}
