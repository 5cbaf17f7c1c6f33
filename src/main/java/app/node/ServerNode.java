/*
 * Immutable server record built from a remote-config entry; every field is final and set once in
 * the constructor.
 */
package app.node;

import java.io.Serializable;

/**
 * One server of a node list: the row label and profile name, the server address, its port and
 * its password. Serializable so it can travel as the "con_node" extra.
 */
public final class ServerNode implements Serializable {
    public final String name;
    public final String host;
    public final int port;
    public final String password;

    /**
     * Nothing is checked: host and password are stored as given, and port keeps whatever number
     * was parsed.
     */
    public ServerNode(String name, String host, int port, String password) {
        this.name = name;
        this.host = host;
        this.port = port;
        this.password = password;
    }
}
