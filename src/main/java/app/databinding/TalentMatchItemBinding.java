/*
 * Base binding for one talent match row with icon, title and subtitle views. The match and the
 * overview view model sit in protected fields, and since no setters are declared, subclasses fill
 * them and bind the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;

public abstract class TalentMatchItemBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    protected Match match;

    protected TalentOverviewViewModel viewModel;

    protected TalentMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
