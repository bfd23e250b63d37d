/*
 * Derives the dialog's display flags from a DialogConfig and tracks the text typed into its
 * optional input field. The fragment stores the config in modalDialog, and every flag is a
 * LiveData mapped from it. setEnteredValue feeds the input length and validity. confirm fires
 * dismissEvent, which the fragment observes to close itself, and then hands the result back.
 */
package com.velsazo.mijnstucommapp.views.modal_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import app.bindingadapters.NavigationViewModel
import dialog.DialogConfig
import livedata.ObservableBooleanValue

class ModalDialogViewModel : NavigationViewModel() {

    @Suppress("EnumEntryName")
    enum class ButtonType {POSITIVE, NEUTRAL, NEGATIVE}

    val modalDialog: MutableLiveData<DialogConfig> = MutableLiveData()
    /**
     * Starts empty, so the length is 0 and the value counts as valid before anything is typed.
     */
    private val enteredValue: MutableLiveData<String> = MutableLiveData("")
    val dismissEvent = ObservableBooleanValue<Any>()

    val toolbarTextColor: Int get() = colorsConfig.toolbarTextColor
    fun isEnteredValueValid(): LiveData<Boolean> = map(enteredValue, ::isWithinMaxLength)
    /**
     * Properties with a getter build a new mapped LiveData on every read.
     */
    val enteredLength: LiveData<Int> get() = map(enteredValue, ::getLengthOrZero)
    val hasInput: LiveData<Boolean> get() = map(modalDialog) { it.isShowInput }
    val alignButtonsVertical: LiveData<Boolean> get() = map(modalDialog) { it.alignButtonsVertical }

    /**
     * Up to 255 characters is valid; a 256-character entry is not.
     */
    private fun isWithinMaxLength(value: String) = value.length <= MAX_NUMBER_OF_CHARACTERS

    private fun getLengthOrZero(s: String?) = s?.length ?: 0

    fun confirm(doOnConfirm: Runnable?, resultListener: ModalDialogFragment.ResultListener?) {
        // dismissEvent fires before either callback runs. A non-null doOnConfirm takes precedence;
        // only without it does the listener get the entered text, which is empty if nothing was
        // typed.
        dismissEvent.call()
        if(doOnConfirm != null) {
            doOnConfirm.run()
        } else {
            resultListener?.onResult(enteredValue.value)
        }
    }

    fun setEnteredValue(charSequence: CharSequence) {
        enteredValue.value = charSequence.toString()
    }

    fun getButtonVisible(type: ButtonType?) : LiveData<Boolean> {
        return map(modalDialog)  { isButtonVisible(type, it)}
    }

    private fun isButtonVisible(type: ButtonType?, message: DialogConfig): Boolean {
        return when(type) {
            // A null type is treated as positive. The positive button shows for either a text or a
            // resource id, the other two only for a non-zero resource id.
            ButtonType.POSITIVE, null -> !message.positiveButton.isNullOrEmpty() || message.positiveButtonRes != 0
            ButtonType.NEUTRAL -> message.neutralButtonRes != 0
            ButtonType.NEGATIVE -> message.negativeButtonRes != 0
        }
    }

    val contentEmpty: LiveData<Boolean> get() = map(modalDialog) { isContentEmpty(it) }
    private fun isContentEmpty(message: DialogConfig): Boolean {
        return message.messageRes != 0 || !message.title.isNullOrEmpty() || !message.message.isNullOrEmpty()
    }

    val subTitleShown: LiveData<Boolean> get() = map(modalDialog) { hasSubTitle(it) }
    private fun hasSubTitle(message: DialogConfig?) : Boolean  {
        return message != null && !message.subtitle.isNullOrEmpty()
    }

    val headerImageShown: LiveData<Boolean> get() = map(modalDialog) { hasHeaderImage(it) }
    private fun hasHeaderImage(message: DialogConfig): Boolean {
        return message.iconRes != 0
    }

    companion object {
        private const val MAX_NUMBER_OF_CHARACTERS = 255
    }
}
