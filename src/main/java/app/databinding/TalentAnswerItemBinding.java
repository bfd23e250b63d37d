/*
 * Binds one answer row of a single-choice talent wizard step. An Answer supplies the title,
 * optional content and selected state, and a tap on the row is routed to the view model's
 * onAnswerClicked. Dirty bits are 0x1 for a new answer, 0x2 for a new view model and 0x4 for a
 * full invalidate. executeBindings rereads the answer on 0x1 or 0x4 and attaches the click
 * listener only on 0x4. No LiveData is observed, so the row's views change only after setAnswer or
 * invalidateAll.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.steptypes.single_choice.TalentWizardStepSingleChoiceViewModel;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import listeners.ClickListenerCallbackWithView;

public class TalentAnswerItemBinding extends TalentWizardStepSingleChoiceBinding3 implements ClickListenerCallbackWithView.ClickHandlerWithView {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}
	/**
	 * Starts fully set, but the constructor's invalidateAll narrows it to 0x4.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final TextView titleView;
	@NonNull
	private final TextView contentView;
	@NonNull
	private final ImageView iconView;
	@Nullable
	private final View.OnClickListener clickListener;

	public TalentAnswerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots: 0 root row layout, 1 title, 2 content, 3 selection icon.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private TalentAnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero LiveData slots, which matches onFieldChange always returning false.
		super(bindingComponent, root, 0
		);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.contentView = (TextView) bindings[2];
		this.contentView.setTag(null);
		this.iconView = (ImageView) bindings[3];
		this.iconView.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new ClickListenerCallbackWithView(this, 1);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only 0x4 is set. Mask 0x5 includes it, so the answer is reread alongside the
			// one-time listener setup.
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 23 selects the answer and 58 the view model; these are the same ids each setter reports
		// through notifyPropertyChanged. Other ids return false.
		if (23 == variableId) {
			setAnswer((Answer) variable);
		}
		else if (58 == variableId) {
			setViewModel((TalentWizardStepSingleChoiceViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setAnswer(@Nullable Answer Answer) {
		this.answer = Answer;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}
	/**
	 * Bit 0x2 appears in no mask of executeBindings. The view model is read only when a click
	 * happens, so replacing it changes no view.
	 */
	public void setViewModel(@Nullable TalentWizardStepSingleChoiceViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId , View callbackArg_0) {
		// answer
		Answer answer = this.answer;
		// viewModel
		TalentWizardStepSingleChoiceViewModel viewModel = this.viewModel;
		boolean viewModelJavaLangObjectNull = false;
		// viewModel != null
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.onAnswerClicked(answer);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String answerTitle = null;
		String answerContent = null;
		Answer answer = this.answer;
		boolean answerSelected = false;
		boolean textUtilsIsEmptyAnswerContentNot = false;
		int answerSelectedTitleViewTextColor = 0;
		int answerSelectedCount = 0;

		// Answer block: a null answer leaves title and content null and selected false. Example:
		// selected true gives a VISIBLE icon and a default_blue title. Selected false gives an
		// INVISIBLE icon, which keeps its layout space, and the card_content_text_color_black
		// title.
		if ((dirtyFlags & 0x5L) != 0) {

				if (answer != null) {
					// read answer.title
					answerTitle = answer.getTitle();
					// read answer.content
					answerContent = answer.getContent();
					// read answer.selected
					answerSelected = answer.getSelected();
				}
				if((dirtyFlags & 0x5L) != 0) {
					if(answerSelected) {
							dirtyFlags |= 0x10L;
							dirtyFlags |= 0x40L;
					}
					else {
							dirtyFlags |= 0x8L;
							dirtyFlags |= 0x20L;
					}
				}


					// read answer.selected ? View.VISIBLE : View.INVISIBLE
					answerSelectedCount = answerSelected ? View.VISIBLE : View.INVISIBLE;
					// read answer.selected ? @color/default_blue : @color/card_content_text_color_black
					answerSelectedTitleViewTextColor = ViewDataBinding.getColorFromResource(titleView, answerSelected ? R.color.default_blue : R.color.card_content_text_color_black);


					// read !android.text.TextUtils.isEmpty(answer.content)
					textUtilsIsEmptyAnswerContentNot = !TextUtils.isEmpty(answerContent);
		}
		// The click listener and the selectable background are set only on a full invalidate.
		if ((dirtyFlags & 0x4L) != 0) {

				this.rootLayout.setOnClickListener(clickListener);
				BindingAdapters.setSelectableBackground(this.rootLayout, true);
		}
		// The content view is shown only when its text is non-empty. Null or empty content hides
		// it, though the text is still assigned.
		if ((dirtyFlags & 0x5L) != 0) {

				TextViewBindingAdapter.setText(this.titleView, answerTitle);
				this.titleView.setTextColor(answerSelectedTitleViewTextColor);
				TextViewBindingAdapter.setText(this.contentView, answerContent);
				BindingAdapters.setVisible(this.contentView, textUtilsIsEmptyAnswerContentNot);
				this.iconView.setVisibility(answerSelectedCount);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
