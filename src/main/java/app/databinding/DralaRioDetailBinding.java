/*
 * Binds a DralaRio item and a DralaRioViewModel to a detail screen. The view model turns the item
 * into several view values: the action button's state and tint, the footer's text, colour and
 * visibility, the list's bottom margin and items, and the overlay view's height. The setters and
 * two LiveData observers (status text and detail items) set dirty bits, and executeBindings
 * recomputes only the groups whose masks include those bits. Clicks on the header's back icon and
 * on the action button go back into the view model through the two onClick methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel;
import com.velsazo.mijnstucommapp.controller.screens.dralario.detail.DralaRioDetailFragment;
import com.velsazo.mijnstucommapp.models.dralario.DralaRio;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import java.util.List;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds DralaRio, variable id 11, and DralaRioViewModel, variable id 58, to the
 * registration detail screen.
 */
public class DralaRioDetailBinding extends DralaRioBinding3 implements listeners.ClickListenerCallback.ClickHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Views without binding tags, found by id and placed in slots 7 to 12 of the 13-slot bindings
   * array.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.nsvwth_result_detail, 7);
    VIEW_ID_MAP.put(R.id.rl_image, 8);
    VIEW_ID_MAP.put(R.id.iv_exam_circle, 9);
    VIEW_ID_MAP.put(R.id.iv_exam_indicator, 10);
    VIEW_ID_MAP.put(R.id.ll_result_detail_items, 11);
    VIEW_ID_MAP.put(R.id.iv_button_background, 12);
  }

  private final RelativeLayout rootLayout;
  private final Runnable backClickListener;
  private final android.view.View.OnClickListener detailClickListener;

  /**
   * Bits: 0x1 is the status text LiveData (field 0), 0x2 the detail items LiveData (field 1), 0x4
   * the item, 0x8 the view model and 0x10 a full invalidation. -1 keeps everything pending until
   * the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  public DralaRioDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
  }

  private DralaRioDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed local fields, matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (Button) bindings[6], (CustomHeader) bindings[1], (ImageView) bindings[12]
        , (ImageView) bindings[9], (ImageView) bindings[10], (LinearLayout) bindings[11]
        , (NestedScrollViewWithTransparentHeader) bindings[7], (RelativeLayout) bindings[8]
        , (RecyclerView) bindings[5], (View) bindings[2], (TextView) bindings[3]
        , (TextView) bindings[4]);
    this.actionButton.setTag(null);
    this.header.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.list.setTag(null);
    this.divider.setTag(null);
    this.emptyText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Both listeners are created once and attached only on full invalidation; the callbacks read
    // the current item and view model when they fire.
    this.backClickListener = new listeners.ClickListenerCallback(this, 1);
    this.detailClickListener = new listeners.ClickListenerCallbackWithView(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeModelTitle((LiveData<String>) object, fieldId);
      }
      case 1: {
        return onChangeModelResults((LiveData<List<app.bindingadapters.DetailItem>>) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeModelTitle(LiveData<String> modelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelResults(LiveData<List<app.bindingadapters.DetailItem>> modelResults, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // 11 selects the item and 58 the view model; any other id is rejected with false.
      if (11 == variableId) {
        setDralaRio((DralaRio) variable);
      }
      else if (58 == variableId) {
        setViewModel((DralaRioViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDralaRio(DralaRio dralaRio) {
    this.dralaRio = dralaRio;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setViewModel(DralaRioViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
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
    float itemsMarginBottom = 0.0F;
    java.lang.String dralaRioGetName = null;
    DralaRio dralaRio = this.dralaRio;
    java.lang.String modelTitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> modelTitle = null;
    com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<java.util.List<app.bindingadapters.DetailItem>> modelResults = null;
    java.util.List<app.bindingadapters.DetailItem> modelResultsGetValue = null;
    int overlayHeight = 0;
    int buttonColor = 0;
    boolean buttonEnabled = false;
    boolean statusHighlighted = false;
    boolean buttonVisible = false;
    boolean hasItemsMarginBottom = false;
    boolean statusVisible = false;
    int statusTextColor = 0;
    int buttonVisibility = 0;
    int statusVisibility = 0;

    // The name depends only on the item, so it is read under 0x14 (item or full invalidation). A
    // null item leaves it null, and emptyText is then given null.
    if ((dirtyFlags & 0x1dL) != 0 && (dirtyFlags & 0x14L) != 0 && dralaRio != null) {
      dralaRioGetName = dralaRio.getName();
    }
    // Example: setDralaRio alone leaves flags at 0x4. Groups 0x1c, 0x1d and 0x14 run, while the
    // overlay height (0x18) and the item list (0x1a) keep their previous values.
    if ((dirtyFlags & 0x1fL) != 0) {

        // The overlay height depends only on the view model, so it is recomputed under 0x18.
        if ((dirtyFlags & 0x18L) != 0) {

              if (viewModel != null) {
                overlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
              }
        }
        // Every value in this group comes from asking the view model about the current item. With
        // no view model each stays false or 0: the button is disabled and gone, the footer is gone
        // and uses the subtitle colour, and the list margin is zero_dp.
        if ((dirtyFlags & 0x1cL) != 0) {

              if (viewModel != null) {
                buttonColor = viewModel.getStatusColor(dralaRio);
                buttonEnabled = viewModel.isOpenOrRegistered(dralaRio);
                statusHighlighted = viewModel.isRegistrationBlocked(dralaRio);
                buttonVisible = viewModel.isPending(dralaRio);
                hasItemsMarginBottom = viewModel.canDeregister(dralaRio);
                statusVisible = viewModel.isStatusSet(dralaRio);
              }
              if ((dirtyFlags & 0x1cL) != 0) {
                if(statusHighlighted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
              }
              if ((dirtyFlags & 0x1cL) != 0) {
                if(buttonVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
              }
              if ((dirtyFlags & 0x1cL) != 0) {
                if(hasItemsMarginBottom) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
              }
              if ((dirtyFlags & 0x1cL) != 0) {
                if(statusVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
              }

              // Example: isRegistrationBlocked true gives result_red, otherwise
              // card_content_subtitle_text_color. isPending true shows the button, canDeregister
              // true uses card_content_margin_bottom, and isStatusSet true shows the footer.
              statusTextColor = (statusHighlighted) ? (ViewDataBinding.getColorFromResource(this.footerText, R.color.result_red)) : (ViewDataBinding.getColorFromResource(this.footerText, R.color.card_content_subtitle_text_color));
              buttonVisibility = ((buttonVisible) ? (View.VISIBLE) : (View.GONE));
              itemsMarginBottom = (hasItemsMarginBottom) ? (this.list.getResources().getDimension(R.dimen.card_content_margin_bottom)) : (this.list.getResources().getDimension(R.dimen.zero_dp));
              statusVisibility = ((statusVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1d adds the status text bit. A new item or view model re-fetches the status LiveData
        // and registers it as field 0, replacing the observer on the previous object.
        if ((dirtyFlags & 0x1dL) != 0) {

              if (viewModel != null) {
                modelTitle = viewModel.getStatusText(dralaRio);
              }
              updateLiveDataRegistration(0, modelTitle);

              if (modelTitle != null) {
                modelTitleGetValue = modelTitle.getValue();
              }
        }
        // The detail items depend on the view model and their own LiveData, not on the item, hence
        // mask 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {

              if (viewModel != null) {
                modelResults = viewModel.getDetailItems();
              }
              updateLiveDataRegistration(1, modelResults);

              if (modelResults != null) {
                modelResultsGetValue = modelResults.getValue();
              }
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.actionButton.setEnabled(buttonEnabled);
      this.actionButton.setVisibility(buttonVisibility);
      BindingAdapters.setButtonTintSrcIn(this.actionButton, buttonColor);
      BindingAdapters.setMarginBottom(this.list, itemsMarginBottom);
      this.footerText.setTextColor(statusTextColor);
      this.footerText.setVisibility(statusVisibility);
    }
    // Click wiring and the back icon's description do not depend on data, so they run on full
    // invalidation only.
    if ((dirtyFlags & 0x10L) != 0) {
      this.actionButton.setOnClickListener(this.detailClickListener);
      CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
      CustomHeader.bindLeftIconClickRunnable(this.header, this.backClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // A static helper on the fragment class receives the button and the raw item, which may be
      // null.
      DralaRioDetailFragment.setStatusText(this.actionButton, dralaRio);
      TextViewBindingAdapter.setText(this.emptyText, dralaRioGetName);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      BindingAdapters.setItems(this.list, modelResultsGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      BindingAdapters.setHeight(this.divider, overlayHeight);
    }
    if ((dirtyFlags & 0x1dL) != 0) {
      TextViewBindingAdapter.setText(this.footerText, modelTitleGetValue);
    }
  }

  @Override
  public final void onClick(int enumId, android.view.View callbackArg_0) {
    boolean viewModelJavaLangObjectNull = false;
    com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull1 = false;
    DralaRio dralaRio = this.dralaRio;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    viewModelJavaLangObjectNull1 = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      if(viewModelJavaLangObjectNull1) {
        viewModel.onRegistrationButtonClicked(dralaRio);
      }
    }
  }
  @Override
  public final void onClick(int enumId) {
    boolean viewModelJavaLangObjectNull = false;
    com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onBackPressed();
    }
  }
}
