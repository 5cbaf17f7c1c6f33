/*
 * Reads the cumulative transmit and receive byte totals from a local socket and copies them into a
 * shared traffic state. Each read must return exactly 16 bytes, made of two little-endian longs.
 * The changed flag is raised only when a total actually differs, and this class never clears it.
 */
package app.vpn;

import android.net.LocalSocket;

import app.monitor.TrafficStatsState;
import app.network.SocketReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TrafficSocketReader extends SocketReader {
    public final byte[] buffer;
    public final ByteBuffer bufferView;
    public final TrafficStatsState trafficState;

    public TrafficSocketReader(File socketFile, TrafficStatsState trafficState, String name) throws IOException {
        super(socketFile, name);
        // Sixteen bytes hold two 64-bit totals, with tx in bytes 0 to 7 and rx in bytes 8 to 15.
        this.buffer = new byte[16];
        // The view shares the array, so each read updates it in place; little-endian means bytes
        // 00 04 00 00 00 00 00 00 decode to 1024.
        this.bufferView = ByteBuffer.wrap(this.buffer).order(ByteOrder.LITTLE_ENDIAN);
        this.trafficState = trafficState;
    }

    @Override
    public final void readTrafficStats(LocalSocket socket) {
        try {
            InputStream inputStream = socket.getInputStream();
            // A single read must deliver the whole record, because a short read of, say, 8 bytes
            // throws below rather than waiting for the rest.
            int bytesRead = inputStream.read(this.buffer);
            // At end of stream the method returns and leaves the state as it was.
            if (bytesRead == -1) {
                return;
            }
            if (bytesRead != 16) {
                throw new IOException("Unexpected traffic stat length " + bytesRead);
            }
            long txTotal = this.bufferView.getLong(0);
            long rxTotal = this.bufferView.getLong(8);
            TrafficStatsState trafficStatsState = this.trafficState;
            if (trafficStatsState.stats.txTotal != txTotal) {
                trafficStatsState.stats.txTotal = txTotal;
                trafficStatsState.changed = true;
            }
            // An unchanged rx total ends the method early, but any tx change has already been
            // recorded.
            if (trafficStatsState.stats.rxTotal == rxTotal) {
                return;
            }
            trafficStatsState.stats.rxTotal = rxTotal;
            trafficStatsState.changed = true;
        } catch (IOException e) {
            // The IOException is rethrown with its type intact, even though the method declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
