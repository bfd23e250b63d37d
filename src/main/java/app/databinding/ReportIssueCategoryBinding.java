/*
 * Binds one category row in the issue report list. The category name fills titleView, the Boolean
 * selected shows the icon and colours the title, and a row click asks the view model to select
 * this category. Setters OR bits into mDirtyFlags (0x1 category, 0x2 view model, 0x4 selected),
 * and invalidateAll sets 0x8. executeBindings sets the text under mask 0x9 and the selection look
 * under 0xc, and attaches the row listener only under 0x8. The view model has no view binding of
 * its own and is read only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public class ReportIssueCategoryBinding extends TorvaLinReportIssueBinding3 implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every slot (row, title and icon) carries a binding, so no id-only views need mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rowContainer;
    private final android.view.View.OnClickListener mCallbackRow;

    public ReportIssueCategoryBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }
    private ReportIssueCategoryBinding(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        super(bindings, root, 0
                , (android.widget.ImageView) bindingComponents[2]
                , (android.widget.TextView) bindingComponents[1]
        );
        this.iconView.setTag(null);
        this.rowContainer = (android.widget.RelativeLayout) bindingComponents[0];
        this.rowContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackRow = new listeners.ClickListenerCallbackWithView(this, 1);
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
                // 0x8 passes both 0x9 and 0xc, so one pass sets the text, the selection look and
                // the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 23, 58 and 43 select category, viewModel and selected; other ids return false.
            if (23 == variableId) {
                setCategory((com.velsazo.mijnstucommapp.models.student_support.Category) variable);
            }
            else if (58 == variableId) {
                setViewModel((com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel) variable);
            }
            else if (43 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCategory(com.velsazo.mijnstucommapp.models.student_support.Category Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setSelected(java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel ViewModel) {
        // Bit 0x2 is tested by no block in executeBindings, so a new view model takes effect at
        // the next click.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // category
        com.velsazo.mijnstucommapp.models.student_support.Category category = this.category;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue.TorvaLinReportIssueViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The category is read at click time, so the click reports whichever category is bound
        // then. Without a view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.selectCategory(category)
            viewModel.selectCategory(category);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.student_support.Category category = this.category;
        java.lang.String categoryName = null;
        java.lang.Boolean selected = this.selected;
        int androidxDatabindingViewDataBindingSafeUnboxSelectedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingGetColorFromResourceNameViewSelectedR_colorDefaultBlueRColorBlack = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;

        if ((dirtyFlags & 0x9L) != 0) {


            if (category != null) {
                // read category.name
                categoryName = category.getName();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xcL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x20L | 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxSelectedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? @color/default_blue : @color/black
            androidxDatabindingViewDataBindingGetColorFromResourceNameViewSelectedR_colorDefaultBlueRColorBlack = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (getColorFromResource(this.titleView, R.color.default_blue)) : (getColorFromResource(this.titleView, R.color.black)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectedViewVISIBLEViewGONE);
            this.titleView.setTextColor(androidxDatabindingViewDataBindingGetColorFromResourceNameViewSelectedR_colorDefaultBlueRColorBlack);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rowContainer.setOnClickListener(mCallbackRow);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so this just returns false.
        return false;
    }
}
