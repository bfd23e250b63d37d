/*
 * Binds a talent match's name into one TextView, with setters for the talent detail view model and
 * the Match; only the match has a protected field here, so where the view model is kept is up to
 * the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.talent.detail.TalentDetailViewModel;
import com.velsazo.mijnstucommapp.models.talent.Match;

public abstract class TalentMatchBinding extends ViewDataBinding {

    public final TextView nameText;


    protected TalentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setViewModel(TalentDetailViewModel viewModel);

    public abstract void setMatch(Match match);

    protected Match match;

}
