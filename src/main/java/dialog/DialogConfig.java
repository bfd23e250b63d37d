/*
 * A mutable bean: callers fill it through setters and pass it on, and readers use the getters;
 * each text comes as a String field and a resource field, with int fields 0 until set.
 */
package dialog;

import com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogFragment;

import java.io.Serializable;

/**
 * What the modal dialog shows: texts as strings or string resources, up to three buttons with
 * their actions, and an optional text input. Actions are not kept when the arguments are saved.
 */
public class DialogConfig implements Serializable {

    /**
     * getTitle returns null until set and getTitleRes returns 0.
     */
    private String title;
    /**
     * setTitle(String) and setTitle(int) fill different fields, and nothing here picks between
     * them when both are set.
     */
    private int titleRes;
    private String subtitle;
    private String message;
    private int messageRes;
    private int iconRes;
    private int backgroundColor;
    /**
     * Only the positive button takes a literal String; negative and neutral take resource ids
     * only.
     */
    private String positiveButton;
    private int positiveButtonRes;
    private int negativeButtonRes;
    private int neutralButtonRes;
    /**
     * Transient fields are skipped by serialization, so a restored config has null actions and
     * readers must expect them missing.
     */
    private transient Runnable positiveAction;
    private transient Runnable negativeAction;
    private transient Runnable neutralAction;
    /**
     * Defaults to true; the other booleans default to false.
     */
    private boolean cancelable = true;
    private boolean showInput;
    private int inputHintRes;
    /**
     * Transient too, so the input callback is null after a restore.
     */
    private transient ModalDialogFragment.ResultListener onInputConfirmed;
    private boolean alignButtonsVertical;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getTitleRes() { return titleRes; }
    /**
     * The overload is chosen by argument type; a resource id such as R.string.menu_check_in
     * reaches the int setters, as setPositiveButton does in the QR scanner view model.
     */
    public void setTitle(int titleRes) { this.titleRes = titleRes; }

    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getMessageRes() { return messageRes; }
    public void setMessage(int messageRes) { this.messageRes = messageRes; }

    public int getIconRes() { return iconRes; }
    public void setIconRes(int iconRes) { this.iconRes = iconRes; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }

    public String getPositiveButton() { return positiveButton; }
    public void setPositiveButton(String positiveButton) { this.positiveButton = positiveButton; }
    public int getPositiveButtonRes() { return positiveButtonRes; }
    public void setPositiveButton(int positiveButtonRes) { this.positiveButtonRes = positiveButtonRes; }
    public int getNegativeButtonRes() { return negativeButtonRes; }
    public void setNegativeButton(int negativeButtonRes) { this.negativeButtonRes = negativeButtonRes; }
    public int getNeutralButtonRes() { return neutralButtonRes; }
    public void setNeutralButton(int neutralButtonRes) { this.neutralButtonRes = neutralButtonRes; }

    public Runnable getPositiveAction() { return positiveAction; }
    public void setPositiveAction(Runnable positiveAction) { this.positiveAction = positiveAction; }
    public Runnable getNegativeAction() { return negativeAction; }
    public void setNegativeAction(Runnable negativeAction) { this.negativeAction = negativeAction; }
    public Runnable getNeutralAction() { return neutralAction; }
    public void setNeutralAction(Runnable neutralAction) { this.neutralAction = neutralAction; }

    public boolean isCancelable() { return cancelable; }
    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }

    public boolean isShowInput() { return showInput; }
    public void setShowInput(boolean showInput) { this.showInput = showInput; }
    public int getInputHintRes() { return inputHintRes; }
    public void setInputHintRes(int inputHintRes) { this.inputHintRes = inputHintRes; }
    public ModalDialogFragment.ResultListener getOnInputConfirmed() { return onInputConfirmed; }
    public void setOnInputConfirmed(ModalDialogFragment.ResultListener onInputConfirmed) { this.onInputConfirmed = onInputConfirmed; }

    public boolean getAlignButtonsVertical() { return alignButtonsVertical; }
}
