/*
 * Binds a dynamic content item shown as a URL row: an image inside a relative-layout container,
 * plus the item, its list position and the view model. The inflate pair creates it from
 * dynamic_content_item_url, with the short overload passing the default binding component to the
 * long one. The getters return the stored values, and the abstract setters are implemented by a
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public abstract class DynamicContentItemUrlBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout container;

    protected DynamicContentItem mItem;
    /**
     * Boxed Integer, so the position can be null until it is set, and unboxing that null into an
     * int would throw.
     */
    protected Integer mPosition;
    protected DynamicContentViewModel mViewModel;

    public DynamicContentItem getItem() { return mItem; }
    public Integer getPosition() { return mPosition; }
    public DynamicContentViewModel getViewModel() { return mViewModel; }

    protected DynamicContentItemUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
    }

    public static DynamicContentItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit binding component. The cast only succeeds because
     * the layout resolves to this binding type.
     */
    @Deprecated
    public static DynamicContentItemUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DynamicContentItemUrlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_content_item_url, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable DynamicContentItem Item);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setViewModel(@Nullable DynamicContentViewModel ViewModel);

}
