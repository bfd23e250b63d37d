/*
 * Base binding for one study program row with an icon and a title. The program, a loading flag and
 * the detail view model are protected fields that only subclasses assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgram;

public abstract class StudyProgramItemBinding extends ViewDataBinding {
    public final ImageView iconView;

    public final TextView titleView;

    protected StudyProgram program;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean loading;

    protected StudyProgressDetailViewModel viewModel;

    protected StudyProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
