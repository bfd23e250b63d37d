/*
 * Binds one calendar day cell of the timetable overview to a RowItem entry, an optional week
 * number and a TimetableOverviewViewModel. Setters and two LiveData callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings applies only the sections whose masks
 * match. The entry supplies the text, the date and whether the day has data. The view model
 * supplies two per-entry LiveData values: one feeds the indicator image, and the other gives the
 * text color when no week number is set. A click on the cell passes the entry's date to
 * onDayClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarDayStyle;

import app.timetable.model.RowItem;
import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;

import org.joda.time.DateTime;

public class TimetableOverviewRowItemViewBinding extends TimetableCardBinding  implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ImageView dayIndicatorIcon;
    // bit set of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback5;

    static {
        // Both tables are null, so mapBindings finds all four views by tag and nothing is
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TimetableOverviewRowItemViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TimetableOverviewRowItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for getSelectedDayColorLiveData and 1 for
        // getDayColorLiveData.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.dayIndicatorIcon = (ImageView) bindings[3];
        this.dayIndicatorIcon.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The single click listener uses source id 1, and onClick does not check the id.
        this.mCallback5 = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 maps to bit 0x1, inside mask 0x35, so a change re-reads that LiveData and resets the
     * indicator image.
     */
    private boolean onChangeEventCount(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2, inside mask 0x3e, so a change only recomputes the text color.
     */
    private boolean onChangeSelectedDayColor(LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is inside every mask (0x35, 0x24, 0x3e and 0x20 itself), so all views and the
            // click listener are refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEventCount((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeSelectedDayColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23, 53 and 58 go to the entry, week number and view model setters; any other id
        // returns false.
        if (23 == variableId) {
            setEntry((RowItem) variable);
        } else if (53 == variableId) {
            setWeekNumber((Integer) variable);
        } else if (58 == variableId) {
            setViewModel((TimetableOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntry(RowItem entry) {
        this.entry = entry;
        synchronized (this) {
            // Bit 0x4 refreshes the entry text, date description, day indicator, indicator image
            // and text color, and re-resolves both LiveData values for the new entry.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setWeekNumber(Integer weekNumber) {
        this.weekNumber = weekNumber;
        synchronized (this) {
            // Bit 0x8 only affects the 0x3e text-color section.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TimetableOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 fetches the per-entry LiveData again from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // entry
        RowItem entry = this.entry;
        // viewModel
        TimetableOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // entry != null
        boolean entryJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        entryJavaLangObjectNull = (entry) != (null);
        // A click needs both an entry and a view model; otherwise it is dropped.
        boolean viewModelJavaLangObjectNullEntryJavaLangObjectNull = (viewModelJavaLangObjectNull) && (entryJavaLangObjectNull);

        if (viewModelJavaLangObjectNullEntryJavaLangObjectNull) {
            viewModel.onDayClicked(entry.getDate());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RowItem entry = this.entry;
        Integer weekNumber = this.weekNumber;
        TimetableOverviewViewModel viewModel = this.viewModel;
        int dayIndicatorVisibility = 0;
        String entryText;
        DateTime entryDate;
        int eventCount;
        // 0x35 covers the entry, the view model, slot 0 or a full refresh.
        if ((dirtyFlags & 0x35L) != 0) {
            long entryFlags = dirtyFlags & 0x24L;
            if (entryFlags != 0) {
                CalendarDayStyle entryItemStyle;
                if (entry != null) {
                    // read entry.getText()
                    entryText = entry.getText();
                    entryDate = entry.getDate();
                    // read entry.getItemStyle()
                    entryItemStyle = entry.getItemStyle();
                } else {
                    entryText = null;
                    entryDate = null;
                    entryItemStyle = null;
                }
                boolean withData;
                if (entryItemStyle != null) {
                    // read entry.getItemStyle().getWithData()
                    withData = entryItemStyle.getWithData();
                } else {
                    withData = false;
                }
                if (entryFlags != 0) {
                    dirtyFlags |= withData ? 0x80L : 0x40L;
                }
                // INVISIBLE rather than GONE keeps the indicator's space in the layout when the
                // day has no data.
                if (!withData) {
                    dayIndicatorVisibility = View.INVISIBLE;
                } else {
                    dayIndicatorVisibility = View.VISIBLE;
                }
            } else {
                entryText = null;
                entryDate = null;
                dayIndicatorVisibility = 0;
            }
            LiveData<Integer> viewModelEventCount;
            if (viewModel != null) {
                // read viewModel.getSelectedDayColor(entry): the indicator circle behind the selected day and today
                viewModelEventCount = viewModel.getSelectedDayColorLiveData(entry);
            } else {
                viewModelEventCount = null;
            }
            // Re-registered on each pass through this section because the entry or view model may
            // have changed. A null LiveData or a null value gives eventCount 0.
            updateLiveDataRegistration(0, viewModelEventCount);
            eventCount = ViewDataBinding.safeUnbox(viewModelEventCount != null ? viewModelEventCount.getValue() : null);
        } else {
            entryText = null;
            entryDate = null;
            eventCount = 0;
        }
        long weekNumberFlags = dirtyFlags & 0x3eL;
        boolean hasWeekNumber;
        if (weekNumberFlags != 0) {
            // safeUnbox turns a null week number into 0, so null and 0 both mean no week number.
            // For example, null gives false and sets 0x100, so the day color LiveData is read
            // below.
            hasWeekNumber = ViewDataBinding.safeUnbox(weekNumber) != 0;
            if (weekNumberFlags != 0) {
                if (hasWeekNumber) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            hasWeekNumber = false;
        }
        Integer selectedDayColor;
        // Runs only when no week number is set. With a week number, slot 1 is not re-registered in
        // this pass.
        if ((dirtyFlags & 0x100L) != 0) {
            LiveData<Integer> viewModelSelectedDayColor;
            if (viewModel != null) {
                // read viewModel.getDayColor(entry): the day's text colour
                viewModelSelectedDayColor = viewModel.getDayColorLiveData(entry);
            } else {
                viewModelSelectedDayColor = null;
            }
            updateLiveDataRegistration(1, viewModelSelectedDayColor);
            if (viewModelSelectedDayColor != null) {
                selectedDayColor = viewModelSelectedDayColor.getValue();
            } else {
                selectedDayColor = null;
            }
        } else {
            selectedDayColor = null;
        }
        long textColorFlags = dirtyFlags & 0x3eL;
        // Without a week number the text color is the day color, and a null value gives 0
        // (fully transparent). With a week number, weekNumber itself is the color int: weekNumber
        // 12 gives setTextColor(12).
        int textColor = textColorFlags != 0 ? ViewDataBinding.safeUnbox(!hasWeekNumber ? selectedDayColor : weekNumber) : 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // The entry text is also stored as imageView's tag while being shown in textView.
            this.imageView.setTag(entryText);
            BindingAdapters.setDateDescription(this.linearLayout, entryDate);
            this.dayIndicatorIcon.setVisibility(dayIndicatorVisibility);
            TextViewBindingAdapter.setText(this.textView, entryText);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // eventCount comes from the slot 0 value and defaults to 0.
            TimetableOverviewFragment.setIndicatorImage(this.imageView, eventCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh. The listener reads entry and viewModel at click
            // time, so later setter calls still take effect.
            this.linearLayout.setOnClickListener(mCallback5);
        }
        if (textColorFlags != 0) {
            this.textView.setTextColor(textColor);
        }
    }
}
