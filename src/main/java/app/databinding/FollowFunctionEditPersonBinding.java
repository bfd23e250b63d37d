/*
 * Holds the views of the screen that edits a followed person: a save button, a text field, a
 * container and a separator, along with the screen's view model slot. No setter is declared here,
 * so a subclass decides how the view model is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class FollowFunctionEditPersonBinding extends ViewDataBinding  {

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View separator;

    /**
     * Protected and never assigned in this class, so it stays null until a subclass sets it.
     */
    protected FollowFunctionEditPersonViewModel mViewModel;

    protected FollowFunctionEditPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button next
        , CardView personSectionContainer
        , CardView phoneSectionContainer
        , EditText editText
        , NestedScrollViewWithTransparentHeader scrollView
        , RelativeLayout container
        , View separator
        , TextView middleDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The button passed in as next is the one exposed as saveButton.
        this.saveButton = next;
        this.editText = editText;
        this.container = container;
        this.separator = separator;
    }

}
