/*
 * Holds the views of one contact row (a card with avatar, icon, badge, name and detail texts) and
 * declares three binding variables: the overview screen's view model, the Contact shown and a
 * loading flag. Subclasses implement the setters and keep the values in the matching protected
 * fields for their binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

public abstract class ContactsOverviewBinding3 extends ViewDataBinding {

    public final CardView card;

    public final ImageView avatar;

    public final ImageView icon;

    public final ImageView badge;

    public final TextView nameText;

    public final TextView detailText;


    protected ContactsOverviewBinding3(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView avatar, ImageView icon, ImageView badge, TextView nameText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(ContactsOverviewViewModel contactsViewModel);

    public abstract void setContact(Contact contact);

    /**
     * Takes a boxed Boolean, so null can arrive as well as true and false.
     */
    public abstract void setIsLoading(Boolean isLoading);

    protected ContactsOverviewViewModel mViewModel;

    protected Contact mContact;

    protected Boolean mIsLoading;

}
