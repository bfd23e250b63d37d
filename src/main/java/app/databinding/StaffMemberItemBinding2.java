/*
 * Binds one staff member row. A StaffMember supplies the full name, abbreviation and image URL.
 * The contact supplies the switches for the avatar, abbreviation and description, the placeholder
 * drawable, the description text, and whether the row can be tapped. Setters set bit 0x1 or 0x2
 * and request a rebind; invalidateAll sets 0x4, which is in every mask. executeBindings snapshots
 * the bits, computes the dependent values and pushes them into the five views. A tap calls
 * onStaffMemberClicked with the current member when a contact is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import app.bindingadapters.BindingAdapters;
import staff.LecturerActions;

/**
 * Binding for one staff member row. Visibility and behaviour come from a LecturerActions
 * instance stored as "contact".
 */
public class StaffMemberItemBinding2  extends StaffMemberBinding2 implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * There are no includes and no views found only by id, so all five slots come from the
     * layout's bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout itemLayout;
    private final ImageView avatarImage;
    private final TextView nameText;
    private final TextView abbreviationText;
    private final TextView secondaryText;
    // listeners
    private final View.OnClickListener itemClickListener;

    public StaffMemberItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StaffMemberItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing is observed, so onFieldChange never marks anything.
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.abbreviationText = (TextView) bindings[3];
        this.abbreviationText.setTag(null);
        this.secondaryText = (TextView) bindings[4];
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        // Queues the first full pass; until it runs, itemLayout has no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes every block in executeBindings run.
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
            // 23 selects the staff member and 58 the contact; any other id returns false. An
            // object of the wrong type for an accepted id fails the cast.
            if (23 == variableId) {
                setStaffMember((StaffMember) variable);
            }
            else if (58 == variableId) {
                setContact((LecturerActions) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStaffMember(StaffMember StaffMember) {
        // A null member is accepted: the name, abbreviation and image URL become null, and
        // abbreviationText and secondaryText end up hidden.
        this.mStaffMember = StaffMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setContact(LecturerActions Contact) {
        // A null contact turns every switch off. The row is not focusable or clickable, the
        // avatar, abbreviation and secondary text are hidden, the name is not single-line, and
        // taps are ignored.
        this.mContact = Contact;
        synchronized(this) {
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
    public final void onClick(int sourceId , View callbackArg_0) {
        // staffMember
        StaffMember staffMember = mStaffMember;
        // contact != null
        boolean contactJavaLangObjectNull = false;
        // contact
        LecturerActions contact = mContact;

        contactJavaLangObjectNull = (contact) != (null);
        if (contactJavaLangObjectNull) {

            contact.onStaffMemberClicked(staffMember);
        }
    }

    @Override
    protected void executeBindings() {
        // Take the bits and clear them in one locked step, so a setter running meanwhile schedules
        // its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read contact.showDescription() ? !TextUtils.isEmpty(staffMember.abbreviation) : false
        boolean contactIsContactVisibleAndAbbreviationNotEmpty = false;
        // read !TextUtils.isEmpty(staffMember.abbreviation)
        boolean staffMemberAbbreviationIsNotEmpty = false;
        // read staffMember.abbreviation
        String staffMemberAbbreviation = null;
        // read contact.showAbbreviation()
        boolean contactIsSubtitleVisible = false;
        // read contact.getPlaceholder(staffMember)
        Drawable contactGetAvatarDrawableStaffMember = null;
        // read contact.getDescription(staffMember)
        String contactGetContactTextStaffMember = null;
        // read contact.isSelectable()
        boolean contactIsFocusable = false;
        // read contact.isSingleLine()
        boolean contactIsSingleLine = false;
        // read contact.showDescription()
        boolean contactIsContactVisible = false;
        // read staffMember
        StaffMember staffMember = mStaffMember;
        // read contact
        LecturerActions contact = mContact;
        // read staffMember.image
        String staffMemberImage = null;
        // read contact.showImage()
        boolean contactIsAvatarVisible = false;
        // read contact.showAbbreviation() ? !TextUtils.isEmpty(staffMember.abbreviation) : false
        boolean contactIsSubtitleVisibleAndAbbreviationNotEmpty = false;
        // read staffMember.fullName
        String staffMemberFullName = null;

        // Example: setStaffMember alone sets 0x1, so the 0x7 and 0x5 parts run but the 0x6 part
        // does not, leaving focus, avatar visibility and single-line as they were.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0 && staffMember != null) {
                    // read staffMember.abbreviation
                    staffMemberAbbreviation = staffMember.getAbbreviation();
                    // read staffMember.fullName
                    staffMemberFullName = staffMember.getFullName();
                }
                // Unlike the name and abbreviation, the image URL is read on any dirty bit,
                // because loadImage below runs under 0x7 with the contact's placeholder.
                if (staffMember != null) {
                    // read staffMember.image
                    staffMemberImage = staffMember.getImage();
                }
                // getDescription and getPlaceholder receive the current member, which may be null.
                if (contact != null) {
                    // read contact.showAbbreviation()
                    contactIsSubtitleVisible = contact.showAbbreviation();
                    // read contact.getDescription(staffMember)
                    contactGetContactTextStaffMember = contact.getDescription(staffMember);
                    // read contact.getPlaceholder(staffMember)
                    contactGetAvatarDrawableStaffMember = contact.getPlaceholder(staffMember);
                    // read contact.showDescription()
                    contactIsContactVisible = contact.showDescription();
                }
            // 0x10 and 0x40 are set in the local copy when the abbreviation switch or the
            // description switch is on. The block at 1071 checks them to decide whether the
            // abbreviation must be read.
            if((dirtyFlags & 0x7L) != 0) {
                if(contactIsSubtitleVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(contactIsContactVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                if ((dirtyFlags & 0x6L) != 0 && contact != null) {
                    // read contact.isSelectable()
                    contactIsFocusable = contact.isSelectable();
                    // read contact.showImage()
                    contactIsAvatarVisible = contact.showImage();
                    // read contact.isSingleLine()
                    contactIsSingleLine = contact.isSingleLine();
                }
        }
        // The abbreviation is read again here because after setContact alone (0x2) the 0x5 read
        // above was skipped. When neither switch is on this block is skipped, and both visibility
        // results below come out false anyway.
        if ((dirtyFlags & 0x50L) != 0) {

                if (staffMember != null) {
                    // read staffMember.abbreviation
                    staffMemberAbbreviation = staffMember.getAbbreviation();
                }

                // read !TextUtils.isEmpty(staffMember.abbreviation)
                staffMemberAbbreviationIsNotEmpty = !TextUtils.isEmpty(staffMemberAbbreviation);
        }
        // Each result is true only when its switch is on and the abbreviation is non-empty.
        // Example: showAbbreviation true with abbreviation "AB" shows abbreviationText; with an
        // empty abbreviation the text is hidden whatever the switch says.
        if ((dirtyFlags & 0x7L) != 0) {

                // read contact.showAbbreviation() ? !TextUtils.isEmpty(staffMember.abbreviation) : false
                contactIsSubtitleVisibleAndAbbreviationNotEmpty = ((contactIsSubtitleVisible) ? (staffMemberAbbreviationIsNotEmpty) : (false));
                // read contact.showDescription() ? !TextUtils.isEmpty(staffMember.abbreviation) : false
                contactIsContactVisibleAndAbbreviationNotEmpty = ((contactIsContactVisible) ? (staffMemberAbbreviationIsNotEmpty) : (false));
        }
        // isSelectable drives focus, the selectable background and clickability together, so a row
        // that is not selectable does not respond to taps.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemLayout.setFocusable(contactIsFocusable);
            BindingAdapters.setSelectableBackground(this.itemLayout, contactIsFocusable);
            ViewBindingAdapter.setOnClick(this.itemLayout, this.itemClickListener, contactIsFocusable);
            BindingAdapters.setVisible(this.avatarImage, contactIsAvatarVisible);
            this.nameText.setSingleLine(contactIsSingleLine);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // getPlaceholder supplies the fallback drawable for this member when the image URL
            // is null or not yet loaded.
            BindingAdapters.loadImage(this.avatarImage, staffMemberImage, contactGetAvatarDrawableStaffMember);
            // The visibility of both abbreviationText and secondaryText depends on the
            // abbreviation check above.
            BindingAdapters.setVisible(this.abbreviationText, contactIsSubtitleVisibleAndAbbreviationNotEmpty);
            TextViewBindingAdapter.setText(this.secondaryText, contactGetContactTextStaffMember);
            BindingAdapters.setVisible(this.secondaryText, contactIsContactVisibleAndAbbreviationNotEmpty);
        }
        // The name and abbreviation texts change only with a new member or a full pass; a contact
        // change alone leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, staffMemberFullName);
            TextViewBindingAdapter.setText(this.abbreviationText, staffMemberAbbreviation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
