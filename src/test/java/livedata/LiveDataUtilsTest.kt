/*
 * Checks that LiveDataUtils.combine recomputes its value from the latest value of each source
 * whenever either one changes.
 */
package livedata

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataUtilsTest {

    @Test
    fun combinedValueFollowsEitherSource() {
        val list = MutableLiveData<List<String>>()
        val offline = MutableLiveData<Boolean>()
        val combined = LiveDataUtils.combine(list, offline) { items, isOffline -> "${items?.size}/$isOffline" }
        // The empty observer keeps combined active, so its value is computed while the test reads
        // it.
        combined.observeForever { }

        list.value = listOf("a")
        // offline is still unset, so the combiner sees null.
        assertEquals("1/null", combined.value)
        offline.value = true
        assertEquals("1/true", combined.value)
        list.value = listOf("a", "b")
        assertEquals("2/true", combined.value)
    }
}
