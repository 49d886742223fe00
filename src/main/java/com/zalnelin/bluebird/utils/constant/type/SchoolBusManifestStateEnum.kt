/*
 * Pairs school bus manifest status strings with display string resources. The status text differs
 * from the constant name, such as ACTIVE holding "Run" and CANCELED holding "Skip". No entry sets
 * id.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

enum class SchoolBusManifestStateEnum (val manifestStatus : String, @StringRes val displayName: Int, val id: Int? = null){
  ACTIVE("Run", R.string.school_bus_manifest_status_active),
  CANCELED("Skip", R.string.school_bus_manifest_status_canceled),
  INACTIVE("Inactive", R.string.school_bus_manifest_status_inactive),
  FINISH("Finish", R.string.school_bus_manifest_status_finish),
  EMPTY("", R.string.school_bus_manifest_status_empty);

  companion object {

  }
}
