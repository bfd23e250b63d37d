package com.velsazo.mijncheapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as its launcher does and follows the activities it opens. */
object AppStart {

    /** Starts the launcher activity, then each activity it starts in turn; returns the last. */
    fun launch(hops: Int = 3): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        var activity: Activity? = null
        for (i in 0..hops) {
            val next = intent ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            intent = settle(activity)
        }
        return activity!!
    }

    /** Runs the main looper until the activity starts another one, shows a dialog, or 10 s pass. */
    private fun settle(activity: Activity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            if (overlay(activity) != null) return null
            Thread.sleep(20)
        }
        return null
    }

    /** The dialog fragment shown over the activity, if any. */
    fun overlay(activity: Activity): DialogFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.dialog?.isShowing == true }

    /** The window on top: the shown dialog's, else the activity's. */
    fun topView(activity: Activity): View =
        overlay(activity)?.dialog?.window?.decorView ?: activity.window.decorView

    /** The visible views below root, one a line, with their ids and texts. */
    fun tree(v: View, depth: Int = 0): String {
        if (v.visibility != View.VISIBLE) return ""
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val line = "  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") +
            ((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "") + "\n"
        return line + if (v is ViewGroup) (0 until v.childCount).joinToString("") { tree(v.getChildAt(it), depth + 1) } else ""
    }
}
