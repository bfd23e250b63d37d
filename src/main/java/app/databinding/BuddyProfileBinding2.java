/*
 * Keeps a buddy profile edit screen in sync with a BuddyProfileViewModel through two-way data
 * binding. Each change on an observed LiveData of the view model, or a new view model, sets a bit
 * in a shared dirty mask. executeBindings takes that mask and reads only the values behind set
 * bits, then updates only the affected views: header icon, avatar image, six text fields, save
 * button, divider height and photo subtitle. Edits typed into the six fields go back into the
 * current profile object through inverse listeners. Clicks on the save button, the photo card and
 * the header's left icon are sent back to view model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import listeners.ClickListenerCallback;
import listeners.ClickListenerCallbackWithView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.controller.screens.buddy.master.BuddyProfileViewModel;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;
import app.bindingadapters.BindingAdapters;

/**
 * Acts as its own click handler: the three callbacks built in the constructor call back into the
 * two onClick overloads, passing source ids 1, 2 and 3.
 */
public class BuddyProfileBinding2 extends BuddyProfileBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, ClickListenerCallback.ClickHandler {

    /**
     * Stays null, so mapBindings resolves no included layouts for this screen.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding slots 14 to 24, so views that have no binding expression are
     * still found and handed to the base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The card in binding slot 3; a click on it opens the photo dialog through mCallback2.
     */
    private final CardView mboundView8;
    /**
     * Source id 3, attached to the save button, which leads to saveProfile.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Source id 1, bound as the header's left icon runnable, which leads to the single-argument
     * onClick.
     */
    private final Runnable mCallback1;
    /**
     * Source id 2, attached to the card mboundView8, which leads to showPhotoDialog.
     */
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener commentsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the comments field and stores it in the current profile; each null step in the
            // chain of view model, LiveData and value drops the edit without effect.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField1);
            BuddyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<BuddyProfile> viewModelProfile = viewModel.getProfile();
                if (viewModelProfile != null) {
                    BuddyProfile viewModelProfileGetValue = viewModelProfile.getValue();
                    if (viewModelProfileGetValue != null) {
                        // Mutates the held profile in place rather than setting a new LiveData
                        // value, so the profile observer does not fire and the text the user is
                        // typing is not written back into the field.
                        viewModelProfileGetValue.setComments(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener educationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the comments listener, here from inputField2 into the education
            // property.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField2);
            BuddyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<BuddyProfile> viewModelProfile = viewModel.getProfile();
                if (viewModelProfile != null) {
                    BuddyProfile viewModelProfileGetValue = viewModelProfile.getValue();
                    if (viewModelProfileGetValue != null) {
                        viewModelProfileGetValue.setEducation(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes inputField3 into the email property under the same null guards.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField3);
            BuddyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<BuddyProfile> viewModelProfile = viewModel.getProfile();
                if (viewModelProfile != null) {
                    BuddyProfile viewModelProfileGetValue = viewModelProfile.getValue();
                    if (viewModelProfileGetValue != null) {
                        viewModelProfileGetValue.setEmail(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener hobbiesListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes inputField4 into the hobbies property.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField4);
            BuddyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<BuddyProfile> viewModelProfile = viewModel.getProfile();
                if (viewModelProfile != null) {
                    BuddyProfile viewModelProfileGetValue = viewModelProfile.getValue();
                    if (viewModelProfileGetValue != null) {
                        viewModelProfileGetValue.setHobbies(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes inputField5 into the name property.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField5);
            BuddyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<BuddyProfile> viewModelProfile = viewModel.getProfile();
                if (viewModelProfile != null) {
                    BuddyProfile viewModelProfileGetValue = viewModelProfile.getValue();
                    if (viewModelProfileGetValue != null) {
                        viewModelProfileGetValue.setName(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener telephoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes inputField6 into the telephone property.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField6);
            BuddyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<BuddyProfile> viewModelProfile = viewModel.getProfile();
                if (viewModelProfile != null) {
                    BuddyProfile viewModelProfileGetValue = viewModelProfile.getValue();
                    if (viewModelProfileGetValue != null) {
                        viewModelProfileGetValue.setTelephone(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Bit layout used throughout: 0x1 to 0x40 are observed LiveData ids 0 to 6, 0x80 is a new view
     * model and 0x100 is a full rebind. Starting at -1 makes hasPendingBindings true until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.nsvwth_result_detail, 14);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.buddy_profile_content, 15);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.iv_profile_avatar, 16);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.guideline_start, 17);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.guideline_end, 18);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.til_name, 19);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.til_email, 20);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.til_telephone, 21);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.til_education, 22);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.til_hobbies, 23);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.til_comments, 24);
    }

    public BuddyProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // Allocates 25 binding slots: 0 to 13 come from tagged views in the layout, 14 to 24 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BuddyProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots this binding can observe, matching the ids 0 to 6
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (Button) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[15]
                , (CustomHeader) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[18]
                , (Guideline) bindings[17]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (NestedScrollViewWithTransparentHeader) bindings[14]
                , (TextInputEditText) bindings[11]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[10]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[22]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[21]
                , (View) bindings[2]
                , (TextView) bindings[5]
        );
        // Clears the binding tags the layout left on these views, so they are not taken for
        // unbound views later.
        this.button.setTag(null);
        this.textView.setTag(null);
        this.header.setTag(null);
        this.layout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView8 = (CardView) bindings[3];
        this.mboundView8.setTag(null);
        this.inputField1.setTag(null);
        this.inputField2.setTag(null);
        this.inputField3.setTag(null);
        this.inputField4.setTag(null);
        this.inputField5.setTag(null);
        this.inputField6.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListenerCallbackWithView(this, 3);
        // All three callbacks must exist before invalidateAll, because the first executeBindings
        // with bit 0x100 attaches them to their views.
        mCallback1 = new ClickListenerCallback(this, 1);
        mCallback2 = new ClickListenerCallbackWithView(this, 2);
        // Schedules a first full pass, so every view is filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the change handlers and executeBindings use, so a bit
            // set on another thread is not missed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x100 alone makes every mask in executeBindings
            // match; each mask includes that bit.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration: 0
        // fragmentOpenedViaBottomBar, 1 getAddIcon, 2 isActive, 3 getProfile, 4 isLoaded, 5
        // getCanSave, 6 getPhotoLabel. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onEditableChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onProfileChanged((MutableLiveData<BuddyProfile>) object, fieldId);
            case 4:
                return onIconChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onTintChanged((LiveData<Boolean>) object, fieldId);
            case 6:
                return onBadgeChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed; any other id is ignored and
        // returns false, so no rebind is requested. The other six handlers follow the same rule
        // with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(LiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditableChanged(LiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onProfileChanged(MutableLiveData<BuddyProfile> viewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onIconChanged(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onTintChanged(LiveData<Boolean> viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onBadgeChanged(LiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted, the same id setViewModel then passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // applied.
        if (variableId == 58) {
            setViewModel((BuddyProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BuddyProfileViewModel ViewModel) {
        // Sets bit 0x80, which is part of every mask in executeBindings. A new view model
        // therefore re-registers all seven LiveData sources and refreshes every dependent view.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BuddyProfileViewModel viewModel = mViewModel;
        boolean viewModelIsEditableBoolean = false;
        int viewModelAddIconInt = 0;
        boolean viewModelIsActiveBoolean = false;
        String viewModelProfileComments = null;
        String viewModelProfileHobbies = null;
        boolean viewModelCanSaveBoolean = false;
        int saveButtonColor = 0;
        String viewModelProfileEmail = null;
        String viewModelProfileEducation = null;
        Integer viewModelPhotoLabelGetValue = null;
        String viewModelProfileName = null;
        int viewModelGetDimenPixels = 0;
        String viewModelProfileTelephone = null;
        // 0x1ff covers all nine change bits. With none set, only the flags added within this
        // method can drive the header and isLoaded steps.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // The divider height depends only on the view model, so it is recomputed on a new view
            // model or a full rebind, not on a LiveData change.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                viewModelGetDimenPixels = viewModel.getDimensionWithStatusBar(com.velsazo.mijncheapp.R.dimen.header_large_transparent_header_overlay);
            }
            // 0x191 is the full rebind bit, the view model bit, isLoaded (0x10) and
            // fragmentOpenedViaBottomBar (0x1). A change to either flag re-reads both, because the
            // header icon depends on the pair.
            long editableFlags = dirtyFlags & 0x191L;
            if (editableFlags != 0L) {
                MutableLiveData<Boolean> viewModelIsEditable = viewModel != null ? viewModel.fragmentOpenedViaBottomBar : null;
                updateLiveDataRegistration(0, viewModelIsEditable);
                // safeUnbox turns a missing or null value into false, so a view model without this
                // LiveData behaves as not opened from the bottom bar.
                viewModelIsEditableBoolean = safeUnbox(viewModelIsEditable != null ? viewModelIsEditable.getValue() : null);
                if (editableFlags != 0L) {
                    // the loaded state is only read when opened from the bottom bar
                    if (viewModelIsEditableBoolean) {
                        // Bit 0x10000 is the only trigger for the isLoaded read below; 0x8000
                        // marks the opposite case in this local copy only.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<Integer> viewModelAddIcon = viewModel != null ? viewModel.getAddIcon() : null;
                updateLiveDataRegistration(1, viewModelAddIcon);
                // A null LiveData or value unboxes to 0, which is then passed to setImageRes.
                viewModelAddIconInt = safeUnbox(viewModelAddIcon != null ? viewModelAddIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> viewModelIsActive = viewModel != null ? viewModel.isActive() : null;
                updateLiveDataRegistration(2, viewModelIsActive);
                viewModelIsActiveBoolean = safeUnbox(viewModelIsActive != null ? viewModelIsActive.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<BuddyProfile> viewModelProfile = viewModel != null ? viewModel.getProfile() : null;
                // Registration happens even when the view model is null, so passing null drops the
                // old observer and no stale profile keeps firing.
                updateLiveDataRegistration(3, viewModelProfile);
                BuddyProfile viewModelProfileGetValue = viewModelProfile != null ? viewModelProfile.getValue() : null;
                // A missing profile leaves all six strings null, and the text fields are then set
                // from those nulls.
                if (viewModelProfileGetValue != null) {
                    viewModelProfileComments = viewModelProfileGetValue.getComments();
                    viewModelProfileHobbies = viewModelProfileGetValue.getHobbies();
                    viewModelProfileEmail = viewModelProfileGetValue.getEmail();
                    viewModelProfileEducation = viewModelProfileGetValue.getEducation();
                    viewModelProfileName = viewModelProfileGetValue.getName();
                    viewModelProfileTelephone = viewModelProfileGetValue.getTelephone();
                }
            }
            long canSaveFlags = dirtyFlags & 0x1a0L;
            if (canSaveFlags != 0L) {
                LiveData<Boolean> viewModelCanSave = viewModel != null ? viewModel.getCanSave() : null;
                updateLiveDataRegistration(5, viewModelCanSave);
                // The save button color follows the same boolean: true gives default_blue, false
                // (also for null) gives disabled_gray.
                viewModelCanSaveBoolean = safeUnbox(viewModelCanSave != null ? viewModelCanSave.getValue() : null);
                if (canSaveFlags != 0L) {
                    dirtyFlags |= viewModelCanSaveBoolean ? 4096L : 2048L;
                }
                saveButtonColor = viewModelCanSaveBoolean
                        ? getColorFromResource(button, com.velsazo.mijncheapp.R.color.default_blue)
                        : getColorFromResource(button, com.velsazo.mijncheapp.R.color.disabled_gray);
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData<Integer> viewModelPhotoLabel = viewModel != null ? viewModel.getPhotoLabel() : null;
                updateLiveDataRegistration(6, viewModelPhotoLabel);
                // Kept as a boxed Integer, so a null label reaches setStringResource unchanged
                // rather than becoming 0.
                viewModelPhotoLabelGetValue = viewModelPhotoLabel != null ? viewModelPhotoLabel.getValue() : null;
            }
        }
        boolean viewModelIsLoadedBoolean;
        if ((dirtyFlags & 0x10000L) != 0L) {
            MutableLiveData<Boolean> viewModelIsLoaded = viewModel != null ? viewModel.isLoaded() : null;
            updateLiveDataRegistration(4, viewModelIsLoaded);
            // Registering slot 4 only on this path means isLoaded changes are observed only while
            // the screen is opened from the bottom bar. Otherwise the false below stands, and slot
            // 4 keeps whatever registration it had before.
            viewModelIsLoadedBoolean = safeUnbox(viewModelIsLoaded != null ? viewModelIsLoaded.getValue() : null);
        } else {
            viewModelIsLoadedBoolean = false;
        }
        // Same bits as editableFlags. Example: only isLoaded changes, so the mask is 0x10; 0x10 &
        // 0x191 is nonzero, so both flags were re-read above and the header is rebuilt here.
        long headerFlags = dirtyFlags & 0x191L;
        int headerIconLeft;
        int headerIconDescription;
        if (headerFlags != 0L) {
            // Not opened from the bottom bar, the loaded state never counts. The header then always shows the
            // back chevron with its back description, even if isLoaded is true.
            if (!viewModelIsEditableBoolean) {
                viewModelIsLoadedBoolean = false;
            }
            if (headerFlags != 0L) {
                if (viewModelIsLoadedBoolean) {
                    dirtyFlags = dirtyFlags | 0x400L | 16384L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 8192L;
                }
            }
            // Loaded while opened from the bottom bar gives ic_person with description 0; every
            // other case gives ic_chevron_left with the back description.
            headerIconLeft = viewModelIsLoadedBoolean ? com.velsazo.mijncheapp.R.drawable.ic_person : com.velsazo.mijncheapp.R.drawable.ic_chevron_left;
            headerIconDescription = viewModelIsLoadedBoolean ? 0 : com.velsazo.mijncheapp.R.string.access_content_description_icon_back;
        } else {
            headerIconDescription = 0;
            headerIconLeft = 0;
        }

        if ((dirtyFlags & 0x1a0L) != 0L) {
            // Background tint lists need API 21; on older builds only the enabled state follows
            // canSave.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(Converters.convertColorToColorStateList(saveButtonColor));
            }
            // Disabled when canSave is false or null, so saveProfile cannot be reached from a
            // disabled button.
            this.button.setEnabled(viewModelCanSaveBoolean);
        }

        // Runs only on a full rebind: listeners and the static disclaimer text are set once, not
        // on every data change.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.button.setOnClickListener(mCallback3);
            BindingAdapters.setHtmlText(textView, textView.getResources().getString(com.velsazo.mijncheapp.R.string.buddy_profile_disclaimer), false, false, null);
            CustomHeader.bindLeftIconClickRunnable(header, mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            // Only the after-change listener is passed, so each keystroke runs the matching
            // inverse listener and writes the text back into the profile.
            TextViewBindingAdapter.setTextWatcher(inputField1, null, null, null, commentsListener);
            TextViewBindingAdapter.setTextWatcher(inputField2, null, null, null, educationListener);
            TextViewBindingAdapter.setTextWatcher(inputField3, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(inputField4, null, null, null, hobbiesListener);
            TextViewBindingAdapter.setTextWatcher(inputField5, null, null, null, nameListener);
            TextViewBindingAdapter.setTextWatcher(inputField6, null, null, null, telephoneListener);
        }

        // Applies the icon and description computed above; with the mask clear those locals are 0
        // and are not used.
        if ((dirtyFlags & 0x191L) != 0L) {
            this.header.setIconLeft(headerIconLeft);
            CustomHeader.bindLeftIconDescription(header, headerIconDescription);
        }

        // Only an addIcon change, a new view model or a full rebind reach this; a profile change
        // alone leaves the avatar icon as it is.
        if ((dirtyFlags & 0x182L) != 0L) {
            BindingAdapters.setImageRes(this.imageView, viewModelAddIconInt);
        }

        // All six fields share the isActive value. Example: isActive emits, so the mask is 0x4;
        // 0x4 & 0x184 is nonzero, the fields are enabled or disabled, and 0x188 misses, so their
        // text stays as typed.
        if ((dirtyFlags & 0x184L) != 0L) {
            this.inputField1.setEnabled(viewModelIsActiveBoolean);
            this.inputField2.setEnabled(viewModelIsActiveBoolean);
            this.inputField3.setEnabled(viewModelIsActiveBoolean);
            this.inputField4.setEnabled(viewModelIsActiveBoolean);
            this.inputField5.setEnabled(viewModelIsActiveBoolean);
            this.inputField6.setEnabled(viewModelIsActiveBoolean);
        }

        // Rewrites all six fields together whenever the profile LiveData gets a new value, a new
        // view model is set or a full rebind runs.
        if ((dirtyFlags & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(inputField1, viewModelProfileComments);
            TextViewBindingAdapter.setText(inputField2, viewModelProfileEducation);
            TextViewBindingAdapter.setText(inputField3, viewModelProfileEmail);
            TextViewBindingAdapter.setText(inputField4, viewModelProfileHobbies);
            TextViewBindingAdapter.setText(inputField5, viewModelProfileName);
            TextViewBindingAdapter.setText(inputField6, viewModelProfileTelephone);
        }

        // The height comes from the header overlay dimension plus the status bar, read through the
        // view model; with no view model it stays 0.
        if ((dirtyFlags & 0x180L) != 0L) {
            BindingAdapters.setHeight(divider, viewModelGetDimenPixels);
        }

        // The subtitle is taken from the photo label as a string resource id, possibly null.
        if ((dirtyFlags & 0x1c0L) != 0L) {
            BindingAdapters.setStringResource(subtitleText, viewModelPhotoLabelGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 3 is the save button and source 2 is the photo card; any other id, or a null view
        // model, does nothing.
        BuddyProfileViewModel viewModel = mViewModel;
        if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.saveProfile();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.showPhotoDialog();
            }
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        // Handles the header's left icon (source 1) and ignores the id.
        BuddyProfileViewModel viewModel = mViewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> viewModelIsEditable = viewModel.fragmentOpenedViaBottomBar;
            if (viewModelIsEditable != null) {
                if (ViewDataBinding.safeUnbox(viewModelIsEditable.getValue())) {
                    // opened from the bottom bar: go back only while the profile is not loaded
                    MutableLiveData<Boolean> viewModelIsLoaded = viewModel.isLoaded();
                    // When the screen is opened from the bottom bar, onRefresh runs only while
                    // isLoaded holds false.
                    if (viewModelIsLoaded != null && !viewModelIsLoaded.getValue()) {
                        viewModel.onRefresh();
                    }
                } else {
                    // When the screen is not opened from the bottom bar, including when that value
                    // is null and unboxes to false, the left icon always calls onRefresh.
                    viewModel.onRefresh();
                }
            }
        }
    }
}
