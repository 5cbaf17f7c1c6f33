// Stand-in for the SDK listener adapters the start code hands on: kind 23 finishes the remote-config defaults
// store, kind 26 is the attribution listener (nothing in the app reads an attribution).
package listeners;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import tasks.TaskHelper;

public final class ListenerAdapter implements TaskHelper.Continuation, OnAttributionChangedListener {
    private final int kind;

    public ListenerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public TaskHelper.Task then(Object result) {
        return TaskHelper.completed(null);
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
    }
}
