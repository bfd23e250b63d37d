package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.text.Spanned

import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ShareUtils : AppContextHolder() {

    /**
     * Must match the authority declared for the FileProvider in the manifest, or getUriForFile
     * throws.
     */
    private val authority = appContext.packageName + ".utils.provider"

    /**
     * To share the launcher icon, a conversion from a R.drawable to a public Uri is required. First
     * the image will be stored temporarly in the 'Pictures' im the app data directory. Then a Uri
     * belonging to the FileProvider will be created.
     *
     * @return [Uri] to the launcher icon
     */
    @JvmStatic
    fun createPublicLauncherIconUri(): Uri {
        val drawable = R.drawable.ic_launcher
        val bitmap = BitmapFactory.decodeResource(appResources, drawable)
        // If external storage is unavailable, getExternalFilesDir returns null and the path
        // becomes the text "null/...".
        val imagePath = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/brandco_launcher_icon.png"
        val imageFile = File(imagePath)
        var fos: OutputStream?
        try {
            // The file is overwritten on every call.
            fos = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos?.let {
                it.flush()
                it.close()
            }
        } catch (e: IOException) {
            val s = "shareUtils" + "createPublicLauncherIconUri: Issue creating a Bitmap for the share functionality. Exception = $e"
            CrashReporter.logError(s, Exception(s))
        }

        // Runs even after a write failure, so the Uri can point to a missing or partial file.
        return FileProvider.getUriForFile(appContext, authority, imageFile)
    }

    /**
     * Builds the URL belonging to the Android store
     *
     * @return String containing the URL to the Android store
     */
    @JvmStatic
    fun getAndroidStoreUrl(): String? {
        return ConfigProviderSettings().urlStoreAndroid()
    }

    /**
     * Builds the Google Play app page for this app.
     *
     * @return Uri to the Google Play app page.
     */
    @JvmStatic
    fun getGooglePlayUrl(): String {
        val urlFormat = ResourcesUtils.getStringOrEmpty(R.string.google_play_url)
        val packageName = PackageInfoUtils.getPackageName2()
        // The google_play_url resource must contain one %s placeholder for the package name.
        val url = String.format(urlFormat, packageName)
        return Uri.parse(url).toString()
    }

    /**
     * Builds the URL belonging to the IOS store
     *
     * @return String containing the URL to the IOS store
     */
    @JvmStatic
    fun getIosStoreUrl(): String? {
        return ConfigProviderSettings().urlStoreIOS()
    }

    /**
     * Generates message for the user when sharing on social media.
     *
     * @return Message Text that will be shared
     */
    fun buildShareText(title: String, description: String): Spanned {
        val appName = appResources.getString(R.string.app_name)
        val messageFormat = appResources.getString(R.string.share_via_header)
        // share_via_header takes the app name as its single format argument.
        val message = String.format(messageFormat, appName)

        // Add the header, two breaks, a quote, the message and another quote
        val builder = StringBuilder(message).append("<br><br>").append("\"").append(title).append(" ").append(description).append("\"")
        // title and description are inserted without escaping, so any HTML they contain gets
        // interpreted.
        return HtmlCompat.fromHtml(builder.toString(), 0)
    }
}
