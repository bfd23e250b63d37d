/*
 * Binds a modal dialog layout to two variables: a DialogConfig that supplies texts, an icon and a
 * header colour, and a view model whose LiveData values drive visibility, input tint, button
 * orientation and whether one button is enabled. Setters and LiveData change handlers record what
 * changed as bits in a shared dirty mask under the instance lock, and the setters then request a
 * rebind. executeBindings later takes a snapshot of that mask, clears it, and pushes only the
 * affected values into the views. While doing so it registers each LiveData it reads under a local
 * slot, so that later emissions return through onFieldChange and mark the matching bit. Clicks and
 * text edits come back through numbered callbacks that forward to the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.TextWatcherCallback;
import dialog.DialogConfig;

/**
 * Implements both callback interfaces so that the numbered click and text-watcher callbacks built
 * in the constructor dispatch back into this instance's onClick and afterTextChanged.
 */
public class ModalDialogFragmentBinding extends ModalDialogBinding implements ClickListenerCallbackWithView.ClickHandlerWithView, TextWatcherCallback.TextChangeHandler {

    /**
     * With both set to null, mapBindings collects the tagged views of the root only, with no
     * included layouts and no extra id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bits 0x1..0x200: observed LiveData, 0x400: dialog config, 0x800: view model, 0x1000: invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Each click listener carries the id it was built with (3, 4 or 2). executeBindings attaches 3
     * to confirmButton, 4 to cancelButton and 2 to closeButton, and onClick switches on that id.
     */
    private final View.OnClickListener mClickCallback3;
    /**
     * Built with id 1, which afterTextChanged ignores. It is attached to inputField as an
     * after-text-changed watcher.
     */
    private final TextViewBindingAdapter.AfterTextChanged mAfterTextChangedCallback;
    private final View.OnClickListener mClickCallback4;
    private final View.OnClickListener mClickCallback2;

    /**
     * mapBindings walks the root and returns an array of 13 views. The private constructor reads
     * that array by fixed index.
     */
    public ModalDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks bit 0x1, which makes the next binding pass recompute the input tint.
     * Any other field id returns false, so no rebind is requested.
     */
    private boolean onEnteredLengthChanged(LiveData<Integer> enteredLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2. It leads to recomputing cancelButton's visibility.
     */
    private boolean onNeutralChanged(LiveData<Boolean> neutralVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 leads to recomputing confirmButton's visibility.
     */
    private boolean onNegativeChanged(LiveData<Boolean> negativeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 leads to recomputing hintView's visibility.
     */
    private boolean onSubTitleShownChanged(LiveData<Boolean> subTitleShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 leads to recomputing buttonLayout's orientation.
     */
    private boolean onAlignButtonsVerticalChanged(LiveData<Boolean> alignButtonsVertical, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 leads to recomputing closeButton's visibility.
     */
    private boolean onPositiveChanged(LiveData<Boolean> positiveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 leads to recomputing contentLayout's visibility.
     */
    private boolean onContentShownChanged(LiveData<Boolean> contentShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 leads to recomputing headerLayout's visibility.
     */
    private boolean onHeaderImageShownChanged(LiveData<Boolean> headerImageShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 leads to recomputing inputLayout's visibility.
     */
    private boolean onInputShownChanged(LiveData<Boolean> inputShown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 leads to recomputing whether closeButton is enabled.
     */
    private boolean onEnteredValueValidChanged(LiveData<Boolean> enteredValueValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * True while any bit is set. The mask starts at -1 and is then replaced by 0x1000 in
     * invalidateAll, so a pass is pending until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the mask with 0x1000 instead of OR-ing into it. That bit is included in every mask
     * test in executeBindings, so every value is recomputed, and it is the only bit that
     * re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Slots 0 to
     * 9 must keep matching the order used there, or a change would set the wrong bit. Unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnteredLengthChanged((LiveData<Integer>) observable, fieldId);
            case 1:
                return onNeutralChanged((LiveData<Boolean>) observable, fieldId);
            case 2:
                return onNegativeChanged((LiveData<Boolean>) observable, fieldId);
            case 3:
                return onSubTitleShownChanged((LiveData<Boolean>) observable, fieldId);
            case 4:
                return onAlignButtonsVerticalChanged((LiveData<Boolean>) observable, fieldId);
            case 5:
                return onPositiveChanged((LiveData<Boolean>) observable, fieldId);
            case 6:
                return onContentShownChanged((LiveData<Boolean>) observable, fieldId);
            case 7:
                return onHeaderImageShownChanged((LiveData<Boolean>) observable, fieldId);
            case 8:
                return onInputShownChanged((LiveData<Boolean>) observable, fieldId);
            case 9:
                return onEnteredValueValidChanged((LiveData<Boolean>) observable, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns false for any other id so the caller knows the variable was not taken. A value of
     * the wrong type fails on the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 23: model, 58: viewModel
        if (23 == variableId) {
            setModel((DialogConfig) variable);
        } else {
            if (58 != variableId) {
                return false;
            }
            setViewModel((ModalDialogViewModel) variable);
        }
        return true;
    }

    /**
     * Reads the view model into a local once, so the null check and the call use the same
     * reference even if setViewModel runs in between. With no view model the edit is dropped.
     */
    @Override
    public final void afterTextChanged(int id, Editable editable) {
        ModalDialogViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setEnteredValue(editable);
        }
    }

    /**
     * The views are not updated here. Bit 0x400 marks the config as changed, listeners for id 23
     * are notified, and the text, icon and header colour are applied on the next executeBindings.
     */
    @Override
    public void setModel(DialogConfig model) {
        this.dialogConfig = model;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Id 2 confirms the positive action together with the config's input-confirmed callback. Ids 3
     * and 4 confirm the negative and neutral actions with null. Nothing happens if either variable
     * is unset, and any other id is ignored.
     */
    @Override
    public final void onClick(int id, View sender) {
        switch (id) {
            case 2: {
                DialogConfig model = this.dialogConfig;
                ModalDialogViewModel viewModel = this.viewModel;
                if (viewModel != null && model != null) {
                    viewModel.confirm(model.getPositiveAction(), model.getOnInputConfirmed());
                }
                break;
            }
            case 3: {
                DialogConfig model = this.dialogConfig;
                ModalDialogViewModel viewModel = this.viewModel;
                if (viewModel != null && model != null) {
                    viewModel.confirm(model.getNegativeAction(), null);
                }
                break;
            }
            case 4: {
                DialogConfig model = this.dialogConfig;
                ModalDialogViewModel viewModel = this.viewModel;
                if (viewModel != null && model != null) {
                    viewModel.confirm(model.getNeutralAction(), null);
                }
                break;
            }
        }
    }

    /**
     * Bit 0x800 is part of almost every mask in executeBindings, so a new view model re-registers
     * all ten LiveData slots and recomputes every value derived from the view model.
     */
    public void setViewModel(ModalDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * The snapshot is taken and cleared under the lock. A change that arrives during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DialogConfig model = this.dialogConfig;
        ModalDialogViewModel viewModel = this.viewModel;

        // Everything starts at 0 or false. With no model, every resource id stays 0 and every
        // has-flag stays false.
        int titleRes = 0;
        int closeTextRes = 0;
        int cancelTextRes = 0;
        int messageRes = 0;
        int subtitleRes = 0;
        int iconRes = 0;
        int confirmTextRes = 0;
        int hintRes = 0;
        int headerColor = 0;
        boolean hasTitleRes = false;
        boolean hasCloseTextRes = false;
        boolean hasCancelTextRes = false;
        boolean hasMessageRes = false;
        boolean hasSubtitleRes = false;
        boolean hasIcon = false;
        boolean hasConfirmTextRes = false;
        boolean hasHintRes = false;
        boolean hasHeaderColor = false;
        // 0x1c00 covers the config bit, the view model bit and the invalidate bit.
        if ((dirtyFlags & 0x1c00L) != 0L) {
            // 0x1400 covers only the config and invalidate bits, so a change to the view model
            // alone skips re-reading the config's resources.
            long configDirty = dirtyFlags & 0x1400L;
            if (configDirty != 0L) {
                if (model != null) {
                    titleRes = model.getTitleRes();
                    closeTextRes = model.getNeutralButtonRes();
                    cancelTextRes = model.getNegativeButtonRes();
                    messageRes = model.getMessageRes();
                    subtitleRes = 0;
                    iconRes = model.getIconRes();
                    confirmTextRes = model.getPositiveButtonRes();
                    hintRes = model.getInputHintRes();
                }
                // A resource id of 0 is treated as "no resource", and the matching plain-text
                // getter is used instead.
                hasTitleRes = titleRes != 0;
                hasCloseTextRes = closeTextRes != 0;
                hasCancelTextRes = cancelTextRes != 0;
                hasMessageRes = messageRes != 0;
                hasSubtitleRes = subtitleRes != 0;
                hasIcon = iconRes != 0;
                hasConfirmTextRes = confirmTextRes != 0;
                hasHintRes = hintRes != 0;
                // Mark which source (resource or plain text) each value is read from below
                if (configDirty != 0L) {
                    // For example, with titleRes non-zero, 0x10000 is set and getString(titleRes)
                    // runs below. With titleRes 0, 0x8000 is set and model.getTitle() is read
                    // instead.
                    dirtyFlags |= hasTitleRes ? 0x10000L : 0x8000L;
                }
                // The bits above 0x1fff live only in the local dirtyFlags copy. They record which
                // source each value comes from during this pass and are never stored in
                // mDirtyFlags.
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasCloseTextRes ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasCancelTextRes ? 0x1000000000000L : 0x800000000000L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasMessageRes ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasSubtitleRes ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasIcon ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasConfirmTextRes ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x1400L) != 0L) {
                    dirtyFlags |= hasHintRes ? 0x10000000000L : 0x8000000000L;
                }
            }
            // The header colour is read when either variable changes, because its fallback comes
            // from the view model.
            if (model != null) {
                headerColor = model.getBackgroundColor();
            }
            hasHeaderColor = headerColor != 0;
            if ((dirtyFlags & 0x1c00L) != 0L) {
                // 0x2000000000 marks a colour of 0, which makes the pass fetch the view model's
                // default header colour below.
                dirtyFlags |= hasHeaderColor ? 0x4000000000L : 0x2000000000L;
            }
        }

        int inputTintColor = 0;
        int cancelVisibility = 0;
        int confirmVisibility = 0;
        int subtitleVisibility = 0;
        int buttonsOrientation = 0;
        int iconTint = 0;
        int closeVisibility = 0;
        int contentVisibility = 0;
        int headerVisibility = 0;
        int inputVisibility = 0;
        boolean enteredValueValid = false;
        // 0x1bff covers every LiveData bit plus the view model and invalidate bits. A change to
        // the config alone (0x400) skips this whole block.
        if ((dirtyFlags & 0x1bffL) != 0L) {
            long lengthDirty = dirtyFlags & 0x1801L;
            if (lengthDirty != 0L) {
                // Registration must run before the value is read: it swaps the observer onto the
                // current LiveData (or drops it on null), so later emissions reach slot 0.
                LiveData<Integer> enteredLength = viewModel != null ? viewModel.getEnteredLength() : null;
                updateLiveDataRegistration(0, enteredLength);
                // safeUnbox turns a missing LiveData or value into 0. A length of 256 gives the
                // red tint, while 255, or no value at all, gives the blue one.
                boolean tooLong = safeUnbox(enteredLength != null ? enteredLength.getValue() : null) > 255;
                if (lengthDirty != 0L) {
                    dirtyFlags |= tooLong ? 0x4000000L : 0x2000000L;
                }
                inputTintColor = getColorFromResource(inputField,
                        tooLong ? com.velsazo.mijncheapp.R.color.default_red : com.velsazo.mijncheapp.R.color.default_blue);
            }

            long neutralDirty = dirtyFlags & 0x1802L;
            if (neutralDirty != 0L) {
                // The NEUTRAL button's visibility drives cancelButton here. NEGATIVE drives
                // confirmButton, and POSITIVE drives closeButton.
                LiveData<Boolean> neutralVisible = viewModel != null ? viewModel.getButtonVisible(ModalDialogViewModel.ButtonType.NEUTRAL) : null;
                updateLiveDataRegistration(1, neutralVisible);
                // A missing LiveData or value unboxes to false, which gives 8 (View.GONE). The
                // value 0 is View.VISIBLE.
                boolean visible = safeUnbox(neutralVisible != null ? neutralVisible.getValue() : null);
                if (neutralDirty != 0L) {
                    dirtyFlags |= visible ? 0x400000000000L : 0x200000000000L;
                }
                cancelVisibility = visible ? 0 : 8;
            }

            long negativeDirty = dirtyFlags & 0x1804L;
            if (negativeDirty != 0L) {
                LiveData<Boolean> negativeVisible = viewModel != null ? viewModel.getButtonVisible(ModalDialogViewModel.ButtonType.NEGATIVE) : null;
                updateLiveDataRegistration(2, negativeVisible);
                boolean visible = safeUnbox(negativeVisible != null ? negativeVisible.getValue() : null);
                if (negativeDirty != 0L) {
                    dirtyFlags |= visible ? 0x40000000000L : 0x20000000000L;
                }
                confirmVisibility = visible ? 0 : 8;
            }

            long subtitleDirty = dirtyFlags & 0x1808L;
            if (subtitleDirty != 0L) {
                LiveData<Boolean> subTitleShown = viewModel != null ? viewModel.getSubTitleShown() : null;
                updateLiveDataRegistration(3, subTitleShown);
                boolean visible = safeUnbox(subTitleShown != null ? subTitleShown.getValue() : null);
                if (subtitleDirty != 0L) {
                    dirtyFlags |= visible ? 0x400000000L : 0x200000000L;
                }
                subtitleVisibility = visible ? 0 : 8;
            }

            long alignDirty = dirtyFlags & 0x1810L;
            if (alignDirty != 0L) {
                LiveData<Boolean> alignButtonsVertical = viewModel != null ? viewModel.getAlignButtonsVertical() : null;
                updateLiveDataRegistration(4, alignButtonsVertical);
                // 1 = LinearLayout.VERTICAL, 0 = LinearLayout.HORIZONTAL
                buttonsOrientation = safeUnbox(alignButtonsVertical != null ? alignButtonsVertical.getValue() : null) ? 1 : 0;
                if (alignDirty != 0L) {
                    dirtyFlags |= buttonsOrientation != 0 ? 0x100000000L : 0x80000000L;
                }
            }

            // The icon tint comes from a plain getter, not from LiveData. It is not observed and
            // is refreshed only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                iconTint = viewModel.getIconColor();
            }

            long positiveDirty = dirtyFlags & 0x1820L;
            if (positiveDirty != 0L) {
                LiveData<Boolean> positiveVisible = viewModel != null ? viewModel.getButtonVisible(ModalDialogViewModel.ButtonType.POSITIVE) : null;
                updateLiveDataRegistration(5, positiveVisible);
                boolean visible = safeUnbox(positiveVisible != null ? positiveVisible.getValue() : null);
                if (positiveDirty != 0L) {
                    dirtyFlags |= visible ? 0x10000000L : 0x8000000L;
                }
                closeVisibility = visible ? 0 : 8;
            }

            long contentDirty = dirtyFlags & 0x1840L;
            if (contentDirty != 0L) {
                LiveData<Boolean> contentShown = viewModel != null ? viewModel.getContentEmpty() : null;
                updateLiveDataRegistration(6, contentShown);
                // The value is negated: true means the content is empty, which gives View.GONE,
                // while false or a missing value gives View.VISIBLE.
                boolean visible = !safeUnbox(contentShown != null ? contentShown.getValue() : null);
                if (contentDirty != 0L) {
                    dirtyFlags |= visible ? 0x40000L : 0x20000L;
                }
                contentVisibility = visible ? 0 : 8;
            }

            long headerDirty = dirtyFlags & 0x1880L;
            if (headerDirty != 0L) {
                LiveData<Boolean> headerImageShown = viewModel != null ? viewModel.getHeaderImageShown() : null;
                updateLiveDataRegistration(7, headerImageShown);
                boolean visible = safeUnbox(headerImageShown != null ? headerImageShown.getValue() : null);
                if (headerDirty != 0L) {
                    dirtyFlags |= visible ? 0x400000L : 0x200000L;
                }
                headerVisibility = visible ? 0 : 8;
            }

            long inputDirty = dirtyFlags & 0x1900L;
            if (inputDirty != 0L) {
                LiveData<Boolean> inputShown = viewModel != null ? viewModel.getHasInput() : null;
                updateLiveDataRegistration(8, inputShown);
                boolean visible = safeUnbox(inputShown != null ? inputShown.getValue() : null);
                if (inputDirty != 0L) {
                    dirtyFlags |= visible ? 0x100000000000L : 0x80000000000L;
                }
                inputVisibility = visible ? 0 : 8;
            }

            // 0x1a00 covers the validity LiveData bit, the view model bit and the invalidate bit.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<Boolean> enteredValueValidData = viewModel != null ? viewModel.isEnteredValueValid() : null;
                updateLiveDataRegistration(9, enteredValueValidData);
                enteredValueValid = safeUnbox(enteredValueValidData != null ? enteredValueValidData.getValue() : null);
            }
        }

        // Each string or drawable is fetched only when its source bit chose the resource path.
        // This keeps getString and getDrawable from being called with a resource id of 0.
        String cancelTextFromRes = (dirtyFlags & 0x1000000000000L) != 0L ? getRoot().getContext().getString(cancelTextRes) : null;
        String titleText = (dirtyFlags & 0x8000L) != 0L && model != null ? model.getTitle() : null;
        String confirmText = (dirtyFlags & 0x800000000L) != 0L && model != null ? model.getPositiveButton() : null;
        String titleFromRes = (dirtyFlags & 0x10000L) != 0L ? getRoot().getContext().getString(titleRes) : null;
        String closeText = null;
        String hintFromRes = (dirtyFlags & 0x10000000000L) != 0L ? getRoot().getContext().getString(hintRes) : null;
        String cancelText = null;
        String confirmTextFromRes = (dirtyFlags & 0x1000000000L) != 0L ? getRoot().getContext().getString(confirmTextRes) : null;
        String subtitleText = (dirtyFlags & 0x20000000L) != 0L && model != null ? model.getSubtitle() : null;
        String hintText = null;
        String closeTextFromRes = (dirtyFlags & 0x4000L) != 0L ? getRoot().getContext().getString(closeTextRes) : null;
        String messageText = (dirtyFlags & 0x80000L) != 0L && model != null ? model.getMessage() : null;
        String messageFromRes = (dirtyFlags & 0x100000L) != 0L ? getRoot().getContext().getString(messageRes) : null;
        String subtitleFromRes = (dirtyFlags & 0x40000000L) != 0L ? getRoot().getContext().getString(subtitleRes) : null;
        Drawable icon = (dirtyFlags & 0x1000000L) != 0L ? ContextCompat.getDrawable(getRoot().getContext(), iconRes) : null;
        // Fetched only when the config's colour is 0, and the result stays 0 when there is no view
        // model.
        int defaultHeaderColor = (dirtyFlags & 0x2000000000L) != 0L && viewModel != null ? viewModel.getHeaderBackgroundColor() : 0;

        long configDirty = dirtyFlags & 0x1400L;
        String hint;
        String cancelButtonText;
        String confirmButtonText;
        // When the config is not dirty, every text is cleared to null. This is harmless because
        // the setters below are guarded by the same mask.
        if (configDirty != 0L) {
            if (hasCloseTextRes) {
                closeText = closeTextFromRes;
            }
            if (hasTitleRes) {
                titleText = titleFromRes;
            }
            if (hasMessageRes) {
                messageText = messageFromRes;
            }
            // A missing icon resource yields a null drawable, which clears the image.
            if (!hasIcon) {
                icon = null;
            }
            if (hasSubtitleRes) {
                subtitleText = subtitleFromRes;
            }
            hint = hasHintRes ? hintFromRes : hintText;
            cancelButtonText = hasCancelTextRes ? cancelTextFromRes : cancelText;
            confirmButtonText = hasConfirmTextRes ? confirmTextFromRes : confirmText;
        } else {
            icon = null;
            hint = null;
            confirmButtonText = null;
            subtitleText = null;
            titleText = null;
            closeText = null;
            cancelButtonText = null;
            messageText = null;
        }

        long headerColorDirty = dirtyFlags & 0x1c00L;
        // The colour is applied under the same 0x1c00 guard, so a header colour of 0 without a
        // view model sets a transparent background.
        if (headerColorDirty != 0L) {
            // For example, a config colour of 0 with the view model present uses
            // getHeaderBackgroundColor() instead.
            if (!hasHeaderColor) {
                headerColor = defaultHeaderColor;
            }
        } else {
            headerColor = 0;
        }

        // Only invalidateAll sets 0x1000, so the listeners are attached on the first pass and
        // again after any later invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.confirmButton.setOnClickListener(mClickCallback3);
            this.cancelButton.setOnClickListener(mClickCallback4);
            this.closeButton.setOnClickListener(mClickCallback2);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, mAfterTextChangedCallback, null);
        }
        // All texts, the hint and the icon are applied together whenever the config or invalidate
        // bit is set.
        if (configDirty != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, cancelButtonText);
            TextViewBindingAdapter.setText(this.cancelButton, closeText);
            TextViewBindingAdapter.setText(this.closeButton, confirmButtonText);
            this.inputField.setHint(hint);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            TextViewBindingAdapter.setText(this.messageView, messageText);
            TextViewBindingAdapter.setText(this.hintView, subtitleText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.confirmButton.setVisibility(confirmVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.cancelButton.setVisibility(cancelVisibility);
        }
        // Without a view model, or with no validity value, the value unboxes to false and the
        // button is disabled.
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.closeButton.setEnabled(enteredValueValid);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.closeButton.setVisibility(closeVisibility);
        }
        // setBackgroundTintList requires API 21, so the tint is skipped on older builds.
        if ((dirtyFlags & 0x1801L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.inputField.setBackgroundTintList(Converters.convertColorToColorStateList(inputTintColor));
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            BindingAdapters.setImageTint(this.iconView, iconTint);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.buttonLayout.setOrientation(buttonsOrientation);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if (headerColorDirty != 0L) {
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(headerColor));
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.inputLayout.setVisibility(inputVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.hintView.setVisibility(subtitleVisibility);
        }
    }

    /**
     * The indices must match the order produced by mapBindings. The argument 10 is the number of
     * observable slots, matching cases 0 to 9 in onFieldChange.
     */
    private ModalDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10,
                (Button) bindings[10], (Button) bindings[11], (Button) bindings[12], (CardView) bindings[0],
                (TextInputEditText) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[3],
                (RelativeLayout) bindings[1], (TextInputLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
        // Clearing the layout tags and tagging the root lets the binding be found from its root
        // view later.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.dialogCard.setTag(null);
        this.inputField.setTag(null);
        this.iconView.setTag(null);
        this.buttonLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.messageView.setTag(null);
        this.hintView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The callbacks are assigned before invalidateAll, because the first pass attaches them
        // under bit 0x1000.
        this.mClickCallback3 = new ClickListenerCallbackWithView(this, 3);
        this.mAfterTextChangedCallback = new TextWatcherCallback(this, 1);
        this.mClickCallback4 = new ClickListenerCallbackWithView(this, 4);
        this.mClickCallback2 = new ClickListenerCallbackWithView(this, 2);
        invalidateAll();
    }
}
