/*
 * Binds a navigation item and a more-menu view model onto one menu row. The item supplies the
 * icon, title and content description. The view model supplies the icon and indicator tints, the
 * badge text and whether the badge container shows. Setters OR a bit into the dirty mask and
 * request a rebind, and executeBindings takes the mask and refreshes only the affected sections.
 * Taps on itemLayout reach onClick, which hands the current item to the view model's
 * onMenuItemClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;

public class MenuItemBinding extends MoreMenuItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    // Bits: 1 = item, 2 = view model, 4 = full rebind
    private long mDirtyFlags;

    static {
        // No views are mapped by id, so all six views are found by their binding tags.
        sViewsWithIds = null;
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots, one for each tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order the superclass constructor expects, and 0 means no
        // observable fields.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.icon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside masks 7, 5, 6 and 4, so a full pass runs every section, including
            // attaching the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 23 is the item and 58 is the model. Other ids return false, telling the caller that this
        // layout lacks that variable.
        if (23 == variableId) {
            setItem((NavigationItem) variable);
        } else if (58 != variableId) {
            return false;
        } else {
            setModel((MoreMenuViewModel) variable);
        }
        return true;
    }

    public void setItem(NavigationItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setModel(MoreMenuViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Bit 2 reruns the tint section (mask 6) and the badge section (mask 7), but not the
            // title and icon.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads both fields at tap time. A null model ignores the tap, and a null item is passed
        // on as it is.
        NavigationItem navigationItem = this.item;
        MoreMenuViewModel moreMenuViewModel = this.viewModel;
        boolean viewModelNotNull = moreMenuViewModel != null;
        if (viewModelNotNull) {
            moreMenuViewModel.onMenuItemClicked(navigationItem);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationItem item = this.item;
        MoreMenuViewModel viewModel = this.viewModel;
        String itemTitle = null;
        String viewModelBadgeText = null;
        int itemIcon = 0;
        int viewModelIconColor = 0;
        int viewModelIndicatorColor = 0;
        boolean viewModelBadgeVisible = false;
        int badgeVisibility = 0;
        String itemDescription = null;
        // 7 means the item, the model or a full rebind changed.
        if ((7 & dirtyFlags) != 0) {
            // Item getters run only when the item or a full rebind is dirty; a model-only change
            // leaves these values subtitleText and also skips their setters below.
            if ((dirtyFlags & 5) != 0 && item != null) {
                itemDescription = item.getContentDescription();
                itemTitle = item.getTitle();
                itemIcon = item.getIcon();
            }
            // The badge depends on both the item and the model, so it is recomputed on any change.
            // A null model leaves it not visible with null text.
            if (viewModel != null) {
                viewModelBadgeVisible = viewModel.hasBadge(item);
                viewModelBadgeText = viewModel.getBadgeText(item);
            }
            if ((7 & dirtyFlags) != 0) {
                if (viewModelBadgeVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, hasBadge returning true gives 0,
            // which shows the container.
            badgeVisibility = viewModelBadgeVisible ? 0 : 8;
            // Colors are read only for a model change or a full pass (mask 6). For a change to the
            // item alone they stay 0, but the tint section is skipped too.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                viewModelIndicatorColor = viewModel.getBadgeColor();
                viewModelIconColor = viewModel.getIconColor();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            BindingAdapters.setDescription(this.itemLayout, itemDescription);
            BindingAdapters.setImageRes(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((4 & dirtyFlags) != 0) {
            // Attached only on a full pass. onClick reads the fields at tap time, so the listener
            // stays valid after setItem or setModel.
            this.itemLayout.setOnClickListener(this.mCallback);
        }
        if ((6 & dirtyFlags) != 0) {
            // The main icon and the secondary indicator icon each get their own tint from the
            // model.
            BindingAdapters.setImageTint(this.icon, viewModelIconColor);
            BindingAdapters.setImageTint(this.secondaryIcon, viewModelIndicatorColor);
        }
        if ((7 & dirtyFlags) != 0) {
            // Container visibility and badge text update together whenever any bit is set.
            this.container.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelBadgeText);
        }
    }
}
