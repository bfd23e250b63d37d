/*
 * Wraps one search-result row and restyles its card by the row's place in the list. Each apply
 * method edits the margins of the card's first child. The first-row and middle variants also pull
 * the card 5 dp into the next row and change its corners, while resetMargins only zeroes the
 * child's top and bottom margins. bind hands the SearchResult to the layout's data binding, and
 * SearchResultsAdapter picks which style to apply.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

import app.databinding.TimetableSubscriptionSearchResultBinding;

import app.util.GeneralUtils;

class SearchResultViewHolder extends RecyclerView.ViewHolder {

    private TimetableSubscriptionSearchResultBinding binding;
    private View itemRoot;

    public SearchResultViewHolder(TimetableSubscriptionSearchResultBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        itemRoot = binding.getRoot();
    }

    public void applyLastItemMargins() {
        // Keeps the child's start and end margins and sets top 0 and bottom 30 dp. The cast
        // requires the card's first child to sit in a FrameLayout.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        frameLayoutParams.setMargins(frameLayoutParams.getMarginStart(), 0, frameLayoutParams.getMarginEnd(), GeneralUtils.dpToPx(30));
        binding.card.getChildAt(0).setLayoutParams(frameLayoutParams);
    }

    public void applyMiddleItemStyle() {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        frameLayoutParams.setMargins(frameLayoutParams.getMarginStart(), GeneralUtils.dpToPx(30), frameLayoutParams.getMarginEnd(), GeneralUtils.dpToPx(30));
        binding.card.getChildAt(0).setLayoutParams(frameLayoutParams);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.card.getLayoutParams();
        // A bottom margin of -5 dp makes the card overlap the following row by 5 dp. This cast
        // requires the card to be a direct child of the RecyclerView.
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), GeneralUtils.dpToPx(-5));
        binding.card.setLayoutParams(layoutParams);
        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded);
    }

    public void applyFirstItemStyle() {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        frameLayoutParams.setMargins(frameLayoutParams.getMarginStart(), GeneralUtils.dpToPx(30), frameLayoutParams.getMarginEnd(), 0);
        binding.card.getChildAt(0).setLayoutParams(frameLayoutParams);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.card.getLayoutParams();
        layoutParams.setMargins(layoutParams.getMarginStart(), 0, layoutParams.getMarginEnd(), GeneralUtils.dpToPx(-5));
        binding.card.setLayoutParams(layoutParams);
        // Rounds all card corners to 5 dp, whereas the middle style swaps in a background with
        // only the top corners rounded.
        binding.card.setRadius(GeneralUtils.dpToPx(5));
    }

    /**
     * Returns the item's own root view. The adapter then calls View.getRootView on this result to
     * reach the top of the whole hierarchy.
     */
    public View getRootView() {
        return itemRoot;
    }

    public void resetMargins() {
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.card.getChildAt(0).getLayoutParams();
        frameLayoutParams.setMargins(frameLayoutParams.getMarginStart(), 0, frameLayoutParams.getMarginEnd(), 0);
        binding.card.getChildAt(0).setLayoutParams(frameLayoutParams);
    }

    public void bind(SearchResult result) {
        binding.setSearchResult(result);
    }
}
