/*
 * Opens other apps through implicit Intents: the dialer, email, a browser or Custom Tab, a map app
 * and the share sheet. Most paths end in startActivityIfAvailable. It resolves the Intent first
 * and starts it through an ActivityNavigator built on appContext, so callers need no Activity. A
 * missing phone number, email address or map address is logged through CrashReporter with a
 * synthetic NullPointerException instead of throwing, and an invalid URL returns silently.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.URLUtil
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.navigation.ActivityNavigator

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderColors

object CommonIntentsUtils : AppContextHolder() {

    fun openHomeWebsite() {
        openWebsiteInCustomTab(ShareUtils.getGooglePlayUrl())
    }

    fun openPhoneDialer(phoneNumber: String?) {
        // isNullOrEmpty covers both null and "", and in either case the call is only logged and no
        // dialer opens.
        if (phoneNumber.isNullOrEmpty()) {
            CrashReporter.logError(
                "commonIntentsUtils _openPhoneDialer: Couldn't call phoneNumber" +
                        " since phoneNumber is null or empty!", NullPointerException("commonIntentsUtils _openPhoneDialer: Couldn't call phoneNumber" +
                    " since phoneNumber is null or empty!")
            )
        } else {
            // ACTION_DIAL opens the dialer with the number filled in and leaves the call to the
            // user, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)

            // The number goes into the tel: URI as given, so "12345" becomes "tel:12345"; nothing
            // is encoded.
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivityIfAvailable(intent)
        }
    }

    @JvmStatic
    fun openWebsiteInCustomTab(url: String?) {
        // URLUtil.isValidUrl is false for null and for strings without a recognized scheme, and
        // such calls return with no log and no feedback.
        if (!URLUtil.isValidUrl(url)) {
            return
        }

        val context = ResourcesUtils.getAppContext()

        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        builder.setToolbarColor(ConfigProviderColors().customHeaderBackgroundColor)
        builder.setStartAnimations(context, R.anim.enter_anim_master_detail_fade_in, R.anim.exit_anim_master_detail_fade_out)
        builder.setExitAnimations(context, R.anim.pop_enter_anim_master_detail_fade_in, R.anim.pop_exit_anim_master_detail_fade_out)
        builder.setInstantAppsEnabled(true)
        val customTabsIntent = builder.build()
        // Starting an activity from a context that is not an Activity needs a new task, so this
        // flag lets launchUrl work with the context from ResourcesUtils.getAppContext.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            val message = "commonIntentsUtils _openWebsiteInChromeCustomTab() - "+e.message+" when opening: "+url
            CrashReporter.logError(
                message, ActivityNotFoundException(message)
            )
            Toast.makeText(context, R.string.no_browser_available, Toast.LENGTH_SHORT).show()
        }
    }

    fun openWebsiteInExternalBrowser(url: String?) {
        if (!URLUtil.isValidUrl(url)) {
            return
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            // When no app resolves the intent, startActivityIfAvailable returns quietly, so this
            // catch only sees failures after resolution succeeded.
            startActivityIfAvailable(intent)
        } catch (e: ActivityNotFoundException) {
            val message = "commonIntentsUtils openWebsiteInExternalBrowser() - "+e.message+" when opening: "+url
            CrashReporter.logError(
                message, ActivityNotFoundException(message)
            )
            Toast.makeText(appContext, R.string.no_browser_or_app_available, Toast.LENGTH_SHORT).show()
        }

    }

    @JvmStatic
    fun sendEmail(address: String?) {
        if (address.isNullOrEmpty()) {
            CrashReporter.logError(
                "commonIntentsUtils _sendEmail: Couldn't send email" +
                        " since address is null or empty!", NullPointerException("commonIntentsUtils _sendEmail: Couldn't send email" +
                    " since address is null or empty!")
            )
        } else {
            // ACTION_SENDTO with a mailto: URI limits the handlers to email apps; the address is
            // inserted unencoded.
            val intent = Intent(Intent.ACTION_SENDTO)

            intent.data = Uri.parse("mailto:$address")
            startActivityIfAvailable(intent)
        }
    }

    fun shareApp() {
        val imageUri = ShareUtils.createPublicLauncherIconUri()
        val appInfo = ResourcesUtils.getStringOrEmpty(R.string.share_content_android_section_header).trimIndent()

        // Without an Android store URL the text ends with the Google Play URL alone; otherwise it
        // carries the Android URL, the iOS section header and the iOS URL, in that order.
        val iosInfo =  if (ShareUtils.getAndroidStoreUrl().isNullOrEmpty())
            ShareUtils.getGooglePlayUrl()
        else
               (ShareUtils.getAndroidStoreUrl()+ResourcesUtils.getStringOrEmpty(R.string.share_content_ios_section_header)+ShareUtils.getIosStoreUrl()).trimIndent()

        // trimIndent removes common leading whitespace and a blank first or last line, so
        // indentation in the resource strings does not reach the shared text.
        val message = (ResourcesUtils.getStringOrEmpty(R.string.share_app_text)+appInfo+iosInfo).trimIndent()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // Lets the receiving app read the launcher icon URI passed as EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A wildcard type because the intent carries both text and an image.
        shareIntent.type = "*/*"
        val chooserIntent = Intent.createChooser(shareIntent, ResourcesUtils.getStringOrEmpty(R.string.share_via))
        startActivityIfAvailable(chooserIntent)
    }

    fun shareText(title: String, description: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, ShareUtils.buildShareText(title,description))
        shareIntent.type = "text/plain"
        val chooserIntent = Intent.createChooser(shareIntent, ResourcesUtils.getStringOrEmpty(R.string.share_via))
        startActivityIfAvailable(chooserIntent)
    }

    fun showAddressOnMap(address: String?) {
        if (address.isNullOrEmpty())
            CrashReporter.logError(
                "commonIntentsUtils _showAddressOnMap: Couldn't show address on" +
                        " google maps since address is null or empty!", NullPointerException("commonIntentsUtils _showAddressOnMap: Couldn't show address on" +
                    " google maps since address is null or empty!")
            )
        else {
            val intent = Intent(Intent.ACTION_VIEW)
            // geo:0,0 with a q parameter asks the map app to search for the address text, which is
            // inserted unencoded.
            intent.data = Uri.parse("geo:0,0?q=$address")
            // Restricts resolution to this one package; if it is not installed, resolveActivity
            // finds nothing and the call does nothing.
            intent.setPackage("com.google.android.apps.maps")
            startActivityIfAvailable(intent)
        }
    }

    @JvmStatic
    fun startActivityIfAvailable(intent: Intent?) {
        val packageManager: PackageManager = appContext.packageManager
        // The safe call yields null for a null intent as well as for an intent no installed
        // activity matches, and both cases skip the start.
        val resolvedActivity = intent?.resolveActivity(packageManager)
        if (resolvedActivity != null) {
            // Starts the activity from the application context without needing an Activity
            val navController = ActivityNavigator(appContext)
            navController.navigate(navController.createDestination().setIntent(intent), null, null, null)
        }
    }

}
