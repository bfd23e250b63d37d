/*
 * Declares the views and nested bindings of the talent contact form, which a subclass constructor
 * passes in already looked up. It also holds a protected view model slot that subclasses can read.
 * All stored view fields are final and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.velsazo.mijnstucommapp.controller.screens.talent.detail.contact.TalentContactMeViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class TalentContactMeBinding extends ViewDataBinding {

  @NonNull
  public final Button sendButton;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final TextInputLayout messageLayout;

  /**
   * Protected so subclasses can read it while binding; nothing in this class assigns it.
   */
  protected TalentContactMeViewModel mViewModel;

  @NonNull
  public final TalentContactMeBinding3 contactTypeBinding;

  @NonNull
  public final TalentContactMeFormBinding dropdownBinding;

  @NonNull
  public final TalentContactMeBinding7 inputBinding;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final View dividerView;

  /**
   * These getters return nested bindings under different names: email fields are
   * contactTypeBinding, contact fields are dropdownBinding, and second telephone fields are
   * inputBinding.
   */
  public TalentContactMeBinding3 getEmailFields() { return contactTypeBinding; }
  public TalentContactMeFormBinding getContactFields() { return dropdownBinding; }
  public TalentContactMeBinding7 getSecondTelephoneFields() { return inputBinding; }

  protected TalentContactMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, CustomHeader header, TextInputLayout messageLayout,
      TalentContactMeBinding3 contactTypeBinding, TalentContactMeFormBinding dropdownBinding,
      TalentContactMeBinding7 inputBinding, DashDividerLine dividerLayout,
      NestedScrollViewWithTransparentHeader scrollContainer, RelativeLayout contentLayout,
      ConstraintLayout rootLayout, TextView switchLabelView, SwitchCompat switchView,
      TextView privacyView, View dividerView, TextView headerView) {
    // _localFieldCount tells the base class how many observable fields a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.header = header;
    this.messageLayout = messageLayout;
    this.contactTypeBinding = contactTypeBinding;
    this.dropdownBinding = dropdownBinding;
    this.inputBinding = inputBinding;
    this.scrollContainer = scrollContainer;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.switchView = switchView;
    this.dividerView = dividerView;
  }
}
