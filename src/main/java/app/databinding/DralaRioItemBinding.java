/*
 * Binds one list item to a DralaRio model and a DralaRioViewModel. Each of the two variables sets
 * its own dirty bit and requests a rebind. executeBindings derives texts from the model's getters
 * and visibilities from view model predicates evaluated on that model, then writes only to the
 * views affected by the set bits. Two click listeners, created once in the constructor, route taps
 * on the action button and on the whole item to onClick, which passes the current model to the
 * view model. Nothing is observed, so the item changes only when a variable is set or
 * invalidateAll runs.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.controller.screens.dralario.DralaRioViewModel;
import com.velsazo.mijnstucommapp.controller.screens.dralario.detail.DralaRioDetailFragment;
import com.velsazo.mijnstucommapp.models.dralario.DralaRio;
import com.velsazo.mijnstucommapp.views.DashDividerLine;
import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListenerCallbackWithView;

public class DralaRioItemBinding extends DralaRioOverviewBinding implements ClickListenerCallbackWithView.ClickHandlerWithView {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the chevron image lacks a layout tag; the other nine slots come from tags, which gives
    // 10 slots.
    sViewsWithIds.put(R.id.iv_exam_registration_chevron, 9);
  }

  private final View.OnClickListener onCheckClickListener;

  private final View.OnClickListener onDetailClickListener;

  private final TextView notesText;

  /**
   * Starting at -1 makes every mask read dirty until invalidateAll narrows the value to 4.
   */
  private long dirtyFlags = -1L;

  public DralaRioItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DralaRioItemBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // With 0 local fields there are no observers, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (DashDividerLine) bindings[8]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.dividerLine.setTag(null);
    this.leftContainer.setTag(null);
    this.rightContainer.setTag(null);
    // notesText is held here rather than in the superclass; it shows the reason string.
    this.notesText = (TextView) bindings[6];
    this.notesText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    onCheckClickListener = new ClickListenerCallbackWithView(this, 2);
    onDetailClickListener = new ClickListenerCallbackWithView(this, 1);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 means a full rebind. Bit 0x1 is dralaRio and 0x2 is viewModel.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false and leave both variables untouched.
    boolean variableSet = true;
    // variable ids: 23 is dralaRio, 58 is viewModel
    if (23 == variableId) {
      setDralaRio((DralaRio) variable);
    }
    else if (58 == variableId) {
      setViewModel((DralaRioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDralaRio(@Nullable DralaRio dralaRio) {
    this.dralaRio = dralaRio;
    synchronized (this) {
      // Bit 0x1 falls under masks 0x5 and 0x7, so texts, visibilities and the status text all
      // refresh, but the listeners are not reattached.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable DralaRioViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 falls only under mask 0x7, so the predicates are rerun against the current model
      // while the 0x5 text writes are skipped.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DralaRio dralaRio = this.dralaRio;
    DralaRioViewModel viewModel = this.viewModel;
    // The code is assigned only when the model is non-null, so it starts at null for the title
    // text and the isEmpty check.
    String dralaRioCode = null;
    String dralaRioReason;
    String dralaRioName;
    boolean dralaRioHasCode;
    boolean dralaRioHasNotes;
    boolean viewModelIsRegistrationBlocked;
    int viewModelStatusColor;
    int dividerLineVisibility;
    int actionButtonVisibility;
    int statusTextVisibility;
    // The enabled state is kept as 1 or 0 and turned back into a boolean when setEnabled is
    // called.
    int actionButtonEnabled = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        String dralaRioNotes;
        if (dralaRio != null) {
          // read dralaRio.getCode()
          dralaRioCode = dralaRio.getCode();
          // read dralaRio.getReason()
          dralaRioReason = dralaRio.getReason();
          // read dralaRio.getNotes()
          dralaRioNotes = dralaRio.getNotes();
          // read dralaRio.getName()
          dralaRioName = dralaRio.getName();
        } else {
          dralaRioReason = null;
          dralaRioNotes = null;
          dralaRioName = null;
        }
        // read !TextUtils.isEmpty(dralaRio.getCode())
        dralaRioHasCode = !TextUtils.isEmpty(dralaRioCode);
        // read !TextUtils.isEmpty(dralaRio.getNotes())
        dralaRioHasNotes = !TextUtils.isEmpty(dralaRioNotes);
      } else {
        dralaRioReason = null;
        dralaRioName = null;
        dralaRioHasNotes = false;
        dralaRioHasCode = false;
      }
      boolean viewModelIsOpenOrRegistered;
      boolean viewModelIsItemClickable;
      boolean viewModelIsPending;
      boolean viewModelHasStudyTitle;
      // The predicates run whenever any bit in 0x7 is set and receive the model even if it is
      // null. Without a view model, all flags fall back to false and the colour to 0, so the
      // divider, the action button and the status text become GONE.
      if (viewModel != null) {
        // read viewModel.isRegistrationBlocked(dralaRio)
        viewModelIsRegistrationBlocked = viewModel.isRegistrationBlocked(dralaRio);
        // read viewModel.isOpenOrRegistered(dralaRio)
        viewModelIsOpenOrRegistered = viewModel.isOpenOrRegistered(dralaRio);
        // read viewModel.isItemClickable(dralaRio)
        viewModelIsItemClickable = viewModel.isItemClickable(dralaRio);
        // read viewModel.getStatusColor(dralaRio)
        viewModelStatusColor = viewModel.getStatusColor(dralaRio);
        // read viewModel.isPending(dralaRio)
        viewModelIsPending = viewModel.isPending(dralaRio);
        // read viewModel.hasStudyTitle(dralaRio)
        viewModelHasStudyTitle = viewModel.hasStudyTitle(dralaRio);
      } else {
        viewModelHasStudyTitle = false;
        viewModelIsRegistrationBlocked = false;
        viewModelIsOpenOrRegistered = false;
        viewModelIsItemClickable = false;
        viewModelStatusColor = 0;
        viewModelIsPending = false;
      }
      // Bits 0x8 to 0x100 record which ternary branch was taken; nothing later in this method
      // reads them.
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelIsItemClickable) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelIsPending) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelHasStudyTitle) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }
      // read viewModel.isItemClickable(dralaRio) ? VISIBLE : GONE
      dividerLineVisibility = (viewModelIsItemClickable) ? View.VISIBLE : View.GONE;
      // read viewModel.isPending(dralaRio) ? VISIBLE : GONE
      actionButtonVisibility = (viewModelIsPending) ? View.VISIBLE : View.GONE;
      // read viewModel.hasStudyTitle(dralaRio) ? VISIBLE : GONE
      statusTextVisibility = (viewModelHasStudyTitle) ? View.VISIBLE : View.GONE;
      // read viewModel.isOpenOrRegistered(dralaRio) ? true : false
      actionButtonEnabled = (viewModelIsOpenOrRegistered) ? 1 : 0;
    } else {
      // These defaults only satisfy definite assignment; with no bit in 0x7 set, none of the view
      // writes below run.
      dralaRioName = null;
      dralaRioReason = null;
      dralaRioHasCode = false;
      dralaRioHasNotes = false;
      actionButtonVisibility = 0;
      viewModelIsRegistrationBlocked = false;
      statusTextVisibility = 0;
      dividerLineVisibility = 0;
      viewModelStatusColor = 0;
    }
    // The listeners are final, so only a full rebind attaches them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(onCheckClickListener);
      this.rootLayout.setOnClickListener(onDetailClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.actionButton.setEnabled(actionButtonEnabled != 0);
      this.actionButton.setVisibility(actionButtonVisibility);
      // The status colour tints the action button, and rightContainer is shown only while
      // registration is blocked.
      BindingAdapters.setButtonTintSrcIn(this.actionButton, viewModelStatusColor);
      this.dividerLine.setVisibility(dividerLineVisibility);
      BindingAdapters.setVisible(this.rightContainer, viewModelIsRegistrationBlocked);
      this.statusText.setVisibility(statusTextVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // setStatusText receives the model itself and runs only when the model or a full rebind is
      // dirty, not when only the view model changes.
      DralaRioDetailFragment.setStatusText(this.actionButton, dralaRio);
      TextViewBindingAdapter.setText(this.titleText, dralaRioCode);
      BindingAdapters.setVisible(this.titleText, dralaRioHasCode);
      BindingAdapters.setVisible(this.subtitleText, dralaRioHasNotes);
      // The reason string goes into notesText and the name into statusText; the notes string only
      // decides whether subtitleText is visible.
      TextViewBindingAdapter.setText(this.notesText, dralaRioReason);
      TextViewBindingAdapter.setText(this.statusText, dralaRioName);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void onClick(int sourceId , View view) {
    // The fields are copied before the null check, so the view model receives the model bound at
    // the moment of the tap, which may be null.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        DralaRio dralaRio = this.dralaRio;
        DralaRioViewModel viewModel = this.viewModel;
        // viewModel != null
        if (viewModel != null) {
          viewModel.onRegistrationButtonClicked(dralaRio);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        DralaRio dralaRio = this.dralaRio;
        DralaRioViewModel viewModel = this.viewModel;
        // viewModel != null
        if (viewModel != null) {
          viewModel.navigateToDetail(dralaRio);
        }
        break;
      }
    }
  }
}
