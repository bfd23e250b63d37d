/*
 * Binds a student-support question card, showing an icon, a title and a date, to an Issue and the
 * TorvaLinOverviewViewModel. Instances come from the inflate methods, which load
 * R.layout.student_support_overview_question_item. The issue and the view model are then supplied
 * through the abstract setters.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;
import com.velsazo.mijnstucommapp.models.student_support.Issue;

public abstract class TorvaLinQuestionItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView dateView;

    @Bindable
    protected Issue issue;

    @Bindable
    protected TorvaLinOverviewViewModel viewModel;

    /**
     * Stores each argument under a new name: item becomes card, icon becomes iconView, title
     * becomes titleView and date becomes dateView.
     */
    protected TorvaLinQuestionItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView item,
            ImageView icon,
            TextView title,
            TextView date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = item;
        this.iconView = icon;
        this.titleView = title;
        this.dateView = date;
    }

    /**
     * Chooses the default binding component from DataBindingUtil and forwards the call to the
     * four-argument overload.
     */
    @NonNull
    public static TorvaLinQuestionItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding the data binding library creates for the layout. With attachToRoot
     * false, the row is not added to root, which then only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static TorvaLinQuestionItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.student_support_overview_question_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public abstract void setIssue(@Nullable Issue issue);

    public abstract void setViewModel(@Nullable TorvaLinOverviewViewModel viewModel);

}
