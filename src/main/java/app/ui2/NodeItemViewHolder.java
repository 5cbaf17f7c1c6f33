package app.ui2;

import r1.c1_2;
import app.databinding.NodeItemBinding;

/**
 * Keeps the item binding, and passes its root up as the holder's item view.
 */
public final class NodeItemViewHolder extends c1_2 {

	public final NodeItemBinding binding;

	public NodeItemViewHolder(NodeItemBinding binding) {
		super(binding.root);
		this.binding = binding;
	}
}
