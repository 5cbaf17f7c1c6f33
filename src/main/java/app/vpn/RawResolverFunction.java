/*
 * Function reference that binds an AdScene's rawResolver as a two-argument function taking a DNS
 * query byte array and a continuation. It resolves through the shared network resolver on the
 * scene's current network. When that network is null it fails with an IOException. Any checked
 * exception escapes unchanged through sneakyThrow.
 */
package app.vpn;

import android.net.Network;

import com.github.shadowsocks.bg.VpnService;

import java.io.IOException;

import app.network.NetworkResolver;
import app.network.Resolvers;

/**
 * Reference to rawResolver bound to an AdScene, which it keeps as its receiver.
 */
public final class RawResolverFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public RawResolverFunction(Object scene) {
        // The descriptor states the function's shape: a byte array and a Continuation go in, and
        // an Object comes out.
        super(2, scene, AdScene.class, "rawResolver", "rawResolver([BLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object query, Object continuation) {
        try {
            AdScene scene = (AdScene) this.receiver;
            VpnService vpnService = (VpnService) scene;
            // This forces a NullPointerException at once if the receiver is null.
            vpnService.getClass();
            NetworkResolver networkResolver = Resolvers.instance;
            Network network = vpnService.G;
            // A missing network fails only this query with "no network", and the shared resolver
            // is not touched.
            if (network == null) {
                throw new IOException("no network");
            }
            return networkResolver.resolve(network, (byte[]) query, (kotlin.coroutines.Continuation) continuation);
        } catch (Throwable e) {
            // The exception keeps its original type, so callers can still catch IOException even
            // though invoke declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
