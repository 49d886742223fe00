/*
 * Holds app-wide remote settings that are mapped from JSON through Gson's SerializedName keys and
 * passed between Android components as Parcelables. The nested types GBECVUseDiscount,
 * Maintenance, Maps and Platform (with Version) each write their own fields to the parcel. The
 * outer writeToParcel and the parcel constructor call them in a fixed order. Every nullable
 * primitive is written as a presence flag followed by its value, so the read order must match the
 * write order exactly. The companion's getters always read the copy held in GlobalSettingsCache
 * and fall back to the DEFAULT_ constants when a field is null.
 */
package com.zalnelin.bluebird.data.cloudstorage.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.cachestorage.GlobalSettingsCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orValue
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every property is nullable and has a default, so a field missing from the source JSON can still
 * be null or default. Readers should use the companion getters, which supply the fallbacks.
 */
data class GlobalSettings(
    @SerializedName("safe_entrance_enable")
    var isSafeEntranceEnable: Boolean? = false,
    @SerializedName("rerouting_tolerance_in_meters")
    var reroutingToleranceInMeters: Double? = 40.0,
    @SerializedName("debounce_tolerance_in_millis")
    var debounceToleranceInMillis: Long? = DEFAULT_DEBOUNCE_TOLERANCE_IN_MILLIS,
    @SerializedName("odrd_active_trip_id_prefix")
    var odrdActiveTripIdPrefix: String? = DEFAULT_ODRD_ACTIVE_TRIP_ID_PREFIX,
    @SerializedName("easy_ride_min_fare")
    var easyRideMinFare: Double? = DEFAULT_EASY_RIDE_MIN_FARE,
    @SerializedName("goldenbird_rent_airport_min_hour")
    var goldenbirdRentAirportMinHour: Int? = DEFAULT_GOLDENBIRD_RENT_AIRPORT_MIN_HOUR,
    @SerializedName("is_gb_ecv_use_discount")
    var isGBECVUseDiscount: GBECVUseDiscount? = GBECVUseDiscount(),

    @SerializedName("maintenance")
    var maintenance: Maintenance? = Maintenance(),
    @SerializedName("maps")
    var maps: Maps? = Maps(),
    @SerializedName("platform")
    var platform: Platform? = Platform()
): Parcelable {

    /**
     * Two optional discount switches, one keyed "ride" and one keyed "rent"; a null switch stays
     * null across parceling instead of turning into false.
     */
    data class GBECVUseDiscount(
        @SerializedName("ride")
        var ride: Boolean? = false,
        @SerializedName("rent")
        var rent: Boolean? = false
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<GBECVUseDiscount> {
            override fun createFromParcel(parcel: Parcel): GBECVUseDiscount {
                return GBECVUseDiscount(parcel)
            }

            override fun newArray(size: Int): Array<GBECVUseDiscount?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads ride and then rent, each as a presence int followed by a 0/1 value. A presence int
         * of 0 yields null and consumes no value int, which mirrors writeToParcel.
         */
        constructor(parcel: Parcel) : this(
        when {
            parcel.readInt() != 0 -> parcel.readInt() != 0
            else -> null
        },
        when {
            parcel.readInt() != 0 -> parcel.readInt() != 0
            else -> null
        }) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the layout that the parcel constructor expects, for example ride=true and
         * rent=null gives the ints 1, 1, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                ride?.run {
                    parcel.writeInt(1)
                    parcel.writeInt(if (this) 1 else 0)
                } ?: parcel.writeInt(0)

                rent?.run {
                    parcel.writeInt(1)
                    parcel.writeInt(if (this) 1 else 0)
                } ?: parcel.writeInt(0)
            }
        }
    }

    /**
     * Maintenance window settings. With the defaults, enabled is false and both bounds are the
     * moment of construction, so the window is inactive until enabled is set.
     */
    data class Maintenance(
        @SerializedName("enabled")
        var enabled: Boolean? = false,
        @SerializedName("start_date")
        var startDate: Date? = Date(),
        @SerializedName("end_date")
        var endDate: Date? = Date(),
        @SerializedName("image")
        var image: String? = "",
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Maintenance> {
            override fun createFromParcel(parcel: Parcel): Maintenance {
                return Maintenance(parcel)
            }

            override fun newArray(size: Int): Array<Maintenance?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the enabled flag pair, then the two dates as Serializable objects, then the image
         * string. This is the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            when{
                parcel.readInt() != 0 -> parcel.readInt() != 0
                else -> null
            },
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The inner let writes the presence int 1 before returning the 0/1 value that the outer
         * writeInt then writes. For a null flag, only a single 0 is written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                this.writeInt(
                    enabled?.let {
                        this.writeInt(1)
                        if (it) 1 else 0
                    } ?: 0
                )
                this.writeSerializable(startDate)
                this.writeSerializable(endDate)
                this.writeString(image)
            }
        }

    }

    /**
     * Plus-code settings: whether plus codes are enabled and the pattern used to recognise them.
     */
    data class Maps(
        @SerializedName("is_code_plus_enable")
        var isCodePlusEnable: Boolean? = false,
        @SerializedName("code_plus_regex")
        var codePlusRegex: String? = DEFAULT_CODE_PLUS_REGEX
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Maps> {
            override fun createFromParcel(parcel: Parcel): Maps {
                return Maps(parcel)
            }

            override fun newArray(size: Int): Array<Maps?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the enabled flag pair, then the regex string. A null string written by writeString
         * comes back as null.
         */
        constructor(parcel: Parcel) : this(
            when{
                parcel.readInt() != 0 -> parcel.readInt() != 0
                else -> null
            },
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same let-inside-writeInt pattern as Maintenance, so a non-null flag produces
         * two ints and a null flag produces one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                this.writeInt(
                    isCodePlusEnable?.let {
                        this.writeInt(1)
                        if (it) 1 else 0
                    } ?: 0
                )
                writeString(codePlusRegex)
            }
        }
    }

    /**
     * Wraps the Android release information under the "android" key.
     */
    data class Platform(
        @SerializedName("android")
        var android: Version? = Version(),
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Platform> {
            override fun createFromParcel(parcel: Parcel): Platform {
                return Platform(parcel)
            }

            override fun newArray(size: Int): Array<Platform?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A presence int of 1 means a full Version block follows, which is decoded by Version's
         * own creator.
         */
        constructor(parcel: Parcel) : this(
            when{
                parcel.readInt() != 0 -> Version.createFromParcel(parcel)
                else -> null
            }
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Inside run the receiver is the Version, so writeToParcel here is Version's method. It
         * appends Version's fields right after the presence int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                android?.run {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                } ?: this@run.writeInt(0)
            }
        }

        /**
         * Describes the latest published Android build and whether users should be notified about
         * it or forced to update.
         */
        data class Version(
            @SerializedName("build")
            var build: Int? = 0,
            @SerializedName("version")
            var version: String? = "0.0.0",
            @SerializedName("url")
            var url: String? = "",
            @SerializedName("is_notify_user")
            var isNotifyUser: Boolean? = false,
            @SerializedName("is_force_update")
            var isForceUpdate: Boolean? = false,
        ): Parcelable {

            companion object CREATOR : Parcelable.Creator<Version> {
                override fun createFromParcel(parcel: Parcel): Version {
                    return Version(parcel)
                }

                override fun newArray(size: Int): Array<Version?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Reads the fields in this order: the build flag and int, the version string, the url
             * string, then the notify and force-update flag pairs. The order must stay in step
             * with writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                when{
                    parcel.readInt() != 0 -> parcel.readInt()
                    else -> null
                },
                parcel.readString(),
                parcel.readString(),
                when{
                    parcel.readInt() != 0 -> parcel.readInt() != 0
                    else -> null
                },
                when{
                    parcel.readInt() != 0 -> parcel.readInt() != 0
                    else -> null
                }
            ) {
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Each nullable field gets a presence int. The two strings are written bare, because
             * writeString already handles null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    build?.run {
                        parcel.writeInt(1)
                        parcel.writeInt(this)
                    } ?: this@run.writeInt(0)
                    this@run.writeString(version)
                    this@run.writeString(url)
                    isNotifyUser?.run {
                        parcel.writeInt(1)
                        parcel.writeInt(if (this) 1 else 0)
                    } ?: this@run.writeInt(0)
                    isForceUpdate?.run {
                        parcel.writeInt(1)
                        parcel.writeInt(if (this) 1 else 0)
                    } ?: this@run.writeInt(0)
                }
            }
        }
    }

    /**
     * The companion doubles as the Parcelable creator and as a static access point to the cached
     * settings.
     */
    companion object CREATOR : Parcelable.Creator<GlobalSettings> {
        const val MIN_CHARACTER_PHONE_NUMBER = 7
        const val MIN_CHARACTER_TRIP_PURPOSE = 3
        /**
         * Matches runs of uppercase letters or digits joined by a plus, optionally followed by a
         * comma and a space. For example, "6PH57VP3+PR, " matches as one unit.
         */
        const val DEFAULT_CODE_PLUS_REGEX = "([A-Z0-9]+[+][A-Z0-9]+[,]?[ ]?)"
        const val DEFAULT_EASY_RIDE_MIN_FARE = 200_000.0
        const val DEFAULT_GOLDENBIRD_RENT_AIRPORT_MIN_HOUR = 4
        private const val DEFAULT_ODRD_ACTIVE_TRIP_ID_PREFIX = "TRP"
        private const val DEFAULT_DEBOUNCE_TOLERANCE_IN_MILLIS: Long = 500L

        override fun createFromParcel(parcel: Parcel): GlobalSettings {
            return GlobalSettings(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSettings?> {
            return arrayOfNulls(size)
        }

        /**
         * Each call goes back to GlobalSettingsCache, so the getters below reflect whatever the
         * cache holds at the moment of access.
         */
        fun get(): GlobalSettings {
            return GlobalSettingsCache.get()
        }

        /**
         * Falls back to 200000.0 through orValue when the cached fare is null.
         */
        val easyRideMinimumFare: Double
            get() = get().easyRideMinFare.orValue(DEFAULT_EASY_RIDE_MIN_FARE)

        /**
         * Returns the cached debounce tolerance, or 500 ms when the cached value is null.
         */
        val debounceToleranceInMillis: Long
            get() = get().debounceToleranceInMillis ?: DEFAULT_DEBOUNCE_TOLERANCE_IN_MILLIS

        /**
         * orFalse is applied to a chain that is null when either maps or the flag is missing.
         */
        val isCodePlusEnable: Boolean
            get() = get().maps?.isCodePlusEnable.orFalse()

        val codePlusRegex: String
            get() = get().maps?.codePlusRegex ?: DEFAULT_CODE_PLUS_REGEX

        /**
         * Passed through without a fallback, so callers must handle null.
         */
        val isGBECVUseDiscount: GBECVUseDiscount?
            get() = get().isGBECVUseDiscount

        /**
         * Declared as Int?, but the elvis fallback of 4 means it never yields null.
         */
        val goldenbirdRentAirportMinHour: Int?
            get() = get().goldenbirdRentAirportMinHour ?: DEFAULT_GOLDENBIRD_RENT_AIRPORT_MIN_HOUR

        /**
         * Returns the cached prefix, or "TRP" when the cached value is null.
         */
        val ODRDActiveTripIdPrefix: String
            get() = get().odrdActiveTripIdPrefix ?: DEFAULT_ODRD_ACTIVE_TRIP_ID_PREFIX
    }

    /**
     * Consumes the parcel in exactly the order writeToParcel produces. The odrd prefix is read as
     * a bare string with no presence int, and each nested object is preceded by its own flag.
     */
    constructor(parcel: Parcel) : this(
        when{
            parcel.readInt() != 0 -> (parcel.readInt() != 0)
            else -> null
        },
        when{
            parcel.readInt() != 0 -> (parcel.readDouble())
            else -> null
        },
        when{
            parcel.readInt() != 0 -> parcel.readLong()
            else -> null
        },
        parcel.readString(),
        when{
            parcel.readInt() != 0 -> parcel.readDouble()
            else -> null
        },
        when{
            parcel.readInt() != 0 -> parcel.readInt()
            else -> null
        },
        when{
            parcel.readInt() != 0 -> GBECVUseDiscount.createFromParcel(parcel)
            else -> null
        },
        when{
            parcel.readInt() != 0 -> Maintenance.createFromParcel(parcel)
            else -> null
        },
        when{
            parcel.readInt() != 0 -> Maps.createFromParcel(parcel)
            else -> null
        },
        when{
            parcel.readInt() != 0 -> Platform.createFromParcel(parcel)
            else -> null
        }
    ) {
    }

    /**
     * Reads this instance's Android version entry, not the cached one. A missing platform, version
     * or flag all give false.
     */
    fun isForceUpdate() = platform?.android?.isForceUpdate.orFalse()

    /**
     * Returns false when platform or its Android entry is null.
     */
    fun isNewVersionAvailable(): Boolean {
        platform?.android?.run {
            // newer than the build number of this app
            return this.isNotifyUser.orFalse() && this.build.orZero() > 2971
        }

        return false
    }

    fun isMaintenanceMode(): Boolean {
        // Takes the current instant. The GMT zone has no effect on the comparison below.
        val date = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())

        // Reads maintenance through the companion get(), so the result depends on
        // GlobalSettingsCache rather than on this instance's own maintenance field.
        return if (get().maintenance?.enabled == true) {
            // Date compares instants, so the calendar's GMT zone doesn't shift the result. Both
            // the start and end bounds are inclusive; a missing bound leaves that side open.
            date.time >= (get().maintenance?.startDate ?: date.time) && date.time <= (get().maintenance?.endDate ?: date.time)
        } else {
            // Returns false when maintenance is disabled or its enabled flag is null.
            false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. Inside each run the receiver is the boxed value, so
     * writeInt and writeDouble resolve to the enclosing Parcel. The elvis branch writes 0 only
     * when the field is null, because each writeInt returns a non-null Unit.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            isSafeEntranceEnable?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            reroutingToleranceInMeters?.run {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
            debounceToleranceInMillis?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            // Written without a presence flag, since writeString encodes null itself; the
            // constructor reads it back with a plain readString.
            writeString(odrdActiveTripIdPrefix)
            easyRideMinFare?.run {
                writeInt(1)
                writeDouble(this)
            } ?: writeInt(0)
            goldenbirdRentAirportMinHour?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
            // Inside run the receiver is the nested object, so writeToParcel calls that object's
            // own method. This appends its fields inline after the presence int.
            isGBECVUseDiscount?.run {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            } ?: this@run.writeInt(0)
            maintenance?.run {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            } ?: this@run.writeInt(0)
            maps?.run {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            } ?: this@run.writeInt(0)
            // Platform's block in turn nests Version's fields, so the whole tree ends up flattened
            // into one parcel in a single fixed order.
            platform?.run {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            } ?: this@run.writeInt(0)
        }
    }
}
