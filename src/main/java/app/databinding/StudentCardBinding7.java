/*
 * Binds a student card layout to a StudentCard and a StudentCardViewModel, filling photo, barcode,
 * logo image, text views and a details container. The card and the view model are plain variables
 * set through setStudentCard and setViewModel. The view model's disclaimer-visibility and logo
 * LiveData are observed in two slots. Each source sets its own dirty bit and requests a rebind.
 * executeBindings reads the card's fields, passes several of them through view-model methods, and
 * calls only the setters whose masks overlap the set bits.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.BindingAdapters;
import app.studentcard.StudentCardBindingAdapters;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.StudentCard;
import com.velsazo.mijnstucommapp.models.user.StudentCardLogo;
import com.velsazo.mijnstucommapp.models.user.StudentCardPhoto;

public class StudentCardBinding7 extends StudentCardBinding6  {

    /**
     * No included layouts. The right-hand info LinearLayout is located by its id and placed at
     * index 10 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_student_card_info_right, 10);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public StudentCardBinding7(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eleven slots, indices 0 to 10, which the private constructor casts
        // into the views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private StudentCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching the cases of onFieldChange.
        // Index 0 is the root LinearLayout. Index 10 is the view found by id, and its tag is not
        // cleared below.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[10], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[9]);
        this.photo.setTag(null);
        this.barcode.setTag(null);
        this.detailsContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.qrCode.setTag(null);
        this.studyText.setTag(null);
        this.numberText.setTag(null);
        this.validUntilText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-invalidate bit 0x10, which lies in every mask
        // below, and schedules the first pass.
        invalidateAll();
    }

    /**
     * LiveData updates arrive with fieldId 0, which sets slot 1's bit 0x2 and returns true so a
     * rebind is scheduled. Other ids are ignored.
     */
    private boolean onChangeCardLogo(LiveData<StudentCardLogo> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisclaimerVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding has no child bindings, so only its own flags decide whether work is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the disclaimer-visibility LiveData (bit 0x1), and slot 1 is the logo LiveData (bit
     * 0x2).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDisclaimerVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCardLogo((LiveData<StudentCardLogo>) object, fieldId);
        }
        return false;
    }

    /**
     * Id 49 routes to setStudentCard and id 58 to setViewModel. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setStudentCard((StudentCard) variable);
        }
        else if (58 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears in masks 0x1c and 0x14. A new card therefore rebinds the photo, barcode,
     * number, name and study views, but leaves the LiveData registrations alone.
     */
    @Override
    public void setStudentCard(StudentCard StudentCard) {
        this.studentCard = StudentCard;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 0x8 lies in masks 0x1c, 0x19, 0x1a and 0x18. A new view model re-registers both LiveData
     * slots and recomputes every value except the photo image, barcode image and number, which
     * depend only on the card.
     */
    public void setViewModel(StudentCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock. Example: after setStudentCard alone the
        // snapshot is 0x4, so cardFlags (0x1c) and 0x14 match. The card fields are read and the
        // view model formats them, while the 0x19, 0x1a and 0x18 blocks are skipped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StudentCard studentCard = this.studentCard;
        StudentCardViewModel viewModel = this.viewModel;
        // cardFlags includes the view-model bit because the view-model methods further down take
        // the card's photo data and date of birth as input.
        long cardFlags = dirtyFlags & 0x1cL;
        String studentCardDateOfBirth;
        String studentCardPhotoData;
        Barcode studentCardStudentBarcode;
        String studentCardStudentNumber;
        boolean numberVisible;
        if (cardFlags != 0L) {
            StudentCardPhoto studentCardPhoto;
            if (studentCard != null) {
                // read StudentCard.dateOfBirth
                studentCardDateOfBirth = studentCard.getDateOfBirth();
                // read StudentCard.photo
                studentCardPhoto = studentCard.getPhoto();
            } else {
                studentCardDateOfBirth = null;
                studentCardPhoto = null;
            }
            // A card without a photo yields null photo data, which then reaches shouldShowPhoto
            // and bindBase64Logo as null.
            if (studentCardPhoto != null) {
                // read StudentCard.photo.data
                studentCardPhotoData = studentCardPhoto.getData();
            } else {
                studentCardPhotoData = null;
            }
            // Barcode and number need only the card, so they are read under 0x14 and skipped on
            // view-model-only changes.
            if ((dirtyFlags & 0x14L) != 0L) {
                if (studentCard != null) {
                    // read StudentCard.studentBarcode
                    studentCardStudentBarcode = studentCard.getStudentBarcode();
                    // read StudentCard.studentNumber
                    studentCardStudentNumber = studentCard.getStudentNumber();
                } else {
                    studentCardStudentBarcode = null;
                    studentCardStudentNumber = null;
                }
                // The number view's visibility flag is true only for a non-null, non-empty student
                // number.
                numberVisible = !TextUtils.isEmpty(studentCardStudentNumber);
            } else {
                studentCardStudentNumber = null;
                numberVisible = false;
                studentCardStudentBarcode = null;
            }
        } else {
            studentCardStudentNumber = null;
            numberVisible = false;
            studentCardDateOfBirth = null;
            studentCardPhotoData = null;
            studentCardStudentBarcode = null;
        }

        String viewModelFullName;
        boolean viewModelShouldShowBirthDate;
        boolean viewModelDisclaimerVisible;
        int barcodeVisibility;
        boolean viewModelShouldShowPhoto;
        Drawable viewModelLogo;
        String viewModelFormattedBirthDate;
        StudentCardLogo viewModelCardLogoGetValue;
        boolean fullNameVisible;
        if ((dirtyFlags & 0x1fL) != 0L) {
            if (cardFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.shouldShowPhoto(StudentCard.photo.data)
                    viewModelShouldShowPhoto = viewModel.shouldShowPhoto(studentCardPhotoData);
                    // read viewModel.formatBirthDate(StudentCard.dateOfBirth)
                    viewModelFormattedBirthDate = viewModel.formatBirthDate(studentCardDateOfBirth);
                    // read viewModel.getFullName(StudentCard)
                    viewModelFullName = viewModel.getFullName(studentCard);
                    // read viewModel.shouldShowBirthDate(StudentCard.dateOfBirth)
                    viewModelShouldShowBirthDate = viewModel.shouldShowBirthDate(studentCardDateOfBirth);
                } else {
                    // Without a view model, all four derived values fall back to null or false, so
                    // the photo, name and study visibility flags passed below are false.
                    viewModelFullName = null;
                    viewModelShouldShowBirthDate = false;
                    viewModelShouldShowPhoto = false;
                    viewModelFormattedBirthDate = null;
                }
                // fullNameVisible is false for a null or empty name.
                fullNameVisible = !TextUtils.isEmpty(viewModelFullName);
            } else {
                viewModelFullName = null;
                viewModelShouldShowBirthDate = false;
                viewModelShouldShowPhoto = false;
                viewModelFormattedBirthDate = null;
                fullNameVisible = false;
            }

            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> viewModelDisclaimerVisibleData;
                if (viewModel != null) {
                    // read viewModel.isDisclaimerVisible()
                    viewModelDisclaimerVisibleData = viewModel.isDisclaimerVisible();
                } else {
                    viewModelDisclaimerVisibleData = null;
                }
                // Ties slot 0 to the disclaimer LiveData. A null value or a missing view model
                // becomes false.
                updateLiveDataRegistration(0, viewModelDisclaimerVisibleData);
                viewModelDisclaimerVisible = ViewDataBinding.safeUnbox(viewModelDisclaimerVisibleData != null ? viewModelDisclaimerVisibleData.getValue() : null);
            } else {
                viewModelDisclaimerVisible = false;
            }

            // getLogo itself is not observed. A changed drawable is picked up only when slot 1
            // fires, the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<StudentCardLogo> viewModelCardLogo;
                if (viewModel != null) {
                    // read viewModel.getLogo()
                    viewModelLogo = viewModel.getLogo();
                    // read viewModel.getLogoLive()
                    viewModelCardLogo = viewModel.getLogoLive();
                } else {
                    viewModelLogo = null;
                    viewModelCardLogo = null;
                }
                updateLiveDataRegistration(1, viewModelCardLogo);
                if (viewModelCardLogo != null) {
                    // read viewModel.getLogoLive().getValue()
                    viewModelCardLogoGetValue = viewModelCardLogo.getValue();
                } else {
                    viewModelCardLogoGetValue = null;
                }
            } else {
                viewModelLogo = null;
                viewModelCardLogoGetValue = null;
            }

            // shouldShowBarcode is not observed either. It is recomputed only on a view-model
            // change or a full invalidation.
            long barcodeFlags = dirtyFlags & 0x18L;
            if (barcodeFlags != 0L) {
                boolean viewModelShouldShowBarcode;
                if (viewModel != null) {
                    viewModelShouldShowBarcode = viewModel.shouldShowBarcode();
                } else {
                    viewModelShouldShowBarcode = false;
                }
                if (barcodeFlags != 0L) {
                    if (viewModelShouldShowBarcode) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.shouldShowBarcode() ? View.VISIBLE : View.GONE
                barcodeVisibility = viewModelShouldShowBarcode ? View.VISIBLE : View.GONE;
            } else {
                barcodeVisibility = 0;
            }
        } else {
            viewModelFullName = null;
            barcodeVisibility = 0;
            viewModelShouldShowBirthDate = false;
            viewModelDisclaimerVisible = false;
            viewModelFormattedBirthDate = null;
            viewModelShouldShowPhoto = false;
            fullNameVisible = false;
            viewModelLogo = null;
            viewModelCardLogoGetValue = null;
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            // The photo data and barcode are bound under the card-only mask 0x14, since their
            // inputs come straight from the card.
            StudentCardBindingAdapters.bindBase64Logo(this.photo, studentCardPhotoData);
            StudentCardOverviewFragment.showBarcode(this.barcode, studentCardStudentBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, studentCardStudentNumber);
            BindingAdapters.setVisible(this.numberText, numberVisible);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.photo, viewModelShouldShowPhoto);
            // The name view receives the formatted birth date and the study view the full name,
            // each with its own visibility flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFormattedBirthDate);
            BindingAdapters.setVisible(this.nameText, viewModelShouldShowBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studyText, viewModelFullName);
            BindingAdapters.setVisible(this.studyText, fullNameVisible);
        }
        if ((dirtyFlags & 0x18L) != 0L) {

            this.barcode.setVisibility(barcodeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            BindingAdapters.setVisible(this.detailsContainer, viewModelDisclaimerVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // bindLogo receives both the observed logo value and the plain drawable from getLogo;
            // either may be null without a view model.
            StudentCardBindingAdapters.bindLogo(this.qrCode, viewModelCardLogoGetValue, viewModelLogo);
        }
        // Runs only on full invalidation. The validity view is shown when the disclaimer string
        // resource is non-empty, and the same string is rendered as HTML in the status view. Card
        // or view-model changes leave both views untouched.
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.setVisible(this.validUntilText, !TextUtils.isEmpty(getRoot().getContext().getString(R.string.student_card_disclaimer_1)));
            BindingAdapters.setHtmlText(this.statusText, getRoot().getContext().getString(R.string.student_card_disclaimer_1), false, false, null);
        }
    }
}
