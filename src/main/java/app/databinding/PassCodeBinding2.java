/*
 * Binds the pass code entry screen to a PassCodeViewModel. The view model supplies three LiveData
 * sources (error visibility, feedback text resource and error message resource), plus a text
 * watcher for the input field and a header height. Each LiveData is registered under local field
 * id 0 to 2. When one changes, onFieldChange sets its dirty bit (0x1, 0x2 or 0x4), and the next
 * executeBindings updates only the matching views. Setting the view model sets 0x10 and
 * invalidateAll sets 0x20; both pass every mask, so either one makes executeBindings re-read every
 * source.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import app.bindingadapters.BindingAdapters;

public class PassCodeBinding2 extends PassCodeBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView, listeners.ClickListenerCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.passcode_container, 7);
        sViewsWithIds.put(R.id.passcode_card, 8);
        sViewsWithIds.put(R.id.pass_code_circle_1, 9);
        sViewsWithIds.put(R.id.pass_code_circle_2, 10);
        sViewsWithIds.put(R.id.pass_code_circle_3, 11);
        sViewsWithIds.put(R.id.pass_code_circle_4, 12);
        sViewsWithIds.put(R.id.passcode_edit_text_container, 13);
    }
    /**
     * Watcher that is reused across passes: it is created once and pointed at the current view
     * model through init.
     */
    private PassCodeTextWatcher mPassCodeHandler;
    private long mDirtyFlags = -1L;
    private final android.widget.TextView mboundView3;
    private final android.view.View.OnClickListener mCallbackBack;
    private final java.lang.Runnable mCallbackRunnable;

    /**
     * The event variable can be set through setVariable, but nothing is stored and no dirty bit is
     * set, so setting it never triggers a rebind.
     */
    @Override
    public void setEvent(passcode.PassCodeEvent Event) {
        // the event variable is not used by this layout's bindings
    }

    public PassCodeBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 14, sIncludes, sViewsWithIds));
    }
    private PassCodeBinding2(androidx.databinding.DataBindingComponent bindings, android.view.View root, Object[] bindingComponents) {
        // The 3 passed to the superclass is the number of observable fields, one for each of the
        // three LiveData registrations made in executeBindings.
        super(bindings, root, 3
                , (com.velsazo.mijnstucommapp.views.CustomHeader) bindingComponents[1]
                , (android.widget.EditText) bindingComponents[6]
                , (android.widget.LinearLayout) bindingComponents[4]
                , (android.widget.ImageView) bindingComponents[9]
                , (android.widget.ImageView) bindingComponents[10]
                , (android.widget.ImageView) bindingComponents[11]
                , (android.widget.ImageView) bindingComponents[12]
                , (androidx.cardview.widget.CardView) bindingComponents[8]
                , (android.widget.LinearLayout) bindingComponents[7]
                , (android.widget.LinearLayout) bindingComponents[13]
                , (android.widget.RelativeLayout) bindingComponents[0]
                , (android.view.View) bindingComponents[2]
                , (android.widget.TextView) bindingComponents[5]
        );
        this.header.setTag(null);
        this.inputField.setTag(null);
        this.formContainer.setTag(null);
        // mboundView3 is the feedback text view, filled from getFeedbackLiveData.
        this.mboundView3 = (android.widget.TextView) bindingComponents[3];
        this.mboundView3.setTag(null);
        this.submitContainer.setTag(null);
        this.divider.setTag(null);
        this.errorView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new listeners.ClickListenerCallbackWithView(this, 2);
        mCallbackRunnable = new listeners.ClickListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. The header icon bindings and the container listener
                // run only on this bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValid((livedata.ObservableBooleanValue<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleRes((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHintRes((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleRes(LiveData<Integer> ViewModelTitleRes, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; it marks bit 0x2, the feedback text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintRes(LiveData<Integer> ViewModelHintRes, int fieldId) {
        // Marks bit 0x4, the error message text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(livedata.ObservableBooleanValue<Boolean> ViewModelValid, int fieldId) {
        // Marks bit 0x1, the error view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 44 and 58 select event and viewModel; other ids return false.
            if (44 == variableId) {
                setEvent((passcode.PassCodeEvent) variable);
            }
            else if (58 == variableId) {
                setViewModel((com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel ViewModel) {
        // Only 0x10 is set, yet executeBindings treats it as a change of every source and
        // re-registers all three LiveData objects from the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Form container click: it calls onResumed when a view model is set, and otherwise does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onResumed()
            viewModel.onResumed();
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Header back icon click: it calls onRefresh when a view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onRefresh()
            com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel viewModel2 = ((com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel) (viewModel));
            viewModel2.onRefresh();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set by a LiveData
            // change during this pass start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelValid = null;
        com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel viewModel = this.viewModel;
        PassCodeTextWatcher viewModelPassCodeTextWatcherViewModelPassCodeBindingViewModelPassCodeBindingMPassCodeHandlerMPassCodeHandlerJavaLangObjectNullMPassCodeHandlerInitViewModel = null;
        java.lang.String viewModelGetStringViewModelTitleRes = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelValid = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelHintRes1 = null;
        int viewModelValidViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGetStringViewModelHintRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHintRes = 0;
        int viewModelGetDimensionSize = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleRes1 = null;

        // 0x37 covers every source bit. For example, an errorVisible change sets only 0x1, which
        // passes 0x31 but not 0x32, 0x34 or 0x30, so the message strings and the watcher are not
        // read again.
        if ((dirtyFlags & 0x37L) != 0) {


            // The watcher and the header height depend only on the view model, so they run on 0x10
            // or 0x20. With a null view model they stay null and 0, and the field gets a null
            // watcher.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay)
                    viewModelGetDimensionSize = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                    // read mPassCodeHandler == null ? (mPassCodeHandler = new PassCodeTextWatcher()).init(viewModel) : mPassCodeHandler.init(viewModel)
                    viewModelPassCodeTextWatcherViewModelPassCodeBindingViewModelPassCodeBindingMPassCodeHandlerMPassCodeHandlerJavaLangObjectNullMPassCodeHandlerInitViewModel = ((mPassCodeHandler == null) ? ((mPassCodeHandler = new PassCodeTextWatcher()).init(viewModel)) : (mPassCodeHandler.init(viewModel)));
            }
            if ((dirtyFlags & 0x31L) != 0) {


                // read viewModel.errorVisible
                viewModelValid = ((viewModel != null) ? viewModel.errorVisible : null);
                // read {viewModel.errorVisible.getValue()}
                updateLiveDataRegistration(0, viewModelValid);


                // read {viewModel.errorVisible.getValue()}
                androidxDatabindingViewDataBindingSafeUnboxViewModelValid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValid != null ? viewModelValid.getValue() : null);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelValid) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read {viewModel.errorVisible.getValue()} ? View.VISIBLE : View.GONE
                viewModelValidViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFeedbackLiveData()
                        viewModelTitleRes1 = viewModel.getFeedbackLiveData();
                    }
                    // read {viewModel.getFeedbackLiveData()}
                    updateLiveDataRegistration(1, viewModelTitleRes1);


                    // read {viewModel.getFeedbackLiveData()}
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleRes1 != null ? viewModelTitleRes1.getValue() : null);


                    // read getRoot().getContext().getString({viewModel.getFeedbackLiveData()})
                    viewModelGetStringViewModelTitleRes = (androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes != 0) ? getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes) : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorMessageLiveData()
                        viewModelHintRes1 = viewModel.getErrorMessageLiveData();
                    }
                    // read {viewModel.getErrorMessageLiveData()}
                    updateLiveDataRegistration(2, viewModelHintRes1);


                    // read {viewModel.getErrorMessageLiveData()}
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHintRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHintRes1 != null ? viewModelHintRes1.getValue() : null);


                    // read getRoot().getContext().getString({viewModel.getErrorMessageLiveData()})
                    viewModelGetStringViewModelHintRes = (androidxDatabindingViewDataBindingSafeUnboxViewModelHintRes != 0) ? getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxViewModelHintRes) : null;
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The header back icon runs mCallbackRunnable (id 1) and gets the back-icon content
            // description; formContainer gets mCallbackBack (id 2).
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallbackRunnable);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            this.formContainer.setOnClickListener(mCallbackBack);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Sets the watcher as the after-text-changed handler in place of the previous one; a
            // null watcher leaves no handler.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, viewModelPassCodeTextWatcherViewModelPassCodeBindingViewModelPassCodeBindingMPassCodeHandlerMPassCodeHandlerJavaLangObjectNullMPassCodeHandlerInitViewModel, null);
            BindingAdapters.setHeight(this.divider, viewModelGetDimensionSize);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGetStringViewModelTitleRes);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, viewModelGetStringViewModelHintRes);
        }
        // Visibility is applied apart from the text, so a change of 0x1 alone leaves the message
        // untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            this.errorView.setVisibility(viewModelValidViewVISIBLEViewGONE);
        }
    }

    /**
     * Forwards the input field's after-text-changed event to the view model. init returns null for
     * a null view model, so no watcher is installed in that case.
     */
    public static class PassCodeTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel value;
        public PassCodeTextWatcher init(com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud.PassCodeViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0)  {
            // Passes the whole Editable on. This only runs once the watcher is installed, which
            // init allows only for a non-null value.
            value.onTextChanged(arg0);
        }
    }
}
