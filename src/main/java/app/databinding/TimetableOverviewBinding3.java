/*
 * Binds a timetable overview page to a position and a TimetableOverviewViewModel, driving an
 * included placeholder card and the top margin of the event list. Setters and LiveData change
 * handlers set bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits
 * and applies only the affected values. Three view-model LiveData values are observed in slots 0,
 * 2 and 3, and the included card binding is registered in slot 1. The accent-color LiveData
 * depends on the position, so a new position swaps which LiveData is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;

public class TimetableOverviewBinding3 extends TimetableOverviewPageBinding {

    /**
     * Four view slots: root container 0, list 1, included card 2, event card 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 placeholder LiveData, 0x2 included card, 0x4 display type, 0x8 accent color, 0x10
     * position, 0x20 view model, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // The placeholder card layout is included in the root view and bound in slot 2.
        sIncludes.setIncludes(0, new String[]{"card_placeholder_full_screen_no_margin"}, new int[]{2},
                new int[]{R.layout.card_placeholder_full_screen_no_margin});
        sViewsWithIds = new SparseIntArray();
        // The event card is found by id and goes into slot 3.
        sViewsWithIds.put(R.id.cv_timetable_event, 3);
    }

    public TimetableOverviewBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler marks its bit only for fieldId 0; other ids return false.
     */
    private boolean onChangeMboundView21(ContentCardBinding mboundView21, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDisplayType(MutableLiveData<CalendarDisplayType> viewModelDisplayType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAccentColor(LiveData<Integer> viewModelAccentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPlaceholderVisible(LiveData<Boolean> viewModelPlaceholderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is in every mask executeBindings tests, so the next pass recomputes every
            // value and reapplies the one-time icon and ratio.
            mDirtyFlags = 0x40L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlaceholderVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeMboundView21((ContentCardBinding) object, fieldId);
            case 2:
                return onChangeViewModelDisplayType((MutableLiveData<CalendarDisplayType>) object, fieldId);
            case 3:
                return onChangeViewModelAccentColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36 and 58 are the ids setPosition and setViewModel pass to notifyPropertyChanged; any
        // other id returns false.
        if (36 == variableId) {
            setPosition((Integer) variable);
        } else {
            if (58 != variableId) {
                return false;
            }
            setViewModel((TimetableOverviewViewModel) variable);
        }
        return true;
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 0x10 is part of mask 0x78, so a new position re-fetches the accent-color
            // LiveData for that position.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TimetableOverviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes during this pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer position = mPosition;
        float listMarginTop = 0.0F;
        TimetableOverviewViewModel viewModel = mViewModel;
        // A null position unboxes to 0 and so selects the LiveData for position 0.
        int positionValue = (dirtyFlags & 0x78L) != 0L ? safeUnbox(position) : 0;
        Integer accentColor = null;
        Boolean placeholderVisible;
        int count;
        // 0x7d covers every bit except the included card's; its defaults below only feed setters
        // whose masks lie inside 0x7d.
        if ((dirtyFlags & 0x7dL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Boolean> viewModelPlaceholderVisible;
                if (viewModel != null) {
                    viewModelPlaceholderVisible = viewModel.getHasSubscriptionsLiveData();
                } else {
                    viewModelPlaceholderVisible = null;
                }
                // Slot 0 observes the subscriptions LiveData; its value, possibly null, goes
                // unchanged to the card's setSelected.
                updateLiveDataRegistration(0, viewModelPlaceholderVisible);
                if (viewModelPlaceholderVisible != null) {
                    placeholderVisible = viewModelPlaceholderVisible.getValue();
                } else {
                    placeholderVisible = null;
                }
            } else {
                placeholderVisible = null;
            }
            long displayTypeFlags = dirtyFlags & 0x64L;
            if (displayTypeFlags != 0L) {
                MutableLiveData<CalendarDisplayType> viewModelDisplayType;
                if (viewModel != null) {
                    viewModelDisplayType = viewModel.displayType;
                } else {
                    viewModelDisplayType = null;
                }
                updateLiveDataRegistration(2, viewModelDisplayType);
                boolean dayView;
                // A null LiveData or value is not DAY, so the list gets the zero margin.
                if ((viewModelDisplayType != null ? viewModelDisplayType.getValue() : null) == CalendarDisplayType.DAY) {
                    dayView = true;
                } else {
                    dayView = false;
                }
                if (displayTypeFlags != 0L) {
                    dirtyFlags |= dayView ? 0x100L : 0x80L;
                }
                // the day view needs extra room above the list
                listMarginTop = dayView ? this.list.getResources().getDimension(R.dimen.timetable_event_type_day_margin_top)
                        : this.list.getResources().getDimension(R.dimen.zero_dp);
            }
            // Read only when the view model changes or on a full rebind; this plain value is not
            // observed.
            count = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getHeaderTextColor2() : 0;
            if ((dirtyFlags & 0x78L) != 0L) {
                LiveData<Integer> viewModelAccentColor;
                if (viewModel != null) {
                    // Each pass with a new position or view model asks for a new LiveData and
                    // re-registers slot 3 with it.
                    viewModelAccentColor = viewModel.getEmptyStateLiveData(positionValue);
                } else {
                    viewModelAccentColor = null;
                }
                updateLiveDataRegistration(3, viewModelAccentColor);
                if (viewModelAccentColor != null) {
                    accentColor = viewModelAccentColor.getValue();
                }
            }
        } else {
            // Defaults for a pass where only the included card changed.
            accentColor = null;
            placeholderVisible = null;
            count = 0;
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.includedBinding.setCount(count);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Set only on a full rebind.
            this.includedBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            this.includedBinding.setRatio(getRoot().getResources().getDimension(R.dimen.zero_dp));
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            this.includedBinding.setAccentColor(accentColor);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.includedBinding.setSelected(placeholderVisible);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.setMarginTop(this.list, listMarginTop);
        }
        // Runs the included card's bindings after the setters above, so they apply in this same
        // pass.
        executeBindingsOn(includedBinding);
    }

    private TimetableOverviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of registration slots, 0 to 3; the slot indices pick the views held by
        // the superclass.
        super(bindingComponent, root, 4
            , (CardView) bindings[3]
            , (ContentCardBinding) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Registers the included card as a child binding of this one.
        setContainedBinding(this.includedBinding);
        this.container.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }
}
