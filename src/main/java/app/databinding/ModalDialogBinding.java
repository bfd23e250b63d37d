/*
 * Abstract data-binding base for a modal dialog layout. The constructor receives every id'd view
 * of the card: the header with its icon and title, the message, the text input with its hint, and
 * the confirm, cancel and close buttons. Each view is kept in a public final field, and setModel
 * is the entry point a concrete subclass implements to take the DialogConfig that drives the
 * dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel;
import dialog.DialogConfig;

public abstract class ModalDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Button closeButton;
  @NonNull
  public final CardView dialogCard;
  @NonNull
  public final TextInputEditText inputField;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout buttonLayout;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView messageView;
  @NonNull
  public final TextView hintView;

  /**
   * Both fields start null, and no setter for viewModel is declared in this class.
   */
  protected ModalDialogViewModel viewModel;
  protected DialogConfig dialogConfig;

  protected ModalDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, Button closeButton, CardView dialogCard,
      TextInputEditText inputField, ImageView iconView, LinearLayout contentLayout,
      LinearLayout buttonLayout, RelativeLayout headerLayout, TextInputLayout inputLayout,
      TextView titleView, TextView messageView, TextView hintView) {
    // The super call must come first, and because the view fields are final, each one must be
    // assigned exactly once in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dialogCard = dialogCard;
    this.inputField = inputField;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.headerLayout = headerLayout;
    this.inputLayout = inputLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.hintView = hintView;
  }

  /**
   * Accepts null; what a null config does to the views is decided by the implementing subclass.
   */
  public abstract void setModel(@Nullable DialogConfig Model);
}
