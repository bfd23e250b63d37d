/*
 * Typed binding for the registration screen. It keeps the header, progress bar, empty-state
 * container, list and swipe-refresh layout as public final fields, set once in the constructor
 * after ViewDataBinding receives the binding component, root and observed-field count. The view
 * model is held in a protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

public abstract class RegistrationBinding extends ViewDataBinding {

    public final CustomHeader header;
    public final ProgressBar progressBar;
    public final RelativeLayout emptyContainer;
    public final RecyclerViewWithTransparentHeader recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected RegistrationViewModel viewModel;

    /**
     * Returns the same object as the public progressBar field, so both routes reach one view.
     */
    public ProgressBar getPbRegistration() { return progressBar; }

    protected RegistrationBinding(Object bindingComponent, View root, int localFieldCount
            , CustomHeader header
            , ProgressBar progressBar
            , RelativeLayout emptyContainer
            , RecyclerViewWithTransparentHeader recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
