package com.belnolin.my.rent

import kotlinx.serialization.Serializable

/**
 * Parsed from the "params" JSON argument that the rent feature deep link carries, as MCWParams is
 * for carpool web.
 */
@Serializable
data class MRTParams(
    val payload: String = ""
)
