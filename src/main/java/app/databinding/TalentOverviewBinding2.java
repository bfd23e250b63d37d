/*
 * Concrete binding for the talent overview screen. It observes four LiveData fields of
 * TalentOverviewViewModel and pushes their values into the header icons, the container
 * visibilities, the match list and the swipe-refresh spinner. Setters and LiveData callbacks
 * record changes as bits in dirtyFlags, and executeBindings clears those bits, recomputes only the
 * values whose bits are set and applies them. An included placeholder binding is invalidated,
 * bound and given the lifecycle owner along with this one. Header clicks and swipe refresh come
 * back by callback id to onClick and onRefresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.OverviewState;
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;

public class TalentOverviewBinding2 extends TalentOverviewBinding implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {

    /**
     * Describes the single included layout: the placeholder card layout, included inside the view
     * at index 1 and stored at index 12 of the 16-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view ids to binding slots 13 to 15, for views that are found by id rather than by
     * binding tag.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{12}, new int[]{R.layout.card_placeholder_full_screen});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nsvwth_talent_overview, 13);
        viewsWithIds.put(R.id.card_placeholder, 14);
        viewsWithIds.put(R.id.iv_talent_search_animation, 15);
    }

    /**
     * Bits are 0x1 empty, 0x2 fragmentOpenedViaBottomBar, 0x4 matches, 0x8 state, 0x10 view model
     * and 0x20 full invalidation. The starting value of -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1;

    private final RelativeLayout rootLayout;
    private final CardView cardContainer;
    private final LinearLayout contentLayout;
    private final CardPlaceholderBinding placeholderBinding;
    private final ImageView topIcon;
    private final ImageView bottomIcon;
    private final CustomHeader header;
    private final View headerOverlay;

    private final Runnable onBackClickListener;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final Runnable onNoInternetClickListener;

    public TalentOverviewBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree once and fills a 16-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includedLayouts, viewsWithIds));
    }

    private TalentOverviewBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Declares four observed fields, matching the local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Each cast depends on the slot numbers
        // assigned by the static tables and the layout.
        super(bindingComponent, view, 4
                , (CardView) bindings[14]
                , (CardView) bindings[4]
                , (ImageView) bindings[15]
                , (NestedScrollViewWithTransparentHeader) bindings[13]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[0]
                , (View) bindings[11]
                , (TextView) bindings[9]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find that
        // view.
        this.headerCard.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[10];
        this.contentLayout.setTag(null);
        this.placeholderBinding = (CardPlaceholderBinding) bindings[12];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.placeholderBinding);
        this.header = (CustomHeader) bindings[2];
        this.header.setTag(null);
        this.headerOverlay = (View) bindings[3];
        this.headerOverlay.setTag(null);
        this.topIcon = (ImageView) bindings[5];
        this.topIcon.setTag(null);
        this.cardContainer = (CardView) bindings[6];
        this.cardContainer.setTag(null);
        this.bottomIcon = (ImageView) bindings[7];
        this.bottomIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.divider.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        // Callback ids 3, 1 and 2 are the values that onClick and onRefresh switch on, so the two
        // click listeners must keep distinct ids.
        this.onBackClickListener = new ClickListenerCallback(this, 3);
        this.onRefreshListener = new RefreshListener(this, 1);
        this.onNoInternetClickListener = new ClickListenerCallback(this, 2);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every bind mask below
            // includes it, so all values are recomputed and the one-time bindings run.
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, since executeBindings also runs its pending
        // bindings.
        this.placeholderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since it is bound inside this
        // binding's pass.
        if (this.placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding's own LiveData is observed with the
        // same lifecycle.
        this.placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is empty, 1 is
        // fragmentOpenedViaBottomBar, 2 is matches and 3 is state. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onOfflineChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onMatchesChanged((MediatorLiveData<List<Match>>) object, fieldId);
            case 3 :
                return onStateChanged((MutableLiveData<OverviewState>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewAttrChanged, int fieldId) {
        // fieldId 0 is a whole-value change; marking the bit and returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOfflineChanged(MutableLiveData<Boolean> ViewAttrChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMatchesChanged(MediatorLiveData<List<Match>> ViewAttrChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(MutableLiveData<OverviewState> ViewAttrChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted, as the view model; any other id returns false so the
        // caller knows it was not set.
        if (58 == variableId) {
            setViewModel((TalentOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(final TalentOverviewViewModel ViewModel) {
        // Sets bit 0x10, which is in every value mask below, so a new view model re-registers all
        // four LiveData fields and recomputes every bound value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies property observers of id 58 before scheduling the rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TalentOverviewViewModel viewModel = mViewModel;
        int overlayHeight;
        int placeholderMarginTop;
        int iconColor;
        int rightIconDescription;
        boolean refreshing;
        int leftIcon;
        int leftIconDescription;
        List matches;
        int noInternetVisibility;
        int noMatchesVisibility;
        int vacanciesVisibility;
        int searchingVisibility;
        int rightIcon;
        // 0x3f covers every input bit; when none is set, the else branch zeroes all values and the
        // masked apply steps below skip them.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Header, overlay and tint values depend only on the view model, so they are read when
            // it changes or on full invalidation; a null view model gives zero sizes and colour.
            if ((dirtyFlags & 0x30L) != 0) {
                boolean demoLogin;
                if (viewModel != null) {
                    overlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                    placeholderMarginTop = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                    iconColor = viewModel.getIconColor();
                    demoLogin = viewModel.isDemoLogin();
                } else {
                    overlayHeight = 0;
                    placeholderMarginTop = 0;
                    iconColor = 0;
                    demoLogin = false;
                }
                if(demoLogin) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                // In a demo login the right icon and its description are 0, so no delete icon is
                // set; otherwise the header shows the delete icon with its description.
                rightIconDescription = demoLogin ? 0 : R.string.access_content_description_icon_delete;
                rightIcon = demoLogin ? 0 : R.drawable.ic_delete;
            } else {
                overlayHeight = 0;
                placeholderMarginTop = 0;
                rightIconDescription = 0;
                iconColor = 0;
                rightIcon = 0;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // Re-registering on each pass points observation at the current view model's
                // LiveData, or drops it when either one is null.
                LiveData viewModelEmpty = (viewModel != null) ? viewModel.empty : null;
                updateLiveDataRegistration(0, viewModelEmpty);
                // safeUnbox turns a null or unset value into false, so the spinner stays off until
                // the LiveData holds true.
                refreshing = ViewDataBinding.safeUnbox(viewModelEmpty != null ? (Boolean) viewModelEmpty.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelOfflineCached = (viewModel != null) ? viewModel.fragmentOpenedViaBottomBar : null;
                updateLiveDataRegistration(1, viewModelOfflineCached);
                boolean offline = ViewDataBinding.safeUnbox(viewModelOfflineCached != null ? (Boolean) viewModelOfflineCached.getValue() : null);
                if(offline) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                // When the flag is true, the left icon is ic_talent with no description; when it
                // is false or unset, the icon is the back chevron with the back description.
                leftIcon = offline ? R.drawable.ic_talent : R.drawable.ic_chevron_left;
                leftIconDescription = offline ? 0 : R.string.access_content_description_icon_back;
            } else {
                leftIconDescription = 0;
                leftIcon = 0;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelMatches = (viewModel != null) ? viewModel.matches : null;
                updateLiveDataRegistration(2, viewModelMatches);
                matches = (viewModelMatches != null) ? (List) viewModelMatches.getValue() : null;
            } else {
                matches = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelState = (viewModel != null) ? viewModel.state : null;
                updateLiveDataRegistration(3, viewModelState);
                OverviewState state = (viewModelState != null) ? (OverviewState) viewModelState.getValue() : null;
                // The four flags are exclusive, so at most one of the four containers below is
                // visible, and a null or other state hides all four. For example, SEARCHING makes
                // only contentLayout visible.
                boolean noMatches = state == OverviewState.NO_MATCHES;
                boolean vacancies = state == OverviewState.VACANCIES;
                boolean searching = state == OverviewState.SEARCHING;
                boolean noInternet = state == OverviewState.NO_INTERNET;
                if((dirtyFlags & 0x38L) != 0) {
                        dirtyFlags |= (noMatches) ? 0x80L : 0x40L;
                }
                if((dirtyFlags & 0x38L) != 0) {
                        dirtyFlags |= (vacancies) ? 0x200L : 0x100L;
                }
                if((dirtyFlags & 0x38L) != 0) {
                        dirtyFlags |= (searching) ? 0x2000L : 0x1000L;
                }
                if((dirtyFlags & 0x38L) != 0) {
                        dirtyFlags |= (noInternet) ? 0x200000L : 0x100000L;
                }
                noMatchesVisibility = noMatches ? View.VISIBLE : View.GONE;
                vacanciesVisibility = vacancies ? View.VISIBLE : View.GONE;
                searchingVisibility = searching ? View.VISIBLE : View.GONE;
                noInternetVisibility = noInternet ? View.VISIBLE : View.GONE;
            } else {
                // These zeros are never applied, because the visibility step below also requires a
                // state bit.
                noInternetVisibility = 0;
                noMatchesVisibility = 0;
                vacanciesVisibility = 0;
                searchingVisibility = 0;
            }
        } else {
            noInternetVisibility = 0;
            noMatchesVisibility = 0;
            vacanciesVisibility = 0;
            overlayHeight = 0;
            placeholderMarginTop = 0;
            matches = null;
            searchingVisibility = 0;
            rightIcon = 0;
            leftIconDescription = 0;
            leftIcon = 0;
            refreshing = false;
            rightIconDescription = 0;
            iconColor = 0;
        }
        // Each state maps to one container: NO_MATCHES to headerCard, SEARCHING to contentLayout,
        // NO_INTERNET to the placeholder root and VACANCIES to cardContainer.
        if ((dirtyFlags & 0x38L) != 0) {
            this.headerCard.setVisibility(noMatchesVisibility);
            this.contentLayout.setVisibility(searchingVisibility);
            this.placeholderBinding.getRoot().setVisibility(noInternetVisibility);
            this.cardContainer.setVisibility(vacanciesVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.setMarginTop(this.placeholderBinding.getRoot(), placeholderMarginTop);
            this.placeholderBinding.setColorRes(iconColor);
            this.header.setIconRight(rightIcon);
            CustomHeader.bindRightIconDescription(this.header, rightIconDescription);
            // The pixel height from the view model is widened to float for the height adapter and
            // reused for the divider.
            float overlayHeightValue = overlayHeight;
            BindingAdapters.setHeight(this.headerOverlay, overlayHeightValue);
            BindingAdapters.setImageTint(this.topIcon, iconColor);
            BindingAdapters.setImageTint(this.bottomIcon, iconColor);
            BindingAdapters.setHeight(this.divider, overlayHeightValue);
        }
        // Bit 0x20 is set only by invalidateAll. The placeholder text and icon, header click
        // runnables, refresh listener and disclaimer HTML are therefore bound once per full
        // invalidation, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.placeholderBinding.setEnabledFlag(Boolean.FALSE);
            this.placeholderBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_talent));
            this.placeholderBinding.setTitle(getRoot().getResources().getString(R.string.talent_overview_placeholder_no_internet));
            // The left header icon runs callback 2 and the right one runs callback 3; onClick
            // shows what each does.
            CustomHeader.bindLeftIconClickRunnable(this.header, this.onNoInternetClickListener);
            CustomHeader.bindRightIconClickRunnable(this.header, this.onBackClickListener);
            this.refreshLayout.setOnRefreshListener(this.onRefreshListener);
            BindingAdapters.setHtmlText(this.emptyText, this.emptyText.getResources().getString(R.string.talent_disclaimer), false, false, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.header.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.header, leftIconDescription);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Passes the list, which is null when the view model or its LiveData is missing, to
            // the fragment's static helper along with the RecyclerView.
            TalentOverviewFragment.updateMatches(this.recyclerView, matches);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // Runs the included binding's pending changes in the same pass, after the values set on it
        // above.
        ViewDataBinding.executeBindingsOn(this.placeholderBinding);
    }

    @Override
    public final void onClick(int sourceId) {
        TalentOverviewViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        LiveData viewModelOfflineCached = null;
        boolean viewModelOfflineCachedJavaLangObjectNull = false;
        Boolean viewModelOfflineCachedD = null;

        switch(sourceId) {
            // Left icon: refresh only when the offline flag is false or unset; a null view model
            // or null LiveData does nothing.
            case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    viewModelOfflineCached = ((viewModel) != null) ? (viewModel.fragmentOpenedViaBottomBar) : (null);
                if(viewModelJavaLangObjectNull) {
                    viewModelOfflineCachedJavaLangObjectNull = (viewModelOfflineCached) != (null);
                    if(viewModelOfflineCachedJavaLangObjectNull) {
                        viewModelOfflineCachedD = (Boolean) viewModelOfflineCached.getValue();
                    }
                }
                if(viewModelOfflineCachedJavaLangObjectNull) {
                    // safeUnbox treats an unset value as false, as the bind path does.
                    if(!ViewDataBinding.safeUnbox(viewModelOfflineCachedD)) {
                            viewModel.onRefresh();
                    }
                }
            }
            break;
            // Right icon: opens the delete dialog only when a view model is set and this is not a
            // demo login, matching the bind path that hides the icon in demo logins.
            case 3: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if(viewModelJavaLangObjectNull) {
                    if(!(viewModel.isDemoLogin())) {
                            viewModel.showDeleteDialog();
                    }
                }
            }
            break;
        }
    }
    @Override
    public final void onRefresh(int sourceId) {
        // The single refresh listener ignores sourceId and asks a non-null view model to dismiss
        // loading.
        TalentOverviewViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {
               viewModel.dismissLoading();
        }
    }
}
