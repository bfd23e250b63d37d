/*
 * Shows notifications below one header row. Adapter position 0 is the header and position n shows
 * items[n-1], so every count and index is offset by one. Swipes reported by SwipeCallback arrive
 * in onAction. A left swipe removes the card locally and has the view model dismiss it, and a
 * right swipe flips the read flag for the view model to store. Reaching the bottom while scrolling
 * asks the view model for the next page.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.notifications.Notification;

import app.databinding.NotificationCenterItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.bindingadapters.SimpleViewHolder;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeCallback.SwipeActionListener {

    private final String tag = NotificationAdapter.class.getSimpleName();
    private final NotificationCenterViewModel viewModel;
    /**
     * The adapter's own copy of the shown notifications; setItems replaces it and left swipes
     * remove from it.
     */
    private final List<Notification> items = new ArrayList<>();

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    NotificationAdapter(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Adapter position of the item; position 0 is the header.
    private int indexOfItem(Notification item) {
        return items.indexOf(item) + 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void removeItem(Notification item) {
        int index = indexOfItem(item);
        if (index < 0) {
            return;
        }
        items.remove(item);
        // Refreshes every row, the header included, after the removal.
        notifyDataSetChanged();
    }

    @Override
    public void onAction(RecyclerView.ViewHolder viewHolder,
                         int direction,
                         int position) {
        if (viewHolder instanceof NotificationCardViewHolder) {
            NotificationCardViewHolder holder = (NotificationCardViewHolder) viewHolder;
            // The notification comes from the holder itself, not from the position argument.
            Notification n = holder.getNotification();

            if (direction == ItemTouchHelper.LEFT) {
                removeItem(n);
                // items.isEmpty() is read after the removal, so true means the swiped card was the
                // last one.
                viewModel.onNotificationDismissed(n.getId(), items.isEmpty());
            }

            if (direction == ItemTouchHelper.RIGHT) {
                // Flipped before markAsRead so that the request carries the new state; on failure
                // the view model sets the holder back.
                n.setRead(!n.getRead());
                viewModel.markAsRead(n, holder);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Notification> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; an empty list still shows the header, giving a count of 1.
        return items.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // No drag directions and swipes in both horizontal directions; the resulting actions come
        // back to this adapter.
        SwipeCallback callback = new SwipeCallback(
                0,
                ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT,
                this
        );

        new ItemTouchHelper(callback)
                .attachToRecyclerView(recyclerView);

        // A pool size of 0 for card rows keeps no detached card holders for reuse, so new card
        // rows get freshly created holders.
        recyclerView.getRecycledViewPool()
                .setMaxRecycledViews(TYPE_ITEM, 0);
        // Runs on every scroll-state change, so loadMore can be called several times at the
        // bottom; the view model's isLoadingMore and hasReachedEnd flags stop duplicate requests.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    RecyclerView recyclerView,
                    int newState
            ) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof NotificationCardViewHolder) {
            // Shifts by one for the header: adapter position 3 binds items[2].
            Notification n = items.get(position - 1);
            ((NotificationCardViewHolder) holder).bind(n);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_HEADER:
                View header =
                        inflater.inflate(
                                R.layout.recycler_item_transparent_header,
                                parent,
                                false
                        );
                return new SimpleViewHolder(header);

            case TYPE_ITEM:
                NotificationCenterItemBinding binding =
                        NotificationCenterItemBinding.inflate(
                                inflater, parent, false);
                return new NotificationCardViewHolder(binding, viewModel);

            // Any other view type is logged with an IllegalStateException and given a generic
            // layout, so a holder is still returned.
            default:
                viewModel.logger.logError(
                        tag +
                                "onCreateViewHolder: " +
                                "Unable to determine view type. Should never happen!! " +
                                "Inspection required; viewType: " + viewType,

                        new IllegalStateException()
                );
                View fallback =
                        inflater.inflate(
                                R.layout.item_generic_detail,
                                parent,
                                false
                        );
                return new SimpleViewHolder(fallback);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

}
