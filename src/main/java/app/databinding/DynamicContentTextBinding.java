/*
 * Declares the abstract binding for a text item of dynamic content, holding a container, a title
 * view and a body view plus bindable position and content item values. Callers create it through
 * the static inflate methods, which inflate the dynamic_content_item_text layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. The concrete subclass supplies
 * the two abstract setters through which the position and item reach the layout.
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
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;

public abstract class DynamicContentTextBinding extends ViewDataBinding {

    public DynamicContentItem getContentItem() { return mContentItem; }
    /**
     * Returns the boxed Integer as stored; the field starts as null and setPosition accepts null,
     * so callers must handle a null result.
     */
    public Integer getPosition() { return mPosition; }

    protected DynamicContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout textContainer, TextView titleView, TextView bodyView) {

        super(_bindingComponent, _root, _localFieldCount);

        // Declare Views!
        this.textContainer = textContainer;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @Bindable
    protected Integer mPosition;
    @Bindable
    protected DynamicContentItem mContentItem;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView bodyView;

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setContentItem(@Nullable DynamicContentItem contentItem);

    @NonNull
    public static DynamicContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DynamicContentTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding class from the layout id, so this cast holds only
        // while that layout produces a subclass of this type.
        return (DynamicContentTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dynamic_content_item_text, root, attachToRoot, component);
    }

}
