/*
 * Binds a dashboard timetable card to a DashboardViewModel. LiveData from the view model decide
 * whether a progress bar animates, whether the event list or an included placeholder header is
 * shown, and which title that placeholder carries; plain getters set the icon tint and the card's
 * top margin. Four LiveData slots each map to one dirty bit through onFieldChange, while 0x10
 * marks a new view model and 0x20 a full rebind. executeBindings reads values for the set bits and
 * then applies them to the views. Clicks on the placeholder root or the details row both come back
 * through onClick and open the timetable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox;
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;


import java.util.List;

public class TimetableCardBinding2 extends DashboardTimetableCardBinding
    implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the placeholder header layout is included inside the root at index
        // 0 and lands at index 5, while the title and items views, found by id, take indices 6 and
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"card_placeholder"}, new int[] {5}, new int[] {R.layout.card_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_timetable_title, 6);
        sViewsWithIds.put(R.id.dashboard_timetable_items, 7);
    }
    // views
    private final LinearLayout cardLayout;
    private final CardHeaderBinding placeholderLayout;
    private final LinearLayout eventsLayout;
    private final LinearLayout detailsLayout;
    /**
     * Two listeners feed the same onClick: source id 2 goes on the placeholder root and source id
     * 1 on the details row.
     */
    private final android.view.View.OnClickListener timetableClickListener;
    private final android.view.View.OnClickListener headerClickListener;

    // ViewDataBinding methods
    public TimetableCardBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the eight slots from tagged views, the include and the two id lookups;
        // the private constructor unpacks them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TimetableCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots observed; bindings 3, 7, 6 and 4 feed the image, items
        // layout, title and progress bar held by the parent binding.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            );
        // The tags were only needed to locate views, so each is cleared once its view is held in a
        // field.
        this.imageView.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.placeholderLayout = (CardHeaderBinding) bindings[5];
        // Registers the included header as a child binding so that its rebind requests go through
        // this binding.
        setContainedBinding(this.placeholderLayout);
        this.eventsLayout = (android.widget.LinearLayout) bindings[1];
        this.eventsLayout.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[2];
        this.detailsLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.timetableClickListener = new ClickListenerCallbackWithView(this, 2);
        this.headerClickListener = new ClickListenerCallbackWithView(this, 1);
        // Starts dirty with 0x20, so the first pass sets the icon, wires both click targets and
        // reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every read and write mask in executeBindings includes 0x20, and the 0xa00 read is
            // reached through the bits the 0x3b block adds, so this single bit rebinds everything.
            mDirtyFlags = 0x20L;
        }
        placeholderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. Slot 0 is timetableEmptyLive(), slot 1 the getEmptyState(events)
        // result, slot 2 subscriptionsPlaceholderLive() and slot 3 getTimetableEvents(); any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData) object, fieldId);
            case 1 :
                return onEmptyChanged((LiveData) object, fieldId);
            case 2 :
                return onCountChanged((LiveData) object, fieldId);
            case 3 :
                return onEventsChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> object, int fieldId) {
        // Bit 0x1 lies in mask 0x3b, so a timetableEmptyLive change reruns the events and
        // getEmptyState reads, which decide whether timetableEmptyLive is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(LiveData<Boolean> object, int fieldId) {
        // Bit 0x2 feeds both the 0x3b visibility block and the 0x3a progress block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(LiveData<Integer> object, int fieldId) {
        // Bit 0x4 refreshes only the placeholder title, through mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventsChanged(androidx.lifecycle.MediatorLiveData<List<TimetableEvent>> object, int fieldId) {
        // Bit 0x8 re-reads the event list and asks getEmptyState again for that list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included header's LiveData observers share this
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        placeholderLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id other than 58 is ignored and reported as false.
        boolean variableSet = true;
        // 58 is the variable id of the view model
        if (58 == variableId) {
            setViewModel((DashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        // Bit 0x10 reruns every read block against the new model; the one-time setup under 0x20 is
        // not repeated.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Both source ids take the same path: with a view model set, openTimetable is called;
        // without one, the click does nothing. The clicked view is not read.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DashboardViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTimetable();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DashboardViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openTimetable();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means changes that arrive during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.subscriptionsPlaceholderLiveData
        LiveData<java.lang.Integer> viewModelSubscriptionsPlaceholderLiveData = null;
        // viewModel.subscriptionsPlaceholderLiveData.data
        java.lang.Integer viewModelSubscriptionsPlaceholderLiveDataData = null;
        // viewModel.timetableEvents
        LiveData<java.util.List<TimetableEvent>> viewModelTimetableEvents = null;
        // viewModel.tintColor
        int viewModelTintColor = 0;
        // viewModel.timetableEvents.data
        java.util.List<TimetableEvent> viewModelTimetableEventsData = null;
        // viewModel.isListEmpty(timetableEvents.data)
        LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        // viewModel.isListEmpty(timetableEvents.data).data
        boolean viewModelIsListEmptyDataJavaLangBooleanTrue = false;
        // !viewModel.isListEmpty(timetableEvents.data).data
        boolean viewModelIsListEmptyDataFalse = false;
        // viewModel.isNotFirstContentCard(DashboardBox.TIMETABLE)
        boolean viewModelIsNotFirstContentCardTimetable = false;
        // viewModel.isNotFirstContentCard(DashboardBox.TIMETABLE) ? @dimen/vertical_margin_half_between_cards : @dimen/zero_dp
        float viewModelIsNotFirstContentCardTimetableDimen = 0;
        // viewModel
        DashboardViewModel viewModel = mViewModel;
        // viewModel.timetableEmptyData
        LiveData<java.lang.Boolean> viewModelTimetableEmptyData = null;
        // viewModel.timetableEmptyData.data
        boolean viewModelTimetableEmptyDataDataJavaLangBooleanTrue = false;
        // !timetableEmptyData.data
        boolean timetableEmptyDataDataFalse4 = false;
        // placeholder card visibility
        boolean placeholderVisible = false;
        // events list visibility
        boolean eventsVisible = false;


        if ((dirtyFlags & 0x3fL) != 0) {


            // Tint and card position come from plain getters, not LiveData, so they change only
            // with a new view model or a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read viewModel.tintColor and viewModel.isNotFirstContentCard(DashboardBox.TIMETABLE)
                    if ((viewModel) != (null)) {


                        viewModelTintColor = viewModel.getIconColor();
                        viewModelIsNotFirstContentCardTimetable = viewModel.isNotFirstContentCard(DashboardBox.TIMETABLE);
                    }

                if((dirtyFlags & 0x30L) != 0) {
                    if(viewModelIsNotFirstContentCardTimetable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Example: a card that is not first gets vertical_margin_half_between_cards as
                    // its top margin; the first card, or any card with no view model, gets
                    // zero_dp.
                    viewModelIsNotFirstContentCardTimetableDimen = ((viewModelIsNotFirstContentCardTimetable) ? (cardLayout.getResources().getDimension(R.dimen.vertical_margin_half_between_cards)) : (cardLayout.getResources().getDimension(R.dimen.zero_dp)));
            }

            // The title resource stays boxed and is null when the view model or the value is
            // missing; setTitleRes receives it as is.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.subscriptionsPlaceholderLiveData
                    if ((viewModel) != (null)) {


                        viewModelSubscriptionsPlaceholderLiveData = viewModel.subscriptionsPlaceholderLive();
                    }
                    updateLiveDataRegistration(2, viewModelSubscriptionsPlaceholderLiveData);


                    if (viewModelSubscriptionsPlaceholderLiveData != null) {
                        viewModelSubscriptionsPlaceholderLiveDataData = viewModelSubscriptionsPlaceholderLiveData.getValue();
                    }
            }

            if ((dirtyFlags & 0x3bL) != 0) {


                    // read viewModel.timetableEvents
                    if ((viewModel) != (null)) {


                        viewModelTimetableEvents = viewModel.getTimetableEvents();
                    }
                    updateLiveDataRegistration(3, viewModelTimetableEvents);


                    // read timetableEvents.data
                    viewModelTimetableEventsData = viewModelTimetableEvents != null ? viewModelTimetableEvents.getValue() : null;


                    // read viewModel.getEmptyState(timetableEvents.data)
                    if ((viewModel) != (null)) {


                        // The event list, possibly null, goes to getEmptyState, and the returned
                        // LiveData replaces what slot 1 observed, so each new list brings its own
                        // LiveData.
                        viewModelIsListEmpty = viewModel.getEmptyState(viewModelTimetableEventsData);
                    }
                    updateLiveDataRegistration(1, viewModelIsListEmpty);


                    // read viewModel.isListEmpty(timetableEvents.data).data
                    viewModelIsListEmptyDataJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelIsListEmpty != null ? viewModelIsListEmpty.getValue() : null);
                    viewModelIsListEmptyDataFalse = !viewModelIsListEmptyDataJavaLangBooleanTrue;

                if((dirtyFlags & 0x3bL) != 0) {
                    // A true getEmptyState value adds 0x100 and 0x400 and skips the read below. A
                    // false or missing value adds 0x200 and 0x800, which the 0xa00 block tests.
                    if(viewModelIsListEmptyDataFalse) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // Runs only when the getEmptyState value was false or missing, so only then is
        // timetableEmptyLive read and registered in slot 0.
        if ((dirtyFlags & 0xa00L) != 0) {


                // read viewModel.timetableEmptyData
                if ((viewModel) != (null)) {


                    viewModelTimetableEmptyData = viewModel.timetableEmptyLive();
                }
                updateLiveDataRegistration(0, viewModelTimetableEmptyData);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.timetableEmptyData.data)
                viewModelTimetableEmptyDataDataJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelTimetableEmptyData != null ? viewModelTimetableEmptyData.getValue() : null);

                if ((dirtyFlags & 0x800L) != 0) {
                    timetableEmptyDataDataFalse4 = !viewModelTimetableEmptyDataDataJavaLangBooleanTrue;
                }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
                // Example: getEmptyState false with timetableEmptyLive true shows the placeholder
                // and hides the events; false with false shows the events; true hides both while
                // the progress bar animates.
                placeholderVisible = viewModelIsListEmptyDataFalse ? viewModelTimetableEmptyDataDataJavaLangBooleanTrue : false;
                eventsVisible = viewModelIsListEmptyDataFalse ? timetableEmptyDataDataFalse4 : false;
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // The tint reaches both the image and the placeholder header; the margin goes to the
            // card root.
            BindingAdapters.setImageTint(this.imageView, viewModelTintColor);
            BindingAdapters.setMarginTop(this.cardLayout, viewModelIsNotFirstContentCardTimetableDimen);
            this.placeholderLayout.setColor(viewModelTintColor);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            BindingAdapters.setVisible(this.placeholderLayout.getRoot(), placeholderVisible);
            BindingAdapters.setVisible(this.eventsLayout, eventsVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // One-time setup: the placeholder gets the timetable icon, and the whole placeholder
            // and the details row become click targets for sources 2 and 1.
            this.placeholderLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_timetable));
            this.placeholderLayout.getRoot().setOnClickListener(timetableClickListener);
            this.detailsLayout.setOnClickListener(headerClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.placeholderLayout.setTitleRes(viewModelSubscriptionsPlaceholderLiveDataData);
        }
        // Mask 0x3a leaves out 0x1, so a timetableEmptyLive change alone does not touch the
        // progress bar, which animates while the getEmptyState value is true.
        if ((dirtyFlags & 0x3aL) != 0) {

            BindingAdapters.setProgressAnimated(this.progressBar, viewModelIsListEmptyDataJavaLangBooleanTrue);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.placeholderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timetableEmptyData
        flag 1 (0x2L): isListEmpty
        flag 2 (0x4L): subscriptionsPlaceholderLiveData
        flag 3 (0x8L): timetableEvents
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
