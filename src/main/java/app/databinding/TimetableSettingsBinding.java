/*
 * Gives the timetable settings screen direct handles to its views: a custom header, a progress
 * bar, a RecyclerView, a SwitchCompat, a SwipeRefreshLayout, two groups of container, icon and
 * text, the card of the first group, and an empty-state view. A concrete subclass supplies them
 * through the protected constructor and binds the protected view model, which has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.timetable.settings.TimetableSettingsViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TimetableSettingsBinding extends ViewDataBinding {

    public final CustomHeader header;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwitchCompat switchCompat;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout firstContainer;

    public final ImageView firstIcon;

    public final TextView firstText;

    public final CardView firstCard;

    public final LinearLayout secondContainer;

    public final ImageView secondIcon;

    public final TextView secondText;

    public final View emptyView;


    /**
     * The card passed as prononcementCard becomes firstCard; the holder scroll view and infoCard
     * are accepted but not kept, so the second group has no card field.
     */
    protected TimetableSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomHeader header, NestedScrollViewWithTransparentHeader holder, ProgressBar progressBar, RecyclerView recyclerView, SwitchCompat switchCompat, SwipeRefreshLayout refreshLayout, LinearLayout firstContainer, ImageView firstIcon, TextView firstText, CardView prononcementCard, LinearLayout secondContainer, ImageView secondIcon, TextView secondText, CardView infoCard, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.switchCompat = switchCompat;
        this.refreshLayout = refreshLayout;
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.firstCard = prononcementCard;
        this.secondContainer = secondContainer;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.emptyView = emptyView;
    }

    /**
     * Null until a subclass assigns it, since no setter is declared in this class.
     */
    protected TimetableSettingsViewModel viewModel;

}
