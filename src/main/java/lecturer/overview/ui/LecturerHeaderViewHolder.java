/*
 * Shows a letter heading in the lecturer list and adjusts its card spacing. applyHeaderOverlap
 * moves the inner content down and gives the card a negative bottom margin so the next row
 * overlaps it, while resetMargins clears only the inner top offset.
 */
package lecturer.overview.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardTextBinding;
import app.util.GeneralUtils;

public class LecturerHeaderViewHolder extends RecyclerView.ViewHolder {

    private final CardTextBinding binding;
    private static final int headerMargin = GeneralUtils.dpToPx(30);
    private static final int itemMargin = GeneralUtils.dpToPx(5);

    public LecturerHeaderViewHolder(final CardTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void applyHeaderOverlap() {
        // The casts assume the card's first child sits in a FrameLayout and the card is laid out
        // directly by the RecyclerView.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        params.setMargins(params.getMarginStart(), headerMargin, params.getMarginEnd(), 0);
        binding.card.getChildAt(0).setLayoutParams(params);

        RecyclerView.LayoutParams parentParams = (RecyclerView.LayoutParams) binding.card.getLayoutParams();
        parentParams.setMargins(parentParams.getMarginStart(), 0, parentParams.getMarginEnd(), -itemMargin);
        binding.card.setLayoutParams(parentParams);
        binding.card.setRadius(itemMargin);

    }

    /**
     * The card's negative margin and radius from applyHeaderOverlap stay in place.
     */
    public void resetMargins() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        params.setMargins(params.getMarginStart(), 0, params.getMarginEnd(), 0);
        binding.card.getChildAt(0).setLayoutParams(params);
    }

    public void setTitle(final String content) {
        binding.setText(content);
    }
}
