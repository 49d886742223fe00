/*
 * Holds an OtherRepository, exposed to Java callers as a plain field by @JvmField.
 */
package com.belnolin.my.sdk.foundation.domain.other.usecase

import com.belnolin.my.sdk.foundation.domain.other.repository.OtherRepository

class GetLanguageListUseCase constructor(
    @JvmField val otherRepository: OtherRepository
)
