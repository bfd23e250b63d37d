/*
 * Binds one buddy list row to a buddy and a view model. The profile name becomes the row's
 * description and its text, and the image view is loaded from the profile image URL plus a
 * drawable from the view model. A click on the row asks the view model to open that buddy.
 * setBuddy and setViewModel store their value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under the object lock and refreshes only the
 * views whose inputs changed. Bit 0x4 marks a full rebind and is the only case that installs the
 * click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import listeners.ClickListenerCallbackWithView;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BuddyBeginnerItemBinding extends BuddyBeginnerBinding4 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created in the constructor with callback id 1 and this binding as handler, so a row click
     * ends in onClick below. onClick ignores the id because this is the only callback.
     */
    private final View.OnClickListener mCallback11;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public BuddyBeginnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects three views, indices 0 to 2, into the array the private constructor unpacks.
        // Both lookup tables are null, so only the three bound views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BuddyBeginnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no LiveData or observable fields, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it is captured; the root gets its tag from
        // setRootTag instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback11 = new ClickListenerCallbackWithView(this, 1);
        // Starts with the full-rebind bit, so the first executeBindings fills text, image and
        // click listener even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any bits set earlier are replaced by 0x4. Every block in
                // executeBindings still runs, because each of its masks includes 0x4.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes the generic variable id to the typed setter, and any other id returns false. A
        // value of the wrong type fails at the cast with ClassCastException.
        if (23 == variableId) {
            setBuddy((com.velsazo.mijnstucommapp.models.buddy.Buddy) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBuddy(com.velsazo.mijnstucommapp.models.buddy.Buddy Buddy) {
        this.mBuddy = Buddy;
        synchronized(this) {
            // Bit 0x1 marks the buddy as changed. It is set under the same lock that
            // executeBindings takes when it reads and clears the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.buddy.Buddy buddy = mBuddy;
        java.lang.String buddyProfileAvatarUrl = null;
        java.lang.String buddyProfileGetName = null;
        android.graphics.drawable.Drawable viewModelCreateAvatarBuddy = null;
        com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel viewModel = mViewModel;
        com.velsazo.mijnstucommapp.models.buddy.BuddyProfile buddyProfile = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The profile is read whenever any bit is set, because the image URL below needs
                // it even when only the view model changed. A null buddy leaves profile, name and
                // URL null.
                if (buddy != null) {
                    // read buddy.profile
                    buddyProfile = buddy.getProfile();
                }
                // createAvatar receives the buddy even when it is null. With no view model the
                // drawable stays null.
                if (viewModel != null) {
                    // read viewModel.createAvatar(buddy)
                    viewModelCreateAvatarBuddy = viewModel.createAvatar(buddy);
                }

                // Mask 0x5 means buddy or full rebind. A view-model-only change (0x2) therefore
                // skips the name and leaves text and description untouched, while the image still
                // reloads because its mask 0x7 includes 0x2.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (buddyProfile != null) {
                        // read buddy.profile.name
                        buddyProfileGetName = buddyProfile.getName();
                    }
                }
                if (buddyProfile != null) {
                    // read buddy.profile.imageUrl
                    buddyProfileAvatarUrl = buddyProfile.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full rebind. The listener object lasts as long as the binding
            // and reads the current buddy and view model at click time.
            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setDescription(this.mboundView0, buddyProfileGetName);
            TextViewBindingAdapter.setText(this.mboundView2, buddyProfileGetName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives a null URL when the buddy or its profile is null, and a null drawable when
            // no view model is set.
            BindingAdapters.loadImage(this.mboundView1, buddyProfileAvatarUrl, viewModelCreateAvatarBuddy);
        }
    }
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        com.velsazo.mijnstucommapp.models.buddy.Buddy buddy = mBuddy;
        com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel viewModel = mViewModel;
        // A click before a view model is set does nothing. The buddy passed on may still be null.
        if (viewModel != null) {
            // read viewModel::openBuddyDetail
            viewModel.openBuddyDetail(buddy);
        }
    }
    /**
     * Holds all bits set until the constructor's invalidateAll replaces it with 0x4. Zero means no
     * pending bindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
