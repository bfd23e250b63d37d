/*
 * Binds a BuddyStartViewModel to a screen with an icon, a back button and a background image. The
 * view model's fragmentOpenedViaBottomBar LiveData is observed, and its boolean picks the icon
 * (person or left chevron) and whether the icon gets a back-button content description. Setters
 * and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the same lock to decide which views to update. Clicks come back
 * through onClick by callback id, 1 for the icon and 2 for the back button, and both forward to
 * the current view model if one is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.buddy.master.start.BuddyStartViewModel;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.ClickListenerCallbackWithView.ClickHandlerWithView;

public class BuddyStartBinding2 extends BuddyStartBinding implements ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Views found by resource id rather than by binding tag; the background image ends up at slot 3
   * of the array that mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final Button btnBack;
  
  private final RelativeLayout layoutRoot;
  
  private final View.OnClickListener mCallback1;
  
  private final View.OnClickListener mCallback2;
  
  // 0x1: offlineCached, 0x2: view model, 0x4: full rebind
  private long mDirtyFlags = -1L;
  
  private final ImageView ivIcon;
  
  static {
    sViewsWithIds.put(R.id.iv_buddy_start_background, 3);
  }
  
  public BuddyStartBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks paramView and fills four slots: 0 to 2 are the root, the icon and the back
    // button, and 3 is the id-mapped background.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private BuddyStartBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 1 tells the base binding that one observable field is tracked: the LiveData registered
    // at slot 0 in executeBindings.
    super(paramDataBindingComponent, paramView, 1, (ImageView)paramArrayOfObject[3]);
    this.layoutRoot = (RelativeLayout)paramArrayOfObject[0];
    this.layoutRoot.setTag(null);
    this.ivIcon = (ImageView)paramArrayOfObject[1];
    this.ivIcon.setTag(null);
    this.btnBack = (Button)paramArrayOfObject[2];
    this.btnBack.setTag(null);
    setRootTag(paramView);
    // The ids 1 and 2 given here are the values that onClick switches on.
    this.mCallback1 = (View.OnClickListener)new ClickListenerCallbackWithView(this, 1);
    this.mCallback2 = (View.OnClickListener)new ClickListenerCallbackWithView(this, 2);
    // Starts with a full rebind, so the first executeBindings sets the listeners, the drawable and
    // the description.
    invalidateAll();
  }
  
  /**
   * Only property id 0 is handled; any other id returns false and causes no rebind. Returning true
   * after marking bit 0x1 makes the next pass re-read the LiveData value.
   */
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> paramLiveData, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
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
      // Assigns rather than ORs: the full-rebind bit alone is enough, because the 0x7 mask and the
      // 0x4 test in executeBindings both include it.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return (paramInt1 != 0) ? false : onChangeViewModelLoading((MutableLiveData<Boolean>)paramObject, paramInt2);
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    // Id 2 (back button) opens the profile, id 1 (icon) may refresh, and any other id does
    // nothing. A null view model makes either click a no-op.
    if (paramInt != 1) {
      if (paramInt != 2)
        return; 
      BuddyStartViewModel buddyStartViewModel = this.buddyViewModel;
      if (buddyStartViewModel != null)
        buddyStartViewModel.navigateToProfile(); 
    } else {
      BuddyStartViewModel settingsViewModel2 = this.buddyViewModel;
      if (settingsViewModel2 != null) {
        LiveData<Boolean> liveData = settingsViewModel2.fragmentOpenedViaBottomBar;
        // Refresh runs only when offlineCached is false. A null value is treated as false through
        // safeUnbox, as in executeBindings.
        if (liveData != null && !ViewDataBinding.safeUnbox((Boolean)liveData.getValue()))
          settingsViewModel2.onRefresh(); 
      } 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a change arriving during binding sets
      // fresh bits and triggers another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    BuddyStartViewModel settingsViewModel2 = this.buddyViewModel;
    int i = 0;
    Boolean bool = null;
    Drawable drawable = null;
    long l1 = l & 0x7L;
    if (l1 != 0L) {
      LiveData liveData;
      if (settingsViewModel2 != null) {
        liveData = settingsViewModel2.fragmentOpenedViaBottomBar;
      } else {
        liveData = null;
      } 
      // Registering on every pass moves the observer to whichever LiveData the current view model
      // holds, or drops it when there is none.
      updateLiveDataRegistration(0, liveData);
      // No view model and a null value both give false, so the default is the chevron icon with a
      // description.
      boolean bool1 = ViewDataBinding.safeUnbox((liveData != null) ? (Boolean)liveData.getValue() : bool);
      if (l1 != 0L) {
        long l2;
        long l3;
        if (bool1) {
          l2 = l | 0x10L;
          l3 = 64L;
        } else {
          l2 = l | 0x8L;
          l3 = 32L;
        } 
        l = l2 | l3;
      } 
      // Example: a value of true gives ic_person, and i stays 0, so there is no description. A
      // false or null value gives ic_chevron_left plus the back-icon string.
      drawable = AppCompatResources.getDrawable(this.ivIcon.getContext(), bool1 ? R.drawable.ic_person : R.drawable.ic_chevron_left);
      if (!bool1)
        i = R.string.access_content_description_icon_back; 
    } 
    // Both callbacks are final, so the listeners only need setting on a full rebind.
    if ((l & 0x4L) != 0L) {
      this.ivIcon.setOnClickListener(this.mCallback1);
      this.btnBack.setOnClickListener(this.mCallback2);
    } 
    if ((l & 0x7L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.ivIcon, drawable);
      BindingAdapters.setClickableDescription(this.ivIcon, i);
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // Only variable id 58 (the view model) is accepted; false tells the caller that this binding
    // has no such variable.
    if (58 != paramInt)
      bool = false; 
    if (bool)
      setViewModel((BuddyStartViewModel)paramObject); 
    return bool;
  }
  
  public void setViewModel(BuddyStartViewModel paramBuddyStartViewModel) {
    // The model is stored before bit 0x2 is marked, so the pending executeBindings reads the new
    // model and re-registers its LiveData.
    this.buddyViewModel = paramBuddyStartViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(58);
    super.requestRebind();
  }
}
