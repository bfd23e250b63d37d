/*
 * Binds a contacts overview screen to a ContactsOverviewViewModel. The view model's LiveData
 * values drive the header's left icon, the swipe-to-refresh spinner, a progress bar, a recycler
 * view and an included full-screen placeholder card. The refresh gesture and the header's left
 * icon call back into the view model. Each observed LiveData sits in one of eight numbered slots:
 * when one emits, onFieldChange sets that slot's bit in mDirtyFlags, and executeBindings later
 * reads only the values whose bits are set and pushes them to the views. Bit 0x100 marks a new
 * view model and 0x200 a full rebind; every read block tests both, so either one refreshes every
 * value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;


import java.util.List;
import java.util.Map;

public class ContactsOverviewBinding2 extends ContactsOverviewBinding
    implements RefreshListener.Listener, ClickListenerCallback.ClickHandler {

    /**
     * The placeholder card layout is included inside binding index 1, the RelativeLayout, and its
     * binding lands at index 5 of the six-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"card_placeholder_full_screen_no_margin"}, new int[] {5}, new int[] {R.layout.card_placeholder_full_screen_no_margin});
        // No extra views are looked up by id, so the bindings array is filled only from tagged
        // views and the include.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Child binding for the placeholder card; this class forwards its lifecycle owner,
     * invalidation, pending-binding check and execution to it.
     */
    private final ContentCardBinding placeholderLayout;
    /**
     * Refresh listener with source id 1, installed on the SwipeRefreshLayout during the full
     * rebind; a swipe ends in onRefresh.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    // runnables
    private final Runnable backClickListener;

    // ViewDataBinding methods
    public ContactsOverviewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills a six-slot array; the private
        // constructor below unpacks it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactsOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many LiveData slots this binding observes, matching ids 0
        // to 7 in onFieldChange. Indices 2, 3, 4 and 0 supply the header, progress bar, recycler
        // view and swipe layout that the parent binding holds as fields.
        super(bindingComponent, root, 8
            , (CustomHeader) bindings[2]
            , (ProgressBar) bindings[3]
            , (RecyclerViewWithTransparentHeader) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            );
        // mapBindings has already used the binding tags to find the views, so each tag is cleared
        // once its view is held in a field.
        this.header.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.placeholderLayout = (ContentCardBinding) bindings[5];
        // Registers the included card as a child so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.placeholderLayout);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new RefreshListener(this, 1);
        // Source ids let the callbacks tell senders apart: 1 for the swipe gesture, 2 for this
        // Runnable, which is handed to the header's left icon and ends in onClick.
        this.backClickListener = new ClickListenerCallback(this, 2);
        // Starts with a full rebind, so the first executeBindings wires both listeners and reads
        // every view model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock that guards them; the included card is asked next
        // because its bindings run as part of this binding's pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x200 alone. Every read and write block in
            // executeBindings tests that bit, so this one flag rebinds all values and reruns the
            // one-time listener setup.
            mDirtyFlags = 0x200L;
        }
        // The included card is reset as well, so its next execution rebinds it fully.
        placeholderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n, as passed to updateLiveDataRegistration in executeBindings, sets bit 1 << n. For
        // example, slot 0 (isContactListEmpty) sets 0x1, and slot 7 (the LiveData returned by
        // getEmptyState(contacts)) sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData) object, fieldId);
            case 1 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onContactsModeChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onCountChanged((LiveData) object, fieldId);
            case 4 :
                return onEmptyChanged((LiveData) object, fieldId);
            case 5 :
                return onVisibilityChanged((LiveData) object, fieldId);
            case 6 :
                return onContactsChanged((LiveData) object, fieldId);
            case 7 :
                return onHasMatchesChanged((LiveData) object, fieldId);
        }
        // An unknown slot id leaves the flags alone and reports no change.
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> object, int fieldId) {
        // Only field id 0, the LiveData value as a whole, sets bit 0x1, which reruns the
        // over-scroll block. Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x2 belongs to slot 1, viewModel.loading, and drives only
        // swipeRefresh.setRefreshing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onContactsModeChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        // Bit 0x4 belongs to slot 2, fragmentOpenedViaBottomBar, and selects the header's left
        // icon and its content description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Integer> object, int fieldId) {
        // Bit 0x8 belongs to slot 3, getPlaceholderResId(), whose value becomes the placeholder's
        // accent colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(LiveData<Boolean> object, int fieldId) {
        // Bit 0x10 belongs to slot 4, the LiveData returned by getLoadingState, which decides the
        // placeholder card's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(LiveData<ContactsOverviewViewModel.ConnectionState> object, int fieldId) {
        // Bit 0x20 belongs to slot 5, getEmptyState(). Mask 0x330 includes it, so a new empty
        // state also calls getLoadingState again with the recomputed flag, and mask 0x320
        // reapplies the recycler view's layout mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onContactsChanged(LiveData<Map<String, List<Contact>>> object, int fieldId) {
        // Bit 0x40 belongs to slot 6, getContacts(). The map it holds is passed to getEmptyState
        // to obtain the LiveData observed in slot 7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasMatchesChanged(LiveData<Boolean> object, int fieldId) {
        // Bit 0x80 belongs to slot 7, the Boolean LiveData that sets the progress bar's animation
        // and the recycler view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included card's own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id other than 58 is left unset and reported back as false.
        boolean variableSet = true;
        // 58 is the variable id of the view model
        if (58 == variableId) {
            setViewModel((ContactsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactsOverviewViewModel viewModel = mViewModel;


        // The source id is not consulted because only the swipe listener, id 1, is wired to this
        // method. With no view model set, a swipe makes no call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A swipe calls dismissLoading; the spinner itself follows viewModel.loading through
            // slot 1, not this callback.
            viewModel.dismissLoading();
        }
    }
    /**
     * The back icon refreshes only when fragmentOpenedViaBottomBar holds false. A null view model or a null
     * fragmentOpenedViaBottomBar LiveData makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // viewModel.contactsMode
        LiveData<Boolean> viewModelOfflineCached = null;
        // !viewModel.contactsMode.data
        boolean viewModelOfflineCachedDataJavaLangBooleanFalse = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.contactsMode != null
        boolean viewModelOfflineCachedJavaLangObjectNull = false;
        // viewModel
        ContactsOverviewViewModel viewModel = mViewModel;
        // viewModel.contactsMode.data
        java.lang.Boolean viewModelOfflineCachedDataJavaLangBoolean = null;


        viewModelJavaLangObjectNull = ((ContactsOverviewViewModel) viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Reads the LiveData directly at click time rather than the value last bound to the
            // header.
            viewModelOfflineCached = ((ContactsOverviewViewModel) viewModel).fragmentOpenedViaBottomBar;

            viewModelOfflineCachedJavaLangObjectNull = (viewModelOfflineCached) != (null);
            if (viewModelOfflineCachedJavaLangObjectNull) {




                // The result of getValue() may be null, which is not treated as false.
                viewModelOfflineCachedDataJavaLangBoolean = viewModelOfflineCached.getValue();
                // Example: a false value shows ic_chevron_left in executeBindings, and a click
                // calls onRefresh. A null value also shows the chevron, because safeUnbox turns it
                // into false, but a click then makes no call.
                viewModelOfflineCachedDataJavaLangBooleanFalse = java.lang.Boolean.FALSE.equals(viewModelOfflineCachedDataJavaLangBoolean);
                if (viewModelOfflineCachedDataJavaLangBooleanFalse) {



                    viewModel.onRefresh();
                }
            }
        }
    }

    public void setViewModel(ContactsOverviewViewModel ViewModel) {
        // Bit 0x100 is tested by every read block, so the next pass registers all LiveData slots
        // against the new model. The one-time setup under 0x200 is not rerun.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 58 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step. A LiveData change that arrives while
            // views are being updated sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        ContactsOverviewViewModel viewModel = mViewModel;
        // viewModel.isContactListEmpty()
        LiveData<java.lang.Boolean> viewModelContactListEmpty = null;
        // viewModel.isContactListEmpty().data
        boolean viewModelContactListEmptyData = false;
        // viewModel.isContactListEmpty().data ? OVER_SCROLL_NEVER : OVER_SCROLL_ALWAYS
        int viewModelContactListEmptyOverScrollMode = 0;
        // viewModel.loading
        LiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel.loading.data
        boolean viewModelLoadingDataJavaLangBooleanTrue = false;
        // viewModel.contactsMode
        LiveData<java.lang.Boolean> viewModelContactsMode = null;
        // viewModel.contactsMode.data
        boolean viewModelContactsModeDataJavaLangBooleanTrue = false;
        // viewModel.contactsMode.data ? R.drawable.ic_contacts : R.drawable.ic_chevron_left
        int viewModelContactsModeDataIccontactsIcchevronleft2 = 0;
        // viewModel.contactsMode.data ? 0 : R.string.access_content_description_icon_back
        int viewModelContactsModeDataDescription = 0;
        // viewModel.placeholderResId
        LiveData<java.lang.Integer> viewModelPlaceholderResId = null;
        // viewModel.placeholderResId.data
        java.lang.Integer viewModelPlaceholderResIdDataJavaLangInteger = null;
        // viewModel.emptyState
        LiveData<ContactsOverviewViewModel.ConnectionState> viewModelEmptyState = null;
        // viewModel.emptyState.data
        ContactsOverviewViewModel.ConnectionState emptyStateData = null;
        // emptyState.data != DONT_SHOW
        boolean emptyStateDataIsNotDONT_SHOW = false;
        // viewModel.loadingState(emptyState.data != DONT_SHOW)
        LiveData<java.lang.Boolean> viewModelLoadingState = null;
        // viewModel.loadingState(emptyState.data != DONT_SHOW).data
        boolean viewModelLoadingStateData = false;
        // viewModel.contacts
        LiveData<Map<String, List<Contact>>> viewModelContacts = null;
        // viewModel.contacts.data
        Map<String, List<Contact>> viewModelContactsData = null;
        // viewModel.hasMatches(contacts.data)
        LiveData<java.lang.Boolean> viewModelHasMatches = null;
        // viewModel.hasMatches(contacts.data).data
        boolean viewModelHasMatchesData = false;
        // !viewModel.hasMatches(contacts.data).data
        boolean viewModelHasMatchesDataFalse = false;
        // viewModel.count
        int viewModelCount = 0;


        // Values are read in this section and applied to views further down under matching masks,
        // so a view never receives one of the default locals above. Example: if only contacts
        // emits, dirtyFlags is 0x40, so only the 0x3c0 block reads, and only the progress bar and
        // recycler view are updated.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Reruns when slot 0 emits, on a new view model, or on a full rebind. A null view
            // model registers null, which clears slot 0.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel.isContactListEmpty()
                    if ((viewModel) != (null)) {


                        viewModelContactListEmpty = viewModel.isContactListEmpty();
                    }
                    updateLiveDataRegistration(0, viewModelContactListEmpty);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isContactListEmpty().data)
                    viewModelContactListEmptyData = ViewDataBinding.safeUnbox(viewModelContactListEmpty != null ? viewModelContactListEmpty.getValue() : null);

                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelContactListEmptyData) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // Example: an empty list gives 2, OVER_SCROLL_NEVER. A non-empty list or a
                    // missing value gives 0, OVER_SCROLL_ALWAYS, since safeUnbox turns null into
                    // false.
                    viewModelContactListEmptyOverScrollMode = viewModelContactListEmptyData ? (2) : (0);
            }
            // viewModel.loading is a field read directly; its unboxed value, false when null,
            // later sets the swipe spinner.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.loading
                    if ((viewModel) != (null)) {


                        viewModelLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.data)
                    viewModelLoadingDataJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel.contactsMode
                    if ((viewModel) != (null)) {


                        // Slot 2 observes the same fragmentOpenedViaBottomBar LiveData that
                        // onClick checks.
                        viewModelContactsMode = viewModel.fragmentOpenedViaBottomBar;
                    }
                    updateLiveDataRegistration(2, viewModelContactsMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contactsMode.data)
                    viewModelContactsModeDataJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelContactsMode != null ? viewModelContactsMode.getValue() : null);

                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelContactsModeDataJavaLangBooleanTrue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // Example: true shows ic_contacts with description 0; false or null shows
                    // ic_chevron_left with the back-icon description.
                    viewModelContactsModeDataIccontactsIcchevronleft2 = viewModelContactsModeDataJavaLangBooleanTrue ? (R.drawable.ic_contacts) : (R.drawable.ic_chevron_left);
                    viewModelContactsModeDataDescription = viewModelContactsModeDataJavaLangBooleanTrue ? (0) : (R.string.access_content_description_icon_back);
            }
            // The resource id stays boxed and remains null without a view model or value; it
            // reaches setAccentColor unchanged.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.placeholderResId
                    if ((viewModel) != (null)) {


                        viewModelPlaceholderResId = viewModel.getPlaceholderResId();
                    }
                    updateLiveDataRegistration(3, viewModelPlaceholderResId);


                    if (viewModelPlaceholderResId != null) {
                        viewModelPlaceholderResIdDataJavaLangInteger = viewModelPlaceholderResId.getValue();
                    }
            }
            if ((dirtyFlags & 0x330L) != 0) {

                    // read viewModel.emptyState
                    if ((viewModel) != (null)) {


                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(5, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        emptyStateData = viewModelEmptyState.getValue();
                    }
                    // Example: DONT_SHOW gives false. Any other value, including null, gives true,
                    // and this flag is what getLoadingState receives.
                    emptyStateDataIsNotDONT_SHOW = emptyStateData != ContactsOverviewViewModel.ConnectionState.DONT_SHOW;

                    // read viewModel.loadingState(emptyState.data != DONT_SHOW)
                    if ((viewModel) != (null)) {


                        // Each pass through this block calls getLoadingState again, and the result
                        // replaces whatever slot 4 observed before, so the placeholder follows the
                        // LiveData for the latest empty state.
                        viewModelLoadingState = viewModel.getLoadingState(emptyStateDataIsNotDONT_SHOW);
                    }
                    updateLiveDataRegistration(4, viewModelLoadingState);


                    viewModelLoadingStateData = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x3c0L) != 0) {

                    // read viewModel.contacts
                    if ((viewModel) != (null)) {


                        viewModelContacts = viewModel.getContacts();
                    }
                    updateLiveDataRegistration(6, viewModelContacts);


                    // read contacts.data
                    viewModelContactsData = viewModelContacts != null ? viewModelContacts.getValue() : null;

                    // read viewModel.hasMatches(contacts.data)
                    if ((viewModel) != (null)) {


                        // The contacts map, possibly null, goes to getEmptyState. The returned
                        // Boolean LiveData replaces slot 7's, so each new map brings its own
                        // LiveData.
                        viewModelHasMatches = viewModel.getEmptyState(viewModelContactsData);
                    }
                    updateLiveDataRegistration(7, viewModelHasMatches);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasMatches(contacts.data).data)
                    viewModelHasMatchesData = ViewDataBinding.safeUnbox(viewModelHasMatches != null ? viewModelHasMatches.getValue() : null);
                    // Negates the slot 7 value. With no value, the progress bar is not animated
                    // and the recycler view is shown.
                    viewModelHasMatchesDataFalse = ViewDataBinding.safeUnbox(!viewModelHasMatchesData);
            }
            // getIconColor is not observed, so the placeholder's count changes only with a new
            // view model or a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {

                    // read viewModel.count
                    if ((viewModel) != (null)) {


                        viewModelCount = viewModel.getIconColor();
                    }
            }
        }

        // One-time setup under the full-rebind bit. It hands the source-2 runnable to the header,
        // gives the placeholder a fixed icon, an unselected state and a zero_dp ratio, and
        // attaches the source-1 refresh listener. setViewModel alone does not repeat it.
        if ((dirtyFlags & 0x200L) != 0) {

            CustomHeader.bindLeftIconClickRunnable(this.header, backClickListener);
            placeholderLayout.setSelected(Boolean.FALSE);
            placeholderLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_contacts));
            this.placeholderLayout.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.header.setIconLeft(viewModelContactsModeDataIccontactsIcchevronleft2);
            CustomHeader.bindLeftIconDescription(this.header, viewModelContactsModeDataDescription);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.placeholderLayout.setCount(viewModelCount);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.placeholderLayout.setAccentColor(viewModelPlaceholderResIdDataJavaLangInteger);
        }
        // The placeholder card's visibility follows the slot 4 value.
        if ((dirtyFlags & 0x330L) != 0) {

            BindingAdapters.setVisible(this.placeholderLayout.getRoot(), viewModelLoadingStateData);
        }
        if ((dirtyFlags & 0x3c0L) != 0) {

            // The slot 7 value animates the progress bar, and the recycler view is visible only
            // while that value is false.
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelHasMatchesData);
            BindingAdapters.setVisible(this.recyclerView, viewModelHasMatchesDataFalse);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 9

            if(ViewDataBinding.getBuildSdkInt() >= 9) {

                this.recyclerView.setOverScrollMode(viewModelContactListEmptyOverScrollMode);
            }
        }
        // Mask 0x320 leaves out 0x10, so a getLoadingState emission alone does not reapply the
        // layout mode. emptyStateData is always read before this runs, because 0x320 lies inside
        // the 0x330 read mask.
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapters.setLayoutMode(this.recyclerView, emptyStateData);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelLoadingDataJavaLangBooleanTrue);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.placeholderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isContactListEmpty
        flag 1 (0x2L): loading
        flag 2 (0x4L): contactsMode
        flag 3 (0x8L): placeholderResId
        flag 4 (0x10L): loadingState
        flag 5 (0x20L): emptyState
        flag 6 (0x40L): contacts
        flag 7 (0x80L): hasMatches
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
