/*
 * Holds the views of a what's-new screen (a button, an image, a RecyclerView and a text view),
 * with the screen's view model as a protected value for a subclass to assign and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.whats_new.WhatsNewViewModel;

public abstract class WhatsNewBinding extends ViewDataBinding {

    public final Button button;

    public final ImageView image;

    public final RecyclerView recyclerView;

    public final TextView textView;


    /**
     * Stores doneButton as button, tasksRecyclerView as recyclerView and listTitle as textView.
     */
    protected WhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button doneButton, ImageView image, RecyclerView tasksRecyclerView, TextView listTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = doneButton;
        this.image = image;
        this.recyclerView = tasksRecyclerView;
        this.textView = listTitle;
    }

    protected WhatsNewViewModel viewModel;

}
