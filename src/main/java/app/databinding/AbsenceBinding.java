/*
 * Holds final references to views from one inflated layout (a button, header, card, image, scroll
 * view, progress bar, swipe-refresh container and divider) for callers to read directly. It also
 * has a slot for a view model. The class is abstract and only stores what its constructor
 * receives; any binding logic lives in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.velsazo.mijnstucommapp.controller.screens.absence.AbsenceViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class AbsenceBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final CustomHeader header;

    public final CardView card;

    public final ImageView imageView;

    public final NestedScrollViewWithTransparentHeader scrollView;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout swipeRefresh;

    public final View divider;

    /**
     * This class never writes it, so it stays null unless a subclass assigns it.
     */
    protected AbsenceViewModel mViewModel;

    /**
     * A second name for progressBar that returns the same final reference, so both names control
     * the same widget.
     */
    public ProgressBar getPbAbsence() { return progressBar; }

    protected AbsenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton actionButton, CustomHeader header, CardView card,
            LinearLayout linearLayout, ImageView imageView, TextView titleText,
            NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar,
            SwipeRefreshLayout swipeRefresh, View divider) {
        // The base constructor must run before any field is set. The local field count sets how
        // many observable fields the base class keeps listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.card = card;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.divider = divider;
    }
}
