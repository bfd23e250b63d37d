/*
 * Abstract base for a login layout's binding. It stores nine view references handed in by a
 * concrete subclass constructor and declares a bindable LoginViewModel. setViewModel is left
 * abstract, so each subclass decides how a new model marks its bindings dirty. The fields are
 * final and set only in the constructor, so views cannot be swapped after creation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

public abstract class LoginBinding7 extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditTextBackEvent usernameField;

  @NonNull
  public final EditTextBackEvent passwordField;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @Bindable
  protected LoginViewModel viewModel;

  protected LoginBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, Button passwordResetButton, ImageButton backButton, CardView card,
      EditTextBackEvent password, EditTextBackEvent username, ImageView studyAssociationLogo,
      ImageView background, ProgressBar progressBar, RelativeLayout container) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = loginButton;
    this.secondaryButton = passwordResetButton;
    this.backButton = backButton;
    this.usernameField = password;
    this.passwordField = username;
    this.logo = studyAssociationLogo;
    this.background = background;
    this.progressBar = progressBar;
    this.container = container;
  }

  /**
   * Takes a nullable model; a subclass has to handle null when deriving view values.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
