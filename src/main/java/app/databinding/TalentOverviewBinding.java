package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijnstucommapp.controller.screens.talent.overview.TalentOverviewViewModel;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

/**
 * Abstract base for a talent overview screen binding. It stores seven view references from the
 * subclass constructor, including a SwipeRefreshLayout wrapping a scroll view with a RecyclerView,
 * and declares a bindable TalentOverviewViewModel for a concrete subclass to bind.
 */
public abstract class TalentOverviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView headerCard;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected TalentOverviewViewModel mViewModel;

  protected TalentOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView background, CardView backgroundCard, ImageView avatar,
      NestedScrollViewWithTransparentHeader scrollableContent, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, View statusBarPlaceholder, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // headerCard takes the backgroundCard argument.
    this.headerCard = backgroundCard;
    this.avatar = avatar;
    this.scrollView = scrollableContent;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // divider holds the view passed as statusBarPlaceholder, and emptyText holds the one passed as
    // textView.
    this.divider = statusBarPlaceholder;
    this.emptyText = textView;
  }
}
