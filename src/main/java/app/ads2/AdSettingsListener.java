/*
 * Binder-based callback contract that exposes an enabled flag, a name and a value, and receives
 * settings updates, either alone or together with an index.
 */
package app.ads2;

import android.os.IInterface;

public interface AdSettingsListener extends IInterface {
    boolean isEnabled();

    String getName();

    String getValue();

    void onSettingsChanged(AdSettings adSettings, int index);

    void onSettingsReceived(AdSettings adSettings);
}
