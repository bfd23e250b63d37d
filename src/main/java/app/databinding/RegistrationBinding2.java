/*
 * Binds the registration screen: a header, progress bar, empty container, recycler view and
 * pull-to-refresh layout, plus an included content card binding, all driven by one
 * RegistrationViewModel. Ten LiveData sources are observed in numbered slots, and each change sets
 * one bit in mDirtyFlags. setModel sets 0x400 and invalidateAll sets 0x800; executeBindings reads
 * a source only when its own bit or one of these two is set. Three sources are derived from
 * others, so they are fetched again and re-registered whenever their input changes. Refresh and
 * back-icon events come back through onRefresh and onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.registration.RegistrationViewModel;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.RefreshListener;

import java.util.List;

public class RegistrationBinding2
  extends RegistrationBinding
  implements RefreshListener.Listener, ClickListenerCallback.ClickHandler
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // One bit per observed LiveData or variable that changed since the last binding pass
  private long mDirtyFlags = -1L;
  private final ContentCardBinding mChildBinding;
  private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;
  private final Runnable mBackClickRunnable;
  
  static
  {
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    sIncludes = includedLayouts;
    // The view at index 1 includes card_placeholder_full_screen_no_margin, and that layout's
    // binding is stored at index 5 of the mapped array.
    includedLayouts.setIncludes(1, new String[] { "card_placeholder_full_screen_no_margin" }, new int[] { 5 }, new int[] { R.layout.card_placeholder_full_screen_no_margin });
    sViewsWithIds = null;
  }
  
  public RegistrationBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private boolean onChangeModelLoading(LiveData<Boolean> paramLiveData, int paramInt)
  {
    // Slot 0, the isListEmpty source. Only field id 0, a value change, sets bit 0x1; any other id
    // returns false.
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 1L;
    }
    return true;
  }
  
  /**
   * Slot 7, the selected progress. Bit 0x80 makes its empty-state LiveData, which drives the
   * recycler view's visibility, be fetched again.
   */
  private boolean onChangeModelEnrollmentProgress(LiveData<EnrollmentProgress> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x80;
    }
    return true;
  }
  
  /**
   * Slot 3, the progress list. Bit 0x8 makes the empty-state LiveData behind the progress bar be
   * fetched again.
   */
  private boolean onChangeModelProgressList(LiveData<List<EnrollmentProgress>> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 8L;
    }
    return true;
  }
  
  /**
   * Slot 2, fragmentOpenedViaBottomBar. Bit 0x4 picks the header's left icon and its description
   * again.
   */
  private boolean onChangeModelBackVisible(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 4L;
    }
    return true;
  }
  
  /**
   * Slot 1, the view model's loading value. Bit 0x2 updates the swipe-refresh spinner.
   */
  private boolean onChangeModelRefreshing(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 2L;
    }
    return true;
  }
  
  /**
   * Slot 4, the selected index. Bit 0x10 passes it on to the content card.
   */
  private boolean onChangeModelProgressIndex(LiveData<Integer> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x10;
    }
    return true;
  }
  
  /**
   * Slot 5, the loading state derived from the connection state. Bit 0x20 updates the card's
   * visibility.
   */
  private boolean onChangeModelHasNext(LiveData<Boolean> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x20;
    }
    return true;
  }
  
  /**
   * Slot 8, the empty state derived from the selected progress. Bit 0x100 updates the recycler
   * view's visibility.
   */
  private boolean onChangeModelIsValid(LiveData<Boolean> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x100;
    }
    return true;
  }
  
  /**
   * Slot 9, the empty state derived from the progress list. Bit 0x200 updates the progress bar.
   */
  private boolean onChangeModelIsSubmitting(LiveData<Boolean> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x200;
    }
    return true;
  }
  
  /**
   * Slot 6, the connection state. Bit 0x40 updates the recycler view's layout mode, and through
   * the derived loading state it also updates the card's visibility.
   */
  private boolean onChangeModelStatus(LiveData<NavigationViewModel.ConnectionState> paramLiveData, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      mDirtyFlags |= 0x40;
    }
    return true;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included card counts as well, since executeBindings always runs the
    // card's bindings at its end.
    if (mChildBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x800 marks a full pass. It is part of every mask in executeBindings, and on its own it
      // triggers the one-time listener and card setup. The included card is invalidated along with
      // this binding.
      mDirtyFlags = 2048L;
    }
    mChildBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // The slot number comes from the updateLiveDataRegistration call that registered the source,
    // and each handler turns it into its own dirty bit, for example slot 3 into 0x8 and slot 7
    // into 0x80. A true result asks for a rebind.
    switch (paramInt1)
    {
    case 0: 
      return onChangeModelLoading((LiveData)paramObject, paramInt2);
    case 1: 
      return onChangeModelRefreshing((MutableLiveData)paramObject, paramInt2);
    case 2: 
      return onChangeModelBackVisible((MutableLiveData)paramObject, paramInt2);
    case 3: 
      return onChangeModelProgressList((LiveData)paramObject, paramInt2);
    case 4: 
      return onChangeModelProgressIndex((LiveData)paramObject, paramInt2);
    case 5: 
      return onChangeModelHasNext((LiveData)paramObject, paramInt2);
    case 6: 
      return onChangeModelStatus((LiveData)paramObject, paramInt2);
    case 7: 
      return onChangeModelEnrollmentProgress((LiveData)paramObject, paramInt2);
    case 8: 
      return onChangeModelIsValid((LiveData)paramObject, paramInt2);
    case 9: 
      return onChangeModelIsSubmitting((LiveData)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The card gets the same owner, so its own LiveData observers follow the screen's lifecycle.
    mChildBinding.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 58, the model, is accepted.
    if (58 != paramInt) {
      return false;
    }
    setModel((RegistrationViewModel)paramObject);
    return true;
  }
  
  @Override
  public final void onRefresh(int paramInt)
  {
    // A pull-to-refresh gesture calls dismissLoading when a model is set; with no model it does
    // nothing.
    RegistrationViewModel localRegistrationViewModel = viewModel;
    boolean bool;
    if (localRegistrationViewModel != null) {
      bool = true;
    } else {
      bool = false;
    }
    if (bool) {
      localRegistrationViewModel.dismissLoading();
    }
  }
  
  @Override
  public final void onClick(int paramInt)
  {
    // The back icon's click lands here. The model is read as a NavigationViewModel, and nothing
    // happens if it or its fragmentOpenedViaBottomBar LiveData is null.
    NavigationViewModel localNavigationViewModel = viewModel;
    boolean bool;
    if (localNavigationViewModel != null) {
      bool = true;
    } else {
      bool = false;
    }
    if (bool)
    {
      LiveData localLiveData = localNavigationViewModel.fragmentOpenedViaBottomBar;
      if (localLiveData != null) {
        bool = true;
      } else {
        bool = false;
      }
      if (bool) {
        // An unset offlineCached value counts as false; a refresh only starts when the
        // value is false.
        if (!ViewDataBinding.safeUnbox((Boolean)localLiveData.getValue())) {
          localNavigationViewModel.onRefresh();
        }
      }
    }
  }
  
  public void setModel(RegistrationViewModel paramRegistrationViewModel)
  {
    viewModel = paramRegistrationViewModel;
    synchronized (this)
    {
      // Bit 0x400 is in every mask of executeBindings, so a new model makes every source be read
      // again and every slot be registered against the new model's LiveData.
      mDirtyFlags |= 0x400;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long l2;
    synchronized (this)
    {
      l2 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RegistrationViewModel localRegistrationViewModel = viewModel;
    int overScrollMode;
    int marginTop;
    int accentColor;
    boolean refreshing;
    int iconLeft;
    int iconDescription;
    boolean progressVisible;
    Integer progressIndex;
    NavigationViewModel.ConnectionState state;
    boolean placeholderVisible;
    boolean listVisible;
    // 0xFFF covers all twelve source, model and full-pass bits. When none of them is set, every
    // output keeps its default and no view of this layout is touched.
    if ((0xFFF & l2) != 0L)
    {
      long listEmptyFlags = l2 & 0xC01;
      if (listEmptyFlags != 0L)
      {
        LiveData<Boolean> listEmptyLiveData;
        if (localRegistrationViewModel != null) {
          listEmptyLiveData = localRegistrationViewModel.isListEmpty();
        } else {
          listEmptyLiveData = null;
        }
        // Registering slot 0 on each pass swaps in the current model's LiveData and stops
        // observing the one registered before.
        updateLiveDataRegistration(0, listEmptyLiveData);
        boolean listEmpty = ViewDataBinding.safeUnbox(listEmptyLiveData != null ? listEmptyLiveData.getValue() : null);
        if (listEmptyFlags != 0L) {
          l2 |= listEmpty ? 8192L : 4096L;
        }
        // An empty list turns overscroll off (OVER_SCROLL_NEVER, 2); otherwise it is
        // OVER_SCROLL_ALWAYS (0).
        if (listEmpty) {
          overScrollMode = 2;
        } else {
          overScrollMode = 0;
        }
      }
      else
      {
        overScrollMode = 0;
      }
      // The top margin and the icon colour come from no LiveData, so they are read only on a model
      // change or a full pass; a null model gives 0 for both.
      if (((l2 & 0xC00) != 0L) && (localRegistrationViewModel != null))
      {
        marginTop = localRegistrationViewModel.getDimensionWithStatusBar(R.dimen.zero_dp);
        accentColor = localRegistrationViewModel.getIconColor();
      }
      else
      {
        marginTop = 0;
        accentColor = 0;
      }
      if ((l2 & 0xC02) != 0L)
      {
        LiveData refreshingLiveData;
        if (localRegistrationViewModel != null) {
          refreshingLiveData = localRegistrationViewModel.loading;
        } else {
          refreshingLiveData = null;
        }
        updateLiveDataRegistration(1, refreshingLiveData);
        refreshing = ViewDataBinding.safeUnbox(refreshingLiveData != null ? (Boolean)refreshingLiveData.getValue() : null);
      }
      else
      {
        refreshing = false;
      }
      long backVisibleFlags = l2 & 0xC04;
      if (backVisibleFlags != 0L)
      {
        LiveData offlineCachedLiveData;
        if (localRegistrationViewModel != null) {
          offlineCachedLiveData = localRegistrationViewModel.fragmentOpenedViaBottomBar;
        } else {
          offlineCachedLiveData = null;
        }
        updateLiveDataRegistration(2, offlineCachedLiveData);
        boolean offlineCached = ViewDataBinding.safeUnbox(offlineCachedLiveData != null ? (Boolean)offlineCachedLiveData.getValue() : null);
        if (backVisibleFlags != 0L)
        {
          if (offlineCached) {
            l2 = l2 | 0x8000L | 131072L;
          } else {
            l2 = l2 | 0x4000L | 65536L;
          }
        }
        // Example: when fragmentOpenedViaBottomBar is true, the header gets the
        // enrollment-progress icon with no description (0); when it is false or unset, it gets the
        // left chevron with the back description.
        if (offlineCached) {
          iconLeft = R.drawable.ic_enrollment_progress;
        } else {
          iconLeft = R.drawable.ic_chevron_left;
        }
        if (offlineCached) {
          iconDescription = 0;
        } else {
          iconDescription = R.string.access_content_description_icon_back;
        }
      }
      else
      {
        iconDescription = 0;
        iconLeft = 0;
      }
      if ((l2 & 0xE08) != 0L)
      {
        LiveData<List<EnrollmentProgress>> progressListLiveData;
        if (localRegistrationViewModel != null) {
          progressListLiveData = localRegistrationViewModel.getProgressListLiveData();
        } else {
          progressListLiveData = null;
        }
        updateLiveDataRegistration(3, progressListLiveData);
        // The list's current value is passed to getEmptyState, and the LiveData it returns is
        // registered at slot 9. A list change (0x8) fetches and re-registers that derived source;
        // a change of its own value (0x200) only reads it again.
        List progressList = progressListLiveData != null ? progressListLiveData.getValue() : null;
        LiveData<Boolean> progressListLoading;
        if (localRegistrationViewModel != null) {
          progressListLoading = localRegistrationViewModel.getEmptyState(progressList);
        } else {
          progressListLoading = null;
        }
        updateLiveDataRegistration(9, progressListLoading);
        progressVisible = ViewDataBinding.safeUnbox(progressListLoading != null ? progressListLoading.getValue() : null);
      }
      else
      {
        progressVisible = false;
      }
      if ((l2 & 0xC10) != 0L)
      {
        LiveData<Integer> progressIndexLiveData;
        if (localRegistrationViewModel != null) {
          progressIndexLiveData = localRegistrationViewModel.getSelectedIndex();
        } else {
          progressIndexLiveData = null;
        }
        updateLiveDataRegistration(4, progressIndexLiveData);
        if (progressIndexLiveData != null) {
          progressIndex = progressIndexLiveData.getValue();
        } else {
          progressIndex = null;
        }
      }
      else
      {
        progressIndex = null;
      }
      if ((l2 & 0xC60) != 0L)
      {
        LiveData<NavigationViewModel.ConnectionState> stateLiveData;
        if (localRegistrationViewModel != null) {
          stateLiveData = localRegistrationViewModel.getStateLiveData();
        } else {
          stateLiveData = null;
        }
        updateLiveDataRegistration(6, stateLiveData);
        if (stateLiveData != null) {
          state = stateLiveData.getValue();
        } else {
          state = null;
        }
        // A null state counts as shown, because only DONT_SHOW makes stateShown false. The result
        // decides which loading-state LiveData is observed in slot 5.
        boolean stateShown = state != NavigationViewModel.ConnectionState.DONT_SHOW;
        LiveData<Boolean> placeholderVisibleLiveData;
        if (localRegistrationViewModel != null) {
          placeholderVisibleLiveData = localRegistrationViewModel.getLoadingState(stateShown);
        } else {
          placeholderVisibleLiveData = null;
        }
        updateLiveDataRegistration(5, placeholderVisibleLiveData);
        placeholderVisible = ViewDataBinding.safeUnbox(placeholderVisibleLiveData != null ? placeholderVisibleLiveData.getValue() : null);
      }
      else
      {
        state = null;
        placeholderVisible = false;
      }
      if ((l2 & 0xD80) != 0L)
      {
        LiveData<EnrollmentProgress> selectedProgressLiveData;
        if (localRegistrationViewModel != null) {
          selectedProgressLiveData = localRegistrationViewModel.getSelectedProgressLiveData();
        } else {
          selectedProgressLiveData = null;
        }
        updateLiveDataRegistration(7, selectedProgressLiveData);
        EnrollmentProgress selectedProgress = selectedProgressLiveData != null ? selectedProgressLiveData.getValue() : null;
        LiveData<Boolean> selectedProgressLoading;
        if (localRegistrationViewModel != null) {
          selectedProgressLoading = localRegistrationViewModel.getEmptyState(selectedProgress);
        } else {
          selectedProgressLoading = null;
        }
        updateLiveDataRegistration(8, selectedProgressLoading);
        // The recycler view is shown when the selected progress's empty state is false or unset.
        // Example: with no model that LiveData is null, safeUnbox gives false, and listVisible
        // becomes true.
        listVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(selectedProgressLoading != null ? selectedProgressLoading.getValue() : null));
      }
      else
      {
        listVisible = false;
      }
    }
    else
    {
      state = null;
      progressIndex = null;
      listVisible = false;
      overScrollMode = 0;
      marginTop = 0;
      iconDescription = 0;
      iconLeft = 0;
      progressVisible = false;
      refreshing = false;
      placeholderVisible = false;
      accentColor = 0;
    }
    // Runs only on a full pass, including the one the constructor starts. It wires the back
    // runnable and the refresh listener, and gives the card a fixed unselected state and the
    // enrollment-progress icon.
    if ((l2 & 0x800) != 0L)
    {
      CustomHeader.bindLeftIconClickRunnable(header, mBackClickRunnable);
      mChildBinding.setSelected(Boolean.FALSE);
      mChildBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_enrollment_progress));
      swipeRefresh.setOnRefreshListener(mRefreshListener);
    }
    if ((l2 & 0xC04) != 0L)
    {
      header.setIconLeft(iconLeft);
      CustomHeader.bindLeftIconDescription(header, iconDescription);
    }
    if ((l2 & 0xC00) != 0L)
    {
      BindingAdapters.setMarginTop(mChildBinding.getRoot(), marginTop);
      // The icon colour read from the model is passed to the card's setCount, and below the
      // selected index goes to its setAccentColor.
      mChildBinding.setCount(accentColor);
    }
    if ((l2 & 0xC10) != 0L) {
      mChildBinding.setAccentColor(progressIndex);
    }
    if ((l2 & 0xC60) != 0L) {
      BindingAdapters.setVisible(mChildBinding.getRoot(), placeholderVisible);
    }
    if ((l2 & 0xE08) != 0L) {
      BindingAdapters.setProgressAnimated(progressBar, progressVisible);
    }
    // The overscroll mode is applied only on SDK 9 or later.
    if (((l2 & 0xC01) != 0L) && (ViewDataBinding.getBuildSdkInt() >= 9)) {
      recyclerView.setOverScrollMode(overScrollMode);
    }
    if ((l2 & 0xC40) != 0L) {
      // The layout mode follows only the connection state (0x40), not the loading state derived
      // from it.
      BindingAdapters.setLayoutMode(recyclerView, state);
    }
    if ((l2 & 0xD80) != 0L) {
      BindingAdapters.setVisible(recyclerView, listVisible);
    }
    if ((l2 & 0xC02) != 0L) {
      swipeRefresh.setRefreshing(refreshing);
    }
    // The card's pending bindings run last, so it applies at once the values set on it during this
    // pass.
    ViewDataBinding.executeBindingsOn(mChildBinding);
  }
  
  private RegistrationBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 10 is the number of observed slots, 0 to 9. The mapped array holds the swipe-refresh root at
    // 0, the container at 1, header 2, progress bar 3, recycler view 4 and the card binding at 5.
    super(paramDataBindingComponent, paramView, 10, (CustomHeader)paramArrayOfObject[2], (ProgressBar)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[1], (RecyclerViewWithTransparentHeader)paramArrayOfObject[4], (SwipeRefreshLayout)paramArrayOfObject[0]);
    header.setTag(null);
    mChildBinding = ((ContentCardBinding)paramArrayOfObject[5]);
    // Once linked, a rebind requested by the card is handled through this binding.
    setContainedBinding(mChildBinding);
    progressBar.setTag(null);
    emptyContainer.setTag(null);
    recyclerView.setTag(null);
    swipeRefresh.setTag(null);
    setRootTag(paramView);
    // Both are created with this binding as handler; onRefresh and onClick ignore the ids 1 and 2.
    mRefreshListener = new RefreshListener(this, 1);
    mBackClickRunnable = new ClickListenerCallback(this, 2);
    invalidateAll();
  }
}
