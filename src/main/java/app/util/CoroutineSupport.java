/*
 * Wraps Kotlin's createFailure so Java code can build a failed Result value.
 */
package app.util;

/**
 * Result helpers Kotlin code cannot reach itself.
 */
public final class CoroutineSupport {

    private CoroutineSupport() {
    }

    /**
     * Boxes the exception as a failed result.
     */
    public static Object createFailure(Throwable exception) {
        // The returned object is the boxed failure, for use where a Result is expected.
        return kotlin.ResultKt.createFailure(exception);
    }
}
