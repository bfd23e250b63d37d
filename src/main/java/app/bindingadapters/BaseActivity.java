/*
 * Gives every data-bound activity the same start-up. onCreate inflates the layout into a binding,
 * prepares the window and fetches the view model of the class named by the second type argument.
 * It binds that view model as viewModel, with this activity as lifecycle owner, then finds an
 * optional nav host. Only then does it subscribe to the view model's events. Navigation uses the
 * nav controller when there is one. Otherwise the main graph is inflated on demand and activity or
 * dialog destinations are opened directly.
 */
package app.bindingadapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.util.LogoutHelper;
import app.util.ViewUtils;

import com.velsazo.mijncheapp.BR;
import com.velsazo.mijncheapp.R;

import kotlin.Pair;

import java.lang.reflect.ParameterizedType;

/**
 * Base for data-bound activities, parallel to BaseFragment: inflates the layout, binds the view
 * model (read from the direct subclass's type arguments) and carries out its events.
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends NavigationViewModel> extends AppCompatActivity {

    protected B binding;

    /**
     * ViewModelProvider scopes this to the activity, so a recreated activity gets the same
     * instance back.
     */
    protected V viewModel;

    /** Host and controller of the layout's nav_host_fragment; null when the layout has none. */
    protected NavHostFragment navHostFragment;

    /**
     * This is null when there is no nav host. navigate and deliverResult choose their path by it.
     */
    protected NavController navController;

    /** The main graph, inflated on first use by activities without a nav host. */
    private NavGraph graph;

    /**
     * Created together with graph and used only on the path without a nav host.
     */
    private NavigatorProvider navigators;

    public final String logTag = getClass().getSimpleName();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        configureWindow();
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        binding.setVariable(BR.viewModel, viewModel);
        // With a lifecycle owner, LiveData used in the layout's expressions updates the views.
        // Without one, those expressions would not observe.
        binding.setLifecycleOwner(this);
        // The lookup comes after setContentView because a nav host declared in the layout is
        // created during inflation.
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (host instanceof NavHostFragment) {
            navHostFragment = (NavHostFragment) host;
            navController = navHostFragment.getNavController();
        }
        applyNavigationBarColor();
        // Subscriptions come last, after navController is known, because every navigation handler
        // depends on it.
        observeViewModel();
    }

    @SuppressWarnings("unchecked")
    private Class<V> getViewModelClass() {
        // Example: for FooActivity extends BaseActivity<FooBinding, FooViewModel>, index 1 of the
        // type arguments is FooViewModel.class.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<V>) type.getActualTypeArguments()[1];
    }

    private void observeViewModel() {
        viewModel.bundleEvent.observe(this, this::navigate);
        viewModel.navigationEvent.observe(this, pair -> navigate(pair.getFirst(), pair.getSecond()));
        viewModel.screenEvent.observe(this, this::deliverResult);
        viewModel.tabSelection.observe(this, this::showMessage);
        // LogoutHelper.logout receives a callback. When invoked, the callback runs the event's
        // runnable on the main thread through the main executor.
        viewModel.runnableEvent.observe(this, runnable -> LogoutHelper.logout(() -> ContextCompat.getMainExecutor(this).execute(runnable), this));
        viewModel.backEvent.observe(this, o -> onNavigateBack());
        viewModel.splashEvent.observe(this, o -> finish());
        viewModel.pendingActionEvent.observe(this, o -> ViewUtils.hideKeyboard(this));
        viewModel.dialogEvent.observe(this, o -> ViewUtils.toggleKeyboard(this));
    }

    /** Window set-up; the default draws the layout behind the status bar. */
    protected void configureWindow() {
        applyFullscreen(0);
    }

    protected void applyFullscreen(int delay) {
        // The runnable is posted to the decor view even with zero delay, so it runs only after the
        // current work, such as the rest of onCreate, has finished.
        getWindow().getDecorView().postDelayed(() -> {
            // Content is laid out under the status bar with stable insets, while the bar stays
            // shown.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            updateSystemUi(this);
        }, delay);
    }

    /** Called once the view model exists; activities with their own navigation bar colour override it. */
    protected void applyNavigationBarColor() {
    }

    protected void applyHeaderColor(int color) {
        // A colour set before a pending applyFullscreen runnable has run is replaced by
        // transparent when that runnable runs.
        getWindow().setStatusBarColor(color);
    }

    /** Lets content laid out behind the status bar show through it. */
    public static void updateSystemUi(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    protected void showMessage(Integer messageId) {
        if (messageId != null) {
            ViewUtils.showToast(this, getString(messageId));
        }
    }

    /** Back requested by the view model. */
    protected void onNavigateBack() {
        finish();
    }

    /**
     * Opens bundle's "navigation_screen" with the bundle as arguments. Destinations chosen in the
     * bottom bar replace the stack above the start destination.
     */
    public void navigate(Bundle bundle) {
        int screenId = bundle.getInt("navigation_screen");
        // The bottom-bar flag matters only with a nav controller. Without one, the bundle takes
        // the same path as any other navigation.
        if (navController != null && bundle.getBoolean("navigatedViaBottomBar")) {
            // Example: with start, A, B on the stack, choosing C from the bottom bar leaves start,
            // C. Single-top avoids a second copy of a destination already on top.
            NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(navController.getGraph().getStartDestination(), false).build();
            navController.navigate(screenId, bundle, options);
        } else {
            navigate(screenId, bundle);
        }
    }

    /**
     * Without a nav host the destination (or an action's destination) is looked up in the main
     * graph: activities are started, dialogs shown here (the dialog navigator needs a nav host).
     */
    private void navigate(int id, Bundle args) {
        if (navController != null) {
            // id may be either a destination id or an action id, and NavController accepts both.
            navController.navigate(id, args);
            return;
        }
        if (graph == null) {
            // Every navigator type used in the graph must be registered before inflating, or
            // NavInflater cannot build those nodes.
            navigators = new NavigatorProvider();
            navigators.addNavigator(new NavGraphNavigator(navigators));
            navigators.addNavigator(new ActivityNavigator(this));
            navigators.addNavigator(new FragmentNavigator(this, getSupportFragmentManager(), android.R.id.content));
            navigators.addNavigator(new DialogFragmentNavigator(this, getSupportFragmentManager()));
            graph = new NavInflater(this, navigators).inflate(R.navigation.main_navigation_graph);
        }
        // An action id resolves to its destination. Any other id is taken as a destination id.
        NavAction action = graph.getAction(id);
        NavDestination destination = graph.findNode(action != null ? action.getDestinationId() : id);
        if (destination instanceof ActivityNavigator.Destination) {
            navigators.getNavigator(ActivityNavigator.class).navigate((ActivityNavigator.Destination) destination, args, null, null);
        } else if (destination instanceof DialogFragmentNavigator.Destination) {
            // The dialog is built from its class name through the fragment factory and shown with
            // this activity's fragment manager. Other destination types, and ids that are not
            // found, open nothing.
            DialogFragment dialog = (DialogFragment) getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), ((DialogFragmentNavigator.Destination) destination).getClassName());
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Goes back to the root and opens the result's screen there. Without a nav host the root is
     * the activity below this one.
     */
    public void deliverResult(Pair<Integer, Bundle> result) {
        if (navController == null) {
            finish();
            return;
        }
        // Pops everything above the start destination and keeps the start destination itself. A
        // null result ends here, after the pop.
        navController.popBackStack(navController.getGraph().getStartDestination(), false);
        if (result != null) {
            navController.navigate(result.getFirst(), result.getSecond());
        }
    }
}
