/*
 * Abstract data-binding class for the custom header layout: it holds final references to the
 * header's views plus a bindable visible flag whose setter a subclass implements. Instances come
 * from inflate, which inflates R.layout.custom_header and returns the binding the data binding
 * library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public abstract class CustomHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bindable and nullable; how it is applied to the views is left to the subclass's setVisible.
   */
  @Bindable
  protected Boolean visible;

  protected CustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, ImageView headerIcon, LinearLayout contentLayout, ImageView leftIcon,
      LinearLayout innerLayout, ImageView rightIcon, LinearLayout actionLayout, ImageButton actionButton,
      TextView titleText, TextView subtitleText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are only stored; the constructor does not change their state.
    this.header = header;
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionLayout = actionLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters. The result is cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_header, root, attachToRoot, component);
  }
}
