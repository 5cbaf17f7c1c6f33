package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class NodeClickListener implements View.OnClickListener {
    public final NodeListAdapter adapter;
    public final Ref.ObjectRef nodeRef;

    public NodeClickListener(NodeListAdapter adapter, Ref.ObjectRef nodeRef) {
        this.adapter = adapter;
        this.nodeRef = nodeRef;
    }

    @Override
    public final void onClick(View view) {
        // Only nodeRef.element is passed to the adapter's onNodeClick callback. The clicked view is
        // not used.
        adapter.onNodeClick.invoke(nodeRef.element);
    }
}
