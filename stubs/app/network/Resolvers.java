// Stand-in for the VPN engine's choice of DNS resolver.
package app.network;

import android.net.DnsResolver;
import android.net.Network;
import android.os.Build;
import android.os.CancellationSignal;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Resolvers {
    public static final NetworkResolver instance = new NetworkResolver() {
        @Override
        public Object resolve(Network network, byte[] query, Continuation continuation) {
            if (Build.VERSION.SDK_INT < 29) {
                throw new UnsupportedOperationException("raw DNS queries need API 29");
            }
            DnsResolver.getInstance().rawQuery(network, query, DnsResolver.FLAG_NO_RETRY, Runnable::run,
                    new CancellationSignal(), new DnsResolver.Callback<byte[]>() {
                        @Override
                        public void onAnswer(byte[] answer, int rcode) {
                            continuation.resumeWith(answer);
                        }

                        @Override
                        public void onError(DnsResolver.DnsException error) {
                            continuation.resumeWith(kotlin.ResultKt.createFailure(new IOException(error)));
                        }
                    });
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
    };
}
