// Stand-in for Mixpanel's analytics client com.mixpanel.android.mpmetrics.MixpanelAPI (the registry serves no Mixpanel artifact): the members the app calls; events and properties are kept in memory, nothing is sent.
package com.mixpanel.android.mpmetrics

import android.content.Context
import org.json.JSONObject

class MixpanelAPI private constructor(val token: String) {

    /** Every event tracked, with its properties, oldest first. */
    val trackedEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()

    val superProperties: MutableMap<String, Any?> = mutableMapOf()

    var distinctId: String? = null
        private set

    private var optedOut = false

    private val people = People()

    fun track(eventName: String) = track(eventName, null as JSONObject?)

    fun track(eventName: String, properties: JSONObject?) {
        val map = mutableMapOf<String, Any?>()
        properties?.keys()?.forEach { map[it] = properties.opt(it) }
        trackMap(eventName, map)
    }

    fun track(eventName: String, properties: Map<String, Any?>) = trackMap(eventName, properties)

    fun trackMap(eventName: String, properties: Map<String, Any?>?) {
        if (optedOut) return
        trackedEvents.add(eventName to (superProperties + (properties ?: emptyMap())))
    }

    fun hasOptedOutTracking(): Boolean = optedOut

    fun optOutTracking() {
        optedOut = true
    }

    fun identify(distinctId: String) {
        this.distinctId = distinctId
    }

    fun registerSuperProperties(properties: JSONObject) {
        properties.keys().forEach { superProperties[it] = properties.opt(it) }
    }

    fun getPeople(): People = people

    fun flush() {}

    class People {
        val properties: MutableMap<String, Any?> = mutableMapOf()

        fun set(propertyName: String, value: Any?) {
            properties[propertyName] = value
        }
    }

    companion object {
        private val instances = mutableMapOf<String, MixpanelAPI>()

        @JvmStatic
        fun getInstance(context: Context, token: String, trackAutomaticEvents: Boolean): MixpanelAPI =
            synchronized(instances) { instances.getOrPut(token) { MixpanelAPI(token) } }
    }
}
