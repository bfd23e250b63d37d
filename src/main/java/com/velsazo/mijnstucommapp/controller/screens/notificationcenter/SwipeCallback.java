/*
 * Handles swipes on notification cards: only the card's foreground view moves, and actions go to a
 * SwipeActionListener. A left swipe completes normally, and onSwiped reports LEFT. A right swipe
 * reports RIGHT from onChildDraw as soon as dX passes the threshold. The ignoreNextSwipe flag then
 * makes convertToAbsoluteDirection return 0 once, so the released card springs back instead of
 * leaving the list.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;

@SuppressLint("ClickableViewAccessibility")
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final SwipeActionListener listener;
    /**
     * The pixel distance dX must reach for a right action, computed once at construction by
     * GeneralUtils.dpToPx(100).
     */
    private final float swipeThreshold = GeneralUtils.dpToPx(100);
    /**
     * Latches after a right action, so one drag past the threshold reports only once.
     */
    private boolean thresholdReached = false;
    /**
     * Set by right-swipe frames and cleared by left ones, so the last frame's direction decides;
     * convertToAbsoluteDirection consumes it.
     */
    private boolean ignoreNextSwipe;

    @FunctionalInterface
    public interface SwipeActionListener {
        void onAction(RecyclerView.ViewHolder holder,
                      int direction,
                      int position);
    }

    /**
     * Passed to the holder's onSwipe; RESET_TO_CENTER is used outside swiping and when dX is 0.
     */
    public enum SwipeDirection {
        LEFT,
        RIGHT,
        RESET_TO_CENTER
    }

    public SwipeCallback(int dragDirs,
                         int swipeDirs,
                         SwipeActionListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                     RecyclerView.ViewHolder viewHolder,
                     RecyclerView.ViewHolder target) {
        // Always allows a move; the adapter builds this callback with no drag directions, so no
        // drag starts.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder,
                  int actionState) {
        // Applies the default selection UI to the foreground view only, leaving the rest of the
        // row in place; other holder types are ignored.
        if (viewHolder instanceof NotificationCardViewHolder) {
            View v =
                    ((NotificationCardViewHolder) viewHolder).foreground;

            ItemTouchHelper.Callback
                    .getDefaultUIUtil()
                    .onSelected(v);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder,
                  int direction) {
        // The binding adapter position can be NO_POSITION; the adapter's onAction reads the
        // holder's notification instead.
        listener.onAction(
                viewHolder,
                direction,
                viewHolder.getBindingAdapterPosition()
        );
    }

    @Override
    public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {
        // Resets only the foreground view, matching onSelectedChanged.
        if (viewHolder instanceof NotificationCardViewHolder) {
            View v =
                    ((NotificationCardViewHolder) viewHolder).foreground;

            ItemTouchHelper.Callback
                    .getDefaultUIUtil()
                    .clearView(v);
        }
    }

    // A right swipe only toggles the read state, so the item is not swiped away.
    @Override
    public int convertToAbsoluteDirection(int flags,
                                          int layoutDirection) {
        // Returning 0 allows no swipe direction, so the released card is not dismissed; the flag
        // is cleared so the next gesture is read normally.
        if (ignoreNextSwipe) {
            ignoreNextSwipe = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas canvas,
                  RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {

        // Casts without a check, so only NotificationCardViewHolder rows may be swipeable.
        NotificationCardViewHolder holder =
                (NotificationCardViewHolder) viewHolder;

        View foreground = holder.foreground;

        SwipeDirection direction =
                SwipeDirection.RESET_TO_CENTER;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                direction = SwipeDirection.LEFT;
                ignoreNextSwipe = false;

            } else if (dX > 0) {
                direction = SwipeDirection.RIGHT;
                ignoreNextSwipe = true;
            }
        } else {
            // Outside swiping, the default drawing runs on the whole item view.
            super.onChildDraw(
                    canvas,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
            );
        }

        // The holder gets the direction and offset on every frame, even when dX is 0.
        holder.onSwipe(direction, dX);

        // Example: with a 200 px threshold, a frame at dX 210 reports RIGHT once, later frames at
        // 250 report nothing, and dropping to 190 re-arms it. Left swipes have negative dX and
        // never trigger this.
        if (dX >= swipeThreshold && !thresholdReached) {
            listener.onAction(
                    viewHolder,
                    ItemTouchHelper.RIGHT,
                    viewHolder.getBindingAdapterPosition()
            );
            thresholdReached = true;
        } else if (dX <= swipeThreshold) {
            thresholdReached = false;
        }

        // The foreground follows dX only while dX stays at or below the threshold; past it no draw
        // call is made, so the card keeps its last offset. A released card is drawn as inactive.
        if (!isCurrentlyActive &&
                dX <= swipeThreshold) {
            ItemTouchHelper.Callback
                    .getDefaultUIUtil()
                    .onDraw(
                            canvas,
                            recyclerView,
                            foreground,
                            dX,
                            dY,
                            actionState,
                            false
                    );
        }
        else if (dX <= swipeThreshold) {
            ItemTouchHelper.Callback
                    .getDefaultUIUtil()
                    .onDraw(
                            canvas,
                            recyclerView,
                            foreground,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                    );
        }
    }
}
