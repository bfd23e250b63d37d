/*
 * Binds one timetable event card. The event supplies its long name, location string and raw start
 * and end dates. The style object decides which optional views show, the top margins, the status
 * icon and the container's description, formats the two times and receives taps. Bit 0x1 marks a
 * new event, 0x2 a new style and 0x4 the full refresh from invalidateAll. Values that need only
 * the event are computed under mask 0x5, and values that also need the style under 0x7.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.StatusKt;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;
import timetable.TimetableEventFilter;

public class TimetableEventBinding extends TimetableEventItemBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback;

    public TimetableEventBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings collects ten tagged views from root into the slot array consumed by the
        // private constructor.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        10,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private TimetableEventBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 0 is the ConstraintLayout container and slot 1 the only ImageView. The other
        // TextView slots must be passed in the order of the superclass constructor's parameters,
        // or the views end up bound to the wrong fields.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[9]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        timeView.setTag(null);
        container.setTag(null);
        roomView.setTag(null);
        teacherView.setTag(null);
        groupView.setTag(null);
        dayView.setTag(null);
        notesView.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, because the first bind attaches it to the
        // container.
        mCallback = new ClickListenerCallbackWithView(this, 1);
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
            // 0x4 falls inside the masks 0x7, 0x5 and 0x4, so the first bind sets every text,
            // visibility, margin and drawable, and also the click listener.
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
        // Id 23 selects the event and id 58 the style. Other ids are reported as not set.
        if (23 == variableId) {
            setEvent((com.velsazo.mijnstucommapp.models.timetable.TimetableEvent) variable);
        }
        else if (58 == variableId) {
            setStyle((timetable.TimetableEventFilter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(com.velsazo.mijnstucommapp.models.timetable.TimetableEvent Event) {
        this.event = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setStyle(timetable.TimetableEventFilter Style) {
        this.style = Style;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View arg0) {
        // localize variables for thread safety
        // event
        com.velsazo.mijnstucommapp.models.timetable.TimetableEvent event = this.event;
        // style
        timetable.TimetableEventFilter style = this.style;
        // style != null
        boolean styleJavaLangObjectNull = false;



        // With no style the tap is ignored, while a null event is still passed to onEventSelected.
        styleJavaLangObjectNull = (style) != (null);
        if (styleJavaLangObjectNull) {




            style.onEventSelected(event);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and zeroed under the lock, so setters running during this bind
            // keep their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field event
        TimetableEvent event = this.event;
        // field style
        TimetableEventFilter style = this.style;
        // field endTime
        java.lang.String endTime = null;
        // field hasStatus
        boolean hasStatus = false;
        // field iconViewDrawable
        Drawable iconViewDrawable = null;
        // field startTime
        java.lang.String startTime = null;
        // field descriptionText
        java.lang.String descriptionText = null;
        // field hasLocation
        boolean hasLocation = false;
        // field hasStatusMessage
        boolean hasStatusMessage = false;
        // field isExam
        boolean isExam = false;
        // field isConference
        boolean isConference = false;
        // field isCurrentEvent
        boolean isCurrentEvent = false;
        // field shouldShowRoom
        boolean shouldShowRoom = false;
        // field timetableEventName
        java.lang.String timetableEventName = null;
        // field locationString
        java.lang.String locationString = null;
        // field notesViewVisibility
        int notesViewVisibility = 0;
        // field titleViewVisibility
        int titleViewVisibility = 0;
        // field subtitleViewVisibility
        int subtitleViewVisibility = 0;
        // field roomViewVisibility
        int roomViewVisibility = 0;
        // field groupViewVisibility
        int groupViewVisibility = 0;
        // field subtitleViewMarginTop
        float subtitleViewMarginTop = 0f;
        // field roomViewMarginTop
        float roomViewMarginTop = 0f;
        // field styleFormatTimeEventEndDateMethodResult
        java.lang.String styleFormatTimeEventEndDateMethodResult = null;
        // field styleFormatTimeEventStartDateMethodResult
        java.lang.String styleFormatTimeEventStartDateMethodResult = null;

        // 0x7 means the event, the style or the refresh changed. Each style-derived value depends
        // on both inputs, so any of the three recomputes it.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is the event bit or the refresh bit. The name, location and status-note
            // visibility need only the event, so a style-only change skips them.
            if ((dirtyFlags & 0x5L) != 0) {


                // A null event leaves the name and location null. StatusKt.shouldShowStatusMessage
                // still receives the event as it is.
                if (event != null) {
                    // read event.nameLong
                    timetableEventName = event.getNameLong();
                    // read event.locationString
                    locationString = event.getLocationString();
                }


                // read StatusKt.shouldShowStatusMessage(event)
                hasStatus = StatusKt.shouldShowStatusMessage(event);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasStatus) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // hasStatus alone decides whether notesView shows. The bits 0x800 and 0x1000 set
                // above only record the branch, and no later mask tests them.
                if (hasStatus) {
                    // read hasStatus ? View.VISIBLE : View.GONE
                    notesViewVisibility = View.VISIBLE;
                }
                else {
                    // read hasStatus ? View.VISIBLE : View.GONE
                    notesViewVisibility = View.GONE;
                }
            }


            // The dates are read straight from the event's fields, and both stay null when there
            // is no event.
            if (event != null) {
                // read event.endDate
                endTime = event.endDate;
                // read event.startDate
                startTime = event.startDate;
            }


            // Without a style every predicate stays false and the description stays null. The
            // location, group, subtitle and room views all go GONE, the icon gets the disabled dot
            // instead of the green circle, and both top margins use zero_dp.
            if (style != null) {
                // read style.hasLocation(event)
                hasLocation = style.hasLocation(event);
                // read style.hasStatusMessage(event)
                hasStatusMessage = style.hasStatusMessage(event);
                // read style.isExam(event)
                isExam = style.isExam(event);
                // read style.getDescriptionText(event)
                descriptionText = style.getDescriptionText(event);
                // read style.isConference(event)
                isConference = style.isConference(event);
                // read style.isCurrentEvent(event)
                isCurrentEvent = style.isCurrentEvent(event);
                // read style.shouldShowRoom(event)
                shouldShowRoom = style.shouldShowRoom(event);
            }
            // The bits from 0x8 up to 0x40000 only record which way each flag went. The later
            // masks 0x5, 0x7 and 0x4 exclude them, so they never widen the set of updated views.
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasLocation) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasStatusMessage) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isExam) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isConference) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isCurrentEvent) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (shouldShowRoom) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // formatTime receives the raw date strings, which are null when there is no event.
            // Without a style both formatted results stay null and the two time texts are cleared.
            if (style != null) {
                // read style.formatTime(event.endDate)
                styleFormatTimeEventEndDateMethodResult = style.formatTime(endTime);
                // read style.formatTime(event.startDate)
                styleFormatTimeEventStartDateMethodResult = style.formatTime(startTime);
            }
            // hasLocation shows or hides titleView, which receives the location string.
            if (hasLocation) {
                // read hasLocation ? View.VISIBLE : View.GONE
                titleViewVisibility = View.VISIBLE;
            }
            else {
                // read hasLocation ? View.VISIBLE : View.GONE
                titleViewVisibility = View.GONE;
            }
            // read getDrawable(iconView.getContext(), hasStatusMessage ? R.drawable.ic_circle_green : R.drawable.ic_timetable_dot_disabled)
            iconViewDrawable = AppCompatResources.getDrawable(iconView.getContext(), hasStatusMessage ? R.drawable.ic_circle_green : R.drawable.ic_timetable_dot_disabled);
            // isExam shows or hides groupView.
            if (isExam) {
                // read isExam ? View.VISIBLE : View.GONE
                groupViewVisibility = View.VISIBLE;
            }
            else {
                // read isExam ? View.VISIBLE : View.GONE
                groupViewVisibility = View.GONE;
            }
            // isConference shows or hides subtitleView.
            if (isConference) {
                // read isConference ? View.VISIBLE : View.GONE
                subtitleViewVisibility = View.VISIBLE;
            }
            else {
                // read isConference ? View.VISIBLE : View.GONE
                subtitleViewVisibility = View.GONE;
            }
            // read roomView.getResources()
            Resources roomViewGetResources = roomView.getResources();
            // read isCurrentEvent ? vertical_margin_of_content_to_content_small : zero_dp
            roomViewMarginTop = isCurrentEvent ? roomViewGetResources.getDimension(R.dimen.vertical_margin_of_content_to_content_small) : roomViewGetResources.getDimension(R.dimen.zero_dp);
            // read subtitleView.getResources()
            Resources subtitleViewGetResources = subtitleView.getResources();
            // read isCurrentEvent ? vertical_margin_of_content_to_content_small : zero_dp
            subtitleViewMarginTop = isCurrentEvent ? subtitleViewGetResources.getDimension(R.dimen.vertical_margin_of_content_to_content_small) : subtitleViewGetResources.getDimension(R.dimen.zero_dp);
            // The two margins computed above depend only on isCurrentEvent: both views get
            // vertical_margin_of_content_to_content_small when true and zero_dp otherwise.
            // getDimension returns the value in pixels for the current display.
            if (shouldShowRoom) {
                // read shouldShowRoom ? View.VISIBLE : View.GONE
                roomViewVisibility = View.VISIBLE;
            }
            else {
                // read shouldShowRoom ? View.VISIBLE : View.GONE
                roomViewVisibility = View.GONE;
            }
        }
        // Event-only results are applied here: the location goes into titleView, the long name
        // into dayView and the status visibility onto notesView.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, locationString);
            TextViewBindingAdapter.setText(this.dayView, timetableEventName);
            this.notesView.setVisibility(notesViewVisibility);
        }
        // The end time goes into timeView and the start time into teacherView, and the description
        // is set on the container. All of these are redone when the event, the style or the
        // refresh bit changes.
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
            BindingAdapters.setMarginTop(this.subtitleView, subtitleViewMarginTop);
            this.subtitleView.setVisibility(subtitleViewVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewDrawable);
            TextViewBindingAdapter.setText(this.timeView, styleFormatTimeEventEndDateMethodResult);
            BindingAdapters.setDescription(this.container, descriptionText);
            BindingAdapters.setMarginTop(this.roomView, roomViewMarginTop);
            this.roomView.setVisibility(roomViewVisibility);
            TextViewBindingAdapter.setText(this.teacherView, styleFormatTimeEventStartDateMethodResult);
            this.groupView.setVisibility(groupViewVisibility);
        }
        // The listener is attached once, on the full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mCallback);
        }
    }
}
