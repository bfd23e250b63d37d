/*
 * Holds the views of a beta tester screen's data-binding layout for a subclass to bind against,
 * together with a bindable BetaTesterViewModel slot; the subclass supplies the views through the
 * constructor and fills the viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velsazo.mijnstucommapp.controller.screens.beta_tester.BetaTesterViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;

public abstract class BetaTesterBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final CustomHeader header;
    @NonNull
    public final View divider;

    @Bindable
    protected BetaTesterViewModel viewModel;

    protected BetaTesterBinding(Object bindingComponent, View root, int localFieldCount,
                                MaterialButton submitButton, CustomHeader header,
                                CardView header2, LinearLayout rootLayout, ScrollView root2,
                                TextView errorText, View divider) {
        // Passes localFieldCount to ViewDataBinding, which sizes its table of observed fields by
        // it; of the ten views received, only submitButton, header and divider are kept in fields.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.header = header;
        this.divider = divider;
    }
}
