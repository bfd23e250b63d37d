/*
 * Binds one floor entry of the campus map: a floor, a view model and a visible flag drive a root
 * layout, a floor label and a map image. Each setter stores its value, sets its own dirty bit
 * under the lock and requests a rebind. executeBindings then takes and clears the bits and
 * refreshes only the views those bits affect. A click on the root layout hands the current floor
 * to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel;
import com.velsazo.mijnstucommapp.models.campus_map.Floor;

public class CampusMapFloorBinding extends CampusMapBinding3 implements ClickListenerCallbackWithView.ClickHandlerWithView {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits are 0x1 floor, 0x2 view model, 0x4 visible and 0x8 full refresh; invalidateAll in
   * the constructor replaces the starting -1 with 0x8, so the first pass runs every block.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public CampusMapFloorBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views by index (0 root layout, 1 label TextView, 2 map
    // ImageView), and the private constructor casts them in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CampusMapFloorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // View tags are cleared once the views are mapped, and setRootTag then ties the root view to
    // this binding.
    this.mapImage.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.floorLabel.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListenerCallbackWithView(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId) {
    // No fields are observed, so every change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 23, 58 and 43 go to the floor, view-model and visible setters; any other id returns
    // false, and a value of the wrong type throws ClassCastException.
    if (23 == variableId) {
      setFloor((Floor) variable);
    }
    else if (58 == variableId) {
      setViewModel((CampusMapViewModel) variable);
    }
    else if (43 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFloor(@Nullable Floor floor) {
    // Sets bit 0x1 under the lock and notifies id 23 before the rebind request, so the next pass
    // recomputes the label text.
    this.floor = floor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  public void setVisible(@Nullable Boolean visible) {
    this.visible = visible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  public void setViewModel(@Nullable CampusMapViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    CampusMapViewModel viewModel = this.viewModel;
    Floor floor = this.floor;
    boolean viewModelSetCurrentFloorFloor = false;

    // A null view model makes the click do nothing; a null floor is still passed on.
    viewModelSetCurrentFloorFloor = (viewModel) != (null);
    if (viewModelSetCurrentFloorFloor) {
      viewModel.setCurrentFloor(floor);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are read and cleared in one locked step, so a setter that runs during this pass marks
      // a new rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    String floorTitleText = null;
    Boolean visible = this.visible;
    CampusMapViewModel viewModel = this.viewModel;
    int floorTitleResId = 0;
    boolean isVisible = false;
    Floor floor = this.floor;
    int mapImageVisibility = 0;
    int floorLabelTextColor = 0;
    String floorGetTitle = null;

    // Mask 0xb covers floor, view model and full refresh: the floor's title (null if there is no
    // floor) goes to resolveStringId, and only a non-zero id is loaded as text. Example: flags 0x4
    // skip this block and the label keeps its text, while a null view model leaves the id at 0 and
    // the label is set to null.
    if ((dirtyFlags & 0xbL) != 0) {

        if (floor != null) {
          floorGetTitle = floor.getTitle();
        }
      if (viewModel != null) {
        floorTitleResId = viewModel.resolveStringId(floorGetTitle);
      }

        // the view model maps the floor title to a string resource
        if (floorTitleResId != 0) {
          floorTitleText = getRoot().getContext().getString(floorTitleResId);
        }
    }
    // Mask 0xc covers visible and full refresh; safeUnbox turns a null flag into false, so true
    // gives VISIBLE with the selected colour, and false or null gives GONE with the title text
    // colour.
    if ((dirtyFlags & 0xcL) != 0) {

        isVisible = ViewDataBinding.safeUnbox(visible);
      if((dirtyFlags & 0xcL) != 0) {
        if(isVisible) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
      }

      mapImageVisibility = ((isVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      floorLabelTextColor = getColorFromResource(this.floorLabel, isVisible ? R.color.dropdown_dialog_selected_color : R.color.dropdown_dialog_title_text_color);
    }
    // The listener is attached only on a full refresh, which the constructor triggers once.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.mapImage.setVisibility(mapImageVisibility);
        this.floorLabel.setTextColor(floorLabelTextColor);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        TextViewBindingAdapter.setText(this.floorLabel, floorTitleText);
    }
  }
}
