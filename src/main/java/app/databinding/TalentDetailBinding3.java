/*
 * Abstract data-binding base for a talent detail row. It exposes the detail text view and leaves
 * the setters for a Match and the detail view model to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;

public abstract class TalentDetailBinding3 extends ViewDataBinding {
    public final TextView talentDetailTextView;

    protected Match match;

    protected TalentDetailViewModel viewModel;

    protected TalentDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView talentDetailImageView, TextView talentDetailTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.talentDetailTextView = talentDetailTextView;
    }

    public abstract void setMatch(Match match);

    public abstract void setViewModel(TalentDetailViewModel viewModel);
}
