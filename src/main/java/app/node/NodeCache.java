/*
 * Refreshes the fallback server list from remote config. It decodes the stored string, parses it
 * with Gson into node records, converts each record to a ServerNode, and then swaps the shared
 * list's contents. The swap holds the same lock object the other list writers use, so their
 * changes never interleave with it.
 */
package app.node;

import app.session.AppConfig;
import app.ui.FirebaseHolder;

import com.dalreza.kowwu.peoyw.bafire.SqFireNode;
import com.dalreza.kowwu.peoyw.bapool.SqFireNodeListType;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import config.FirebaseConfig;

/**
 * The node object. The pool fetchers rebuild their lists under lock; refresh rebuilds
 * AppConfig.logItems from the remote-config key sq_fire_node.
 */
public final class NodeCache {
    public static final Object lock = new Object();
    public static final String fireNodeKey = "sq_fire_node";

    private NodeCache() {
    }

    /**
     * An absent or empty node list means there are no fallback nodes: logItems keeps its earlier
     * content and nothing is printed. On any other failure the exception is only printed and
     * logItems keeps its earlier content.
     */
    public static void refresh() {
        try {
            FirebaseConfig config = FirebaseHolder.sqFireConfig;
            // Without a config instance the method throws into its own catch, so a refresh before
            // setup only prints the error and changes nothing.
            if (config == null) {
                throw new IllegalStateException("sqFireConfig");
            }
            String decoded = AppConfig.decodeConfig(config.remoteConfig.getString(fireNodeKey));
            List<SqFireNode> fireNodes = new Gson().fromJson(decoded,
                    new SqFireNodeListType().getType());
            if (fireNodes == null || fireNodes.isEmpty()) {
                return;
            }
            // Fields map in declaration order: name, host, port, password; vvg_ww is not used.
            ArrayList<ServerNode> nodes = new ArrayList<>();
            // All entries are converted before logItems is touched, so one bad port such as "80a"
            // throws NumberFormatException and leaves the old list whole.
            for (SqFireNode fireNode : fireNodes) {
                nodes.add(new ServerNode(fireNode.getNjhsw(), fireNode.getFoew_2(),
                        Integer.parseInt(fireNode.getKiws_wp()), fireNode.getKdd_w()));
            }
            // clear and addAll run under one lock, so code that synchronises on lock never sees
            // the list empty between the two calls.
            synchronized (lock) {
                AppConfig.logItems.clear();
                AppConfig.logItems.addAll(nodes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
