/*
 * Binds one dynamic content item to a row: title and content texts, an icon chosen by the view
 * model, a top margin taken from the item's position, and a click on the row container. Setters
 * each OR one bit into mDirtyFlags (0x1 item, 0x2 position, 0x4 view model) and request a rebind,
 * and invalidateAll sets 0x8 for a full refresh. executeBindings takes and clears the bits and
 * updates only the views that depend on them. Clicks come back through onClick to the view model's
 * onItemClicked with the current item.
 */
package app.databinding;

import android.view.View;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DynamicContentItemBinding4 extends app.databinding.DynamicContentItemUrlBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Both null: there are no included layouts and no id-only views, so all four slots come from
     * bound views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mContentView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public DynamicContentItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the container, 1 the title, 2 the content and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DynamicContentItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.image.setTag(null);
        this.container.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mContentView = (android.widget.TextView) bindings[2];
        this.mContentView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new listeners.ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xd, 0x9, 0xa, 0x8), so a full
                // refresh redoes all views and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change callback never marks anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 7, 31 and 58 pick item, position and view model. Any other id returns false, and a
        // wrong value type fails in the cast.
        if (7 == variableId) {
            setItem((com.velsazo.mijnstucommapp.models.content.DynamicContentItem) variable);
        }
        else if (31 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.velsazo.mijnstucommapp.models.content.DynamicContentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // An item change redoes the title, the content and its visibility, and also the icon,
            // because getIconResId takes the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // A position change only redoes the top margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view model change only redoes the icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.velsazo.mijnstucommapp.models.content.DynamicContentItem item = mItem;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // Clicks before a view model is set are dropped; the item passed on may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClicked(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // keeps its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.velsazo.mijnstucommapp.models.content.DynamicContentItem item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // item.content
        java.lang.String itemContent = null;
        // ContextCompat.getDrawable(getRoot().getContext(), viewModel.getIconResId(item))
        android.graphics.drawable.Drawable iconDrawable = null;
        // item.title
        java.lang.String itemTitle = null;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel viewModel = mViewModel;
        // viewModel.getIconResId(item)
        int viewModelIconResId = 0;
        // safeUnbox(position)
        int positionInt = 0;
        // TextUtils.isEmpty(item.content)
        boolean itemContentEmpty = false;
        // TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE
        int itemContentVisibility = 0;

        // 0xd: an item change, a view model change or a full refresh each affect the icon.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0x9 covers the texts. With a null item both stay null. Example: content "" or null
            // makes isEmpty true and the content view GONE, while "Hi" makes it VISIBLE.
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemContent = item.getContent();
                }
                itemContentEmpty = android.text.TextUtils.isEmpty(itemContent);
                if (itemContentEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                itemContentVisibility = ((itemContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (viewModel != null) {
                // The icon's resource id comes from the view model for this item and is resolved
                // with the root view's context.
                viewModelIconResId = viewModel.getIconResId(item);
            }
            iconDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelIconResId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read safeUnbox(position)
            positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.image, iconDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The unboxed position itself is the value handed to setMarginTop. Example: position 3
            // passes 3, and null passes 0.
            BindingAdapters.setMarginTop(this.container, positionInt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, itemTitle);
            TextViewBindingAdapter.setText(this.mContentView, itemContent);
            // GONE rather than INVISIBLE means an empty content line takes no space in the row.
            this.mContentView.setVisibility(itemContentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
