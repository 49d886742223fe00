/*
 * Lists the three states an area can be in: available, not available, or selected.
 */
package com.belnolin.my.rent.ui.form_daily.models

enum class AreaStatus {
    AVAILABLE,
    NOT_AVAILABLE,
    SELECTED,
}
