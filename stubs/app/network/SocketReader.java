// Stand-in for the VPN engine's local-socket server thread (it reads what the native process writes).
package app.network;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.File;
import java.io.IOException;

public abstract class SocketReader extends Thread {
    public final File socketFile;
    public final LocalServerSocket serverSocket;

    /**
     * Binds a server socket at socketFile, replacing any file left there.
     */
    public SocketReader(File socketFile, String name) throws IOException {
        super(name);
        this.socketFile = socketFile;
        socketFile.delete();
        LocalSocket socket = new LocalSocket();
        socket.bind(new LocalSocketAddress(socketFile.getAbsolutePath(), LocalSocketAddress.Namespace.FILESYSTEM));
        this.serverSocket = new LocalServerSocket(socket.getFileDescriptor());
    }

    public abstract void readTrafficStats(LocalSocket socket);

    /**
     * Hands each accepted connection to readTrafficStats until the server socket fails or closes.
     */
    @Override
    public void run() {
        while (true) {
            try {
                LocalSocket socket = this.serverSocket.accept();
                try {
                    readTrafficStats(socket);
                } finally {
                    socket.close();
                }
            } catch (IOException e) {
                return;
            }
        }
    }
}
