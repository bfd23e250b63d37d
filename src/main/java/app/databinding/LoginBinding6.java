/*
 * Typed binding for the login screen's root layout. The constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding. It then stores, as public final fields,
 * the root and form layouts, the background slider, four fields for the username, password, button
 * and field-group parts, and the school spinner with its container. The LoginViewModel is held in
 * a protected field that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.login.LoginViewModel;
import com.velsazo.mijnstucommapp.views.LoginBackgroundSliderView;

public abstract class LoginBinding6 extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final LinearLayout formContainer;
    public final LoginBackgroundSliderView backgroundSlider;
    /**
     * These four fields are typed with other classes of this package rather than with Android view
     * classes.
     */
    public final LoginBinding4 usernameField;
    public final LoginBinding passwordField;
    public final LoginBinding2 loginButtonField;
    public final LoginBinding7 loginFieldsGroup;

    /**
     * The spinner and the layout around it are kept as separate fields, so each can be handled on
     * its own.
     */
    public final RelativeLayout spinnerContainer;
    public final Spinner schoolSpinner;

    protected LoginViewModel viewModel;

    protected LoginBinding6(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , ImageView logoImage
            , LinearLayout formContainer
            , LoginBackgroundSliderView backgroundSlider
            , LoginBinding4 usernameField
            , LoginBinding passwordField
            , LoginBinding2 loginButtonField
            , LoginBinding7 loginFieldsGroup
            , RelativeLayout spinnerContainer
            , Spinner schoolSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.formContainer = formContainer;
        this.backgroundSlider = backgroundSlider;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.loginButtonField = loginButtonField;
        this.loginFieldsGroup = loginFieldsGroup;
        this.spinnerContainer = spinnerContainer;
        this.schoolSpinner = schoolSpinner;
    }


}
