/*
 * Holds one payment option that can be decoded from JSON through kotlinx.serialization and passed
 * between Android components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * each Creator reads them back in exactly that order. The nested icon is written inline by its own
 * writeToParcel and read back through its CREATOR, so the two layouts must stay in step.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MSTPaymentMethod(
  val identifier: String,
  @SerialName("payment_method") val paymentMethod: String,
  @SerialName("display_name") val displayName: String,
  val icon: MSTPaymentMethodIcon,
  val available: Boolean,
  val balance: Double = 0.0,
  @SerialName("remaining_trip") val remainingTrip: Int,
  @SerialName("is_ewallet") val isEwallet: Boolean?,
) : Parcelable {

  val isCorporatePayment: Boolean
    get() = listOf("ecv", "trip_voucher").contains(this.paymentMethod)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.identifier)
    dest.writeString(this.paymentMethod)
    dest.writeString(this.displayName)
    // The icon's three strings go between displayName and available, which is why createFromParcel
    // reads the icon right after displayName.
    this.icon.writeToParcel(dest, flags)
    // The Boolean is stored as an int and read back as true for any nonzero value.
    dest.writeInt(if (this.available) 1 else 0)
    dest.writeDouble(this.balance)
    dest.writeInt(this.remainingTrip)

    // Nullable value: presence flag first, then the value itself
    if (this.isEwallet == null) {
      // null becomes the single int 0, true becomes 1,1 and false becomes 1,0.
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (this.isEwallet) 1 else 0)
    }
  }

  @Serializable
  class MSTPaymentMethodIcon(
    val small: String,
    val medium: String,
    val large: String,
  ) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(this.small)
      dest.writeString(this.medium)
      dest.writeString(this.large)
    }

    class Creator : Parcelable.Creator<MSTPaymentMethodIcon> {
      override fun createFromParcel(parcel: Parcel): MSTPaymentMethodIcon {
        // The strings are read in the order small, medium, large, matching writeToParcel.
        return MSTPaymentMethodIcon(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<MSTPaymentMethodIcon?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MSTPaymentMethodIcon> = Creator()
    }
  }

  class Creator : Parcelable.Creator<MSTPaymentMethod> {
    override fun createFromParcel(parcel: Parcel): MSTPaymentMethod {
      // The !! throws if the parcel holds null at this position.
      val identifier = parcel.readString()!!
      val paymentMethod = parcel.readString()!!
      val displayName = parcel.readString()!!
      val icon = MSTPaymentMethodIcon.CREATOR.createFromParcel(parcel)
      val available = parcel.readInt() != 0
      val balance = parcel.readDouble()
      val remainingTrip = parcel.readInt()
      // The second int is read only when the presence flag is nonzero, so 1,0 gives false and 0
      // gives null.
      val isEwallet = if (parcel.readInt() == 0) null else parcel.readInt() != 0

      return MSTPaymentMethod(
        identifier = identifier,
        paymentMethod = paymentMethod,
        displayName = displayName,
        icon = icon,
        available = available,
        balance = balance,
        remainingTrip = remainingTrip,
        isEwallet = isEwallet,
      )
    }

    override fun newArray(size: Int): Array<MSTPaymentMethod?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MSTPaymentMethod> = Creator()
  }
}
