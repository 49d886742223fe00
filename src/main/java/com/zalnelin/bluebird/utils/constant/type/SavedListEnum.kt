/*
 * Assigns fixed integer codes to the saved list modes: NEW is 1 and EDIT is 2.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class SavedListEnum(val value: Int) {
  NEW(value = 1),
  EDIT(value = 2)
}
