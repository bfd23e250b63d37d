/*
 * Binds a Contact, a nullable Boolean selected flag and a ContactsOverviewViewModel to a contact
 * card. Each setter marks its own dirty bit and requests a rebind, and executeBindings then uses
 * bit masks to recompute only what depends on the changed inputs. The icon, title and tint come
 * from the view model evaluated against the contact, while the selected flag alone sets the card's
 * top margin. No observable fields are tracked, so views update only through the setters or
 * invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.contacts.ContactsOverviewViewModel;
import com.velsazo.mijnstucommapp.models.contacts.Contact;

import app.bindingadapters.BindingAdapters;

public class ContactCardBinding2 extends ContactCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slot 3 of the mapped views is the header container, found by id and passed to the base as a
   * LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  // 0x1: contact, 0x2: selected, 0x4: view model, 0x8: full rebind
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.ll_contact_header_container, 3);
  }
  
  public ContactCardBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private ContactCardBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(paramDataBindingComponent, paramView, 0, (CardView)paramArrayOfObject[0], (ImageView)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
    this.cardView.setTag(null);
    this.contactImageView.setTag(null);
    this.contactTextView.setTag(null);
    setRootTag(paramView);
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
      // Bit 0x8 is part of every mask that executeBindings tests (0xD, 0xA and 0xC), so a full
      // rebind refreshes every view.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Contact contact = this.contact;
    float f = 0.0F;
    Boolean bool1 = this.selected;
    ContactsOverviewViewModel contactsOverviewViewModel = this.viewModel;
    int i = 0;
    String str = null;
    // 0xD covers contact, view model and full rebind, because the icon and title depend on both
    // the contact and the view model.
    long l1 = l & 0xDL;
    String str1;
    Drawable drawable;
    if (l1 != 0L) {
      String str2 = (contact != null) ? contact.getType() : str;
      boolean bool;
      if (contactsOverviewViewModel != null) {
        // Without a view model the contact is treated as not a department, which gives the
        // contacts icon.
        bool = contactsOverviewViewModel.isDepartment(contact);
      } else {
        bool = false;
      } 
      if (l1 != 0L)
        l |= bool ? 32L : 16L; 
      // The title resource is chosen from the contact's type string, which is null when there is
      // no contact; it is 0 when there is no view model.
      int j = (contactsOverviewViewModel != null) ? contactsOverviewViewModel.getCardTitleRes(str2) : 0;
      Context context;
      int k;
      if (bool) {
        context = this.contactImageView.getContext();
        k = R.drawable.ic_building;
      } else {
        context = this.contactImageView.getContext();
        k = R.drawable.ic_contacts;
      } 
      drawable = AppCompatResources.getDrawable(context, k);
      str1 = getRoot().getContext().getString(j);
      // The tint depends only on the view model, so it is computed only for bits 0x4 or 0x8. If
      // only the contact changed, i stays 0, but the final 0xC check also skips applying it.
      if ((l & 0xCL) != 0L && contactsOverviewViewModel != null)
        i = contactsOverviewViewModel.getIconColor(); 
    } else {
      drawable = null;
      str1 = null;
    } 
    long l2 = l & 0xAL;
    if (l2 != 0L) {
      // A null selected value counts as false. Example: true gives a zero_dp top margin, while
      // false or null gives vertical_margin_between_cards; getDimension returns the size in
      // pixels.
      boolean bool = ViewDataBinding.safeUnbox(bool1);
      if (l2 != 0L)
        l |= bool ? 128L : 64L; 
      Resources resources;
      int j;
      if (bool) {
        resources = this.cardView.getResources();
        j = R.dimen.zero_dp;
      } else {
        resources = this.cardView.getResources();
        j = R.dimen.vertical_margin_between_cards;
      } 
      f = resources.getDimension(j);
    } 
    if ((0xAL & l) != 0L)
      BindingAdapters.setMarginTop(this.cardView, f); 
    if ((l & 0xDL) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.contactImageView, drawable);
      TextViewBindingAdapter.setText(this.contactTextView, str1);
    } 
    if ((l & 0xCL) != 0L)
      BindingAdapters.setImageTint(this.contactImageView, i); 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // The ids are 23 for the contact, 20 for selected and 58 for the view model; any other id
    // returns false and sets nothing.
    if (23 == paramInt) {
      setContact((Contact)paramObject);
    } else if (20 == paramInt) {
      setSelected((Boolean)paramObject);
    } else if (58 == paramInt) {
      setViewModel((ContactsOverviewViewModel)paramObject);
    } else {
      return false;
    } 
    return true;
  }
  
  @Override
  public void setSelected(Boolean paramBoolean) {
    this.selected = paramBoolean;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  
  @Override
  public void setContact(Contact paramContact) {
    this.contact = paramContact;
    synchronized (this) {
      // Only bit 0x1 is marked, so the next pass refreshes the icon and title but leaves the
      // margin and tint alone.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(ContactsOverviewViewModel paramContactsOverviewViewModel) {
    this.viewModel = paramContactsOverviewViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(58);
    super.requestRebind();
  }
}
