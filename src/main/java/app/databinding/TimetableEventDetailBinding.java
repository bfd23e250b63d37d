/*
 * Binds a timetable event detail screen to a TimetableDetailViewModel: it observes five LiveData
 * values from the model (lecturers, detail items, the event, whether lecturers show, whether a
 * conference URL exists) and pushes them into the views. Each observed source and the view model
 * own one bit in dirtyFlags; onFieldChange and setViewModel set bits and a rebind is requested,
 * and executeBindings takes and clears the bits, then reruns only the steps whose mask touches
 * them. Two click callbacks route the add button and the header's back icon into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailFragment;
import com.velsazo.mijnstucommapp.controller.screens.timetable.detail.TimetableDetailViewModel;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.bindingadapters.DetailItem;
import app.bindingadapters.NavigationViewModel;

import java.util.List;

public class TimetableEventDetailBinding extends TimetableDetailBinding implements listeners.ClickListenerCallback.ClickHandler, listeners.ClickListenerCallbackWithView.ClickHandlerWithView {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to slots 12 to 17 of the bindings array;
     * slots 0 to 11 are found through the tags the layout gives bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.timetable_event_detail_nested_scrollview, 12);
        sViewsWithIds.put(R.id.timetable_event_detail_course_title_card, 13);
        sViewsWithIds.put(R.id.news_item_image_view, 14);
        sViewsWithIds.put(R.id.iv_dotted_line_under, 15);
        sViewsWithIds.put(R.id.timetable_event_details_teachers_card_title_container, 16);
        sViewsWithIds.put(R.id.timetable_event_details_teachers_card_title, 17);
    }

    // views
    @NonNull
    private final LinearLayout titleContainer;
    @NonNull
    private final TextView eventTitle;
    @NonNull
    private final LinearLayout extraInfoContainer;
    // callbacks
    @Nullable
    private final Runnable backCallback;
    @Nullable
    private final View.OnClickListener menuClickListener;
    // dirty flags, one bit per observed field or variable
    private long dirtyFlags = -1;

    /**
     * mapBindings walks root and fills an 18-slot array with the views, indexed by binding slot;
     * the private constructor then casts each slot to its view type.
     */
    public TimetableEventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TimetableEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5,
                (Button) bindings[6],
                (DashDividerLine) bindings[15],
                (ImageView) bindings[14],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[11],
                (RelativeLayout) bindings[0],
                (CardView) bindings[13],
                (CustomHeader) bindings[1],
                (NestedScrollViewWithTransparentHeader) bindings[12],
                (CardView) bindings[7],
                (CardView) bindings[9],
                (ImageView) bindings[10],
                (TextView) bindings[17],
                (LinearLayout) bindings[16],
                (View) bindings[2]);
        // views
        this.addButton.setTag(null);
        // titleContainer, eventTitle and extraInfoContainer are held only in this class, taken
        // from slots 3 to 5; clearing each view's tag removes the marker mapBindings used to
        // locate it.
        this.titleContainer = (LinearLayout) bindings[3];
        this.titleContainer.setTag(null);
        this.eventTitle = (TextView) bindings[4];
        this.eventTitle.setTag(null);
        this.extraInfoContainer = (LinearLayout) bindings[5];
        this.extraInfoContainer.setTag(null);
        this.listView.setTag(null);
        this.secondListView.setTag(null);
        this.contentLayout.setTag(null);
        this.header.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        this.iconView.setTag(null);
        this.dividerView.setTag(null);
        // rebind
        this.setRootTag(root);
        // callbacks
        this.backCallback = new listeners.ClickListenerCallback(this, 1);
        // Both callbacks hand taps back to this binding; ids 1 and 2 are passed to onClick, which
        // does not read them.
        this.menuClickListener = new listeners.ClickListenerCallbackWithView(this, 2);
        // Runs last so the first pass finds every view and callback assigned; it sets bit 0x40 and
        // schedules that pass.
        this.invalidateAll();
    }

    /**
     * Each onChange method answers only fieldId 0, the id LiveData changes arrive with, by setting
     * its slot's dirty bit and returning true so a rebind is scheduled; any other id returns
     * false.
     */
    private boolean onChangeViewModelQuestions(LiveData<List<DetailItem>> viewModelQuestions, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeachers(LiveData<List<StaffMember>> viewModelTeachers, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEventVisible(LiveData<Boolean> viewModelEventVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeacherVisible(LiveData<Boolean> viewModelTeacherVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEvent(androidx.lifecycle.MutableLiveData<TimetableEvent> viewModelEvent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    /**
     * Reports work pending while any dirty bit is set, including the all-ones value the field
     * holds before invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 marks a full rebind; only this line and the field's initial all-ones value
            // set it, and every mask in executeBindings includes it, so the next pass redoes every
            // step and also binds the listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
     * lecturers, 1 detail items, 2 event, 3 showLecturers, 4 conferenceUrlAvailable; the casts
     * rely on that pairing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTeachers((LiveData<List<StaffMember>>) object, fieldId);
            case 1:
                return onChangeViewModelQuestions((LiveData<List<DetailItem>>) object, fieldId);
            case 2:
                return onChangeViewModelEvent((androidx.lifecycle.MutableLiveData<TimetableEvent>) object, fieldId);
            case 3:
                return onChangeViewModelTeacherVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelEventVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id setViewModel notifies for viewModel; any other id yields false so the
        // caller knows this layout has no such variable.
        if (58 == variableId) {
            setViewModel((TimetableDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TimetableDetailViewModel viewModel) {
        // Sets bit 0x20, which every value mask includes, so the next pass re-reads each LiveData
        // from the new model and re-registers observers; the 0x40 listener step does not rerun.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int _internal_callbackModifiedViewId, View view) {
        // Handler for menuClickListener on the add button: viewModel is read at click time, so a
        // later setViewModel applies without rebinding, and with a null model the tap does
        // nothing.
        TimetableDetailViewModel viewModel;
        if ((viewModel = this.viewModel) != null) {
            viewModel.onConferenceButtonClicked();
        }
    }

    @Override
    public final void onClick(int _internal_callbackModifiedViewId) {
        // Handler for backCallback on the header's left icon: the current viewModel, typed as
        // NavigationViewModel, gets onRefresh; nothing happens while it is null.
        NavigationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int listViewBottomPadding = 0;
        int dynamicVisibility = 0;
        int backgroundColor = 0;
        List<DetailItem> items = null;
        List<StaffMember> members = null;
        synchronized (this) {
            // Copy and clear the bits under the lock, so changes arriving during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // unpack data model
        TimetableDetailViewModel viewModel = this.viewModel;
        float padding = 0f;
        boolean viewModelQ3 = false;
        boolean viewModelQ4 = false;
        boolean viewModelQ5 = false;
        String title = null;
        // Example: after only a lecturers change dirtyFlags is 1, so of the blocks below only the
        // 0x61 one reads getLecturers, and only updateStaffMembers runs in the apply section.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<List<StaffMember>> viewModelTeachers = viewModel != null ? viewModel.getLecturers() : null;
                // updateLiveDataRegistration observes the new LiveData under slot 0 and drops the
                // observer on any earlier one, so a null model ends observation and members stays
                // null.
                this.updateLiveDataRegistration(0, viewModelTeachers);
                if (viewModelTeachers != null)
                    members = viewModelTeachers.getValue();
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<List<DetailItem>> viewModelQuestions = viewModel != null ? viewModel.getDetailItems() : null;
                this.updateLiveDataRegistration(1, viewModelQuestions);
                if (viewModelQuestions != null)
                    items = viewModelQuestions.getValue();
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<TimetableEvent> timetableEventLiveData = viewModel != null ? viewModel.getTimetableEvent() : null;
                this.updateLiveDataRegistration(2, timetableEventLiveData);
                TimetableEvent event = timetableEventLiveData != null ? timetableEventLiveData.getValue() : null;
                if (event != null)
                    title = event.getNameLong();
            }
            // These two values come straight from the model rather than from LiveData, so they
            // refresh only on setViewModel or invalidateAll; with a null model both stay 0.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                backgroundColor = viewModel.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                dynamicVisibility = viewModel.getIconColor();
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> viewModelTeacherVisible = viewModel != null ? viewModel.getShowLecturers() : null;
                this.updateLiveDataRegistration(3, viewModelTeacherVisible);
                // safeUnbox turns a null Boolean into false, so lecturers count as hidden until
                // the LiveData holds a value.
                viewModelQ3 = ViewDataBinding.safeUnbox(viewModelTeacherVisible != null ? viewModelTeacherVisible.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0L)
                    dirtyFlags |= viewModelQ3 ? 0x100L | 0x400L : 0x80L | 0x200L;
                // Example: showLecturers true gives card_content_margin_bottom as listView's
                // bottom padding and VISIBLE for secondListView; false gives
                // card_content_margin_bottom_large and GONE.
                padding = this.listView.getResources().getDimension(viewModelQ3 ? R.dimen.card_content_margin_bottom : R.dimen.card_content_margin_bottom_large);
                listViewBottomPadding = viewModelQ3 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<Boolean> viewModelEventVisible = viewModel != null ? viewModel.getConferenceUrlAvailable() : null;
                this.updateLiveDataRegistration(4, viewModelEventVisible);
                viewModelQ4 = ViewDataBinding.safeUnbox(viewModelEventVisible != null ? viewModelEventVisible.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0L)
                    dirtyFlags |= viewModelQ4 ? 0x1000L : 0x800L;
                // viewModelQ5 carries the conference flag to the extraInfoContainer step; it stays
                // false when the 0x70 block is skipped, but that step is skipped too.
                viewModelQ5 = viewModelQ4;
            }
        }
        // listeners and fixed attributes, bound once
        if ((dirtyFlags & 0x40L) != 0) {
            this.addButton.setOnClickListener(this.menuClickListener);
            BindingAdapters.setSelectableBackground(this.addButton, true);
            CustomHeader.bindLeftIconClickRunnable(this.header, this.backCallback);
            CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
        }
        // apply changed values
        if ((dirtyFlags & 0x70L) != 0L)
            this.extraInfoContainer.setVisibility(viewModelQ5 ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x64L) != 0) {
            // The event's long name goes to both the title text and the container's description;
            // without an event value both receive null.
            BindingAdapters.setDescription(this.titleContainer, title);
            TextViewBindingAdapter.setText(this.eventTitle, title);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.listView, padding);
            this.secondListView.setVisibility(listViewBottomPadding);
            // showLecturers drives four views together: listView padding, secondListView
            // visibility, topCard height mode and bottomCard visibility.
            TimetableDetailFragment.setWrapContentHeight(this.topCard, viewModelQ3);
            BindingAdapters.setVisible(this.bottomCard, viewModelQ3);
        }
        if ((dirtyFlags & 0x62L) != 0)
            BindingAdapters.setItems(this.listView, items);
        if ((dirtyFlags & 0x61L) != 0)
            TimetableDetailFragment.updateStaffMembers(this.secondListView, members);
        if ((dirtyFlags & 0x60L) != 0) {
            // Applies the model's icon color as iconView's tint and the status-bar-adjusted
            // dimension as dividerView's height.
            BindingAdapters.setImageTint(this.iconView, dynamicVisibility);
            BindingAdapters.setHeight(this.dividerView, backgroundColor);
        }
    }
}
