/*
 * Binds one multiple-choice answer row: the answer's title, optional content text, title colour
 * and a selection icon. Row clicks are forwarded to the step view model. The Answer and the view
 * model are set through setVariable or their setters, and each marks a dirty bit and requests a
 * rebind. Nothing is observed, so changes inside an Answer show only after setAnswer or
 * invalidateAll is called again.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.multiple_choice.TalentWizardStepMultipleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import listeners.ClickListenerCallbackWithView;

public class TalentWizardAnswerBinding extends TalentMultipleChoiceStepBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 answer set, 2 view model set, 4 full invalidation; starts all set and the
     * constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView iconView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public TalentWizardAnswerBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes or id-only views; the four bound views fill indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Answer ans = this.answer;
        String title = null;
        String content = null;
        int titleColor = 0;
        int iconVisibility = 0;
        boolean hasContent = false;
        // Mask 5 is answer plus full invalidation; bit 2 alone changes nothing here, because the
        // view model is only read when a click happens.
        if ((dirtyFlags2 & 5) != 0) {
            boolean selected;
            // A null answer leaves title and content null and counts as unselected.
            if (ans != null) {
                selected = ans.getSelected();
                title = ans.getTitle();
                content = ans.getContent();
            } else {
                selected = false;
            }
            if ((dirtyFlags2 & 5) != 0) {
                if (selected) {
                    dirtyFlags2 = dirtyFlags2 | 16 | 64;
                } else {
                    dirtyFlags2 = dirtyFlags2 | 8 | 32;
                }
            }
            // Unselected rows hide the icon as INVISIBLE (4), keeping its space; selected rows
            // keep 0, VISIBLE.
            if (!selected) {
                iconVisibility = 4;
            }
            // Example: selected true gives default_blue and false gives
            // card_content_text_color_black, resolved through the title view.
            titleColor = ViewDataBinding.getColorFromResource(this.titleView, selected ? R.color.default_blue : R.color.card_content_text_color_black);
            // The content view is shown only for non-empty text; null or empty content hides it.
            hasContent = !TextUtils.isEmpty(content);
        }
        if ((dirtyFlags2 & 4) != 0) {
            // The click listener and selectable background do not depend on data, so only the
            // invalidation bit applies them.
            this.rootLayout.setOnClickListener(this.clickListener);
            BindingAdapters.setSelectableBackground(this.rootLayout, true);
        }
        if ((dirtyFlags2 & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.contentView, content);
            BindingAdapters.setVisible(this.contentView, hasContent);
            this.iconView.setVisibility(iconVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are reserved (0 in the constructor), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Id 23 is the answer and 58 the view model, matching the ids notified in the setters; any
        // other id returns false.
        if (23 == variableId) {
            setAnswer((Answer) variable);
        } else if (58 != variableId) {
            return false;
        } else {
            setViewModel((TalentWizardStepMultipleChoiceViewModel) variable);
        }
        return true;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(TalentWizardStepMultipleChoiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    private TalentWizardAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        // Id 1 labels this row's click source; onClick does not use it.
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override // listeners.ClickListenerCallbackWithView.ClickHandlerWithView
    public final void onClick(int sourceId, View view) {
        // Both variables are read at click time; with no view model the click is ignored, while a
        // null answer is still passed on.
        Answer answer2 = this.answer;
        TalentWizardStepMultipleChoiceViewModel vm = (this.viewModel);
        if (vm != null) {
            vm.onAnswerClicked(answer2);
        }
    }
}
