/*
 * Holds one process-wide set of Retrofit service objects, created by initialize and read through
 * getInstance. reset builds the Terra, config and campaign clients and then calls onConfigStored,
 * which rebuilds the Explorer client alone; both replace the fields the getters return. Every
 * client shares one Gson, one main-thread callback executor and one RetrofitContext. build adds a
 * user-agent interceptor ahead of each backend's header interceptor.
 */
package services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.deserializer.TimetableWizardItemDeserializer;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;

import java.util.Locale;
import java.util.concurrent.Executor;

import api.ApiService;
import api.ApiService2;
import api.ExplorerSettingsService;
import app.api.CampaignService;
import app.api.CommonService;
import app.api.ConfigService;
import app.api.CoreService;
import app.api.GeneralService;
import app.api.StudentService;
import app.cache.CacheManager;
import app.headers.IdTokenHeaderInterceptor;
import app.headers.LanguageHeaderInterceptor;
import app.headers.TokenHeaderInterceptor;
import app.headers.UserAgentInterceptor;
import app.network.RetrofitContext;
import app.network.adapter.NetworkCallAdapterFactory;
import app.util.AppEnvironment;
import app.util.EnvironmentConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit per backend (Terra, Explorer, config, CRM) and hands out their services.
 */
public final class AppServices {

    /**
     * Null until initialize runs; getInstance creates nothing on demand.
     */
    private static AppServices instance;

    private final Context context;
    /**
     * Used by every client, so TimetableWizardItem responses are always parsed with its
     * deserializer.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TimetableWizardItem.class, new TimetableWizardItemDeserializer())
            .create();
    /**
     * Posts Retrofit callbacks to the main looper.
     */
    private final Executor mainThread = new Handler(Looper.getMainLooper())::post;
    private final RetrofitContext retrofitContext =
            new RetrofitContext(CacheManager.getInstance().getResponseCache());

    private CoreService coreService;
    private GeneralService generalService;
    private CommonService commonService;
    private StudentService studentService;
    private ApiService apiService;
    private ConfigService configService;
    private CampaignService campaignService;
    private ApiService2 explorerService;
    private ExplorerSettingsService settings;

    private AppServices(Context context) {
        this.context = context;
        reset();
    }

    public static void initialize(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held for the life of the process.
        instance = new AppServices(context.getApplicationContext());
    }

    public static AppServices getInstance() {
        return instance;
    }

    /**
     * Builds every client again for the environment now selected.
     */
    public void reset() {
        Retrofit terra = build(EnvironmentConfig.getTerraUrl(),
                new TokenHeaderInterceptor(EnvironmentConfig.getTerraToken(), Locale.getDefault().toLanguageTag()));
        // These five services share one client, one base URL and the token header.
        coreService = terra.create(CoreService.class);
        generalService = terra.create(GeneralService.class);
        commonService = terra.create(CommonService.class);
        studentService = terra.create(StudentService.class);
        apiService = terra.create(ApiService.class);
        // The config service asks for a full URL, so the base only has to be valid.
        configService = build(EnvironmentConfig.getTerraUrl(), new LanguageHeaderInterceptor()).create(ConfigService.class);
        campaignService = build(EnvironmentConfig.getActiveCampaignUrl(), new LanguageHeaderInterceptor())
                .create(CampaignService.class);
        // Runs last so the Explorer client is rebuilt on the same environment switch. Callers that
        // held services fetched earlier keep using the old clients.
        onConfigStored();
    }

    /**
     * Builds the Explorer client again; its URL comes from the stored config.
     */
    public void onConfigStored() {
        // Besides the token and the language tag, this interceptor gets the local storage
        // instance, unlike the fixed-token header used for Terra.
        Retrofit explorer = build(EnvironmentConfig.getExplorerUrl(),
                new IdTokenHeaderInterceptor(EnvironmentConfig.getExplorerToken(),
                        SharedPreferencesLocalStorage.getInstance(), Locale.getDefault().toLanguageTag()));
        explorerService = explorer.create(ApiService2.class);
        settings = explorer.create(ExplorerSettingsService.class);
    }

    private Retrofit build(String baseUrl, Interceptor headers) {
        // Creates a new OkHttpClient on each call. The user-agent interceptor is added first, so
        // OkHttp runs it before the backend's header interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(context.getString(R.string.app_name),
                        AppEnvironment.getEnvironmentType()))
                .addInterceptor(headers)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread)
                .addCallAdapterFactory(new NetworkCallAdapterFactory(retrofitContext))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Getters return whatever the last reset or onConfigStored stored; they are null only before
     * the constructor's reset has finished.
     */
    public CoreService getCoreService() {
        return coreService;
    }

    public GeneralService getGeneralService() {
        return generalService;
    }

    public CommonService getCommonService() {
        return commonService;
    }

    public StudentService getStudentService() {
        return studentService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public CampaignService getCampaignService() {
        return campaignService;
    }

    public ApiService2 getExplorerService() {
        return explorerService;
    }

    public ExplorerSettingsService getSettings() {
        return settings;
    }
}
