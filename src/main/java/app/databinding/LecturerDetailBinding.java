/*
 * Exposes the list view of the lecturer detail screen and keeps a slot for its view model; no
 * setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsazo.mijnstucommapp.controller.screens.lecturer_info.detail.LecturerDetailViewModel;

public abstract class LecturerDetailBinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView list;

    protected LecturerDetailViewModel mViewModel;

    protected LecturerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , TextView info
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final, so the list reference cannot change once construction ends.
        this.list = list;
    }

}
