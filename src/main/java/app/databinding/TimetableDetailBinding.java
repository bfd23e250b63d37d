/*
 * Exposes a timetable detail screen's views as final fields: an add button, two lists, a content
 * layout, a header, two cards, an icon and a divider. It also holds the TimetableDetailViewModel
 * as a bindable. The constructor takes eighteen arguments and keeps nine views, several of them
 * under names that differ from their parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TimetableDetailBinding extends ViewDataBinding {

    @NonNull
    public final Button addButton;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final View dividerView;

    @Bindable
    protected TimetableDetailViewModel viewModel;

    /**
     * Views are matched by position, and several are renamed: addItem becomes addButton,
     * listViewSecond becomes secondListView, and the RelativeLayout passed as scrollView becomes
     * contentLayout. Likewise, titleIcon becomes iconView and divider becomes dividerView.
     * Swapping two arguments of the same type, such as the two lists or the two cards, would
     * expose the wrong view without any error.
     */
    protected TimetableDetailBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button addItem,
            DashDividerLine buttonDivider,
            ImageView addIcon,
            RecyclerView listView,
            RecyclerView listViewSecond,
            RelativeLayout scrollView,
            CardView cardItem,
            CustomHeader header,
            NestedScrollViewWithTransparentHeader scrollViewInner,
            CardView topCard,
            CardView bottomCard,
            ImageView titleIcon,
            TextView titleView,
            LinearLayout headerLayout,
            View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addItem;
        this.listView = listView;
        this.secondListView = listViewSecond;
        this.contentLayout = scrollView;
        this.header = header;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.iconView = titleIcon;
        this.dividerView = divider;
    }

}
