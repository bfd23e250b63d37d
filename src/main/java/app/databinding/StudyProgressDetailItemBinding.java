/*
 * Binding for a list item layout with a title, three image views, linear and relative layouts, and
 * five text views. It carries a course, a view model and a Runnable callback. Callers inflate it
 * with the static helpers and then pass the three values through the abstract setters. The
 * subclass implementing those setters decides how each value reaches the views. The fields are
 * final and public, so the views can also be reached directly after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.detail.StudyProgressDetailViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.Course;

public abstract class StudyProgressDetailItemBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final RelativeLayout relativeLayout4;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    /**
     * Supplied only through setCallback; this class never runs it.
     */
    protected Runnable mCallback;

    /**
     * Null until a subclass stores a value; no getter is declared.
     */
    protected Course mCourse;

    protected StudyProgressDetailViewModel mViewModel;

    /**
     * Several parameters have different names from the fields they fill. For example, the
     * relativeLayout argument goes into relativeLayout1 and linearLayout into linearLayout1. When
     * changing this signature, follow the assignments below rather than the names.
     */
    protected StudyProgressDetailItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText, ImageView imageView, ImageView imageView2,
            ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3, RelativeLayout relativeLayout,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4, TextView textView1, TextView textView2,
            TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout3;
        this.relativeLayout1 = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    /**
     * Each of these three setters is abstract. A subclass stores the value and applies it to the
     * views; nothing here orders the calls.
     */
    public abstract void setCallback(Runnable callback);

    public abstract void setCourse(Course course);

    public abstract void setViewModel(StudyProgressDetailViewModel viewModel);

    public static StudyProgressDetailItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Forwards with the library's default component, null unless the app has registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyProgressDetailItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the detail list item resource; with attachToRoot true, the new view is also
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.study_progress_detail_list_item, root, attachToRoot, component);
    }
}
