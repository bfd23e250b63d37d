/*
 * Binds one image item of a dynamic content list: it owns the ImageView plus a bindable
 * DynamicContentItem and list position, and lets callers inflate the dynamic_content_item_image
 * layout directly. After inflating, callers supply values through setItem, setPosition and
 * setViewModel; these are abstract, so the concrete subclass decides how each is stored and
 * applied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public abstract class DynamicContentItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @Bindable
    protected DynamicContentItem item;
    @Bindable
    protected Integer position;

    /**
     * Return the last stored values; both stay null until a subclass assigns them, and position is
     * boxed, so callers must handle null before unboxing.
     */
    public DynamicContentItem getItem() { return item; }
    public Integer getPosition() { return position; }

    protected DynamicContentItemImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    @NonNull
    public static DynamicContentItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload is
        // deprecated, so this is the entry point for callers.
        return DynamicContentItemImageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DynamicContentItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns the binding the runtime built for dynamic_content_item_image, cast to this type.
        return (DynamicContentItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_content_item_image, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable DynamicContentViewModel viewModel);

    public abstract void setItem(@Nullable DynamicContentItem item);

    public abstract void setPosition(@Nullable Integer position);
}
