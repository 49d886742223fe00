/*
 * Defines the navigation actions from the school bus detail screen to the calendar screen and to
 * the school bus orders screen. Callers use the companion functions, which return data-class
 * NavDirections. When navigation reads arguments, each action packs its nullable param under the
 * "param" key, choosing putParcelable or putSerializable by the param's declared type. The
 * receiving screen must read that same key.
 */
package com.zalnelin.bluebird.ui.pages.schoolbusdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.calendar.CalendarParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import java.io.Serializable

/**
 * The private constructor means this class is only a namespace for the nested actions and factory
 * functions.
 */
class SchoolBusDetailFragmentDirections private constructor() {
    data class ActionToCalendarFragment(
        val param: CalendarParam?
    ) : NavDirections {
        /**
         * The NavController follows this action id to reach the destination.
         */
        override val actionId: Int = R.id.actionToCalendarFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so edits to a returned Bundle
                // are not kept.
                val result = Bundle()
                // The check uses the declared class, not the runtime value, so a null param is
                // still written under "param" rather than left out.
                if (Parcelable::class.java.isAssignableFrom(CalendarParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CalendarParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(CalendarParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }


    data class ActionToSchoolBusOrdersFragment(
        val param: SchoolBusOrdersParam?
    ) : NavDirections {
        override val actionId: Int = R.id.actionToSchoolBusOrdersFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same selection applies here: Parcelable is tried first, then Serializable,
                // keyed by SchoolBusOrdersParam's declared type.
                if (Parcelable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
                    result.putParcelable("param", this.param as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
                    result.putSerializable("param", this.param as Serializable?)
                } else {
                    throw UnsupportedOperationException(SchoolBusOrdersParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }


    companion object {


        /**
         * Returns the action typed as NavDirections, so callers pass it straight to navigation.
         */
        fun actionToCalendarFragment(param: CalendarParam?): NavDirections =
            ActionToCalendarFragment(
                param
            )


        fun actionToSchoolBusOrdersFragment(param: SchoolBusOrdersParam?):
                NavDirections = ActionToSchoolBusOrdersFragment(param)


    }
}
