/*
 * Runs the four-digit pass code flows as a small state machine. actionState holds the chosen flow
 * and stepState the current step. Creating goes NEW_CODE then REPEAT_CODE, editing adds an
 * OLD_CODE check in front, and removing needs one ENTER_CODE match. Each full entry is dispatched
 * by action and step, and the input is cleared 200 ms later on the main thread whatever the
 * outcome. Wrong or mismatched codes raise errorVisible and fire wrongCodeEvent. Success saves or
 * clears the code through PasscodeUtils and emits successEvent before going back, showing a dialog
 * or refreshing.
 */
package com.velsazo.mijnstucommapp.controller.screens.passcode.passcode_crud;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijncheapp.R;

import app.util.NumberUtils;
import app.util.PasscodeUtils;

import dialog.DialogConfig;

import livedata.ObservableBooleanValue;

import app.bindingadapters.NavigationViewModel;

public class PassCodeViewModel extends NavigationViewModel {
    /**
     * Digits typed so far, 0 to 4; the fragment colours the dots from it.
     */
    public final MutableLiveData<Integer> digitCount = new MutableLiveData<>();
    public final ObservableBooleanValue<Object> wrongCodeEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> resumeEvent2 = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> successEvent = new ObservableBooleanValue<>();
    public final ObservableBooleanValue<Object> clearInputEvent = new ObservableBooleanValue<>();
    /**
     * Reset to false on every complete entry, so an error shows only until the next four digits.
     */
    public final ObservableBooleanValue<Boolean> errorVisible = new ObservableBooleanValue<>();
    private final MediatorLiveData<PassCodeStep> stepState = new MediatorLiveData<>();
    private final MediatorLiveData<PassCodeAction> actionState = new MediatorLiveData<>();
    /**
     * First entry of a new code, held until the REPEAT_CODE entry is compared with it.
     */
    private String newCodeCandidate = "";

    /**
     * Labels depend on both step and action. NEW_CODE under NEW_PASS_CODE gives
     * pass_code_feedback, and under EDIT_PASS_CODE it gives pass_code_feedback_new.
     */
    private int getFeedbackResId(PassCodeStep step) {
        PassCodeAction action = actionState.getValue();
        switch (step) {
            case NEW_CODE:
                return action == PassCodeAction.NEW_PASS_CODE ? R.string.pass_code_feedback : R.string.pass_code_feedback_new;
            case REPEAT_CODE:
                return action == PassCodeAction.NEW_PASS_CODE ? R.string.pass_code_feedback_verify : R.string.pass_code_feedback_verify_new;
            case OLD_CODE:
                return R.string.pass_code_old_code;
            case ENTER_CODE:
                return R.string.pass_code_edit_feedback_current;
            default:
                return 0;
        }
    }

    /**
     * NEW_CODE carries an error only after a failed repeat resets the step to it, so it gets the
     * not-matching text. OLD_CODE and ENTER_CODE errors get the wrong-code text.
     */
    private int getErrorResId(PassCodeStep step) {
        return step == PassCodeStep.NEW_CODE ? R.string.pass_code_not_matching_highlight_description : R.string.pass_code_wrong_highlight_description;
    }

    /**
     * Empty text passes even if isNumeric rejects it, so clearing resets the count to 0. Other
     * non-numeric text is ignored and leaves the dots as they were. The fourth digit, e.g. in
     * 1234, triggers processCompleteInput.
     */
    public void onTextChanged(CharSequence text) {
        if (NumberUtils.isNumeric(text.toString()) || text.toString().equals("")) {
            digitCount.setValue(text.length());
            if (text.length() == 4) {
                processCompleteInput(text.toString());
            }
        }
    }

    /**
     * Each call builds a new mapped LiveData, so a caller should keep the one it gets.
     */
    public LiveData<Integer> getFeedbackLiveData() {
        PassCodeViewModel model = this;
        return Transformations.map(stepState, step -> model.getFeedbackResId(step));
    }

    public LiveData<Integer> getErrorMessageLiveData() {
        PassCodeViewModel model = this;
        return Transformations.map(stepState, step -> model.getErrorResId(step));
    }

    public void onResumed() {
        resumeEvent2.call();
    }

    public void handlePassCodeAction(PassCodeAction passCodeAction) {
        // A null action is logged and ignored, leaving stepState unset so processCompleteInput
        // does nothing.
        if (passCodeAction == null) {
            String errorMessage = screenClassName + "onPassCodeIntentReceived: passCodeAction is null! Should never happen!";
            logger.logError(errorMessage, new NullPointerException(errorMessage));
            return;
        }

        actionState.setValue(passCodeAction);
        applyActionState(passCodeAction);
    }

    private void processCompleteInput(String enteredCode) {
        // Hides the previous error before the new entry is judged.
        errorVisible.setValue(false);
        if (actionState.getValue() != null && stepState.getValue() != null) {
            switch (actionState.getValue()) {
                case NEW_PASS_CODE:
                    handleNewCode(enteredCode);
                    break;

                case EDIT_PASS_CODE:
                    handleEditCode(enteredCode);
                    break;

                case REMOVE_PASS_CODE:
                    handleRemoveCode(enteredCode);
                    break;
            }
        }

        // The fourth dot stays filled for 200 ms before the reset, which runs even when no action
        // or step was set.
        new Handler(Looper.getMainLooper()).postDelayed(() -> clearInput(), 200);
    }

    private void handleNewCode(String code) {
        if (stepState.getValue() == null) return;

        switch (stepState.getValue()) {
            case NEW_CODE:
                newCodeCandidate = code;
                stepState.setValue(PassCodeStep.REPEAT_CODE);
                break;

            case REPEAT_CODE:
                confirmRepeatCode(code);
                break;
        }
    }

    private void handleEditCode(String code) {
        if (stepState.getValue() == null) return;

        switch (stepState.getValue()) {
            case OLD_CODE:
                handleOldCode(code);
                break;

            case NEW_CODE:
                newCodeCandidate = code;
                stepState.setValue(PassCodeStep.REPEAT_CODE);
                break;

            case REPEAT_CODE:
                confirmRepeatCode(code);
                break;
        }
    }

    private void handleRemoveCode(String code) {
        if (stepState.getValue() == PassCodeStep.ENTER_CODE) {
            verifyCurrentCode(code);
        }

        if (stepState.getValue() == PassCodeStep.ENTER_CODE &&
            PasscodeUtils.checkPassCode(code)) {
            completeRemoval();
        }
    }

    /**
     * Only a match with the stored code moves on to choosing a new one; otherwise the step stays
     * OLD_CODE.
     */
    private void handleOldCode(String code) {
        if (PasscodeUtils.checkPassCode(code)) {
            stepState.setValue(PassCodeStep.NEW_CODE);
        } else {
            showInvalidCode();
        }
    }

    /**
     * On a match the code is saved and success is announced before leaving: editing shows a
     * confirmation dialog, and creating goes straight back. On a mismatch the flow restarts at
     * NEW_CODE and shows the error.
     */
    private void confirmRepeatCode(String repeated) {
        if (PasscodeUtils.doPassCodesMatch(newCodeCandidate, repeated)) {
            pendingActionEvent.call();
            PasscodeUtils.savePassCode(repeated);
            successEvent.call();

            if (actionState.getValue() == PassCodeAction.EDIT_PASS_CODE) {
                onEditCompleted();
            } else {
                backEvent.call();
            }
        } else {
            stepState.setValue(PassCodeStep.NEW_CODE);
            showInvalidCode();
        }
    }

    private void onEditCompleted() {
        pendingActionEvent.call();
        showEditSuccessDialog();
    }

    /**
     * Clears the stored code, then announces success so the fragment reports the new state to the
     * shared event.
     */
    private void completeRemoval() {
        pendingActionEvent.call();
        PasscodeUtils.clearPassCode();
        successEvent.call();
        super.onRefresh();
    }

    private void verifyCurrentCode(String enteredCode) {
        if (PasscodeUtils.checkPassCode(enteredCode)) {
            completeRemoval();
        } else {
            showInvalidCode();
        }
    }

    /**
     * Sets the entry step for the chosen flow; stepState changes drive the feedback and error text
     * mappings.
     */
    private void applyActionState(PassCodeAction action) {
        switch (action) {
            case NEW_PASS_CODE:
                stepState.setValue(PassCodeStep.NEW_CODE);
                break;

            case EDIT_PASS_CODE:
                stepState.setValue(PassCodeStep.OLD_CODE);
                break;

            case REMOVE_PASS_CODE:
                stepState.setValue(PassCodeStep.ENTER_CODE);
                break;
        }
    }

    /**
     * Resets the dot count and tells the fragment to empty the field and the dots.
     */
    private void clearInput() {
        digitCount.setValue(0);
        clearInputEvent.call();
    }

    /**
     * Runs from the OK button of the edit success dialog.
     */
    private void finishFlow() {
        pendingActionEvent.call();
        backEvent.call();
        backEvent.call();
    }

    private void showEditSuccessDialog() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.pass_code_edit_passcode_success_dialog_title);
        dialogConfig.setMessage(R.string.pass_code_edit_passcode_success_dialog_description);
        dialogConfig.setPositiveButton(R.string.dialog_ok);
        PassCodeViewModel model = this;
        dialogConfig.setPositiveAction(() -> model.finishFlow());
        navigateToScreen(R.id.action_Passcode_to_ModalDialog, false, "modal_dialog", dialogConfig);
    }

    /**
     * Raises errorVisible and fires wrongCodeEvent, which the fragment turns into a shake of the
     * dots.
     */
    private void showInvalidCode() {
        this.errorVisible.setValue(true);
        wrongCodeEvent.call();
    }
}
