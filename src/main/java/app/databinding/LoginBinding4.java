/*
 * Abstract binding for the login screen: it exposes the two buttons, help button, user-name and
 * password inputs with their containers, logo, validation icon, progress bar and card. It also
 * holds a bindable login view model set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

public abstract class LoginBinding4 extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final EditTextBackEvent userNameInput;

  @NonNull
  public final EditTextBackEvent passwordInput;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView card;

  /**
   * Bindable view model; setViewModel, implemented by a subclass, accepts null.
   */
  @Bindable
  protected LoginViewModel viewModel;

  protected LoginBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, ImageButton helpButton,
      EditTextBackEvent login, EditTextBackEvent password, LinearLayout loginContainer,
      ImageView logo, ImageView passwordValidationIcon, LinearLayout passwordContainer,
      ProgressBar progressBar, CardView card, RelativeLayout loading) {
    // The views are stored as given; none of their state is changed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.helpButton = helpButton;
    // Some parameters are stored under different field names: login becomes userNameInput,
    // password becomes passwordInput and loginContainer becomes userNameContainer.
    this.userNameInput = login;
    this.passwordInput = password;
    this.userNameContainer = loginContainer;
    this.logo = logo;
    // The passwordValidationIcon parameter is exposed as icon.
    this.icon = passwordValidationIcon;
    this.passwordContainer = passwordContainer;
    this.progressBar = progressBar;
    this.card = card;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
