/*
 * Shows events as cards in a RecyclerView, with a transparent header row at position 0 and event
 * cards after it. getItemViewType fixes each row's type by position, onCreateViewHolder inflates
 * the matching view, and onBindViewHolder sends only event rows to bindItem. bindItem adjusts
 * spacing and recycling by the card's place in the list. Once attached, a scroll listener asks the
 * owner view model for the next page when the list reaches its end, and addEvents appends the
 * newly loaded events.
 */
package event.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EventItemBinding;
import app.util.GeneralUtils;

import app.bindingadapters.BaseCardAdapter;
import app.bindingadapters.SimpleViewHolder;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.event.Event;

public class EventsAdapter extends BaseCardAdapter<EventsViewModel, Event> {


    public EventsAdapter(EventsViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Paging is checked on each scroll state change, not on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A null owner skips paging instead of failing.
                if(BaseCardAdapter.isAtEnd(recyclerView) && getOwner() != null) {
                    getOwner().loadNextPage();
                }
            }
        });
    }

    /**
     * Binds an event card and adjusts its layout depending on whether it is
     * the first and/or the last item of the list.
     *
     * @param holder - recycler object
     * @param position - adapter position of the item
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof EventViewHolder && !getItems().isEmpty()) {
            EventViewHolder eventHolder = (EventViewHolder) holder;
            eventHolder.bind(getItem(position));
            EventItemBinding binding = (EventItemBinding) eventHolder.getBinding();
            CardView cardView = binding.cardView;

            // Only middle cards stay recyclable. First and footer cards get their own listeners or
            // offset and are kept out of reuse, while middle cards have their margins cleared on
            // each bind.
            if(BaseCardAdapter.isFirstPosition(holder) && isFooter(holder)) {
                attachHeightListener(eventHolder, cardView);
                eventHolder.setIsRecyclable(false);
            } else if(BaseCardAdapter.isFirstPosition(holder)) {
                // The top offset is 15 dp, converted to pixels.
                eventHolder.applyTopOffset(cardView, GeneralUtils.dpToPx(15));
                eventHolder.setIsRecyclable(false);
            } else if(isFooter(holder)) {
                attachLayoutListener(eventHolder, cardView);
                attachRootLayoutListener(eventHolder, cardView);
                eventHolder.setIsRecyclable(false);
            } else {
                eventHolder.setIsRecyclable(true);
                eventHolder.clearMargins(cardView);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only event rows are bound, because the header needs no data.
        switch (getItemViewType(position)) {
            case 2:
                bindItem(holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 or 2 falls back to the generic detail layout.
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false);
                return new SimpleViewHolder(view);
            case 2:
                EventItemBinding itemBinding = EventItemBinding.inflate(inflater, parent, false);
                itemBinding.setViewModel(getOwner());
                return new EventViewHolder(itemBinding);
        }
        View view = inflater.inflate(R.layout.item_generic_detail, parent, false);
        return new SimpleViewHolder(view);
    }


    /**
     * Skips events already in the list, as judged by contains, so duplicates are dropped. Each
     * added event is then notified at the index that indexOf finds for it.
     */
    public void addEvents(Iterable<Event> events) {
        for(final Event event : events) {
            if(!getItems().contains(event)) {
                getItems().add(event);
                notifyItemRangeChanged(getItems().indexOf(event), 1);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever the item count.
        if(position == 0){
            return 1;
        }
        return 2;
    }
}
