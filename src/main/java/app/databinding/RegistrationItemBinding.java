/*
 * Base binding for a registration list card, exposing its card, row, divider, icons and four
 * texts. It carries an item, a click handler and a view model, each set through an abstract setter
 * that a subclass implements. The static inflate methods create it from
 * registration_fragment_item. Several getters return the same views under other names, such as
 * getArrowView for statusIcon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgressItem;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class RegistrationItemBinding extends ViewDataBinding {

    public final CardView card;
    public final ConstraintLayout contentLayout;
    public final DashDividerLine dividerLine;
    public final ImageView statusIcon;
    public final ImageView actionIcon;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final TextView detailText;

    /**
     * Returns mItem, which stays null until a subclass setter assigns it.
     */
    public EnrollmentProgressItem getItem() { return mItem; }

    /**
     * Aliases for the fields above: arrow is statusIcon, row is contentLayout and content is card.
     * Callers may use either name.
     */
    public ImageView getArrowView() { return statusIcon; }
    public ConstraintLayout getRowView() { return contentLayout; }
    public CardView getContentView() { return card; }
    public TextView getDetailTextView() { return detailText; }
    public TextView getStatusTextView() { return statusText; }

    protected RegistrationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ConstraintLayout contentLayout, DashDividerLine dividerLine,
            ImageView statusIcon, ImageView actionIcon, TextView titleText,
            TextView descriptionText, TextView statusText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    public RegistrationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setItem(EnrollmentProgressItem item);

    public abstract void setClickHandler(Runnable clickHandler);

    public abstract void setViewModel(RegistrationViewModel viewModel);

    /**
     * These slots all start null. getItem and getViewModel read them directly, and mRunnable has
     * no getter in this class.
     */
    @Nullable
    protected EnrollmentProgressItem mItem;
    @Nullable
    protected Runnable mRunnable;
    @Nullable
    protected RegistrationViewModel mViewModel;

    @NonNull
    public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated card is added to that
        // parent. Otherwise root only supplies layout parameters.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.registration_fragment_item, root, attachToRoot,
                        component);
    }

}
