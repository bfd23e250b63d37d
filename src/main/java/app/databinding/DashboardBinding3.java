/*
 * Binds a dashboard screen's header, list and swipe-to-refresh layout to a DashboardViewModel. A
 * bit mask of dirty inputs means each pass touches only the views whose inputs changed. Setting
 * the model, or a change in any of its three observed LiveData fields (dashboardBoxes, loading,
 * fragmentOpenedViaBottomBar), sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears the mask, re-reads only the affected values and pushes them to the
 * views. Header icon taps and the swipe gesture return through onClick and onRefresh, which
 * forward to whichever model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardFragment;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;

import java.util.List;

import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

/**
 * Acts as its own click and refresh handler: each listener object created in the constructor
 * carries a source id and calls back into onClick or onRefresh with it.
 */
public class DashboardBinding3 extends DashboardBinding2 implements ClickListenerCallback.ClickHandler, RefreshListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Dirty bits are 0x1 for dashboardBoxes, 0x2 for loading, 0x4 for fragmentOpenedViaBottomBar,
     * 0x8 for the model and 0x10 for a full rebind. The initial -1 marks everything dirty until
     * the constructor's invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;
    private final Runnable backAction;
    private final Runnable refreshAction;
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public DashboardBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the three bound views into an array indexed by binding position;
        // there are no included layouts or id-only views, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DashboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CustomHeader) bindings[1]
            , (RecyclerViewWithTransparentHeader) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.header.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 3 choose the branch in onClick: 2 for the header's left icon and 3 for its
        // right icon, as wired in executeBindings. onRefresh ignores its id.
        this.backAction = new ClickListenerCallback(this, 2);
        this.refreshAction = new ClickListenerCallback(this, 3);
        this.refreshListener = new RefreshListener(this, 1);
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
                // The mask is replaced rather than ORed: 0x10 alone is enough, because every block
                // in executeBindings tests a mask that contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * LiveData observers report changes with fieldId 0. Returning true tells the base class to
     * schedule a rebind; any other id is ignored and returns false. The two methods below follow
     * the same pattern for bits 0x2 and 0x4.
     */
    private boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<DashboardBox>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackButton(androidx.lifecycle.MutableLiveData<Boolean> BackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // boxes, 1 for loading, 2 for fragmentOpenedViaBottomBar. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.lifecycle.MutableLiveData<List<DashboardBox>>) object, fieldId);
            case 1 :
                return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBackButton((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 58 is the model variable's id; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (58 == variableId) {
            setModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(DashboardViewModel Model) {
        // Bit 0x8 makes the next pass re-read all three LiveData and isCheckInEnabled, and move
        // the observers onto the new model's LiveData.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        DashboardViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The swipe gesture does nothing until a model is set; otherwise it asks the model to
        // dismiss its loading state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.dismissLoading();
        }
    }
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                // Left header icon. The model refreshes only when fragmentOpenedViaBottomBar holds
                // exactly false, which is the case in which executeBindings shows the back
                // chevron.
                NavigationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                LiveData viewModelOfflineCached = null;
                boolean viewModelOfflineCachedJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOfflineCached = viewModel.fragmentOpenedViaBottomBar;

                    viewModelOfflineCachedJavaLangObjectNull = (viewModelOfflineCached) != (null);
                    // A LiveData that exists but has not been set yet holds null, which is not
                    // treated as false.
                    if (viewModelOfflineCachedJavaLangObjectNull && Boolean.FALSE.equals(viewModelOfflineCached.getValue())) {
                        viewModel.onRefresh();
                    }
                }
                break;
            }
            // Right header icon, which carries the QR icon when check-in is enabled.
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openQrCodeScanner();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so setters and LiveData callbacks can set
        // new bits while the views update; those bits wait for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<DashboardBox> Items = null;
        boolean checkInAvailable = false;
        boolean backButtonVisible = false;
        DashboardViewModel viewModel = this.viewModel;
        LiveData viewModelItems = null;
        LiveData viewModelRefreshing = null;
        Boolean viewModelRefreshingGetValue = null;
        Boolean viewModelBackButtonGetValue = null;
        boolean refreshing = false;
        int backIconResId = 0;
        int backDescriptionResId = 0;
        int rightIconResId = 0;
        int rightDescriptionResId = 0;
        LiveData viewModelBackButton = null;

        // 0x1f covers all five input bits, and each inner block tests its own bit plus 0x8 and
        // 0x10. For example, a loading change sets only 0x2: 0x2 & 0x1a is non-zero, so the
        // refresh state updates, while 0x2 & 0x19 is zero, so the list is left alone.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            viewModelItems = viewModel.dashboardBoxes;
                        }
                        // Moves observer slot 0 to the current model's LiveData, or to null when
                        // there is no model, so later changes arrive at onFieldChange as
                        // localFieldId 0.
                        updateLiveDataRegistration(0, viewModelItems);

                        if (viewModelItems != null) {
                            Items = (List<DashboardBox>) viewModelItems.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            viewModelRefreshing = viewModel.loading;
                        }
                        updateLiveDataRegistration(1, viewModelRefreshing);

                        if (viewModelRefreshing != null) {
                            viewModelRefreshingGetValue = (Boolean) viewModelRefreshing.getValue();
                        }

                        // safeUnbox turns a null or unset loading value into false, so the spinner
                        // stays hidden until the model reports true.
                        refreshing = (ViewDataBinding.safeUnbox(viewModelRefreshingGetValue));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelBackButton = viewModel.fragmentOpenedViaBottomBar;
                        }
                        updateLiveDataRegistration(2, viewModelBackButton);

                        if (viewModelBackButton != null) {
                            viewModelBackButtonGetValue = (Boolean) viewModelBackButton.getValue();
                        }

                        backButtonVisible = ViewDataBinding.safeUnbox(viewModelBackButtonGetValue);
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (backButtonVisible) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // When fragmentOpenedViaBottomBar is true, the left icon is the dashboard
                        // icon with no description (0); when it is false or null, the icon is the
                        // back chevron with the back description.
                        backIconResId = (backButtonVisible) ? (R.drawable.ic_dashboard) : (R.drawable.ic_chevron_left);
                        backDescriptionResId = (backButtonVisible) ? (0) : (R.string.access_content_description_icon_back);
                }
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // isCheckInEnabled is not LiveData, so it is reevaluated only when
                            // the model is set or on a full refresh, never on its own.
                            checkInAvailable = viewModel.isCheckInEnabled();
                        }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if (checkInAvailable) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                        rightIconResId = (checkInAvailable) ? (R.drawable.ic_qr_code) : (0);
                        rightDescriptionResId = (checkInAvailable) ? (R.string.access_content_description_icon_check_in_dashboard) : (0);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // The listeners never change, so they are attached only on a full rebind and not
                // when the model or its LiveData change.
                CustomHeader.bindLeftIconClickRunnable(this.header, this.backAction);
                CustomHeader.bindRightIconClickRunnable(this.header, this.refreshAction);
                this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.header.setIconLeft(backIconResId);
            CustomHeader.bindLeftIconDescription(this.header, backDescriptionResId);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setIconRight(rightIconResId);
            CustomHeader.bindRightIconDescription(this.header, rightDescriptionResId);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Items stays null when there is no model or the LiveData has no value yet, and null
            // is passed on as it is.
            DashboardFragment.setDashboardItems(this.recyclerView, Items);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }
}
