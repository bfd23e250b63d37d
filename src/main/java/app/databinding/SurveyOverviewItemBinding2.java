/*
 * Binds one survey card in an overview list: it shows a survey's end date and popup title and
 * passes card clicks to the view model. setSurvey sets bit 0x1, setViewModel sets 0x2, and 0x4 is
 * the invalidate-all bit; each setter requests a rebind. executeBindings redraws both texts only
 * for bits 0x1 or 0x4 and attaches the click listener only on a full invalidation. A click reads
 * the survey and view model fields as they are at click time, not as they were at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.survey.overview.SurveyOverviewViewModel;
import com.velsazo.mijnstucommapp.models.survey.Survey;

public class SurveyOverviewItemBinding2 extends SurveyOverviewItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final TextView dateText;
    private final CardView cardView;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;

    public SurveyOverviewItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the card, 1 the title, 2 the date and 3 the chevron, found through
        // VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private SurveyOverviewItemBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0,
                (ImageView) objects[3], // survey_card_chevron
                (TextView) objects[1]);
        this.dirtyFlags = -1L;
        this.cardView = (CardView) objects[0];
        this.cardView.setTag(null);
        this.dateText = (TextView) objects[2];
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Source id 1; onClick ignores both the id and the clicked View.
        this.clickListener = new ClickListenerCallbackWithView(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit and is part of both masks in executeBindings.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // 23 is the survey variable id and 58 the view model id; any other id returns false.
        if (23 == variableId) {
            this.setSurvey((Survey) value);
            return true;
        }
        if (58 == variableId) {
            this.setViewModel((SurveyOverviewViewModel) value);
            return true;
        }
        return false;
    }

    public void setSurvey(Survey value) {
        this.survey = value;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(SurveyOverviewViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Bit 0x2 is in neither mask in executeBindings, so setting the view model requests a
            // rebind but writes no views; onClick reads the field directly.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The survey may be null and is passed on as it is; without a view model the click does
        // nothing.
        Survey item = this.survey;
        SurveyOverviewViewModel vm = this.viewModel;
        boolean openable = vm != null;
        if (openable) {
            vm.openSurvey(item);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Survey item = this.survey;
        String date = null;
        String title = null;

        // Mask 0x5 is the survey bit plus invalidate-all. A null survey leaves date and title
        // null, and those nulls are still written below.
        if ((flags & 0x5) != 0L && item != null) {
            date = item.getEndDate();
            title = item.getPopupTitle();
        }
        if ((flags & 0x4L) != 0) {
            // Set only on a full invalidation, because the listener object never changes and reads
            // the current fields when clicked.
            this.cardView.setOnClickListener(this.clickListener);
        }

        if ((flags & 0x5) != 0L) {
            // The raw end date goes through SurveyOverviewFragment.setValidUntil instead of being
            // set directly on the TextView.
            SurveyOverviewFragment.setValidUntil(this.dateText, date);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.survey_card_chevron, 3);
    }
}
