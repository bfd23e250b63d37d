/*
 * Holds the views of a student card display (photo, barcode, QR code, a details container and text
 * views for name, study, number, validity date and status) plus bindable StudentCard and
 * StudentCardViewModel fields. Callers supply the card through the abstract setStudentCard, which
 * the concrete subclass implements; no setter for the view model is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

public abstract class StudentCardBinding6 extends ViewDataBinding {
    @NonNull
    public final ImageView photo;
    @NonNull
    public final ImageView barcode;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final TextView studyText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView validUntilText;
    @NonNull
    public final TextView statusText;

    @Bindable
    protected StudentCard studentCard;
    @Bindable
    protected StudentCardViewModel viewModel;

    protected StudentCardBinding6(Object bindingComponent, View root, int localFieldCount,
                                  ImageView photo, ImageView barcode, LinearLayout detailsContainer,
                                  LinearLayout detailsTopLeft, TextView nameText, ImageView qrCode,
                                  TextView studyText, TextView numberText, TextView validUntilText,
                                  TextView statusText) {
        // detailsTopLeft is the only constructor view not kept in a field; the nine others are
        // stored by name, so arguments must follow this signature's order.
        super(bindingComponent, root, localFieldCount);
        this.photo = photo;
        this.barcode = barcode;
        this.detailsContainer = detailsContainer;
        this.nameText = nameText;
        this.qrCode = qrCode;
        this.studyText = studyText;
        this.numberText = numberText;
        this.validUntilText = validUntilText;
        this.statusText = statusText;
    }

    public abstract void setStudentCard(@Nullable StudentCard studentCard);
}
