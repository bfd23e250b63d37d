/*
 * Abstract base binding for a survey question card. It keeps public references to the card's
 * buttons, icon, texts, rating bar, divider and range labels, plus the survey view model for
 * subclasses to bind. It only stores what the constructor passes in, and the constructor's second
 * button argument is stored as yesButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.survey.questions.SurveyViewModel;

public abstract class SurveyQuestionBinding extends ViewDataBinding {
    public final Button noButton;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView descriptionText;

    public final Button yesButton;

    public final RatingBar ratingBar;

    public final View divider;

    public final TextView minLabel;

    public final TextView maxLabel;

    /**
     * Protected so subclasses can read it when they bind; nothing in this class assigns it, so it
     * starts out null.
     */
    protected SurveyViewModel viewModel;

    protected SurveyQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button noButton, Button button, CardView cardView, ImageView icon, TextView titleText,
        TextView descriptionText, RatingBar ratingBar, View divider, TextView minLabel,
        TextView maxLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noButton = noButton;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        // The parameter named button is the one exposed as yesButton, so callers must pass the yes
        // button in that position, right after noButton.
        this.yesButton = button;
        this.ratingBar = ratingBar;
        this.divider = divider;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
    }

}
