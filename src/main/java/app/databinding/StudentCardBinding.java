/*
 * Keeps final references to a dropdown card, a linear layout, a recycler view and two text views.
 * It also carries a study program value, supplied through the abstract setStudyProgram. The view
 * model field has no setter here, so only subclasses can assign it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.views.DropdownCard;

public abstract class StudentCardBinding extends ViewDataBinding {

    public final DropdownCard dropdownCard;

    public final LinearLayout linearLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Protected with no getter, so outside code can only write it through the setter.
     */
    protected StudentCardStudyProgram studyProgram;

    protected StudentCardViewModel viewModel;

    protected StudentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DropdownCard dropdownCard, LinearLayout linearLayout,
            RecyclerView recyclerView, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropdownCard = dropdownCard;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The subclass implements this; callers invoke it after construction to change which program
     * the layout shows.
     */
    public abstract void setStudyProgram(StudentCardStudyProgram studyProgram);
}
