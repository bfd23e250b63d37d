/*
 * Binds the edit-person screen to its view model. The edit text and the view model's name LiveData
 * update each other, the save button's enabled state and tint follow the text length, and the
 * header icons, the back icon tint and the separator height come from the view model. Bits in
 * mDirtyFlags record what changed (0x1 the name value, 0x2 the view model, 0x4 a full refresh),
 * and executeBindings clears them and updates the matching views. Three listeners carry source ids
 * 1, 2 and 3 back into the two onClick methods, which call the view model only when it is set.
 */
package app.databinding;

import android.view.View;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the follow-function edit-person screen: a search field bound both ways to
 * viewModel.name, a save button enabled only when the text is longer than one character, and
 * header actions for close and delete.
 */
public class FollowFunctionEditPersonBinding2 extends app.databinding.FollowFunctionEditPersonBinding implements listeners.ClickListenerCallback.ClickHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 are views found by id alone; they get no bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.follow_function_filter_scrollview, 6);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.cv_follow_function_filter_card, 7);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.tv_label_name, 8);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.cv_follow_function_edit_search_card, 9);
    }
    // views
    private final android.widget.ImageView mBackIcon;
    private final com.velsazo.mijnstucommapp.views.CustomHeader mHeader;
    // listeners
    private final Runnable mBackCallback;
    /**
     * Save button, source id 3, uses the view-carrying variant onClick(int, View).
     */
    private final android.view.View.OnClickListener mSearchCallback;
    /**
     * Header right icon, source id 2, handled in onClick(int), which calls showDeleteDialog.
     */
    private final Runnable mClearCallback;
    // Inverse Binding Event Handlers


        private androidx.databinding.InverseBindingListener mSearchTextWatcher = new androidx.databinding.InverseBindingListener() {
            // Runs on each text change and copies the edit text's current string into
            // viewModel.name. Slot 0 observes that LiveData, so the new value returns through
            // executeBindings and recomputes the save button state.
            @Override
            public void onChange() {
                // Inverse of viewModel.searchText.getValue()
                java.lang.String textViewTextString = TextViewBindingAdapter.getTextString(editText);
                // localize variables for thread safety
                // viewModel.searchText
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
                // viewModel
                com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelSearchText = viewModel.name;

                    boolean viewModelSearchTextJavaLangObjectNull = false;


                    viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                    // Nothing is written when the view model or its name LiveData is missing, so
                    // the typed text then lives only in the view.
                    if (viewModelSearchTextJavaLangObjectNull) {




                        viewModelSearchText.setValue(((java.lang.String) (textViewTextString)));
                    }
                }
            }
        };

    public FollowFunctionEditPersonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 5 for bound views, 6 to 9 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FollowFunctionEditPersonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the single observer slot, used for the name LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.saveButton.setTag(null);
        this.editText.setTag(null);
        this.mHeader = (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1];
        this.mHeader.setTag(null);
        this.mBackIcon = (android.widget.ImageView) bindings[3];
        this.mBackIcon.setTag(null);
        this.container.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        // listeners
        mBackCallback = new listeners.ClickListenerCallback(this, 1);
        mSearchCallback = new listeners.ClickListenerCallbackWithView(this, 3);
        mClearCallback = new listeners.ClickListenerCallback(this, 2);
        // Sets the full-refresh bit, so the first pass sets every view and attaches all listeners.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask tested by executeBindings (0x7, 0x4, 0x6), so a full
                // refresh sets all views and attaches all listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 holds viewModel.name. Only fieldId 0, its value, counts as a change, and it sets 0x1.
     */
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> SearchText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58, the view model, is accepted; any other id returns false.
        if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view model change redoes the text, the save button state, the back icon tint and
            // the separator height.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.searchText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        // viewModel.searchText.getValue()
        java.lang.String viewModelSearchTextString = null;
        // viewModel.searchText.getValue().length() > 1
        boolean viewModelSearchTextStringJavaLangGreaterThan1 = false;
        // viewModel.searchText != null
        boolean viewModelSearchTextJavaLangObjectNull = false;



        // The length rule behind the enabled state is checked again here, so a click is ignored
        // unless the current name has at least two characters. Example: "A" is ignored, while "Al"
        // calls onSaveClicked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelSearchText = viewModel.name;
            viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
            if (viewModelSearchTextJavaLangObjectNull) {




                viewModelSearchTextString = viewModelSearchText.getValue();
                viewModelSearchTextStringJavaLangGreaterThan1 = (((viewModelSearchTextString) != (null)) && (((viewModelSearchTextString).length()) > (1)));
                if (viewModelSearchTextStringJavaLangGreaterThan1) {




                    viewModel.onSaveClicked();
                }
            }
        }
    }

    @Override
    public final void onClick(int sourceId ) {
        // Source id 2 is the header's right icon and id 1 its left icon; any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showDeleteDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRefresh();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // keeps its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.controller.screens.followfunction.edit_person.FollowFunctionEditPersonViewModel viewModel = mViewModel;
        // viewModel.searchText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchText = null;
        // viewModel.getColorPrimary()
        int viewModelGetColorPrimary = 0;
        // getColorFromResource(saveButton, viewModel.searchText.getValue().length() > 1 ? R.color.button_green : R.color.disabled_gray)
        int saveButtonColor = 0;
        // viewModel.getDimensionPixelSize(R.dimen.header_default_transparent_header_overlay)
        int viewModelHeaderOverlayHeight = 0;
        // viewModel.searchText.getValue()
        java.lang.String viewModelSearchTextString = null;
        // viewModel.searchText.getValue().length() > 1
        boolean viewModelSearchTextStringJavaLangGreaterThan1 = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // Header overlay height and icon color depend only on the view model; with no view
            // model both stay 0.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelHeaderOverlayHeight = viewModel.getDimensionWithStatusBar(com.velsazo.mijncheapp.R.dimen.header_default_transparent_header_overlay);
                viewModelGetColorPrimary = viewModel.getIconColor();
            }
                // The name LiveData is read and slot 0 re-registered on every pass that has a bit
                // in 0x7. A new view model therefore moves the observer to its own LiveData, and a
                // null view model registers null.
                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.name;
                }
                updateLiveDataRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.getValue()
                    viewModelSearchTextString = viewModelSearchText.getValue();
                }


                // read viewModel.searchText.getValue().length() > 1
                viewModelSearchTextStringJavaLangGreaterThan1 = ((viewModelSearchTextString != null) ? (viewModelSearchTextString.length()) : (0)) > (1);
            if (viewModelSearchTextStringJavaLangGreaterThan1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // A null name counts as length 0. Example: "A" has length 1, so the button is disabled
            // and tinted disabled_gray; "Al" has length 2, so it is enabled and tinted
            // button_green.
            saveButtonColor = androidx.databinding.ViewDataBinding.getColorFromResource(saveButton, ((viewModelSearchTextStringJavaLangGreaterThan1) ? (com.velsazo.mijncheapp.R.color.button_green) : (com.velsazo.mijncheapp.R.color.disabled_gray)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.saveButton.setEnabled(viewModelSearchTextStringJavaLangGreaterThan1);
            // Writing the name back into the edit text closes the two-way loop.
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the user's own edit does not reset it.
            TextViewBindingAdapter.setText(this.editText, viewModelSearchTextString);
            // setBackgroundTintList exists only from API level 21; on older builds the tint is
            // skipped and only the enabled state changes.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.saveButton.setBackgroundTintList(Converters.convertColorToColorStateList(saveButtonColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(mSearchCallback);
            // The three text-change hooks are null and only the inverse listener is set, so each
            // edit runs mSearchTextWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, mSearchTextWatcher);
            // The left icon runs mBackCallback with the close description, and the right icon runs
            // mClearCallback with the delete description.
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.mHeader, mBackCallback);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.mHeader, com.velsazo.mijncheapp.R.string.access_content_description_icon_close);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindRightIconClickRunnable(this.mHeader, mClearCallback);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindRightIconDescription(this.mHeader, com.velsazo.mijncheapp.R.string.access_content_description_icon_delete);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageTint(this.mBackIcon, viewModelGetColorPrimary);
            // The separator height is the overlay height returned by getDimensionWithStatusBar, or
            // 0 when no view model is set.
            BindingAdapters.setHeight(this.separator, viewModelHeaderOverlayHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
