// Stand-in for kotlinx-coroutines' internal NULL surrogate: the unique "no value yet" marker.
package b6

object c0_2 {
    /**
     * A plain object, unlike kotlinx-coroutines' NULL Symbol.
     */
    @JvmField
    val l: Any = Any()
}
