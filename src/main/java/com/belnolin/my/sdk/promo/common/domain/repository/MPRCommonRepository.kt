/*
 * Empty repository interface that declares no operations for implementations.
 */
package com.belnolin.my.sdk.promo.common.domain.repository

interface MPRCommonRepository {
}
