/*
 * Typed binding for a list item inflated from the exam_registration_list_item_overview layout.
 * Callers create it through the static inflate pair: the three-argument form fills in
 * DataBindingUtil's default component and delegates to the four-argument form, which inflates the
 * layout through ViewDataBinding and casts the result to this type. The constructor keeps the
 * button, root layout, texts, divider and two containers as public final fields. Data enters
 * through the abstract setDralaRio and setViewModel, which subclasses implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel;
import com.velsazo.mijnstucommapp.models.dralario.DralaRio;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class DralaRioOverviewBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final DashDividerLine dividerLine;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    protected DralaRioViewModel viewModel;
    protected DralaRio dralaRio;

    public final TextView statusText;

    /**
     * Returns the protected dralaRio field as it stands; it stays null until something assigns it.
     */
    public DralaRio getDralaRio() { return dralaRio; }

    protected DralaRioOverviewBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton
            , ConstraintLayout rootLayout
            , TextView titleText
            , TextView subtitleText
            , DashDividerLine dividerLine
            , ImageView iconImage
            , LinearLayout leftContainer
            , LinearLayout rightContainer
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerLine = dividerLine;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.statusText = statusText;
    }

    public abstract void setDralaRio(DralaRio dralaRio);

    public static DralaRioOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DralaRioOverviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot keeps LayoutInflater's meaning: with true the inflated item is added to
        // root, with false root only supplies layout parameters.
        return (DralaRioOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exam_registration_list_item_overview, root, attachToRoot, component);
    }

    public abstract void setViewModel(DralaRioViewModel viewModel);
}
