/*
 * Abstract data-binding base for the login screen. The constructor receives every tagged view of
 * the layout and keeps the button, the containers, the stay-signed-in switch, the three text
 * inputs with their layouts, and two text views as public final fields, so screen code can reach
 * them directly. Views such as the guidelines and the login card are received but not kept as
 * fields. A concrete subclass implements setViewModel to connect a LoginViewModel to the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final Button loginButton;

    public final LinearLayout llLogin;

    public final ProgressBar progressBar;

    public final ConstraintLayout rlLogin;

    public final SwitchCompat staySignedIn;

    public final ScrollView svContainer;

    public final TextInputEditText textInputEditText;

    public final TextInputEditText textInputEditText2;

    public final TextInputEditText textInputEditText3;

    public final TextInputLayout textInputLayout;

    public final TextInputLayout textInputLayout2;

    public final TextInputLayout textInputLayout4;

    public final TextView textView;

    public final TextView textView2;

    protected LoginViewModel viewModel;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btAccept,
            Guideline guideline, Guideline guideline2, LinearLayout llLogin, CardView loginPage,
            ProgressBar progressBar, ConstraintLayout rlLogin, SwitchCompat staySignedIn,
            ScrollView svContainer, TextInputEditText textInputEditText, TextInputEditText textInputEditText2,
            TextInputEditText textInputEditText3, TextInputLayout textInputLayout,
            TextInputLayout textInputLayout2, TextInputLayout textInputLayout4, TextView textView,
            TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        // The public loginButton field refers to the view passed as btAccept.
        this.loginButton = btAccept;
        this.llLogin = llLogin;
        this.progressBar = progressBar;
        this.rlLogin = rlLogin;
        this.staySignedIn = staySignedIn;
        this.svContainer = svContainer;
        this.textInputEditText = textInputEditText;
        this.textInputEditText2 = textInputEditText2;
        this.textInputEditText3 = textInputEditText3;
        // The input layout fields follow the constructor parameter names, so the third one is
        // textInputLayout4 rather than textInputLayout3.
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout4 = textInputLayout4;
        this.textView = textView2;
        this.textView2 = textView3;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
