// Stand-in for the kotlin-stdlib key of ContinuationInterceptor as the compiler inlined it
// (ContinuationInterceptor.Key).
package interceptor;

import kotlin.coroutines.ContinuationInterceptor;

public final class InterceptorKeys {

    public static final ContinuationInterceptor.Key KEY = ContinuationInterceptor.Key;

    private InterceptorKeys() {
    }
}
