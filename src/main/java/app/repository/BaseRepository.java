/*
 * Turns a NetworkCall into LiveData of Resource values. loadInternal enqueues the call and then
 * posts a loading state; when the result arrives, handleResult sets it and posts a final state
 * chosen by skipLoading. The public and protected loaders differ only in the skipCache and
 * skipLoading flags they pass. The service getters fetch each service from the AppServices
 * singleton on every call.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import api.ApiService;
import api.ApiService2;
import app.api.CampaignService;
import app.api.CommonService;
import app.api.ConfigService;
import app.api.CoreService;
import app.api.GeneralService;
import app.api.StudentService;
import app.requester.NetworkCall;
import services.AppServices;
import data.resource.ApiError;
import data.resource.ApiResult;
import app.resource.Resource;
import app.util.CrashReporter;

public class BaseRepository {
    /**
     * Taken from the runtime class, so a subclass such as StudentCardRepository logs under its own
     * name.
     */
    protected final String logTag = getClass().getSimpleName();

    /**
     * The result callback must run on the main thread, because LiveData.setValue may only be
     * called there.
     */
    private <T> void handleResult(MutableLiveData<Resource<T>> liveData, boolean skipLoading, ApiResult<T> result) {
        // Sets the result first; the final value below is posted, so it arrives after the set one.
        liveData.setValue(Resource.of(result));

        if (skipLoading) {
            liveData.postValue(Resource.done());
        } else {
            liveData.postValue(Resource.doneWith(result));
        }

        // Only failures that carry an ApiError are considered, and isLoggableError then filters
        // them by code.
        if (result.getError() != null && isLoggableError(result.getError())) {
            logNetworkError(result.getError());
        }
    }

    /**
     * Logs detailed information about a NetworkingError
     */
    private void logNetworkError(ApiError error) {
        String message = logTag + "_logNetworkError: Can't load object\n";
        message += "NetworkingError networkingError: \n";
        message += "Statuscode : " + error.getCode() + "\n";
        message += "Error: " + error.getError() + "\n";
        message += "Description: " + error.getDescription();

        // The new Exception records a stack trace from this point, with the network throwable, if
        // any, as its cause.
        CrashReporter.logError(message, new Exception(error.getThrowable()));
    }


    /**
     * Reads through the cache (skipCache false) and ends with Resource.done(), not
     * doneWith(result).
     */
    public <T> void loadData(NetworkCall<T> call, MutableLiveData<Resource<T>> liveData) {
        loadInternal(call, liveData, false, true);
    }

    /**
     * skipCache is handed to NetworkCall.enqueue, and the final post is doneWith(result).
     */
    public <T> void loadDataWithCache(NetworkCall<T> call, MutableLiveData<Resource<T>> liveData, boolean skipCache) {
        loadInternal(call, liveData, skipCache, false);
    }

    public <T> void loadInternal(NetworkCall<T> call, MutableLiveData<Resource<T>> liveData, boolean skipCache,
                                 boolean skipLoading) {
        // The loading state is posted after enqueueing, so a callback running immediately could be
        // overtaken by it.
        call.enqueue(result -> handleResult(liveData, skipLoading, result), skipCache);
        liveData.postValue(Resource.loading());
    }


    /**
     * The load starts before the LiveData is returned, which works because LiveData redelivers its
     * latest value to observers that attach later.
     */
    protected <T> MutableLiveData<Resource<T>> createLiveData(NetworkCall<T> call) {
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        loadData(call, liveData);
        return liveData;
    }

    protected <T> MutableLiveData<Resource<T>> enqueueNetworkCall(NetworkCall<T> call) {
        return enqueueNetworkCall(call, false);
    }

    /**
     * refresh is passed as skipCache, so true bypasses the cache for this request.
     */
    protected <T> MutableLiveData<Resource<T>> enqueueNetworkCall(NetworkCall<T> call, boolean refresh) {
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        loadDataWithCache(call, liveData, refresh);
        return liveData;
    }

    /**
     * Combines a caller-chosen skipCache with the done() ending; StudentCardRepository loads both
     * card kinds through this method.
     */
    protected <T> MutableLiveData<Resource<T>> createRefreshingLiveData(NetworkCall<T> call, boolean skipCache) {
        MutableLiveData<Resource<T>> liveData = new MutableLiveData<>();
        loadInternal(call, liveData, skipCache, true);
        return liveData;
    }

    // Request failures (-200), missing cache entries (-100) and 401 responses are not reported
    private static boolean isLoggableError(ApiError error) {
        int statusCode = error.getCode();
        return statusCode != -200
                && statusCode != -100
                && statusCode != 401;
    }

    public CoreService getServiceC() {
        return AppServices.getInstance().getCoreService();
    }

    public GeneralService getServiceD() {
        return AppServices.getInstance().getGeneralService();
    }

    public StudentService getStudentService() {
        return AppServices.getInstance().getStudentService();
    }

    public CommonService getTerraService() {
        return AppServices.getInstance().getCommonService();
    }

    public CampaignService getServiceB() {
        return AppServices.getInstance().getCampaignService();
    }

    public ConfigService getConfigService() {
        return AppServices.getInstance().getConfigService();
    }

    public ApiService getApiService() {
        return AppServices.getInstance().getApiService();
    }

    public ApiService2 getExplorerService() {
        return AppServices.getInstance().getExplorerService();
    }
}
