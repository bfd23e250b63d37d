/*
 * Declares the abstract binding for a pass code entry screen. It keeps the header, the text input,
 * the form container, the button and submit containers, a divider and an error text, plus a
 * bindable view model. The concrete subclass receives the views through the protected constructor
 * and implements setEvent, which hands a PassCodeEvent to the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;

import passcode.PassCodeEvent;

public abstract class PassCodeBinding extends ViewDataBinding {

    protected PassCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomHeader header, EditText inputField
            , LinearLayout formContainer, ImageView circleJava, ImageView digit3, ImageView digit2
            , ImageView digit1, CardView card, LinearLayout buttonGradient
            , LinearLayout container, RelativeLayout submitContainer, View divider, TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.inputField = inputField;
        this.formContainer = formContainer;
        // The buttonGradient argument is stored under the name buttonContainer, so that field is
        // the gradient layout passed in.
        this.buttonContainer = buttonGradient;
        this.submitContainer = submitContainer;
        this.divider = divider;
        this.errorView = errorView;
    }

    @Bindable
    protected PassCodeViewModel viewModel;
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final RelativeLayout submitContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView errorView;

    /**
     * Accepts null; how an event shows in the layout is decided by the subclass that implements
     * this method.
     */
    public abstract void setEvent(@Nullable PassCodeEvent event);

}
