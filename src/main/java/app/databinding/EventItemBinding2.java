/*
 * Binds an Event and an EventsViewModel to one row of an events list. The event supplies the
 * texts, image URL and date, and its subtitle decides which of two text views is visible. The view
 * model decides whether the top row with the image is shown, and it handles taps. Setters mark
 * dirty bits and request a rebind, and executeBindings updates only the views whose masks match
 * the collected bits. A tap on the container opens the event detail through the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.events.EventsViewModel;
import com.velsazo.mijnstucommapp.models.event.Event;

import app.bindingadapters.BindingAdapters;
import listeners.ClickListenerCallbackWithView;
import listeners.ClickListenerCallbackWithView.ClickHandlerWithView;

public class EventItemBinding2 extends EventItemBinding implements ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slot 8 is found by resource id and passed to the base; the other slots come from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  private final LinearLayout eventsItemContainer;
  
  // 0x1: event, 0x2: view model, 0x4: full rebind
  private long mDirtyFlags = -1L;
  
  private final View.OnClickListener mCallback1;
  
  static {
    sViewsWithIds.put(R.id.events_item_container, 8);
  }
  
  public EventItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private EventItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (CardView)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[8], (TextView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[3], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[4], (RelativeLayout)paramArrayOfObject[2]);
    this.cardView.setTag(null);
    this.categoryTextView.setTag(null);
    this.favouriteImageView.setTag(null);
    this.locationTextView.setTag(null);
    this.priceTextView.setTag(null);
    this.timeTextView.setTag(null);
    this.topRowRelativeLayout.setTag(null);
    // Slot 1 is a container kept only here; it is the view that receives the click listener.
    this.eventsItemContainer = (LinearLayout)paramArrayOfObject[1];
    this.eventsItemContainer.setTag(null);
    setRootTag(paramView);
    // This is the only callback, so onClick ignores its id.
    this.mCallback1 = (View.OnClickListener)new ClickListenerCallbackWithView(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final void onClick(int paramInt, View paramView) {
    // The event and view model are read at click time, so the tap uses whatever was last set even
    // before executeBindings runs. A missing view model makes the tap do nothing, while a null
    // event is still passed on.
    EventsViewModel eventsViewModel = this.viewModel;
    Event event = this.event;
    if (eventsViewModel != null)
      eventsViewModel.openEventDetail(event); 
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Event event = this.event;
    EventsViewModel eventsViewModel = this.viewModel;
    // 0x5 covers the event and a full rebind.
    long l1 = l & 0x5L;
    String description;
    String datePublished;
    String title;
    String subTitle;
    int i;
    String imageUrl;
    int j;
    if (l1 != 0L) {
      String subTitle1;
      if (event != null) {
        description = event.getDescription();
        datePublished = event.getDatePublished();
        title = event.getTitle();
        imageUrl = event.getImageUrl();
        subTitle1 = event.getSubTitle();
        subTitle = event.getSubTitle();
      } else {
        subTitle = null;
        description = null;
        datePublished = null;
        title = null;
        imageUrl = null;
        subTitle1 = null;
      } 
      // isEmpty is true for both null and "". Example: a subtitle of "" gives i = 0 (category
      // visible) and j = 8 (price GONE); a subtitle of "Free" gives i = 8 and j = 0.
      boolean bool = TextUtils.isEmpty(subTitle1);
      if (l1 != 0L) {
        long l2;
        long l3;
        if (bool) {
          l2 = l | 0x10L;
          l3 = 64L;
        } else {
          l2 = l | 0x8L;
          l3 = 32L;
        } 
        l = l2 | l3;
      } 
      // The description is shown only when there is no subtitle
      i = bool ? 0 : 8;
      j = bool ? 8 : 0;
    } else {
      // These are placeholders only: the views they feed are updated under the same 0x5 test
      // below, which fails on this path.
      subTitle = null;
      description = null;
      datePublished = null;
      imageUrl = null;
      title = null;
      i = 0;
      j = 0;
    } 
    long l2 = l & 0x6L;
    int k;
    if (l2 != 0L) {
      boolean bool;
      if (eventsViewModel != null) {
        // Without a view model images are not hidden, so the top row stays visible.
        bool = eventsViewModel.isOverviewImagesHidden();
      } else {
        bool = false;
      } 
      if (l2 != 0L)
        l |= bool ? 256L : 128L; 
      // 8 is View.GONE and 0 is View.VISIBLE.
      k = bool ? 8 : 0;
    } else {
      k = 0;
    } 
    if ((0x5L & l) != 0L) {
      this.categoryTextView.setVisibility(i);
      BindingAdapters.setHtmlText(this.categoryTextView, description, false, true, null);
      ImageView imageView = this.favouriteImageView;
      // The placeholder drawable is resolved from the image view's own context on every event
      // change, and it is shown while imageUrl loads or when it is null.
      BindingAdapters.loadImageWithCorners(imageView, imageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_news_overview_placeholder), Boolean.TRUE, null);
      BindingAdapters.setFormattedTextSecondary(this.locationTextView, datePublished);
      this.priceTextView.setVisibility(j);
      BindingAdapters.setHtmlText(this.priceTextView, subTitle, false, true, null);
      TextViewBindingAdapter.setText(this.timeTextView, title);
    } 
    // 0x6 covers the view model and a full rebind, so a change of event alone leaves the top row's
    // visibility as it was.
    if ((l & 0x6L) != 0L)
      this.topRowRelativeLayout.setVisibility(k); 
    // The callback never changes, so the listener is set only on a full rebind.
    if ((l & 0x4L) != 0L)
      this.eventsItemContainer.setOnClickListener(this.mCallback1); 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // The ids are 10 for the event and 58 for the view model; any other id returns false.
    if (10 == paramInt) {
      setEvent((Event)paramObject);
    } else if (58 == paramInt) {
      setViewModel((EventsViewModel)paramObject);
    } else {
      return false;
    } 
    return true;
  }
  
  @Override
  public void setEvent(Event paramEvent) {
    this.event = paramEvent;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(EventsViewModel paramEventsViewModel) {
    this.viewModel = paramEventsViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(58);
    super.requestRebind();
  }
}
