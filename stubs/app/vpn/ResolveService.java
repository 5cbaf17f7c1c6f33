// Stand-in for the VPN engine's host resolver.
package app.vpn;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kotlin.coroutines.Continuation;

public class ResolveService {
    /**
     * Returns every address of host.
     */
    public Object resolve(String host, Continuation continuation) {
        try {
            return InetAddress.getAllByName(host);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
