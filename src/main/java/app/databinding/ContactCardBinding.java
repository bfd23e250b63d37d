/*
 * Abstract data-binding base for a contact card: the constructor keeps the card, image and text
 * views that a concrete subclass passes in. It declares setters for the selected flag, the contact
 * and the overview view model, which that subclass must implement. The selected value is a boxed
 * Boolean, so it can also be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

public abstract class ContactCardBinding extends ViewDataBinding {
    public final CardView cardView;

    public final ImageView contactImageView;

    public final TextView contactTextView;

    protected Boolean selected;

    protected Contact contact;

    protected ContactsOverviewViewModel viewModel;

    /**
     * Returns the same CardView object as the public cardView field.
     */
    public CardView getCard() { return cardView; }

    protected ContactCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView contactImageView, LinearLayout liError,
            TextView contactTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contactImageView = contactImageView;
        this.contactTextView = contactTextView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setContact(Contact contact);

    public abstract void setViewModel(ContactsOverviewViewModel viewModel);
}
