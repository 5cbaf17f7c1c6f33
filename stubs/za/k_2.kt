// Stand-in for kotlinx-coroutines' internal collector behind Flow.first(): it keeps the first
// value and aborts the flow.
package za

class k_2(private val holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.element = value
        throw ab.a_2(this)
    }
}
