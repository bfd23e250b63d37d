/*
 * Fills a modal dialog card from a DialogConfig and forwards its two button clicks to a view
 * model. Setting the config or the view model records a dirty bit; the binding pass reads the
 * title, message and button labels from the config, choosing for each label between a string
 * resource id and a plain string. The two click listeners are created once, attached on the first
 * full pass, and at click time read whatever config and view model are stored then, passing the
 * positive or negative action to the view model's confirm.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.BindingAdapters;
import dialog.DialogConfig;
import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel;

public class ModalDialogBinding3 extends ModalDialogBinding2 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bit 0x1 is the config, 0x2 the view model and 0x4 a full rebind; executeBindings adds bits
     * 0x8 to 0x100 only to its local copy, to note which text source it chose.
     */
    private long mDirtyFlags = -1L;

    public ModalDialogBinding3(DataBindingComponent bindingComponent, View root) {
        // Five tagged views: the card, two text views and two buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModalDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four views passed up become the inherited positiveButton, negativeButton, titleView
        // and messageView fields that this class tags and fills.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListenerCallbackWithView(this, 1);
        secondClickListener = new ClickListenerCallbackWithView(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that attaches listeners and is also inside the 0x5 text mask, so
            // a full rebind sets both listeners and all texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (23 == variableId) {
            setAction((DialogConfig) variable);
        } else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAction(@Nullable DialogConfig Action) {
        this.action = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask that executeBindings uses for views, so a new view model changes no
     * view; it is only read when a button is clicked.
     */
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velsazo.mijnstucommapp.views.modal_dialog.ModalDialogViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // action
        DialogConfig action = this.action;
        // action != null
        boolean actionJavaLangObjectNull = false;

        // Both fields are read at click time and a null in either makes the click do nothing.
        // Source 1 confirms with the positive action plus the input-confirmed callback, source 2
        // with the negative action and null for the callback.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    actionJavaLangObjectNull = (action) != (null);
                    if (actionJavaLangObjectNull) {

                        viewModel.confirm(action.getPositiveAction(), action.getOnInputConfirmed());
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    actionJavaLangObjectNull = (action) != (null);
                    if (actionJavaLangObjectNull) {

                        viewModel.confirm(action.getNegativeAction(), null);
                    }
                }
                break;
            }
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // action
        DialogConfig action = this.action;
        // action.positiveButtonTextRes
        int actionPositiveButtonTextRes;
        // action.title
        java.lang.String actionTitle;
        // action.messageRes
        int actionMessageRes;
        // action.negativeButtonTextRes
        int actionNegativeButtonTextRes;
        boolean hasPositiveButtonTextRes;
        boolean hasMessageRes;
        boolean hasNegativeButtonTextRes;

        // Runs when the config changed or on a full rebind. A null config gives zero resource ids
        // and a null title, so each text takes its plain-string branch, whose getters are guarded
        // by the null check and also yield null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (action != null) {
                actionPositiveButtonTextRes = action.getPositiveButtonRes();
                actionTitle = action.getTitle();
                actionMessageRes = action.getMessageRes();
                actionNegativeButtonTextRes = action.getNegativeButtonRes();
            } else {
                actionPositiveButtonTextRes = 0;
                actionTitle = null;
                actionMessageRes = 0;
                actionNegativeButtonTextRes = 0;
            }
            hasPositiveButtonTextRes = actionPositiveButtonTextRes != 0;
            hasMessageRes = actionMessageRes != 0;
            hasNegativeButtonTextRes = actionNegativeButtonTextRes != 0;
            // mark which source (string resource or plain string) each text is read from
            if((dirtyFlags & 0x5L) != 0) {
                if(hasPositiveButtonTextRes) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasMessageRes) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasNegativeButtonTextRes) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            actionPositiveButtonTextRes = 0;
            actionTitle = null;
            actionMessageRes = 0;
            actionNegativeButtonTextRes = 0;
            hasNegativeButtonTextRes = false;
            hasPositiveButtonTextRes = false;
            hasMessageRes = false;
        }
        // action.message
        java.lang.String actionMessage = ((dirtyFlags & 0x80L) != 0 && action != null) ? action.getMessage() : null;
        java.lang.String negativeButtonTextFromRes = ((dirtyFlags & 0x40L) != 0) ? getRoot().getContext().getString(actionNegativeButtonTextRes) : null;
        // action.positiveButtonText
        java.lang.String actionPositiveButtonText = ((dirtyFlags & 0x8L) != 0 && action != null) ? action.getPositiveButton() : null;
        java.lang.String messageFromRes = ((dirtyFlags & 0x100L) != 0) ? getRoot().getContext().getString(actionMessageRes) : null;
        // action.negativeButtonText
        java.lang.String actionNegativeButtonText = null;
        java.lang.String positiveButtonTextFromRes = ((dirtyFlags & 0x10L) != 0) ? getRoot().getContext().getString(actionPositiveButtonTextRes) : null;

        java.lang.String positiveButtonText;
        java.lang.String negativeButtonText;
        java.lang.String messageText;
        // Picks, per view, the value from the source whose bit was set, keeping resource and plain
        // text mutually exclusive.
        if ((dirtyFlags & 0x5L) != 0) {
            positiveButtonText = hasPositiveButtonTextRes ? positiveButtonTextFromRes : actionPositiveButtonText;
            negativeButtonText = hasNegativeButtonTextRes ? negativeButtonTextFromRes : actionNegativeButtonText;
            messageText = hasMessageRes ? messageFromRes : actionMessage;
        } else {
            messageText = null;
            negativeButtonText = null;
            positiveButtonText = null;
        }

        // Listeners are attached only on a full rebind, not on every config change; they stay in
        // place because they read the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.positiveButton.setOnClickListener(firstClickListener);
            this.negativeButton.setOnClickListener(secondClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
            TextViewBindingAdapter.setText(this.negativeButton, negativeButtonText);
            BindingAdapters.setHtmlText(this.titleView, actionTitle, false, false, null);
            TextViewBindingAdapter.setText(this.messageView, messageText);
        }
    }
}
