package crash.breadcrumb;

import android.util.Log;

import events.BreadcrumbEvent;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public final void registerHandler(final BreadcrumbEvent event) {
        // Level 3 is Log.DEBUG, so the message shows only when debug logging is on for the tag;
        // the event is never registered.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
