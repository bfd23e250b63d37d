/*
 * Adapts View.OnClickListener to a handler that takes a fixed source id plus the clicked view.
 */
package listeners;

import android.view.View;

/** Forwards a view click to the binding with the id of the view it was set on. */
public final class ClickListenerCallbackWithView implements View.OnClickListener {
    private final ClickHandlerWithView listener;
    private final int sourceId;

    public ClickListenerCallbackWithView(ClickHandlerWithView listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The id comes from the constructor, not from view.getId(), so it stays the same whatever
        // view the listener is set on.
        listener.onClick(sourceId, view);
    }

    public interface ClickHandlerWithView {
        void onClick(int sourceId, View view);
    }
}
