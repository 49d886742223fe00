package com.belnolin.my.sdk.foundation.domain.other.repository

/**
 * Declares no members, so any implementing class satisfies this type.
 */
interface OtherRepository
