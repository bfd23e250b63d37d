/*
 * Keeps final references to one layout's views for callers to read directly: a button, header,
 * divider, two image views, six text input fields, five input layouts and two text views. As an
 * abstract data binding base, it only stores what the constructor hands it. The view model slot
 * stays unassigned here, and two getters expose stored views under second names. Any logic that
 * fills or reads the input fields sits outside these declarations.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.controller.screens.buddy.master.BuddyProfileViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class BuddyProfileBinding extends ViewDataBinding {

    public final Button button;

    public final View divider;

    public final CustomHeader header;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final LinearLayout linearLayout;

    public final ConstraintLayout layout;

    public final TextInputEditText inputField1;

    public final TextInputEditText inputField2;

    public final TextInputEditText inputField3;

    public final TextInputEditText inputField4;

    public final TextInputEditText inputField5;

    public final TextInputEditText inputField6;

    public final TextInputLayout inputLayout1;

    public final TextInputLayout inputLayout2;

    public final TextInputLayout inputLayout3;

    public final TextInputLayout inputLayout4;

    public final TextInputLayout inputLayout5;

    public final TextView textView;

    public final TextView subtitleText;

    /**
     * This class never writes it; it stays null until a subclass assigns it.
     */
    protected BuddyProfileViewModel mViewModel;

    /**
     * Returns the same linearLayout reference under a second name.
     */
    public LinearLayout getBuddyProfileContent() { return linearLayout; }
    /**
     * Returns imageView2, not imageView; the second image view is the one exposed under this name.
     */
    public ImageView getIvProfileAvatar() { return imageView2; }

    /**
     * Parameter order differs from the field declaration order. For example, textView comes second
     * here but is declared near the end. Callers must match arguments to this signature by
     * position, not to the field list.
     */
    protected BuddyProfileBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        Button button,
        TextView textView,
        LinearLayout linearLayout,
        CustomHeader header,
        ConstraintLayout layout,
        Guideline guideline,
        Guideline guideline2,
        ImageView imageView,
        ImageView imageView2,
        NestedScrollViewWithTransparentHeader scrollView,
        TextInputEditText inputField1,
        TextInputEditText inputField2,
        TextInputEditText inputField3,
        TextInputEditText inputField4,
        TextInputEditText inputField5,
        TextInputEditText inputField6,
        TextInputLayout layout1,
        TextInputLayout inputLayout1,
        TextInputLayout inputLayout2,
        TextInputLayout inputLayout3,
        TextInputLayout inputLayout4,
        TextInputLayout inputLayout5,
        View divider,
        TextView subtitleText
    ) {
        // The superclass constructor has to come first. Its local field count tells the base class
        // how many observable fields to watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.header = header;
        this.layout = layout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.inputField1 = inputField1;
        this.inputField2 = inputField2;
        this.inputField3 = inputField3;
        this.inputField4 = inputField4;
        this.inputField5 = inputField5;
        this.inputField6 = inputField6;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }
}
