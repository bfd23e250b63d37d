/*
 * Collects the views of the login screen: login, register and help buttons, username and password
 * fields of type EditTextBackEvent, a logo, an icon, the form layout, a progress bar and its card.
 * It declares LoginViewModel as the one binding variable. Subclasses implement setViewModel and
 * keep the value in the protected field for their binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.EditTextBackEvent;

public abstract class LoginBinding2 extends ViewDataBinding {

    public final Button loginButton;

    public final Button registerButton;

    public final ImageButton helpButton;

    public final EditTextBackEvent usernameField;

    public final EditTextBackEvent passwordField;

    public final ImageView logo;

    public final ImageView icon;

    public final LinearLayout form;

    public final ProgressBar progressBar;

    public final CardView card;


    /**
     * Several parameters are stored under shorter names, for example loginHelpButton as helpButton
     * and loginCard as card; the RelativeLayout passed as root is not kept as a field.
     */
    protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton, Button registerButton, ImageButton loginHelpButton, EditTextBackEvent usernameEditText, EditTextBackEvent passwordEditText, ImageView logoImage, ImageView icon, LinearLayout loginForm, ProgressBar progressBar, CardView loginCard, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.helpButton = loginHelpButton;
        this.usernameField = usernameEditText;
        this.passwordField = passwordEditText;
        this.logo = logoImage;
        this.icon = icon;
        this.form = loginForm;
        this.progressBar = progressBar;
        this.card = loginCard;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

    protected LoginViewModel viewModel;

}
