/*
 * Binds a timetable event card and contains its own binding logic. Each setter stores a value,
 * sets a dirty bit and requests a rebind; executeBindings later updates only the views whose
 * inputs changed. The view model supplies the description, date and time strings from the event.
 * Two Boolean flags pick the background, end-time colour, day label visibility and top margin from
 * resources. mDirtyFlags is shared by every setter and guarded by synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import com.velsazo.mijncheapp.R;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TimetableEventCardBinding extends TimetableNewDayHeaderBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-to-index map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 event, 0x2 isToday, 0x4 isSelected, 0x8 viewModel, 0x10 rebind all
    private long mDirtyFlags = -1L;

    /**
     * Collects four views under root and hands them to the private constructor. Index 0 is the
     * root LinearLayout and indexes 1 to 3 are TextViews, passed to the superclass in the order 2,
     * 1, 3.
     */
    public TimetableEventCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimetableEventCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the view tags after lookup, and setRootTag then links the root view to this
        // binding. invalidateAll at the end queues the first full bind.
        this.root.setTag(null);
        this.startTime.setTag(null);
        this.endTime.setTag(null);
        this.dayLabel.setTag(null);
        setRootTag(root);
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
            // Assigns instead of OR-ing, replacing the initial -1. The single 0x10 bit stands for
            // everything, because every mask in executeBindings includes 0x10.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count passed up is 0, so no observable is ever registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 23, 21, 18 and 58 map to event, selected, today and the view model. Any other id
        // returns false, so callers can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (23 == variableId) {
            setEvent((com.velsazo.mijnstucommapp.models.timetable.TimetableEvent) variable);
        }
        else if (21 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setToday((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setViewModel((com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToday(@Nullable Boolean Today) {
        // Stores Today in isSelected and sets bit 0x4. executeBindings reads isSelected as its
        // Today local, which drives the background, end-time colour, day label visibility and
        // description.
        this.isSelected = Today;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Stores Selected in isToday and sets bit 0x2, which in executeBindings only drives the
        // top margin.
        this.isToday = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.velsazo.mijnstucommapp.models.timetable.TimetableEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during the bind sets a
        // fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsazo.mijnstucommapp.models.timetable.TimetableEvent event = mEvent;
        java.lang.Boolean Today = isSelected;
        java.lang.Boolean Selected = isToday;
        com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel viewModel = mViewModel;
        java.lang.String viewModelGetEventDateGetEvent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        java.lang.String viewModelGetEventTimeGetEvent = null;
        java.lang.String viewModelGetEventDescriptionGetEventIsSelected = null;
        int textViewAndroidColorCardContentTextColorBlackIsSelected = 0;
        float viewRootMarginTop = 0;
        int viewRootBackgroundColor = 0;

        // 0x1d covers event, isSelected, view model and rebind-all, which are the inputs of the
        // description. A null isSelected unboxes to false.
        if ((dirtyFlags & 0x1dL) != 0) {
                // read ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(Today);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x14 covers isSelected or rebind-all. True picks timetable_event_disabled with
            // gray end-time text; false picks card_background with black text.
            if ((dirtyFlags & 0x14L) != 0) {
                viewRootBackgroundColor = androidxDatabindingViewDataBindingSafeUnboxIsSelected ? ViewDataBinding.getColorFromResource(this.root, R.color.timetable_event_disabled) : ViewDataBinding.getColorFromResource(this.root, R.color.card_background);
                textViewAndroidColorCardContentTextColorBlackIsSelected = androidxDatabindingViewDataBindingSafeUnboxIsSelected ? ViewDataBinding.getColorFromResource(this.endTime, R.color.card_content_text_color_gray) : ViewDataBinding.getColorFromResource(this.endTime, R.color.card_content_text_color_black);
            }
                // Without a view model the description stays null, and that null is still passed
                // to setDescription.
                if (viewModel != null) {
                    // read viewModel.getEventDescription(event, isSelected)
                    viewModelGetEventDescriptionGetEventIsSelected = viewModel.getEventDescription(event, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
                }
            // Mask 0x19 covers event, view model or rebind-all and refreshes the date and time
            // strings. Without a view model both stay null, and the text views are set to null.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEventTime(event)
                    viewModelGetEventTimeGetEvent = viewModel.getEventTime(event);
                    // read viewModel.getEventDate(event)
                    viewModelGetEventDateGetEvent = viewModel.getEventDate(event);
                }
            }
        }
        // Mask 0x12 covers isToday or rebind-all. True uses card_content_margin_top and false uses
        // timetable_event_margin_top; null counts as false.
        if ((dirtyFlags & 0x12L) != 0) {
                // read ViewDataBinding.safeUnbox(isToday)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsToday = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsToday) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                viewRootMarginTop = androidxDatabindingViewDataBindingSafeUnboxIsToday ? this.root.getResources().getDimension(R.dimen.card_content_margin_top) : this.root.getResources().getDimension(R.dimen.timetable_event_margin_top);
        }
        // Views are written only after all values are computed, each under the same mask that
        // produced its value. For example, setEvent alone leaves 0x1, so the description and both
        // texts update while the margin and background stay unchanged.
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingAdapters.setDescription(this.root, viewModelGetEventDescriptionGetEventIsSelected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setMarginTop(this.root, viewRootMarginTop);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(viewRootBackgroundColor));
            this.endTime.setTextColor(textViewAndroidColorCardContentTextColorBlackIsSelected);
            BindingAdapters.setVisible(this.dayLabel, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // startTime receives the date string and endTime receives the time string.
            TextViewBindingAdapter.setText(this.startTime, viewModelGetEventDateGetEvent);
            TextViewBindingAdapter.setText(this.endTime, viewModelGetEventTimeGetEvent);
        }
    }
}
