/*
 * Binds the dashboard news card: a root LinearLayout whose click opens news, a recycler view, and
 * an included placeholder card that is shown only when the view model reports no news. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views tied to them. Bit 0x1 is the news-empty
 * LiveData, 0x2 the placeholder-title LiveData, 0x4 the included card, 0x8 the view model and 0x10
 * a full refresh; the included card is invalidated, given the lifecycle owner and executed
 * together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import listeners.ClickListenerCallbackWithView;

public class DashboardNewsBinding extends DashboardNewsRecyclerBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

  @NonNull
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @NonNull
  private static final SparseIntArray viewIdsToIndex;
  static {
    // Three binding slots: 0 is the root and holds the include, 1 is the included placeholder
    // card's binding, and 2 is the recycler view, which is found by its id.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, 
            new String[]{"card_placeholder"},
            new int[]{1},
            new int[]{R.layout.card_placeholder});
    viewIdsToIndex = new SparseIntArray();
    viewIdsToIndex.put(R.id.rv_dashboard_news, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x10.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final View.OnClickListener newsClickListener;

  public DashboardNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsToIndex));
  }
  private DashboardNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (CardHeaderBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the included card's binding with this binding as its container.
    setContainedBinding(this.newsContainer);
    setRootTag(root);
    // Routes clicks on the root to onClick with callback id 1.
    this.newsClickListener = new ClickListenerCallbackWithView(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because a full refresh covers every partial change and 0x10
        // passes every mask checked in executeBindings.
        mDirtyFlags = 0x10L;
    }
    // The included card is refreshed too; otherwise its own views would keep values from before.
    newsContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if either this binding or the included card still has unbound changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (newsContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included card's LiveData observers use the same lifecycle as this binding.
    newsContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller knows the value was not taken.
    if (58 == variableId) {
      setViewModel((DashboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DashboardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x8 makes the next pass recompute margin, color, visibility and title, because all of them
      // come from the view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots used in updateLiveDataRegistration and setContainedBinding:
    // 0 is news-empty, 1 is the placeholder title, 2 is the included card.
    switch (localFieldId) {
      case 0 :
        return onChangeVisible((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeCount((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeInclude((CardHeaderBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeInclude(CardHeaderBinding include, int fieldId) {
    // Only field id 0, meaning the whole object, marks the binding dirty; all other property ids
    // are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCount(LiveData<Integer> CountLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisible(LiveData<Boolean> visibleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock, so a change that arrives during binding sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DashboardViewModel viewModel = this.viewModel;
    int containerVisibility = 0;
    int color = 0;
    float marginTop = 0f;
    java.lang.Integer titleRes = null;

    // 0x1b is any of 0x1, 0x2, 0x8 or 0x10; view model values are read only in that case.
    if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                boolean notFirstContentCard = false;
                if (viewModel != null) {
                    notFirstContentCard = viewModel.isNotFirstContentCard(DashboardBox.NEWS);
                    color = viewModel.getIconColor();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if(notFirstContentCard) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The card gets a half-card top margin unless it is the first content card, in
                // which case the margin is the zero dimension.
                marginTop = (notFirstContentCard) ? rootLayout.getResources().getDimension(R.dimen.vertical_margin_half_between_cards) : rootLayout.getResources().getDimension(R.dimen.zero_dp);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                LiveData<Boolean> newsEmpty = null;
                if (viewModel != null) {
                    newsEmpty = viewModel.newsEmptyLive();
                }
                // Points the observer at the current LiveData; a null value clears the slot, so an
                // old view model's changes are no longer delivered.
                updateLiveDataRegistration(0, newsEmpty);

                // safeUnbox turns a missing LiveData or a null value into false, so an unknown
                // state hides the placeholder.
                boolean androidxDatabindingViewDataBindingSafeUnboxNewsEmpty = ViewDataBinding.safeUnbox(newsEmpty != null ? newsEmpty.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNewsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The placeholder keeps visibility 0 (VISIBLE) only when news is empty. Example:
                // newsEmpty changes to false, onChangeVisible sets 0x1, and this pass enters the
                // 0x19 branch but not the 0x18 one, so only the placeholder becomes GONE while
                // margin and color stay as they were.
                if (!androidxDatabindingViewDataBindingSafeUnboxNewsEmpty) {
                    containerVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                LiveData<Integer> newsPlaceholder = null;
                if (viewModel != null) {
                    newsPlaceholder = viewModel.newsPlaceholderLive();
                }
                updateLiveDataRegistration(1, newsPlaceholder);

                if (newsPlaceholder != null) {
                    // titleRes stays null when the view model or its LiveData is missing, and null
                    // is passed on to the card.
                    titleRes = newsPlaceholder.getValue();
                }
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        BindingAdapters.setMarginTop(this.rootLayout, marginTop);
        newsContainer.setColor(color);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The click listener and icon never change, so they are set only on a full refresh (0x10).
        this.rootLayout.setOnClickListener(newsClickListener);
        newsContainer.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_news));
    }
    if ((dirtyFlags & 0x19L) != 0) {
        newsContainer.getRoot().setVisibility(containerVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        newsContainer.setTitleRes(titleRes);
    }

    // Runs the included card's pending bindings now, so its color, icon and title are applied in
    // the same pass as this layout.
    ViewDataBinding.executeBindingsOn(newsContainer);
  }

  @Override
  public final void onClick(int callbackId, View callbackArg) {
    DashboardViewModel viewModel = this.viewModel;
    // Clicks that arrive before a view model is set do nothing.
    if (viewModel != null) {
        viewModel.openNews();
    }
  }
}
