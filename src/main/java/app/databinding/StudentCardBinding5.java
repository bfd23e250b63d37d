/*
 * Holds the views of a student card (a container layout, a name text, a photo and a number text),
 * with the student card view model left for a subclass to assign and bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

public abstract class StudentCardBinding5 extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView nameText;

    public final ImageView photo;

    public final TextView numberText;


    /**
     * The DashDividerLine and logoText parameters are accepted but not kept as fields.
     */
    protected StudentCardBinding5(Object _bindingComponent, View _root, int _localFieldCount, DashDividerLine studentCardDivider2, LinearLayout container, TextView nameText, TextView numberText, ImageView photo, TextView logoText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.photo = photo;
        this.numberText = versionText;
    }

    protected StudentCardViewModel viewModel;

}
