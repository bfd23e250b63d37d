/*
 * Binds the dashboard results card to the dashboard view model: a results list, a progress bar, a
 * header icon, a top margin, and an included placeholder card whose icon, color, title and
 * visibility it sets. It watches four LiveData values from the view model in local slots 0 to 3,
 * and each change ORs that slot's bit into mDirtyFlags; setViewModel sets 0x20 and invalidateAll
 * sets 0x40. executeBindings clears the bits, re-reads and re-registers the LiveData, and then
 * shows the list, the progress bar or the placeholder according to the values read. A click on the
 * card root calls openResults on the view model.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;

public class DashboardResultsBinding extends app.databinding.DashboardResultsCardBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the bindings array holds the included card_placeholder layout, placed under
        // the view at index 0. The header views in slots 6 and 7 are found by id alone and get no
        // bound values.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"card_placeholder"}, new int[] {5}, new int[] {com.velsazo.mijncheapp.R.layout.card_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.ll_dashboard_results_header, 6);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.dashboard_result_title, 7);
    }
    // views
    private final androidx.cardview.widget.CardView mPlaceholderCard;
    private final android.widget.LinearLayout mResultsView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public DashboardResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 4 for tagged views, 5 for the included binding, and 6 and 7 for the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DashboardResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of local observer slots, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (CardHeaderBinding) bindings[5]
            );
        this.resultsList.setTag(null);
        this.icon.setTag(null);
        this.mResultsView = (android.widget.LinearLayout) bindings[0];
        this.mResultsView.setTag(null);
        this.mPlaceholderCard = (androidx.cardview.widget.CardView) bindings[1];
        this.mPlaceholderCard.setTag(null);
        this.progressBar.setTag(null);
        // Registers the included binding as a child of this one, so its rebind requests run
        // through this binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        // listeners
        mCallback = new listeners.ClickListenerCallbackWithView(this, 1);
        // Sets the full-refresh bit, so the first pass fills every view and attaches the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout counts too, since its views are executed from this binding's
        // executeBindings.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone reaches every mask tested in executeBindings (0x6f, 0x60, 0x6d, 0x62,
                // 0x69, 0x40). The block under 0x1100 also needs notLoading to be true.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated with this one so both redraw in the same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 observes the list from getResults(). Only fieldId 0, the value itself, counts; a
     * change sets 0x1, which redoes the empty-state lookup, the list visibility and the progress
     * bar.
     */
    private boolean onChangeResults(androidx.lifecycle.MediatorLiveData<java.util.List<com.velsazo.mijnstucommapp.models.results.Result>> Results_file, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 is registered with resultsPlaceholderLive() in executeBindings. A change sets 0x2,
     * which redoes only the placeholder title.
     */
    private boolean onChangeResultCount(androidx.lifecycle.LiveData<java.lang.Integer> ResultCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Slot 2 observes resultsEmptyLive(). Its bit 0x4 is in mask 0x6d but not in 0x69, so a change
     * refreshes the card and placeholder visibility without touching the list or the progress bar.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Slot 3 observes the LiveData returned by getEmptyState. A change sets 0x8, which re-reads it
     * and redoes the list, progress bar and placeholder visibility.
     */
    private boolean onChangeEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> Empty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Local field 4 would be the included CardHeaderBinding, but no update in this class registers
     * slot 4, so this bit is never set by observation.
     */
    private boolean onChangePlaceholder(CardHeaderBinding Placeholder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration in executeBindings; each
        // handler only sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeResults((androidx.lifecycle.MediatorLiveData<java.util.List<com.velsazo.mijnstucommapp.models.results.Result>>) object, fieldId);
            case 1 :
                return onChangeResultCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePlaceholder((CardHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData changes are only observed once a lifecycle owner is set, so the owner is passed
        // on to the included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58, the view model, is accepted; any other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 alone reaches every block except the one-time listener and icon setup under
            // 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks made while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openResults();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // keeps its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel viewModel = mViewModel;
        // !loading
        boolean notLoading;
        // loading
        boolean loading;
        // viewModel.getColorPrimary()
        int viewModelColorPrimary;
        // viewModel.placeholderText.getValue()
        java.lang.Integer placeholderText;
        // results list visible
        boolean resultsVisible;
        // top margin of the results card
        float resultsMarginTop;

        // 0x6f covers every input bit except slot 4's 0x10; when none of them is set, the else
        // branch puts every value at its default.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Margin and icon color depend only on the view model. isNotFirstContentCard(RESULTS)
            // true picks the half between-cards margin and false the zero dimension; with no view
            // model the color is 0 and the zero dimension is used.
            if ((dirtyFlags & 0x60L) != 0) {
                // viewModel.isNotFirstContentCard(DashboardBox.RESULTS)
                boolean viewModelHasTopMarginForResults;
                if (viewModel != null) {
                    viewModelHasTopMarginForResults = viewModel.isNotFirstContentCard(com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox.RESULTS);
                    viewModelColorPrimary = viewModel.getIconColor();
                }
                else {
                    viewModelHasTopMarginForResults = false;
                    viewModelColorPrimary = 0;
                }
                dirtyFlags |= ((viewModelHasTopMarginForResults) ? (0x400L) : (0x200L));
                android.content.res.Resources resultsViewResources = mResultsView.getResources();
                resultsMarginTop = resultsViewResources.getDimension(((viewModelHasTopMarginForResults) ? (com.velsazo.mijncheapp.R.dimen.vertical_margin_half_between_cards) : (com.velsazo.mijncheapp.R.dimen.zero_dp)));
            }
            else {
                viewModelColorPrimary = 0;
                resultsMarginTop = 0;
            }
            // Results are read first because getEmptyState takes the current list value. A new
            // list can therefore yield a different LiveData, and re-registering slot 3 moves the
            // observer onto it.
            if ((dirtyFlags & 0x6dL) != 0) {
                // viewModel.results
                androidx.lifecycle.MediatorLiveData<java.util.List<com.velsazo.mijnstucommapp.models.results.Result>> viewModelResults = null;
                if (viewModel != null) {
                    viewModelResults = viewModel.getResults();
                }
                // Passing null here removes any observer held in slot 0.
                updateLiveDataRegistration(0, viewModelResults);
                // viewModel.results.getValue()
                java.util.List<com.velsazo.mijnstucommapp.models.results.Result> viewModelResultsValue = null;
                if (viewModelResults != null) {
                    viewModelResultsValue = viewModelResults.getValue();
                }
                // viewModel.getEmptyState(viewModel.results.getValue())
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getEmptyState(viewModelResultsValue);
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // A null LiveData or null value unboxes to false. Example: a getEmptyState value
                // of true gives loading true and notLoading false, sets 0x80 and 0x800, and hides
                // the list.
                loading = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelLoading) != (null)) ? (viewModelLoading.getValue()) : (null));
                notLoading = !loading;
                if (notLoading) {
                        // 0x100 and 0x1000 mark that notLoading is true in this pass; the empty
                        // lookup further down runs only then.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                // List visibility is only applied when a bit in 0x69 is set, so after a slot 2
                // change alone this value is false and is never used.
                if ((dirtyFlags & 0x69L) != 0) {
                    resultsVisible = androidx.databinding.ViewDataBinding.safeUnbox(notLoading);
                }
                else {
                    resultsVisible = false;
                }
            }
            else {
                resultsVisible = false;
                loading = false;
                notLoading = false;
            }
            // The placeholder title is a string resource id. It stays null when the LiveData or
            // its value is missing.
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.placeholderText
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlaceholderText = null;
                if (viewModel != null) {
                    viewModelPlaceholderText = viewModel.resultsPlaceholderLive();
                }
                updateLiveDataRegistration(1, viewModelPlaceholderText);
                if (viewModelPlaceholderText != null) {
                    placeholderText = viewModelPlaceholderText.getValue();
                }
                else {
                    placeholderText = null;
                }
            }
            else {
                placeholderText = null;
            }
        }
        else {
            placeholderText = null;
            resultsMarginTop = 0;
            resultsVisible = false;
            viewModelColorPrimary = 0;
            loading = false;
            notLoading = false;
        }
        // empty
        boolean empty;
        // results card visible
        boolean cardVisible;
        // Only when notLoading is resultsEmptyLive() read and slot 2 registered. While loading,
        // slot 2 keeps its earlier registration and empty stays false.
        if ((dirtyFlags & 0x1100L) != 0) {
            // viewModel.resultsEmptyLive()
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
            if (viewModel != null) {
                viewModelEmpty = viewModel.resultsEmptyLive();
            }
            updateLiveDataRegistration(2, viewModelEmpty);
            empty = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelEmpty) != (null)) ? (viewModelEmpty.getValue()) : (null));
            if ((dirtyFlags & 0x100L) != 0) {
                // Example: empty true gives cardVisible false and shows the placeholder; empty
                // false gives cardVisible true.
                cardVisible = !empty;
            }
            else {
                cardVisible = false;
            }
        }
        else {
            empty = false;
            cardVisible = false;
        }
        // The visibility pair is applied under the same mask 0x6d that computed loading, so both
        // views are written together.
        long placeholderDirtyFlags = dirtyFlags & 0x6dL;
        if (placeholderDirtyFlags != 0) {
            // while loading neither the card nor the placeholder is shown
            if (!notLoading) {
                cardVisible = false;
            }
            if (!notLoading) {
                empty = false;
            }
        }
        else {
            empty = false;
            cardVisible = false;
        }
        // Example: while loading, setVisible gets false for the list and setProgressAnimated gets
        // true; when not loading, the list gets true and the bar gets false.
        if ((dirtyFlags & 0x69L) != 0) {
            BindingAdapters.setVisible(this.resultsList, resultsVisible);
            BindingAdapters.setProgressAnimated(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            BindingAdapters.setImageTint(this.icon, viewModelColorPrimary);
            BindingAdapters.setMarginTop(this.mResultsView, resultsMarginTop);
            // The included card gets the same icon color as this card's own icon.
            this.includedLayout.setColor(viewModelColorPrimary);
        }
        // Runs only on a full refresh: it attaches the root click listener and sets the included
        // card's results icon once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mResultsView.setOnClickListener(mCallback);
            this.includedLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.velsazo.mijncheapp.R.drawable.ic_results));
        }
        if (placeholderDirtyFlags != 0) {
            // When not loading, exactly one of the two shows: the card if the results are not
            // empty, the placeholder if they are. While loading, neither shows.
            BindingAdapters.setVisible(this.mPlaceholderCard, cardVisible);
            BindingAdapters.setVisible(this.includedLayout.getRoot(), empty);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // setTitleRes may receive null when the placeholder LiveData has no value.
            this.includedLayout.setTitleRes(placeholderText);
        }
        // Runs the included binding's pending updates last, so the color, icon, visibility and
        // title set above reach its views in this same pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
