/*
 * Adapts RatingBar's change listener to a handler that also receives a fixed source id.
 */
package listeners;

import android.widget.RatingBar;

/** Forwards a rating change to the binding with its source id. */
public final class RatingChangeCallback implements RatingBar.OnRatingBarChangeListener {
    private final Listener listener;
    private final int sourceId;

    public RatingChangeCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is passed through, so the handler can tell touch changes from ratings set in
        // code.
        listener.onRatingChanged(sourceId, ratingBar, rating, fromUser);
    }

    public interface Listener {
        void onRatingChanged(int sourceId, RatingBar ratingBar, float rating, boolean fromUser);
    }
}
