/*
 * Binds an add-person screen to FollowFunctionAddPersonLoginCodeViewModel. It shows an error
 * message built from the view model's name LiveData, sizes a divider from a header height, and
 * wires the submit button. The dirty bits are 0x1 when the observed name LiveData changes, 0x2
 * when setViewModel runs, and 0x4 from invalidateAll. executeBindings registers the LiveData as
 * local field 0, so later value changes come back through onFieldChange, set 0x1 and trigger
 * another pass. A click on the submit button goes through ClickListenerCallbackWithView to
 * onClick, which reads the current view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeViewModel;
import listeners.ClickListenerCallbackWithView;

public class FollowFunctionLoginCodeBinding3 extends FollowFunctionLoginCodeBinding2 implements ClickListenerCallbackWithView.ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 8 are found by view id. Slots 0 to 3, the root, divider, title and submit button,
    // are found through their binding tags.
    sViewsWithIds.put(R.id.rl_follow_function_add_person_header, 4);
    sViewsWithIds.put(R.id.follow_function_filter_scrollview, 5);
    sViewsWithIds.put(R.id.cv_follow_function_filter_card, 6);
    sViewsWithIds.put(R.id.ll_first_line_login_code, 7);
    sViewsWithIds.put(R.id.ll_second_line_login_code, 8);
  }

  private final View.OnClickListener clickListener;

  private long mDirtyFlags = -1L;

  public FollowFunctionLoginCodeBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FollowFunctionLoginCodeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that updateLiveDataRegistration
    // uses for the name LiveData.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.submitButton.setTag(null);
    this.rootLayout.setTag(null);
    this.divider.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // The listener is created once and passes id 1 to onClick. executeBindings attaches it only on
    // a full invalidation, because it never depends on data.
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
    if (58 == variableId) {
      setViewModel((com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person_login_code.FollowFunctionAddPersonLoginCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(FollowFunctionAddPersonLoginCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the name LiveData registered in executeBindings; other slots do not
        // exist here, so they return false.
        return onLoginCodeChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onLoginCodeChanged(MutableLiveData<String> viewModelName, int fieldId) {
    switch (fieldId) {
      // Returning true marks the name dirty and tells the base class that a rebind is needed.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FollowFunctionAddPersonLoginCodeViewModel viewModel = this.viewModel;
    String errorMessageText = null;
    int headerHeight = 0;
    if ((dirtyFlags & 0x7L) != 0) {
      // The header height depends only on the view model, so a name-only change (0x1) skips this
      // call and also skips the divider update below.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        headerHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
      }

      LiveData viewModelName = null;
      if (viewModel != null) {
        viewModelName = viewModel.name;
      }
      // This is re-registered on every relevant pass so that swapping the view model moves the
      // observer to the new LiveData; passing null leaves no LiveData observed.
      updateLiveDataRegistration(0, viewModelName);

      String viewModelNameValue = null;
      if (viewModelName != null) {
        viewModelNameValue = (String) viewModelName.getValue();
      }
      // With no view model or no name value, the string is still formatted, with a null argument.
      errorMessageText = this.titleView.getResources().getString(R.string.follow_function_edit_person_error_message_add_person_login_code, viewModelNameValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // When 0x6 is set but the view model is null, the divider receives the default height of 0.
      BindingAdapters.setHeight(this.divider, headerHeight);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, errorMessageText);
    }
  }

  @Override
  public final void onClick(int id, View component) {
    NavigationViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      viewModel.onRefresh();
    }
  }
}
