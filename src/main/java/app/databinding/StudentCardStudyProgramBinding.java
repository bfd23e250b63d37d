/*
 * Holds a logo image and a text view for one study program on the student card. It has protected
 * slots for a visibility flag, the StudentCardStudyProgram and the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;

public abstract class StudentCardStudyProgramBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView text;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mIsVisible;
    protected StudentCardStudyProgram mStudyProgram;
    protected StudentCardViewModel mViewModel;

    protected StudentCardStudyProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView logo
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.text = text;
    }

}
