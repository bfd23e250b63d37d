/*
 * Wires a TimetableSubscriptionWizardViewModel into a wizard screen: header icons and callbacks,
 * an icon, status text, progress bar, containers and an included placeholder card. Setting the
 * model, or a change in any observed LiveData, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the values whose
 * bits are set, re-registers observers for them and pushes the results to the views. The included
 * card binding is invalidated, given the lifecycle owner and executed together with this one, so
 * both move in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.views.CustomHeader;

import java.util.ArrayList;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallback;

/**
 * Implementing ClickHandler lets the two ClickListenerCallback instances route header taps back to
 * onClick by their numeric ids.
 */
public class TimetableSubscriptionWizardBinding3 extends TimetableSubscriptionWizardBinding2 implements ClickListenerCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomHeader customHeader;
    @NonNull
    private final View overlayView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final LinearLayout bottomContainer;
    @NonNull
    private final CardHeaderBinding placeholderCard;
    @NonNull
    private final View dividerView;
    @Nullable
    private final Runnable mCallback107;
    @Nullable
    private final Runnable mCallback106;
    /**
     * Bits 0x1 to 0x40 stand for observable slots 0 to 6, 0x80 for a new model and 0x100 for a
     * full invalidation. The -1 start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // The 11 slots match the count given to mapBindings. Slot 6, the bottom container,
        // includes the card_placeholder layout, whose binding lands at index 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);

        sIncludes.setIncludes(6,
                new String[]{"card_placeholder"},
                new int[]{9},
                new int[]{R.layout.card_placeholder});
        sViewsWithIds = new SparseIntArray();
        // The option container has an id but no expressions, so it is found by id and placed at
        // index 10 for the superclass.
        sViewsWithIds.put(R.id.timetable_subscription_wizard_select_option_container, 10);
    }

    public TimetableSubscriptionWizardBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills an 11-element array using the include
        // and id tables above; that array feeds the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TimetableSubscriptionWizardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching cases 0 to 6 in onFieldChange;
        // indexes 2, 8, 5 and 10 become the superclass's scroll container, progress bar, status
        // text and option container.
        super(bindingComponent, root, 7
                , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[2]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[10]
        );


        // Declare Views!
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each view's tag removes the marker data binding used to locate it, leaving the
        // tag free for other use.
        this.rootLayout.setTag(null);
        this.customHeader = (CustomHeader) bindings[1];
        this.customHeader.setTag(null);
        this.overlayView = (View) bindings[3];
        this.overlayView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.bottomContainer = (LinearLayout) bindings[6];
        this.bottomContainer.setTag(null);
        this.placeholderCard = (CardHeaderBinding) bindings[9];
        // Registers the included card's binding as a child of this binding.
        setContainedBinding(this.placeholderCard);
        this.dividerView = (View) bindings[7];
        this.dividerView.setTag(null);
        this.scrollContainer.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);

        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);

        // Ids 1 and 2 are the case labels that onClick handles: 1 calls handleBack and 2 calls
        // onActionClicked.
        this.mCallback107 = new ClickListenerCallback(this, 2);
        this.mCallback106 = new ClickListenerCallback(this, 1);

        // Runs last, once every field and callback exists, because it marks everything dirty and
        // requests the first rebind that reads them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are read under the lock; the included card is asked separately,
        // so pending work in either one returns true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.placeholderCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs 0x100. Every mask tested in executeBindings (0x180, 0x181,
            // 0x1d0 and so on) contains 0x100, so a full invalidation re-runs every block.
            this.dirtyFlags = 256;
        }

        this.placeholderCard.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The index is the slot given to updateLiveDataRegistration in executeBindings. Each
        // handler sets that slot's bit and returns true, which makes the base class schedule a
        // rebind; unknown indexes return false.
        switch (index) {
            case 0: {
                return onChangeModelLoading((MutableLiveData) localFieldObject, fieldId);
            }
            case 1: {
                return onChangeModelSelectionCount((LiveData) localFieldObject, fieldId);
            }
            case 2: {
                return onChangeModelOptionCount((LiveData) localFieldObject, fieldId);
            }
            case 3: {
                return onChangeModelHasError((MutableLiveData) localFieldObject, fieldId);
            }
            case 4: {
                return onChangeModelSearchResults((MediatorLiveData) localFieldObject, fieldId);
            }
            case 5: {
                return onChangeModelTitle((MutableLiveData) localFieldObject, fieldId);
            }
            case 6: {
                return onChangeModelHasResults((LiveData) localFieldObject, fieldId);
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1, the slot that executeBindings registers for model.optionsShownLiveData;
     * LiveData observers report with fieldId 0.
     */
    private boolean onChangeModelLoading(MutableLiveData<Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2 for slot 1, which holds the LiveData from getTitleResLiveData().
     */
    private boolean onChangeModelSelectionCount(LiveData<Integer> ModelSelectionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 for slot 2, which holds the LiveData from getIconResLiveData().
     */
    private boolean onChangeModelOptionCount(LiveData<Integer> ModelOptionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x8 for slot 3, which holds model.emptyStateLiveData.
     */
    private boolean onChangeModelHasError(MutableLiveData<Boolean> ModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10 for slot 4, model.resultsLiveData; its block also re-derives the LiveData in
     * slot 6.
     */
    private boolean onChangeModelSearchResults(MediatorLiveData<ArrayList<SearchResult>> ModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20 for slot 5, model.titleLiveData, which feeds the status text.
     */
    private boolean onChangeModelTitle(MutableLiveData<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40 for slot 6, the LiveData returned by getEmptyState for the current results.
     */
    private boolean onChangeModelHasResults(LiveData<Boolean> ModelHasResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Gives the included card the same lifecycle owner, so its LiveData observers start and
        // stop with this screen.
        this.placeholderCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the variable id that setModel also passes to notifyPropertyChanged; any other id
        // returns false to tell the caller this layout has no such variable.
        if (58 == variableId) {
            setModel((com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // Every model-dependent mask includes 0x80, so a new model re-reads all values and
            // moves each LiveData observer to the new model's objects.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i) {
        switch (i) {
            case 1: {
                boolean modelJavaLangObjectNull = (viewModel) != (null);
                if (modelJavaLangObjectNull) {


                    viewModel.handleBack();
                }
                break;
            }
            case 2: {
                boolean modelJavaLangObjectNull2 = (viewModel) != (null);
                if (modelJavaLangObjectNull2) {


                    viewModel.onActionClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means changes arriving during this pass
            // set fresh bits and trigger another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works on one instance even if setModel runs
        // meanwhile.
        TimetableSubscriptionWizardViewModel model = viewModel;
        String modelTitleLiveDataValue = null;
        int modelGetOverlayHeightRdimenHeaderDefaultTransparentHeaderOverlay;
        int modelGetIconColor;
        int modelGetProgressTintColor;
        int iconViewVisibility;
        int bottomContainerVisibility;
        float statusTextMarginTop;
        Integer modelTitleResLiveDataValue;
        int modelIconResLiveDataValue;
        int scrollContainerVisibility;
        boolean modelHasResultsValue;

        // 0x1ff covers bits 0x1 through 0x100; if none is set, only the included card is executed.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // These three values depend only on the model, so they are read on a new model or a
            // full invalidation; with no model they fall back to 0.
            if (((dirtyFlags & 0x180L) != 0) && (model != null)) {
                modelGetOverlayHeightRdimenHeaderDefaultTransparentHeaderOverlay = model.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                modelGetIconColor = model.getIconColor();
                modelGetProgressTintColor = model.getSwipeRefreshColor();
            } else {
                modelGetOverlayHeightRdimenHeaderDefaultTransparentHeaderOverlay = 0;
                modelGetIconColor = 0;
                modelGetProgressTintColor = 0;
            }
            // Starts as GONE (8). Example: if emptyStateLiveData holds false, the scroll container
            // becomes VISIBLE (0); if it holds true, it stays GONE while the bottom container
            // turns VISIBLE.
            scrollContainerVisibility = 8;

            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<Boolean> modelOptionsShownLiveData = (model != null) ? model.optionsShownLiveData : null;
                // Moves slot 0's observer to the current LiveData, or drops it when there is none,
                // so values from a replaced model stop arriving.
                updateLiveDataRegistration(0, modelOptionsShownLiveData);
                // safeUnbox turns a missing value into false, so an unset LiveData counts as
                // options hidden.
                boolean modelOptionsShownLiveDataValue = ViewDataBinding.safeUnbox((modelOptionsShownLiveData != null) ? modelOptionsShownLiveData.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (modelOptionsShownLiveDataValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Example: if options are shown, the icon is GONE (8) and the status text gets the
                // card_content_margin_top margin; otherwise the icon is VISIBLE (0) and the margin
                // is zero_dp.
                iconViewVisibility = modelOptionsShownLiveDataValue ? 8 : 0;
                statusTextMarginTop = modelOptionsShownLiveDataValue
                        ? statusText.getResources().getDimension(R.dimen.card_content_margin_top)
                        : statusText.getResources().getDimension(R.dimen.zero_dp);
            } else {
                statusTextMarginTop = 0f;
                iconViewVisibility = 0;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Integer> modelTitleResLiveData = (model != null) ? model.getTitleResLiveData() : null;
                updateLiveDataRegistration(1, modelTitleResLiveData);
                // Kept as a boxed Integer that may be null, and handed on as is to
                // bindRightIconDescription.
                modelTitleResLiveDataValue = (modelTitleResLiveData != null) ? modelTitleResLiveData.getValue() : null;
            } else {
                modelTitleResLiveDataValue = null;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Integer> modelIconResLiveData = (model != null) ? model.getIconResLiveData() : null;
                updateLiveDataRegistration(2, modelIconResLiveData);
                // A missing icon resource becomes 0 through safeUnbox before it reaches
                // setIconRight.
                modelIconResLiveDataValue = ViewDataBinding.safeUnbox((modelIconResLiveData != null) ? modelIconResLiveData.getValue() : null);
            } else {
                modelIconResLiveDataValue = 0;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<Boolean> modelEmptyStateLiveData = (model != null) ? model.emptyStateLiveData : null;
                updateLiveDataRegistration(3, modelEmptyStateLiveData);
                boolean modelEmptyStateLiveDataValue = ViewDataBinding.safeUnbox((modelEmptyStateLiveData != null) ? modelEmptyStateLiveData.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (modelEmptyStateLiveDataValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                bottomContainerVisibility = modelEmptyStateLiveDataValue ? 0 : 8;
                if (!modelEmptyStateLiveDataValue) {
                    scrollContainerVisibility = 0;
                }
            } else {
                bottomContainerVisibility = 0;
                scrollContainerVisibility = 0;
            }

            // 0x1d0 is 0x100, 0x80, 0x40 and 0x10. The block runs when the results, the derived
            // LiveData, the model or everything changes, and it calls getEmptyState with the
            // current list. The returned LiveData is registered on slot 6, so when a new list
            // yields a different LiveData the observer moves to it.
            if ((dirtyFlags & 0x1d0L) != 0) {
                MediatorLiveData<ArrayList<SearchResult>> modelResultsLiveData = (model != null) ? model.resultsLiveData : null;
                updateLiveDataRegistration(4, modelResultsLiveData);
                ArrayList<SearchResult> modelResultsLiveDataValue = (modelResultsLiveData != null) ? modelResultsLiveData.getValue() : null;
                LiveData<Boolean> modelHasResults = (model != null) ? model.getEmptyState(modelResultsLiveDataValue) : null;
                updateLiveDataRegistration(6, modelHasResults);
                modelHasResultsValue = ViewDataBinding.safeUnbox((modelHasResults != null) ? modelHasResults.getValue() : null);
            } else {
                modelHasResultsValue = false;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<String> modelTitleLiveData = (model != null) ? model.titleLiveData : null;
                updateLiveDataRegistration(5, modelTitleLiveData);
                // With no title LiveData the local stays null, and setText below then clears the
                // status text.
                if (modelTitleLiveData != null) {
                    modelTitleLiveDataValue = modelTitleLiveData.getValue();
                }
            }
        } else {
            // With no bits set, none of the apply blocks below run; these assignments only give
            // every local a defined value.
            modelTitleResLiveDataValue = null;
            modelTitleLiveDataValue = null;
            statusTextMarginTop = 0f;
            modelIconResLiveDataValue = 0;
            modelGetOverlayHeightRdimenHeaderDefaultTransparentHeaderOverlay = 0;
            modelGetIconColor = 0;
            scrollContainerVisibility = 0;
            iconViewVisibility = 0;
            modelHasResultsValue = false;
            bottomContainerVisibility = 0;
            modelGetProgressTintColor = 0;
        }

        // Header callbacks, the back icon description and the card's icon and subtitle do not
        // depend on the model, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            CustomHeader.bindLeftIconClickRunnable(customHeader, mCallback106);
            CustomHeader.bindRightIconClickRunnable(customHeader, mCallback107);
            CustomHeader.bindLeftIconDescription(customHeader, R.string.access_content_description_icon_back);
            placeholderCard.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            placeholderCard.setSubtitle(getRoot().getResources().getString(R.string.timetable_subscription_wizard_placeholder_no_results));
        }

        if ((dirtyFlags & 0x182L) != 0) {
            CustomHeader.bindRightIconDescription(customHeader, modelTitleResLiveDataValue);
        }

        if ((dirtyFlags & 0x184L) != 0) {
            customHeader.setIconRight(modelIconResLiveDataValue);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // Example: one overlay height read from the model is applied to both the overlay view
            // and the divider, so they always match.
            float overlayHeight = modelGetOverlayHeightRdimenHeaderDefaultTransparentHeaderOverlay;
            BindingAdapters.setHeight(overlayView, overlayHeight);
            BindingAdapters.setImageTint(iconView, modelGetIconColor);
            placeholderCard.setColor(modelGetIconColor);
            BindingAdapters.setHeight(dividerView, overlayHeight);

            // setIndeterminateTintList needs API level 21, so older devices keep the default
            // progress tint.
            if (getBuildSdkInt() >= 21) {
                progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(modelGetProgressTintColor));
            }
        }

        if ((dirtyFlags & 0x181L) != 0) {
            iconView.setVisibility(iconViewVisibility);
            BindingAdapters.setMarginTop(this.statusText, statusTextMarginTop);
        }

        if ((dirtyFlags & 0x188L) != 0) {
            bottomContainer.setVisibility(bottomContainerVisibility);
            scrollContainer.setVisibility(scrollContainerVisibility);
        }

        if ((dirtyFlags & 0x1d0L) != 0) {
            // The progress bar's animation follows the boolean from the LiveData returned by
            // getEmptyState.
            BindingAdapters.setProgressAnimated(progressBar, modelHasResultsValue);
        }

        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, modelTitleLiveDataValue);
        }

        // handling include
        executeBindingsOn(placeholderCard);
    }

}
