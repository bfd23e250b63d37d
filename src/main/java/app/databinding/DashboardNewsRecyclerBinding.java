/*
 * Exposes the news list part of the dashboard: a nested card header binding, a RecyclerView and a
 * bindable DashboardViewModel. Callers get an instance from the static inflate methods, which load
 * the dashboard_news_recycler layout and return the binding the data-binding runtime creates for
 * it, then supply a model through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

public abstract class DashboardNewsRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final CardHeaderBinding newsContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected DashboardViewModel viewModel;

    protected DashboardNewsRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                           CardHeaderBinding newsContainer, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.newsContainer = newsContainer;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DashboardNewsRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Fills in the default binding component from DataBindingUtil so callers without a custom
        // component need not pass one.
        return DashboardNewsRecyclerBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DashboardNewsRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true; the cast throws ClassCastException if that layout is bound to a different binding
        // class.
        return (DashboardNewsRecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_news_recycler, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable DashboardViewModel viewModel);
}
