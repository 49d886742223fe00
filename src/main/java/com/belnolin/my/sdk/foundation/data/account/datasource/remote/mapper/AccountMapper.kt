/*
 * Converts a remote account entity into the domain account. Identity fields are copied directly,
 * and birth date and gender are nested into personal info. Domicile, occupation and hobby each
 * become a key/value pair whose label follows the configured language, and a null source stays
 * null.
 */
package com.belnolin.my.sdk.foundation.data.account.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.data.account.AccountEntity
import com.belnolin.my.sdk.foundation.data.common.KeyValueEntity
import com.belnolin.my.sdk.foundation.domain.account.MFDAccount
import com.belnolin.my.sdk.foundation.domain.account.MFDUserAdditionalInfo
import com.belnolin.my.sdk.foundation.domain.account.MFDUserPersonalInfo
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage

internal fun AccountEntity.asMFDAccount(): MFDAccount {
    // The config is read once, so all three labels use the same language.
    val config = MFD.takeConfig()
    return MFDAccount(
        userId = userId,
        email = email,
        name = name,
        phone = phone,
        profileImage = profileImage,
        personalInfo = MFDUserPersonalInfo(
            birthDate = dob,
            gender = gender
        ),
        additionalInfo = MFDUserAdditionalInfo(
            domicile = domicile?.let {
                // For example, with language ID the domicile keeps its id and takes domicileId as
                // its value, while EN takes domicileEn. The when has no else, so a new MFDLanguage
                // value will not compile until every branch is added.
                KeyValueEntity(it.id, when (config.language) {
                    MFDLanguage.ID -> it.domicileId
                    MFDLanguage.EN -> it.domicileEn
                })
            },
            occupation = occupation?.let {
                KeyValueEntity(it.id, when (config.language) {
                    MFDLanguage.ID -> it.occupationId
                    MFDLanguage.EN -> it.occupationEn
                })
            },
            hobby = hobby?.let {
                KeyValueEntity(it.id, when (config.language) {
                    MFDLanguage.ID -> it.hobbyId
                    MFDLanguage.EN -> it.hobbyEn
                })
            }
        )
    )
}
