// Stand-in for the consent SDK's process-wide component locator: get(context).holder.current()
// gives the one consent-information loader.
package common;

import android.content.Context;

public final class ServiceLocator {
    private static ServiceLocator instance;

    public final Holder holder = new Holder(new AdLoaderHolder());

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator get(Context context) {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public static final class Holder {
        private final AdLoaderHolder loader;

        Holder(AdLoaderHolder loader) {
            this.loader = loader;
        }

        public Object current() {
            return this.loader;
        }
    }
}
