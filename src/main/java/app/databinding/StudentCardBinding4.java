/*
 * Feeds a RecyclerView inside a FrameLayout with the DetailItem list from a StudentCardViewModel.
 * The list LiveData is observed in slot 0 (bit 0x1), setViewModel sets 0x2 and invalidateAll sets
 * 0x4. Whenever any of these bits is set, executeBindings re-reads and re-registers the list
 * before handing it to BindingAdapters.setItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;
import app.bindingadapters.DetailItem;
import com.velsazo.mijnstucommapp.controller.screens.student_card.StudentCardViewModel;

import java.util.List;

public class StudentCardBinding4 extends StudentCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Both views are reached by their tags, so no id table is needed; slot 0 is the
        // FrameLayout and slot 1 the RecyclerView.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1;
    public StudentCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private StudentCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.frameLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 58 :
                setViewModel((StudentCardViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStudentCards((LiveData<List<DetailItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the LiveData from getTabDetailItems(), and a value change sets bit 0x1.
     */
    private boolean onChangeStudentCards(LiveData<List<DetailItem>> viewModelStudentCards, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public void setViewModel(StudentCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's LiveData and move the slot 0
            // observer to it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StudentCardViewModel viewModel = this.mViewModel;
        // Stays null when there is no model, no LiveData or no value yet, and that null is passed
        // on to setItems.
        List<DetailItem> viewModelStudentCardsGet = null;

        // 0x7 covers all three bits, so every pass with work re-reads the list; the same mask
        // guards the setItems call below.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<List<DetailItem>> viewModelStudentCards;
                if (viewModel != null) {
                    // read viewModel.studentCards
                    viewModelStudentCards = viewModel.getTabDetailItems();
                } else {
                    viewModelStudentCards = null;
                }
                // With a null LiveData, the slot stops observing, so a model without a list leaves
                // no stale observer.
                updateLiveDataRegistration(0, viewModelStudentCards);


                if (viewModelStudentCards != null) {
                    // read viewModel.studentCards.getValue()
                    viewModelStudentCardsGet = viewModelStudentCards.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter call comes after registration, so the first list value is pushed in the
            // same pass that starts observing it.
            BindingAdapters.setItems(recyclerView, viewModelStudentCardsGet);
        }
    }
}
