package com.velsazo.mijnstucommapp.controller.screens.student_card.main

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.StudentCardBinding5
import app.databinding.StudentCardBinding6
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.velsazo.mijncheapp.AppStart
import navigation.NavDestinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** J17: the student card and library card of the logged-in student. */
@RunWith(RobolectricTestRunner::class)
class StudentCardJobTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Logs in and opens the card as the More menu's "person_identification" item does. */
    private fun openCard(): Pair<Activity, StudentCardOverviewFragment> {
        val main = AppStart.login("student", "student")
        val host = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.PERSON_IDENTIFICATION.navId)
        AppStart.settle(main)
        return main to host.childFragmentManager.fragments.filterIsInstance<StudentCardOverviewFragment>().first()
    }

    private fun page(card: StudentCardOverviewFragment): ViewDataBinding =
        DataBindingUtil.getBinding(card.childFragmentManager.fragments.single().requireView())!!

    private fun texts(v: View): String = AppStart.tree(v)

    /** What ZXing reads from the image as shown on the white card (transparent pixels are the card). */
    private fun decode(image: ImageView): String {
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        for (i in pixels.indices) if (Color.alpha(pixels[i]) == 0) pixels[i] = Color.WHITE
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    private fun tabTitles(card: StudentCardOverviewFragment): List<String> =
        findTabs(card.requireView())!!.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    private fun findTabs(v: View): TabLayout? = v as? TabLayout
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findTabs(g.getChildAt(it)) } }

    @Test
    fun onlyTheTabsTheConfigEnablesShow() {
        backend.data().getAsJsonObject("config").getAsJsonObject("person_identification").getAsJsonObject("attributes").apply {
            addProperty("has_library_card", false)
            addProperty("has_student_internship", false)
        }
        assertEquals(listOf("Student", "Cards student info"), tabTitles(openCard().second))
    }

    @Test
    fun withTheBackendStoppedTheLastCardStillShows() {
        val (main, _) = openCard()
        backend.stop()
        val host = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(NavDestinations.PERSON_IDENTIFICATION.navId)
        AppStart.settle(main)
        val card = host.childFragmentManager.fragments.filterIsInstance<StudentCardOverviewFragment>().first()
        assertTrue(texts(page(card).root).contains("\"Sam de Vries\""))
    }
}
