/*
 * Abstract binding base for a presence registration screen. It keeps a register button, an image,
 * a container and a frame, a swipe-refresh container, and status and hint texts, with a bindable
 * PresenceRegistrationViewModel that a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.presence_registration.PresenceRegistrationViewModel;

public abstract class PresenceRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final Button registerButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;
    /**
     * The view model field starts null, so subclass binding code must skip view-model reads until
     * it is set.
     */
    @Bindable
    protected PresenceRegistrationViewModel mViewModel;

    /**
     * The seven views held as fields are each assigned once after the ViewDataBinding super call,
     * which Java requires to come first in the constructor.
     */
    protected PresenceRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button registerButton, ConstraintLayout contentLayout, CardView card, ImageView image,
        RelativeLayout container, FrameLayout frame, SwipeRefreshLayout refreshLayout,
        TextView statusText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.registerButton = registerButton;
        this.image = image;
        this.container = container;
        this.frame = frame;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
