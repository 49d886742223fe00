/*
 * Lists three deployment environments, each paired with a lowercase string name held in type.
 */
package com.belnolin.my.sdk.foundation.domain.common

enum class MFDEnvironment (val type: String) {
    STAGE("stage"),
    REGRESS("regress"),
    PRODUCTION("production")
}
