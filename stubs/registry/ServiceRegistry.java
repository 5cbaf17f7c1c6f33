// Stand-in for the app-wide component registry of the Firebase SDK: one component of each type, made on first request.
package registry;

import android.content.Context;
import core.AppState;
import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    private static ServiceRegistry instance;

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ServiceRegistry(Context context) {
        this.context = context;
    }

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry(AppState.INSTANCE.context());
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
