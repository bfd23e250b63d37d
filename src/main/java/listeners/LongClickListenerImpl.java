/*
 * Adapts View.OnLongClickListener to a callback that also receives a fixed source id.
 */
package listeners;

import android.view.View;

/** Forwards a long click to the binding with its source id and returns whether it was consumed. */
public final class LongClickListenerImpl implements View.OnLongClickListener {
    private final LongClickCallback listener;
    private final int sourceId;

    public LongClickListenerImpl(LongClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        // If the callback returns true, the long press is consumed, so the platform does not also
        // deliver a click.
        return listener.onLongClick(sourceId, view);
    }

    public interface LongClickCallback {
        boolean onLongClick(int sourceId, View view);
    }
}
