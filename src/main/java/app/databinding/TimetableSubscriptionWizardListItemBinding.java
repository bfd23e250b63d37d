/*
 * Declares the base binding for a subscription wizard list row. It holds a root RelativeLayout, a
 * title TextView and an icon ImageView, plus a view model and a KeyValue as protected variables
 * that concrete subclasses fill through the abstract setters. The static inflate methods create a
 * binding for the timetable_subscription_wizard_list_item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard.TimetableSubscriptionWizardViewModel;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;

public abstract class TimetableSubscriptionWizardListItemBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final TextView title;

  public final ImageView icon;

  protected TimetableSubscriptionWizardViewModel mViewModel;

  protected KeyValue mKeyValue;

  protected TimetableSubscriptionWizardListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root, TextView title, ImageView icon) {
    // The local field count passed on sets how many observable slots the base class reserves for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
    this.icon = icon;
  }

  public abstract void setViewModel(TimetableSubscriptionWizardViewModel viewModel);

  public abstract void setKeyValue(KeyValue keyValue);

  public static TimetableSubscriptionWizardListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimetableSubscriptionWizardListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding is typed through the inferred return type of inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.timetable_subscription_wizard_list_item, root, attachToRoot, component);
  }
}
