/*
 * Exposes the views of a more-menu screen and holds the MoreMenuViewModel and a click Runnable as
 * bindables. The views include a header, two cards, a scroll view, a list with its empty-state
 * layout and several text views. The constructor takes twenty-three arguments, passes the first
 * three to the base class and keeps thirteen views as fields. No setters are declared, so only
 * subclasses assign the bindables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class MoreMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final CustomHeader header;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final NestedScrollViewWithTransparentHeader scrollView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView footerView;

    @Bindable
    protected MoreMenuViewModel viewModel;

    /**
     * Stored as a Runnable that takes no arguments; it stays null until a subclass assigns it.
     */
    @Bindable
    protected Runnable clickListener;


    /**
     * Several views are stored under names that differ from their parameters: midIcon becomes
     * iconView, studyProgressCard becomes topCard, moreMenuCard becomes bottomCard and
     * textAppsCount becomes badgeView. Many parameters share a type, so arguments must follow the
     * declared order for each view to reach the right field.
     */
    protected MoreMenuBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleView,
            TextView subtitleView,
            ImageView workProfileImage,
            CustomHeader header,
            TextView labelView,
            LinearLayout learningAgreementButton,
            ImageView midIcon,
            LinearLayout studyProgressButton,
            LinearLayout personalMenuButton,
            LinearLayout emailButton,
            CardView studyProgressCard,
            CardView moreMenuCard,
            NestedScrollViewWithTransparentHeader scrollView,
            TextView textAppsCount,
            RelativeLayout listLayout,
            RecyclerView recyclerView,
            LinearLayout emptyLayout,
            TextView footerView,
            TextView titleTextView,
            TextView subtitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.header = header;
        this.labelView = labelView;
        this.iconView = midIcon;
        this.topCard = studyProgressCard;
        this.bottomCard = moreMenuCard;
        this.scrollView = scrollView;
        this.badgeView = textAppsCount;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.footerView = footerView;
    }

}
