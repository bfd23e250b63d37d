/*
 * Binds one contact row (a card, an avatar, name and title texts, and two action icons) to three
 * variables: a loading flag, a Contact and a ContactsOverviewViewModel. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings then sets the card's bottom
 * margin from the loading flag, asks the view model which icons, avatar and name to show, and
 * copies the name and title from the contact. The two icon listeners call back into onClick, which
 * passes the contact's contact types to the view model for its email or phone action. Nothing is
 * observed, so the views change only through the setters or invalidateAll.
 */
package app.databinding;

import com.velsazo.mijncheapp.R;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactItemBinding extends ContactsOverviewBinding3 implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // With no id map, every one of the six views is found by its binding tag.
        viewsWithIds = null;
    }
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;
    /**
     * Bits: 0x1 is the loading flag, 0x2 the contact, 0x4 the view model and 0x8 a full rebind.
     * Starting at -1 marks everything dirty.
     */
    private long dirtyFlags = -1L;

    public ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has six slots, one per view, and slot 0 is the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.card.setTag(null);
        this.icon.setTag(null);
        this.badge.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // The id chooses the branch in onClick: 1 (the icon) leads to openEmails and 2 (the badge)
        // leads to dialPhones.
        secondaryClickListener = new listeners.ClickListenerCallbackWithView(this, 2);
        primaryClickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings, so this alone rebinds all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The accepted variable ids are 22, 23 and 58. Any other id returns false without storing
        // anything.
        if (22 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setContact((com.velsazo.mijnstucommapp.models.contacts.Contact) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 only reaches the card-margin block, mask 0x9.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setContact(com.velsazo.mijnstucommapp.models.contacts.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Bit 0x2 reaches both the visibility and avatar block (mask 0xe) and the text block
            // (mask 0xa).
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reaches only mask 0xe. A view-model change recomputes visibility and the
            // avatar but leaves the name and title untouched.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // The callback id set on each listener picks which action runs.
        switch(callbackId) {
            case 1: {
                // contact != null
                boolean contactJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.velsazo.mijnstucommapp.models.contacts.Contact contact = mContact;
                com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                contactJavaLangObjectNull = (contact) != (null);
                // Both the view model and the contact must be set, otherwise the tap does nothing.
                // Current values are read at tap time, not at bind time.
                if (viewModelJavaLangObjectNull&&contactJavaLangObjectNull) {
                    viewModel.openEmails(contact.getContactTypes());
                }
                break;
            }
            case 2: {
                // contact != null
                boolean contactJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.velsazo.mijnstucommapp.models.contacts.Contact contact = mContact;
                com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                contactJavaLangObjectNull = (contact) != (null);
                // This has the same guard as the email branch, but the contact types go to
                // dialPhones.
                if (viewModelJavaLangObjectNull&&contactJavaLangObjectNull) {
                    viewModel.dialPhones(contact.getContactTypes());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // leaves a bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        com.velsazo.mijnstucommapp.models.contacts.Contact contact = mContact;
        float elementDimension = 0;
        com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel viewModel = mViewModel;

        // This runs on a loading change or a full rebind. A null isLoading unboxes to false and
        // gives the zero_dp dimension. For example, setIsLoading(true) gives dirtyFlags 0x1, and
        // 0x1 & 0x9 selects card_content_margin_bottom_large.
        if ((dirtyFlags & 0x9L) != 0) {
                // read safeUnbox(isLoading)
                boolean isLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0x9L) != 0) {
                if(isLoadingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read safeUnbox(isLoading) ? @dimen/card_content_margin_bottom_large : @dimen/zero_dp
                elementDimension = isLoadingValue ? this.card.getResources().getDimension(R.dimen.card_content_margin_bottom_large) : this.card.getResources().getDimension(R.dimen.zero_dp);
        }
        java.lang.String photo = null;
        int avatarVisibility = 0;
        boolean hasEmailScope1 = false;
        java.lang.String contactName = null;
        boolean hasPhoneScope0 = false;
        int ModelIsUnnamedContactContactViewGONEInt = 0;
        java.lang.String TitleText = null;
        android.graphics.drawable.Drawable createAvatarCallback = null;

        // Mask 0xe is contact, view model or full rebind. The view model's methods receive the
        // contact even when it is null, and typeStrings stays null in that case.
        if ((dirtyFlags & 0xeL) != 0) {
            java.util.List<com.velsazo.mijnstucommapp.models.contacts.ContactType> typeStrings = null;
            boolean viewModelIsUnnamedContactContact = false;
            boolean viewModelIsDepartment2 = false;

                if (contact != null) {
                    // read contact.photo
                    photo = contact.getPhoto();
                    // read contact.contactTypes
                    typeStrings = contact.getContactTypes();
                }

                // With no view model, the flags stay false and the drawable stays null. The name
                // and avatar then stay visible, and both icons end up hidden.
                if (viewModel != null) {
                    // read viewModel.isUnnamedContact(contact)
                    viewModelIsUnnamedContactContact = viewModel.isUnnamedContact(contact);
                    // read viewModel.isDepartment(contact)
                    viewModelIsDepartment2 = viewModel.isDepartment(contact);
                    // read viewModel.createAvatar(contact)
                    createAvatarCallback = viewModel.createAvatar(contact);
                }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsUnnamedContactContact) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsDepartment2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // hasPhone and hasEmail receive the contact-types list, which may be null.
                if (viewModel != null) {
                    // read viewModel.hasPhone(contact.contactTypes)
                    hasPhoneScope0 = viewModel.hasPhone(typeStrings);
                    // read viewModel.hasEmail(contact.contactTypes)
                    hasEmailScope1 = viewModel.hasEmail(typeStrings);
                }
                // read viewModel.isUnnamedContact(contact) ? View.GONE : View.VISIBLE
                ModelIsUnnamedContactContactViewGONEInt = ((viewModelIsUnnamedContactContact) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isDepartment(contact) ? View.GONE : View.VISIBLE
                avatarVisibility = ((viewModelIsDepartment2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // The texts are read only on a contact change or a full rebind. Example: after
                // setViewModel alone, dirtyFlags is 0x4, and 0x4 & 0xa = 0, so the name and title
                // are neither read nor rewritten.
                if ((dirtyFlags & 0xaL) != 0 && contact != null) {
                    // read contact.title
                    TitleText = contact.getTitle();
                    // read contact.name
                    contactName = contact.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setMarginBottom(this.card, elementDimension);
        }
        // The listeners are attached only on a full rebind. They read the current contact and view
        // model when tapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(primaryClickListener);
            this.badge.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The email icon and the phone badge become visible under the same conditions their
            // onClick branches act on.
            BindingAdapters.setVisible(this.icon, hasEmailScope1);
            BindingAdapters.setVisible(this.badge, hasPhoneScope0);
            this.avatar.setVisibility(avatarVisibility);
            // The photo and the view-model-built drawable are passed together. Both may be null
            // when the contact or the view model is missing.
            BindingAdapters.loadImage(this.avatar, photo, createAvatarCallback);
            // The name text is hidden when the view model reports an unnamed contact.
            this.nameText.setVisibility(ModelIsUnnamedContactContactViewGONEInt);
        }
        // This also runs when the contact bit is set but the contact is null, in which case both
        // texts are set to null.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, contactName);
            TextViewBindingAdapter.setText(this.detailText, TitleText);
        }
    }
}
