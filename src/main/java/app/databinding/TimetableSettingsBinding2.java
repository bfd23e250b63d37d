/*
 * Binds a timetable settings screen to a TimetableSettingsViewModel. Each of eleven LiveData
 * values sets one bit in dirtyFlags when it changes, setViewModel sets another bit, and
 * invalidateAll sets the bit that reaches every block. executeBindings takes and clears the bits,
 * recomputes only the values whose masks match, re-registers their LiveData, and writes the
 * results into the header, switch, refresh layout, day and week option rows, progress bar,
 * subscription list and an included placeholder card. User actions come back through listener
 * objects built with numeric source ids. The onClick, onRefresh and onCheckedChanged methods
 * forward them to the view model and do nothing while it is null.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;

/**
 * Implements all four callback interfaces, so the listener objects built in the constructor can
 * hand clicks, refreshes and switch toggles back to this one object.
 */
@SuppressWarnings("unchecked")
public class TimetableSettingsBinding2 extends TimetableSettingsBinding implements listeners.ClickListenerCallback.ClickHandler, listeners.RefreshListener.Listener, listeners.ClickListenerCallbackWithView.ClickHandlerWithView, listeners.CheckChangeHandler.CheckChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Of the 17 binding slots, slot 14 receives the placeholder card binding included inside
        // the container in slot 2. Slots 15 and 16 are views located by id and are only passed on
        // to the base class.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[]{"card_placeholder_full_screen"}, new int[]{14}, new int[]{R.layout.card_placeholder_full_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_timetable_settings, 15);
        sViewsWithIds.put(R.id.timetable_week_display_toggle_card, 16);
    }

    /**
     * Hosts the included placeholder card. Nothing in executeBindings writes to it.
     */
    @NonNull
    private final LinearLayout container;
    /**
     * Child binding for the included card. This binding forwards its pending state, invalidation
     * and lifecycle owner, and runs it at the end of each executeBindings pass.
     */
    @NonNull
    private final CardPlaceholderBinding placeholderCard;
    /**
     * The listener fields are created once in the constructor and attached to views only in the
     * setup block of executeBindings.
     */
    @NonNull
    private final Runnable backClickListener;
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    @NonNull
    private final View.OnClickListener addClickListener;
    @NonNull
    private final CompoundButton.OnCheckedChangeListener toggleListener;
    @NonNull
    private final Runnable rightIconClickListener;
    @NonNull
    private final View.OnClickListener headerClickListener;
    /**
     * Bit set of pending changes. Bits 0x1 to 0x400 are 1 << id for the LiveData ids 0 to 10,
     * 0x800 comes from setViewModel and 0x1000 from invalidateAll. It starts at -1, but the
     * constructor's invalidateAll replaces that with 0x1000.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings fills a 17-slot array from the inflated root, and the private constructor
     * unpacks it.
     */
    public TimetableSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to the base class is the number of LiveData ids (0 to 10) registered in
     * executeBindings. The slot order in the super call must match the base constructor's
     * parameter order.
     */
    private TimetableSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (CustomHeader) bindings[1], (NestedScrollViewWithTransparentHeader) bindings[15], (ProgressBar) bindings[11], (RecyclerView) bindings[13], (SwitchCompat) bindings[10], (SwipeRefreshLayout) bindings[0], (LinearLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (CardView) bindings[12], (LinearLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (CardView) bindings[16], (View) bindings[3]);
        this.header.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.placeholderCard = (CardPlaceholderBinding) bindings[14];
        // Registers the included card as a child so it takes part in this binding's rebinds.
        setContainedBinding(this.placeholderCard);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.switchCompat.setTag(null);
        this.refreshLayout.setTag(null);
        this.firstContainer.setTag(null);
        this.firstIcon.setTag(null);
        this.firstText.setTag(null);
        this.firstCard.setTag(null);
        this.secondContainer.setTag(null);
        this.secondIcon.setTag(null);
        this.secondText.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // Source ids: 2 for the header's left icon, 1 for pull-to-refresh, 5 for the second option
        // row, 6 for the switch, 3 for the header's right icon and 4 for the first option row. The
        // callback methods below switch on these ids.
        this.backClickListener = new listeners.ClickListenerCallback(this, 2);
        this.refreshListener = new listeners.RefreshListener(this, 1);
        this.addClickListener = new listeners.ClickListenerCallbackWithView(this, 5);
        this.toggleListener = new listeners.CheckChangeHandler(this, 6);
        this.rightIconClickListener = new listeners.ClickListenerCallback(this, 3);
        this.headerClickListener = new listeners.ClickListenerCallbackWithView(this, 4);
        // Runs last, after every field and listener exists, so the first pass performs the full
        // setup.
        invalidateAll();
    }

    /**
     * Reports pending work when any bit is set here or when the included card still has its own
     * pending changes. The flag is read under the same lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x1000. Every mask in executeBindings contains that bit, so the
        // next pass recomputes and writes every view, including the one-time setup.
        synchronized (this) {
            dirtyFlags = 4096;
        }
        placeholderCard.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from a registered LiveData to the handler for its local id. The ids are the
     * first arguments of the updateLiveDataRegistration calls in executeBindings. An unknown id
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        switch (localFieldID) {
            case 0:
                return onVisibilityChanged((LiveData) object, fieldID);
            // Local id 1 is the first-card LiveData from the connection-state block and local id 2
            // is the loading LiveData. Whatever the handler names say, each handler sets only bit
            // 1 << id.
            case 1:
                return onLoadingChanged((LiveData) object, fieldID);
            case 2:
                return onHeaderFlagChanged((androidx.lifecycle.MutableLiveData) object, fieldID);
            case 3:
                return onSubscriptionStateChanged((LiveData) object, fieldID);
            case 4:
                return onDisplayTypeChanged((androidx.lifecycle.MutableLiveData) object, fieldID);
            case 5:
                return onEmptyStateChanged((LiveData) object, fieldID);
            case 6:
                return onToggleChanged((LiveData) object, fieldID);
            case 7:
                return onWeekLabelChanged((LiveData) object, fieldID);
            case 8:
                return onDayLabelChanged((LiveData) object, fieldID);
            case 9:
                return onSwitchStateChanged((androidx.lifecycle.MutableLiveData) object, fieldID);
            case 10:
                return onSubscriptionsChanged((androidx.lifecycle.MediatorLiveData) object, fieldID);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 58, the same id that setViewModel passes to notifyPropertyChanged, is
     * accepted. Any other id returns false and changes nothing. A non-null value of another type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((TimetableSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each handler below marks its bit only when fieldId is 0 and returns true so a rebind is
     * scheduled. Any other fieldId is ignored and returns false.
     */
    private boolean onDisplayTypeChanged(androidx.lifecycle.MutableLiveData<CalendarDisplayType> viewModelDisplayType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onDayLabelChanged(LiveData<String> viewModelDayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onWeekLabelChanged(LiveData<String> viewModelWeekLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 reaches only the refresh-layout block, which reads the model's loading LiveData.
     */
    private boolean onHeaderFlagChanged(androidx.lifecycle.MutableLiveData<Boolean> header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reaches the connection-state block and the write of the first card's visibility.
     */
    private boolean onLoadingChanged(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToggleChanged(LiveData<Boolean> cardVisibilityTypeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyStateChanged(LiveData<Boolean> viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-reads the connection state, from which the placeholder title, the placeholder
     * visibility and the first card's visibility are all derived.
     */
    private boolean onSubscriptionStateChanged(LiveData<NavigationViewModel.ConnectionState> connectionStateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 only re-applies the switch's checked state from hideFreeDays.
     */
    private boolean onSwitchStateChanged(androidx.lifecycle.MutableLiveData<Boolean> viewModelFreeSlots, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 only re-applies the switch's visibility.
     */
    private boolean onVisibilityChanged(LiveData<Boolean> viewModelShowToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 re-reads the subscription list, which also fetches a new empty-state LiveData and
     * resubmits the recycler contents.
     */
    private boolean onSubscriptionsChanged(androidx.lifecycle.MediatorLiveData<List<Subscription>> viewModelSubscriptions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x800, which every value mask contains, so the next pass fetches each LiveData from the
     * new model and moves the registrations to it. With a null model the LiveData locals stay
     * null, and the boolean values unbox to false.
     */
    public void setViewModel(@Nullable TimetableSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // fresh bits for the next one. Each view write uses a mask contained in the mask of the
        // block that computed its value, so a default left by a skipped block is never written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelShowToggleVisibility = 0;
        String placeholderCardTitle = null;
        List<Subscription> viewModelSubscriptionsGetValue = null;
        String viewModelWeekLabelGetValue = null;
        Drawable firstIconAndroidDrawableDrawableCircleEnabledBlueFirstIconAndroidDrawableDrawableCircleDisabledGrey = null;
        Drawable secondIconAndroidDrawableDrawableCircleEnabledBlueSecondIconAndroidDrawableDrawableCircleDisabledGrey = null;
        int firstTextJavaLangObjectNullableandroidColorEnabledBlueFirstTextJavaLangObjectNullableandroidColorGrayColor = 0;
        int viewModelResolveDimensionRDimenHeaderDefaultTransparentHeaderOverlay = 0;
        int viewModelIconColor = 0;
        int secondTextJavaLangObjectNullableandroidColorEnabledBlueSecondTextJavaLangObjectNullableandroidColorGrayColor = 0;
        String viewModelDayLabelGetValue = null;
        boolean viewModelLoadingGetValue = false;
        boolean placeholderCardVisible = false;
        boolean viewModelEmptyStateGetValue = false;
        boolean viewModelFreeSlotsGetValue = false;
        boolean firstCardVisible = false;
        int headerIconRight = 0;
        int headerIconRightDescription = 0;

        int viewModelDisplayTypeDAY = 0;
        int viewModelDisplayTypeWEEK = 0;

        CalendarDisplayType viewModelDisplayTypeGetValue = null;
        TimetableSettingsViewModel viewModel = this.viewModel;
        LiveData<CalendarDisplayType> viewModelDisplayType = null;
        LiveData<String> viewModelWeekLabel = null;
        LiveData<Boolean> cardVisibilityTypeLive = null;
        LiveData<Boolean> firstCardVisibilityLive = null;
        LiveData<Boolean> viewModelEmptyState = null;
        LiveData<NavigationViewModel.ConnectionState> connectionStateLive = null;
        LiveData<Boolean> viewModelShowToggle = null;
        LiveData<List<Subscription>> viewModelSubscriptions = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<String> viewModelDayLabel = null;
        LiveData<Boolean> viewModelFreeSlots = null;

        // 0x1fff covers every bit this binding sets in its field, so the computation is skipped
        // entirely when nothing is pending.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                // Switch visibility: a true value shows the switch, and false or a null value
                // hides it with GONE.
                if (viewModel != null) {
                    viewModelShowToggle = viewModel.getShowFreeDaysSwitch();
                }
                // Re-registering on every pass moves the observer to whatever LiveData the current
                // model returns, and passing null drops it.
                updateLiveDataRegistration(0, viewModelShowToggle);
                boolean viewModelShowToggleGetValue = ViewDataBinding.safeUnbox(viewModelShowToggle != null ? viewModelShowToggle.getValue() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModelShowToggleGetValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                viewModelShowToggleVisibility = viewModelShowToggleGetValue ? View.VISIBLE : View.GONE;
            }
            // The loading LiveData, registered under id 2, later drives the refresh layout's
            // spinner. A null value unboxes to false, which stops it.
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            // Runs for bits 0x2, 0x8 and 0x40, a new model or invalidation. The connection state
            // is read once and shared by the three derived values below.
            if ((dirtyFlags & 0x184aL) != 0) {
                if (viewModel != null) {
                    connectionStateLive = viewModel.getSubscriptionsState();
                }
                updateLiveDataRegistration(3, connectionStateLive);
                NavigationViewModel.ConnectionState connectionStateLiveGetValue = null;
                if (connectionStateLive != null) {
                    connectionStateLiveGetValue = connectionStateLive.getValue();
                }

                if ((dirtyFlags & 0x1848L) != 0) {
                    // A null state counts as shown here, because only DONT_SHOW compares unequal
                    // to true. The result goes to getLoadingState, and the returned LiveData is
                    // registered under id 6 for the placeholder's visibility.
                    boolean connectionStateShown = connectionStateLiveGetValue != NavigationViewModel.ConnectionState.DONT_SHOW;
                    if (viewModel != null) {
                        cardVisibilityTypeLive = viewModel.getLoadingState(connectionStateShown);
                    }
                    updateLiveDataRegistration(6, cardVisibilityTypeLive);
                    placeholderCardVisible = ViewDataBinding.safeUnbox(cardVisibilityTypeLive != null ? cardVisibilityTypeLive.getValue() : null);
                }

                if ((dirtyFlags & 0x1808L) != 0) {
                    // NO_DATA selects the no-subscriptions text. Any other state, including null,
                    // selects the no-internet text.
                    boolean connectionStateNoData = connectionStateLiveGetValue == NavigationViewModel.ConnectionState.NO_DATA;
                    if ((dirtyFlags & 0x1808L) != 0) {
                        if (connectionStateNoData) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    placeholderCardTitle = getRoot().getResources().getString(connectionStateNoData ? R.string.timetable_subscription_screen_card_no_subscriptions_text : R.string.timetable_subscription_screen_card_no_internet_text);
                }

                if ((dirtyFlags & 0x180aL) != 0) {
                    // The first card uses the opposite test: only DONT_SHOW passes true, and a
                    // null state passes false.
                    boolean connectionStateLiveGetValueConnectionStateDONTSHOW = connectionStateLiveGetValue == NavigationViewModel.ConnectionState.DONT_SHOW;
                    if (viewModel != null) {
                        firstCardVisibilityLive = viewModel.getLoadingState(connectionStateLiveGetValueConnectionStateDONTSHOW);
                    }
                    updateLiveDataRegistration(1, firstCardVisibilityLive);
                    firstCardVisible = ViewDataBinding.safeUnbox(firstCardVisibilityLive != null ? firstCardVisibilityLive.getValue() : null);
                }
            }

            // Example: DAY gives DAY=1 and WEEK=0, so the first icon and text turn blue and the
            // second grey. WEEK gives the reverse, and a null value leaves both grey.
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    viewModelDisplayType = viewModel.calendarDisplayType;
                }
                updateLiveDataRegistration(4, viewModelDisplayType);
                if (viewModelDisplayType != null) {
                    viewModelDisplayTypeGetValue = viewModelDisplayType.getValue();
                }

                viewModelDisplayTypeDAY = viewModelDisplayTypeGetValue == CalendarDisplayType.DAY ? 1 : 0;
                viewModelDisplayTypeWEEK = viewModelDisplayTypeGetValue == CalendarDisplayType.WEEK ? 1 : 0;

                if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModelDisplayTypeDAY != 0) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }

                if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModelDisplayTypeWEEK != 0) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // Drawables are resolved through each icon's own context, and colours through
                // getColorFromResource on each text view.
                Context firstIconAndroidContext = firstIcon.getContext();
                firstIconAndroidDrawableDrawableCircleEnabledBlueFirstIconAndroidDrawableDrawableCircleDisabledGrey = viewModelDisplayTypeDAY != 0 ? AppCompatResources.getDrawable(firstIconAndroidContext, R.drawable.ic_circle_enabled_blue) : AppCompatResources.getDrawable(firstIconAndroidContext, R.drawable.ic_circle_disabled_grey);
                firstTextJavaLangObjectNullableandroidColorEnabledBlueFirstTextJavaLangObjectNullableandroidColorGrayColor = viewModelDisplayTypeDAY != 0 ? getColorFromResource(firstText, R.color.enabled_blue) : getColorFromResource(firstText, R.color.gray_text_color);
                secondTextJavaLangObjectNullableandroidColorEnabledBlueSecondTextJavaLangObjectNullableandroidColorGrayColor = viewModelDisplayTypeWEEK != 0 ? getColorFromResource(secondText, R.color.enabled_blue) : getColorFromResource(secondText, R.color.gray_text_color);

                Context secondIconAndroidContext = secondIcon.getContext();
                secondIconAndroidDrawableDrawableCircleEnabledBlueSecondIconAndroidDrawableDrawableCircleDisabledGrey = viewModelDisplayTypeWEEK != 0 ? AppCompatResources.getDrawable(secondIconAndroidContext, R.drawable.ic_circle_enabled_blue) : AppCompatResources.getDrawable(secondIconAndroidContext, R.drawable.ic_circle_disabled_grey);
            }
            // The week description, registered under id 7, later becomes the description of the
            // second option row.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    viewModelWeekLabel = viewModel.getCalendarTypeDescription(CalendarDisplayType.WEEK);
                }
                updateLiveDataRegistration(7, viewModelWeekLabel);
                if (viewModelWeekLabel != null) {
                    viewModelWeekLabelGetValue = viewModelWeekLabel.getValue();
                }
            }

            // These are plain getter results, not LiveData, so they refresh only on a new model or
            // invalidateAll. With a null model the add icon, its description, the overlay height
            // and the icon colour are all 0.
            if ((dirtyFlags & 0x1800L) != 0) {
                boolean viewModelAddButtonShown = false;
                if (viewModel != null) {
                    viewModelResolveDimensionRDimenHeaderDefaultTransparentHeaderOverlay = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                    viewModelAddButtonShown = viewModel.isSearchIconVisible();
                    viewModelIconColor = viewModel.getIconColor();
                }

                if ((dirtyFlags & 0x1800L) != 0) {
                    if (viewModelAddButtonShown) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    }
                }

                // When the add button is hidden, 0 is passed as both the icon and its description.
                headerIconRightDescription = viewModelAddButtonShown ? R.string.access_content_description_icon_add : 0;
                headerIconRight = viewModelAddButtonShown ? R.drawable.ic_plus : 0;
            }

            // The day description, registered under id 8, later becomes the description of the
            // first option row.
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    viewModelDayLabel = viewModel.getCalendarTypeDescription(CalendarDisplayType.DAY);
                }
                updateLiveDataRegistration(8, viewModelDayLabel);
                if (viewModelDayLabel != null) {
                    viewModelDayLabelGetValue = viewModelDayLabel.getValue();
                }
            }

            // The hideFreeDays LiveData, registered under id 9, sets the switch's checked state. A
            // null value unboxes to false.
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    viewModelFreeSlots = viewModel.hideFreeDays;
                }
                updateLiveDataRegistration(9, viewModelFreeSlots);
                viewModelFreeSlotsGetValue = ViewDataBinding.safeUnbox(viewModelFreeSlots != null ? viewModelFreeSlots.getValue() : null);
            }

            // Runs on a list change (0x400) or an empty-state change (0x20). getEmptyState is
            // called with the current list value and its result is re-registered under id 5, so a
            // new list swaps the empty-state LiveData that drives the progress bar.
            if ((dirtyFlags & 0x1c20L) != 0) {
                if (viewModel != null) {
                    viewModelSubscriptions = viewModel.subscriptions;
                }
                updateLiveDataRegistration(10, viewModelSubscriptions);
                if (viewModelSubscriptions != null) {
                    viewModelSubscriptionsGetValue = viewModelSubscriptions.getValue();
                }

                viewModelEmptyState = viewModel != null ? viewModel.getEmptyState(viewModelSubscriptionsGetValue) : null;
                updateLiveDataRegistration(5, viewModelEmptyState);

                viewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
            }
        }
        // Reached only through invalidateAll's bit: it attaches the listeners and the back-icon
        // description and gives the placeholder card its fixed icon, enabled flag and zero ratio.
        if ((dirtyFlags & 0x1000L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(this.header, this.backClickListener);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            CustomHeader.bindRightIconClickRunnable(this.header, this.rightIconClickListener);
            this.placeholderCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            this.placeholderCard.setEnabledFlag(Boolean.TRUE);
            this.placeholderCard.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
            CompoundButtonBindingAdapter.setListeners(this.switchCompat, this.toggleListener, null);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            this.firstContainer.setOnClickListener(this.headerClickListener);
            this.secondContainer.setOnClickListener(this.addClickListener);
        }
        // Writes the getter-based values from the 0x1800 block to the header, the placeholder
        // colour and the empty view's height.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.header.setIconRight(headerIconRight);
            CustomHeader.bindRightIconDescription(this.header, headerIconRightDescription);
            this.placeholderCard.setColorRes(viewModelIconColor);
            BindingAdapters.setHeight(this.emptyView, viewModelResolveDimensionRDimenHeaderDefaultTransparentHeaderOverlay);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.placeholderCard.setTitle(placeholderCardTitle);
        }
        if ((dirtyFlags & 0x1848L) != 0) {
            BindingAdapters.setVisible(this.placeholderCard.getRoot(), placeholderCardVisible);
        }
        // An empty-state change on its own (0x20) updates only the progress bar. The recycler
        // below is rebound only on 0x400, a new model or invalidation.
        if ((dirtyFlags & 0x1c20L) != 0) {
            BindingAdapters.setProgressAnimated(this.progressBar, viewModelEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TimetableSettingsFragment.bindSubscriptions(this.recyclerView, viewModelSubscriptionsGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The checked state comes from hideFreeDays, while user toggles reach setHideFreeDays
            // through onCheckedChanged.
            CompoundButtonBindingAdapter.setChecked(this.switchCompat, viewModelFreeSlotsGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.switchCompat.setVisibility(viewModelShowToggleVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            BindingAdapters.setDescription(this.firstContainer, viewModelDayLabelGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingAdapter.setBackground(this.firstIcon, firstIconAndroidDrawableDrawableCircleEnabledBlueFirstIconAndroidDrawableDrawableCircleDisabledGrey);
            this.firstText.setTextColor(firstTextJavaLangObjectNullableandroidColorEnabledBlueFirstTextJavaLangObjectNullableandroidColorGrayColor);
            ViewBindingAdapter.setBackground(this.secondIcon, secondIconAndroidDrawableDrawableCircleEnabledBlueSecondIconAndroidDrawableDrawableCircleDisabledGrey);
            this.secondText.setTextColor(secondTextJavaLangObjectNullableandroidColorEnabledBlueSecondTextJavaLangObjectNullableandroidColorGrayColor);
        }
        if ((dirtyFlags & 0x180aL) != 0) {
            BindingAdapters.setVisible(this.firstCard, firstCardVisible);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            BindingAdapters.setDescription(this.secondContainer, viewModelWeekLabelGetValue);
        }
        // The included card runs its own pending bindings last, after this pass has pushed the
        // title, visibility, colour and setup values into it.
        executeBindingsOn(this.placeholderCard);
    }

    /**
     * Option row clicks: source 4 (first row) switches to day view and source 5 (second row)
     * switches to week view. The view argument is unused, and other ids or a null model do
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TimetableSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        switch (sourceId) {
            case 4: {
                if (viewModelNotNull) {
                    viewModel.switchToDayView();
                }
                break;
            }
            case 5: {
                if (viewModelNotNull) {
                    viewModel.switchToWeekView();
                }
                break;
            }
        }
    }

    /**
     * Pull-to-refresh comes from the listener built with source 1. The id is not checked, and the
     * model reloads its subscriptions.
     */
    @Override
    public final void onRefresh(int sourceId) {
        TimetableSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.reloadSubscriptions();
        }
    }

    /**
     * Source 3, the right header icon, opens subscription search only while isSearchIconVisible is
     * true at click time, the same check that decides whether the plus icon is bound. Source 2,
     * the left header icon, calls the model's onRefresh.
     */
    @Override
    public final void onClick(int sourceId) {
        TimetableSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        switch (sourceId) {
            case 3: {
                if (viewModelNotNull && viewModel.isSearchIconVisible()) {
                    viewModel.openSubscriptionSearch();
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    viewModel.onRefresh();
                }
                break;
            }
        }
    }

    /**
     * Passes the switch's new checked state to setHideFreeDays. The source id and the
     * CompoundButton argument are not used.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        TimetableSettingsViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.setHideFreeDays(callbackArg_1);
        }
    }
}
