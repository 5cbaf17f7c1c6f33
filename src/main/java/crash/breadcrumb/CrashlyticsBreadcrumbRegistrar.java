package crash.breadcrumb;

import android.util.Log;

import events.BreadcrumbEvent;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public final void registerHandler(final BreadcrumbEvent event) {
        // The message shows only when debug logging is on for the tag; the event is never
        // registered.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
