/*
 * Feeds a list whose first two rows are a transparent header and the search card, followed by one
 * row per search result from position 2 on. setResults copies new results in and redraws
 * everything, and bindResultHolder binds a result and picks a style by position. Height fixes are
 * deferred to one-shot layout listeners that compare a row's bottom with headerHeight and share
 * the bottomGap field. Restyled rows are kept out of recycling.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.BR;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

import app.databinding.TimetableSearchCardBinding;
import app.databinding.TimetableSubscriptionSearchResultBinding;

import java.util.ArrayList;
import java.util.List;

import app.bindingadapters.SimpleViewHolder;

import app.util.CrashReporter;

class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String logTag = SearchResultsAdapter.class.getSimpleName();
    private final TimetableSubscriptionSearchViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    /**
     * headerHeight is the height reference for the stretch logic. bottomGap is written by
     * measureHeightGap's listener and read by fitItemToRemainingHeight's listener, and it starts
     * at 0.
     */
    private int headerHeight, bottomGap;
    private List<SearchResult> results;

    public SearchResultsAdapter(TimetableSubscriptionSearchViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    private void fitItemToRemainingHeight(SearchResultViewHolder holder) {
        // The listener removes itself on its first call, so it runs once after the next layout of
        // the whole tree. Within one pass, layout-change callbacks run before global-layout ones,
        // so a bottomGap just measured by measureHeightGap is seen. Otherwise an earlier value
        // applies, and a gap of 0 or less takes the margin branch.
        holder.getRootView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.getRootView().getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (bottomGap > 0) {
                    holder.getRootView().setMinimumHeight(holder.getRootView().getMeasuredHeight() + bottomGap);
                } else {
                    holder.applyLastItemMargins();
                }
            }
        });
    }

    private  void stretchToFillHeight(SearchResultViewHolder holder) {
        holder.getRootView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                holder.getRootView().removeOnLayoutChangeListener(this);
                // Example: with headerHeight 1200 and a row ending at 900, gap is 300. The minimum
                // height becomes the measured height plus 300, so the single row reaches 1200. A
                // row already ending at or past 1200 keeps its height.
                int measuredHeight = holder.getRootView().getBottom();
                int gap = headerHeight - measuredHeight;
                if (gap > 0) {
                    holder.getRootView().setMinimumHeight(holder.getRootView().getMeasuredHeight() + gap);
                }
                holder.applyMiddleItemStyle();
            }
        });
    }

    private void measureHeightGap(SearchResultViewHolder holder) {
        holder.getRootView().getRootView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                holder.getRootView().getRootView().removeOnLayoutChangeListener(this);
                // A positive value is space left below the last row. A negative value means the
                // row extends past headerHeight, so it gets the 30 dp bottom margin now.
                bottomGap = headerHeight - holder.getRootView().getBottom();
                if (bottomGap < 0) {
                    holder.applyLastItemMargins();
                }
            }
        });
    }

    private static boolean isFirstResultPosition(RecyclerView.ViewHolder holder) {
        // Position 2 is the first result, because positions 0 and 1 hold the header and the search
        // card.
        return holder.getBindingAdapterPosition() == 2;
    }

    private boolean isLastPosition(RecyclerView.ViewHolder holder) {
        // True when the position equals results.size() + 1, which is the last row. With 3 results
        // at positions 2, 3 and 4, 4 - 3 gives 1.
        return (holder.getBindingAdapterPosition() - results.size()) == 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position from 2 up maps to type 2, and so does any other value, such as
        // RecyclerView.NO_POSITION.
        switch (position) {
            case 0: // transparent header
                return 0;
            case 1: // search card
                return 1;

            default: // search result
                return 2;
        }
    }

    private void bindResultHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs through CrashReporter and binds nothing when the holder is not a result row or
        // there are no results to index.
        if(!(holder instanceof SearchResultViewHolder) || results == null || results.isEmpty()) {
            String message = logTag + "onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required + position: " + position + " holderType" + getItemViewType(position);
            CrashReporter.logError(message, new IllegalStateException());
            return;
        }

        SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) holder;
        searchResultViewHolder.bind(results.get(position - 2));

        // A single result is both first and last, so it is stretched toward headerHeight instead
        // of getting the first-row style.
        if (isFirstResultPosition(holder) && isLastPosition(holder)) {
            stretchToFillHeight(searchResultViewHolder);
            // Restyled holders are marked not recyclable, so RecyclerView does not hand a row
            // carrying these margins and corners to another position.
            searchResultViewHolder.setIsRecyclable(false);
        } else if (holder.getBindingAdapterPosition() == 2) {
            searchResultViewHolder.applyFirstItemStyle();
            searchResultViewHolder.setIsRecyclable(false);
        } else if (isLastPosition(holder)) {
            fitItemToRemainingHeight(searchResultViewHolder);
            measureHeightGap(searchResultViewHolder);
            searchResultViewHolder.setIsRecyclable(false);
        } else {
            // Middle-row holders are recycled, so their inner top and bottom margins are zeroed on
            // every bind.
            searchResultViewHolder.resetMargins();
            searchResultViewHolder.setIsRecyclable(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count is never below 2, so the header and search card show even with no results; 5
        // results give 7 rows.
        int resultCount = (results != null && !results.isEmpty()) ? results.size() + 2 : 2;

        return resultCount;
    }

    public void setResults(List<SearchResult> newResults) {
        if (this.results == null) {
            this.results = new ArrayList<>();
        }

        // The adapter keeps its own list and copies the elements in, so a caller that later clears
        // its list in place does not change what is shown.
        this.results.clear();
        this.results.addAll(newResults);

        notifyDataSetChanged();
    }

    public void setHeaderHeight(int height) {
        this.headerHeight = height;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(holder.getBindingAdapterPosition());

        switch (viewType) {
            case 0: // transparent header
                break;

            case 1: // search card
                break;

            default:
                bindResultHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType)  {
            case 0:
                view = inflater.inflate(R.layout.recycler_item_transparent_header_default, parent, false);
                return new SimpleViewHolder(view);

            case 1:
                // Both bound layouts get the view model as their viewModel variable, and only the
                // search card also gets the lifecycle owner.
                TimetableSearchCardBinding searchCardBinding = TimetableSearchCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                searchCardBinding.setVariable(BR.viewModel, viewModel);
                return new SearchInputViewHolder(searchCardBinding, lifecycleOwner);

            case 2:
                TimetableSubscriptionSearchResultBinding searchResultBinding = TimetableSubscriptionSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                searchResultBinding.setVariable(BR.viewModel, viewModel);
                return new SearchResultViewHolder(searchResultBinding);

            default:
                // getItemViewType only returns 0 to 2. This fallback still inflates a generic
                // layout so that a holder is returned.
                String message = logTag + "onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: " + viewType;
                CrashReporter.logError(message, new IllegalStateException());
                view = inflater.inflate(R.layout.item_generic_detail, parent, false);
                return new SimpleViewHolder(view);
        }
    }
}
