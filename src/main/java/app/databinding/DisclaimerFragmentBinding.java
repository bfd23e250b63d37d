/*
 * Binds a DisclaimerViewModel to a disclaimer screen made of a header, an HTML description, a
 * progress bar, a swipe refresh container and an included placeholder card. setViewModel and eight
 * LiveData observers each set one dirty bit. executeBindings takes those bits, then re-reads and
 * re-registers only the LiveData whose bit group is set, and pushes the values into the views and
 * into the included CardPlaceholderBinding. Some values are looked up from others: the expanded
 * and collapsed states from the busy value, and the enabled state from the title text, so each
 * dependent mask also holds its source's bit. Refresh and click events go back into the view model
 * through onRefresh and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;

public class DisclaimerFragmentBinding extends DisclaimerBinding implements listeners.RefreshListener.Listener, listeners.ClickListenerCallback.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_ID_MAP;

  static {
    // Nine slots; slot 1, the content container, holds one include of
    // card_placeholder_full_screen, whose binding is stored at index 7.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(1, new String[]{"card_placeholder_full_screen"}, new int[]{7}, new int[]{R.layout.card_placeholder_full_screen});
    VIEW_ID_MAP = new SparseIntArray();
    // The disclaimer card has no binding tag, so it is found by id and placed in slot 8.
    VIEW_ID_MAP.put(R.id.disclaimer_card, 8);
  }

  private final RelativeLayout contentContainer;
  private final CardPlaceholderBinding placeholderBinding;
  private final View overlayView;
  private final TextView descriptionText;
  private final SwipeRefreshLayout.OnRefreshListener refreshListener;
  private final Runnable backClickListener;

  /**
   * Bits 0x1 to 0x80 track the eight LiveData fields by local field id, where id n sets bit 1<<n.
   * 0x100 marks a new view model and 0x200 a full invalidation. -1 keeps everything pending until
   * invalidateAll.
   */
  private long dirtyFlags = -1;

  public DisclaimerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
  }

  private DisclaimerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observed local fields, ids 0 to 7. These match the cases in onFieldChange
    // and the ids passed to updateLiveDataRegistration.
    super(bindingComponent, root, 8
        , (CustomHeader) bindings[2], (CardView) bindings[8], (NestedScrollViewWithTransparentHeader) bindings[4]
        , (ProgressBar) bindings[3], (SwipeRefreshLayout) bindings[0]);
    this.header.setTag(null);
    this.contentContainer = (RelativeLayout) bindings[1];
    this.contentContainer.setTag(null);
    this.placeholderBinding = (CardPlaceholderBinding) bindings[7];
    // Registering the include as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.placeholderBinding);
    this.overlayView = (android.view.View) bindings[5];
    this.overlayView.setTag(null);
    this.descriptionText = (TextView) bindings[6];
    this.descriptionText.setTag(null);
    this.scrollView.setTag(null);
    this.progressBar.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // Both listeners are created once, here, with this binding and a numeric id. They are attached
    // only in the 0x200 branch, and the callbacks read the current view model when they fire, so
    // setting a new view model does not require reattaching them.
    this.refreshListener = new listeners.RefreshListener(this, 1);
    this.backClickListener = new listeners.ClickListenerCallback(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration; an unknown id returns false and
    // requests no rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeModelEnabled((LiveData<Boolean>) object, fieldId);
      }
      case 1: {
        return onChangeModelExpanded((LiveData<Boolean>) object, fieldId);
      }
      case 2: {
        return onChangeModelDescription((LiveData<String>) object, fieldId);
      }
      case 3: {
        return onChangeModelCollapsed((LiveData<Boolean>) object, fieldId);
      }
      case 4: {
        return onChangeModelBusy((LiveData<Boolean>) object, fieldId);
      }
      case 5: {
        return onChangeModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      }
      case 6: {
        return onChangeModelTitleText((LiveData<String>) object, fieldId);
      }
      case 7: {
        return onChangeModelStringResId((LiveData<Integer>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeModelTitleText(LiveData<String> modelTitleText, int fieldId) {
    // fieldId 0 signals that the LiveData value changed. Returning true makes the base class
    // schedule a rebind; each handler below follows the same pattern with its own bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDescription(LiveData<String> modelDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelStringResId(LiveData<Integer> modelStringResId, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelBusy(LiveData<Boolean> modelBusy, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> modelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelExpanded(LiveData<Boolean> modelExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelCollapsed(LiveData<Boolean> modelCollapsed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEnabled(LiveData<Boolean> modelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included placeholder also counts, so pending work there keeps this binding reporting
    // pending work.
    if (placeholderBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x200L;
    }
    // The include is invalidated too, because this pass only pushes some values into it when their
    // bits are set.
    placeholderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner gives the included binding the same lifecycle owner for its own
    // LiveData observers.
    placeholderBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 58 is the view model variable id that setViewModel also reports.
      if (58 == variableId) {
        setViewModel((DisclaimerViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(DisclaimerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DisclaimerViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.lang.String> modelDescription = null;
    java.lang.String modelDescriptionGetValue = null;
    int modelVisibilityImageSizeModelVisibilityZeroPixels = 0;
    int modelVisibilityZeroPixelsModelVisibilityZeroPixels = 0;
    int modelVisibilityBasePixelsModelVisibilityBase = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelBusy = null;
    boolean androidDatabindingViewDataBindingSafeUnboxModelBusyGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelExpanded = null;
    boolean modelExpandedGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelCollapsed = null;
    boolean modelCollapsedGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelRefreshing = null;
    boolean modelRefreshingGetValue = false;
    androidx.lifecycle.LiveData<java.lang.String> modelTitleText = null;
    java.lang.String modelTitleTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelEnabled = null;
    boolean modelEnabledGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Integer> modelStringResId = null;
    java.lang.String placeholderText = null;

    // 0x3ff covers every bit. Each inner mask combines 0x300 (new view model or full invalidation)
    // with the bits of the LiveData it reads.
    if ((dirtyFlags & 0x3ffL) != 0) {

        if ((dirtyFlags & 0x304L) != 0) {

              if (viewModel != null) {
                modelDescription = viewModel.getDescriptionLiveData();
              }
              // Registering the fetched LiveData moves the observer for id 2 onto the current
              // object; with no view model, null is passed and the observer is dropped.
              updateLiveDataRegistration(2, modelDescription);

              if (modelDescription != null) {
                modelDescriptionGetValue = modelDescription.getValue();
              }
        }
        if ((dirtyFlags & 0x300L) != 0) {

              if (viewModel != null) {
                // These dimensions depend only on the view model, so they are recomputed only
                // under 0x300; with no view model they stay 0.
                modelVisibilityImageSizeModelVisibilityZeroPixels = viewModel.getDimensionWithStatusBar(R.dimen.header_large_transparent_header_overlay);
                modelVisibilityZeroPixelsModelVisibilityZeroPixels = app.util.ResourcesUtils.getDimensionPixels(R.dimen.zero_dp);
                modelVisibilityBasePixelsModelVisibilityBase = viewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
              }
        }
        // 0x31a joins busy (0x10) with expanded (0x2) and collapsed (0x8), because both states are
        // chosen from the busy value. So a change to busy re-fetches both.
        if ((dirtyFlags & 0x31aL) != 0) {

              if (viewModel != null) {
                modelBusy = viewModel.isEmptyLiveData();
              }
              updateLiveDataRegistration(4, modelBusy);

              androidDatabindingViewDataBindingSafeUnboxModelBusyGetValue = ViewDataBinding.safeUnbox(modelBusy != null ? modelBusy.getValue() : null);

              if ((dirtyFlags & 0x312L) != 0) {
                // Example: busy true passes false to getLoadingState for the expanded entry and
                // true for the collapsed one. A null busy value unboxes to false and gives the
                // reverse.
                boolean modelBusyGetValueNot = !androidDatabindingViewDataBindingSafeUnboxModelBusyGetValue;
                if (viewModel != null) {
                  modelExpanded = viewModel.getLoadingState(modelBusyGetValueNot);
                }
                updateLiveDataRegistration(1, modelExpanded);
                modelExpandedGetValue = ViewDataBinding.safeUnbox(modelExpanded != null ? modelExpanded.getValue() : null);
              }
              if ((dirtyFlags & 0x318L) != 0) {
                if (viewModel != null) {
                  modelCollapsed = viewModel.getLoadingState(androidDatabindingViewDataBindingSafeUnboxModelBusyGetValue);
                }
                updateLiveDataRegistration(3, modelCollapsed);
                modelCollapsedGetValue = ViewDataBinding.safeUnbox(modelCollapsed != null ? modelCollapsed.getValue() : null);
              }
        }
        if ((dirtyFlags & 0x320L) != 0) {

              if (viewModel != null) {
                modelRefreshing = viewModel.loading;
              }
              updateLiveDataRegistration(5, modelRefreshing);

              modelRefreshingGetValue = ViewDataBinding.safeUnbox(modelRefreshing != null ? modelRefreshing.getValue() : null);
        }
        if ((dirtyFlags & 0x341L) != 0) {

              if (viewModel != null) {
                // This reads the same description LiveData as id 2 but registers it separately as
                // id 6. Its current value then selects which empty-state LiveData is observed as
                // id 0, so mask 0x341 reruns both steps when either one changes.
                modelTitleText = viewModel.getDescriptionLiveData();
              }
              updateLiveDataRegistration(6, modelTitleText);

              if (modelTitleText != null) {
                modelTitleTextGetValue = modelTitleText.getValue();
              }
              if (viewModel != null) {
                modelEnabled = viewModel.getEmptyState(modelTitleTextGetValue);
              }
              updateLiveDataRegistration(0, modelEnabled);

              modelEnabledGetValue = ViewDataBinding.safeUnbox(modelEnabled != null ? modelEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

              if (viewModel != null) {
                modelStringResId = viewModel.getPlaceholderText();
              }
              updateLiveDataRegistration(7, modelStringResId);

              // safeUnbox turns a missing resource id into 0 before the string lookup.
              int modelStringResIdGetValue = ViewDataBinding.safeUnbox(modelStringResId != null ? modelStringResId.getValue() : null);
              placeholderText = getRoot().getContext().getString(modelStringResIdGetValue);
        }
    }
    // Wiring that does not depend on the view model runs on full invalidation only: the back
    // icon's description and runnable, the placeholder icon and the refresh listener.
    if ((dirtyFlags & 0x200L) != 0) {
      CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
      this.placeholderBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_website));
      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
      CustomHeader.bindLeftIconClickRunnable(this.header, this.backClickListener);
    }
    if ((dirtyFlags & 0x300L) != 0) {
      BindingAdapters.setHeight(this.overlayView, modelVisibilityImageSizeModelVisibilityZeroPixels);
      BindingAdapters.setMarginTop(this.placeholderBinding.getRoot(), modelVisibilityBasePixelsModelVisibilityBase);
      // The ratio comes from the zero_dp pixel size, cast to float.
      this.placeholderBinding.setRatio((float) modelVisibilityZeroPixelsModelVisibilityZeroPixels);
    }
    if ((dirtyFlags & 0x380L) != 0) {
      this.placeholderBinding.setTitle(placeholderText);
    }
    if ((dirtyFlags & 0x318L) != 0) {
      BindingAdapters.setVisible(this.placeholderBinding.getRoot(), modelCollapsedGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      BindingAdapters.setHtmlText(this.descriptionText, modelDescriptionGetValue, false, false, null);
    }
    if ((dirtyFlags & 0x312L) != 0) {
      BindingAdapters.setVisible(this.scrollView, modelExpandedGetValue);
    }
    if ((dirtyFlags & 0x341L) != 0) {
      BindingAdapters.setProgressAnimated(this.progressBar, modelEnabledGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      this.swipeRefresh.setRefreshing(modelRefreshingGetValue);
    }
    // Runs the included card's pending bindings after this pass has pushed its icon, title, ratio,
    // margin and visibility, so the include catches up in the same pass.
    ViewDataBinding.executeBindingsOn(this.placeholderBinding);
  }

  @Override
  public final void onRefresh(int enumId) {
    boolean viewModelJavaLangObjectNull = false;
    com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.dismissLoading();
    }
  }
  @Override
  public final void onClick(int enumId) {
    com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer.DisclaimerViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onRefresh();
    }
  }
}
