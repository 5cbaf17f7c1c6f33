/*
 * Holds the two views of one node list row, the clickable row layout and its name label, under the
 * row's root.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ScreenBinding;

/**
 * Views of one node_server row: the click target all_node_layout and the label node_name.
 */
public final class NodeItemBinding implements ScreenBinding {
    public final RelativeLayout root;
    // all_node_layout
    public final LinearLayout allNodeLayout;
    // node_name
    public final TextView nodeName;

    /**
     * Only stores the views; nothing here sets text or click listeners.
     */
    public NodeItemBinding(RelativeLayout root, LinearLayout allNodeLayout, TextView nodeName) {
        this.root = root;
        this.allNodeLayout = allNodeLayout;
        this.nodeName = nodeName;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
