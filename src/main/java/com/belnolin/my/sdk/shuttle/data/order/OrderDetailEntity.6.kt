package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderDetailEntity private constructor(
        private val id:Long?,
        private val currency:String?,
        private val type:String?
):Parcelable{


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailEntity> = Creator()
    }



    @Serializable
    data class OrderFeesEntity(
            val fee:Double?,
            val id: Long?,
            @SerialName("order_item_id") val orderItemId: Long?,
            val type: String?
    ):Parcelable{


        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.let {

                // Each nullable number is written as an int flag (0 for null, 1 otherwise),
                // followed by the value only when present. A null costs four bytes and a fee
                // twelve.
                if (fee == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeDouble(fee)

                }

                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(id)

                }

                if (orderItemId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(orderItemId)

                }



                it.writeString(this.type)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderFeesEntity> = Creator()
        }

        class Creator :  Parcelable.Creator<OrderFeesEntity>{
            override fun createFromParcel(parcel: Parcel): OrderFeesEntity {

                var fee: Double? = null
                var  id: Long? = null
                var orderItemId:Long? =null

                parcel.let {

                    // Reads must follow the exact order writeToParcel uses, or every later field
                    // is misread. Any nonzero flag counts as present.
                    if(it.readInt() != 0) {
                        fee = it.readDouble()
                    }

                    if(it.readInt() != 0) {
                        id = it.readLong()
                    }

                    if(it.readInt() != 0) {
                        orderItemId = it.readLong()
                    }


                }

                // type is read last, after the three flagged numbers, matching the write order; a
                // written null reads back as null.
                return OrderFeesEntity(
                        fee,
                        id,
                        orderItemId,
                parcel.readString()
        )
            }

            override fun newArray(size: Int): Array<OrderFeesEntity?> {
                return arrayOfNulls(size)
            }

        }
    }

}
