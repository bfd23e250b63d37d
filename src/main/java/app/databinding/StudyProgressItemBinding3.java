/*
 * Binds one study-progress row. The progress model supplies the title, description and study
 * texts. A selection flag recolours those texts and shows or hides the icon, and a click on the
 * row passes the row's progress to the view model. Each setter stores its value, ORs a dirty bit
 * into pendingFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed, and the constructor's
 * invalidateAll makes the first pass a full rebind that also installs the click listener.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.studyprogress.main.StudyProgressOverviewViewModel;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

/**
 * Extends the base binding that holds the view fields and bound variables, and serves as the click
 * handler that clickListener forwards to.
 */
public class StudyProgressItemBinding3 extends StudyProgressOverviewBinding2 implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private final View.OnClickListener clickListener;
    private final RelativeLayout rootLayout;
    // Dirty bits: 1 progress, 2 view model, 4 selection, 8 full rebind
    private long pendingFlags;

    public StudyProgressItemBinding3(DataBindingComponent component, View view) {
        // mapBindings is asked for 5 views, and the private constructor reads them from indices 0
        // to 4 of the returned array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    private StudyProgressItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Starts with every bit set until invalidateAll, at the end of the constructor, narrows
        // the mask to the full-rebind bit 8.
        this.pendingFlags = -1;
        // Clears the tag on each bound view before setRootTag attaches this binding to the root
        // view.
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Clicks arrive at onClick with source id 1, but the listener only reaches rootLayout
        // during a full rebind.
        clickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    static {
        // This layout has no included layouts and no id map.
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces any pending bits rather than adding to them. Nothing is lost,
            // because bit 8 appears in every mask that executeBindings tests (9, 12 and 8).
            this.pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int p1, Object p2, int p3) {
        // No LiveData or observable field is registered here, so a change notification never marks
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes variable ids 23, 58 and 43 to the three setters. Any other id returns false,
        // telling the caller the variable is not part of this layout.
        boolean result = true;
        if (23 == variableId) {
            setProgress((StudyProgress) variable);
        } else if (58 == variableId) {
            setViewModel((StudyProgressOverviewViewModel) variable);
        } else if (43 == variableId) {
            // A null Boolean is stored as it is, and executeBindings later unboxes it to false
            // through safeUnbox.
            setSelected((Boolean) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setProgress(StudyProgress progress) {
        this.studyProgress = progress;
        synchronized (this) {
            // The lock keeps this OR from interleaving with executeBindings, which reads and zeros
            // pendingFlags under the same lock.
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setSelected(Boolean selected) {
        this.flag = selected;
        synchronized (this) {
            this.pendingFlags |= 4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(StudyProgressOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Both fields are read at click time, so the row reports the progress it was last bound
        // to. Without a view model the click is ignored.
        StudyProgress progress = this.studyProgress;
        StudyProgressOverviewViewModel viewModel = this.viewModel;
        boolean viewModelNull = viewModel != null;
        if (viewModelNull) {
            viewModel.setRecyclerSelection(progress);
        }
    }

    @Override
    protected void executeBindings() {
        long bindings;
        synchronized (this) {
            // Takes and clears the dirty bits in one locked step. A setter that runs after this
            // sets fresh bits for the next pass.
            bindings = this.pendingFlags;
            this.pendingFlags = 0;
        }
        StudyProgress progress = this.studyProgress;
        Boolean selectedValue = this.flag;
        String title = null;
        String description;
        String study;
        boolean descriptionVisible;
        boolean studyVisible;
        // Mask 9 is progress bit 1 plus full-rebind bit 8. For example, a call to setSelected
        // alone sets only bit 4, so the texts are left untouched.
        if ((bindings & 9L) != 0) {
            // A null progress leaves all three strings null, and TextUtils.isEmpty then makes both
            // visibility flags false.
            if (progress != null) {
                title = progress.getLongName();
                description = progress.getDescription();
                study = progress.getStudy();
            } else {
                description = null;
                study = null;
            }
            boolean descriptionEmpty = TextUtils.isEmpty(description);
            boolean studyEmpty = TextUtils.isEmpty(study);
            descriptionVisible = !descriptionEmpty;
            studyVisible = !studyEmpty;
        } else {
            description = null;
            study = null;
            descriptionVisible = false;
            studyVisible = false;
        }
        // Mask 12 is selection bit 4 plus full-rebind bit 8.
        long selectionFlags = bindings & 12L;
        int descriptionColor;
        int studyColor;
        int titleColor;
        int selectedIconVisibility;
        if (selectionFlags != 0) {
            // safeUnbox turns a null selection into false, so an unset flag draws the row as
            // unselected.
            boolean isSelected = ViewDataBinding.safeUnbox(selectedValue);
            if (selectionFlags != 0) {
                if (isSelected) {
                    bindings |= 32L;
                    bindings |= 128L;
                    bindings |= 512L;
                    bindings |= 2048L;
                } else {
                    bindings |= 16L;
                    bindings |= 64L;
                    bindings |= 256L;
                    bindings |= 1024L;
                }
            }
            TextView descriptionView = this.subtitleText;
            // A selected row uses one shared colour for all three texts, while an unselected row
            // gives the subtitle, value and title each their own colour.
            descriptionColor = isSelected ? ViewDataBinding.getColorFromResource(descriptionView, R.color.dropdown_dialog_selected_color)
                    : ViewDataBinding.getColorFromResource(descriptionView, R.color.dropdown_dialog_subtitle_text_color);
            TextView studyView = this.valueText;
            studyColor = isSelected ? ViewDataBinding.getColorFromResource(studyView, R.color.dropdown_dialog_selected_color)
                    : ViewDataBinding.getColorFromResource(studyView, R.color.dropdown_dialog_description_text_color);
            TextView titleView = this.titleText;
            titleColor = isSelected ? ViewDataBinding.getColorFromResource(titleView, R.color.dropdown_dialog_selected_color)
                    : ViewDataBinding.getColorFromResource(titleView, R.color.dropdown_dialog_title_text_color);
            selectedIconVisibility = isSelected ? View.VISIBLE : View.GONE;
        } else {
            titleColor = 0;
            descriptionColor = 0;
            studyColor = 0;
            // These defaults never reach the views, because the block that applies them runs under
            // the same mask 12.
            selectedIconVisibility = 0;
        }
        if ((bindings & 12L) != 0) {
            this.icon.setVisibility(selectedIconVisibility);
            this.valueText.setTextColor(studyColor);
            this.subtitleText.setTextColor(descriptionColor);
            this.titleText.setTextColor(titleColor);
        }
        if ((bindings & 8L) != 0) {
            // The listener object is fixed for the binding's whole life, so it only needs
            // attaching on the full rebind.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Text and visibility are set for both the value and the subtitle, but only the title's
        // text is set.
        if ((bindings & 9L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, study);
            BindingAdapters.setVisible(this.valueText, studyVisible);
            TextViewBindingAdapter.setText(this.subtitleText, description);
            BindingAdapters.setVisible(this.subtitleText, descriptionVisible);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since it holds no included bindings that could
            // still be pending.
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
