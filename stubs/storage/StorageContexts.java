// Stand-in for the SDK helper that picks the device-protected storage context where the platform has one.
package storage;

import android.content.Context;
import android.os.Build;

public final class StorageContexts {

    private StorageContexts() {
    }

    public static Context resolve(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : context;
    }
}
