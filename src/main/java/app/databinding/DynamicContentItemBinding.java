/*
 * Binds one dynamic-content row: a container whose top margin comes from count, a title text, and
 * a divider and text size that the DynamicContentViewModel decides per item. Setters record dirty
 * bits (0x1 item, 0x2 count, 0x4 view model, 0x8 full rebind) and request a rebind;
 * executeBindings reads the bits and updates only the affected views. No observable fields are
 * tracked, so changes inside the item or the model are picked up only when a setter or
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel;
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

import app.dynamiccontent.BaseDynamicContentFragment;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DynamicContentItemBinding extends DynamicContentItemHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public DynamicContentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DynamicContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (DashDividerLine) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone triggers every block, because each mask in executeBindings includes
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7, 31 and 58 are the ids of item, count and viewModel; any other id returns false.
        if (7 == variableId) {
            setItem((DynamicContentItem) variable);
        }
        else if (31 == variableId) {
            setCount((Integer) variable);
        }
        else if (58 == variableId) {
            setViewModel((DynamicContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(DynamicContentItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DynamicContentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicContentItem Item = this.item;
        Integer Count = this.count;
        int countInt3 = 0;
        DynamicContentViewModel ViewModel = this.viewModel;
        String itemJavaLangStringTitle = null;
        boolean dividerVisible = false;
        boolean titleStyle = false;
        int textSize = 0;

        // 0xd covers item, view model and full rebind, because heading and divider depend on both
        // the item and the model; the title text itself (0x9) depends only on the item.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {

                        if (Item != null) {
                            itemJavaLangStringTitle = Item.getTitle();
                        }
                }
                // Without a model both values stay false, so the divider is hidden and the title
                // uses size 16.
                if (ViewModel != null) {
                    titleStyle = ViewModel.isHeading(Item);
                    // The model is called even when the item is null, so isHeading and
                    // shouldShowDivider receive null before an item is set.
                    dividerVisible = ViewModel.shouldShowDivider(Item);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (titleStyle) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Heading rows get text size 18, all others 16.
                textSize = (titleStyle) ? (18) : (16);
        }

        // Count is handled on its own. For example, setCount(12) sets only 0x2: 0x2 & 0xd is zero,
        // so the title and divider are untouched, while 0xa matches and the top margin becomes 12.
        // A null count unboxes to 0.
        if ((dirtyFlags & 0xaL) != 0) {
                countInt3 = ViewDataBinding.safeUnbox(Count);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setMarginTop(this.root, countInt3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.divider, dividerVisible);
            BaseDynamicContentFragment.setTextSize(this.titleView, textSize);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves the title text null.
            TextViewBindingAdapter.setText(this.titleView, itemJavaLangStringTitle);
        }
    }

}
