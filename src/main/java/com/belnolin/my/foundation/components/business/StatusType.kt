package com.belnolin.my.foundation.components.business

/**
 * Status types for status-related components.
 */
enum class StatusType {
    /**
     * Declaration order sets each ordinal, so reordering changes any use of ordinal values.
     */
    SUCCESS,

    WARNING,

    ERROR,

    INFO
}
