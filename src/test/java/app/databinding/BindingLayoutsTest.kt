/*
 * Robolectric tests for two generated layers. Every layout the data-binding mapper knows must
 * inflate with each bound field filled. Both navigation graphs must inflate, and every destination
 * in them must name a loadable class. Each test uses a bare FragmentActivity as the context.
 */
package app.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The data-binding layer: each layout the app's mapper maps inflates into its binding with every bound view. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyMappedLayoutInflatesThroughDataBindingUtilWithEveryBoundView() {
        val mapper = DataBinderMapperImpl()
        var mapped = 0
        // Reads every layout id from R.layout by reflection; static fields need no receiver, hence
        // getInt(null).
        for (field in R.layout::class.java.fields) {
            val layout = field.getInt(null)
            // Only layouts whose mapper tag resolves back to their own id count as data-binding
            // layouts; all other layouts are skipped.
            if (mapper.getLayoutId("layout/${field.name}_0") != layout) continue
            mapped++
            // a fresh activity each: the layouts' nav hosts share one id
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val binding: ViewDataBinding? = DataBindingUtil.inflate(activity.layoutInflater, layout, FrameLayout(activity), false)
            assertNotNull(field.name, binding)
            // Walks from the generated binding class up to ViewDataBinding. This checks fields
            // declared in both the binding class and its implementation, including the bindings of
            // included layouts.
            var type: Class<*> = binding!!.javaClass
            while (type != ViewDataBinding::class.java) {
                for (view in type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }) {
                    view.isAccessible = true
                    assertNotNull("${field.name}: ${type.simpleName}.${view.name}", view.get(binding))
                }
                type = type.superclass
            }
        }
        // Pins the number of mapped layouts, so adding or losing a data-binding layout fails until
        // this count is changed.
        assertEquals(199, mapped)
    }

    @Test
    fun theNavigationGraphLoadsWithEveryDestinationsClass() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // NavInflater needs a navigator registered for each kind of destination the graphs use.
        // The container id is only needed to build the fragment navigator, since nothing navigates
        // here.
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(ActivityNavigator(activity))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        for (graphId in listOf(R.navigation.main_navigation_graph, R.navigation.talent_wizard_navigation_graph)) {
            val graph = NavInflater(activity, provider).inflate(graphId)
            // Requiring at least one destination keeps an empty graph from passing checkClasses
            // without checking anything.
            assertTrue(graph.iterator().hasNext())
            checkClasses(graph)
        }
    }

    private fun checkClasses(graph: NavGraph) {
        // Class.forName throws for a class that does not exist, failing the test; nested graphs
        // are searched recursively.
        for (destination in graph) {
            when (destination) {
                is NavGraph -> checkClasses(destination)
                is FragmentNavigator.Destination -> Class.forName(destination.className)
                is DialogFragmentNavigator.Destination -> Class.forName(destination.className)
                is ActivityNavigator.Destination -> Class.forName(destination.component!!.className)
            }
        }
    }
}
