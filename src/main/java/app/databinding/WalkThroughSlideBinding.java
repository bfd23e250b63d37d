/*
 * Abstract data-binding base for one walkthrough slide, holding its title, image and description
 * views. The inflate overloads create the concrete subclass from the slide layout, and the caller
 * then supplies the view model and the WalkThroughPage through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;
import walkthrough.WalkThroughPage;

public abstract class WalkThroughSlideBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView descriptionView;

  /**
   * Both fields stay null until they are assigned.
   */
  protected WalkThroughViewModel viewModel;
  protected WalkThroughPage slide;

  protected WalkThroughSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.descriptionView = descriptionView;
  }

  public abstract void setViewModel(@Nullable WalkThroughViewModel ViewModel);

  public abstract void setSlide(@Nullable WalkThroughPage Slide);

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one has been
   * installed.
   */
  public static WalkThroughSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalkThroughSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The parent, when given, supplies layout parameters, and it receives the view only when
    // attachToRoot is true.
    return inflateInternal(inflater, R.layout.fragment_walkthrough_slide_mvvm, root, attachToRoot, component);
  }
}
