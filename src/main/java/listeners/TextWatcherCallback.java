/*
 * Adapts the data-binding after-text-changed callback to a handler that also receives a fixed
 * source id.
 */
package listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Forwards the text after a change to the binding with its source id. */
public final class TextWatcherCallback implements TextViewBindingAdapter.AfterTextChanged {
    private final TextChangeHandler listener;
    private final int sourceId;

    public TextWatcherCallback(TextChangeHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The Editable is the live text buffer, passed without copying, so edits made to it inside
        // the handler change the field.
        listener.afterTextChanged(sourceId, text);
    }

    public interface TextChangeHandler {
        void afterTextChanged(int sourceId, Editable text);
    }
}
