/*
 * Binds a campus map layout to a view model and pushes a title, a floor title, a floor-dependent
 * icon visibility and a divider height into the layout's views. Which inputs changed is tracked as
 * bits in dirtyFlags. Three LiveData values read from the model are observed as local fields 0, 1
 * and 2. When one changes, onFieldChange sets its bit and requests a rebind, and executeBindings
 * then updates only the views that depend on the set bits. The header's left icon and the card get
 * listeners that call back into the two onClick methods, which forward to the model only when one
 * has been set.
 */
package app.databinding;

import com.velsazo.mijncheapp.R;
import app.bindingadapters.BindingAdapters;

public class CampusMapBinding2 extends CampusMapBinding implements listeners.ClickListenerCallbackWithView.ClickHandlerWithView, listeners.ClickListenerCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Views without binding expressions are found by id and placed in slots 7, 8 and 9 of the
        // bindings array. No layouts are included.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.pdfView, 7);
        viewsWithIds.put(R.id.iv_campus_circle, 8);
        viewsWithIds.put(R.id.iv_campus_map_icon, 9);
    }
    /**
     * Slot 0 of the bindings array is kept here because the superclass constructor call does not
     * take it.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View.OnClickListener backClickListener;
    private final java.lang.Runnable updateRunnable;
    /**
     * Bits: 0x1 is the title LiveData, 0x2 the multiple-floors flag, 0x4 the floor-title LiveData,
     * 0x8 the model and 0x10 a full rebind. Starting at -1 sets every bit, so a rebind is pending
     * before invalidateAll has even run.
     */
    private long dirtyFlags = -1L;

    public CampusMapBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The array has ten slots: slot 0 is the root, slots 1 to 6 are tagged views and slots 7
        // to 9 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private CampusMapBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the LiveData slots 0 to 2 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.velsazo.mijnstucommapp.views.CustomHeader) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.header.setTag(null);
        this.card.setTag(null);
        this.logo.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // The card's listener dispatches to onClick(int, View) and the header's left-icon runnable
        // dispatches to onClick(int). Neither handler reads the ids 2 and 1 passed here.
        backClickListener = new listeners.ClickListenerCallbackWithView(this, 2);
        updateRunnable = new listeners.ClickListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. Setting 0x10 alone is enough, because
                // every mask in executeBindings includes 0x10.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 belongs to this layout. Returning false for any other id tells the
        // caller the variable was not applied.
        if (58 == variableId) {
            setModel((com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all four model masks. A new model therefore re-reads and re-registers
            // every LiveData, but it does not re-attach the listeners, which need 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. For example, a new value
        // in the multiple-floors LiveData arrives as id 1 and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeCountData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHasMultipleFloorsData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBadgeData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountData(androidx.lifecycle.LiveData<java.lang.Integer> CountData, int fieldId) {
        // Only fieldId 0 counts as a value change. Returning true lets the base class schedule a
        // rebind, and returning false drops the event.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMultipleFloorsData(androidx.lifecycle.LiveData<java.lang.Boolean> HasMultipleFloorsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeData(androidx.lifecycle.LiveData<java.lang.Integer> BadgeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel model = mModel;
        // mModel is read once into a local, so the null check and the call see the same object. A
        // card click with no model is ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.showFloorSwitcherIfNeeded();
        }
    }
    @Override
    public final void onClick(int callbackId) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        app.bindingadapters.NavigationViewModel model = mModel;
        // The header's left-icon runnable ends here and calls onRefresh, or does nothing when no
        // model is set.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer titleIdDataGetValue = null;
        int dimenDecimalResourceValue = 0;
        java.lang.Integer floorTitleDataGetValue = null;
        boolean hasMultipleFloorsDataGetValueJavaLangBooleanFalse = false;
        com.velsazo.mijnstucommapp.controller.screens.campus_map.CampusMapViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> titleIdData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasMultipleFloorsData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> badgeData = null;

        // Mask 0x19 is full rebind, model or title LiveData. For example, dirtyFlags 0x1 gives 0x1
        // & 0x19 = 0x1, so the title is re-read.
        if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.titleIdLive
                    titleIdData = model.getTitleIdLive();
                }
            // This registers the title LiveData as field 0 and replaces any observer on the
            // previous one. With no model, null is passed and nothing is observed.
            updateLiveDataRegistration(0, titleIdData);

                if (titleIdData != null) {
                    // read model.titleIdLive.getValue()
                    titleIdDataGetValue = titleIdData.getValue();
                }
        }
        // The divider height is recomputed only on a model change or a full rebind. It stays 0
        // when there is no model, so the divider is then given height 0.
        if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model.getDimenPixelSize(R.dimen.header_default_transparent_header_overlay)
                    dimenDecimalResourceValue = model.getDimensionWithStatusBar(R.dimen.header_default_transparent_header_overlay);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.hasMultipleFloorsLive
                    hasMultipleFloorsData = model.getHasMultipleFloorsLive();
                }
            updateLiveDataRegistration(1, hasMultipleFloorsData);

                // read safeUnbox(model.hasMultipleFloorsLive.getValue())
                hasMultipleFloorsDataGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(hasMultipleFloorsData != null ? hasMultipleFloorsData.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.floorTitleLive
                    badgeData = model.getFloorTitleLive();
                }
            // The floor-title LiveData is held in badgeData and observed as field 2. Its changes
            // set bit 0x4.
            updateLiveDataRegistration(2, badgeData);

                if (badgeData != null) {
                    // read model.floorTitleLive.getValue()
                    floorTitleDataGetValue = badgeData.getValue();
                }
        }
        // This one-time wiring runs only after invalidateAll; setModel alone never reaches it.
        if ((dirtyFlags & 0x10L) != 0) {
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconClickRunnable(this.header, updateRunnable);
            this.header.setIconLeft(R.drawable.ic_chevron_left);
            com.velsazo.mijnstucommapp.views.CustomHeader.bindLeftIconDescription(this.header, R.string.access_content_description_icon_back);
            this.card.setOnClickListener(backClickListener);
        }
        // Example: if only the multiple-floors LiveData fires, dirtyFlags is 0x2. Then 0x2 & 0x1a
        // is nonzero, while the 0x19, 0x1c, 0x18 and 0x10 checks all give 0, so only the logo's
        // visibility changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.logo, hasMultipleFloorsDataGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setStringResource(this.titleText, titleIdDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setStringResource(this.subtitleText, floorTitleDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setHeight(this.divider, dimenDecimalResourceValue);
        }
    }
}
