package app.ui2;

import android.view.View;

import na.o_2;

public final class NodeClickListener implements View.OnClickListener {
    public final NodeListAdapter owner;
    public final o_2 nodeData;

    public NodeClickListener(NodeListAdapter owner, o_2 nodeData) {
        this.owner = owner;
        this.nodeData = nodeData;
    }

    @Override
    public final void onClick(View view) {
        NodeListAdapter owner = this.owner;
        o_2 nodeData = this.nodeData;
        // Only nodeData.a is passed to the adapter's onNodeClick callback. The clicked view is not
        // used.
        owner.onNodeClick.invoke(nodeData.a);
    }
}
