/*
 * Abstract binding for the settings screen: it exposes the header, scroll view, container, list
 * and divider, and holds a bindable settings view model with no setter declared here. Every view
 * is stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.views.CustomHeader;
import com.velsazo.mijnstucommapp.views.NestedScrollViewWithTransparentHeader;

public abstract class SettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomHeader header;

  @NonNull
  public final NestedScrollViewWithTransparentHeader scrollView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @Bindable
  protected SettingsViewModel viewModel;

  protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomHeader header, NestedScrollViewWithTransparentHeader scrollView,
      RelativeLayout container, RecyclerView list, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollView = scrollView;
    this.container = container;
    // The list parameter is exposed under the name recyclerView.
    this.recyclerView = list;
    this.divider = divider;
  }
}
