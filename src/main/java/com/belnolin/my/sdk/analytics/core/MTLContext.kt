package com.belnolin.my.sdk.analytics.core

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Context object providing global event properties shared across analytics providers.
 */
object MTLContext {
    /** Current session ID. Generated once when this object is initialized. */
    var _sessionId: String = generateSessionId()

    /**
     * Epoch milliseconds as text, e.g. "1700000000000"; it stays fixed until _sessionId is
     * reassigned.
     */
    val sessionId: String get() = _sessionId
    
    /** Current user ID; empty when no user is set. */
    var _userId: String = ""
    
    /**
     * An empty string means no user is set.
     */
    val userId: String get() = _userId
    /** Text representation of the current time in the system's default timezone */
    val timestamp: String
        get() = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toString()

    /** Sets the current user ID. */
    fun setUserId(id: String) { _userId = id }
    
    /** Clears the current user ID. */
    fun clearUserId() { _userId = "" }
    
    fun generateSessionId(): String = kotlinx.datetime.Clock.System
        .now().toEpochMilliseconds().toString() 
}
