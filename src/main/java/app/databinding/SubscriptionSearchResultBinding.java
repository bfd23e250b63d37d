/*
 * Concrete binding for a timetable subscription search result item. It shows a SearchResult's name
 * in the inherited title view and an icon chosen by TimetableSubscriptionWizardViewModel in the
 * inherited icon view, and it forwards clicks to that view model. Setters store a variable, set
 * its dirty bit and request a rebind. executeBindings then snapshots and clears the bits under a
 * lock and updates only the views those bits affect. Bit 0x4, set by invalidateAll, passes every
 * check and so also triggers the one-time click listener hookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubscriptionSearchResultBinding extends TimetableSearchResultBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * No include table or id table is passed to mapBindings, so all four bound views come from the
     * array it returns.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubscriptionSearchResultBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four bound views from root. Indexes 0 and 1 are kept here, and
        // indexes 2 and 3 are handed to the superclass as title and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private SubscriptionSearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields to watch, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes every mask in executeBindings
                // (0x7, 0x5 and 0x4), so a full rebind follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 62 is the one setResult reports and 58 the one setViewModel reports. Any other id returns
     * false, telling the caller the variable is not part of this layout. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (62 == variableId) {
            setResult((com.velsazo.mijnstucommapp.models.timetable.SearchResult) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x2. In executeBindings this passes the 0x7 mask but not 0x5, so the icon is
     * recomputed while the title text is left alone.
     */
    @Override
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    /**
     * Bit 0x1 passes both 0x5 and 0x7, so a new result refreshes both the title and the icon.
     */
    @Override
    public void setResult(@Nullable com.velsazo.mijnstucommapp.models.timetable.SearchResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId and the clicked view are ignored. The current view model and result are read at
     * click time; nothing happens when the view model is null, and a null result is still passed
     * on.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel viewModel = mViewModel;
        // result
        com.velsazo.mijnstucommapp.models.timetable.SearchResult result = mResult;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onResultClicked(result);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass leaves
        // its bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel viewModel = mViewModel;
        // viewModel.getResultIcon(result)
        int viewModelGetResultIcon = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // result
        com.velsazo.mijnstucommapp.models.timetable.SearchResult result = mResult;
        // result.getName()
        java.lang.String resultGetName = null;
        // viewModelGetResultIcon != 0
        boolean viewModelGetResultIconJavaLangObjectNull = false;
        // ContextCompat.getDrawable(getRoot().getContext(), viewModelGetResultIcon)
        android.graphics.drawable.Drawable getDrawableViewModelGetResultIcon = null;
        // icon drawable, or null when there is no icon
        android.graphics.drawable.Drawable viewModelGetResultIconJavaLangObjectNullResultIcon = null;

        if((dirtyFlags & 0x7L) != 0) {

            if((dirtyFlags & 0x5L) != 0) {

                    if (result != null) {
                        // read result.getName()
                        resultGetName = result.getName();
                    }
            }
            // With no view model the icon id stays 0, which the next step treats as no icon.
            // result may be null when it is passed in.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // read viewModel.getResultIcon(result)
                viewModelGetResultIcon = viewModel.getResultIcon(result);
            }
            // read viewModelGetResultIcon != 0
            viewModelGetResultIconJavaLangObjectNull = (viewModelGetResultIcon) != (0);
            // Records the icon choice as bit 0x10 (non-zero id) or 0x8 (zero id) in the local copy
            // only. For example, after setResult alone the flags are 0x1; if getResultIcon returns
            // 0 they become 0x9, no drawable is loaded, and the icon view is cleared with null.
            if((dirtyFlags & 0x7L) != 0) {
                if (viewModelGetResultIconJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The drawable is looked up only for a non-zero resource id, using the root view's
        // context.
        if((dirtyFlags & 0x10L) != 0) {

                // read ContextCompat.getDrawable(getRoot().getContext(), viewModelGetResultIcon)
                getDrawableViewModelGetResultIcon = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelGetResultIcon);
        }

        if((dirtyFlags & 0x7L) != 0) {

                if (viewModelGetResultIconJavaLangObjectNull) {
                    viewModelGetResultIconJavaLangObjectNullResultIcon = getDrawableViewModelGetResultIcon;
                }
        }
        // Only a full invalidation reattaches the click listener; ordinary variable changes leave
        // it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, resultGetName);
        }
        if((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelGetResultIconJavaLangObjectNullResultIcon);
        }
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all bindings
        flag 3 (0x8L): result icon is 0
        flag 4 (0x10L): result icon is not 0
    flag mapping end*/
}
