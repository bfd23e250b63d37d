/*
 * Collects view and window helpers used across screens: system bar sizes, screen brightness, soft
 * keyboard control, progress and pull-to-refresh styling, toasts and link handling. It extends
 * AppContextHolder, so helpers without a view argument read the application Context and Resources.
 * setupHideKeyboardOnTouch walks a view tree and hooks each plain view to hideKeyboard.
 * setOnUrlClicked swaps a TextView's link spans so that taps reach a callback.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderColors
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode

object ViewUtils : AppContextHolder() {

    @JvmStatic
    val navigationBarHeight: Int
        get() {
            // Looks up the framework dimen by name, where an id of 0 means not found. The result
            // is 0 when the resource is missing or no bar is shown.
            val resourceId = appResources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0 && hasNavigationBar) {
                appResources.getDimensionPixelSize(resourceId)
            } else 0
        }

    private val hasNavigationBar: Boolean
        get() {
            val id = appResources.getIdentifier("config_showNavigationBar", "bool", "android")
            return id > 0 && appResources.getBoolean(id)
        }

    @JvmStatic
    fun getScreenBrightness(activity: Activity?): Float? {
        // Returns null without an activity or window. Otherwise it returns the window's brightness
        // override, where a negative value means the system default.
        return if (activity != null && activity.window != null) {
            activity.window.attributes?.screenBrightness
        } else null
    }

    @JvmStatic
    fun setScreenBrightness(brightness: Float?, activity: Activity?) {
        if (activity != null && activity.window != null && brightness != null) {
            // The changed attributes must be assigned back to the window to take effect. A null
            // brightness changes nothing.
            activity.window.attributes?.screenBrightness = brightness
            activity.window.attributes = activity.window.attributes
        }
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = appResources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = appResources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Hide keyboard
     * @param activity the current activity
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) {
            return
        }
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Grab the window token from the currently focused view, if there is one.
        if (activity.currentFocus != null) {
            val view = activity.currentFocus!!
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun setProgressBarColor(progressBar: ProgressBar, colorRes: Int) {
        // colorRes goes straight into the filter as a color, so it must be a resolved ARGB value
        // and not a resource id. SRC_IN tints the loader's visible pixels.
        val anim = AnimationUtils.loadAnimation(progressBar.context, R.anim.progress_bar_animation)

        val loader = ContextCompat.getDrawable(progressBar.context, R.drawable.ic_loader)
        if (loader != null) {
            loader.colorFilter = PorterDuffColorFilter(colorRes, PorterDuff.Mode.SRC_IN)
        }
        progressBar.indeterminateDrawable = loader
        // Start the animation on the progress bar.
        progressBar.startAnimation(anim)
    }

    @JvmStatic
    fun applySwipeRefreshColors(swipeRefreshLayout: SwipeRefreshLayout?) {
        if (swipeRefreshLayout != null) {
            // Dark mode takes colors from ConfigProviderDarkMode and a color resource. Light mode
            // uses ConfigProviderColors on white.
            if (DarkModeUtils.isDarkModeActive()) {
                val colors = ConfigProviderDarkMode()
                swipeRefreshLayout.setColorSchemeColors(colors.getSwipeToRefreshColor())
                swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                        getColor(appContext, R.color.swipe_refresh_layout_indicator_background))
            } else {
                val colors = ConfigProviderColors()
                swipeRefreshLayout.setColorSchemeColors(colors.swipeToRefreshIndicatorColor)
                swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE)
            }
            // Display cutout insets exist only from API 28. Below that, the default spinner offset
            // is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                @Suppress("DEPRECATION")
                swipeRefreshLayout.setOnApplyWindowInsetsListener { view, windowInsets ->
                    val cut = view.rootWindowInsets.displayCutout
                    if (cut != null) {
                        // The offset is the cutout's top inset plus the margin dimen. For example,
                        // 80 px plus 16 px gives 96 px, which places the spinner below the notch.
                        val offset = ((cut.safeInsetTop + view.resources.getDimension(
                                R.dimen.activity_horizontal_margin)).toInt())
                        swipeRefreshLayout.setProgressViewOffset(true, 0, offset)
                    }
                    windowInsets
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setupHideKeyboardOnTouch(view: View, activity: Activity?) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText && !view.hasOnClickListeners()) {
            // Returning false lets the touch continue to the view's normal handling. EditTexts and
            // clickable views are skipped so their own input still works.
            view.setOnTouchListener { v, _ ->
                hideKeyboard(activity)
                view.clearFocus()
                false
            }
        }
        // Recurses through the whole subtree at call time. Views added later are not hooked.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupHideKeyboardOnTouch(innerView, activity)
            }
        }
    }

    /**
     * Uses system display metrics and truncates. At density 2.75, 10 dp gives 27 px.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun showToast(context: Context = ResourcesUtils.getAppContext(), message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun toggleKeyboard(activity: Activity?) {
        // With a null activity, the safe cast yields null and nothing is toggled.
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    fun TextView.setOnUrlClicked(onClicked: (String) -> Unit) {
        // Each URLSpan is replaced over the same range by a UrlClickSpan, and the text is then set
        // back. LinkMovementMethod makes ClickableSpan taps fire. A second call finds no URLSpan
        // and keeps the first callback.
        val spannable = SpannableStringBuilder.valueOf(text)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        spans.forEach { span ->
            val newSpan = UrlClickSpan(onClicked, span)
            spannable.setSpan(newSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.removeSpan(span)
        }
        text = spannable
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Keeps the original URLSpan only to pass its url to the callback on click.
     */
    private class UrlClickSpan(private val onClicked: (String) -> Unit, private val span: URLSpan) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClicked(span.url)

        }
    }
}
