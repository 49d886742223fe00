/*
 * IS_MIGRATION_COMPLETE maps to the camelCase string "isMigrationComplete", read through value.
 */
package com.zalnelin.bluebird.utils.constant.type.preferences

enum class PreferenceKeyMigrationEnum(val value: String) {

    IS_MIGRATION_COMPLETE("isMigrationComplete");
}
