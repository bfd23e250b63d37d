/*
 * Stores final references to a header, a progress bar, a recycler view and a swipe-refresh
 * container, each set once by the constructor. It also keeps a view model slot that this abstract
 * binding never assigns itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class ContactsOverviewBinding extends ViewDataBinding {

    public final CustomHeader header;

    public final ProgressBar progressBar;

    public final RecyclerViewWithTransparentHeader recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Stays null unless a subclass assigns it.
     */
    protected ContactsOverviewViewModel mViewModel;

    /**
     * Alias of progressBar; both names return the same widget instance.
     */
    public ProgressBar getPbContactsOverview() { return progressBar; }

    protected ContactsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomHeader header, ProgressBar progressBar,
            RecyclerViewWithTransparentHeader recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        // Runs the base binding setup before the view fields are filled; the local field count
        // sizes the base class's observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
