/*
 * Abstract data-binding base for the student card screen, exposing a frame layout and a recycler
 * view set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;

public abstract class StudentCardBinding3 extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    protected StudentCardViewModel mViewModel;

    protected StudentCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout studentCardFrameLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The frameLayout field refers to the view passed as studentCardFrameLayout.
        this.frameLayout = studentCardFrameLayout;
        this.recyclerView = recyclerView;
    }
}
