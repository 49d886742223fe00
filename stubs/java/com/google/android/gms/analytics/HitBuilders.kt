// Part of the legacy Google Analytics stand-in (see GoogleAnalytics.kt).
package com.google.android.gms.analytics

class HitBuilders {

    class EventBuilder {
        private val hit = linkedMapOf("&t" to "event")

        fun setCategory(category: String?) = apply { category?.let { hit["&ec"] = it } }
        fun setAction(action: String?) = apply { action?.let { hit["&ea"] = it } }
        fun setLabel(label: String?) = apply { label?.let { hit["&el"] = it } }
        fun setValue(value: Long) = apply { hit["&ev"] = value.toString() }
        fun setCustomDimension(index: Int, dimension: String?) =
            apply { dimension?.let { hit["&cd$index"] = it } }

        fun build(): Map<String, String> = LinkedHashMap(hit)
    }
}
