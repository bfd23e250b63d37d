/*
 * Binds one staff member card: an image with a placeholder, the full name, an abbreviation and a
 * description. A presenter decides which parts show, whether the name is single-line and whether
 * the row is selectable. Setting the staff member or the presenter sets bit 0x1 or 0x2 and
 * requests a rebind. executeBindings reads staff member fields and presenter choices for the dirty
 * groups, derives abbreviation and description visibility, then applies the views in three groups
 * keyed on masks 0x6, 0x7 and 0x5. A click on the inner layout passes the current staff member to
 * the presenter's onStaffMemberClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import listeners.ClickListenerCallbackWithView;
import staff.LecturerActions;

public class StaffMemberItemBinding extends StaffMemberBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six views (the card at index 0 and the inner views at 1 to 5) are bound through
        // tags, so no id map or include is needed.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // listener callbacks
    private final View.OnClickListener mCallback;

    public StaffMemberItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StaffMemberItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            );
        this.card.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerCallbackWithView(this, 1);
        // Sets bit 0x4, which every mask in executeBindings includes, so the first pass fills
        // every view and attaches the click listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 is the staff member and 58 the presenter; any other id returns false.
        if (23 == variableId) {
            setStaffMember((StaffMember) variable);
        }
        else if (58 == variableId) {
            setPresenter((LecturerActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaffMember(StaffMember StaffMember) {
        this.staffMember = StaffMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // requestRebind defers the work to executeBindings, so several setter calls in a row are
        // handled in one pass.
        super.requestRebind();
    }

    public void setPresenter(LecturerActions Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Presenter bit 0x2 is in masks 0x6 and 0x7, so a new presenter refreshes the layout
            // choices, the image and both visibilities, but not the name texts, which need 0x5.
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
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // staffMember
        StaffMember staffMember = this.staffMember;
        // presenter
        LecturerActions presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the click is ignored; the staff member may be null and is passed on
        // as is.
        if (presenterJavaLangObjectNull) {
            presenter.onStaffMemberClicked(staffMember);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter while this pass runs land in mDirtyFlags after the clear and
            // trigger the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // staffMember
        StaffMember staffMember = this.staffMember;
        // presenter
        LecturerActions presenter = this.presenter;
        // staffMember.getAbbreviation()
        String staffMemberGetAbbreviation = null;
        // 0x7 is any of a staff member change, a presenter change or full invalidation.
        long presenterOrStaffMemberFlags = dirtyFlags & 0x7L;
        // presenter.showDescription()
        boolean presenterB;
        // presenter.isSingleLine()
        boolean presenterH;
        // staffMember.getFullName()
        String staffMemberGetFullName;
        // presenter.isSelectable()
        boolean presenterT;
        // staffMember.getImage()
        String staffMemberGetImage;
        // presenter.getDescription(staffMember)
        String presenterAStaffMember;
        // presenter.getPlaceholder(staffMember)
        Drawable presenterIStaffMember;
        // presenter.showImage()
        boolean presenterC;
        // presenter.showAbbreviation()
        boolean presenterS;

        if (presenterOrStaffMemberFlags != 0) {
                // The name and abbreviation are read only when the staff member (0x1) or full
                // invalidation is dirty, because only the 0x5 group below writes them.
                if ((dirtyFlags & 0x5L) != 0 && staffMember != null) {
                    // read staffMember.getAbbreviation()
                    staffMemberGetAbbreviation = staffMember.getAbbreviation();
                    // read staffMember.getFullName()
                    staffMemberGetFullName = staffMember.getFullName();
                }
                else {
                    staffMemberGetAbbreviation = null;
                    staffMemberGetFullName = null;
                }
                // The image is read for any dirty group because loadImage below runs under mask
                // 0x7.
                if (staffMember != null) {
                    // read staffMember.getImage()
                    staffMemberGetImage = staffMember.getImage();
                }
                else {
                    staffMemberGetImage = null;
                }
                if (presenter != null) {
                    presenterS = presenter.showAbbreviation();
                    // The description and placeholder depend on both the presenter and the staff
                    // member, so they are recomputed for a change in either; the presenter may
                    // receive a null staff member.
                    presenterAStaffMember = presenter.getDescription(staffMember);
                    presenterIStaffMember = presenter.getPlaceholder(staffMember);
                    presenterB = presenter.showDescription();
                }
                else {
                    presenterAStaffMember = null;
                    presenterIStaffMember = null;
                    presenterS = false;
                    presenterB = false;
                }
                if (presenterOrStaffMemberFlags != 0) {
                    // The branch bits 0x8/0x10 and 0x20/0x40 record which show flag is true for
                    // this pass only; the 0x50 test below reads them.
                    dirtyFlags |= presenterS ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= presenterB ? 0x40L : 0x20L;
                }
                // These three presenter choices do not depend on the staff member, so a staff
                // member change alone (0x1) leaves them false, and the 0x6 group that would apply
                // them is then skipped.
                if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                    presenterT = presenter.isSelectable();
                    presenterC = presenter.showImage();
                    presenterH = presenter.isSingleLine();
                }
                else {
                    presenterH = false;
                    presenterT = false;
                    presenterC = false;
                }
        }
        else {
            presenterAStaffMember = null;
            presenterIStaffMember = null;
            staffMemberGetImage = null;
            staffMemberGetFullName = null;
            presenterH = false;
            presenterS = false;
            presenterB = false;
            presenterT = false;
            presenterC = false;
        }
        // !TextUtils.isEmpty(staffMember.getAbbreviation()), only read when a branch needs it
        boolean abbreviationNotEmpty;
        // Runs only when the 0x10 or 0x40 branch bit was set above; the abbreviation is re-read
        // here because the 0x5 branch skips it when only the presenter changed.
        if ((dirtyFlags & 0x50L) != 0) {
            if (staffMember != null) {
                staffMemberGetAbbreviation = staffMember.getAbbreviation();
            }
            abbreviationNotEmpty = !TextUtils.isEmpty(staffMemberGetAbbreviation);
        }
        else {
            abbreviationNotEmpty = false;
        }
        long bindFlags = 0x7L & dirtyFlags;
        boolean abbreviationVisible;
        boolean descriptionVisible;
        if (bindFlags != 0) {
            // The abbreviation is visible only if showAbbreviation is true and the abbreviation is
            // non-empty; for example, showAbbreviation true with a null abbreviation hides it, and
            // a null presenter hides it too.
            abbreviationVisible = presenterS ? abbreviationNotEmpty : false;
            // The description is shown only if showDescription is true and the description is
            // non-empty; for example, showDescription true with a description of "" hides it.
            descriptionVisible = presenterB ? !TextUtils.isEmpty(presenterAStaffMember) : false;
        }
        else {
            descriptionVisible = false;
            abbreviationVisible = false;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applies the presenter's layout choices: a selectable background, the image
            // visibility and a single-line name.
            BindingAdapters.setSelectableBackground(this.mboundView1, presenterT);
            BindingAdapters.setVisible(this.mboundView2, presenterC);
            this.mboundView3.setSingleLine(presenterH);
        }
        if (bindFlags != 0) {
            // loadImage receives the image string and the presenter's placeholder, either of which
            // may be null.
            BindingAdapters.loadImage(this.mboundView2, staffMemberGetImage, presenterIStaffMember);
            BindingAdapters.setVisible(this.mboundView4, abbreviationVisible);
            TextViewBindingAdapter.setText(this.mboundView5, presenterAStaffMember);
            BindingAdapters.setVisible(this.mboundView5, descriptionVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // These texts are written only for staff member or full changes; the abbreviation
            // view's visibility was already set above from the same value.
            TextViewBindingAdapter.setText(this.mboundView3, staffMemberGetFullName);
            TextViewBindingAdapter.setText(this.mboundView4, staffMemberGetAbbreviation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staffMember
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): presenter.showAbbreviation() is false
        flag 4 (0x10L): presenter.showAbbreviation() is true
        flag 5 (0x20L): presenter.showDescription() is false
        flag 6 (0x40L): presenter.showDescription() is true
    flag mapping end*/
}
