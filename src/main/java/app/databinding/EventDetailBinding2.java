/*
 * Binds an event detail screen: an Event supplies the image URL, title, date, subtitle and HTML
 * description, and an EventsViewModel supplies header colours, sizes, whether the detail image is
 * hidden, and the click actions. Each setter stores its object, sets a dirty bit (0x1 for the
 * event, 0x2 for the view model) and requests a rebind. invalidateAll sets 0x4, which every mask
 * in executeBindings includes, so a full pass redoes everything. executeBindings takes and clears
 * the bits under the lock, computes only the values whose inputs are dirty, then pushes them into
 * the views. Clicks arrive in onClick with a source number and go to the view model, and they do
 * nothing while it is null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.event.Event;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

import app.bindingadapters.BindingAdapters;

/**
 * Implements the click callback interface so that the six listeners built in the constructor can
 * route taps back into onClick along with their source number.
 */
public class EventDetailBinding2  extends EventDetailBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * There are no included layouts here; sViewsWithIds lists views that carry no binding
     * expression, are located by id, and are stored at the given slot of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 13 are taken by the other mapped views, so these three take 14 to 16 and
        // mapBindings is asked for 17 entries.
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.events_detail_nested_scrollview, 14);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.events_detail_card, 15);
        sViewsWithIds.put(com.velsazo.mijncheapp.R.id.events_detail_item_container, 16);
    }
    /**
     * These views are held only by this subclass; the rest are fields of EventDetailBinding,
     * filled through the super call.
     */
    private final RelativeLayout backButtonContainer;
    private final ImageView backButtonBackground;
    private final RelativeLayout shareButtonContainer;
    private final ImageView shareButtonBackground;
    /**
     * There is one listener per click source, each created once and attached only in the 0x4 pass.
     * Replacing the view model later needs no new listeners, because onClick reads mViewModel at
     * the moment of the tap.
     */
    private final View.OnClickListener shareBackgroundClickListener;
    private final View.OnClickListener shareContainerClickListener;
    private final View.OnClickListener shareIconClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener backIconClickListener;
    private final View.OnClickListener backBackgroundClickListener;

    public EventDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Finds the 17 views under root and passes the array to the private constructor, which
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EventDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields: nothing is registered for change
        // tracking, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (CardView) bindings[15]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (NestedScrollViewWithTransparentHeader) bindings[14]
            , (View) bindings[9]
        );
        // Each mapped view has the tag used to locate it cleared once it is stored in a field.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.headerLayout.setTag(null);
        this.coverImage.setTag(null);
        this.image.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.titleText.setTag(null);
        this.backButtonContainer = (RelativeLayout) bindings[3];
        this.backButtonContainer.setTag(null);
        this.backButtonBackground = (ImageView) bindings[4];
        this.backButtonBackground.setTag(null);
        this.shareButtonContainer = (RelativeLayout) bindings[6];
        this.shareButtonContainer.setTag(null);
        this.shareButtonBackground = (ImageView) bindings[7];
        this.shareButtonBackground.setTag(null);
        this.divider.setTag(null);
        // Attaches this binding to root so it can be found from the view later.
        setRootTag(root);
        // listeners
        this.shareBackgroundClickListener = new listeners.ClickListenerCallbackWithView(this, 5);
        this.shareContainerClickListener = new listeners.ClickListenerCallbackWithView(this, 4);
        this.shareIconClickListener = new listeners.ClickListenerCallbackWithView(this, 6);
        this.imageClickListener = new listeners.ClickListenerCallbackWithView(this, 1);
        this.backIconClickListener = new listeners.ClickListenerCallbackWithView(this, 3);
        this.backBackgroundClickListener = new listeners.ClickListenerCallbackWithView(this, 2);
        // Schedules the first full pass; until it runs, no view has a click listener and no event
        // or view model value is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the flags rather than ORing them. 0x4 is in every mask checked by
        // executeBindings, so this one bit forces every block to run.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the two ids that setEvent and setViewModel notify, and returns false for any
     * other id. An object of the wrong type for an accepted id fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (10 == variableId) {
                setEvent((Event) variable);
            }
            else if (58 == variableId) {
                setViewModel((EventsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEvent(Event Event) {
        // The field is written before the bit is set, so a pass that sees 0x1 also sees the new
        // event. A null event is accepted: every event string then stays null and the subtitle row
        // is hidden.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(EventsViewModel ViewModel) {
        // A null view model is accepted; every click then does nothing, because each onClick case
        // checks it first.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // mViewModel and mEvent are read at tap time, so the objects current when the user taps
        // are used. Every case returns without effect while the view model is null.
        switch(sourceId) {
            // Sources 5, 4 and 6 do the same thing: each passes the current event, which may be
            // null, to shareEvent.
            case 5: {
                // viewModel
                EventsViewModel viewModel = mViewModel;
                // event
                Event event = mEvent;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.shareEvent(event);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EventsViewModel viewModel = mViewModel;
                // event
                Event event = mEvent;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.shareEvent(event);
                }
                break;
            }
            case 6: {
                // event
                Event event = mEvent;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EventsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.shareEvent(event);
                }
                break;
            }
            // Source 1 comes from image and asks the view model to open the current event's image
            // full screen.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EventsViewModel viewModel = mViewModel;
                // event
                Event event = mEvent;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openImageFullscreen(event);
                }
                break;
            }
            // Sources 3 and 2 both call onRefresh and pass no event.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EventsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRefresh();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EventsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRefresh();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs during this pass sets its bit in
        // the freshly cleared field, so its change schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.tintColor
        int viewModelTintColor = 0;
        // read viewModel.toolbarColor
        int viewModelToolbarColor = 0;
        // read event.imageUrl
        String eventImageUrl = null;
        // read event.description
        String eventDescription = null;
        // read event.datePublished
        String eventDatePublished = null;
        // read event.title
        String eventTitle = null;
        // read event.subTitle
        String eventSubTitle1 = null;
        // read event.subTitle
        String eventSubTitle = null;
        // read TextUtils.isEmpty(event.subTitle)
        boolean eventSubTitleIsEmpty = false;
        // read TextUtils.isEmpty(event.subTitle) ? View.GONE : View.VISIBLE
        int eventLocationTextJavaLangStringEventSubTitleViewGONEViewVISIBLE = 0;
        // read ColorUtils.setAlphaComponent(ContextCompat.getColor(rootLayout.getContext(), viewModel.toolbarColor), 77)
        int viewModelToolbarColorWithAlpha = 0;
        // read viewModel.detailImageHidden
        boolean viewModelDetailImageHidden = false;
        // read ContextCompat.getColor(rootLayout.getContext(), viewModel.toolbarColor)
        int rootLayoutContextViewModelToolbarColor = 0;
        // read viewModel.detailImageHidden ? View.GONE : View.VISIBLE
        int viewModelDetailImageHiddenViewGONEViewVISIBLE = 0;
        // read viewModel.getDimensionPixels(R.dimen.header_default_transparent_header_overlay)
        int viewModelGetDimensionPixelsDimenHeader_default_transparent_header_overlay = 0;
        // read viewModel.getDimensionPixels(R.dimen.icon_minimum_touch_dimensions)
        int viewModelGetDimensionPixelsDimenIcon_minimum_touch_dimensions = 0;
        // read viewModel.getDimensionPixels(R.dimen.header_height_default)
        int viewModelGetDimensionPixelsDimenHeader_height_default = 0;
        // read viewModel.iconColor
        int viewModelIconColor = 0;
        // read viewModel.hidesImage(event)
        boolean viewModelShowsImageEvent = false;
        // read viewModel
        EventsViewModel viewModel = mViewModel;
        // read event
        Event event = mEvent;
        // read viewModel.hidesImage(event) ? null : R.drawable.ic_circle
        Drawable viewModelShowsImageEventNullDrawableIcCircle = null;
        // read viewModel.hidesImage(event) ? null : R.drawable.ic_circle
        Drawable viewModelShowsImageEventNullDrawableIcCircle1 = null;

        // 0x7 is the union of all three bits, and each nested block tests its own subset. Example:
        // after setEvent alone (0x1), the 0x5 and 0x7 parts run but the 0x6 block is skipped, so
        // colours and sizes keep their last values.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                        // With a null event every string stays null, and TextUtils.isEmpty(null)
                        // is true, so locationText ends up GONE.
                        if (event != null) {
                            // read event.imageUrl
                            eventImageUrl = event.getImageUrl();
                            // read event.description
                            eventDescription = event.getDescription();
                            // read event.datePublished
                            eventDatePublished = event.getDatePublished();
                            // read event.title
                            eventTitle = event.getTitle();
                            // read event.subTitle
                            eventSubTitle = event.getSubTitle();
                            // read event.subTitle
                            eventSubTitle1 = event.getSubTitle();
                        }

                        // read TextUtils.isEmpty(event.subTitle)
                        eventSubTitleIsEmpty = TextUtils.isEmpty(eventSubTitle);
                    // These extra bits only record in the local copy which branch was taken;
                    // mDirtyFlags has already been cleared above.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(eventSubTitleIsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                        // read TextUtils.isEmpty(event.subTitle) ? View.GONE : View.VISIBLE
                        eventLocationTextJavaLangStringEventSubTitleViewGONEViewVISIBLE = ((eventSubTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
                // Runs for a new view model (0x2) or a full pass (0x4). toolbarColor is used as a
                // colour resource id resolved against the root's context. An alpha of 77 out of
                // 255 gives about 30% opacity (77 / 255 ≈ 0.30) for the tint of the round button
                // backgrounds.
                if ((dirtyFlags & 0x6L) != 0) {

                        // The two ResourcesUtils reads do not use the view model, but they still
                        // run only when it is non-null.
                        if (viewModel != null) {
                            // read viewModel.getHeaderBackgroundColor()
                            viewModelTintColor = viewModel.getHeaderBackgroundColor();
                            // read viewModel.getToolbarColor()
                            viewModelToolbarColor = viewModel.getToolbarColor();
                            // read viewModel.isDetailImageHidden()
                            viewModelDetailImageHidden = viewModel.isDetailImageHidden();
                            // read viewModel.getDimensionPixels(R.dimen.header_default_transparent_header_overlay)
                            viewModelGetDimensionPixelsDimenHeader_default_transparent_header_overlay = viewModel.getDimensionWithStatusBar(com.velsazo.mijncheapp.R.dimen.header_default_transparent_header_overlay);
                            // read viewModel.getDimensionPixels(R.dimen.icon_minimum_touch_dimensions)
                            viewModelGetDimensionPixelsDimenIcon_minimum_touch_dimensions = app.util.ResourcesUtils.getDimensionPixels(com.velsazo.mijncheapp.R.dimen.icon_minimum_touch_dimensions);
                            // read viewModel.getDimensionPixels(R.dimen.header_height_default)
                            viewModelGetDimensionPixelsDimenHeader_height_default = app.util.ResourcesUtils.getDimensionPixels(com.velsazo.mijncheapp.R.dimen.header_height_default);
                            // read viewModel.getIconColor()
                            viewModelIconColor = viewModel.getIconColor();
                        }
                    // The branch taken here matches the GONE or VISIBLE choice for image computed
                    // just after it.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelDetailImageHidden) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read ContextCompat.getColor(rootLayout.getContext(), viewModel.toolbarColor)
                        rootLayoutContextViewModelToolbarColor = ContextCompat.getColor(getRoot().getContext(), viewModelToolbarColor);
                        // read viewModel.detailImageHidden ? View.GONE : View.VISIBLE
                        viewModelDetailImageHiddenViewGONEViewVISIBLE = ((viewModelDetailImageHidden) ? (View.GONE) : (View.VISIBLE));
                        // toolbar color with alpha 77
                        viewModelToolbarColorWithAlpha = ColorUtils.setAlphaComponent(rootLayoutContextViewModelToolbarColor, 77);
                }
                // hidesImage needs both event and view model, so it is recomputed when either
                // changes. It stays false while the view model is null, which shows the circle
                // backgrounds.
                if ((dirtyFlags & 0x7L) != 0) {

                        // hidesImage receives the event even when it is null. Its result decides
                        // whether the two round buttons get a circle background or none.
                        if (viewModel != null) {
                            // read viewModel.hidesImage(event)
                            viewModelShowsImageEvent = viewModel.hidesImage(event);
                        }
                    // When hidesImage is false, each button gets its own ic_circle drawable,
                    // loaded from its own view's context. When it is true, both backgrounds become
                    // null.
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelShowsImageEvent) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read viewModel.hidesImage(event) ? null : R.drawable.ic_circle
                        viewModelShowsImageEventNullDrawableIcCircle = ((viewModelShowsImageEvent) ? (null) : (AppCompatResources.getDrawable(shareButtonBackground.getContext(), com.velsazo.mijncheapp.R.drawable.ic_circle)));
                        // read viewModel.hidesImage(event) ? null : R.drawable.ic_circle
                        viewModelShowsImageEventNullDrawableIcCircle1 = ((viewModelShowsImageEvent) ? (null) : (AppCompatResources.getDrawable(backButtonBackground.getContext(), com.velsazo.mijncheapp.R.drawable.ic_circle)));
                }
        }
        // Runs on a full pass only, because the listeners never change. setEvent or setViewModel
        // alone never reaches this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconImage.setOnClickListener(this.backIconClickListener);
            this.coverImage.setOnClickListener(this.shareIconClickListener);
            this.image.setOnClickListener(this.imageClickListener);
            this.backButtonBackground.setOnClickListener(this.backBackgroundClickListener);
            this.shareButtonContainer.setOnClickListener(this.shareContainerClickListener);
            this.shareButtonBackground.setOnClickListener(this.shareBackgroundClickListener);
        }
        // Both round button backgrounds are tinted with the translucent toolbar colour, while
        // iconImage and coverImage get the plain icon colour. headerLayout's background is a
        // drawable made from the header colour int.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setImageTint(this.iconImage, viewModelIconColor);
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(viewModelTintColor));
            BindingAdapters.setMinimumHeight(this.headerLayout, viewModelGetDimensionPixelsDimenHeader_height_default);
            BindingAdapters.setImageTint(this.coverImage, viewModelIconColor);
            // image is GONE when isDetailImageHidden is true. This is independent of hidesImage,
            // which only affects the button backgrounds.
            this.image.setVisibility(viewModelDetailImageHiddenViewGONEViewVISIBLE);
            BindingAdapters.setHeight(this.backButtonContainer, viewModelGetDimensionPixelsDimenIcon_minimum_touch_dimensions);
            BindingAdapters.setImageTint(this.backButtonBackground, viewModelToolbarColorWithAlpha);
            BindingAdapters.setImageTint(this.shareButtonBackground, viewModelToolbarColorWithAlpha);
            // divider takes the dimension returned by getDimensionWithStatusBar as its height, and
            // backButtonContainer takes the minimum touch dimension.
            BindingAdapters.setHeight(this.divider, viewModelGetDimensionPixelsDimenHeader_default_transparent_header_overlay);
        }
        // Applies event content. The event title is written into titleText, and
        // subTitle drives both the text and the visibility of locationText.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImageWithCorners(this.image, eventImageUrl, null, null, null);
            // The description and the subtitle both go through the HTML text adapter with the same
            // false flags; the date goes through the secondary formatted-text adapter instead.
            BindingAdapters.setHtmlText(this.descriptionText, eventDescription, false, false, null);
            BindingAdapters.setFormattedTextSecondary(this.dateText, eventDatePublished);
            // The visibility is set before the text. Both come from subTitle, which is read twice
            // into separate locals.
            this.locationText.setVisibility(eventLocationTextJavaLangStringEventSubTitleViewGONEViewVISIBLE);
            BindingAdapters.setHtmlText(this.locationText, eventSubTitle1, false, false, null);
            TextViewBindingAdapter.setText(this.titleText, eventTitle);
        }
        // Runs on any dirty bit, because hidesImage depends on both the event and the view model.
        // A null drawable leaves the round button showing nothing.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.backButtonBackground, viewModelShowsImageEventNullDrawableIcCircle1);
            ImageViewBindingAdapter.setImageDrawable(this.shareButtonBackground, viewModelShowsImageEventNullDrawableIcCircle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
