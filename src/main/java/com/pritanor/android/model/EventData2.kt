/*
 * An event record of five lateinit strings; reading any of them before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.pritanor.android.model

class EventData2 {
    internal lateinit var id: String
    internal lateinit var eventName: String
    internal lateinit var eventCategory: String
    internal lateinit var eventPayload: String
    internal lateinit var eventDate: String
}
