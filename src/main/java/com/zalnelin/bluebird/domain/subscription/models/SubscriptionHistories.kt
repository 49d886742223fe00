/*
 * Holds one page of subscription purchase history and converts it to and from an Android Parcel by
 * hand. The outer object writes an item count, then each History in turn, then four paging
 * integers. The creators read the same fields in the same order, so any field that is added,
 * removed or reordered must change the writer and the reader together.
 */
package com.zalnelin.bluebird.domain.subscription.models

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum

data class SubscriptionHistories(
  val items: List<History>,
  val page: Int,
  val size: Int,
  val totalPages: Int,
  val total: Int
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      // The count prefix tells the reader how many History records to read before the paging
      // integers. Each record is written inline, not as a nested parcelable.
      writeInt(items.size)
      items.forEach { it.writeToParcel(this, flags) }
      writeInt(page)
      writeInt(size)
      writeInt(totalPages)
      writeInt(total)
    }
  }

  data class History(
    val id: Long,
    val identifier: String,
    val titleEn: String,
    val titleId: String,
    val descriptionEn: String,
    val descriptionId: String,
    val price: Long,
    val expirations: Int,
    val expirationsDay: Int,
    val expirationsDate: String,
    val conditionsEn: String,
    val conditionsId: String,
    val thumbnail: String,
    val subscriptionId: String,
    val status: SubscriptionStatus,
    val statusOrder: String,
    val purchasedAt: String,
    val transactionDate: String,
    val paymentMethod: PaymentMethodEnum,
    val paymentId: String,
    val paymentInfo: String
  ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
        writeLong(id)
        writeString(identifier)
        writeString(titleEn)
        writeString(titleId)
        writeString(descriptionEn)
        writeString(descriptionId)
        writeLong(price)
        writeInt(expirations)
        writeInt(expirationsDay)
        writeString(expirationsDate)
        writeString(conditionsEn)
        writeString(conditionsId)
        writeString(thumbnail)
        writeString(subscriptionId)
        // Stored by enum constant name. The reader turns it back with valueOf, which throws if the
        // name matches no SubscriptionStatus constant.
        writeString(status.name)
        writeString(statusOrder)
        writeString(purchasedAt)
        writeString(transactionDate)
        // Delegated to PaymentMethodEnum. Reading back relies on its CREATOR consuming exactly
        // what this call wrote, or every later field is read from the wrong position.
        paymentMethod.writeToParcel(dest, flags)
        writeString(paymentId)
        writeString(paymentInfo)
      }
    }

    companion object CREATOR : Parcelable.Creator<History> {
      override fun createFromParcel(parcel: Parcel): History {
        with(parcel) {
          // Kotlin evaluates these named arguments in the order written, so this list is also the
          // read order and must mirror writeToParcel. orEmpty turns a null read into an empty
          // string.
          return History(
            id = readLong(),
            identifier = readString().orEmpty(),
            titleEn = readString().orEmpty(),
            titleId = readString().orEmpty(),
            descriptionEn = readString().orEmpty(),
            descriptionId = readString().orEmpty(),
            price = readLong(),
            expirations = readInt(),
            expirationsDay = readInt(),
            expirationsDate = readString().orEmpty(),
            conditionsEn = readString().orEmpty(),
            conditionsId = readString().orEmpty(),
            thumbnail = readString().orEmpty(),
            subscriptionId = readString().orEmpty(),
            status = SubscriptionStatus.valueOf(readString().orEmpty()),
            statusOrder = readString().orEmpty(),
            purchasedAt = readString().orEmpty(),
            transactionDate = readString().orEmpty(),
            paymentMethod = PaymentMethodEnum.CREATOR.createFromParcel(this),
            paymentId = readString().orEmpty(),
            paymentInfo = readString().orEmpty()
          )
        }
      }

      /**
       * Required by Parcelable.Creator for building typed arrays. Every entry starts as null.
       */
      override fun newArray(size: Int): Array<History?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<SubscriptionHistories> {
    override fun createFromParcel(parcel: Parcel): SubscriptionHistories {
      // Read first because the writer puts the size before the items. The value also presizes the
      // list, and a negative count makes the ArrayList constructor throw.
      val count = parcel.readInt()
      val items = ArrayList<History>(count)
      parcel.apply {
        repeat(count) {
          items.add(History.CREATOR.createFromParcel(this))
        }
      }
      // The paging integers follow all items, read as page, size, totalPages, total to match the
      // writer.
      return SubscriptionHistories(
        items = items,
        page = parcel.readInt(),
        size = parcel.readInt(),
        totalPages = parcel.readInt(),
        total = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<SubscriptionHistories?> {
      return arrayOfNulls(size)
    }
  }
}
