/*
 * Maps the two EzPoint entry sources, Account and Homepage, to label strings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class EzPointEntryEnum(val source: String) {

    ACCOUNT("Account"),
    HOME("Homepage")

}
