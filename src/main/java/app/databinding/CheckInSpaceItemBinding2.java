/*
 * Binds one check-in space registration and the check-in overview view model to a card row: the
 * space title, a status text, a status drawable on the image and a clickable icon. Each setter ORs
 * one bit into mDirtyFlags (0x1 registration, 0x2 view model) and asks for a rebind, while
 * invalidateAll sets 0x4 for a full refresh. executeBindings later takes and clears those bits and
 * updates only the views that depend on them. A click on the icon comes back through onClick,
 * which asks the view model to confirm deregistering the current registration.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckInSpaceItemBinding2 extends app.databinding.CheckInSpaceItemBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Both are null because this layout has no included layouts and no views kept by id alone, so
     * every one of the five binding slots comes from a bound view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mTextView;
    private final android.widget.ImageView mIconView;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public CheckInSpaceItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 matches the slots read in the private constructor, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckInSpaceItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags drops the markers used while mapping the views into the bindings
        // array.
        this.card.setTag(null);
        this.image.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[3];
        this.mTextView.setTag(null);
        this.mIconView = (android.widget.ImageView) bindings[4];
        this.mIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new listeners.ClickListenerCallbackWithView(this, 1);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit 0x4, means the views still lag behind
            // the variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone makes every block in
                // executeBindings run: each mask it tests (0x7, 0x5, 0x4) contains it.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or LiveData are registered here, so a change callback never marks
        // anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 23 and 58 select the registration and the view model. An unknown id returns
        // false so the caller can tell it was not handled, and a value of the wrong type fails in
        // the cast.
        if (23 == variableId) {
            setSpaceRegistration((com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpaceRegistration(com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration SpaceRegistration) {
        this.mSpaceRegistration = SpaceRegistration;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo the title and also the three view-model values,
            // since each of those calls takes the registration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes only the status image, text and icon visibility; the title depends
            // on the registration alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // spaceRegistration
        com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration spaceRegistration = mSpaceRegistration;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks before a view model is set are dropped; the registration is passed as it is and
        // may be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.confirmDeregister(spaceRegistration);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // leaves its bit for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // spaceRegistration
        com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration spaceRegistration = mSpaceRegistration;
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel viewModel = mViewModel;
        // spaceRegistration.space.title
        java.lang.String spaceRegistrationSpaceTitle = null;
        // spaceRegistration.space
        com.velsazo.mijnstucommapp.models.check_in.Space spaceRegistrationSpace = null;
        // viewModel.enableCheckInFor(spaceRegistration)
        boolean viewModelEnableCheckInForSpaceRegistration = false;
        // viewModel.statusTextRes(spaceRegistration)
        int viewModelCheckInTextForSpaceRegistration = 0;
        // viewModel.showCheckInFor(spaceRegistration) ? View.VISIBLE : View.INVISIBLE
        int viewModelShowCheckInForSpaceRegistrationIntViewVISIBLEIntViewINVISIBLE = 0;
        // viewModel.showCheckInFor(spaceRegistration)
        boolean viewModelShowCheckInForSpaceRegistration = false;
        // drawable for the enabled or disabled check-in state
        android.graphics.drawable.Drawable checkInStateDrawable = null;

        // Runs when anything changed; all three status values depend on both the registration and
        // the view model.
        if ((dirtyFlags & 0x7L) != 0) {
            // The title is only recomputed when the registration changed or a full refresh is
            // pending. A missing registration or space leaves it null, which clears the text.
            if ((dirtyFlags & 0x5L) != 0) {
                if (spaceRegistration != null) {
                    spaceRegistrationSpace = spaceRegistration.getSpace();
                }
                if (spaceRegistrationSpace != null) {
                    spaceRegistrationSpaceTitle = spaceRegistrationSpace.getTitle();
                }
            }
            if (viewModel != null) {
                // Without a view model the three values stay false, 0 and false, which gives an
                // invisible icon and the grey drawable.
                viewModelShowCheckInForSpaceRegistration = viewModel.isApproved(spaceRegistration);
                viewModelCheckInTextForSpaceRegistration = viewModel.statusTextRes(spaceRegistration);
                viewModelEnableCheckInForSpaceRegistration = viewModel.hasApprovedStatus(spaceRegistration);
            }
            dirtyFlags |= ((viewModelShowCheckInForSpaceRegistration) ? (0x40L) : (0x20L));
            if (viewModelEnableCheckInForSpaceRegistration) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout. Example: isApproved
            // true gives VISIBLE, false gives INVISIBLE.
            viewModelShowCheckInForSpaceRegistrationIntViewVISIBLEIntViewINVISIBLE = ((viewModelShowCheckInForSpaceRegistration) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // hasApprovedStatus picks the drawable: true loads the green circle and false the
            // disabled grey one, both resolved with the image's context.
            checkInStateDrawable = AppCompatResources.getDrawable(image.getContext(), ((viewModelEnableCheckInForSpaceRegistration) ? (com.velsazo.mijncheapp.R.drawable.ic_circle_green) : (com.velsazo.mijncheapp.R.drawable.ic_circle_disabled_grey)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.image, checkInStateDrawable);
            // setText(int) treats the value as a string resource id, so statusTextRes must return
            // a valid id whenever this block runs.
            this.mTextView.setText(viewModelCheckInTextForSpaceRegistration);
            this.mIconView.setVisibility(viewModelShowCheckInForSpaceRegistrationIntViewVISIBLEIntViewINVISIBLE);
        }
        // A new view model alone leaves the title untouched, since this mask has no 0x2 bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, spaceRegistrationSpaceTitle);
        }
        // The click listener is attached only on a full refresh, which happens at construction,
        // and then stays on the icon.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mIconView.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
