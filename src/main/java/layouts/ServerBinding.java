/*
 * Keeps the server screen's back button and node list, set once by the constructor, and getRoot
 * returns the root for ScreenBinding users. A RecyclerView shows rows only once an adapter and a
 * layout manager are attached.
 */
package layouts;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ScreenBinding;

/**
 * Views of activity_server: back and server_recyclerview.
 */
public final class ServerBinding implements ScreenBinding {
    public final RelativeLayout root;
    // back
    public final ImageView backButton;
    // server_recyclerview
    public final RecyclerView serverList;

    public ServerBinding(RelativeLayout root, ImageView backButton, RecyclerView serverList) {
        this.root = root;
        this.backButton = backButton;
        this.serverList = serverList;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.root;
    }
}
