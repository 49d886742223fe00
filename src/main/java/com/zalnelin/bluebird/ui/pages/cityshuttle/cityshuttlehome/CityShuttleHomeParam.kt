/*
 * Wraps a HomePageParam so that it can travel in navigation arguments as a Parcelable.
 * writeToParcel stores only homePageParam, and CREATOR reads it back with this class's loader.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam

data class CityShuttleHomeParam(
    var homePageParam: HomePageParam
): Parcelable {
    /**
     * This is declared outside the constructor and never written to the parcel. It is left out of
     * equals, hashCode and toString, and a rebuilt instance always has the empty default lambda.
     */
    val onButtonClicked: () -> kotlin.Unit = {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(homePageParam, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CityShuttleHomeParam> {

        /**
         * The !! throws NullPointerException if the parcel held null in place of a HomePageParam.
         */
        override fun createFromParcel(parcel: Parcel): CityShuttleHomeParam = CityShuttleHomeParam(parcel.readParcelable<HomePageParam>(
            CityShuttleHomeParam::class.java.classLoader
        )!!)

        /**
         * Returns an array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<CityShuttleHomeParam?> = arrayOfNulls(size)

    }
}
