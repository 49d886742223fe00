/*
 * Maps the stage, regress and store environments to lowercase type strings.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class EnvironmentEnum(val type: String) {

    STAGE("stage"),
    REGRESS("regress"),
    STORE("store")

}
