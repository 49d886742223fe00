/*
 * Serializable request entry that pairs one chosen package id with its date.
 */
package com.belnolin.my.sdk.rent.form_daily.data.dto.request

import kotlinx.serialization.Serializable

@Serializable
@Suppress("ConstructorParameterNaming")
data class SelectedPackageDto(val id: String, val date: String)
