/*
 * Binds a buddy-profile screen. A Buddy and a MyBuddyViewModel arrive through setVariable or the
 * setters, and six LiveData values fetched from the view model are observed in numbered slots.
 * Each change sets a bit in dirtyFlags and schedules a rebind. executeBindings takes and clears
 * those bits, re-reads only the values whose masks overlap them, and pushes each result to its
 * view. Five listener objects built in the constructor send header, avatar, icon and
 * pull-to-refresh events back to onClick and onRefresh, and these call into whatever view model is
 * current at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.mybuddy.MyBuddyViewModel;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.DetailItem;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;
import listeners.RefreshListener;

public class MyBuddyFragmentBinding extends MyBuddyBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids only help mapBindings find views. Slots 9 and 10 are passed to the base class
        // but get no data here.
        sViewsWithIds.put(R.id.nsvwth_buddy_beginner, 9);
        sViewsWithIds.put(R.id.cv_my_buddy, 10);
    }

    /**
     * The profile image at slot 4 is held here rather than in the base class. It receives the
     * buddy's image URL together with the avatar drawable.
     */
    private final ImageView profileImage;
    /**
     * Each listener wrapper below is built with a numeric id, and that id comes back as the
     * argument to onClick or onRefresh. This is how one handler tells its sources apart.
     */
    private final View.OnClickListener onBackClickListener;
    private final View.OnClickListener onActionClickListener;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final Runnable headerTopListener;
    private final Runnable headerBottomListener;

    /**
     * Bits 0x1 to 0x20 belong to the six LiveData slots 0 to 5, 0x40 to the buddy, 0x80 to the
     * view model and 0x100 to a full refresh. The value starts with every bit set, so everything
     * counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public MyBuddyFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x100. Every mask tested in executeBindings includes 0x100, so a full
            // refresh still recomputes and reapplies every value. Listener and title setup is
            // gated on 0x100 alone, so it happens only on a full refresh.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<Boolean> viewModelLoadingState, int fieldId) {
        // fieldId 0 means the watched LiveData's value changed. Any other id is ignored, and
        // returning false tells the base class that no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSavingState(androidx.lifecycle.MutableLiveData<Boolean> viewModelSavingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBuddyList(LiveData<List<DetailItem>> viewModelDetailItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds observeHasTelephone(), and its value controls whether the icon is visible.
     */
    private boolean onChangeIsEnabled(LiveData<Boolean> viewModelObserveHasTelephone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the LiveData from getEmptyState(buddy), and its value drives the progress bar.
     */
    private boolean onChangeIsOwnBuddy(LiveData<Boolean> viewModelObserveIsOwnBuddy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds observeHasEmail(), and its value controls whether the avatar is visible.
     */
    private boolean onChangeHasBuddy(LiveData<Boolean> viewModelObserveHasEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // The case numbers and the unchecked casts depend on staying in step with those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSavingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBuddyList((LiveData<List<DetailItem>>) object, fieldId);
            case 3 :
                return onChangeIsEnabled((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeIsOwnBuddy((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeHasBuddy((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Ids 3 and 58 are this layout's variables. Any other id returns false, which tells the
        // caller this binding has no such variable.
        if (3 == variableId) {
            setBuddy((Buddy) object);
        } else if (58 == variableId) {
            setViewModel((MyBuddyViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setBuddy(Buddy buddy) {
        this.buddy = buddy;
        // The bit is set under the lock because a setter and executeBindings may run on different
        // threads. requestRebind schedules one pass, and that pass picks up every bit set until it
        // runs.
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Tells property-change listeners registered on this binding that variable 3, the buddy,
        // changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(MyBuddyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Tells property-change listeners that variable 58 changed before the rebind is scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets its bit again and gets a pass of its own, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Buddy buddy = this.buddy;
        MyBuddyViewModel viewModel = this.viewModel;
        String buddyImageUrl;
        String buddyName;

        // Only the second test matters, since 0x1c0 lies inside 0x1d0. The profile is therefore
        // read when the buddy, the view model or a full refresh is pending. For example, flags
        // 0x80 read the profile but leave the name null, because 0x140 does not match.
        if ((dirtyFlags & 0x1d0L) != 0 && (dirtyFlags & 0x1c0L) != 0) {
            // read buddy.profile
            BuddyProfile buddyProfile;
            if (buddy != null) {
                buddyProfile = buddy.getProfile();
            } else {
                buddyProfile = null;
            }
            // The name feeds only emptyText, which is applied under 0x140. For that reason it is
            // read just for a buddy change or a full refresh.
            if ((dirtyFlags & 0x140L) != 0 && buddyProfile != null) {
                // read buddy.profile.name
                buddyName = buddyProfile.getName();
            } else {
                buddyName = null;
            }
            // read buddy.profile.imageUrl
            buddyImageUrl = buddyProfile != null ? buddyProfile.getImageUrl() : null;
        } else {
            buddyImageUrl = null;
            buddyName = null;
        }
        boolean loadingStateGetValue;
        int startIconDescription;
        boolean viewModelGetIsEnabledGetValue;
        Drawable viewModelAvatarDrawable;
        boolean viewModelIsOwnBuddyGetValue;
        boolean viewModelObserveHasEmailGetValue;
        int startIcon;
        int headerOverlayHeight;
        List<DetailItem> viewModelDetailItemsGetValue;
        // 0x1ff covers every input bit, so this block runs on any change, and each inner mask
        // limits the work. For example, flags 0x1 read only the loading LiveData, and only
        // refreshLayout is touched below.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (((dirtyFlags & 0x1c0L) != 0) && (viewModel != null)) {
                // The avatar drawable is built from the buddy by the view model, so it needs mask
                // 0x1c0 and a non-null view model.
                viewModelAvatarDrawable = viewModel.createAvatarDrawable(buddy);
            } else {
                viewModelAvatarDrawable = null;
            }
            if (((dirtyFlags & 0x180L) != 0) && (viewModel != null)) {
                // The value depends only on the view model, so it is computed for bit 0x80 or a
                // full refresh and is 0 without a view model.
                headerOverlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
            } else {
                headerOverlayHeight = 0;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.loadingState
                LiveData<Boolean> loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.loading;
                } else {
                    loadingState = null;
                }
                // Registering slot 0 on each pass replaces whatever LiveData that slot watched
                // before. After a new view model arrives, only its LiveData triggers
                // onChangeLoadingState.
                updateLiveDataRegistration(0, loadingState);
                // safeUnbox turns a null value, or a null LiveData, into false.
                loadingStateGetValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            } else {
                loadingStateGetValue = false;
            }
            long savingStateFlags = dirtyFlags & 0x182L;
            if (savingStateFlags != 0) {
                // read viewModel.savingState
                LiveData<Boolean> savingState;
                if (viewModel != null) {
                    // Slot 1 watches fragmentOpenedViaBottomBar, and its value picks the header's
                    // left icon and its description.
                    savingState = viewModel.fragmentOpenedViaBottomBar;
                } else {
                    savingState = null;
                }
                updateLiveDataRegistration(1, savingState);
                boolean viewModelSavingStateGetValue = ViewDataBinding.safeUnbox(savingState != null ? savingState.getValue() : null);
                if (savingStateFlags != 0) {
                    if (viewModelSavingStateGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // A true value gives the buddy icon with description 0. A false or null value
                // gives the back chevron with the back content description.
                if (viewModelSavingStateGetValue) {
                    startIcon = R.drawable.ic_buddy;
                } else {
                    startIcon = R.drawable.ic_chevron_left;
                }
                startIconDescription = viewModelSavingStateGetValue ? 0 : R.string.access_content_description_icon_back;
            } else {
                startIconDescription = 0;
                startIcon = 0;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.getDetailItems()
                LiveData<List<DetailItem>> viewModelDetailItems;
                if (viewModel != null) {
                    viewModelDetailItems = viewModel.getDetailItems();
                } else {
                    viewModelDetailItems = null;
                }
                // Slot 2 is registered even when the view model is null. This stops a LiveData
                // from an old view model from triggering further rebinds.
                updateLiveDataRegistration(2, viewModelDetailItems);
                if (viewModelDetailItems != null) {
                    viewModelDetailItemsGetValue = viewModelDetailItems.getValue();
                } else {
                    viewModelDetailItemsGetValue = null;
                }
            } else {
                viewModelDetailItemsGetValue = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.observeHasTelephone()
                LiveData<Boolean> viewModelObserveHasTelephone;
                if (viewModel != null) {
                    viewModelObserveHasTelephone = viewModel.observeHasTelephone();
                } else {
                    viewModelObserveHasTelephone = null;
                }
                updateLiveDataRegistration(3, viewModelObserveHasTelephone);
                viewModelGetIsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelObserveHasTelephone != null ? viewModelObserveHasTelephone.getValue() : null);
            } else {
                viewModelGetIsEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x1d0L) != 0) {
                // read viewModel.observeIsOwnBuddy(buddy)
                LiveData<Boolean> viewModelObserveIsOwnBuddy;
                if (viewModel != null) {
                    // The mask includes the buddy bit 0x40 because this LiveData is fetched with
                    // the buddy as its argument. A new buddy therefore means a new LiveData is
                    // fetched and registered in slot 4.
                    viewModelObserveIsOwnBuddy = viewModel.getEmptyState(buddy);
                } else {
                    viewModelObserveIsOwnBuddy = null;
                }
                updateLiveDataRegistration(4, viewModelObserveIsOwnBuddy);
                viewModelIsOwnBuddyGetValue = ViewDataBinding.safeUnbox(viewModelObserveIsOwnBuddy != null ? viewModelObserveIsOwnBuddy.getValue() : null);
            } else {
                viewModelIsOwnBuddyGetValue = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.observeHasEmail()
                LiveData<Boolean> viewModelObserveHasEmail;
                if (viewModel != null) {
                    viewModelObserveHasEmail = viewModel.observeHasEmail();
                } else {
                    viewModelObserveHasEmail = null;
                }
                updateLiveDataRegistration(5, viewModelObserveHasEmail);
                viewModelObserveHasEmailGetValue = ViewDataBinding.safeUnbox(viewModelObserveHasEmail != null ? viewModelObserveHasEmail.getValue() : null);
            } else {
                viewModelObserveHasEmailGetValue = false;
            }
        } else {
            // Reached only when no bit is set. In that case none of the apply steps below run
            // either.
            viewModelObserveHasEmailGetValue = false;
            viewModelAvatarDrawable = null;
            viewModelIsOwnBuddyGetValue = false;
            viewModelGetIsEnabledGetValue = false;
            viewModelDetailItemsGetValue = null;
            loadingStateGetValue = false;
            startIconDescription = 0;
            headerOverlayHeight = 0;
            startIcon = 0;
        }
        // Listeners and the title do not depend on data, so they are set only on a full refresh.
        // The constructor triggers one full refresh.
        if ((dirtyFlags & 0x100L) != 0) {
            // The left header icon runs callback 2 and the right icon runs callback 3. Both are
            // handled in onClick(int).
            CustomHeader.bindLeftIconClickRunnable(this.header, headerTopListener);
            CustomHeader.bindRightIconClickRunnable(this.header, headerBottomListener);
            this.header.setTitle(getRoot().getContext().getString(R.string.my_buddy_fragment_title));
            // A click on the avatar arrives as callback 4 (copyEmail), and a click on the icon as
            // callback 5 (openWhatsApp). A pull-to-refresh arrives as callback 1 in onRefresh.
            this.avatar.setOnClickListener(onBackClickListener);
            this.icon.setOnClickListener(onActionClickListener);
            this.refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The icon and its description come from the same LiveData value, so both are applied
            // under mask 0x182.
            this.header.setIconLeft(startIcon);
            CustomHeader.bindLeftIconDescription(this.header, startIconDescription);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.setVisible(this.avatar, viewModelObserveHasEmailGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setVisible(this.icon, viewModelGetIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The URL and the drawable are applied together under 0x1c0. Either one may be null
            // when the buddy or the view model is null.
            BindingAdapters.loadImage(this.profileImage, buddyImageUrl, viewModelAvatarDrawable);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelIsOwnBuddyGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdapters.setItems(this.buddyList, viewModelDetailItemsGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.refreshLayout.setRefreshing(loadingStateGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The empty-state view's height is set to the view model's header overlay size. It is
            // 0 when no view model is set.
            BindingAdapters.setHeight(this.emptyState, headerOverlayHeight);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, buddyName);
        }
    }

    @Override
    public final void onClick(int clickId) {
        // clickId is the id each ClickListenerCallback was built with in the constructor: 2 is the
        // left header icon and 3 the right.
        switch (clickId) {
            case 2: {
            MyBuddyViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<Boolean> viewModelSavingState = viewModel.fragmentOpenedViaBottomBar;
                // A null getValue() counts as false, as in executeBindings.
                if (viewModelSavingState != null && !ViewDataBinding.safeUnbox(viewModelSavingState.getValue())) {
                    // Runs only while the left icon is the back chevron, that is, while
                    // fragmentOpenedViaBottomBar is false or unset. When it is true and the buddy
                    // icon shows, the click does nothing.
                    viewModel.onRefresh();
                }
            }
            break;
            }
            case 3: {
            Buddy buddy = this.buddy;
            MyBuddyViewModel viewModel = this.viewModel;
            // The buddy is passed as it stands and may be null.
            if (viewModel != null) {
                // viewModel.showReportDialog(buddy)
                viewModel.showReportDialog(buddy);
            }
            break;
            }
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // RefreshListener id 1 is the only refresh source, so sourceId is not checked. With no
        // view model the event is dropped.
        MyBuddyViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.dismissLoading();
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId 4 is the avatar and 5 is the icon. The clicked view itself is not used.
        switch (sourceId) {
            case 4: {
            Buddy buddy = this.buddy;
            MyBuddyViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.copyEmail(buddy);
            }
            break;
            }
            case 5: {
            Buddy buddy = this.buddy;
            MyBuddyViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.openWhatsApp(buddy);
            }
            break;
            }
        }
    }

    private MyBuddyFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots observed, matching the cases in onFieldChange.
        // Each cast takes a view from its slot in the mapBindings array, and slot 0 is the
        // SwipeRefreshLayout root.
        super(bindingComponent, root, 6
            , (CustomHeader) bindings[1]
            , (CardView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (NestedScrollViewWithTransparentHeader) bindings[9]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[5]
            );
        // Clearing each tag drops the marker that mapBindings used to find that view.
        this.header.setTag(null);
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.profileImage = (ImageView) bindings[4];
        this.profileImage.setTag(null);
        this.progressBar.setTag(null);
        this.buddyList.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyState.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass under 0x100
        // attaches them to the views.
        onBackClickListener = new ClickListenerCallbackWithView(this, 4);
        onActionClickListener = new ClickListenerCallbackWithView(this, 5);
        onRefreshListener = new RefreshListener(this, 1);
        headerTopListener = new ClickListenerCallback(this, 2);
        headerBottomListener = new ClickListenerCallback(this, 3);
        invalidateAll();
    }
}
