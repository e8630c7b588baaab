// Stand-in for the Mixpanel Android SDK's MixpanelAPI (the SDK is not served here): keeps the
// events, super properties and people properties the app records in memory, and flush() hands
// the queued events on to the sent list, as the SDK sends them to its server.
package com.mixpanel.android.mpmetrics

import android.content.Context
import org.json.JSONObject

class MixpanelAPI private constructor(val token: String) {
    var distinctId: String = java.util.UUID.randomUUID().toString()
        private set
    val people = People()
    val superProperties = JSONObject()
    val queuedEvents = mutableListOf<JSONObject>()
    val sentEvents = mutableListOf<JSONObject>()
    private var optedOut = false

    fun hasOptedOutTracking(): Boolean = optedOut

    fun optOutTracking() {
        optedOut = true
        queuedEvents.clear()
    }

    fun identify(id: String) {
        distinctId = id
    }

    fun registerSuperProperties(properties: JSONObject) {
        properties.keys().forEach { superProperties.put(it, properties.get(it)) }
    }

    fun track(eventName: String, properties: JSONObject?) {
        if (optedOut) return
        val event = JSONObject().put("event", eventName)
        val all = JSONObject(superProperties.toString()).put("distinct_id", distinctId).put("token", token)
        properties?.keys()?.forEach { all.put(it, properties.get(it)) }
        queuedEvents.add(event.put("properties", all))
    }

    fun trackMap(eventName: String, properties: Map<String, Any?>?) {
        track(eventName, properties?.let { JSONObject(it) })
    }

    fun flush() {
        sentEvents.addAll(queuedEvents)
        queuedEvents.clear()
    }

    inner class People {
        val properties = JSONObject()

        fun set(name: String, value: Any?) {
            properties.put(name, value ?: JSONObject.NULL)
        }
    }

    companion object {
        private val instances = mutableMapOf<String, MixpanelAPI>()

        @JvmStatic
        fun getInstance(context: Context, token: String, trackAutomaticEvents: Boolean): MixpanelAPI =
            synchronized(instances) { instances.getOrPut(token) { MixpanelAPI(token) } }
    }
}
