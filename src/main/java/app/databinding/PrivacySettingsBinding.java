/*
 * Stores a header, a scroll view, a progress bar and a swipe-refresh container as final fields,
 * each set once in the constructor. It also holds a view model slot that this abstract binding
 * leaves to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.settings.privacy.PrivacyViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class PrivacySettingsBinding extends ViewDataBinding {

    public final CustomHeader header;

    public final NestedScrollViewWithTransparentHeader scrollView;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout swipeRefresh;

    protected PrivacyViewModel viewModel;

    /**
     * Alias for progressBar; it returns the same final reference.
     */
    public ProgressBar getPbPrivacy() { return progressBar; }

    protected PrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomHeader header, NestedScrollViewWithTransparentHeader scrollView,
            ProgressBar progressBar, CardView card,
            SwipeRefreshLayout swipeRefresh) {
        // The base class must be set up before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
}
