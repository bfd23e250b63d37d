/*
 * Holds direct references to the views of an attendance screen layout, plus a nullable view model
 * slot, so screen code can reach widgets without looking them up. A subclass supplies the views
 * through the protected constructor, which keeps some of them as public final fields. The four
 * getters return some of those same fields under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.attendance.AttendanceViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class AttendanceBinding extends ViewDataBinding {

    public final TextView attendanceText;
    public final CustomHeader header;
    public final LinearLayout summaryLayout;
    public final LinearLayout hoursLayout;
    public final LinearLayout percentageLayout;
    public final CardView disclaimerCard;
    public final ImageView infoIcon;
    public final NestedScrollViewWithTransparentHeader scrollView;
    public final ProgressBar progressBar;
    public final CardView coursesCard;
    public final ImageView statusIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final View divider;

    /**
     * These getters return the same objects as progressBar, recyclerView, swipeRefresh and
     * scrollView, so callers may use either form. Since the fields are final, both forms always
     * give the view set at construction.
     */
    public ProgressBar getPbAttendance() { return progressBar; }
    public RecyclerView getRvRecentAbsences() { return recyclerView; }
    public SwipeRefreshLayout getSrlAttendance() { return swipeRefresh; }
    public NestedScrollViewWithTransparentHeader getSvAttendance() { return scrollView; }

    /**
     * Arguments are matched by position, so a subclass must pass views in exactly this order.
     * Swapping two views of the same type, such as two of the LinearLayouts, would still compile
     * but would wire the fields to the wrong widgets.
     */
    protected AttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView attendanceText, CustomHeader header, ImageView imageView, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, LinearLayout linearLayout,
            LinearLayout linearLayout2, LinearLayout summaryLayout, LinearLayout hoursLayout,
            LinearLayout percentageLayout, CardView disclaimerCard, TextView textView,
            LinearLayout linearLayout3, ImageView infoIcon,
            NestedScrollViewWithTransparentHeader scrollView, ProgressBar progressBar,
            CardView coursesCard, ImageView statusIcon, TextView textView2, TextView textView3,
            LinearLayout linearLayout4, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, View divider) {
        // The base class receives the binding component, root view and count of observed local
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.attendanceText = attendanceText;
        this.header = header;
        this.summaryLayout = summaryLayout;
        this.hoursLayout = hoursLayout;
        this.percentageLayout = percentageLayout;
        this.disclaimerCard = disclaimerCard;
        this.infoIcon = infoIcon;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.coursesCard = coursesCard;
        this.statusIcon = statusIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.divider = divider;
    }

    /**
     * Starts null until a view model is assigned, so any code that reads it must cope with null.
     */
    @Nullable
    protected AttendanceViewModel viewModel;

}
