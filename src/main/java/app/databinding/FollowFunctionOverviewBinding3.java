/*
 * Binds a follow-function overview screen made of a swipe-refresh layout, a header, a device list,
 * and two included bindings: emptyView (the title item) and placeholder (the full-screen card).
 * The view model's online, loading, devices and emptyState LiveData are registered as local fields
 * 0, 1, 2 and 4. Each change comes back through onFieldChange, sets its own dirty bit and requests
 * a rebind. executeBindings then recomputes only the blocks whose masks contain the changed bits,
 * pushes the results into the views and the included bindings, and finally runs the included
 * bindings' own passes. Header icon taps and pull-to-refresh are forwarded to the view model, and
 * they do nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.ArrayList;

import app.bindingadapters.BindingAdapters;

/**
 * Serves as the handler for both header runnables (ClickHandler) and for the swipe refresh
 * listener (Listener).
 */
public class FollowFunctionOverviewBinding3  extends FollowFunctionOverviewBinding2 implements listeners.ClickListenerCallback.ClickHandler, listeners.RefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 2, contentLayout, includes the title item at slot 5
        // and the placeholder card at slot 6; slot 7, the nested scroll view, is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2
            , new String[] {"follow_function_title_item", "card_placeholder_full_screen"}
            , new int[] {5, 6}
            , new int[] {R.layout.follow_function_title_item,
                R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_follow_function_overview, 7);
    }
    /**
     * These are held only by this subclass; refreshLayout, emptyView, recyclerView and divider
     * come from the superclass through the super call.
     */
    private final CustomHeader header;
    private final LinearLayout contentLayout;
    private final CardPlaceholderBinding placeholder;
    // listeners
    private final java.lang.Runnable backClickCallback;
    private final java.lang.Runnable addClickCallback;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public FollowFunctionOverviewBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowFunctionOverviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field ids 0 to 4 for the registrations that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5
            , (SwipeRefreshLayout) bindings[0]
            , (FollowFunctionOverviewBinding) bindings[5]
            , (NestedScrollViewWithTransparentHeader) bindings[7]
            , (RecyclerView) bindings[4]
            , (View) bindings[3]
        );
        this.refreshLayout.setTag(null);
        // Makes emptyView a child of this binding, so its rebind requests go through this one;
        // placeholder gets the same treatment below.
        setContainedBinding(this.emptyView);
        this.header = (CustomHeader) bindings[1];
        this.header.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.placeholder = (CardPlaceholderBinding) bindings[6];
        setContainedBinding(this.placeholder);
        this.recyclerView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        backClickCallback = new listeners.ClickListenerCallback(this, 2);
        addClickCallback = new listeners.ClickListenerCallback(this, 3);
        refreshListener = new listeners.RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask that executeBindings checks, so a full pass redoes
                // everything. The included bindings are invalidated too, so their own values are
                // rebound when this pass calls executeBindingsOn on them.
                mDirtyFlags = 0x40L;
        }
        emptyView.invalidateAll();
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has any, because their
        // passes are run from this executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the view model id is accepted; any other id returns false.
            if (58 == variableId) {
                setViewModel((FollowFunctionOverviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(FollowFunctionOverviewViewModel ViewModel) {
        // A new view model (0x20) makes every LiveData be read from it again and re-registered,
        // which replaces the registrations held for the old view model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so that LiveData in the included bindings is observed under the
        // same lifecycle. The data binding library does not observe LiveData for a binding that
        // has no lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration in
        // executeBindings: 0 is online, 1 is loading, 2 is devices and 4 is emptyState; 3 is
        // handled as the title item. Returning true lets the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnline((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDevices((LiveData<ArrayList<ExternalDevice>>) object, fieldId);
            case 3 :
                return onChangeTitleItem((FollowFunctionOverviewBinding) object, fieldId);
            case 4 :
                return onChangeViewModelEmptyState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnline(MutableLiveData<Boolean> ViewModelOnline, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and requests nothing. The
        // handlers below follow the same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevices(LiveData<ArrayList<ExternalDevice>> ViewModelDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleItem(FollowFunctionOverviewBinding TitleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings contains 0x8, so this bit only causes a pass,
                    // which ends by running emptyView's own bindings.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(LiveData<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FollowFunctionOverviewViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }

    @Override
    public final void onClick(int sourceId  ) {
        // Source 2, the left header icon, calls onRefresh; source 3, the right header icon, calls
        // onAddPersonClick. Neither source is attached to a view until the first full pass.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FollowFunctionOverviewViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRefresh();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FollowFunctionOverviewViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddPersonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so flags set while this pass runs lead to a later
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.online.getValue()
        boolean viewModelOnlineGetValue = false;
        // read viewModel.getDimensionPixels(R.dimen.header_large_transparent_header_overlay)
        int viewModelGetDimensionPixelsDimenHeader_large_transparent_header_overlay = 0;
        // read viewModel.refreshing.getValue()
        boolean viewModelRefreshingGetValue = false;
        // read viewModel.devices.getValue()
        ArrayList<ExternalDevice> viewModelDevicesGetValue = null;
        // read viewModel.getColorRes()
        int viewModelGetColorRes = 0;
        // read viewModel.online
        LiveData<Boolean> viewModelOnline = null;
        // read viewModel
        FollowFunctionOverviewViewModel viewModel = mViewModel;
        // read viewModel.refreshing
        LiveData<Boolean> viewModelRefreshing = null;
        // read viewModel.online.getValue() ? @string/fragment_follow_function_empty_state_text : @string/follow_function_placeholder_no_internet
        String viewModelOnlineGetValueViewStringFragmentFollowFunctionEmptyStateTextViewStringFollowFunctionPlaceholderNoInternet = null;
        // read viewModel.devices
        LiveData<ArrayList<ExternalDevice>> viewModelDevices = null;
        // read viewModel.emptyState
        LiveData<Boolean> viewModelEmptyState = null;
        // read viewModel.emptyState.getValue()
        boolean viewModelEmptyStateGetValue = false;
        // read viewModel.emptyState.getValue() ? View.VISIBLE : View.GONE
        int viewModelEmptyStateGetValueViewVISIBLEViewGONE = 0;
        // read viewModel.online.getValue() ? @drawable/ic_plus : @drawable/ic_plus_grey
        int viewModelOnlineGetValueViewIcPlusViewIcPlusGrey = 0;
        // read viewModel.emptyState.getValue() ? View.GONE : View.VISIBLE
        int viewModelEmptyStateGetValueViewGONEViewVISIBLE = 0;

        // 0x77 covers every bit except 0x8. Example: when online emits, only 0x1 is set, so only
        // the blocks under 0x61 run; they update the header's right icon and the placeholder's
        // enabled flag and title.
        if ((dirtyFlags & 0x77L) != 0) {

                if ((dirtyFlags & 0x61L) != 0) {
                        // With a null view model, null is registered at id 0, which drops any
                        // earlier registration there, and safeUnbox turns the missing value into
                        // false.
                        if (viewModel != null) {
                            // read viewModel.online
                            viewModelOnline = viewModel.online;
                        }
                        updateLiveDataRegistration(0, viewModelOnline);

                        // read viewModel.online.getValue()
                        viewModelOnlineGetValue = ViewDataBinding.safeUnbox(viewModelOnline != null ? viewModelOnline.getValue() : null);
                    // A null or false online value selects the grey plus icon and the no-internet
                    // text. A true value selects the normal plus icon and the empty-state text.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelOnlineGetValue) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelOnlineGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read viewModel.online.getValue() ? @drawable/ic_plus : @drawable/ic_plus_grey
                        viewModelOnlineGetValueViewIcPlusViewIcPlusGrey = ((viewModelOnlineGetValue) ? (R.drawable.ic_plus) : (R.drawable.ic_plus_grey));
                        // read viewModel.online.getValue() ? @string/fragment_follow_function_empty_state_text : @string/follow_function_placeholder_no_internet
                        viewModelOnlineGetValueViewStringFragmentFollowFunctionEmptyStateTextViewStringFollowFunctionPlaceholderNoInternet = ((viewModelOnlineGetValue) ? (getRoot().getResources().getString(R.string.fragment_follow_function_empty_state_text)) : (getRoot().getResources().getString(R.string.follow_function_placeholder_no_internet)));
                }
                // These two values come from plain calls, not LiveData, so they change only with a
                // new view model or a full pass. getIconColor's result becomes the placeholder's
                // colour.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDimensionPixels(R.dimen.header_large_transparent_header_overlay)
                            viewModelGetDimensionPixelsDimenHeader_large_transparent_header_overlay = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                            // read viewModel.getColorRes()
                            viewModelGetColorRes = viewModel.getIconColor();
                        }
                }
                // The spinner is driven by the view model's loading LiveData. A null value reads
                // as false, which stops the spinner.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.loading;
                        }
                        updateLiveDataRegistration(1, viewModelRefreshing);

                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
                }
                // The device list stays null when the view model, the LiveData or its value is
                // null, and submitDevices receives that null.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.devices
                            viewModelDevices = viewModel.getDevices();
                        }
                        updateLiveDataRegistration(2, viewModelDevices);

                        if (viewModelDevices != null) {
                            // read viewModel.devices.getValue()
                            viewModelDevicesGetValue = viewModelDevices.getValue();
                        }
                }
                // A true emptyState shows the placeholder and hides both emptyView and the list;
                // false or null does the reverse.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyState
                            viewModelEmptyState = viewModel.getEmptyState();
                        }
                        updateLiveDataRegistration(4, viewModelEmptyState);

                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelEmptyStateGetValue) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read viewModel.emptyState.getValue() ? View.VISIBLE : View.GONE
                        viewModelEmptyStateGetValueViewVISIBLEViewGONE = ((viewModelEmptyStateGetValue) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.emptyState.getValue() ? View.GONE : View.VISIBLE
                        viewModelEmptyStateGetValueViewGONEViewVISIBLE = ((viewModelEmptyStateGetValue) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Runs on a full pass only. Listeners, content descriptions, and the placeholder's ratio
        // and icon never change after this.
        if ((dirtyFlags & 0x40L) != 0) {

            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            CustomHeader.bindLeftIconClickRunnable(this.header, backClickCallback);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            CustomHeader.bindRightIconClickRunnable(this.header, addClickCallback);
            CustomHeader.bindRightIconDescription(this.header, R.string.access_content_description_icon_add);
            // The ratio is the zero_dp dimension, resolved to pixels as a float by getDimension.
            this.placeholder.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.placeholder.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_staffmembers));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.refreshLayout.setRefreshing(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.emptyView.getRoot().setVisibility(viewModelEmptyStateGetValueViewGONEViewVISIBLE);
            this.placeholder.getRoot().setVisibility(viewModelEmptyStateGetValueViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelEmptyStateGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same view model is handed to the title item, whose own pass runs at the end of
            // this method.
            this.emptyView.setViewModel(viewModel);
            this.placeholder.setColorRes(viewModelGetColorRes);
            BindingAdapters.setHeight(this.divider, viewModelGetDimensionPixelsDimenHeader_large_transparent_header_overlay);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.header.setIconRight(viewModelOnlineGetValueViewIcPlusViewIcPlusGrey);
            this.placeholder.setEnabledFlag(viewModelOnlineGetValue);
            this.placeholder.setTitle(viewModelOnlineGetValueViewStringFragmentFollowFunctionEmptyStateTextViewStringFollowFunctionPlaceholderNoInternet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs only when devices, the view model or a full pass is dirty, so changes to
            // online, loading or emptyState do not resubmit the list.
            FollowFunctionOverviewFragment.submitDevices(this.recyclerView, viewModelDevicesGetValue);
        }
        // The included bindings run last, so they see the view model and the values set above
        // within this same pass.
        executeBindingsOn(emptyView);
        executeBindingsOn(placeholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
