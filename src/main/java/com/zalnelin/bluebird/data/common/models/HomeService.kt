/*
 * Models a home-screen service entry read from JSON through Gson's SerializedName keys, with
 * nested per-platform settings and a two-language name, and makes every class Parcelable by hand.
 * toServiceWidgetItem picks the Platform entry for the OS that OSEnum.getOS() reports and resolves
 * the name for a language. It maps both into a HomeServiceHolder.Item, turning nulls into empty
 * strings, false or OPEN_UNDEFINED. Each class writes its fields to a Parcel in a fixed order,
 * putting an int flag before each nullable non-String value (0 for null, 1 for present). Its
 * Parcel constructor reads them back in exactly that order, so the writer and reader of a class
 * must always be changed together.
 */
package com.zalnelin.bluebird.data.common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import com.zalnelin.bluebird.utils.constant.type.LauncherEnum
import com.zalnelin.bluebird.utils.constant.type.OSEnum
import com.zalnelin.bluebird.utils.extension.orFalse

/**
 * All fields are nullable vars because any JSON key may be absent; callers should go through
 * toServiceWidgetItem rather than read them raw.
 */
data class HomeService(
        @SerializedName("id")
        var id: String?,

        @SerializedName("name")
        var name: Localization?,

        @SerializedName("icon")
        var icon: String?,

        @SerializedName("is_new")
        var isNew: Boolean?,

        @SerializedName("sort")
        var sort: Int?,

        @SerializedName("multiplatform")
        var multiplatform: MultiPlatform?
) : Parcelable {
        /**
         * When the launcher lookup finds no LauncherEnum whose type equals the selected platform's
         * action, it falls back to OPEN_UNDEFINED. For example, if getOS() returns IOS and
         * multiplatform.ios is null, the item gets OPEN_UNDEFINED, target "", enable false and
         * visibility false.
         */
        fun toServiceWidgetItem(
                language: String,
        ): HomeServiceHolder.Item {
                // This is resolved once so that launcher, target, enable and visibility all come
                // from the same Platform entry.
                val selectedPlatform = selectedPlatform()
                return HomeServiceHolder.Item(
                        id = id.orEmpty(),
                        name = buildName(language),
                        iconUrl = icon,
                        launcher = LauncherEnum.values().find { it.type == selectedPlatform?.action } ?: LauncherEnum.OPEN_UNDEFINED,
                        target = selectedPlatform?.target.orEmpty(),
                        isNew = isNew.orFalse(),
                        enable = selectedPlatform?.enable.orFalse(),
                        visibility = selectedPlatform?.visibility.orFalse()
                )
        }

        /**
         * "in" is accepted alongside "id" because java.util.Locale has long reported Indonesian
         * with the legacy code "in". Any other language, such as "fr", uses name.en. A null name
         * or a null field gives "", never null.
         */
        private fun buildName(language: String) =
                when (language) {
                        "en" -> name?.en
                        "id", "in" -> name?.id
                        else -> name?.en
                }.orEmpty()

        /**
         * Only the entry for the OS reported by OSEnum.getOS() is used. The other entries are ignored
         * even when they are present.
         */
        private fun selectedPlatform() =
                when (OSEnum.getOS()) {
                        OSEnum.ANDROID -> multiplatform?.android
                        OSEnum.ANDROID_HUAWEI -> multiplatform?.androidHuawei
                        OSEnum.IOS -> multiplatform?.ios
                        OSEnum.HARMONY_OS -> multiplatform?.harmonyOS
                        // The generic multiplatform entry is used only when getOS() itself returns
                        // MULTIPLATFORM. Any value not listed falls to else and yields null, which
                        // toServiceWidgetItem turns into its defaults.
                        OSEnum.MULTIPLATFORM -> multiplatform?.multiplatform
                        else -> null
                }

        /**
         * Kotlin evaluates these arguments left to right, and each readInt consumes the next
         * value, so the order must mirror writeToParcel. isNew takes two ints when present (the
         * flag, then 1 or 0) but only one when null, so a dropped flag would shift every later
         * field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Localization.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else MultiPlatform.CREATOR.createFromParcel(parcel)
        )

        /**
         * Strings go through writeString with no flag, because Parcel encodes a null string on its
         * own; only the nested objects, booleans and ints need the explicit presence flag.
         */
        public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeString(id)
                if (name == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        // The nested object is written inline rather than through writeParcelable,
                        // so no class name is stored and the constructor must call
                        // Localization.CREATOR directly.
                        name!!.writeToParcel(this, flags)
                }
                writeString(icon)
                if (isNew == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        // A Boolean is stored as int 1 or 0 after its presence flag, so true
                        // becomes the ints 1, 1 and false becomes 1, 0.
                        writeInt((if (isNew!!) 1 else 0))
                }
                if (sort == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        // sort must stay between isNew and multiplatform; swapping the writes
                        // would make the constructor read sort's flag as part of isNew.
                        writeInt(sort!!)
                }
                if (multiplatform == null) {
                        writeInt(0)
                } else {
                        writeInt(1)
                        multiplatform!!.writeToParcel(this, flags)
                }
        }

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors;
         * the nested classes return the same.
         */
        public override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<HomeService> =
                        object : Parcelable.Creator<HomeService> {
                                public override fun createFromParcel(parcel: Parcel): HomeService {
                                        return HomeService(parcel)
                                }

                                // The array comes back filled with nulls; the framework fills the
                                // slots afterwards.
                                public override fun newArray(size: Int): Array<HomeService?> {
                                        return arrayOfNulls(size)
                                }
                        }
        }

        /**
         * Holds one optional Platform per JSON key. selectedPlatform reads just one of them per
         * call, but all five are parceled.
         */
        data class MultiPlatform(
                @SerializedName("android")
                var android: Platform?,

                @SerializedName("android_huawei")
                var androidHuawei: Platform?,

                @SerializedName("ios")
                var ios: Platform?,

                @SerializedName("harmony_os")
                var harmonyOS: Platform?,

                @SerializedName("multiplatform")
                var multiplatform: Platform?
        ) : Parcelable {

                /**
                 * Five flag-prefixed Platform blocks are read in declaration order (android,
                 * androidHuawei, ios, harmonyOS, multiplatform), matching the write order below.
                 */
                constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else Platform.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Platform.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Platform.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Platform.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Platform.CREATOR.createFromParcel(parcel)
                )

                /**
                 * Each Platform is written inline after its flag, so a reader that skips an
                 * entry's flag cannot locate the entries after it.
                 */
                public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                        if (android == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                android!!.writeToParcel(this, flags)
                        }
                        if (androidHuawei == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                androidHuawei!!.writeToParcel(this, flags)
                        }
                        if (ios == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                ios!!.writeToParcel(this, flags)
                        }
                        if (harmonyOS == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                harmonyOS!!.writeToParcel(this, flags)
                        }
                        if (multiplatform == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                multiplatform!!.writeToParcel(this, flags)
                        }
                }

                public override fun describeContents(): Int {
                        return 0
                }

                companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<MultiPlatform> =
                                object : Parcelable.Creator<MultiPlatform> {
                                        public override fun createFromParcel(parcel: Parcel): MultiPlatform {
                                                return MultiPlatform(parcel)
                                        }

                                        public override fun newArray(size: Int): Array<MultiPlatform?> {
                                                return arrayOfNulls(size)
                                        }
                                }
                }
        }

        /**
         * action is matched against LauncherEnum.type, and target is passed through as the item's
         * target; null fields here become OPEN_UNDEFINED, "" or false in the widget item.
         */
        data class Platform(
                @SerializedName("action")
                var action: Int?,

                @SerializedName("target")
                var target: String?,

                @SerializedName("enable")
                var enable: Boolean?,

                @SerializedName("visibility")
                var visibility: Boolean?
        ) : Parcelable {
                /**
                 * The layout is a flag plus an int for action, a plain string for target, and a
                 * flag plus 1 or 0 for each Boolean. For example, action 2, target null, enable
                 * false and visibility null are written as 1, 2, a null string, 1, 0 and then 0.
                 */
                constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                /**
                 * This write order is the one the Parcel constructor above reads back, so a field
                 * added to this class must be added at the same position in both.
                 */
                public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                        if (action == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(action!!)
                        }
                        writeString(target)
                        if (enable == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt((if (enable!!) 1 else 0))
                        }
                        if (visibility == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt((if (visibility!!) 1 else 0))
                        }
                }

                public override fun describeContents(): Int {
                        return 0
                }

                companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Platform> =
                                object : Parcelable.Creator<Platform> {
                                        public override fun createFromParcel(parcel: Parcel): Platform {
                                                return Platform(parcel)
                                        }

                                        public override fun newArray(size: Int): Array<Platform?> {
                                                return arrayOfNulls(size)
                                        }
                                }
                }
        }

        /**
         * Both language texts are plain strings, so no presence flags are needed; readString
         * returns null where writeString stored null.
         */
        data class Localization(
                @SerializedName("id")
                var id: String?,

                @SerializedName("en")
                var en: String?
        ) : Parcelable {
                constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        parcel.readString()
                )

                /**
                 * id is written before en, and the Parcel constructor reads the two strings
                 * positionally in that same order.
                 */
                public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                        writeString(id)
                        writeString(en)
                }

                public override fun describeContents(): Int {
                        return 0
                }

                companion object {
                        @JvmField
                        public val CREATOR: Parcelable.Creator<Localization> =
                                object : Parcelable.Creator<Localization> {
                                        public override fun createFromParcel(parcel: Parcel): Localization {
                                                return Localization(parcel)
                                        }

                                        public override fun newArray(size: Int): Array<Localization?> {
                                                return arrayOfNulls(size)
                                        }
                                }
                }
        }
}
