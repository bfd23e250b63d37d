/*
 * Checks that a Resource built from a cached ApiResult that also carries an error keeps both. It
 * reports a response with the cached data and the error, and so does not count as a success.
 */
package app.resource

import data.resource.ApiError
import data.resource.ApiResult
import data.resource.DataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceTest {

    @Test
    fun cachedDataWithErrorReportsBoth() {
        val error = ApiError(500)
        val resource = Resource.of(ApiResult<String>(null, null, DataSource.CACHED, "cached", error))

        assertEquals(ResourceStatus.RESPONSE, resource.status)
        assertTrue(resource.hasData())
        assertEquals("cached", resource.data)
        assertTrue(resource.isError())
        assertEquals(error, resource.error)
        assertFalse(resource.isSuccess())
    }
}
