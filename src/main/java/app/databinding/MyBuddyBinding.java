/*
 * Holds the views of a buddy screen: header, avatar and icon images, progress bar, buddy
 * RecyclerView, pull-to-refresh layout and an empty state with its text. A bindable
 * MyBuddyViewModel and Buddy are held for the concrete subclass; only the Buddy has a setter here,
 * and the subclass implements it to store the value and update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.mybuddy.MyBuddyViewModel;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class MyBuddyBinding extends ViewDataBinding {
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView buddyList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View emptyState;
    @NonNull
    public final TextView emptyText;

    @Bindable
    protected MyBuddyViewModel viewModel;
    @Bindable
    protected Buddy buddy;

    /**
     * getBuddy returns the last Buddy stored through the subclass's setBuddy, or null before then;
     * getPbBuddyBeginner is another route to the same ProgressBar as the public progressBar field.
     */
    public Buddy getBuddy() { return buddy; }
    public ProgressBar getPbBuddyBeginner() { return progressBar; }

    protected MyBuddyBinding(Object bindingComponent, View root, int localFieldCount,
                             CustomHeader header, CardView contentCard, ImageView avatar, ImageView icon,
                             NestedScrollViewWithTransparentHeader contentScroll, ProgressBar progressBar,
                             RecyclerView buddyList, SwipeRefreshLayout refreshLayout, View emptyState,
                             TextView emptyText) {
        // The contentCard and contentScroll arguments are not stored; each of the remaining eight
        // views lands in the field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.avatar = avatar;
        this.icon = icon;
        this.progressBar = progressBar;
        this.buddyList = buddyList;
        this.refreshLayout = refreshLayout;
        this.emptyState = emptyState;
        this.emptyText = emptyText;
    }

    public abstract void setBuddy(@Nullable Buddy buddy);
}
