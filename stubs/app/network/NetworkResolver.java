// Stand-in for the VPN engine's DNS resolver over a given network.
package app.network;

import android.net.Network;

import kotlin.coroutines.Continuation;

public abstract class NetworkResolver {
    /**
     * Sends the raw DNS query on network; the answer bytes resume the continuation.
     */
    public abstract Object resolve(Network network, byte[] query, Continuation continuation);
}
