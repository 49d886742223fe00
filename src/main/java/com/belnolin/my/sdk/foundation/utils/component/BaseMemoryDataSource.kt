package com.belnolin.my.sdk.foundation.utils.component

/**
 * `BaseMemoryDataSource` is an open class that provides a mechanism
 * for storing and retrieving data in memory.
 *
 * This class serves as a base for other data source implementations
 * that need to keep data in memory. It provides properties and methods
 * to manage the stored data.
 *
 * ## Features
 * - Provides a mutable property to store any type of data.
 * - Includes a method to clear the stored data from memory.
 *
 * ### Usage
 * This class can be extended by other classes that require in-memory data storage,
 * allowing for easy access and management of data without persisting it to disk.
 *
 * @property inMemoryData A mutable property that holds the data stored in memory.
 */
open class BaseMemoryDataSource<T> {
    /**
     * A mutable property that holds the data stored in memory.
     * Initially set to null and can be set to any value of type `T`.
     */
    @JvmField
    var inMemoryData: T? = null

    /**
     * Gets or sets the data stored in memory.
     */
    var memory: T?
        get() = inMemoryData
        set(value) {
            // `memory` and `inMemoryData` share one slot. Writing either replaces the value, and
            // Java callers reach the field directly through @JvmField.
            inMemoryData = value
        }

    /**
     * Clears the data stored in memory by setting `inMemoryData` to null.
     */
    fun clearMemory() {
        // After clearing every read returns null.
        inMemoryData = null
    }
}
