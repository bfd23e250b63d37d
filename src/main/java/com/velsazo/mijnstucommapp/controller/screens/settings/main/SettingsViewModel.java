/*
 * Holds the settings screen state and reacts to row interactions. On construction it publishes the
 * configured module list and the title of the stored theme. Clicks are routed by module name to
 * navigation actions, the support site, a feedback email, or themeSelection, which the fragment
 * turns into the theme dialog. applyThemeType then persists the choice, applies it, refreshes
 * currentThemeName and fires themeChanged so the fragment closes the dialog. The remaining methods
 * answer per-row questions, such as icon, label or toggle state, by module name.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.main;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.repository.SettingsRepository;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings;
import com.velsazo.mijnstucommapp.config.ConfigProviderSettingsMenu;
import com.velsazo.mijnstucommapp.models.config.ConfigModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.text.TextUtils;

import app.util.ResourcesUtils;
import app.util.CommonIntentsUtils;
import app.util.DarkModeUtils;
import app.util.DarkModeUtils.ThemeType;

import livedata.ObservableBooleanValue;

import app.bindingadapters.NavigationViewModel;

public class SettingsViewModel extends NavigationViewModel {

    /**
     * Filled once in the constructor; the fragment feeds it to SettingsAdapter.
     */
    public final MutableLiveData<List<ConfigModule>> settingsModules = new MutableLiveData<>();
    public final MutableLiveData<String> currentThemeName = new MutableLiveData<>();
    /**
     * Carries the theme to preselect when the dark-mode row is clicked.
     */
    public final ObservableBooleanValue<ThemeType> themeSelection = new ObservableBooleanValue<>();
    /**
     * Only the emission matters here; the fragment ignores the payload.
     */
    public final ObservableBooleanValue<Object> themeChanged = new ObservableBooleanValue<>();
    private final ConfigProviderSettingsMenu settingsMenu = new ConfigProviderSettingsMenu();

    /**
     * Loads the settings modules and the current theme name
     */
    public SettingsViewModel() {
        loadSettingsModules();
        loadThemeType();
    }

    /**
     * Sets the settings modules
     */
    private void loadSettingsModules() {
        settingsModules.setValue(settingsMenu.getSettingsModules());
    }

    /**
     * Sets the theme type
     */
    private void loadThemeType() {
        String themeName = SettingsRepository.getStringPreference("dark_mode_theme_type");
        // An empty or missing preference falls back to FOLLOW_SYSTEM on API 29 and above, and to
        // AUTO_BATTERY otherwise. A stored name is upper-cased with Locale.ROOT so the device
        // locale cannot alter the letters; for example, "dark_theme" becomes DARK_THEME. A name
        // that matches no constant makes valueOf throw IllegalArgumentException.
        ThemeType type = !TextUtils.isEmpty(themeName)
                ? ThemeType.valueOf(themeName.toUpperCase(Locale.ROOT)) : (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? ThemeType.FOLLOW_SYSTEM
                        : ThemeType.AUTO_BATTERY
        );
        // Publishes the theme's title text rather than the enum value.
        currentThemeName.setValue(ResourcesUtils.getStringOrEmpty(type.getTitleRes()));
    }


    /**
     * @param module used to identify the clicked view in the list
     * @return if the image downloads are enabled
     */
    public boolean isImageDownloadEnabled(ConfigModule module) {
        // Only the image-download row reports a stored state; every other module reads as off.
        if ("limit_image_downloads".equals(module.name())) {
            return SettingsRepository.getBooleanPreference("news_download_images");
        }
        return false;
    }

    /**
     * Stores and applies the selected theme type.
     *
     * @param theme the selection from the dropdown
     */
    public void applyThemeType(ThemeType theme) {
        // The preference is written first so that loadThemeType below reads back the new choice.
        // The stored prefValue must upper-case to the constant name, or loading throws.
        SettingsRepository.setStringPreference("dark_mode_theme_type", theme.getPrefValue());
        DarkModeUtils.applyDarkMode();
        loadThemeType();
        // Fires after the title is refreshed, so the fragment's row rebind happens after
        // currentThemeName holds the new value.
        themeChanged.call();
    }

    public void onSettingsItemClick(ConfigModule item) {
        // Switching on a String throws NullPointerException if name() returns null.
        switch (item.name()) {
            case "manage_pass_code":
                openScreenViaBottomBar(R.id.action_Settings_to_PasscodeSettings, false);
                break;
            case "manage_timetable_subscriptions":
                openScreenViaBottomBar(R.id.action_Settings_to_TimetableSettings, false);
                break;
            case "manage_notifications":
                openScreenViaBottomBar(R.id.action_Settings_to_NotificationSettings, false);
                break;
            case "external_access":
                openScreenViaBottomBar(R.id.action_Settings_to_FollowFunction, false);
                break;
            case "disclaimer":
                openScreenViaBottomBar(R.id.action_Settings_to_Disclaimer, false);
                break;
            case "privacy_statement":
                openScreenViaBottomBar(R.id.action_Settings_to_Privacy, false);
                break;
            case "faq":
                openSupportUrl();
                break;
            case "feedback":
                sendFeedbackEmail();
                break;
            case "toggle_dark_mode":
                // Hands the current theme to the fragment, which preselects it in the dialog
                // before showing it.
                themeSelection.setValue(getThemeType());
                break;
            case "beta_tester":
                openScreenViaBottomBar(R.id.action_Settings_to_Beta_Tester, false);
                break;
            default:
                // Unknown module names are logged with a stack trace and otherwise ignored.
                String message = screenClassName + "_onSettingsItemClick() - item.getModuleName() is unknown, item.getModuleName(): " +
                        item.name();
                logger.logError(message, new IllegalStateException());
        }
    }

    /**
     * @param isEnabled if the image downloads are enabled
     */
    public void setImageDownloadEnabled(boolean isEnabled) {
        SettingsRepository.setBooleanPreference(isEnabled, "news_download_images");
    }

    /**
     * @param item used to identify the clicked view
     * @return if image downloads is the clicked item
     */
    public boolean isImageDownloadItem(ConfigModule item) {
        return item.name().equals("limit_image_downloads");
    }

    public boolean isDarkModeItem(ConfigModule item) {
        return item.name().equals("toggle_dark_mode");
    }

    public int getItemIconResId(ConfigModule item) {
        // A null or empty module yields 0 instead of a resource id; otherwise the icon comes from
        // the SettingItems entry for the module name.
        return item != null && !item.isEmpty() ? SettingItems.getItem(item.name())
                .getIconResId() : 0;
    }

    public int getItemStringResId(ConfigModule item) {
        // Uses the same lookup as the icon and returns the label resource, or 0 for a null or
        // empty module.
        return item != null && !item.isEmpty() ? SettingItems.getItem(item.name())
                .getStringResId() : 0;
    }

    /**
     * Sends an email to the helpdesk
     */
    private static void sendFeedbackEmail() {
        String emailAddress = new ConfigProviderSettings().emailSupport();
        // An empty configured address skips the email intent.
        if (!emailAddress.isEmpty()) {
            CommonIntentsUtils.sendEmail(emailAddress);
        }
    }

    private static void openSupportUrl() {
        String url = new ConfigProviderSettings().urlSupport();
        // No custom tab is opened when the configured support URL is empty.
        if (!url.isEmpty()) {
            CommonIntentsUtils.openWebsiteInCustomTab(url);
        }
    }

    public List<ThemeType> getThemeOptions() {
        List<ThemeType> list = new ArrayList<>();
        list.add(ThemeType.LIGHT_THEME);
        list.add(ThemeType.DARK_THEME);
        list.add(ThemeType.AUTO_BATTERY);
        // FOLLOW_SYSTEM is offered only on API 29 and above, the same versions where it is the
        // fallback theme, so the fallback is always among the options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(ThemeType.FOLLOW_SYSTEM);
        }
        return list;
    }

    private ThemeType getThemeType() {
        String themeName = SettingsRepository.getStringPreference("dark_mode_theme_type");
        // Uses the same resolution as loadThemeType, returned as the enum so the dialog can
        // preselect it.
        return !TextUtils.isEmpty(themeName)
                ? ThemeType.valueOf(themeName.toUpperCase(Locale.ROOT)) : (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? ThemeType.FOLLOW_SYSTEM
                        : ThemeType.AUTO_BATTERY
        );
    }
}
