/*
 * Binds a results overview header whose only bound text is a date formatted by the view model.
 * setDate sets bit 0x1, setViewModel 0x2 and invalidateAll 0x4. Any of them passes mask 0x7, so
 * executeBindings formats the date again and sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public class ResultsOverviewBinding2 extends ResultsOverviewHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The header layout has an id but no binding, so it goes to slot 2; the date text is slot
        // 1 and the card root slot 0.
        sViewsWithIds.put(R.id.rl_result_overview_header, 2);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.TextView resultDate;

    public ResultsOverviewBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultsOverviewBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (androidx.cardview.widget.CardView) bindingComponents[0]
                , (android.widget.RelativeLayout) bindingComponents[2]
        );
        this.container.setTag(null);
        this.resultDate = (android.widget.TextView) bindingComponents[1];
        this.resultDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 23 is the date and 58 the view model; other ids return false.
            if (23 == variableId) {
                setDate((org.joda.time.DateTime) variable);
            }
            else if (58 == variableId) {
                setViewModel((com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDate(org.joda.time.DateTime Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.joda.time.DateTime date = this.date;
        com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel viewModel = this.viewModel;
        java.lang.String viewModelFormatDateDate = null;

        // The date is formatted only through the view model. With no view model the text is set to
        // null, which clears it; a null date is still passed to formatDate.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
                // read {viewModel.formatDate(date)}
                viewModelFormatDateDate = viewModel.formatDate(date);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is set on any of the three bits, so even a change of the date alone
            // refreshes it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultDate, viewModelFormatDateDate);
        }
    }
}
