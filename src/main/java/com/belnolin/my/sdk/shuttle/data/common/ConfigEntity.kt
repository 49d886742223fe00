/*
 * Defines a configuration object decoded from JSON through kotlinx.serialization and passed
 * between Android components as a Parcelable. It holds a passenger limit plus three nullable lists
 * of nested entities: services, sorting fields and departure times. Each nested entity writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order.
 * ConfigEntity's own writeToParcel puts a 0/1 presence flag before each nullable value, list and
 * list item, and calls the nested writers inline. Its createFromParcel reads the stream back in
 * exactly the same sequence.
 */
package com.belnolin.my.sdk.shuttle.data.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys come from the SerialName annotations, and names without one map directly. The
 * Parcel layout is separate from the JSON and is defined only by writeToParcel and CREATOR below.
 */
@Serializable
data class ConfigEntity(
  @SerialName("max_passenger")
  var maxPassenger: Int?,
  var services: MutableList<ServicesEntity?>?,
  @SerialName("sorting_field")
  var sortingField: MutableList<SortingFieldEntity?>?,
  @SerialName("departure_time")
  var departureTime: MutableList<DepartureTimeEntity?>?,
) : Parcelable {
  /**
   * Each of the five fields is written with no presence flag. Null strings and a null areas list
   * go through Parcel's own null handling instead.
   */
  @Serializable
  data class ServicesEntity(
    @SerialName("service_type")
    val serviceType: String?,
    @SerialName("icon_url")
    val iconUrl: String?,
    val name: String?,
    val areas: List<String?>?,
    @SerialName("webview_url")
    val webViewUrl: String?,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Field order here must match createFromParcel exactly, because a Parcel has no field names
     * and values are read purely by position.
     */
    override fun writeToParcel(
      parcel: Parcel,
      flags: Int,
    ) {
      parcel.apply {
        writeString(serviceType)
        writeString(iconUrl)
        writeString(name)
        // writeStringList pairs with createStringArrayList below, which returns null when a null
        // list was written and otherwise an ArrayList keeping any null entries.
        writeStringList(areas)
        writeString(webViewUrl)
      }
    }

    companion object CREATOR : Parcelable.Creator<ServicesEntity> {
      override fun createFromParcel(parcel: Parcel): ServicesEntity {
        return ServicesEntity(
          serviceType = parcel.readString(),
          iconUrl = parcel.readString(),
          name = parcel.readString(),
          areas = parcel.createStringArrayList(),
          webViewUrl = parcel.readString(),
        )
      }

      /**
       * Allocates an all-null array of the requested size. Parcel code uses it when reading arrays
       * of this type.
       */
      override fun newArray(size: Int): Array<ServicesEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Written as two strings, key then title, with no flags. The sibling DepartureTimeEntity has the
   * same layout.
   */
  @Serializable
  data class SortingFieldEntity(
    val key: String?,
    val title: String?,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int,
    ) {
      parcel.apply {
        writeString(key)
        writeString(title)
      }
    }

    companion object CREATOR : Parcelable.Creator<SortingFieldEntity> {
      override fun createFromParcel(parcel: Parcel): SortingFieldEntity {
        return SortingFieldEntity(
          key = parcel.readString(),
          title = parcel.readString(),
        )
      }

      override fun newArray(size: Int): Array<SortingFieldEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Unlike the sibling entities, both fields have null defaults, so JSON that omits key or title
   * can still be decoded.
   */
  @Serializable
  data class DepartureTimeEntity(
    val key: String? = null,
    val title: String? = null,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int,
    ) {
      parcel.apply {
        writeString(key)
        writeString(title)
      }
    }

    companion object CREATOR : Parcelable.Creator<DepartureTimeEntity> {
      override fun createFromParcel(parcel: Parcel): DepartureTimeEntity {
        return DepartureTimeEntity(
          key = parcel.readString(),
          title = parcel.readString(),
        )
      }

      override fun newArray(size: Int): Array<DepartureTimeEntity?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Zero means no file descriptors or other special objects are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  // Every nullable value and list item is preceded by a 0/1 presence flag.
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.apply {
      // For example, maxPassenger = 4 writes 1 then 4, while null writes only 0.
      if (maxPassenger == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(maxPassenger!!)
      }

      if (services == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The count follows the flag so the reader knows how many items to loop over. For example,
        // services = [a, null] writes 1, 2, 1, a's five fields, 0.
        writeInt(services!!.size)
        // Items are written inline with no per-item length. Each item's writeToParcel must
        // therefore write exactly what its createFromParcel reads, or every later field shifts.
        services!!.forEach {
          parcel.apply {
            if (it == null) {
              writeInt(0)
            } else {
              writeInt(1)
              it.writeToParcel(parcel, flags)
            }
          }
        }
      }

      if (sortingField == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(sortingField!!.size)
        sortingField!!.forEach {
          parcel.apply {
            if (it == null) {
              writeInt(0)
            } else {
              writeInt(1)
              it.writeToParcel(parcel, flags)
            }
          }
        }
      }

      if (departureTime == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(departureTime!!.size)
        departureTime!!.forEach {
          parcel.apply {
            if (it == null) {
              writeInt(0)
            } else {
              writeInt(1)
              it.writeToParcel(parcel, flags)
            }
          }
        }
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<ConfigEntity> {
    override fun createFromParcel(parcel: Parcel): ConfigEntity {
      return ConfigEntity(
        maxPassenger = if (parcel.readInt() == 0) {
          null
        } else {
          parcel.readInt()
        },
        services = if (parcel.readInt() == 0) {
          null
        } else {
          // The rebuilt list is an ArrayList, and null items stay at their original positions.
          val list: MutableList<ServicesEntity?> = arrayListOf()
          val listSize = parcel.readInt()
          for (index in 0 until listSize) {
            val item = if (parcel.readInt() == 0) {
              null
            } else {
              // Hands the parcel to the nested CREATOR, which consumes exactly that entity's five
              // fields.
              ServicesEntity.createFromParcel(parcel)
            }
            list.add(item)
          }
          list
        },
        sortingField = if (parcel.readInt() == 0) {
          null
        } else {
          val list: MutableList<SortingFieldEntity?> = arrayListOf()
          val listSize = parcel.readInt()
          for (index in 0 until listSize) {
            val item = if (parcel.readInt() == 0) {
              null
            } else {
              SortingFieldEntity.createFromParcel(parcel)
            }
            list.add(item)
          }
          list
        },
        departureTime = if (parcel.readInt() == 0) {
          null
        } else {
          val list: MutableList<DepartureTimeEntity?> = arrayListOf()
          val listSize = parcel.readInt()
          for (index in 0 until listSize) {
            val item = if (parcel.readInt() == 0) {
              null
            } else {
              DepartureTimeEntity.createFromParcel(parcel)
            }
            list.add(item)
          }
          list
        },
      )
    }

    override fun newArray(size: Int): Array<ConfigEntity?> {
      return arrayOfNulls(size)
    }
  }
}
