package app.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for ConfigFlowCollector.collect; result keeps the value passed on resume.
 */
public final class CollectContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ConfigFlowCollector collector;

	public CollectContinuation(ConfigFlowCollector collector, Continuation completion) {
		super(completion);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label before re-entering emit with this continuation.
		this.label |= Integer.MIN_VALUE;
		return collector.emit(null, this);
	}
}
