/*
 * Models an order decoded from JSON with kotlinx.serialization, mapping snake_case keys such as
 * order_id onto Kotlin properties, and lets it pass between Android components as a Parcelable.
 * MFDOrder holds several small nested data classes. Each one writes its fields straight into the
 * same Parcel as its parent and is read back through its own CREATOR at the same point. No type or
 * null marker is written for nested values, so writeToParcel and createFromParcel must list fields
 * in exactly the same sequence. A field added to one side but not the other shifts every later
 * read.
 */
package com.belnolin.my.sdk.foundation.domain.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of these properties has a default, so each JSON key is required; a payload missing one,
 * such as order_state, fails to decode.
 */
@Serializable
data class MFDOrder(
	@SerialName(value = "id")
	var orderBookingId: String,

	@SerialName(value = "order_id")
	var orderId: Long,

	var category: String,

	@SerialName(value = "order_detail_display")
	var orderDetailDisplay: MFDOrderOrderDetailDisplay,

	var buttons: List<MFDOrderButton>,

	var rating: MFDOrderRating,

	var header: MFDOrderHeader,

	var title: MFDOrderTitle,

	var desc: MFDOrderDescription,

	var link: MFDOrderLink,

	var price: MFDOrderPrice,

	@SerialName(value = "order_state")
	var orderState: MFDOrderState
) : Parcelable {

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Nested objects are flattened inline rather than wrapped with writeParcelable, so the parcel
	 * carries no class names for them and the reader must call each CREATOR in this order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(orderBookingId)
		parcel.writeLong(orderId)
		parcel.writeString(category)
		orderDetailDisplay.writeToParcel(parcel, flags)
		// The list is written as a count followed by each button. For example, two buttons give
		// the int 2 and then six strings, which are type, value and text for each button.
		parcel.writeInt(buttons.size)
		buttons.forEach {
			it.writeToParcel(parcel, flags)
		}
		rating.writeToParcel(parcel, flags)
		header.writeToParcel(parcel, flags)
		title.writeToParcel(parcel, flags)
		desc.writeToParcel(parcel, flags)
		link.writeToParcel(parcel, flags)
		price.writeToParcel(parcel, flags)
		// The state is written as its constant name and read back with valueOf, so renaming a
		// constant breaks reading it.
		parcel.writeString(orderState.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MFDOrder> = object : Parcelable.Creator<MFDOrder> {
			override fun createFromParcel(parcel: Parcel): MFDOrder {
				// readString can return null; the !! in the constructor call turns that into a
				// NullPointerException instead of a partly built order.
				val orderBookingId = parcel.readString()
				val orderId = parcel.readLong()
				val category = parcel.readString()
				val orderDetailDisplay =
					MFDOrderOrderDetailDisplay.CREATOR.createFromParcel(parcel)
				val buttons = mutableListOf<MFDOrderButton>()
				// Reads back the count written before the buttons. A count of 3 reads three
				// buttons, while for 0 the range 1..0 is empty and no button is read.
				for (i in 1..parcel.readInt()) {
					buttons.add(MFDOrderButton.CREATOR.createFromParcel(parcel))
				}
				val rating = MFDOrderRating.CREATOR.createFromParcel(parcel)
				val header = MFDOrderHeader.CREATOR.createFromParcel(parcel)
				val title = MFDOrderTitle.CREATOR.createFromParcel(parcel)
				val desc = MFDOrderDescription.CREATOR.createFromParcel(parcel)
				val link = MFDOrderLink.CREATOR.createFromParcel(parcel)
				val price = MFDOrderPrice.CREATOR.createFromParcel(parcel)
				// valueOf throws IllegalArgumentException when the string names no constant.
				val state = MFDOrderState.valueOf(parcel.readString()!!)
				return MFDOrder(
					orderBookingId!!,
					orderId,
					category!!,
					orderDetailDisplay,
					buttons,
					rating,
					header,
					title,
					desc,
					link,
					price,
					state
				)
			}

			// Returns a null-filled array of the requested size, as the Creator contract expects.
			override fun newArray(size: Int): Array<MFDOrder?> {
				return arrayOfNulls(size)
			}

		}
	}

	@Serializable
	data class MFDOrderTitle(
		var text: String,
		var color: String
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(text)
			parcel.writeString(color)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderTitle> =
				object : Parcelable.Creator<MFDOrderTitle> {
					override fun createFromParcel(parcel: Parcel): MFDOrderTitle {
						// Kotlin evaluates arguments left to right, so the first string read
						// becomes text and the second becomes color, matching writeToParcel.
						return MFDOrderTitle(parcel.readString()!!, parcel.readString()!!)
					}

					override fun newArray(size: Int): Array<MFDOrderTitle?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	@Serializable
	data class MFDOrderDescription(
		var text: String,
		var color: String
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(text)
			parcel.writeString(color)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderDescription> =
				object : Parcelable.Creator<MFDOrderDescription> {
					override fun createFromParcel(parcel: Parcel): MFDOrderDescription {
						// Uses the same text-then-color order as the title; both values are
						// strings, so a swap would not be detected.
						return MFDOrderDescription(parcel.readString()!!, parcel.readString()!!)
					}

					override fun newArray(size: Int): Array<MFDOrderDescription?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	@Serializable
	data class MFDOrderLink(
		var text: String,
		var color: String
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(text)
			parcel.writeString(color)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderLink> =
				object : Parcelable.Creator<MFDOrderLink> {
					override fun createFromParcel(parcel: Parcel): MFDOrderLink {
						// Reads text and then color, mirroring writeToParcel.
						return MFDOrderLink(
							parcel.readString()!!,
							parcel.readString()!!
						)
					}

					override fun newArray(size: Int): Array<MFDOrderLink?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	@Serializable
	data class MFDOrderHeader(
		var text: String,
		var color: String
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(text)
			parcel.writeString(color)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderHeader> =
				object : Parcelable.Creator<MFDOrderHeader> {
					override fun createFromParcel(parcel: Parcel): MFDOrderHeader {
						// The header takes two strings from the parent's parcel at the position
						// right after the rating.
						return MFDOrderHeader(parcel.readString()!!, parcel.readString()!!)
					}

					override fun newArray(size: Int): Array<MFDOrderHeader?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	@Serializable
	data class MFDOrderRating(
		var rate: Int
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// The rating adds only one int to the parent's parcel, between the buttons and the
			// header.
			parcel.writeInt(rate)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderRating> =
				object : Parcelable.Creator<MFDOrderRating> {
					override fun createFromParcel(parcel: Parcel): MFDOrderRating {
						return MFDOrderRating(parcel.readInt())
					}

					override fun newArray(size: Int): Array<MFDOrderRating?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	@Serializable
	data class MFDOrderPrice(
		var text: String,
		var color: String
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(text)
			parcel.writeString(color)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderPrice> =
				object : Parcelable.Creator<MFDOrderPrice> {
					override fun createFromParcel(parcel: Parcel): MFDOrderPrice {
						// Price is the last nested object read before the order state string.
						return MFDOrderPrice(parcel.readString()!!, parcel.readString()!!)
					}

					override fun newArray(size: Int): Array<MFDOrderPrice?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	@Serializable
	data class MFDOrderButton(
		var type: String,
		var value: String,
		var text: String
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(type)
			parcel.writeString(value)
			parcel.writeString(text)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderButton> =
				object : Parcelable.Creator<MFDOrderButton> {
					override fun createFromParcel(parcel: Parcel): MFDOrderButton {
						// Reads type, value and text in the order they were written. All three are
						// strings, so swapping two reads would silently mix the fields.
						return MFDOrderButton(
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readString()!!
						)
					}

					override fun newArray(size: Int): Array<MFDOrderButton?> {
						return arrayOfNulls(size)
					}

				}
		}
	}

	/**
	 * Every property defaults to an empty string, so JSON missing these keys still decodes into
	 * this object.
	 */
	@Serializable
	data class MFDOrderOrderDetailDisplay(
		@SerialName(value = "text_label")
		var textLabel: String = "",

		@SerialName(value = "icon_service")
		var iconService: String = "",

		@SerialName(value = "product_type")
		var productType: String = "",

		var passcode: String = ""
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * All four strings are written even when empty, so the reader can always expect exactly
		 * four.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(textLabel)
			parcel.writeString(iconService)
			parcel.writeString(productType)
			parcel.writeString(passcode)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<MFDOrderOrderDetailDisplay> =
				object : Parcelable.Creator<MFDOrderOrderDetailDisplay> {
					// Each readString()!! fails with a NullPointerException if the parcel holds a
					// null at that position.
					override fun createFromParcel(parcel: Parcel): MFDOrderOrderDetailDisplay {
						return MFDOrderOrderDetailDisplay(
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readString()!!,
							parcel.readString()!!
						)
					}

					override fun newArray(size: Int): Array<MFDOrderOrderDetailDisplay?> {
						return arrayOfNulls(size)
					}

				}
		}
	}
}
