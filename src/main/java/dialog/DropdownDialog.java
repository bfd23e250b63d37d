/*
 * Shows a scrolling vertical list of rows, each inflated with data binding from a caller-given
 * layout and bound to one item, the shared view model and a selected flag. setup supplies the
 * layout, the view model and a LiveData source (or a fixed list wrapped in one). Rows are rebuilt
 * from the source's current value by show, setItems and selectItem, and by source changes while
 * the dialog is started. The observer is attached in onStart and removed in onStop.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velsazo.mijncheapp.BR;

import java.util.List;

/**
 * A dialog listing items, each bound into the given row layout with the item (variable 23), the
 * view model (58, which handles the clicks) and whether it is the selected one (43).
 */
public class DropdownDialog<T> extends Dialog {

    private static final int ITEM_VARIABLE = 23;
    private static final int SELECTED_VARIABLE = 43;

    private final LinearLayout rows;
    private LiveData<List<T>> items = new MutableLiveData<>();
    private int itemLayoutId;
    private Object itemViewModel;
    /**
     * Null means no row is marked; otherwise it is compared against each row index in bindRows.
     */
    private Integer selectedIndex;
    /**
     * One observer instance is reused so it can be removed from the exact source it was added to.
     */
    private final Observer<List<T>> itemsObserver = list -> bindRows();
    /**
     * True only between onStart and onStop; setSource uses it to decide whether the observer must
     * move to the new source.
     */
    private boolean observing;

    public DropdownDialog(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(rows);
        setContentView(scrollView);
    }

    public void setup(LiveData<List<T>> items, int itemLayoutId, Object viewModel) {
        this.itemLayoutId = itemLayoutId;
        this.itemViewModel = viewModel;
        setSource(items);
    }

    private void setSource(LiveData<List<T>> source) {
        // Before start the observer is attached nowhere, so only the reference is swapped and
        // onStart subscribes to it later.
        if (observing) {
            items.removeObserver(itemsObserver);
            source.observeForever(itemsObserver);
        }
        items = source;
    }

    @Override
    protected void onStart() {
        super.onStart();
        observing = true;
        items.observeForever(itemsObserver);
    }

    @Override
    protected void onStop() {
        observing = false;
        items.removeObserver(itemsObserver);
        super.onStop();
    }

    /**
     * Wraps the fixed list in a LiveData that no one else updates, so later rebuilds come from
     * setItems, selectItem or show.
     */
    public void setup(List<T> items, int itemLayoutId, Object viewModel) {
        setup(new MutableLiveData<>(items), itemLayoutId, viewModel);
    }

    public void setItems(List<T> items) {
        setSource(new MutableLiveData<>(items));
        // Rebinds explicitly so the new list shows even when the dialog is not started and no
        // observer fires.
        bindRows();
    }

    public void selectItem(Integer index) {
        selectedIndex = index;
        bindRows();
    }

    @Override
    public void show() {
        // Binds before the window appears so the rows are present on the first draw.
        bindRows();
        super.show();
    }

    private void bindRows() {
        // Old rows are dropped and every row is inflated anew; a null value leaves the list empty.
        rows.removeAllViews();
        List<T> list = items.getValue();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            // Not attached to rows here, because the root is added below once its variables are
            // bound.
            ViewDataBinding row = DataBindingUtil.inflate(inflater, itemLayoutId, rows, false);
            row.setVariable(ITEM_VARIABLE, list.get(i));
            row.setVariable(BR.viewModel, itemViewModel);
            // Example: selectedIndex 2 marks only the third row, and null marks none.
            row.setVariable(SELECTED_VARIABLE, selectedIndex != null && selectedIndex == i);
            row.executePendingBindings();
            rows.addView(row.getRoot());
        }
    }
}
