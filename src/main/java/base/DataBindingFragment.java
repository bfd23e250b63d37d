/*
 * When the view is created, it inflates the subclass's layout, obtains the view model from a
 * provider scoped to this fragment, and stores both in protected fields for subclasses to use.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velsazo.mijncheapp.BR;

import java.lang.reflect.ParameterizedType;

/**
 * Base for data-bound dialogs: inflates the layout and binds the view model, whose class is read
 * from the type arguments of the direct subclass.
 */
public abstract class DataBindingFragment<B extends ViewDataBinding, V extends ViewModel> extends DialogFragment {

    protected B binding;
    protected V viewModel;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Scoping the provider to this fragment keeps one model across configuration changes and
        // view recreation.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        binding.setVariable(BR.viewModel, viewModel);
        // Tying the binding to the view lifecycle stops LiveData updates in the layout once the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private Class<V> getViewModelClass() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        // Index 1 is V; for example, Foo extends DataBindingFragment<FooBinding, FooViewModel>
        // yields FooViewModel.class here.
        return (Class<V>) type.getActualTypeArguments()[1];
    }
}
