/*
 * Binds a talent wizard preferences step to its view model. The list from getItems() feeds the
 * RecyclerView, getIconColor() tints the icon, and two click listeners send refresh actions back.
 * The items LiveData is observed through slot 0; a change only sets a dirty bit. executeBindings
 * later re-reads the list and pushes it to the RecyclerView through BindingAdapters.setItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.preferences.TalentWizardStepPreferencesViewModel;

import java.util.List;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.DetailItem;
import listeners.ClickListenerCallbackWithView;

public class TalentStepPreferencesBinding extends TalentWizardPreferencesBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mButtonClickListener;
    private final View.OnClickListener mHeaderClickListener;
    /**
     * Bit 1 means the items LiveData changed, bit 2 that a view model was set, and bit 4 a full
     * rebind.
     */
    private long mDirtyFlags;
    private final ImageView mIconView;

    public TalentStepPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TalentStepPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow mapBindings: 0 is the root layout, 1 the icon, 2 the recycler view, 3 the
        // button, and 4 the header found through sViewsWithIds.
        super(bindingComponent, root, 1, (Button) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        this.nextPreferencesStepButton.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.preferenceRelativeLayout.setTag(null);
        this.preferencesRecyclerView.setTag(null);
        setRootTag(root);
        // Source id 1 marks the icon's listener and 2 the button's. onClick switches on these
        // numbers, so they must stay in step.
        this.mHeaderClickListener = new ClickListenerCallbackWithView(this, 1);
        this.mButtonClickListener = new ClickListenerCallbackWithView(this, 2);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_talent_step_preferences_header, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only field id 0 on slot 0 marks bit 1; returning true asks for a rebind.
     */
    private boolean onStepsChanged(androidx.lifecycle.MutableLiveData<List<DetailItem>> MutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onStepsChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (58 != variableId) {
            return false;
        }
        setViewModel((TalentWizardStepPreferencesViewModel) object);
        return true;
    }

    public void setViewModel(TalentWizardStepPreferencesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long j;
        List<DetailItem> list = null;
        synchronized (this) {
            j = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }
        TalentWizardStepPreferencesViewModel viewModel = this.viewModel;

        int tintColor = 0;
        // Worked case: an items change gives j = 1, matching only mask 7, so the list is re-read
        // and re-set while the tint (mask 6) and listeners (mask 4) are skipped. Setting a view
        // model gives 2, which refreshes both the list and the tint.
        if ((j & 7) != 0) {
            LiveData<List<DetailItem>> liveData = null;
            if ((j & 7) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getItems();
                }

            }
            // Re-registering moves the observer to the current view model's LiveData, or clears it
            // when the view model is null. In that case the list passed on is null.
            updateLiveDataRegistration(0, liveData);
            list = liveData != null ? liveData.getValue() : null;
            if ((j & 6) != 0) {
                if (viewModel != null) {
                    // With no view model the tint stays 0.
                    tintColor = viewModel.getIconColor();
                }

            }
        }

        if ((j & 4) != 0) {
            this.nextPreferencesStepButton.setOnClickListener(mButtonClickListener);
            // The header listener is set on the icon view, not on the header layout.
            this.mIconView.setOnClickListener(mHeaderClickListener);
        }
        if ((j & 6) != 0) {
            BindingAdapters.setImageTint(this.mIconView, tintColor);
        }
        if ((j & 7) != 0) {
            BindingAdapters.setItems(this.preferencesRecyclerView, list);
        }

    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // 1 (the icon) calls onRefresh and 2 (the button) calls refreshWizard; unknown ids and a
        // missing view model do nothing.
        switch (sourceId) {
            case 1:
                TalentWizardStepPreferencesViewModel viewModel2 = this.viewModel;
                boolean viewModelNotNull2 = viewModel2 != null;
                if (viewModelNotNull2) {
                    viewModel2.onRefresh();
                    return;
                }
                return;
            case 2:
                TalentWizardStepPreferencesViewModel viewModel22 = this.viewModel;
                boolean z = viewModel22 != null;
                if (z) {
                    viewModel22.refreshWizard();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
