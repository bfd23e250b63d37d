/*
 * Binds the screen for adding a person to follow. It keeps a name field in sync both ways with the
 * view model's newName LiveData, enables and tints a submit button by name length, and wires a
 * header back icon, a tinted image and a footer height. mDirtyFlags uses 0x1 for the name
 * LiveData, 0x2 for the view model and 0x4 for a full refresh. Typed text flows from the text
 * watcher into the LiveData, whose change sets 0x1 and reruns executeBindings to update the
 * button. Clicks arrive through two callback objects keyed by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.NavigationViewModel;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person.FollowFunctionAddPersonViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;

public class FollowFunctionAddPersonBinding2 extends FollowFunctionAddPersonBinding implements ClickListenerCallback.ClickHandler, ClickListenerCallbackWithView.ClickHandlerWithView {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @NonNull
  private static final SparseIntArray viewIdsToIndex;
  static {
    includedLayouts = null;
    viewIdsToIndex = new SparseIntArray();
    // These views have ids but no binding expressions; they are mapped to slots 6 to 9 so the
    // superclass fields can be filled.
    viewIdsToIndex.put(R.id.follor_function_filter_scrollview, 6);
    viewIdsToIndex.put(R.id.cv_follow_function_filter_card, 7);
    viewIdsToIndex.put(R.id.tv_name_external_user, 8);
    viewIdsToIndex.put(R.id.cv_follow_function_add_card, 9);
  }
  // views
  @NonNull
  private final CustomHeader mboundView01;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final View.OnClickListener mboundView5androidViewViewOnClickListener;
  @NonNull
  private final java.lang.Runnable mboundView01mCallback1;
  // writes the text of the name field back into the view model
  private InverseBindingListener nameFieldListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Reads the current text as a string and stores it only when both the view model and its
          // newName LiveData exist; otherwise the typed text is not stored.
          java.lang.String tmpViewModelNewNameStringPropertyTextAsString = TextViewBindingAdapter.getTextString(nameField);
          FollowFunctionAddPersonViewModel viewModel = FollowFunctionAddPersonBinding2.this.viewModel;
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewNameStringProperty = null;
          boolean viewModelJavaLangObjectNull = false;
          boolean viewModelNewNameStringPropertyJavaLangObjectNull = false;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelNewNameStringProperty = viewModel.getNewName();

              viewModelNewNameStringPropertyJavaLangObjectNull = (viewModelNewNameStringProperty) != (null);
              if (viewModelNewNameStringPropertyJavaLangObjectNull) {

                  viewModelNewNameStringProperty.setValue(((java.lang.String) tmpViewModelNewNameStringPropertyTextAsString));
              }
          }
      }
  };

  /**
   * All bits are set until the constructor's invalidateAll reduces them to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FollowFunctionAddPersonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 to 5 are found through tags, and 6 to 9 come from the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsToIndex));
  }
  private FollowFunctionAddPersonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the newName LiveData observed at slot 0.
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (CardView) bindings[9]
        , (CardView) bindings[7]
        , (EditText) bindings[4]
        , (NestedScrollViewWithTransparentHeader) bindings[6]
        , (RelativeLayout) bindings[0]
        , (View) bindings[2]
        , (TextView) bindings[8]
        );
    this.submitButton.setTag(null);
    this.nameField.setTag(null);
    this.mboundView01 = (CustomHeader) bindings[1];
    this.mboundView01.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.root.setTag(null);
    this.footer.setTag(null);
    setRootTag(root);
    // Id 1 is the header back icon, handled by onClick(int); id 2 is the submit button, handled by
    // onClick(int, View).
    this.mboundView01mCallback1 = new ClickListenerCallback(this, 1);
    this.mboundView5androidViewViewOnClickListener = new ClickListenerCallbackWithView(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes the masks 0x7, 0x4 and 0x6, so the first pass sets every view and installs
        // the listeners.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false, so the caller knows the variable was not taken.
    if (58 == variableId) {
      setViewModel((FollowFunctionAddPersonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable FollowFunctionAddPersonViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 reruns both the name part and the view model part, because a new view model may bring
      // a different LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNameField((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeNameField(androidx.lifecycle.MediatorLiveData<java.lang.String> NameFieldLiveData, int fieldId) {
    // Only whole-value changes (field id 0) mark the name dirty.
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
      // Snapshot and clear under the lock; a change during binding sets new bits and another pass
      // follows.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FollowFunctionAddPersonViewModel viewModel = this.viewModel;
    LiveData<java.lang.String> nameFieldLiveData = null;
    java.lang.String viewModelNewNameStringProperty = null;
    boolean nameLongEnough = false;
    int submitButtonTint = 0;
    int headerOverlayHeight = 0;
    int themeColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {

            // Overlay height and theme color depend only on the view model, so a name change alone
            // (0x1) skips these calls.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                headerOverlayHeight = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                themeColor = viewModel.getIconColor();
            }
            if (viewModel != null) {
                nameFieldLiveData = viewModel.getNewName();
            }
            // Points the observer at the current LiveData, or clears the slot when there is none.
            updateLiveDataRegistration(0, nameFieldLiveData);
            if (nameFieldLiveData != null) {
                viewModelNewNameStringProperty = nameFieldLiveData.getValue();
            }

            // the name needs more than one character before it can be added
            int nameLength = viewModelNewNameStringProperty != null ? viewModelNewNameStringProperty.length() : 0;
            // A null name counts as length 0. Example: "A" gives length 1, so the button is
            // disabled and gray; "Al" gives 2, so it is enabled and green.
            nameLongEnough = nameLength > 1;
            if ((dirtyFlags & 0x7L) != 0) {
                if (nameLongEnough) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            submitButtonTint = ViewDataBinding.getColorFromResource(submitButton, nameLongEnough ? R.color.button_green : R.color.disabled_gray);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.submitButton.setEnabled(nameLongEnough);
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
        // writing back the user's own input does not reset it or loop through the watcher.
        TextViewBindingAdapter.setText(this.nameField, viewModelNewNameStringProperty);
        // setBackgroundTintList exists only from API 21, so older devices keep the default
        // background.
        if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(submitButtonTint));
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.submitButton.setOnClickListener(mboundView5androidViewViewOnClickListener);
        // The inverse listener is installed only on a full refresh, and it is what feeds typed
        // text into the view model.
        TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, nameFieldListener);
        CustomHeader.bindLeftIconClickRunnable(this.mboundView01, mboundView01mCallback1);
        CustomHeader.bindLeftIconDescription(this.mboundView01, R.string.access_content_description_icon_back);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        BindingAdapters.setImageTint(this.mboundView3, themeColor);
        // Tint and height use values that are read only when 0x2 or 0x4 is set; without a view
        // model both are 0.
        BindingAdapters.setHeight(this.footer, headerOverlayHeight);
    }
  }

  @Override
  public final void onClick(int callbackId, View callbackArg) {
    FollowFunctionAddPersonViewModel viewModel = this.viewModel;
    if (viewModel != null) {
        LiveData<java.lang.String> viewModelNewNameStringProperty = viewModel.getNewName();
        if (viewModelNewNameStringProperty != null) {
            java.lang.String name = viewModelNewNameStringProperty.getValue();
            // Repeats the length rule behind the button's enabled state, so this handler calls
            // addPerson only for names of at least two characters.
            if (name != null && name.length() > 1) {
                viewModel.addPerson();
            }
        }
    }
  }

  @Override
  public final void onClick(int sourceId) {
    NavigationViewModel viewModel = this.viewModel;
    if ((viewModel) != (null)) {
        // The back-icon callback (id 1) calls the view model's onRefresh, and does nothing when no
        // view model is set.
        viewModel.onRefresh();
    }
  }
}
