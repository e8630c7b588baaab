package com.alleria.models.api.location

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class LocationJsonTest {
    private val adapter = Moshi.Builder().build().adapter(Location::class.java)

    @Test
    fun parsesAWorkplaceAndJoinsItsDisplayName() {
        val location = adapter.fromJson(
            """{"id":"loc-1","name":"Main ","alternateName":"","address":"1 Road","ewaType":"NONE","useTimeAndAttendanceForPay":true}""",
        )!!
        assertEquals("loc-1", location.id)
        assertEquals("Main", location.displayName)
        assertNull(location.orgId)
        assertEquals(location, adapter.fromJson(adapter.toJson(location)))
    }

    @Test
    fun missingOrNullRequiredFieldsAreRejected() {
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":"loc-1","name":"Main","alternateName":"","address":"1 Road","useTimeAndAttendanceForPay":true}""")
        }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":null,"name":"Main","alternateName":"","address":"1 Road","ewaType":"NONE","useTimeAndAttendanceForPay":true}""")
        }
    }
}
