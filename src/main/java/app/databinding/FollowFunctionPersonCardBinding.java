/*
 * Binds an ExternalDevice and a FollowFunctionOverviewViewModel to a person card with separate
 * foreground and background layouts. The device supplies the name shown. The view model supplies
 * the icon tint and handles taps and long presses on the foreground. Setters mark dirty bits and
 * request a rebind, and executeBindings applies the name, the tint and, on a full rebind, the
 * listeners. Both gesture handlers read the current device and view model when the gesture
 * happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.overview.FollowFunctionOverviewViewModel;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.LongClickListenerImpl;
import listeners.ClickListenerCallbackWithView.ClickHandlerWithView;

public class FollowFunctionPersonCardBinding extends FollowFunctionDeviceBinding implements LongClickListenerImpl.LongClickCallback, ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slots 4 to 7 are found by resource id: the background, the delete icon, the foreground and the
   * right icon.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final RelativeLayout cardBackground;
  
  private final RelativeLayout cardForeground;
  
  private final View.OnLongClickListener mCallback1;
  
  private final View.OnClickListener mCallback2;
  
  // 0x1: device, 0x2: view model, 0x4: full rebind
  private long mDirtyFlags = -1L;
  
  private final TextView tvPersonName;
  
  static {
    sViewsWithIds.put(R.id.follow_function_person_card_background, 4);
    sViewsWithIds.put(R.id.follow_function_person_card_icon_delete, 5);
    sViewsWithIds.put(R.id.follow_function_person_card_foreground, 6);
    sViewsWithIds.put(R.id.follow_function_person_card_icon_right, 7);
  }
  
  public FollowFunctionPersonCardBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  private FollowFunctionPersonCardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 2 is the image that executeBindings tints; it is the only base view bound to data.
    // Slots 4 to 7 need no tag clearing because they were found by id.
    super(paramDataBindingComponent, paramView, 0, (RelativeLayout)paramArrayOfObject[4], (CardView)paramArrayOfObject[6], (ImageView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[7]);
    this.imageView.setTag(null);
    this.cardBackground = (RelativeLayout)paramArrayOfObject[0];
    this.cardBackground.setTag(null);
    this.cardForeground = (RelativeLayout)paramArrayOfObject[1];
    this.cardForeground.setTag(null);
    this.tvPersonName = (TextView)paramArrayOfObject[3];
    this.tvPersonName.setTag(null);
    setRootTag(paramView);
    // The long click uses id 2 and the click uses id 1; neither handler checks its id.
    this.mCallback1 = (View.OnLongClickListener)new LongClickListenerImpl(this, 2);
    this.mCallback2 = (View.OnClickListener)new ClickListenerCallbackWithView(this, 1);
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
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    ExternalDevice externalDevice = this.device;
    FollowFunctionOverviewViewModel followFunctionOverviewViewModel = this.viewModel;
    // With no view model the tap is ignored; a null device is still passed on.
    if (followFunctionOverviewViewModel != null)
      followFunctionOverviewViewModel.openEditPerson(externalDevice); 
  }
  
  @Override
  public final boolean onLongClick(int paramInt, View paramView) {
    boolean bool;
    ExternalDevice externalDevice = this.device;
    FollowFunctionOverviewViewModel followFunctionOverviewViewModel = this.viewModel;
    // The view model's answer decides whether the long press is consumed; with no view model false
    // is returned and the press is left unconsumed.
    if (followFunctionOverviewViewModel != null) {
      bool = followFunctionOverviewViewModel.onDeviceLongClick(externalDevice);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ExternalDevice externalDevice = this.device;
    String str = null;
    FollowFunctionOverviewViewModel settingsViewModel2 = this.viewModel;
    int i = 0;
    // 0x5 covers the device and a full rebind; a null device leaves str null, which clears the
    // name.
    long l1 = 0x5L & l;
    if (l1 != 0L && externalDevice != null)
      str = externalDevice.getName(); 
    // 0x6 covers the view model and a full rebind; without a view model the tint value stays 0.
    long l2 = 0x6L & l;
    if (l2 != 0L && settingsViewModel2 != null)
      i = settingsViewModel2.getIconColor(); 
    if (l2 != 0L)
      BindingAdapters.setImageTint(this.imageView, i); 
    // Both listeners are fixed callbacks, so they are attached only on a full rebind.
    if ((l & 0x4L) != 0L) {
      this.cardForeground.setOnClickListener(this.mCallback2);
      this.cardForeground.setOnLongClickListener(this.mCallback1);
    } 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.tvPersonName, str); 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // The ids are 23 for the device and 58 for the view model; any other id returns false and
    // changes nothing.
    if (23 == paramInt) {
      setDevice((ExternalDevice)paramObject);
    } else if (58 == paramInt) {
      setViewModel((FollowFunctionOverviewViewModel)paramObject);
    } else {
      return false;
    } 
    return true;
  }
  
  public void setDevice(ExternalDevice paramExternalDevice) {
    this.device = paramExternalDevice;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  public void setViewModel(FollowFunctionOverviewViewModel paramFollowFunctionOverviewViewModel) {
    this.viewModel = paramFollowFunctionOverviewViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(58);
    super.requestRebind();
  }
}
