/*
 * Abstract fragment base that inflates a data-binding layout, creates the view model whose class
 * is read from the subclass's second type argument, and binds it to the layout's viewModel
 * variable. onCreateView runs in a fixed order: inflate, create and bind the view model, log a
 * notification-open event, publish the bottom-bar flag, then subscribe to the view model's
 * LiveData events. Most events become an action on the host activity, reached through instanceof
 * checks on MainActivity or BaseActivity, so under other hosts those events do nothing. The
 * fragment registers itself with MainActivity while resumed and unregisters on pause.
 */
package app.bindingadapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.content.ContextCompat;
import app.util.LogoutHelper;
import app.util.ViewUtils;

import com.velsazo.mijncheapp.BR;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;

import kotlin.Pair;

import java.lang.reflect.ParameterizedType;
import java.util.HashSet;
import java.util.Set;

/**
 * Subclasses must extend this class directly with concrete type arguments, because
 * getViewModelClass reads V reflectively as the second argument of the generic superclass.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends NavigationViewModel> extends Fragment implements MainActivity.FragmentHost {



    /**
     * Null until onCreateView inflates the layout.
     */
    protected B binding;

    /**
     * Assigned in onCreateView; refreshData and every observer dereference it, so they assume
     * onCreateView has already run.
     */
    protected V viewModel;


    /**
     * Runtime subclass name, so error messages name the concrete screen rather than this base
     * class.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Notification types already reported by this instance. Because the instance is retained while
     * its view is recreated, onCreateView can run again without logging the same type twice.
     */
    private final Set<Integer> handledNotificationTypes = new HashSet<>();

    /**
     * Layout handed to DataBindingUtil.inflate; its generated binding class has to be B.
     */
    protected abstract int getLayoutId();

    /**
     * Invoked on every resumeEvent from the view model.
     */
    protected void onDataReady() {
        // optional override
    }

    /**
     * Forwards a screenEvent pair to the activity. It is dropped when detached, because
     * getActivity() is then null and fails the instanceof check.
     */
    private void deliverResult(Pair<Integer, Bundle> result) {

        if (getActivity() instanceof BaseActivity) {

            ((BaseActivity) getActivity()).deliverResult(result);
        }
    }

    private void checkMoreMenuItem() {

        if (getActivity() instanceof MainActivity) {

            ((MainActivity) getActivity()).checkMoreMenuItem();
        }
    }

    /**
     * Checks the notification menu item only when a nonzero notification type was passed and the
     * bottom-bar flag is exactly false; null counts as neither true nor false. The dashboard item is
     * checked independently of that flag.
     */
    private void updateMenuCheck(Boolean viaBottomBar) {
        if(getArguments() != null) {
            if(getArguments().getInt("notification_type") != 0) {
                if(Boolean.FALSE.equals(viaBottomBar)) {
                    if(getActivity() != null) {
                        if (getActivity() instanceof MainActivity) {
                            MenuItem item = ((MainActivity)  getActivity()).getNotificationMenuItem();
                            if(item != null)
                                item.setChecked(true);
                        }
                    }
                }
            }
            if(getArguments().getBoolean("keyNavigatedFromDashboard", false)) {
                if(getActivity() != null) {
                    if (getActivity() instanceof MainActivity) {
                        MenuItem item = ((MainActivity)  getActivity()).getDashboardMenuItem();
                        if(item != null)
                            item.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Logs out, then runs the runnable on the main thread. Dropped when the fragment has no
     * context, since the logout needs one.
     */
    private void runWithContext(Runnable runnable) {

        if(getContext() == null)
            return;
        Context context = getContext();
        LogoutHelper.logout(() -> ContextCompat.getMainExecutor(context).execute(runnable), context);
    }

    private void unregisterFragment() {
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).unregisterFragment(this);
    }


    private void observeViewModel() {
        // All observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and a new onCreateView does not stack duplicates.
        viewModel.getOfflineState().observe(getViewLifecycleOwner(), this::handleToggle);
        viewModel.fragmentOpenedViaBottomBar.observe(getViewLifecycleOwner(), viaBottomBar -> updateMenuCheck(viaBottomBar));
        viewModel.tabSelection.observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.bundleEvent.observe(getViewLifecycleOwner(), this::handleNavigation);
        viewModel.runnableEvent.observe(getViewLifecycleOwner(), runnable -> runWithContext(runnable));
        // Event payloads are ignored: backEvent goes back, splashEvent finishes the activity,
        // pendingActionEvent hides the keyboard, dialogEvent toggles it, resumeEvent calls
        // onDataReady and clearEvent checks the More menu item.
        viewModel.backEvent.observe(getViewLifecycleOwner(), o -> onBackClicked(o));
        viewModel.splashEvent.observe(getViewLifecycleOwner(), o -> onFinishRequested(o));
        viewModel.pendingActionEvent.observe(getViewLifecycleOwner(), o -> onHelpRequested(o));
        viewModel.dialogEvent.observe(getViewLifecycleOwner(), o -> onShareRequested(o));
        viewModel.resumeEvent.observe(getViewLifecycleOwner(), o -> onRefreshRequested(o));
        viewModel.clearEvent.observe(getViewLifecycleOwner(), o -> onMenuRequested(o));
        viewModel.screenEvent.observe(getViewLifecycleOwner(), result -> deliverResult(result));
    }

    /**
     * Shows or hides the activity's no-internet indicator according to the view model's offline
     * state.
     */
    private void handleToggle(Boolean state) {
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setNoInternetVisible(state);
    }


    private void registerFragment() {
        if(getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).registerFragment(this);
    }


    private void finishActivity() {

        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Takes index 1 of the type arguments, which is V; index 0 is the binding type B.
     */
    private Class<V> getViewModelClass() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<V>) type.getActualTypeArguments()[1];
    }

    /**
     * Without arguments the flag defaults to false and an error is logged. The value is set before
     * observeViewModel runs, so updateMenuCheck receives it when the observer is attached.
     */
    private void handleIncomingIntent() {
        boolean fromBottomBar = false;

        if(getArguments() != null) {
            fromBottomBar = getArguments().getBoolean("navigatedViaBottomBar", false);
        } else {
            String errMsg = logTag + "_handleIncomingIntent: Unable to determine whether fragment is navigated to via bottom bar or not. Should never happen. Setting default value to false for now. Probably check Navigation.";
            viewModel.logger.logError(errMsg, new IllegalStateException(errMsg));
        }
        viewModel.fragmentOpenedViaBottomBar.setValue(fromBottomBar);
    }


    private void onBackClicked(Object result) {
        goBack();
    }

    private void onFinishRequested(Object result) {
        finishActivity();
    }

    private void onHelpRequested(Object result) {
        ViewUtils.hideKeyboard(getActivity());
    }

    private void onShareRequested(Object result) {
        ViewUtils.toggleKeyboard(getActivity());
    }

    private void onRefreshRequested(Object result) {
        onDataReady();
    }

    private void onMenuRequested(Object result) {
        checkMoreMenuItem();
    }

    /**
     * Logs only when the key is present, so a stored type of 0 is still reported. For example,
     * type 5 is logged on the first onCreateView and skipped on later ones.
     */
    private void trackNotificationOpened() {
        if (getArguments() != null && getArguments().containsKey("notification_type")) {
            int notificationType = getArguments().getInt("notification_type");
            if (handledNotificationTypes.contains(notificationType)) return;
            Bundle params = new Bundle();
            params.putInt("type", notificationType);
            viewModel.analytics.logEvent("notification_opened", params);

            handledNotificationTypes.add(notificationType);
        }
    }


    private void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    protected void selectTab(int tabPosition) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectTab(tabPosition);
        }
    }

    /**
     * The Integer is a string resource id; null, or a fragment with no context, shows nothing.
     */
    protected void showMessage(Integer messageId) {
        if (getContext() != null && messageId != null) {
            ViewUtils.showToast(getContext(), getResources().getString(messageId));
        }
    }



    /**
     * Called through MainActivity.FragmentHost and forwarded to the view model.
     */
    @Override
    public void refreshData() {
        viewModel.onScreenResumed();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model must exist before the next steps, because trackNotificationOpened,
        // handleIncomingIntent and observeViewModel all read it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        this.viewModel = createViewModelFactory().get(getViewModelClass());
        // 58 is the binding variable id the view model is bound to
        binding.setVariable(BR.viewModel, viewModel);
        binding.setLifecycleOwner(this);
        setRetainInstance(true);
        trackNotificationOpened();

        handleIncomingIntent();
        observeViewModel();

        // Return the root view
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the activity holds this fragment only between resume and pause.
        unregisterFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerFragment();
    }

    /**
     * Subclasses may return another provider; it is queried with the class from getViewModelClass.
     */
    protected ViewModelProvider createViewModelFactory() {
        return new ViewModelProvider(this);
    }


    /**
     * Navigates only when the bundle's "navigation_screen" id differs from the current destination
     * id. A repeated event for the screen already shown is therefore ignored.
     */
    protected void handleNavigation(Bundle navigationBundle) {
        if (getActivity() != null && ((BaseActivity) getActivity()).navController.getCurrentDestination() != null && ((BaseActivity) getActivity()).navController.getCurrentDestination().getId() != navigationBundle.getInt("navigation_screen")) {
            // only do navigation when already not on that current destination
            ((BaseActivity) getActivity()).navigate(navigationBundle);
        }
    }
}
