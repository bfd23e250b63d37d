/*
 * Checks the walkthrough that a first login opens, and that both ways out of it lead to
 * MainActivity. walkthrough() logs in with hops = 0 and asserts it gets WalkThroughActivity.
 * binding() reaches the layout's data binding through the content view's first child, and button()
 * finds a view by its exact text. The tests page with clicks and read the intent returned by
 * AppStart.settle to see which activity was started.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.WalkThroughBinding
import com.velsazo.mijncheapp.AppStart
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J3: the walkthrough the Login screen opens after a new user's first login (R.id.Walkthrough), paged through to Main. */
@RunWith(RobolectricTestRunner::class)
class WalkThroughJobTest {

    /**
     * A backend per test method, stopped after each test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stopBackend() = backend.stop()

    /** A new user's first login: Login opens the walkthrough (the build's walkthrough_active, on the first run). */
    private fun walkthrough(): Activity = AppStart.login("student", "student", hops = 0).also { assertEquals(WalkThroughActivity::class.java, it.javaClass) }

    /**
     * The content view's first child is the walkthrough layout's root, and the cast fails if a
     * different binding is found there.
     */
    private fun binding(activity: Activity) =
        DataBindingUtil.findBinding<ViewDataBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as WalkThroughBinding

    private fun button(v: View, text: String): View? = AppStart.find(v) { it is TextView && it.text.toString() == text }

    @Test
    fun nextPagesThroughTheSlidesAndTheLastLandsOnMain() {
        val walkthrough = walkthrough()
        val pager = binding(walkthrough).viewPager
        // One page per entry in the titles array.
        assertEquals(walkthrough.resources.getStringArray(R.array.walkthrough_titles).size, pager.adapter!!.count)
        // Next is clicked count - 1 times. After click n the pager must stand at page n, so with
        // three slides it reaches pages 1 and 2.
        for (page in 1 until pager.adapter!!.count) {
            button(walkthrough.window.decorView, walkthrough.getString(R.string.next_slide))!!.performClick()
            AppStart.settle(walkthrough)
            assertEquals(page, pager.currentItem)
        }
        // On the last page, the button reads continue instead of next.
        button(walkthrough.window.decorView, walkthrough.getString(R.string.continue_slide))!!.performClick()
        assertEquals(MainActivity::class.java.name, AppStart.settle(walkthrough)?.component?.className)
    }

    @Test
    fun skipLandsOnMain() {
        val walkthrough = walkthrough()
        // On the first page, the same button reads skip, and tapping it leaves at once.
        assertEquals(walkthrough.getString(R.string.skip_slide), binding(walkthrough).nextPageButton.text.toString())
        binding(walkthrough).nextPageButton.performClick()
        assertEquals(MainActivity::class.java.name, AppStart.settle(walkthrough)?.component?.className)
    }
}
