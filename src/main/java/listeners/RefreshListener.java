/*
 * Adapts the swipe-to-refresh callback, which has no arguments, to a listener that receives the
 * fixed source id, so several refresh layouts can share one listener.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Forwards a swipe refresh to the binding with its source id. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Listener listener;
    private final int sourceId;

    public RefreshListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh(sourceId);
    }

    public interface Listener {
        void onRefresh(int sourceId);
    }
}
