/*
 * Adapts TextView.OnEditorActionListener to a handler that also receives a fixed source id.
 */
package listeners;

import android.view.KeyEvent;
import android.widget.TextView;

/** Forwards an editor action to the binding with its source id and returns its answer. */
public final class EditorActionCallback implements TextView.OnEditorActionListener {
    private final EditorActionHandler listener;
    private final int sourceId;

    public EditorActionCallback(EditorActionHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's boolean is returned as is; on the platform, true tells the TextView that
        // the action was consumed.
        return listener.onEditorAction(sourceId, view, actionId, event);
    }

    public interface EditorActionHandler {
        boolean onEditorAction(int sourceId, TextView view, int actionId, KeyEvent event);
    }
}
