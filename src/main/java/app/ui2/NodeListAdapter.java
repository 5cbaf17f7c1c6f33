/*
 * Shows a list of ServerNode items in a RecyclerView, one row per item, each row labelled with its
 * node's name. Each row is inflated from the node layout, checked for its two child views and
 * wrapped in a NodeItemViewHolder. Binding sets the text and attaches a NodeClickListener that
 * gets this adapter and a reference to that row's node.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.NodeItemBinding;
import app.node.ServerNode;

import com.dalreza.kowwu.peoyw.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class NodeListAdapter extends RecyclerView.Adapter {
   /**
    * The list passed in is kept as is, so changes the caller makes to it appear on the next count
    * or bind.
    */
   public final List items;
   public final Function1 onNodeClick;
   public final Context context;

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored, since every row uses the same layout, and rows are inflated with no
      // parent.
      View view = LayoutInflater.from(this.context).inflate(R.layout.node_server, null, false);
      int missingId = R.id.all_node_layout;
      LinearLayout allNodeLayout = ViewBindings.findChildViewById(view, R.id.all_node_layout);
      if (allNodeLayout != null) {
         missingId = R.id.node_name;
         TextView nodeName = ViewBindings.findChildViewById(view, R.id.node_name);
         if (nodeName != null) {
            NodeItemBinding binding = new NodeItemBinding((RelativeLayout)view, allNodeLayout, nodeName);
            return new NodeItemViewHolder(binding);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      NodeItemViewHolder nodeHolder = (NodeItemViewHolder)holder;
      // The node is held in a Ref.ObjectRef, which is passed to the click listener along with the
      // adapter.
      Ref.ObjectRef nodeRef = new Ref.ObjectRef();
      nodeRef.element = this.items.get(position);
      nodeHolder.binding.nodeName.setText(((ServerNode)nodeRef.element).name);
      // A new listener is set on every bind, replacing the one left from the row's previous item
      // when a holder is reused.
      nodeHolder.binding.allNodeLayout.setOnClickListener(new NodeClickListener(this, nodeRef));
   }

   public NodeListAdapter(Context context, ArrayList items, Function1 onNodeClick) {
      super();
      this.items = items;
      this.onNodeClick = onNodeClick;
      this.context = context;
   }
}
