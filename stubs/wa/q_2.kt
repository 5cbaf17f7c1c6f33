// Stand-in for kotlinx-coroutines' internal CompletedExceptionally; a is the cause.
package wa

/**
 * Has no handled flag, unlike kotlinx-coroutines' CompletedExceptionally.
 */
open class q_2(@JvmField val a: Throwable)
