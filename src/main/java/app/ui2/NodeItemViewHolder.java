/*
 * Wraps one node item binding as a RecyclerView row, using the binding's root as the item view.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.NodeItemBinding;

public final class NodeItemViewHolder extends RecyclerView.ViewHolder {

	public final NodeItemBinding binding;

	public NodeItemViewHolder(NodeItemBinding binding) {
		super(binding.root);
		this.binding = binding;
	}
}
