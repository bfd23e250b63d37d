/*
 * Checks that ObservableBooleanValue delivers a set value once, does not replay it to an observer
 * added later, and delivers call() as a null value.
 */
package livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObservableBooleanValueTest {

    private class Owner : LifecycleOwner {
        /**
         * The registry starts INITIALIZED; resumedOwner moves it to RESUMED so observers are
         * active at once.
         */
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun resumedOwner() = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }

    @Test
    fun eventReachesObserverOnceAndNotAgainAfterConfigurationChange() {
        val event = ObservableBooleanValue<Int>()
        val received = mutableListOf<Int?>()

        val first = resumedOwner()
        event.observe(first) { received.add(it) }
        event.value = 7
        assertEquals(listOf<Int?>(7), received)

        // Configuration change: the old view goes, a new one observes the same event.
        first.registry.currentState = Lifecycle.State.DESTROYED
        event.observe(resumedOwner()) { received.add(it) }
        // A plain LiveData would hand 7 to the new observer; here the list stays unchanged, and
        // the destroyed owner's observer has been removed.
        assertEquals(listOf<Int?>(7), received)

        event.call()
        assertEquals(listOf(7, null), received)
    }
}
