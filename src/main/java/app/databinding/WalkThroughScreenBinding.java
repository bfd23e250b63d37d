/*
 * Binds one walkthrough slide's title, description and image, plus the view model's header text
 * colour, to three views under a RelativeLayout root. No LiveData is observed, so new values reach
 * the views only through setViewModel, setSlide or invalidateAll, followed by executeBindings. Bit
 * 0x1 marks a new view model, 0x2 a new slide and 0x4 the first pass. The masks 0x5 and 0x6 decide
 * which group of views is refreshed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijnstucommapp.controller.screens.walkthrough.WalkThroughViewModel;
import walkthrough.WalkThroughPage;

public class WalkThroughScreenBinding extends WalkThroughSlideBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes;
private static final SparseIntArray sViewsWithIds;
static
{
    sIncludes = null;
    sViewsWithIds = null;
}
// views
private final RelativeLayout rootLayout;


private long mDirtyFlags = -1L;
public WalkThroughScreenBinding(DataBindingComponent bindingComponent, View root) {
  // The four bindings are the root layout at index 0, then the image at 1, the description at 2
  // and the title at 3.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}
private WalkThroughScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Passing 0 observer slots matches onFieldChange, which always returns false.
super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
  this.rootLayout = (RelativeLayout) bindings[0];
  this.rootLayout.setTag(null);
  this.titleView.setTag(null);
  this.imageView.setTag(null);
  this.descriptionView.setTag(null);
  setRootTag(root);
  invalidateAll();
}

@Override
public void invalidateAll() {
  synchronized(this) {
    // The value 4 sets only the first-pass bit, and both masks in executeBindings include it.
    mDirtyFlags = 4;
  }
  requestRebind();
}

@Override
public boolean hasPendingBindings() {
  synchronized(this) {
    if (mDirtyFlags != 0) {
      return true;
    }
  }
  return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
  boolean variableSet = true;
  // Id 58 maps to the view model and id 47 to the slide. Any other id returns false.
  if (58 == variableId) {
    setViewModel((WalkThroughViewModel) variable);
  }
  else if (47 == variableId) {
    setSlide((WalkThroughPage) variable);
  }
  else {
    variableSet = false;
  }
    return variableSet;
}

@Override
public void setViewModel(WalkThroughViewModel ViewModel) {
  this.viewModel = ViewModel;
  synchronized(this) {
    mDirtyFlags |= 0x1L;
  }
  notifyPropertyChanged(58);
  super.requestRebind();
}
@Override
public void setSlide(WalkThroughPage Slide) {
  this.slide = Slide;
  synchronized(this) {
    mDirtyFlags |= 0x2L;
  }
  notifyPropertyChanged(47);
  super.requestRebind();
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
}

@Override
protected void executeBindings() {
  long dirtyFlags = 0;
  synchronized(this) {
    dirtyFlags = mDirtyFlags;
    mDirtyFlags = 0;
  }
  WalkThroughViewModel viewModel = this.viewModel;
  String slideTitle = null;
  String slideDescription = null;
  int headerTextColor = 0;
  WalkThroughPage slide = this.slide;
  int slideResId = 0;

  // Example: after setViewModel alone the flags are 0x1, so only the colour block runs and the
  // slide text is left unchanged.
  if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
          // With no view model the colour stays 0, which setTextColor applies as fully
          // transparent.
          headerTextColor = viewModel.getHeaderTextColor();
        }
  }
  if ((dirtyFlags & 0x6L) != 0) {

        // With no slide, the title and description become null and resource id 0 is passed to
        // setImageRes.
        if (slide != null) {
          slideDescription = slide.getDescription();
          slideResId = slide.getImageRes();
          slideTitle = slide.getTitle();
        }
  }

  if ((dirtyFlags & 0x6L) != 0) {

    TextViewBindingAdapter.setText(this.titleView, slideTitle);
    BindingAdapters.setImageRes(this.imageView, slideResId);
    TextViewBindingAdapter.setText(this.descriptionView, slideDescription);
  }
  if ((dirtyFlags & 0x5L) != 0) {

    this.titleView.setTextColor(headerTextColor);
    this.descriptionView.setTextColor(headerTextColor);
  }
}
}
