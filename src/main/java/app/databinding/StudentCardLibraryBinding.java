/*
 * Binds the library card part of the student card screen to a StudentCardViewModel. The borrower
 * id LiveData is shown as text, the barcode LiveData is drawn into the image view by a static
 * helper, and a fixed disclaimer string is rendered as HTML. Both LiveData values are observed as
 * local fields 0 and 1, so their changes set dirty bits 1 and 2. A new view model sets bit 4,
 * invalidateAll() sets bit 8, and executeBindings() takes the bits and refreshes only the views
 * whose masks they meet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardOverviewFragment;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.views.DashDividerLine;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;

public class StudentCardLibraryBinding extends StudentCardBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.library_card_number_title, 4);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 5);
        // These views have no binding expression. They are found by id and placed at slots 4 to 6,
        // after the tagged views at slots 0 to 3.
        sViewsWithIds.put(R.id.tv_library_disclaimer_title, 6);
    }

    /**
     * Replaced by 8 through the constructor's invalidateAll() before any pass runs.
     */
    private long dirtyFlags = -1;

    public StudentCardLibraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StudentCardLibraryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // 2 observable local fields, ids 0 and 1. Slot mapping: 0 container, 1 nameText, 2 photo
        // (the barcode image) and 3 numberText (the disclaimer).
        super(bindingComponent, root, 2, (DashDividerLine) bindings[5], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[3]);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.photo.setTag(null);
        this.numberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in masks 13 and 14 and alone drives the disclaimer, so a full rebind
            // refreshes all three bound views.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the card number and 1 is the barcode. These are the same ids passed to
        // updateLiveDataRegistration in executeBindings().
        switch (localFieldId) {
            case 0:
                return onCardNumberChanged((LiveData<String>) object, fieldId);
            case 1:
                return onBarcodeChanged((LiveData<Barcode>) object, fieldId);
        }
        return false;
    }

    private boolean onCardNumberChanged(@NonNull final LiveData<String> object, final int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Bit 1 is read through mask 13 to
        // refresh the card number.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBarcodeChanged(@NonNull final LiveData<Barcode> object, final int fieldId) {
        // Bit 2 is read through mask 14 to redraw the barcode.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the view model variable id. Other ids return false.
        if (58 == variableId) {
            setViewModel((StudentCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StudentCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14. Swapping the view model therefore re-registers
            // both LiveData fields on the new model's objects and redraws both views. With null,
            // both registrations get null and both views receive null values.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes made during the pass set
            // fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String cardNumberValue = null;
        Barcode barcodeValue = null;
        StudentCardViewModel viewModel = this.viewModel;
        LiveData<String> studentCardNumber = null;
        LiveData<Barcode> barcodeBitmap = null;
        // 15 covers all four bits. Example: if only the barcode changed, dirtyFlags is 2. Then 2 &
        // 13 is 0, so the card number is not re-read, while 2 & 14 is 2, so the barcode is.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    studentCardNumber = viewModel.getBorrowerIdLive();
                }
                updateLiveDataRegistration(0, studentCardNumber);
                if (studentCardNumber != null) {
                    // getValue() returns the current LiveData value; before anything is posted it can be
                    // null.
                    cardNumberValue = studentCardNumber.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                if (viewModel != null) {
                    barcodeBitmap = viewModel.getBarcodeLive();
                }
                updateLiveDataRegistration(1, barcodeBitmap);
                if (barcodeBitmap != null) {
                    barcodeValue = barcodeBitmap.getValue();
                }
            }

        }
        if ((dirtyFlags & 13L) != 0) {
            // The borrower id goes into nameText, and a null value is passed through unchanged.
            TextViewBindingAdapter.setText(this.nameText, cardNumberValue);
        }
        if ((dirtyFlags & 14L) != 0) {
            // The barcode value is passed to the helper even when it is still null.
            StudentCardOverviewFragment.showBarcode(this.photo, barcodeValue);
        }
        if ((dirtyFlags & 8L) != 0) {
            TextView textView = this.numberText;
            // The disclaimer is a fixed string resource, so it is rendered only on a full rebind
            // and never on data changes.
            BindingAdapters.setHtmlText(textView, textView.getResources().getString(R.string.student_card_library_card_disclaimer), false, false, null);
        }
    }

}
