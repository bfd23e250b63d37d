/*
 * Ties the pinned StringIds constant to the generated R id, and through the packaged resources
 * Robolectric loads, to its text. So renumbered resources fail here instead of showing wrong
 * strings.
 */
package app.resources2

import com.velsazo.mijncheapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The code looks strings up by the numbers in StringIds: the packaged table must keep them. */
@RunWith(RobolectricTestRunner::class)
class StringIdsTest {

    @Test
    fun pinnedNumbersResolveToTheirStrings() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(R.string.abc_capital_off, StringIds.abc_capital_off)
        assertEquals("OFF", context.getString(StringIds.abc_capital_off))
    }
}
