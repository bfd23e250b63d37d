/*
 * Binds a card with an icon and a title to a FollowFunctionOverviewViewModel, tinting the icon
 * with the view model's icon colour; the title is only mapped and passed to the parent class.
 * Setting the view model or invalidating marks a bit, requestRebind schedules executeBindings, and
 * that pass reads the colour and applies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;

public class FollowFunctionItemBinding extends FollowFunctionOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the title has an id entry, at slot 2. The card at 0 and the icon at 1 are the slots
        // the code below binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_follow_function_title, 2);
    }

    private final CardView cardView;
    private final ImageView icon;

    /**
     * 0x1 marks a new view model and 0x2 an invalidation. The constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FollowFunctionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change during the pass schedules another
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelGetIconColor = 0;
        FollowFunctionOverviewViewModel viewModel = this.viewModel;

        // Either bit triggers the read. With no view model, the colour stays 0 and 0 is passed to
        // setImageTint.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {

                        // read viewModel.getIconColor()
                        viewModelGetIconColor = viewModel.getIconColor();
                    }
        }




        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageTint(this.icon, viewModelGetIconColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 58 is the view model's id. Any other id returns false.
        if (58 == variableId) {
            setViewModel((FollowFunctionOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private FollowFunctionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields. The view model is a plain variable, so the tint updates
        // only on setViewModel or invalidateAll, not when values inside the view model change.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FollowFunctionOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 falls inside the 0x3 mask, so the next pass re-reads the colour from the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
