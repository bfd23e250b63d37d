/*
 * Binds a lecturer overview screen's search field, search card and tab layout to a
 * LecturerOverviewViewModel. Two LiveData values from the view model are observed in slots 0 and
 * 1. Their changes, a new view model or invalidateAll set bits that executeBindings uses to choose
 * which views to update. Text edits go to setSearchQuery, and an editor action goes to
 * clearPendingAction, whose result tells the field whether the action was handled.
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
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.NavigationViewModel;
import listeners.EditorActionCallback;
import listeners.TextWatcherCallback;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview.LecturerOverviewViewModel;

public class LecturerSearchBinding extends LecturerOverviewBinding implements TextWatcherCallback.TextChangeHandler, EditorActionCallback.EditorActionHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // search_container is found by id and placed at index 3, the RelativeLayout slot of the
        // base class.
        sViewsWithIds.put(R.id.search_container, 3);
    }

    /**
     * Bit 1 marks a change in slot 0 (hasStaffMembers), 2 a change in slot 1 (the tabs-enabled
     * LiveData), 4 a new view model and 8 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final CardView searchContainer;
    /**
     * Both callbacks are created with this as handler and are attached to the search field only on
     * a pass with bit 8.
     */
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;
    private final TextView.OnEditorActionListener editorActionListener;

    public LecturerSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    private boolean onChangeSearchEnabled(LiveData<Boolean> liveData, int fieldId) {
        // Only a change of the value itself (field id 0) counts; otherwise both handlers return
        // false and no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHasResults(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 1:
                return this.onChangeHasResults((LiveData<Boolean>) object, fieldId);
            case 0:
                return this.onChangeSearchEnabled((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object viewModelObject) {
        // Only id 58, the view model, is accepted; it must be a LecturerOverviewViewModel or the
        // cast throws ClassCastException.
        if (58 != variableId) return false;
        LecturerOverviewViewModel lecturerOverviewViewModel = (LecturerOverviewViewModel) viewModelObject;
        this.setViewModel(lecturerOverviewViewModel);
        return true;
    }

    @Override
    public final void afterTextChanged(int callbackId, Editable editable) {
        LecturerOverviewViewModel lecturerOverviewViewModel = this.viewModel;

        // Edits made before a view model is set are not forwarded, and setSearchQuery receives the
        // Editable object itself.
        if (lecturerOverviewViewModel != null) {
            lecturerOverviewViewModel.setSearchQuery(editable);
        }
    }

    public void setViewModel(LecturerOverviewViewModel lecturerOverviewViewModel) {
        this.viewModel = lecturerOverviewViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean onEditorAction(int callbackId, TextView textView, int actionId, KeyEvent keyEvent) {
        NavigationViewModel navigationViewModel = this.viewModel;
        // Returns false when no view model is set; otherwise the result of clearPendingAction is
        // passed back to the editor action listener.
        return navigationViewModel != null && navigationViewModel.clearPendingAction();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes made during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LecturerOverviewViewModel viewModel = this.viewModel;
        boolean tabsEnabled = false;
        int tabIndicatorColor = 0;
        boolean searchEnabled = false;
        int visibility = 0;
        // 0b1111 covers all four bits. Each block below recomputes a value only when one of its
        // own sources changed; otherwise that value keeps its default.
        if ((dirtyFlags & 0b1111) != 0) {
            // Mask 13 is 1 | 4 | 8. The field is enabled only while hasStaffMembers holds true; a
            // null view model, LiveData or value disables it.
            if ((dirtyFlags & 13) != 0) {
                LiveData<Boolean> hasStaffMembers = viewModel != null ? viewModel.hasStaffMembers() : null;
                updateLiveDataRegistration(0b0, hasStaffMembers);
                searchEnabled = safeUnbox(hasStaffMembers != null ? hasStaffMembers.getValue() : null);
            }
            // The indicator colour and tabs flag come from plain getters re-read only for a new
            // view model or an invalidation (mask 12). With no view model, the colour is 0 and the
            // tabs are hidden.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                tabIndicatorColor = viewModel.getTabIndexIndicatorColor();
                tabsEnabled = viewModel.areTabsEnabled();
            }
            // Mask 14 is 2 | 4 | 8. The tabs-enabled LiveData in slot 1 decides the search card's
            // visibility: true gives VISIBLE, while false or null gives GONE, which removes it
            // from layout.
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> showTabsEnabled = viewModel != null ? viewModel.getTabsEnabledLiveData() : null;
                updateLiveDataRegistration(0b1, showTabsEnabled);
                boolean tabsEnabledLiveData = safeUnbox(showTabsEnabled != null ? showTabsEnabled.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    dirtyFlags |= tabsEnabledLiveData ? 0b100000L : 0b10000L;
                }
                visibility = tabsEnabledLiveData ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 8) != 0) {
            this.searchField.setOnEditorActionListener(editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.searchField, null, null, textWatcher, null);
        }
        if ((dirtyFlags & 13) != 0) {
            this.searchField.setEnabled(searchEnabled);
        }
        if ((dirtyFlags & 14) != 0) {
            this.searchContainer.setVisibility(visibility);
        }
        if ((dirtyFlags & 12) != 0) {
            // setTabColors receives both the search_icon_gray colour and the indicator colour;
            // visibility comes from areTabsEnabled, not from the LiveData used above.
            int grayColor = LecturerSearchBinding.getColorFromResource(this.tabLayout, R.color.search_icon_gray);

            BindingAdapters.setTabIndicatorColor(this.tabLayout, tabIndicatorColor);
            BindingAdapters.setVisible(this.tabLayout, tabsEnabled);
            BindingAdapters.setTabColors(this.tabLayout, grayColor, tabIndicatorColor);
        }
    }

    private LecturerSearchBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 2, (EditText) views[1], (RelativeLayout) views[3], (TabLayout) views[2]);
        this.textWatcher = new TextWatcherCallback(this, 1);
        this.editorActionListener = new EditorActionCallback(this, 2);
        this.searchField.setTag(null);
        this.searchContainer = (CardView) views[0];
        this.searchContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.setRootTag(view);
        // Starts with bit 8, so the first pass attaches the listeners and computes every value.
        this.invalidateAll();
    }

}
