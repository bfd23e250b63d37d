/*
 * Shows an app-update notice card bound to a DashboardViewModel. The view model supplies the
 * update text, which also decides whether the text view is shown. A tap on the update layout opens
 * external help, and a tap on the close button refreshes the dashboard; both are dispatched
 * through onClick by callback id. The single view-model setter marks a dirty bit and requests a
 * rebind. executeBindings then applies the text and, on a full rebind, the listeners.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;

import listeners.ClickListenerCallbackWithView;
import listeners.ClickListenerCallbackWithView.ClickHandlerWithView;

public class ForcedUpdateBinding extends DashboardUpdateNotificationBinding implements ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slot 4 is the update icon, found by resource id; slots 0 to 3 are tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final CardView cardUpdate;
  
  private final View.OnClickListener mCallback1;
  
  private final View.OnClickListener mCallback2;
  
  // 0x1: view model, 0x2: full rebind
  private long mDirtyFlags = -1L;
  
  private final RelativeLayout layoutUpdate;
  
  private final TextView tvUpdateText;
  
  static {
    sViewsWithIds.put(R.id.iv_forced_update_icon, 4);
  }
  
  public ForcedUpdateBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private ForcedUpdateBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 0 means no observable fields are tracked; the close button comes from slot 2 and the
    // icon from slot 4.
    super(paramDataBindingComponent, paramView, 0, (ImageButton)paramArrayOfObject[2], (ImageView)paramArrayOfObject[4]);
    this.closeNotificationImageView.setTag(null);
    this.cardUpdate = (CardView)paramArrayOfObject[0];
    this.cardUpdate.setTag(null);
    this.layoutUpdate = (RelativeLayout)paramArrayOfObject[1];
    this.layoutUpdate.setTag(null);
    this.tvUpdateText = (TextView)paramArrayOfObject[3];
    this.tvUpdateText.setTag(null);
    setRootTag(paramView);
    this.mCallback1 = (View.OnClickListener)new ClickListenerCallbackWithView(this, 1);
    this.mCallback2 = (View.OnClickListener)new ClickListenerCallbackWithView(this, 2);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is part of both the 0x3 text mask and the 0x2 listener test, so a full rebind
      // refreshes everything.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    // Id 1 (the update layout) opens external help and id 2 (the close button) refreshes the
    // dashboard; other ids, or a null view model, do nothing.
    if (paramInt != 1) {
      if (paramInt != 2)
        return; 
      DashboardViewModel dashboardViewModel = this.viewModel;
      if (dashboardViewModel != null)
        dashboardViewModel.refreshDashboard(); 
    } else {
      DashboardViewModel dashboardViewModel = this.viewModel;
      if (dashboardViewModel != null)
        dashboardViewModel.openExternalHelp(); 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str = null;
    DashboardViewModel dashboardViewModel = this.viewModel;
    int i = 0;
    long l1 = l & 0x3L;
    if (l1 != 0L) {
      // With no view model str stays null, which hides the text view.
      if (dashboardViewModel != null)
        str = dashboardViewModel.getAppUpdateText(); 
      // Example: "" or null gives bool = true and i = 8 (View.GONE); any non-empty text leaves i
      // at 0 (View.VISIBLE).
      boolean bool = TextUtils.isEmpty(str);
      if (l1 != 0L)
        l |= bool ? 8L : 4L; 
      if (bool)
        i = 8; 
    } 
    // The callbacks are final, so the listeners are set only on a full rebind.
    if ((0x2L & l) != 0L) {
      this.closeNotificationImageView.setOnClickListener(this.mCallback2);
      this.layoutUpdate.setOnClickListener(this.mCallback1);
    } 
    if ((l & 0x3L) != 0L) {
      this.tvUpdateText.setVisibility(i);
      TextViewBindingAdapter.setText(this.tvUpdateText, str);
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Only variable id 58 (the view model) is accepted; false tells the caller that this binding
    // has no such variable.
    boolean bool = true;
    if (58 != paramInt)
      bool = false; 
    if (bool)
      setViewModel((DashboardViewModel)paramObject); 
    return bool;
  }
  
  @Override
  public void setViewModel(DashboardViewModel paramDashboardViewModel) {
    this.viewModel = paramDashboardViewModel;
    synchronized (this) {
      // Bit 0x1 together with the rebind request makes the next pass re-read the update text from
      // the new model.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(58);
    super.requestRebind();
  }
}
