/*
 * Turns a server-list row click into a start of MainActivity. invoke casts the stored target to an
 * Activity and its argument to a ServerNode, fills the intent and starts it. It returns Unit, as a
 * Kotlin one-argument function must.
 */
package factory;

import android.app.Activity;
import android.content.Intent;

import app.node.ServerNode;

import com.dalreza.kowwu.peoyw.frontsq.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Node click of the server list (kind 4, target ServerActivity): opens MainActivity with
 * "sq_con" = true, and with "con_node" unless the node has no host (the smart server row), so
 * that MainActivity picks a random node.
 */
public final class NodeClick extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public NodeClick(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object node) {
        Activity activity = (Activity) this.target;
        ServerNode serverNode = (ServerNode) node;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("sq_con", true);
        // An empty host sends no node extra. A null host would throw here instead.
        if (serverNode.host.length() > 0) {
            intent.putExtra("con_node", serverNode);
        }
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
