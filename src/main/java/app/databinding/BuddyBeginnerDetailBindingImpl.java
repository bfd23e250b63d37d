/*
 * Binds a buddy and a view model to the detail screen's image, name text and divider height, and
 * routes the button and header back icon to the view model. Each setter stores its value, sets one
 * dirty bit under the lock, notifies its property id and schedules a pass. executeBindings then
 * takes the bits and recomputes only the values whose inputs changed. The same masks decide which
 * views get written. Example: after construction, setBuddy leaves flags at 0x1. Masks 0x7 and 0x5
 * pass, so the avatar, image URL and name are updated, while the divider (0x6) and the listeners
 * (0x4) are left alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the buddy detail screen. Bit 0x1 means buddy changed, 0x2 means view model changed, and
 * 0x4 means a full rebind that also attaches listeners.
 */
public class BuddyBeginnerDetailBindingImpl extends BuddyBeginnerDetailBinding implements listeners.ClickListenerCallback.ClickHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Null means no included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions, mapped to their slots in the bindings array. Slots 0
     * to 5 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor and handed to the header's left icon only on a full rebind.
     */
    private final Runnable mOnBackPressed;
    /**
     * Created once in the constructor and set on the button only on a full rebind. It is never
     * replaced.
     */
    private final View.OnClickListener mOnClickListener;
    /**
     * Slot 0 of the bindings array. It is not a superclass field, so this class keeps it.
     */
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so every bit is dirty until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 are found by id and passed to the superclass, but executeBindings never
        // writes to them.
        sViewsWithIds.put(R.id.nsvwth_result_detail, 6);
        sViewsWithIds.put(R.id.ll_buddy_detail_items, 7);
        sViewsWithIds.put(R.id.rv_detail_items, 8);
        sViewsWithIds.put(R.id.iv_button_background, 9);
    }

    public BuddyBeginnerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array: slots 0 to 9, matching the highest index put into
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BuddyBeginnerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means this layout observes no fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags used while finding views so they do not keep a stale marker.
        this.button.setTag(null);
        this.header.setTag(null);
        this.image.setTag(null);
        // Slot 0 has no entry in sViewsWithIds, so mapBindings found it through its tag like slots
        // 1 to 5.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.text.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mOnBackPressed = new listeners.ClickListenerCallback(this, 1);
        // The ids 1 and 2 are passed back to onBackClick and onClick but are not read there.
        mOnClickListener = new listeners.ClickListenerCallbackWithView(this, 2);
        // Must run after both listeners exist, because the full pass it schedules attaches them.
        invalidateAll();
    }

    /**
     * Reads under the same lock the setters use. Any nonzero bit, including the starting -1,
     * counts as pending.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them. The 0x4 bit alone still passes every mask
            // below (0x7, 0x6, 0x5), so all views are refreshed.
            mDirtyFlags = 4L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is nothing here to mark dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 3 and 58 must match the ones sent through notifyPropertyChanged in the setters.
        // Unknown ids return false, and nothing is changed.
        if (3 == variableId) {
            // The cast throws ClassCastException for a value of the wrong type. Null passes
            // through to the setter.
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

    @Override
    public void setBuddy(com.velsazo.mijnstucommapp.models.buddy.Buddy Buddy) {
        // The field is written before the dirty bit is set, so a rebind that sees 0x1 also reads
        // the new buddy.
        this.mBuddy = Buddy;
        // Uses the same lock as executeBindings, so a bit set during a pass is never wiped by that
        // pass's reset.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 3 is the same one setVariable maps to setBuddy.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same order as setBuddy: field, bit 0x2, property id 58, then a rebind request.
     */
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Button click. The buddy is read at click time, so it may be null. The click is dropped only
     * when the view model is null.
     */
    @Override
    public final void onClick(int _internal_callback_viewId, android.view.View callbackArg_0) {
        // Buddy
        com.velsazo.mijnstucommapp.models.buddy.Buddy Buddy = mBuddy;
        // ViewModel
        com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull;

        // The view model is read into a local once, so the null test and the call use the same
        // object.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.connectBuddy(Buddy);
        }
    }

    /**
     * The back icon calls the view model's onRefresh, not a navigation call. It does nothing while
     * the view model is null.
     */
    @Override
    public final void onClick(int _internal_callback_viewId) {
        // ViewModel
        com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so changes made during this pass schedule a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Buddy
        com.velsazo.mijnstucommapp.models.buddy.Buddy Buddy = mBuddy;
        // ViewModel
        com.velsazo.mijnstucommapp.controller.screens.buddy.beginner.BuddyBeginnerViewModel ViewModel = mViewModel;
        // Buddy.profile.imageUrl
        java.lang.String BuddyProfileImageUrl = null;
        // Buddy.profile
        com.velsazo.mijnstucommapp.models.buddy.BuddyProfile BuddyProfile = null;
        // ViewModel.getDimensionPixelSize(R.dimen.header_default_transparent_header_overlay)
        int viewModelResourcesDimensionPixelSizeHeaderDefaultTransparentHeaderOverlay = 0;
        // Buddy.profile.name
        java.lang.String BuddyProfileName = null;
        // viewModel.createAvatar(Buddy)
        android.graphics.drawable.Drawable viewModelCreateAvatarBuddy = null;

        // The avatar depends on both the buddy and the view model, so any dirty bit reloads it. A
        // null view model gives a null placeholder.
        if ((dirtyFlags & 0x7L) != 0) {

                // Without a buddy the profile stays null, so the name and image URL stay null too.
                if (Buddy != null) {
                    // read Buddy.profile
                    BuddyProfile = Buddy.getProfile();
                }

                // read viewModel.createAvatar(Buddy)
                viewModelCreateAvatarBuddy = (ViewModel != null) ? ViewModel.createAvatar(Buddy) : null;

            // The name depends only on the buddy (0x1) or a full rebind (0x4).
            if ((dirtyFlags & 0x5L) != 0) {

                    // A buddy without a profile still gives a null name, which clears the text.
                    if (BuddyProfile != null) {
                        // read Buddy.profile.name
                        BuddyProfileName = BuddyProfile.getName();
                    }
            }

                // Read under 0x7, not 0x5, because the URL is passed to loadImage together with
                // the avatar, and that call also runs on a view-model change.
                if (BuddyProfile != null) {
                    // read Buddy.profile.imageUrl
                    BuddyProfileImageUrl = BuddyProfile.getImageUrl();
                }

            // The divider height depends only on the view model (0x2) or a full rebind (0x4).
            // Without a view model the height is 0.
            if ((dirtyFlags & 0x6L) != 0) {

                // Example: a view-model-only change (0x2) passes 0x7 and 0x6 but not 0x5. The
                // avatar, URL and height are recomputed, but the name is not.
                if (ViewModel != null) {
                    // read viewModel.getDimensionPixelSize(R.dimen.header_default_transparent_header_overlay)
                    viewModelResourcesDimensionPixelSizeHeaderDefaultTransparentHeaderOverlay = ViewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                }
            }
        }
        // Listeners are attached only on a full rebind, because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            // Both handlers were built in the constructor and never change, so later passes that
            // lack 0x4 leave them in place.
            this.button.setOnClickListener(mOnClickListener);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.header, mOnBackPressed);
            // Gives the back icon its accessibility description from a string resource.
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
        }
        // Uses the same mask as the avatar step, so the image is written only in passes that
        // computed its inputs.
        if ((dirtyFlags & 0x7L) != 0) {

            // The URL and the avatar may both be null when there is no buddy or no profile.
            BindingAdapters.loadImage(this.image, BuddyProfileImageUrl, viewModelCreateAvatarBuddy);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied under the mask that computed the height, so a value computed in this pass is
            // always the one written.
            BindingAdapters.setHeight(this.divider, viewModelResourcesDimensionPixelSizeHeaderDefaultTransparentHeaderOverlay);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null name clears the text.
            TextViewBindingAdapter.setText(this.text, BuddyProfileName);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): Buddy
//   flag 1 (0x2L): ViewModel
//   flag 2 (0x4L): invalidateAll
// flag mapping end
