/*
 * Binds a search card with a text field and a tab bar to a ResultsOverviewViewModel. Two Boolean
 * LiveData sources are observed: local id 0, from getTabEmptyState, enables the search field, and
 * local id 1, from getShowEmptyState, shows or hides the search card. Their changes set bits 0x1
 * and 0x2, a new view model sets 0x4 and a full invalidation 0x8. executeBindings copies and
 * clears the mask, then re-reads only the sources whose bit group is set. Text edits and editor
 * actions go back to the view model through afterTextChanged and onEditorAction.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel;

import java.util.List;

/**
 * One instance serves as the target of both the text-watcher wrapper and the editor-action
 * wrapper; the ids they are built with, 1 and 2, are passed to the callbacks, but neither callback
 * branches on them.
 */
public class ResultsSearchBinding extends ResultsCardSearchTabsBinding implements listeners.TextWatcherCallback.TextChangeHandler, listeners.EditorActionCallback.EditorActionHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // search_container has no binding expressions, so it is found by id and placed in slot 3
        // of the binding array.
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.search_container, 3);
    }
    // views
    private final androidx.cardview.widget.CardView searchCard;
    // listeners
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;
    private final android.widget.TextView.OnEditorActionListener editorActionListener;

    // dirty flag
    private long dirtyFlags = -1;

    public ResultsSearchBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Four slots hold the card at 0, the search field at 1, the tabs at 2 and the container at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResultsSearchBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable fields, matching local ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.searchField.setTag(null);
        this.searchCard = (androidx.cardview.widget.CardView) bindings[0];
        this.searchCard.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);

        // listeners
        textWatcher = new listeners.TextWatcherCallback(this, 1);
        editorActionListener = new listeners.EditorActionCallback(this, 2);
        // The first full invalidation is what attaches the text watcher, the editor listener and
        // the tab colors, since those run only under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside every mask executeBindings tests (0xf, 0xd, 0xe, 0xc), so it alone
            // forces a complete pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each local id maps to its own dirty bit, so a change in one LiveData refreshes
                // only the views that depend on it.
                return onCanSearchChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onFilterVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onCanSearchChanged(androidx.lifecycle.LiveData<java.lang.Boolean> canSearch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFilterVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> filterVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object data) {
        boolean variableSet = true;
        // Only id 58 is recognised; anything else returns false to report that this layout has no
        // such variable.
        if (58 == variableId) {
            setViewModel((ResultsOverviewViewModel) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ResultsOverviewViewModel viewModel) {

        // Bit 0x4 lies in 0xd, 0xe and 0xc, so a new view model re-registers both LiveData sources
        // and re-reads the tab data.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"StringAndStringBufferCanBeConcatenated"})
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes made during the pass as fresh bits for
        // a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // local variables
        com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel viewModel = this.viewModel;
        boolean searchFieldEnabled = false;
        boolean tabLayoutVisible = false;
        int tabIndicatorColor = 0;
        int searchCardVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means the search-enabled LiveData changed, the view model changed or everything
            // was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getTabEmptyState()
                androidx.lifecycle.LiveData<java.lang.Boolean> canSearch = viewModel != null ? viewModel.getTabEmptyState() : null;
                // Registering null when there is no view model stops observing; safeUnbox turns a
                // missing value into false, so the search field is disabled until the LiveData
                // holds true.
                updateLiveDataRegistration(0, canSearch);

                // read viewModel.getTabEmptyState().getValue()
                searchFieldEnabled = ViewDataBinding.safeUnbox(canSearch != null ? canSearch.getValue() : null);
            }
            // The tab names and indicator color are read once, not observed, so they refresh only
            // on a new view model or a full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {
                java.util.List<java.lang.String> tabNames;
                // The tab bar is shown only for more than one name: a list of one, an empty list
                // or null gives false.
                if (viewModel != null) {
                    tabNames = viewModel.getTabNames();
                    tabIndicatorColor = viewModel.getTabIndexIndicatorColor();
                } else {
                    tabNames = null;
                    tabIndicatorColor = 0;
                }

                // read viewModel.getTabNames().size() > 1
                tabLayoutVisible = (tabNames != null ? tabNames.size() : 0) > 1;
            }
            // 0xe means the card-visibility LiveData changed, the view model changed or everything
            // was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.getShowEmptyState()
                androidx.lifecycle.LiveData<java.lang.Boolean> filterVisible = viewModel != null ? viewModel.getShowEmptyState() : null;
                // Registration at local id 1 replaces the LiveData observed before at that id,
                // keeping only the current view model's source observed.
                updateLiveDataRegistration(1, filterVisible);

                // read viewModel.getShowEmptyState().getValue()
                boolean filterVisibleGetValue = ViewDataBinding.safeUnbox(filterVisible != null ? filterVisible.getValue() : null);

                // these bits only record the chosen branch; they are not read again
                if ((dirtyFlags & 0xeL) != 0) {
                    if (filterVisibleGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // A null or false value hides the card with GONE, so it takes no space in the
                // layout.
                searchCardVisibility = filterVisibleGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners and the two black tab colors do not depend on the view model, so they are set
        // only once after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            searchField.setOnEditorActionListener(editorActionListener);
            TextViewBindingAdapter.setTextWatcher(searchField, null, null, textWatcher, null);
            TabLayout tabLayout = this.tabLayout;
            BindingAdapters.setTabColors(tabLayout, ViewDataBinding.getColorFromResource(tabLayout, R.color.black), ViewDataBinding.getColorFromResource(this.tabLayout, R.color.black));
        }
        // Each view is written only under the same mask that computed its value, so a value left
        // at its default is never applied.
        if ((dirtyFlags & 0xdL) != 0) {
            searchField.setEnabled(searchFieldEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.searchCard.setVisibility(searchCardVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setTabIndicatorColor(this.tabLayout, tabIndicatorColor);
            BindingAdapters.setVisible(this.tabLayout, tabLayoutVisible);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void afterTextChanged(int textfieldId, android.text.Editable callbackArg0) {
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The Editable is passed on as is; edits made before a view model is set are not
        // forwarded.
        if (viewModelJavaLangObjectNull) {
            viewModel.setSearchString(callbackArg0);
        }
    }

    @Override
    public final boolean onEditorAction(int sourceId, android.widget.TextView callbackArg0, int callbackArg1, android.view.KeyEvent callbackArg2) {
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Returning false reports the action as not consumed, so the field's default handling
        // runs; that happens when no view model is set or clearPendingAction returns false.
        boolean handled = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            handled = viewModel.clearPendingAction();
        }
        return handled;
    }
}
