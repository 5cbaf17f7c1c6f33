// Stand-in for kotlinx-coroutines' internal AbortFlowException; a is the collector that aborted.
package ab

/**
 * Unlike the library class, which leaves its stack trace empty outside debug mode, this one
 * records a full trace.
 */
class a_2(@JvmField val a: Any) : java.util.concurrent.CancellationException("Flow was aborted, no more elements needed")
