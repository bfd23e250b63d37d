/*
 * Abstract data-binding base for the student support overview header, a single card bound to a
 * TorvaLinOverviewViewModel; the inflate overloads produce the concrete subclass from the header
 * item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.student_support.overview.TorvaLinOverviewViewModel;

public abstract class TorvaLinHeaderBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  protected TorvaLinOverviewViewModel viewModel;

  protected TorvaLinHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  /**
   * Delegates with DataBindingUtil's default component as the binding component.
   */
  public static TorvaLinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TorvaLinHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding for the newly inflated view; the root is attached to the parent only
    // when attachToRoot is true.
    return inflateInternal(inflater, R.layout.student_support_overview_header_item, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable TorvaLinOverviewViewModel ViewModel);
}
