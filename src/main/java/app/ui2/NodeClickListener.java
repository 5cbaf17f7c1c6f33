package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class NodeClickListener implements View.OnClickListener {
    public final NodeListAdapter owner;
    public final Ref.ObjectRef nodeData;

    public NodeClickListener(NodeListAdapter owner, Ref.ObjectRef nodeData) {
        this.owner = owner;
        this.nodeData = nodeData;
    }

    @Override
    public final void onClick(View view) {
        // Only nodeData.a is passed to the adapter's onNodeClick callback. The clicked view is not
        // used.
        owner.onNodeClick.invoke(nodeData.element);
    }
}
