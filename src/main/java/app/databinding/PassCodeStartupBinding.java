/*
 * Holds the views of a passcode entry layout (card, passcode EditText, logo, keypad, pin container
 * and title) plus a bindable PassCodeStartupViewModel that the concrete subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_enter.PassCodeStartupViewModel;

public abstract class PassCodeStartupBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final EditText passCodeField;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout keypad;
    @NonNull
    public final RelativeLayout pinContainer;
    @NonNull
    public final TextView title;

    @Bindable
    protected PassCodeStartupViewModel viewModel;

    protected PassCodeStartupBinding(Object bindingComponent, View root, int localFieldCount,
                                     CardView card, EditText passCodeField, ImageView logo, LinearLayout keypad,
                                     LinearLayout pinTop, ImageView pin1, ImageView pin2, ImageView pin3,
                                     ImageView pin4, LinearLayout keypadTop, RelativeLayout pinContainer, TextView title) {
        // Only six of the fourteen views are kept; the four pin ImageViews and the pinTop and
        // keypadTop layouts are not stored by this class, so code that needs them must obtain them
        // another way, such as from the root view.
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.passCodeField = passCodeField;
        this.logo = logo;
        this.keypad = keypad;
        this.pinContainer = pinContainer;
        this.title = title;
    }
}
