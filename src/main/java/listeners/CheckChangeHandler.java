/*
 * Adapts the platform checked-change callback to a single listener that tells its sources apart by
 * an int id, so one listener can serve many buttons.
 */
package listeners;

import android.widget.CompoundButton;

/** Forwards a checked change to the binding with its source id. */
public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    private final CheckChangeListener listener;
    private final int sourceId;

    public CheckChangeHandler(CheckChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onCheckedChanged(sourceId, button, checked);
    }

    /**
     * sourceId is the value given to the constructor; button and checked are passed straight
     * through.
     */
    public interface CheckChangeListener {
        void onCheckedChanged(int sourceId, CompoundButton button, boolean checked);
    }
}
