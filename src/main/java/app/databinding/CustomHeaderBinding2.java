/*
 * Binds one Boolean variable, visible, to a header layout and restyles the header from it.
 * setVisible or setVariable stores the value, sets a dirty bit and asks for a rebind.
 * executeBindings later reads that bit and sets four things: the icon's and the action layout's
 * vertical centring, the content layout's gravity, and the root's top padding. The setters and the
 * rebind pass share state through dirtyFlags, which is only read or written while holding the lock
 * on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CustomHeaderBinding2 extends CustomHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps views that have an id but no binding tag to slots 5 to 10 of the bindings array;
   * mapBindings fills the lower slots from the views' binding tags.
   */
  private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.custom_header_mid_section_title_container, 5);
    VIEW_ID_MAP.put(R.id.custom_header_title, 6);
    VIEW_ID_MAP.put(R.id.custom_header_mid_section_icon, 7);
    VIEW_ID_MAP.put(R.id.custom_header_sub_title, 8);
    VIEW_ID_MAP.put(R.id.custom_header_right_secondary_icon, 9);
    VIEW_ID_MAP.put(R.id.custom_header_right_icon, 10);
  }

  /**
   * Bit 0x1 means visible changed and 0x2 means a full invalidation. Starting at -1 sets every
   * bit, so work is pending until the constructor's invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1L;

  public CustomHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
  }

  private CustomHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
    // handle. Each cast must match the view type in its slot.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[3]
        , (ImageView) bindings[7], (LinearLayout) bindings[5], (ImageView) bindings[10]
        , (LinearLayout) bindings[4], (ImageButton) bindings[9], (TextView) bindings[6]
        , (TextView) bindings[8], (RelativeLayout) bindings[1]);
    // The binding tags are cleared once the views are mapped; setRootTag then links this binding
    // to the root view.
    this.header.setTag(null);
    this.headerIcon.setTag(null);
    this.contentLayout.setTag(null);
    this.actionLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the header is styled even if setVisible is never called; a
    // still-null visible is treated as false.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // Assigning 0x2 is enough because it falls inside the 0x3 mask that drives every view
      // update.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Id 1 is the id setVisible reports through notifyPropertyChanged; any other id returns
      // false.
      if (1 == variableId) {
        setVisible((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVisible(Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setVisible call made during this pass
    // sets fresh bits and triggers another pass, so the change is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visible = this.visible;
    boolean androidDatabindingViewDataBindingSafeUnboxVisible = false;
    boolean androidDatabindingViewDataBindingSafeUnboxVisibleViewStubJavaLangObjectNullViewGONEViewVISIBLE = false;
    float androidDatabindingViewDataBindingSafeUnboxVisibleHeaderAndroidRootLayoutGetResourcesGetDimensionRINTDimenHeaderContentTopPaddingRootLayoutGetResourcesGetDimensionRINTDimenZeroDp = 0;
    int androidDatabindingViewDataBindingSafeUnboxVisibleMboundView3AndroidViewVisibilityF = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        androidDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
        if ((dirtyFlags & 0x3L) != 0) {
          if (androidDatabindingViewDataBindingSafeUnboxVisible) {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
              dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x4L;
                  dirtyFlags |= 0x10L;
              dirtyFlags |= 0x40L;
          }
        }

        // !visible
        androidDatabindingViewDataBindingSafeUnboxVisibleViewStubJavaLangObjectNullViewGONEViewVISIBLE = !androidDatabindingViewDataBindingSafeUnboxVisible;
        // visible ? @dimen/header_content_top_padding : @dimen/zero_dp
        androidDatabindingViewDataBindingSafeUnboxVisibleHeaderAndroidRootLayoutGetResourcesGetDimensionRINTDimenHeaderContentTopPaddingRootLayoutGetResourcesGetDimensionRINTDimenZeroDp = rootLayout.getResources().getDimension((androidDatabindingViewDataBindingSafeUnboxVisible) ? (R.dimen.header_content_top_padding) : (R.dimen.zero_dp));
        // Gravity.CENTER : Gravity.CENTER_VERTICAL
        androidDatabindingViewDataBindingSafeUnboxVisibleMboundView3AndroidViewVisibilityF = ((androidDatabindingViewDataBindingSafeUnboxVisible) ? (17) : (16));
    }
    // Example: visible true gives centring false, gravity 17 and header_content_top_padding;
    // visible false or null gives centring true, gravity 16 and zero_dp.
    if ((dirtyFlags & 0x3L) != 0) {
      CustomHeader.setVerticallyCentered(this.headerIcon, androidDatabindingViewDataBindingSafeUnboxVisibleViewStubJavaLangObjectNullViewGONEViewVISIBLE);
      this.contentLayout.setGravity(androidDatabindingViewDataBindingSafeUnboxVisibleMboundView3AndroidViewVisibilityF);
      CustomHeader.setLayoutVerticallyCentered(this.actionLayout, androidDatabindingViewDataBindingSafeUnboxVisibleViewStubJavaLangObjectNullViewGONEViewVISIBLE);
      ViewBindingAdapter.setPaddingTop(this.rootLayout, androidDatabindingViewDataBindingSafeUnboxVisibleHeaderAndroidRootLayoutGetResourcesGetDimensionRINTDimenHeaderContentTopPaddingRootLayoutGetResourcesGetDimensionRINTDimenZeroDp);
    }
  }
}
