/*
 * Binds a settings screen layout to its view model. The header's left icon and its description
 * follow fragmentOpenedViaBottomBar, the scroll view hides while loading, and a divider's height
 * comes from a status-bar-aware dimension. Bits in mDirtyFlags are set by invalidateAll,
 * setViewModel and two LiveData observers, and they decide which of these views executeBindings
 * refreshes. The header's left icon sends callback 1 to onClick, which may call onRefresh on the
 * view model read at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.CustomHeader;

public class SettingsBinding3 extends SettingsBinding2 implements listeners.ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 of the five-slot bindings array is found by resource id and passed to the superclass
     * as the RecyclerView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_settings_content, 4);
    }
    /**
     * The only callback, id 1. It is bound to the header's left icon in the bit-8 block of
     * executeBindings.
     */
    private final Runnable mCallback;

    public SettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for fragmentOpenedViaBottomBar and 1 for loading.
        super(bindingComponent, root, 2
            , (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.header.setTag(null);
        this.scrollView.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        mCallback = new listeners.ClickListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits: 0x1 fragmentOpenedViaBottomBar changed, 0x2 loading changed, 0x4 new view model,
        // 0x8 full rebind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 8. Every view mask in executeBindings includes 8, so the next pass
                // refreshes everything and binds the icon click, which only this bit does.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBack(androidx.lifecycle.MutableLiveData<Boolean> ViewModelShowBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 58 is routed to setViewModel. Any other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel ViewModel) {
        // Bit 0x4 is in the 0xd, 0xe and 0xc masks, so a new view model re-reads both LiveData and
        // the divider height. The click runnable is not rebound, but it reads viewModel when
        // clicked.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId) {
        // callbackId is not checked, since mCallback is the only callback. A null view model or a
        // null LiveData ignores the click. A null value unboxes to false, so it leads to onRefresh
        // just like false does; true does nothing.
        NavigationViewModel ViewModel = viewModel;
        boolean viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            LiveData ViewModelShowBack = ViewModel.fragmentOpenedViaBottomBar;
            // only navigates back while the back icon is shown
            if (ViewModelShowBack != null && !ViewDataBinding.safeUnbox((Boolean) ViewModelShowBack.getValue())) {
                ViewModel.onRefresh();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationViewModel ViewModel = viewModel;
        int headerIconLeft = 0;
        int settingsContentHeight;
        int headerIconDescription;
        int scrollViewVisibility;

        // 0xf covers all four input bits, and every view mask below lies inside it.
        if ((dirtyFlags & 0xfL) != 0) {
            // Needs 0x4 or 0x8. A null view model gives 0.
            settingsContentHeight = (dirtyFlags & 0xcL) != 0 && ViewModel != null
                    ? ViewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay) : 0;
            // 0xd is the fragmentOpenedViaBottomBar bit 0x1 plus 0x4 and 0x8.
            long showBackFlags = dirtyFlags & 0xdL;
            int iconLeft;
            if (showBackFlags != 0) {
                LiveData ViewModelShowBack = null;
                if (ViewModel != null) {
                    ViewModelShowBack = ViewModel.fragmentOpenedViaBottomBar;
                }
                // Moves observer slot 0 to the current LiveData. null unregisters it.
                updateLiveDataRegistration(0, ViewModelShowBack);
                // A null LiveData or a null value becomes false.
                boolean offlineCached = ViewDataBinding.safeUnbox(ViewModelShowBack != null ? (Boolean) ViewModelShowBack.getValue() : null);
                if (showBackFlags != 0) {
                    if (offlineCached) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: true gives ic_settings with description 0. False or null gives
                // ic_chevron_left with the back-icon description.
                headerIconDescription = offlineCached ? 0 : R.string.access_content_description_icon_back;
                iconLeft = offlineCached ? R.drawable.ic_settings : R.drawable.ic_chevron_left;
            } else {
                iconLeft = 0;
                headerIconDescription = 0;
            }
            // 0xe is the loading bit 0x2 plus 0x4 and 0x8.
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0) {
                LiveData ViewModelLoading = null;
                if (ViewModel != null) {
                    ViewModelLoading = ViewModel.loading;
                }
                updateLiveDataRegistration(1, ViewModelLoading);
                boolean loading = ViewDataBinding.safeUnbox(ViewModelLoading != null ? (Boolean) ViewModelLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= loading ? 0x200L : 0x100L;
                }
                // the content is hidden while loading
                scrollViewVisibility = loading ? View.GONE : View.VISIBLE;
                // Copied in both branches, so the header block gets the icon computed above
                // whether or not loading was re-read.
                headerIconLeft = iconLeft;
            } else {
                headerIconLeft = iconLeft;
                // This placeholder is never applied, because the scroll view block checks the same
                // clear 0xe bits.
                scrollViewVisibility = 0;
            }
        } else {
            scrollViewVisibility = 0;
            settingsContentHeight = 0;
            headerIconDescription = 0;
        }
        if ((dirtyFlags & 8L) != 0) {
            // Bound once, on the pass after construction. The runnable reads viewModel at click
            // time.
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Icon and description change together, so they always match the same
            // fragmentOpenedViaBottomBar value.
            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(this.header, headerIconDescription);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Applies the height computed from the view model's dimension, or 0 without a view
            // model.
            BindingAdapters.setHeight(this.divider, settingsContentHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
