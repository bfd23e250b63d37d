/*
 * Binds a full-screen overlay layout to an overlay state and a view model. The state supplies the
 * message text and the action the action button sends, and the view model receives that action.
 * Setters store a variable, set its dirty bit and request a rebind; executeBindings later takes
 * and clears the bits under the lock and updates only the views those bits cover. The rotate and
 * pulse animations and the click listener are applied only on a full invalidation, which the
 * constructor triggers, while a new state only rewrites the message. A new view model changes no
 * view; it is read only when the button is clicked.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.views.fullscreen_overlay.FullscreenOverlayViewModel;
import listeners.ClickListenerCallbackWithView;
import overlay.FullscreenOverlayState;

public class FullscreenOverlayBindingImpl extends FullscreenOverlayBinding6 implements ClickListenerCallbackWithView.ClickHandlerWithView {

    /**
     * There are no included layouts. sViewsWithIds maps the plain id-only views to array indexes 7
     * to 11, while indexes 0 to 6 are the bound views whose tags the constructor clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_graphics_area, 7);
        sViewsWithIds.put(R.id.iv_warning, 8);
        sViewsWithIds.put(R.id.tv_dialog_title, 9);
        sViewsWithIds.put(R.id.tv_dialog_description, 10);
        sViewsWithIds.put(R.id.cv_overlay_description_container, 11);
    }
    // listeners
    private final View.OnClickListener mCallback;

    public FullscreenOverlayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the view array, covering indexes 0 through 11 used in the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FullscreenOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; with none, onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (CardView) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        // The tags were only needed to locate these views during mapBindings, so they are reset to
        // null once the views are held in fields.
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        this.closeIcon.setTag(null);
        this.image.setTag(null);
        this.background.setTag(null);
        this.container.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListenerCallbackWithView(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x4 left by the constructor before the first pass, counts as
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: each mask tested in executeBindings (0x5
                // and 0x4) includes 0x4, so this bit alone selects every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is the state and 58 the view model; any other id returns false, meaning
        // this layout has no such variable.
        if (23 == variableId) {
            setFullscreenState((FullscreenOverlayState) variable);
        }
        else if (58 == variableId) {
            setViewModel((FullscreenOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFullscreenState(FullscreenOverlayState FullscreenState) {
        this.state = FullscreenState;
        synchronized(this) {
            // Marks the state bit so the next pass reads state.getText(); notifyPropertyChanged
            // lets observers of this binding see the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(FullscreenOverlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, so setting the view model schedules
            // a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // state
        FullscreenOverlayState state = this.state;
        // viewModel
        FullscreenOverlayViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        stateJavaLangObjectNull = (state) != (null);
        // The click does nothing unless both the view model and the state are set; for example, a
        // click before setFullscreenState dispatches nothing.
        if (viewModelJavaLangObjectNull) {
            if (stateJavaLangObjectNull) {
                viewModel.dispatch(state.getAction());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a setter running during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        FullscreenOverlayState state = this.state;
        // state.getText()
        String stateE = null;
        // Resources
        Resources Resources = null;
        // Resources.getInteger(R.integer.fullscreen_animation_duration_gear_right)
        int ResourcesGetIntegerRIntegerFullscreenAnimationDurationGearRightInt110 = 0;
        // Resources.getInteger(R.integer.fullscreen_animation_offset_gear_right)
        int ResourcesGetIntegerRIntegerFullscreenAnimationOffsetGearRightInt124 = 0;
        // Resources.getInteger(R.integer.fullscreen_animation_offset_gear_left)
        int ResourcesGetIntegerRIntegerFullscreenAnimationOffsetGearLeftInt130 = 0;

        // Mask 0x5 is a state change or full invalidation; with a null state stateE stays null and
        // the message is set to null text.
        if ((dirtyFlags & 0x5L) != 0) {
                if (state != null) {
                    // read state.getText()
                    stateE = state.getText();
                }
        }
        // The three animation timings are read from integer resources only on a full invalidation,
        // when they are also applied below.
        if ((dirtyFlags & 0x4L) != 0) {
                // read getRoot().getContext().getResources()
                Resources = getRoot().getContext().getResources();

                if ((Resources) != null) {
                    // read Resources.getInteger(R.integer.fullscreen_animation_duration_gear_right)
                    ResourcesGetIntegerRIntegerFullscreenAnimationDurationGearRightInt110 = Resources.getInteger(R.integer.fullscreen_animation_duration_gear_right);
                    // read Resources.getInteger(R.integer.fullscreen_animation_offset_gear_left)
                    ResourcesGetIntegerRIntegerFullscreenAnimationOffsetGearLeftInt130 = Resources.getInteger(R.integer.fullscreen_animation_offset_gear_left);
                    // read Resources.getInteger(R.integer.fullscreen_animation_offset_gear_right)
                    ResourcesGetIntegerRIntegerFullscreenAnimationOffsetGearRightInt124 = Resources.getInteger(R.integer.fullscreen_animation_offset_gear_right);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
            // The icon rotates with a duration argument of 0 and the left-gear offset, closeIcon
            // uses the right-gear duration and offset, and image and background pulse with both
            // arguments 0.
            BindingAdapters.playAnimation(this.icon, R.anim.rotate, 0
                    , ResourcesGetIntegerRIntegerFullscreenAnimationOffsetGearLeftInt130);
            BindingAdapters.playAnimation(this.closeIcon, R.anim.rotate, ResourcesGetIntegerRIntegerFullscreenAnimationDurationGearRightInt110
                    , ResourcesGetIntegerRIntegerFullscreenAnimationOffsetGearRightInt124);
            BindingAdapters.playAnimation(this.image, R.anim.pulse, 0, 0);
            BindingAdapters.playAnimation(this.background, R.anim.pulse, 0, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.message, stateE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
