/*
 * Resolves per-environment values from app resources on every read, keyed by environmentType. For
 * configUrl and the token and URL getters, 1 picks the _acc resources, 0 the _test ones and 2 the
 * unsuffixed ones, and any other value falls back to the _test resources. explorerUrl instead
 * comes from ConfigProviderSettings, and activeCampaignUrl is the same in every environment.
 * @JvmStatic exposes each getter to Java as a static method.
 */
package app.util

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings
import java.util.Locale

object EnvironmentConfig : AppContextHolder() {
    @JvmStatic
    val activeCampaignUrl: String
        get() = appResources.getString(R.string.active_campaign_url)

    /**
     * The link the config file.
     *
     * @return url
     */
    @JvmStatic
    val configUrl: String
        get() {
            // Fills the URL template with the matching integer CDN config id, and Locale.ENGLISH
            // keeps that number in ASCII digits whatever the device locale. With environmentType 7
            // the else branch gives the same URL as 0.
            return when (environmentType) {
                1 ->
                    String.format(
                        Locale.ENGLISH,
                        appResources.getString(R.string.config_url_acc),
                        appResources.getInteger(R.integer.cdn_config_id_acc)
                    )
                0 ->
                    String.format(
                        Locale.ENGLISH,
                        appResources.getString(R.string.config_url_test),
                        appResources.getInteger(
                            R.integer.cdn_config_id_test
                        )
                    )
                2 -> String.format(
                    Locale.ENGLISH,
                    appResources.getString(R.string.config_url),
                    appResources.getInteger(R.integer.cdn_config_id)
                )
                else ->
                    String.format(
                        Locale.ENGLISH,
                        appResources.getString(R.string.config_url_test),
                        appResources.getInteger(
                            R.integer.cdn_config_id_test
                        )
                    )
            }
        }

    @JvmStatic
    val explorerToken: String
        get() {
            // Uses the same environment mapping as configUrl, with no formatting step.
            return when (environmentType) {
                1 -> appResources.getString(R.string.explorer_token_acc)
                0 -> appResources.getString(R.string.explorer_token_test)
                2 -> appResources.getString(R.string.explorer_token)
                else -> appResources.getString(R.string.explorer_token_test)
            }
        }

    @JvmStatic
    val explorerUrl: String
        get() {
            // An empty explorerUrl from the config is replaced by a fixed placeholder, so callers
            // get a non-empty string.
            val explorerUrl = ConfigProviderSettings().explorerUrl()
            return explorerUrl.ifEmpty { "https://not-existing-url" }
        }

    @JvmStatic
    val terraToken: String
        get() {
            return when (environmentType) {
                1 -> appResources.getString(R.string.terra_token_acc)
                0 -> appResources.getString(R.string.terra_token_test)
                2 -> appResources.getString(R.string.terra_token)
                else -> appResources.getString(R.string.terra_token_test)
            }
        }

    @JvmStatic
    val terraUrl: String
        get() {
            return when (environmentType) {
                1 -> appResources.getString(R.string.terra_url_acc)
                0 -> appResources.getString(R.string.terra_url_test)
                2 -> appResources.getString(R.string.terra_url)
                else -> appResources.getString(R.string.terra_url_test)
            }
        }
}
