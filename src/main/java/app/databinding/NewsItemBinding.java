/*
 * Binds a News item and a DashboardViewModel to a news card with an image, a title, a date and a
 * source line, and opens the article when the text area is clicked. The dirty bits are 0x1 for
 * setNews, 0x2 for setViewModel and 0x4 for invalidateAll. executeBindings adds 0x8 or 0x10
 * depending on whether the subtitle is empty, and 0x20 or 0x40 depending on whether the subtitle
 * should show. The image depends on both inputs, because its URL comes from the news and its tint
 * position from the view model. The visibility of the image and the source line comes from the
 * view model's news config.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderNews;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.news.News;
import listeners.ClickListenerCallbackWithView;

public class NewsItemBinding extends DashboardNewsBinding2 implements ClickListenerCallbackWithView.ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 6 is found by id. Slots 0 to 5, the card, text container, image, title, date and source
    // views, are found through binding tags.
    sViewsWithIds.put(R.id.ll_text_views_root, 6);
  }

  private final CardView cardView;

  private final LinearLayout textContainer;

  private final ImageView newsImage;

  private final View.OnClickListener clickListener;

  private long mDirtyFlags = -1L;

  public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.textContainer = (android.widget.LinearLayout) bindings[1];
    this.textContainer.setTag(null);
    this.newsImage = (android.widget.ImageView) bindings[2];
    this.newsImage.setTag(null);
    this.dateView.setTag(null);
    this.sourceView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // The listener passes id 1 to onClick. executeBindings attaches it to the text container only
    // on a full invalidation.
    clickListener = new ClickListenerCallbackWithView(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 23 and 58 match the ids the two setters pass to notifyPropertyChanged.
    if (23 == variableId) {
      setNews((com.velsazo.mijnstucommapp.models.news.News) variable);
    }
    else if (58 == variableId) {
      setViewModel((com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNews(News news) {
    this.news = news;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setViewModel(DashboardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final News news = this.news;
    final DashboardViewModel viewModel = this.viewModel;
    String newsImageUrl = null;
    int viewModelSelectedPosition = 0;
    String newsTitle = null;
    String newsDatePublished = null;
    String newsSubTitle = null;
    boolean newsSubTitleIsEmpty = false;
    boolean viewModelShouldShowNewsImages = false;
    int subTitleVisibility = View.VISIBLE;

    // 0x7 means any input changed, because the image load below needs both the URL and the
    // selected position.
    if ((dirtyFlags & 0x7L) != 0) {
      if (news != null) {
        newsImageUrl = news.getImageUrl();
      }
      if (viewModel != null) {
        viewModelSelectedPosition = viewModel.getSelectedPosition();
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (news != null) {
          newsTitle = news.getTitle();
          newsDatePublished = news.getDatePublished();
          newsSubTitle = news.getSubTitle();
        }
        // Only a non-null empty subtitle counts as empty. A null subtitle sets 0x8 and is shown as
        // null instead of being replaced by the description.
        if (newsSubTitle != null) {
          newsSubTitleIsEmpty = newsSubTitle.isEmpty();
        }
        if (newsSubTitleIsEmpty) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        // The config is fetched once and passed to both checks, so subtitle and image visibility
        // are decided from the same config.
        ConfigProviderNews viewModelNewsConfig = null;
        boolean viewModelShouldShowSubtitle = false;
        if (viewModel != null) {
          viewModelNewsConfig = viewModel.getNewsConfig();
        }
        if (viewModel != null) {
          viewModelShouldShowSubtitle = viewModel.shouldShowSubtitle(viewModelNewsConfig);
          viewModelShouldShowNewsImages = viewModel.shouldShowNewsImages(viewModelNewsConfig);
        }
        dirtyFlags |= viewModelShouldShowSubtitle ? 0x40L : 0x20L;
        // With no view model, both checks stay false, so the source line is GONE and the image is
        // hidden.
        subTitleVisibility = viewModelShouldShowSubtitle ? View.VISIBLE : View.GONE;
      }
    }
    // An empty subtitle is replaced by the plain text of the description
    String newsDescriptionText = null;
    // The HTML description is parsed only when bit 0x10 says the subtitle is empty. For example,
    // an empty subtitle with the description "<b>Hi</b>" shows "Hi" in the source line.
    if ((dirtyFlags & 0x10L) != 0) {
      Spanned fromHtmlNewsDescription = Html.fromHtml(news != null ? news.getDescription() : null);
      if (fromHtmlNewsDescription != null) {
        newsDescriptionText = fromHtmlNewsDescription.toString();
      }
    }
    String displayedSubTitle = null;
    if ((dirtyFlags & 0x5L) != 0) {
      displayedSubTitle = newsSubTitleIsEmpty ? newsDescriptionText : newsSubTitle;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.textContainer.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setVisible(this.newsImage, viewModelShouldShowNewsImages);
      this.sourceView.setVisibility(subTitleVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The placeholder drawable is fetched from resources again on every pass that reaches this
      // line.
      BindingAdapters.loadImageWithTint(this.newsImage, newsImageUrl, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.news_placeholder), viewModelSelectedPosition);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setFormattedText(this.dateView, newsDatePublished);
      TextViewBindingAdapter.setText(this.sourceView, displayedSubTitle);
      TextViewBindingAdapter.setText(this.titleView, newsTitle);
    }
  }

  @Override
  public final void onClick(int id, View component) {
    // The news is read at click time, so the latest item passed to setNews is the one opened.
    News news = this.news;
    DashboardViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      viewModel.openNewsDetail(news);
    }
  }
}
