/*
 * Exposes a modal dialog's positive button, negative button, title and message as final fields. It
 * also holds a DialogConfig and a ModalDialogViewModel as bindable values. The constructor stores
 * its title and message parameters as titleView and messageView. Of the two bindables, only the
 * DialogConfig has a public setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel;
import dialog.DialogConfig;

public abstract class ModalDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @Bindable
    protected DialogConfig action;

    @Bindable
    protected ModalDialogViewModel viewModel;

    protected ModalDialogBinding2(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  Button positiveButton,
                                  Button negativeButton,
                                  TextView title,
                                  TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleView = title;
        this.messageView = message;
    }

    /**
     * A concrete subclass implements this setter; the value may be null, so anything bound to the
     * action must allow for a missing DialogConfig.
     */
    public abstract void setAction(@Nullable DialogConfig action);
}
