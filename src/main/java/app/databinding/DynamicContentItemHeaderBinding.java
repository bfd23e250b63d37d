/*
 * Binds a dynamic-content header row to a content item, a count and the DynamicContentViewModel;
 * the row is a root LinearLayout, a dashed divider and a title. Callers get an instance from the
 * static inflate methods, which load R.layout.dynamic_content_item_header through the data binding
 * library. The three bindable values are then set through the abstract setters and read back
 * through the plain getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class DynamicContentItemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DashDividerLine divider;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected DynamicContentItem item;

    @Bindable
    protected Integer count;

    @Bindable
    protected DynamicContentViewModel viewModel;

    /**
     * These getters return the protected fields unchanged, so each one returns null until a
     * subclass has assigned its value.
     */
    public Integer getCount() { return count; }
    public DynamicContentItem getItem() { return item; }
    public DynamicContentViewModel getViewModel() { return viewModel; }

    protected DynamicContentItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout root, DashDividerLine divider, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable DynamicContentItem item);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setViewModel(@Nullable DynamicContentViewModel viewModel);

    /**
     * Passes the default binding component from DataBindingUtil to the four-argument overload, so
     * callers do not have to choose one.
     */
    @NonNull
    public static DynamicContentItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns the binding that ViewDataBinding.inflateInternal creates for
     * it. The view is added to root only when attachToRoot is true; otherwise root, which may be
     * null, only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static DynamicContentItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.dynamic_content_item_header,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
