/*
 * Abstract data-binding base for the study progress list header row. It has no variables or view
 * fields, so a binding only wraps the root view. The static inflate pair builds an instance from
 * the study_progress_list_item_header_row layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.velsazo.mijncheapp.R;

public abstract class StudyProgressHeaderBinding extends ViewDataBinding {
    protected StudyProgressHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static StudyProgressHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyProgressHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (StudyProgressHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.study_progress_list_item_header_row, root, attachToRoot, _bindingComponent);
    }
}
