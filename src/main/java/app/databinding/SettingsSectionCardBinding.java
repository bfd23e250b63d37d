/*
 * Abstract base for a settings section card binding. It holds five view references and two
 * bindable values, a SettingsViewModel and a ConfigModule, whose setters a subclass implements.
 * The static inflate methods inflate the settings_section_card layout through
 * ViewDataBinding.inflateInternal, which returns the binding created for that layout as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.settings.main.SettingsViewModel;
import com.velsazo.mijnstucommapp.models.config.ConfigModule;

public abstract class SettingsSectionCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @Bindable
  protected SettingsViewModel viewModel;

  /**
   * The config is a second bindable input next to the view model, with its own abstract setter.
   */
  @Bindable
  protected ConfigModule config;

  protected SettingsSectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView icon, LinearLayout iconContainer, LinearLayout container,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  public abstract void setConfig(@Nullable ConfigModule config);

  @NonNull
  public static SettingsSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent currently set on DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent; a null parent is
    // allowed by the annotation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_section_card, parent, attachToParent, component);
  }
}
