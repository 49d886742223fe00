/*
 * Pairs a payload of any type with a loading flag that defaults to false.
 */
package com.zalnelin.bluebird.ui

data class WidgetData<P>(
    val isLoading: Boolean = false,
    val data: P
)
