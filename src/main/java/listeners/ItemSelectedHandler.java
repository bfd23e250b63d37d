/*
 * Implements the data-binding adapter's item-selected callback and forwards each selection,
 * prefixed with a fixed source id, to one listener.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

/** Forwards an item selection to the binding with its source id. */
public final class ItemSelectedHandler implements AdapterViewBindingAdapter.OnItemSelected {
    private final ItemSelectedListener listener;
    private final int sourceId;

    public ItemSelectedHandler(ItemSelectedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only selection is forwarded: this class implements the selected callback alone and has
        // no path for nothing-selected events.
        listener.onItemSelected(sourceId, parent, view, position, id);
    }

    public interface ItemSelectedListener {
        void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id);
    }
}
