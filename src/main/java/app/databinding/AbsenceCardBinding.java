/*
 * Keeps an absence screen's views in step with its view model: a pull-to-refresh container, a
 * header with a left icon, a scroll view holding a card with an action button, a progress bar, a
 * divider and an included placeholder card. Each LiveData the screen reads is registered in a
 * numbered slot, and when one changes, onFieldChange maps that slot to one bit in mDirtyFlags and
 * a rebind follows. executeBindings then takes the accumulated bits, recomputes only the values
 * whose masks match and pushes them into the views before flushing the included placeholder
 * binding. Clicks and the refresh gesture come back through small listener objects to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.google.android.material.button.MaterialButton;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.absence.AbsenceViewModel;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;
import listeners.RefreshListener;

public class AbsenceCardBinding
extends AbsenceBinding
implements RefreshListener.Listener, ClickListenerCallback.ClickHandler, ClickListenerCallbackWithView.ClickHandlerWithView {
    /**
     * Describes one layout included into slot 1 of the 12-slot binding array, with the included
     * binding stored at index 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions; mapBindings puts them at indices 10 and 11 so the
     * superclass constructor can receive them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout includeContainer;
    private final ContentCardBinding placeholder;
    /**
     * One bit per source: 1 content visibility, 2 loading, 4 opened-via-bottom-bar, 8 absence
     * report, 16 placeholder message, 32 not-allowed, 64 placeholder visibility, 128 empty state,
     * 256 placeholder state, 512 view model, 1024 full rebind; every write happens under
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * These three listeners are built once and each forwards to one of this class's onRefresh or
     * onClick methods, carrying an id that those methods do not read.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final Runnable backCallback;
    private final View.OnClickListener clickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{9}, new int[]{R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_absence_card_container, 10);
        sViewsWithIds.put(R.id.my_absence_card_title, 11);
    }

    /**
     * Builds the 12-slot view array from the inflated root and passes it to the private
     * constructor, which casts each slot to its view type.
     */
    public AbsenceCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private AbsenceCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root SwipeRefreshLayout; the 9 matches the observed slots 0 through 8 that
        // onFieldChange handles.
        super(bindingComponent, view, 9, (MaterialButton)bindings[8], (CustomHeader)bindings[2], (CardView)bindings[6], (LinearLayout)bindings[10], (ImageView)bindings[7], (TextView)bindings[11], (NestedScrollViewWithTransparentHeader)bindings[4], (ProgressBar)bindings[3], (SwipeRefreshLayout)bindings[0], (View)bindings[5]);
        // Marks every bit dirty until invalidateAll below narrows it to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.header.setTag(null);
        this.includeContainer = (RelativeLayout)bindings[1];
        this.includeContainer.setTag(null);
        this.placeholder = (ContentCardBinding)bindings[9];
        this.setContainedBinding(this.placeholder);
        this.card.setTag(null);
        this.imageView.setTag(null);
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(view);
        this.refreshListener = new RefreshListener(this, 1);
        this.backCallback = new ClickListenerCallback(this, 2);
        this.clickListener = new ClickListenerCallbackWithView(this, 3);
        // Schedules the first executeBindings with only the full-rebind bit, which is also the
        // pass that attaches the listeners.
        this.invalidateAll();
    }

    /**
     * Each onChange handler reacts only to fieldId 0, a change of the whole value; any other id
     * returns false and nothing is rescheduled. A new report sets bit 8, which reruns the report
     * and empty-state section (mask 0x688).
     */
    private boolean onChangeAbsenceReport(androidx.lifecycle.MediatorLiveData<AbsenceReport> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 8L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 4 reruns the header section (mask 0x604), switching the left icon and its description.
     */
    private boolean onChangeRootScreen(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 4L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 16 reruns the message lookup and the placeholder title (mask 0x610).
     */
    private boolean onChangePlaceholderMessage(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 16L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 2 reruns only the swipe refresh indicator (mask 0x602).
     */
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 32 reruns only the action button tint (mask 0x620).
     */
    private boolean onChangeButtonDisabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 32L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 1 reruns the scroll view visibility (mask 0x701).
     */
    private boolean onChangeContentVisibility(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 64 reruns the placeholder visibility (mask 0x740).
     */
    private boolean onChangePlaceholderVisibility(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 64L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 128 reruns the progress bar section, whose empty-state LiveData sits in slot 7.
     */
    private boolean onChangeReportVisibility(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 128L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * Bit 256 reruns everything derived from the placeholder state: placeholder visibility, scroll
     * view visibility and the card and button visibility.
     */
    private boolean onChangePlaceholderState(LiveData<AbsenceViewModel.PlaceholderState> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags = 256L | this.mDirtyFlags;
            return true;
        }
    }

    /**
     * The slot number is the first argument given to updateLiveDataRegistration in
     * executeBindings: slot 0 is content visibility, 1 loading, 2 fragmentOpenedViaBottomBar, and
     * so on up to 8; unknown slots return false. Example: the not-allowed LiveData in slot 5
     * changes, bit 32 is set, and the next pass recomputes only the button tint.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId != 6) {
                                    if (localFieldId != 7) {
                                        if (localFieldId != 8) {
                                            return false;
                                        }
                                        return this.onChangePlaceholderState((LiveData)object, fieldId);
                                    }
                                    return this.onChangeReportVisibility((LiveData)object, fieldId);
                                }
                                return this.onChangePlaceholderVisibility((LiveData)object, fieldId);
                            }
                            return this.onChangeButtonDisabled((androidx.lifecycle.MutableLiveData)object, fieldId);
                        }
                        return this.onChangePlaceholderMessage((LiveData)object, fieldId);
                    }
                    return this.onChangeAbsenceReport((androidx.lifecycle.MediatorLiveData)object, fieldId);
                }
                return this.onChangeRootScreen((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
            return this.onChangeRefreshing((androidx.lifecycle.MutableLiveData)object, fieldId);
        }
        return this.onChangeContentVisibility((LiveData)object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit is set here or when the included placeholder binding still has
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, leaving just the full-rebind bit, which every mask in
            // executeBindings contains.
            this.mDirtyFlags = 1024L;
        }
        // The placeholder is invalidated as well, so a full rebind also reaches the included card.
        this.placeholder.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Action button click: opens the confirm dialog through the view model; with no view model
        // set the click is ignored.
        AbsenceViewModel absenceViewModel = this.mViewModel;
        boolean bl = absenceViewModel != null;
        if (bl) {
            absenceViewModel.showConfirmDialog();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Header left-icon click, with mViewModel read as a NavigationViewModel. safeUnbox turns a
        // null value into false, so a LiveData that holds no value yet still lets onRefresh run.
        NavigationViewModel navigationViewModel = this.mViewModel;
        boolean bl = navigationViewModel != null;
        if (bl) {
            LiveData liveData = navigationViewModel.fragmentOpenedViaBottomBar;
            boolean bl2 = liveData != null;
            if (bl2) {
                // Back navigation happens only when fragmentOpenedViaBottomBar is false. When it is true,
                // pressing the header icon does nothing.
                if (!ViewDataBinding.safeUnbox((Boolean)liveData.getValue())) {
                    navigationViewModel.onRefresh();
                }
            }
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // Swipe gesture: calls dismissLoading when a view model is set; the spinner itself follows
        // the loading LiveData bound in executeBindings.
        AbsenceViewModel absenceViewModel = this.mViewModel;
        boolean bl = absenceViewModel != null;
        if (bl) {
            absenceViewModel.dismissLoading();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the placeholder so its own LiveData bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholder.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(AbsenceViewModel absenceViewModel) {
        this.mViewModel = absenceViewModel;
        synchronized (this) {
            // Bit 512 is in every section mask, so a new view model recomputes every value and
            // registers the new model's LiveData in the same slots.
            this.mDirtyFlags = 512L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 58 is handled; any other id returns false, so the caller knows the
        // value was not applied.
        if (58 == variableId) {
            this.setViewModel((AbsenceViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: changes that arrive while views are being updated set
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so a concurrent setViewModel cannot swap the model halfway through a pass.
        AbsenceViewModel absenceViewModel = this.mViewModel;
        String noTitle = null;
        int headerOverlayHeight;
        int zeroMargin;
        int iconColor;
        int leftIconDescription;
        int leftIcon;
        Integer placeholderMessage;
        int buttonTint;
        boolean placeholderVisible;
        int reportVisibility;
        boolean contentVisible;
        boolean hasPlaceholderMessage;
        boolean refreshing;
        boolean reportVisible;
        // Each section below runs only when its own bits or the model and full-rebind bits (0x600)
        // are set. A skipped section leaves its values at 0, false or null, and the view step that
        // would use them checks the same mask, so those defaults are never written.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Dimensions and icon colour depend only on the model itself, so they need bit 512 or
            // 1024 and a non-null model; otherwise they stay 0.
            if ((dirtyFlags & 0x600L) != 0L && absenceViewModel != null) {
                headerOverlayHeight = absenceViewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                zeroMargin = absenceViewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
                iconColor = absenceViewModel.getIconColor();
            } else {
                headerOverlayHeight = 0;
                zeroMargin = 0;
                iconColor = 0;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData liveData;
                if (absenceViewModel != null) {
                    liveData = absenceViewModel.loading;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                // A missing model and a null value both give false, which stops the spinner.
                refreshing = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            } else {
                refreshing = false;
            }
            long headerFlags = dirtyFlags & 0x604L;
            if (headerFlags != 0L) {
                LiveData liveData;
                if (absenceViewModel != null) {
                    liveData = absenceViewModel.fragmentOpenedViaBottomBar;
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                boolean bl = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (headerFlags != 0L) {
                    if (bl) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Example: fragmentOpenedViaBottomBar true shows the absence icon with description
                // 0; false or null shows the chevron with the back description.
                leftIconDescription = bl ? 0 : R.string.access_content_description_icon_back;
                leftIcon = bl ? R.drawable.ic_absence : R.drawable.ic_chevron_left;
            } else {
                leftIcon = 0;
                leftIconDescription = 0;
            }
            if ((dirtyFlags & 0x688L) != 0L) {
                LiveData liveData;
                if (absenceViewModel != null) {
                    liveData = absenceViewModel.getAbsenceReport();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                AbsenceReport absenceReport = liveData != null ? (AbsenceReport)liveData.getValue() : null;
                // The current report goes into getEmptyState, and the LiveData it returns is
                // registered in slot 7, so either a new report (bit 8) or a change in that result
                // (bit 128) reruns this section.
                LiveData<Boolean> liveData2 = absenceViewModel != null ? absenceViewModel.getEmptyState(absenceReport) : null;
                this.updateLiveDataRegistration(7, liveData2);
                // This value drives the progress bar animation below and is false when the model
                // or its value is missing.
                reportVisible = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            } else {
                reportVisible = false;
            }
            long messageFlags = dirtyFlags & 0x610L;
            if (messageFlags != 0L) {
                LiveData<Integer> liveData = absenceViewModel != null ? absenceViewModel.getPlaceholderMessage() : null;
                this.updateLiveDataRegistration(4, liveData);
                placeholderMessage = liveData != null ? liveData.getValue() : null;
                // The message is a string resource id. Example: a null value gives
                // hasPlaceholderMessage false and a null title; a set id marks 0x100000 so the
                // string is loaded after the sections.
                hasPlaceholderMessage = placeholderMessage != null;
                if (messageFlags != 0L) {
                    if (hasPlaceholderMessage) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                placeholderMessage = null;
                hasPlaceholderMessage = false;
            }
            long buttonFlags = dirtyFlags & 0x620L;
            if (buttonFlags != 0L) {
                LiveData liveData;
                if (absenceViewModel != null) {
                    liveData = absenceViewModel.getNotAllowed();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(5, liveData);
                boolean bl = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (buttonFlags != 0L) {
                    if (bl) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }
                // Example: notAllowed true gives the disabled gray tint; false or null gives the
                // blue one.
                buttonTint = bl ? R.color.disabled_gray : R.color.result_blue;
            } else {
                buttonTint = 0;
            }
            // The state LiveData sits in slot 8, and each LiveData returned by getLoadingState has
            // its own slot (6 for the placeholder, 0 for the content), so a change in any of them
            // reruns the matching half.
            if ((dirtyFlags & 0x741L) != 0L) {
                LiveData<AbsenceViewModel.PlaceholderState> liveData = absenceViewModel != null ? absenceViewModel.getPlaceholderState() : null;
                this.updateLiveDataRegistration(8, liveData);
                AbsenceViewModel.PlaceholderState placeholderState = liveData != null ? liveData.getValue() : null;
                if ((dirtyFlags & 0x740L) != 0L) {
                    // Any state other than DONT_SHOW, null included, is passed as true; the
                    // Boolean from getLoadingState then decides the placeholder's visibility.
                    boolean bl = placeholderState != AbsenceViewModel.PlaceholderState.DONT_SHOW;
                    LiveData<Boolean> liveData3 = absenceViewModel != null ? absenceViewModel.getLoadingState(bl) : null;
                    this.updateLiveDataRegistration(6, liveData3);
                    placeholderVisible = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
                } else {
                    placeholderVisible = false;
                }
                if ((dirtyFlags & 0x701L) != 0L) {
                    // Only DONT_SHOW counts for the content. Example: DONT_SHOW gives
                    // reportVisibility 0 (VISIBLE) for the card and button; any other state gives
                    // 8 (GONE).
                    boolean bl = placeholderState == AbsenceViewModel.PlaceholderState.DONT_SHOW;
                    if ((dirtyFlags & 0x700L) != 0L) {
                        if (bl) {
                            dirtyFlags |= 4096L;
                        } else {
                            dirtyFlags |= 2048L;
                        }
                    }
                    LiveData<Boolean> liveData4 = absenceViewModel != null ? absenceViewModel.getLoadingState(bl) : null;
                    // Stays VISIBLE unless the 0x700 bits are set, and those same bits gate the
                    // step that applies it.
                    reportVisibility = 0;
                    this.updateLiveDataRegistration(0, liveData4);
                    contentVisible = ViewDataBinding.safeUnbox(liveData4 != null ? liveData4.getValue() : null);
                    if ((dirtyFlags & 0x700L) != 0L) {
                        reportVisibility = bl ? 0 : 8;
                    }
                } else {
                    reportVisibility = 0;
                    contentVisible = false;
                }
            } else {
                reportVisibility = 0;
                contentVisible = false;
                placeholderVisible = false;
            }
        } else {
            // No observed, model or full-rebind bit is set, so every view step below is skipped.
            reportVisibility = 0;
            placeholderMessage = null;
            contentVisible = false;
            placeholderVisible = false;
            refreshing = false;
            headerOverlayHeight = 0;
            zeroMargin = 0;
            leftIcon = 0;
            hasPlaceholderMessage = false;
            leftIconDescription = 0;
            reportVisible = false;
            buttonTint = 0;
            iconColor = 0;
        }
        String string;
        // Resolved only when the message section saw a non-null id, so getString never receives a
        // null unboxed to 0.
        if ((dirtyFlags & 0x100000L) != 0L) {
            int messageRes = ViewDataBinding.safeUnbox(placeholderMessage);
            string = this.getRoot().getContext().getString(messageRes);
        } else {
            string = null;
        }
        long titleFlags = dirtyFlags & 0x610L;
        // noTitle is null, so without a message the placeholder title is cleared.
        String title = titleFlags != 0L && hasPlaceholderMessage ? string : noTitle;
        // Listeners, the header's left-icon runnable and the placeholder icon are set only on a
        // full rebind because they do not depend on data.
        if ((dirtyFlags & 1024L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
            CustomHeader.bindLeftIconClickRunnable(this.header, this.backCallback);
            this.placeholder.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_absence));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 1792L) != 0L) {
            // The card and the action button share one visibility; 1792 is 0x700.
            this.actionButton.setVisibility(reportVisibility);
            this.card.setVisibility(reportVisibility);
        }
        if ((dirtyFlags & 1568L) != 0L) {
            BindingAdapters.setButtonTint(this.actionButton, buttonTint);
        }
        if ((dirtyFlags & 1540L) != 0L) {
            this.header.setIconLeft(leftIcon);
            CustomHeader.bindLeftIconDescription(this.header, leftIconDescription);
        }
        if ((dirtyFlags & 1536L) != 0L) {
            // 1536 is 0x600, so these model-only values update with a new model or a full rebind;
            // iconColor is used both for the placeholder and as the image tint.
            BindingAdapters.setMarginTop(this.placeholder.getRoot(), zeroMargin);
            this.placeholder.setCount(iconColor);
            BindingAdapters.setImageTint(this.imageView, iconColor);
            BindingAdapters.setHeight(this.divider, headerOverlayHeight);
        }
        if (titleFlags != 0L) {
            this.placeholder.setTitle(title);
        }
        // Each visibility step uses its section's mask: 1856 is 0x740, 1793 is 0x701, 1672 is
        // 0x688 and 1538 is 0x602.
        if ((dirtyFlags & 1856L) != 0L) {
            BindingAdapters.setVisible(this.placeholder.getRoot(), placeholderVisible);
        }
        if ((dirtyFlags & 1793L) != 0L) {
            BindingAdapters.setVisible(this.scrollView, contentVisible);
        }
        if ((dirtyFlags & 1672L) != 0L) {
            BindingAdapters.setProgressAnimated(this.progressBar, reportVisible);
        }
        if ((dirtyFlags & 1538L) != 0L) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        // Runs the placeholder's own pending bindings after its title, icon and other values were
        // set above, so they reach its views in this pass.
        ViewDataBinding.executeBindingsOn(this.placeholder);
    }
}
