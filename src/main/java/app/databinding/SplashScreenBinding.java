/*
 * Base binding for the splash screen. It keeps the logo and root layout views and a nullable
 * splash view model slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.splash_screen.SplashScreenViewModel;

public abstract class SplashScreenBinding extends ViewDataBinding {

    public final ImageView logo;
    public final RelativeLayout rootLayout;

    /**
     * Two RelativeLayouts are passed and the last one becomes rootLayout, so the argument order
     * matters.
     */
    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logo, ImageView imageView, RelativeLayout relativeLayout,
            RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.rootLayout = rootLayout;
    }

    @Nullable
    protected SplashScreenViewModel viewModel;

}
