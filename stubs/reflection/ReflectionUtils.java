// Stand-in for a renamed copy of Gson's internal ReflectionHelper; delegates to the served gson's.
package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    private ReflectionUtils() {}

    public static String describeConstructor(Constructor<?> c) {
        return ReflectionHelper.constructorToString(c);
    }
}
