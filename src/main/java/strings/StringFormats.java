package strings;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * String formatting with an argument array.
 */
public final class StringFormats {

    private StringFormats() {
    }

    /**
     * Formats the first count arguments with the format; expression names the call for the
     * null check.
     */
    public static String formatArgs(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
