/*
 * Binds a results search strip, made of an EditText and a material TabLayout, to a
 * ResultsOverviewViewModel. Instances come from the inflate methods, which load
 * R.layout.results_card_search_tabs. No setter for the view model is declared here, so only
 * subclasses assign it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

public abstract class ResultsCardSearchTabsBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchField;

    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    protected ResultsOverviewViewModel viewModel;

    /**
     * Of the three views passed in, only the search field and the tab layout are kept as fields;
     * the RelativeLayout container is taken only as an argument.
     */
    protected ResultsCardSearchTabsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            EditText searchField,
            RelativeLayout searchContainer,
            TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchField = searchField;
        this.tabLayout = tabLayout;
    }

    /**
     * Chooses the default binding component and forwards the call to the four-argument overload.
     */
    @NonNull
    public static ResultsCardSearchTabsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding that ViewDataBinding.inflateInternal creates for the layout. When
     * attachToRoot is false, root only supplies layout parameters and may be null.
     */
    @NonNull
    @Deprecated
    public static ResultsCardSearchTabsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.results_card_search_tabs,
                root,
                attachToRoot,
                bindingComponent
        );
    }

}
