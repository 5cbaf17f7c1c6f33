/*
 * Localized error that signals a reboot is required, reading its message from the service's string
 * resources whenever asked.
 */
package app.vpn;

import com.github.shadowsocks.bg.VpnService;
import com.dalreza.kowwu.peoyw.R;

public final class RebootRequiredException extends NullPointerException implements LocalizedError {
    public final VpnService service;

    public RebootRequiredException(VpnService vpnService) {
        this.service = vpnService;
    }

    @Override
    public final String getLocalizedMessage() {
        // The message is looked up on each call, so it follows the service's current locale and
        // never holds a cached string.
        return this.service.getString(R.string.reboot_required);
    }
}
