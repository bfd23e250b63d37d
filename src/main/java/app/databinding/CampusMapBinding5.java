/*
 * Binds the campus map screen layout to its view model. The constructor maps the inflated view
 * tree into the superclass fields, creates two listener objects and marks everything dirty.
 * Setting the view model, or a change in either of two observed LiveData values, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. Taps on the header's left icon and
 * swipe-to-refresh gestures come back through onClick and onRefresh, which forward to the current
 * view model if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

public class CampusMapBinding5 extends CampusMapBinding4 implements ClickListenerCallback.ClickHandler, RefreshListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Lists views that carry no bound expressions together with their slots in the bindings array.
    // Slots 0 to 3 are tagged views that mapBindings finds itself, and slots 4 to 7 come from this
    // table.
    sViewsWithIds.put(R.id.nsvwth_campus_map_overview, 4);
    sViewsWithIds.put(R.id.cv_campus_map, 5);
    sViewsWithIds.put(R.id.iv_campus_map_title, 6);
    sViewsWithIds.put(R.id.rv_campus_map_buildings, 7);
  }

  private final Runnable backListener;

  private final SwipeRefreshLayout.OnRefreshListener refreshListener;

  private final View headerView;

  /**
   * Flag bits: 0x1 is the empty LiveData changing, 0x2 is the second LiveData changing, 0x4 is the
   * view model being replaced and 0x8 is a full rebind. Starting at -1 makes every mask read dirty
   * until invalidateAll narrows the value to 8.
   */
  private long dirtyFlags = -1L;

  public CampusMapBinding5(DataBindingComponent bindingComponent, View root) {
    // 8 is the size of the bindings array, which is the highest slot index, 7, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CampusMapBinding5(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 2 is the number of local observable fields, which are the two LiveData registrations
    // with ids 0 and 1 used in executeBindings and onFieldChange.
    super(bindingComponent, root, 2
        , (CustomHeader) bindings[1]
        , (CardView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (NestedScrollViewWithTransparentHeader) bindings[4]
        , (RecyclerView) bindings[7]
        , (SwipeRefreshLayout) bindings[0]
        );
    // Clears the tags the layout placed on bound views, now that mapBindings has located them.
    this.header.setTag(null);
    this.mapImage.setTag(null);
    this.headerView = (View) bindings[2];
    this.headerView.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // listeners
    backListener = new ClickListenerCallback(this, 2);
    refreshListener = new RefreshListener(this, 1);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is contained in every mask tested in executeBindings (0xf, 0xc, 0xd and 0xe), so
      // one pass refreshes all views and attaches the listeners.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the ids given to updateLiveDataRegistration: 0 for the empty LiveData
    // and 1 for the second one.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyState((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeLoadingState((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLoadingState(MutableLiveData<Boolean> LoadingState, int fieldId) {
    // A LiveData emission arrives with fieldId 0; any other id returns false, so no rebind is
    // scheduled.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmptyState(MutableLiveData<Boolean> EmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // variable id 58 is viewModel
    if (58 == variableId) {
      setViewModel((CampusMapViewModel) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CampusMapViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x4 is part of the 0xc, 0xd and 0xe masks, so all derived values are reread and both
      // LiveData registrations move to the new view model.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Because the flags are copied and zeroed under the lock, a change that arrives during the
      // pass sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    NavigationViewModel viewModel = this.viewModel;
    int viewModelEndPadding;
    int viewModelIconColor;
    boolean emptyStateValue;
    int leftIconDescription;
    int leftIcon;

    if ((dirtyFlags & 0xfL) != 0) {
      // Padding and icon colour depend only on the view model object (bits 0x4 or 0x8), not on any
      // LiveData value.
      if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        // read viewModel.endPadding
        viewModelEndPadding = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
        // read viewModel.iconColor
        viewModelIconColor = viewModel.getIconColor();
      } else {
        viewModelEndPadding = 0;
        viewModelIconColor = 0;
      }
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Boolean> emptyState = null;
        if (viewModel != null) {
          // read viewModel.empty
          emptyState = viewModel.empty;
        }
        // Registering a null LiveData drops the observer on the previous one, so a null view model
        // stops updates from the old object.
        updateLiveDataRegistration(0, emptyState);
        // read viewModel.empty.getValue()
        emptyStateValue = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
      } else {
        emptyStateValue = false;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Boolean> loadingState = null;
        if (viewModel != null) {
          // read viewModel.offlineCached
          loadingState = viewModel.fragmentOpenedViaBottomBar;
        }
        updateLiveDataRegistration(1, loadingState);
        // read viewModel.offlineCached.getValue()
        boolean loadingStateValue = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
        // Bits 0x10 to 0x80 record which branch of the ternaries below was taken; nothing later in
        // this method reads them.
        if ((dirtyFlags & 0xeL) != 0) {
          if (loadingStateValue) {
            dirtyFlags |= 0x20L | 0x80L;
          } else {
            dirtyFlags |= 0x10L | 0x40L;
          }
        }
        // Example: a true value gives the ic_building icon with description 0, and false gives
        // ic_chevron_left with the back description.
        leftIconDescription = loadingStateValue ? 0 : R.string.access_content_description_icon_back;
        leftIcon = loadingStateValue ? R.drawable.ic_building : R.drawable.ic_chevron_left;
      } else {
        leftIcon = 0;
        leftIconDescription = 0;
      }
    } else {
      viewModelEndPadding = 0;
      viewModelIconColor = 0;
      leftIcon = 0;
      emptyStateValue = false;
      leftIconDescription = 0;
    }
    // The listeners are final and never change, so only a full rebind (0x8) attaches them.
    if ((dirtyFlags & 0x8L) != 0) {
      CustomHeader.bindLeftIconClickRunnable(this.header, backListener);
      this.swipeRefresh.setOnRefreshListener(refreshListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.header.setIconLeft(leftIcon);
      CustomHeader.bindLeftIconDescription(this.header, leftIconDescription);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setImageTint(this.mapImage, viewModelIconColor);
      BindingAdapters.setHeight(this.headerView, viewModelEndPadding);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The refresh spinner follows the empty LiveData value, not the second one.
      this.swipeRefresh.setRefreshing(emptyStateValue);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void onRefresh(int sourceId) {
    // localize variables for thread safety
    NavigationViewModel viewModel = this.viewModel;
    // viewModel != null
    if (viewModel != null) {
      // Without a view model the swipe gesture does nothing.
      viewModel.dismissLoading();
    }
  }
  @Override
  public final void onClick(int sourceId) {
    // localize variables for thread safety
    NavigationViewModel viewModel = this.viewModel;
    // viewModel != null
    if (viewModel != null) {
      // read viewModel.offlineCached
      LiveData<Boolean> viewModelOfflineCached = viewModel.fragmentOpenedViaBottomBar;
      // only navigate back while the back chevron is shown
      if (viewModelOfflineCached != null && !ViewDataBinding.safeUnbox(viewModelOfflineCached.getValue())) {
        // A null value counts as false through safeUnbox, so this call runs in that case too; a
        // null LiveData or a null view model skips it.
        viewModel.onRefresh();
      }
    }
  }
}
