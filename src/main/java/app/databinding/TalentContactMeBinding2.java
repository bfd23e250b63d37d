/*
 * Binds the talent contact screen's layout to a TalentContactMeViewModel. It reads the model's
 * LiveData values into the send button, header, contact-type dropdown, share-data switch and three
 * included sub-layouts, and routes clicks and switch toggles back to model methods. Each change
 * source sets a bit in mDirtyFlags and requests a rebind; executeBindings then snapshots and
 * clears those bits and updates only the views whose mask overlaps them. The contact type index
 * decides which one of the three included bindings is visible. The three contained bindings share
 * this binding's lifecycle owner and invalidation, and they are executed last, after the view
 * model has been handed to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import listeners.CheckChangeHandler;
import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;
import app.bindingadapters.BindingAdapters;

public class TalentContactMeBinding2 extends TalentContactMeBinding implements ClickListenerCallback.ClickHandler, CheckChangeHandler.CheckChangeListener, ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * Reserves 18 slots in the bindings array that mapBindings fills; the static block places the
     * three included layouts under slot 3 and maps the views found by id to slots 12 to 17.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    // writes the text typed in the contact dropdown back into the view model
    private InverseBindingListener contactDropdownTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackValue = TextViewBindingAdapter.getTextString(TalentContactMeBinding2.this.contactDropdown);
            TalentContactMeViewModel viewModel = TalentContactMeBinding2.this.mViewModel;
            // With no view model, or with a null contactTypeName, the text read from the dropdown
            // is dropped and nothing is written back.
            if (viewModel != null) {
                MutableLiveData<String> viewModelContactTypeName = viewModel.getContactTypeName();
                if (viewModelContactTypeName != null) {
                    viewModelContactTypeName.setValue(callbackValue);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1, 0x10 and 0x20 for the contained TalentContactMeBinding3,
     * TalentContactMeFormBinding and TalentContactMeBinding7; 0x2 submitEnabled; 0x4
     * optInShareData; 0x8 contactTypeName; 0x40 contactTypeIndex; 0x80 the view model; 0x100 a
     * full rebind. Starting at -1 marks every bit until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;
    private final AutoCompleteTextView contactDropdown;
    private final Runnable mCallback10;
    private final CompoundButton.OnCheckedChangeListener mCallback8;
    private final View.OnClickListener mCallback9;

    static {
        // Slot 3, the LinearLayout held as mboundView0, hosts the whatsapp, mail and phone include
        // layouts, which land in binding slots 9, 10 and 11 in that order.
        sIncludes.setIncludes(3, new String[]{"talent_detail_contact_me_whatsapp", "talent_detail_contact_me_mail",
                "talent_detail_contact_me_phone"}, new int[]{9, 10, 11},
                new int[]{R.layout.talent_detail_contact_me_whatsapp,
                R.layout.talent_detail_contact_me_mail,
                R.layout.talent_detail_contact_me_phone});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvwth_talent_detail_nested_scrollview, 12);
        sViewsWithIds.put(R.id.tv_talent_call_me_explanation, 13);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 14);
        sViewsWithIds.put(R.id.contact_dropdown, 15);
        sViewsWithIds.put(R.id.share_title, 16);
        sViewsWithIds.put(R.id.share_subtitle, 17);
    }

    public TalentContactMeBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills the 18-entry array; the private
        // constructor then casts each entry to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TalentContactMeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, ids 0 to 6, that onFieldChange dispatches on
        // and updateLiveDataRegistration uses.
        super(bindingComponent, root, 7
            , (Button) bindings[8]
            , (CustomHeader) bindings[1]
            , (TextInputLayout) bindings[15]
            , (TalentContactMeBinding3) bindings[10]
            , (TalentContactMeFormBinding) bindings[11]
            , (TalentContactMeBinding7) bindings[9]
            , (DashDividerLine) bindings[14]
            , (NestedScrollViewWithTransparentHeader) bindings[12]
            , (RelativeLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[17]
            , (SwitchCompat) bindings[7]
            , (TextView) bindings[16]
            , (View) bindings[2]
            , (TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag below then
        // attaches this binding to the root view.
        this.sendButton.setTag(null);
        this.header.setTag(null);
        // Registers the three included bindings as children of this one.
        setContainedBinding(this.contactTypeBinding);
        setContainedBinding(this.dropdownBinding);
        setContainedBinding(this.inputBinding);
        this.mboundView0 = (LinearLayout) bindings[3];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.contactDropdown = (AutoCompleteTextView) bindings[5];
        this.contactDropdown.setTag(null);
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickListenerCallback(this, 1);
        mCallback8 = new CheckChangeHandler(this, 2);
        mCallback9 = new ClickListenerCallbackWithView(this, 3);
        // Invalidating at the end of construction schedules the first full bind, so every view
        // gets its initial values and listeners on the first executeBindings.
        invalidateAll();
    }

    /**
     * Each onChange method sets its own dirty bit when fieldId is 0, the whole-object change, and
     * returns true so a rebind follows; any other fieldId is ignored and returns false.
     */
    private boolean onChangeMail(TalentContactMeBinding3 Mail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangePhone(TalentContactMeFormBinding Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeWhatsapp(TalentContactMeBinding7 Whatsapp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeSelected(MutableLiveData<Boolean> Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeStatus(MutableLiveData<Integer> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first, and the contained bindings are
        // asked only when those are clear; pending work in any one child makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        if (contactTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (dropdownBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, which is fine because 0x100 is
                // part of every mask tested in executeBindings, so the next pass rebinds all
                // views; the children are invalidated too before requestRebind schedules that
                // pass.
                mDirtyFlags = 256L;
        }
        inputBinding.invalidateAll();
        contactTypeBinding.invalidateAll();
        dropdownBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot to its dirty bit: slot 1 sets 0x2, slot 2 sets 0x4, slot 3
        // sets 0x8 and slot 6 sets 0x40, while slots 0, 4 and 5 are the contained bindings.
        // Unknown slot ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMail((TalentContactMeBinding3) object, fieldId);
            case 1 :
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSelected((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangePhone((TalentContactMeFormBinding) object, fieldId);
            case 5 :
                return onChangeWhatsapp((TalentContactMeBinding7) object, fieldId);
            case 6 :
                return onChangeStatus((MutableLiveData<Integer>) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the children's LiveData bindings observe on the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.inputBinding.setLifecycleOwner(lifecycleOwner);
        this.contactTypeBinding.setLifecycleOwner(lifecycleOwner);
        this.dropdownBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58, the view model, is accepted; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (58 == variableId) {
            setViewModel((TalentContactMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        TalentContactMeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.submitContact();
        }
    }

    @Override
    public final void onClick(int sourceId ) {
        TalentContactMeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    public void setViewModel(TalentContactMeViewModel ViewModel) {
        // The model is stored before bit 0x80 is set, so the rebind requested below reads the new
        // model. 0x80 is in every mask except the listener block's, so all model-derived views
        // update.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        TalentContactMeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.setOptInShareData(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TalentContactMeViewModel viewModel = mViewModel;
        boolean viewModelSubmitEnabledValue;
        int colorFromResourceViewModelSubmitEnabledDefaultBlueColorDisabledGray;
        boolean booleanValueViewModelOptInShareDataGetValue;
        int viewModelDimenIdHeaderDefaultTransparentHeaderOverlay;
        int viewModelHeaderIconTint;
        String viewModelContactTypeNameValue;
        boolean viewModelShouldShowOptInShareData;
        int contactTypeIndex;
        int whatsappVisibility;
        int phoneVisibility;
        int mailVisibility;
        // 0x1ce is the union of the masks for the model-derived values; when none of them is
        // dirty, every local takes the default from the final else branch.
        if ((dirtyFlags & 0x1ceL) != 0L) {
            // When submitEnabled is null or holds null, safeUnbox yields false, so the button is
            // disabled and tinted disabled_gray.
            long submitEnabledFlags = dirtyFlags & 0x182L;
            if (submitEnabledFlags != 0L) {
                LiveData<Boolean> viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                // Re-registering slot 1 with the current LiveData moves the observer when the view
                // model changes; a null LiveData stops observing that slot.
                updateLiveDataRegistration(1, viewModelSubmitEnabled);
                viewModelSubmitEnabledValue = safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
                if (submitEnabledFlags != 0L) {
                    // The large bits record the chosen branch in the local copy of the flags only;
                    // mDirtyFlags is not touched.
                    dirtyFlags |= viewModelSubmitEnabledValue ? 1048576L : 524288L;
                }
                colorFromResourceViewModelSubmitEnabledDefaultBlueColorDisabledGray = getColorFromResource(this.sendButton,
                        viewModelSubmitEnabledValue ? R.color.default_blue : R.color.disabled_gray);
            } else {
                viewModelSubmitEnabledValue = false;
                colorFromResourceViewModelSubmitEnabledDefaultBlueColorDisabledGray = 0;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> viewModelOptInShareData;
                if (viewModel != null) {
                    viewModelOptInShareData = viewModel.getOptInShareData();
                } else {
                    viewModelOptInShareData = null;
                }
                updateLiveDataRegistration(2, viewModelOptInShareData);
                booleanValueViewModelOptInShareDataGetValue = safeUnbox(viewModelOptInShareData != null ? viewModelOptInShareData.getValue() : null);
            } else {
                booleanValueViewModelOptInShareDataGetValue = false;
            }
            // The header values are plain reads from the model, not observed LiveData, so they
            // refresh only on a new model or a full rebind; with no model both stay 0.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                viewModelDimenIdHeaderDefaultTransparentHeaderOverlay = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                viewModelHeaderIconTint = viewModel.getIconColor();
            } else {
                viewModelDimenIdHeaderDefaultTransparentHeaderOverlay = 0;
                viewModelHeaderIconTint = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<String> viewModelContactTypeName;
                if (viewModel != null) {
                    viewModelContactTypeName = viewModel.getContactTypeName();
                } else {
                    viewModelContactTypeName = null;
                }
                updateLiveDataRegistration(3, viewModelContactTypeName);
                if (viewModelContactTypeName != null) {
                    viewModelContactTypeNameValue = viewModelContactTypeName.getValue();
                } else {
                    viewModelContactTypeNameValue = null;
                }
            } else {
                viewModelContactTypeNameValue = null;
            }
            // Index 1 shows the phone layout, 2 the mail layout and 3 the whatsapp layout, each
            // VISIBLE with the other two GONE. For example, index 2 makes mailVisibility VISIBLE
            // and the other two GONE, while a null index unboxes to 0 and hides all three.
            long contactTypeFlags = dirtyFlags & 0x1c0L;
            if (contactTypeFlags != 0L) {
                LiveData<Integer> viewModelContactTypeIndex;
                if (viewModel != null) {
                    // shouldShowOptInShareData is a plain call rather than LiveData, so it is
                    // re-read only when a contact-type mask bit is dirty.
                    viewModelShouldShowOptInShareData = viewModel.shouldShowOptInShareData();
                    viewModelContactTypeIndex = viewModel.getContactTypeIndex();
                } else {
                    viewModelContactTypeIndex = null;
                    viewModelShouldShowOptInShareData = false;
                }
                updateLiveDataRegistration(6, viewModelContactTypeIndex);
                if (contactTypeFlags != 0L) {
                    if (viewModelShouldShowOptInShareData) {
                        // Bit 0x1000 carries the opt-in decision to the share-layout step after
                        // this block.
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                contactTypeIndex = safeUnbox(viewModelContactTypeIndex != null ? viewModelContactTypeIndex.getValue() : null);
                boolean isWhatsapp = contactTypeIndex == 3;
                boolean isPhone = contactTypeIndex == 1;
                boolean isMail = contactTypeIndex == 2;
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    dirtyFlags |= isWhatsapp ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    dirtyFlags |= isPhone ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x1c0L) != 0L) {
                    dirtyFlags |= isMail ? 16384L : 8192L;
                }
                whatsappVisibility = isWhatsapp ? View.VISIBLE : View.GONE;
                phoneVisibility = isPhone ? View.VISIBLE : View.GONE;
                mailVisibility = isMail ? View.VISIBLE : View.GONE;
            } else {
                mailVisibility = 0;
                contactTypeIndex = 0;
                whatsappVisibility = 0;
                phoneVisibility = 0;
                viewModelShouldShowOptInShareData = false;
            }
        } else {
            viewModelSubmitEnabledValue = false;
            colorFromResourceViewModelSubmitEnabledDefaultBlueColorDisabledGray = 0;
            mailVisibility = 0;
            viewModelContactTypeNameValue = null;
            contactTypeIndex = 0;
            booleanValueViewModelOptInShareDataGetValue = false;
            viewModelDimenIdHeaderDefaultTransparentHeaderOverlay = 0;
            whatsappVisibility = 0;
            phoneVisibility = 0;
            viewModelHeaderIconTint = 0;
            viewModelShouldShowOptInShareData = false;
        }
        // The share layout shows only when shouldShowOptInShareData was true and the index is not
        // -1. For example, should-show true with index 1 gives VISIBLE, and with index -1 gives
        // GONE.
        boolean showOptInShareData = (dirtyFlags & 0x1000L) != 0L && contactTypeIndex != -1;
        long contactTypeFlags = dirtyFlags & 0x1c0L;
        int shareLayoutVisibility;
        if (contactTypeFlags != 0L) {
            if (!viewModelShouldShowOptInShareData) {
                showOptInShareData = false;
            }
            if (contactTypeFlags != 0L) {
                dirtyFlags |= showOptInShareData ? 65536L : 32768L;
            }
            shareLayoutVisibility = showOptInShareData ? View.VISIBLE : View.GONE;
        } else {
            shareLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.sendButton.setEnabled(viewModelSubmitEnabledValue);
            // setBackgroundTintList exists only from API 21 on, so older devices get just the
            // enabled state and keep their existing background.
            if (getBuildSdkInt() >= 21) {
                this.sendButton.setBackgroundTintList(Converters.convertColorToColorStateList(colorFromResourceViewModelSubmitEnabledDefaultBlueColorDisabledGray));
            }
        }
        // 0x100 is only set by invalidateAll: listeners and fixed attributes are bound once
        if ((dirtyFlags & 0x100L) != 0L) {
            this.sendButton.setOnClickListener(mCallback9);
            CustomHeader.bindLeftIconClickRunnable(this.header, mCallback10);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            // The text watcher sends every text change in the dropdown to
            // contactDropdownTextAttrChanged, which writes it into contactTypeName.
            TextViewBindingAdapter.setTextWatcher(this.contactDropdown, null, null, null, contactDropdownTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback8, null);
            if (getBuildSdkInt() >= 3) {
                // Input type 0 (TYPE_NULL) keeps the soft keyboard from editing the dropdown text.
                this.contactDropdown.setInputType(0);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // Each contained binding takes one of the visibilities computed above:
            // contactTypeBinding the mail value, dropdownBinding the phone value and inputBinding
            // the whatsapp value, while rootLayout takes the share-data value.
            this.contactTypeBinding.getRoot().setVisibility(mailVisibility);
            this.dropdownBinding.getRoot().setVisibility(phoneVisibility);
            this.inputBinding.getRoot().setVisibility(whatsappVisibility);
            this.rootLayout.setVisibility(shareLayoutVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // The children get the same view model here, before executeBindingsOn runs below, so
            // they bind against it in this same pass.
            this.contactTypeBinding.setViewModel(viewModel);
            this.dropdownBinding.setViewModel(viewModel);
            this.inputBinding.setViewModel(viewModel);
            BindingAdapters.setImageTint(this.mboundView2, viewModelHeaderIconTint);
            BindingAdapters.setHeight(this.dividerView, viewModelDimenIdHeaderDefaultTransparentHeaderOverlay);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.contactDropdown, viewModelContactTypeNameValue);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The switch follows optInShareData; a null value unboxes to false and leaves it
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.switchView, booleanValueViewModelOptInShareDataGetValue);
        }
        // The children run after this binding's own views, so they see the view model just set on
        // them.
        executeBindingsOn(inputBinding);
        executeBindingsOn(contactTypeBinding);
        executeBindingsOn(dropdownBinding);
    }
}
