/*
 * Abstract binding base for a location step of the talent wizard. It keeps a next button, a card,
 * a search field, a map image, content and option layouts, a footer, a list and a title text, with
 * a bindable Step and view model. Three getters expose fields under other names, and setStep is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.location.TalentWizardStepLocationViewModel;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentWizardStepLocationBinding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;
    @NonNull
    public final CardView card;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected Step step;
    @Bindable
    protected TalentWizardStepLocationViewModel viewModel;

    /**
     * These accessors return existing fields under other names: getLlRadiusOptions gives
     * listLayout and getRlTalentWizardStepLocationContainer gives footer, not separate views.
     */
    public LinearLayout getLlRadiusOptions() { return listLayout; }
    public RelativeLayout getRlTalentWizardStepLocationContainer() { return footer; }
    /**
     * Returns the stored step directly, which is null until a subclass stores one.
     */
    public Step getStep() { return step; }

    protected TalentWizardStepLocationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button nextButton, CardView card, EditText searchField,
        ImageView mapImage, LinearLayout contentLayout, LinearLayout listLayout,
        NestedScrollViewWithTransparentHeader scrollView, RelativeLayout bottomBar,
        RelativeLayout footer, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.card = card;
        this.searchField = searchField;
        this.mapImage = mapImage;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Accepts null. The concrete binding decides how the step reaches the views and must assign
     * the step field for getStep to return it.
     */
    public abstract void setStep(@Nullable Step step);
}
