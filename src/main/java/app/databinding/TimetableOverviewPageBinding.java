/*
 * Binds one page of the timetable overview: a card with an included ContentCardBinding, a
 * container and a list, plus the page position and the view model. The getters return the stored
 * position and view model. Both setters are abstract and are implemented by the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;

public abstract class TimetableOverviewPageBinding extends ViewDataBinding  {

    @NonNull
    public final CardView card;

    /**
     * A binding object for the included layout rather than a view, so its views are reached
     * through it.
     */
    @NonNull
    public final ContentCardBinding includedBinding;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView list;

    /**
     * Boxed, so the position is null until a subclass sets it.
     */
    protected Integer mPosition;
    protected TimetableOverviewViewModel mViewModel;

    public Integer getPosition() { return mPosition; }
    public TimetableOverviewViewModel getViewModel() { return mViewModel; }

    protected TimetableOverviewPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ContentCardBinding includedBinding
        , RelativeLayout container
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.includedBinding = includedBinding;
        this.container = container;
        this.list = list;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setViewModel(@Nullable TimetableOverviewViewModel ViewModel);

}
