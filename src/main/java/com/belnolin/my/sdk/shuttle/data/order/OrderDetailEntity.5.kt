/*
 * Defines an order record with 54 nullable properties. It can be passed in a Bundle through the
 * @Parcelize plugin, and the nested Serializer object reads it from any kotlinx.serialization
 * format. Decoding opens a structure on the shared descriptor and then takes one of two paths. If
 * the decoder allows sequential reading, it reads every element in fixed index order. Otherwise it
 * loops over the indexes the decoder reports and records each one seen in two presence masks.
 * After endStructure, the masks and the collected values go to the entity's constructor in
 * declaration order. The origin and destination elements are orders themselves, so deserialize
 * recurses for them, and the two list elements take their serializers from a lazily filled array
 * held by the singleton.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Every property is nullable and has no default, so any element can be absent or null without
 * failing construction. Origin and destination hold full OrderDetailEntity values, which makes the
 * type recursive: one order can carry two more orders, each of which can carry two more.
 */
@Parcelize
@Serializable
data class OrderDetailEntity(
    val originId: Long?,
    val originType: Long?,
    val origin: OrderDetailEntity?,
    val destinationId: Long?,
    val destinationType: Long?,
    val destination: OrderDetailEntity?,
    val totalPrice: Double?,
    val shuttleId: String?,
    val orderType: String?,
    val registrationNumber: String?,
    val registeredPhone: String?,
    val servicesType: String?,
    val getOnTime: String?,
    val getOffTime: String?,
    val createdAt: String?,
    val confirmationTime: String?,
    val merchantType: String?,
    val currency: String?,
    val status: String?,
    val expireAt: String?,
    val orderRatingId: String?,
    val operatorId: String?,
    val paymentMethod: String?,
    val paymentCurrency: String?,
    val isRated: Boolean?,
    val isRefundable: Boolean?,
    val paymentMerchant: Int?,
    val seatNumber: Int?,
    val userLocations: List<UserLocationEntity>?,
    val tripDestinations: List<TripDestinationEntity>?,
    val shuttlePaymentMethodInfo: OrderPaymentEntity?,
    val createdAtUnix: Long?,
    val refundDetail: OrderRefundDetailEntity?,
    val proofApprove: String?,
    val proofDenied: String?,
    val startedAt: String?,
    val finishedAt: String?,
    val duration: Double?,
    val distance: Int?,
    val distanceEstimation: Double?,
    val miles: Double?,
    val mode: String?,
    val vehicleType: Int?,
    val edtOperatedAt: String?,
    val bookings: String?,
    val vehicleRegistrationNo: String?,
    val driverName: String?,
    val serviceRemark: String?,
    val referralCode: String?,
    val remark: String?,
    val tripStatus: String?,
    val displayPaymentMethod: Boolean?,
    val showQr: Boolean?,
    val urgent: String?
) : Parcelable {

    // Reads an OrderDetailEntity from any kotlinx.serialization format. Element indexes 0..53
    // follow constructor parameter order, and each index must name the same element as in
    // descriptor. If either list shifts, values land in the wrong properties.
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    object Serializer : GeneratedSerializer<OrderDetailEntity> {
        /**
         * Builds one entity per call and keeps no state between calls apart from the object's
         * descriptor and its lazy child serializers. Each nested origin or destination gets its
         * own call with fresh locals, so the nesting depth in the input sets the recursion depth
         * here.
         */
        override fun deserialize(decoder: Decoder): OrderDetailEntity {
            // Every element read below passes local_struct, which is this same descriptor. The
            // structure opened here and the one closed by endStructure therefore refer to one
            // element list of 54 entries.
            val inputClass = decoder.beginStructure(descriptor)
            // Presence bits: fields 0..31 are tracked in bits, fields 32..53 in seen1
            var seen1 = 0
            // Each value local starts null and changes only when its own element is decoded. An
            // element the input never names reaches the constructor as null, with its presence bit
            // still clear.
            var local_origin_id: Long? = null
            var local_origin_type: Long? = null
            var local_origin: OrderDetailEntity? = null
            var local_destination_id: Long? = null
            var local_destination_type: Long? = null
            var local_destination: OrderDetailEntity? = null
            // Mask for elements 0 to 31: element i sets 1 shl i, so index 0 is 0x1 and index 31 is
            // the sign bit. It must start at zero so that the loop branch reports absence for
            // every element it never sees.
            var bits = 0
            // totalPrice is a Double and is read through Double.serializer(), like duration,
            // distanceEstimation and miles further down.
            var local_total_price: Double? = null
            var local_shuttle_id: String? = null
            var local_order_type: String? = null
            var local_registration_number: String? = null
            var local_registered_phone: String? = null
            var local_services_type: String? = null
            var local_get_on_time: String? = null
            var local_get_off_time: String? = null
            var local_created_at: String? = null
            var local_confirmation_time: String? = null
            var local_merchant_type: String? = null
            var local_currency: String? = null
            var local_status: String? = null
            var local_expire_at: String? = null
            var local_order_rating_id: String? = null
            var local_operator_id: String? = null
            var local_payment_method: String? = null
            var local_payment_currency: String? = null
            // The four Boolean locals are the two here and displayPaymentMethod and showQr near
            // the end; a null among them stays distinct from false.
            var local_is_rated: Boolean? = null
            var local_is_refundable: Boolean? = null
            var local_payment_merchant: Int? = null
            var local_seat_number: Int? = null
            // The two list locals are the only ones decoded through childSerializers rather than
            // through a serializer named inline at the call.
            var local_user_locations: List<UserLocationEntity>? = null
            var local_trip_destinations: List<TripDestinationEntity>? = null
            var local_shuttle_payment_method_info: OrderPaymentEntity? = null
            // createdAtUnix is a Long, kept apart from the String createdAt at index 14; the two
            // are filled independently and neither is derived from the other here.
            var local_created_at_unix: Long? = null
            // refundDetail is the first element whose presence is counted in seen1 rather than in
            // bits.
            var local_refund_detail: OrderRefundDetailEntity? = null
            var local_proof_approve: String? = null
            var local_proof_denied: String? = null
            var local_started_at: String? = null
            var local_finished_at: String? = null
            var local_duration: Double? = null
            var local_distance: Int? = null
            var local_distance_estimation: Double? = null
            var local_miles: Double? = null
            var local_mode: String? = null
            var local_vehicle_type: Int? = null
            var local_edt_operated_at: String? = null
            var local_bookings: String? = null
            var local_vehicle_registration_no: String? = null
            var local_driver_name: String? = null
            var local_service_remark: String? = null
            var local_referral_code: String? = null
            var local_remark: String? = null
            var local_trip_status: String? = null
            // The last three locals map to indexes 51, 52 and 53, the top three bits of seen1.
            var local_display_payment_method: Boolean? = null
            var local_show_qr: Boolean? = null
            var local_urgent: String? = null
            // The same object as descriptor, read once into a local so every decode call names one
            // value.
            val local_struct = Serializer.descriptor
            // Reading the array builds no serializer. Only calling value on slot 28 or slot 29
            // creates a list serializer, and that happens once for the lifetime of the object.
            val local_typeParametersSerializers = childSerializers
            // A decoder that returns true here commits to delivering all 54 elements in index
            // order with none missing, which lets this branch skip decodeElementIndex entirely.
            // Any other decoder goes to the loop branch, which asks for each index in turn.
            if (inputClass.decodeSequentially()) {
// sequential decoding protocol
                local_origin_id = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    0,
                    Long.serializer(),
                    local_origin_id
                )
                // Each sequential read uses the same index that the loop branch and the descriptor
                // assign to this property. Nothing but that index ties a decoded value to its
                // constructor argument.
                local_origin_type = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    1,
                    Long.serializer(),
                    local_origin_type
                )
                // The nested origin reuses OrderDetailEntity.Serializer, so this element triggers
                // a full recursive deserialize of another entity, whose own origin and destination
                // may nest further.
                local_origin = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    2,
                    OrderDetailEntity.Serializer,
                    local_origin
                )
                // Indexes 3 to 5 mirror 0 to 2 for the destination side: two Long values followed
                // by a nested entity.
                local_destination_id = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    3,
                    Long.serializer(),
                    local_destination_id
                )
                local_destination_type = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    4,
                    Long.serializer(),
                    local_destination_type
                )
                // The same recursion as index 2, for the destination; its result is independent of
                // the origin read before it.
                local_destination =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        5,
                        OrderDetailEntity.Serializer,
                        local_destination
                    )
                // Index 6 is the first element that is neither a Long nor an entity. In the loop
                // branch it sets 0x40.
                local_total_price = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    6,
                    Double.serializer(),
                    local_total_price
                )
                // Indexes 7 through 23 are all String elements. Their order must follow the
                // constructor list exactly, because swapping two of them still compiles and
                // type-checks while putting each value into the other property.
                local_shuttle_id = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    7,
                    String.serializer(),
                    local_shuttle_id
                )
                local_order_type = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    8,
                    String.serializer(),
                    local_order_type
                )
                local_registration_number = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    9,
                    String.serializer(),
                    local_registration_number
                )
                // Index 10; in the loop branch this element sets 0x400, which is 1 shl 10.
                local_registered_phone = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    10,
                    String.serializer(),
                    local_registered_phone
                )
                local_services_type = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    11,
                    String.serializer(),
                    local_services_type
                )
                local_get_on_time = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    12,
                    String.serializer(),
                    local_get_on_time
                )
                local_get_off_time = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    13,
                    String.serializer(),
                    local_get_off_time
                )
                // Index 14, the String createdAt; the Long createdAtUnix comes much later, at
                // index 31.
                local_created_at = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    14,
                    String.serializer(),
                    local_created_at
                )
                local_confirmation_time =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        15,
                        String.serializer(),
                        local_confirmation_time
                    )
                local_merchant_type = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    16,
                    String.serializer(),
                    local_merchant_type
                )
                local_currency = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    17,
                    String.serializer(),
                    local_currency
                )
                // Index 18; the loop branch sets 0x40000 for it, which is 1 shl 18.
                local_status = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    18,
                    String.serializer(),
                    local_status
                )
                local_expire_at = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    19,
                    String.serializer(),
                    local_expire_at
                )
                local_order_rating_id = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    20,
                    String.serializer(),
                    local_order_rating_id
                )
                local_operator_id = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    21,
                    String.serializer(),
                    local_operator_id
                )
                // Index 22, paymentMethod, is unrelated in this code to displayPaymentMethod at
                // index 51; each is read on its own.
                local_payment_method = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    22,
                    String.serializer(),
                    local_payment_method
                )
                local_payment_currency =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        23,
                        String.serializer(),
                        local_payment_currency
                    )
                // Boolean elements appear only at 24, 25, 51 and 52, all read with
                // Boolean.serializer().
                local_is_rated = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    24,
                    Boolean.serializer(),
                    local_is_rated
                )
                local_is_refundable = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    25,
                    Boolean.serializer(),
                    local_is_refundable
                )
                // Int elements sit at indexes 26, 27, 38 and 42, each read with Int.serializer().
                local_payment_merchant =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        26,
                        Int.serializer(),
                        local_payment_merchant
                    )
                local_seat_number =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        27,
                        Int.serializer(),
                        local_seat_number
                    )
                // The unchecked cast gives the generic call its List<UserLocationEntity> type. It
                // holds only because slot 28 builds
                // ListSerializer(UserLocationEntity.serializer()), so moving this element without
                // moving its slot would fail at run time, not at compile time.
                local_user_locations = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    28,
                    local_typeParametersSerializers[28].value as
                            DeserializationStrategy<List<UserLocationEntity>>,
                    local_user_locations
                )
                // The same pattern as index 28, relying on slot 29 holding the
                // TripDestinationEntity list serializer.
                local_trip_destinations = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    29,
                    local_typeParametersSerializers[29].value as
                            DeserializationStrategy<List<TripDestinationEntity>>,
                    local_trip_destinations
                )
                // Index 30 is an object element read with the serializer that
                // OrderPaymentEntity.serializer() returns. A null in the input leaves the local
                // null instead of producing an object.
                local_shuttle_payment_method_info =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        30,
                        OrderPaymentEntity.serializer(),
                        local_shuttle_payment_method_info
                    )
                // Index 31 is the last element whose loop-branch presence lands in bits; its flag
                // there is the sign bit.
                local_created_at_unix =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        31,
                        Long.serializer(),
                        local_created_at_unix
                    )
                // Index 32 is where presence tracking moves to seen1: in the loop branch it sets
                // bit 0 of that mask.
                local_refund_detail =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        32,
                        OrderRefundDetailEntity.serializer(),
                        local_refund_detail
                    )
                // proofApprove and proofDenied, indexes 33 and 34, are separate nullable Strings;
                // nothing here makes them exclusive.
                local_proof_approve =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        33,
                        String.serializer(),
                        local_proof_approve
                    )
                local_proof_denied =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        34,
                        String.serializer(),
                        local_proof_denied
                    )
                // Indexes 35 and 36 are Strings read as the input gives them; no parsing of their
                // content happens in this serializer.
                local_started_at = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    35,
                    String.serializer(),
                    local_started_at
                )
                local_finished_at = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    36,
                    String.serializer(),
                    local_finished_at
                )
                // duration at 37 is a Double, while distance at 38 is an Int, so neighbouring
                // elements use different serializers.
                local_duration = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    37,
                    Double.serializer(),
                    local_duration
                )
                local_distance = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    38,
                    Int.serializer(),
                    local_distance
                )
                // Indexes 39 and 40 are both Doubles, set in the loop branch as 0x80 and 0x100 of
                // seen1.
                local_distance_estimation =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        39,
                        Double.serializer(),
                        local_distance_estimation
                    )
                local_miles = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    40,
                    Double.serializer(),
                    local_miles
                )
                local_mode = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    41,
                    String.serializer(),
                    local_mode
                )
                // vehicleType at 42 is the last Int element; in the loop branch it sets 0x400 in
                // seen1, which is 1 shl (42 - 32).
                local_vehicle_type = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    42,
                    Int.serializer(),
                    local_vehicle_type
                )
                local_edt_operated_at = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    43,
                    String.serializer(),
                    local_edt_operated_at
                )
                local_bookings = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    44,
                    String.serializer(),
                    local_bookings
                )
                // Index 45 is a String, distinct from registrationNumber at index 9; each is
                // filled only from its own index.
                local_vehicle_registration_no =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        45,
                        String.serializer(),
                        local_vehicle_registration_no
                    )
                local_driver_name = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    46,
                    String.serializer(),
                    local_driver_name
                )
                local_service_remark =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        47,
                        String.serializer(),
                        local_service_remark
                    )
                // Index 48 maps to seen1 bit 16, which is 0x10000, in the loop branch.
                local_referral_code = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    48,
                    String.serializer(),
                    local_referral_code
                )
                local_remark = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    49,
                    String.serializer(),
                    local_remark
                )
                local_trip_status = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    50,
                    String.serializer(),
                    local_trip_status
                )
                // Index 51; its loop-branch flag is 1 shl 19, which is 0x80000.
                local_display_payment_method =
                    inputClass.decodeNullableSerializableElement(
                        local_struct,
                        51,
                        Boolean.serializer(),
                        local_display_payment_method
                    )
                local_show_qr = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    52,
                    Boolean.serializer(),
                    local_show_qr
                )
                // Index 53 is the last element the descriptor lists; after it this branch moves
                // straight to the mask assignment.
                local_urgent = inputClass.decodeNullableSerializableElement(
                    local_struct,
                    53,
                    String.serializer(),
                    local_urgent
                )
                // all 54 fields are marked as present
                bits = -1
                // -1 has all 32 bits set for indexes 0 to 31. 4194303 is 0x3FFFFF, which is 2^22 -
                // 1, setting the 22 low bits for indexes 32 to 53; 32 + 22 = 54.
                seen1 = 4194303
            } else {
                // The loop flag is set only when the decoder reports DECODE_DONE; the loop has no
                // count limit of its own, so it runs as long as the decoder keeps returning
                // indexes.
                var local_done = false
                while (!local_done) {
                    // The decoder chooses the order, so elements may arrive in any sequence and
                    // any may be skipped. Any reported index other than DECODE_DONE and 0 to 53,
                    // including CompositeDecoder.UNKNOWN_NAME, falls to the else branch and aborts
                    // with UnknownFieldException carrying that index.
                    when (val local_index = inputClass.decodeElementIndex(local_struct)) {
                        // DECODE_DONE ends the loop; elements that were never reported keep their
                        // null values and clear bits.
                        CompositeDecoder.DECODE_DONE -> local_done = true
                        0 ->
                            {
                                // The current local is passed as the previous value and the result
                                // replaces it. If an index is reported twice, the local ends with
                                // whatever the second decode returns.
                                local_origin_id = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    0,
                                    Long.serializer(),
                                    local_origin_id
                                )
                                // The flag for index i is 1 shl i; here i = 0 gives 0x1. OR-ing it
                                // leaves the flags of other elements intact, and a repeated index
                                // leaves the mask unchanged.
                                bits = bits or 0x1
                            }
                        1 ->
                            {
                                local_origin_type = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    1,
                                    Long.serializer(),
                                    local_origin_type
                                )
                                // Index 1 gives 1 shl 1 = 0x2.
                                bits = bits or 0x2
                            }
                        2 ->
                            {
                                // A recursive read of the nested origin. An explicit null in the
                                // input stores null here but still marks index 2 as present, so
                                // presence and non-null are separate facts.
                                local_origin =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        2,
                                        OrderDetailEntity.Serializer,
                                        local_origin
                                    )
                                bits = bits or 0x4
                            }
                        3 ->
                            {
                                local_destination_id = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    3,
                                    Long.serializer(),
                                    local_destination_id
                                )
                                bits = bits or 0x8
                            }
                        4 ->
                            {
                                local_destination_type =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        4,
                                        Long.serializer(),
                                        local_destination_type
                                    )
                                // Index 4 gives 1 shl 4 = 0x10.
                                bits = bits or 0x10
                            }
                        5 ->
                            {
                                local_destination =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        5,
                                        OrderDetailEntity.Serializer,
                                        local_destination
                                    )
                                // Index 5 gives 0x20. With origin and destination both present and
                                // nothing else, bits is 0x4 or 0x20 = 0x24.
                                bits = bits or 0x20
                            }
                        6 ->
                            {
                                local_total_price = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    6,
                                    Double.serializer(),
                                    local_total_price
                                )
                                // Worked example: an input naming only totalPrice and status
                                // yields bits = 0x40 or 0x40000 = 0x40040 and seen1 = 0.
                                bits = bits or 0x40
                            }
                        7 ->
                            {
                                local_shuttle_id = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    7,
                                    String.serializer(),
                                    local_shuttle_id
                                )
                                bits = bits or 0x80
                            }
                        8 ->
                            {
                                local_order_type = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    8,
                                    String.serializer(),
                                    local_order_type
                                )
                                bits = bits or 0x100
                            }
                        9 ->
                            {
                                local_registration_number =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        9,
                                        String.serializer(),
                                        local_registration_number
                                    )
                                // Index 9 gives 1 shl 9 = 0x200.
                                bits = bits or 0x200
                            }
                        10 ->
                            {
                                local_registered_phone =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        10,
                                        String.serializer(),
                                        local_registered_phone
                                    )
                                bits = bits or 0x400
                            }
                        11 ->
                            {
                                local_services_type = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    11,
                                    String.serializer(),
                                    local_services_type
                                )
                                bits = bits or 0x800
                            }
                        12 ->
                            {
                                local_get_on_time = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    12,
                                    String.serializer(),
                                    local_get_on_time
                                )
                                // Index 12 gives 1 shl 12 = 0x1000.
                                bits = bits or 0x1000
                            }
                        13 ->
                            {
                                local_get_off_time = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    13,
                                    String.serializer(),
                                    local_get_off_time
                                )
                                bits = bits or 0x2000
                            }
                        14 ->
                            {
                                local_created_at = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    14,
                                    String.serializer(),
                                    local_created_at
                                )
                                bits = bits or 0x4000
                            }
                        15 ->
                            {
                                local_confirmation_time =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        15,
                                        String.serializer(),
                                        local_confirmation_time
                                    )
                                // Index 15 gives 1 shl 15 = 0x8000.
                                bits = bits or 0x8000
                            }
                        16 ->
                            {
                                local_merchant_type =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        16,
                                        String.serializer(),
                                        local_merchant_type
                                    )
                                bits = bits or 0x10000
                            }
                        17 ->
                            {
                                local_currency = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    17,
                                    String.serializer(),
                                    local_currency
                                )
                                bits = bits or 0x20000
                            }
                        18 ->
                            {
                                local_status = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    18,
                                    String.serializer(),
                                    local_status
                                )
                                // Index 18 gives 1 shl 18 = 0x40000.
                                bits = bits or 0x40000
                            }
                        19 ->
                            {
                                local_expire_at = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    19,
                                    String.serializer(),
                                    local_expire_at
                                )
                                bits = bits or 0x80000
                            }
                        20 ->
                            {
                                local_order_rating_id =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        20,
                                        String.serializer(),
                                        local_order_rating_id
                                    )
                                // Index 20 gives 1 shl 20 = 0x100000.
                                bits = bits or 0x100000
                            }
                        21 ->
                            {
                                local_operator_id = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    21,
                                    String.serializer(),
                                    local_operator_id
                                )
                                bits = bits or 0x200000
                            }
                        22 ->
                            {
                                local_payment_method =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        22,
                                        String.serializer(),
                                        local_payment_method
                                    )
                                bits = bits or 0x400000
                            }
                        23 ->
                            {
                                local_payment_currency =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        23,
                                        String.serializer(),
                                        local_payment_currency
                                    )
                                bits = bits or 0x800000
                            }
                        24 ->
                            {
                                local_is_rated = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    24,
                                    Boolean.serializer(),
                                    local_is_rated
                                )
                                // Index 24 gives 1 shl 24 = 0x1000000.
                                bits = bits or 0x1000000
                            }
                        25 ->
                            {
                                local_is_refundable =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        25,
                                        Boolean.serializer(),
                                        local_is_refundable
                                    )
                                bits = bits or 0x2000000
                            }
                        26 ->
                            {
                                local_payment_merchant =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        26,
                                        Int.serializer(),
                                        local_payment_merchant
                                    )
                                bits = bits or 0x4000000
                            }
                        27 ->
                            {
                                local_seat_number =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        27,
                                        Int.serializer(),
                                        local_seat_number
                                    )
                                // Index 27 gives 1 shl 27 = 0x8000000.
                                bits = bits or 0x8000000
                            }
                        28 ->
                            {
                                // An empty list in the input yields an empty list, not null, and
                                // still sets the index 28 flag; only an explicit null or an absent
                                // element leaves the local null.
                                local_user_locations = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    28,
                                    local_typeParametersSerializers[28].value
                                            as DeserializationStrategy<List<UserLocationEntity>>,
                                    local_user_locations
                                )
                                bits = bits or 0x10000000
                            }
                        29 ->
                            {
                                local_trip_destinations =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        29,
                                        local_typeParametersSerializers[29].value
                                                as DeserializationStrategy<List<TripDestinationEntity>>,
                                        local_trip_destinations
                                    )
                                // Index 29 gives 1 shl 29 = 0x20000000.
                                bits = bits or 0x20000000
                            }
                        30 ->
                            {
                                local_shuttle_payment_method_info =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        30,
                                        OrderPaymentEntity.serializer(),
                                        local_shuttle_payment_method_info
                                    )
                                // Index 30 gives 1 shl 30 = 0x40000000, the highest flag that
                                // keeps bits positive.
                                bits = bits or 0x40000000
                            }
                        31 ->
                            {
                                local_created_at_unix =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        31,
                                        Long.serializer(),
                                        local_created_at_unix
                                    )
                                // 1 shl 31 is the sign bit of Int, which is Int.MIN_VALUE. Once
                                // index 31 is seen, bits is negative and must be read as a set of
                                // flags, not as a number. Example: only originId and createdAtUnix
                                // present gives 0x80000001, which prints as -2147483647.
                                bits = bits or Int.MIN_VALUE
                            }
                        32 ->
                            {
                                local_refund_detail =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        32,
                                        OrderRefundDetailEntity.serializer(),
                                        local_refund_detail
                                    )
                                // Counting restarts for the second mask: index 32 maps to 1 shl
                                // (32 - 32) = 0x1 in seen1, not in bits, because one Int holds
                                // only 32 flags.
                                seen1 = seen1 or 0x1
                            }
                        33 ->
                            {
                                local_proof_approve =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        33,
                                        String.serializer(),
                                        local_proof_approve
                                    )
                                seen1 = seen1 or 0x2
                            }
                        34 ->
                            {
                                local_proof_denied =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        34,
                                        String.serializer(),
                                        local_proof_denied
                                    )
                                seen1 = seen1 or 0x4
                            }
                        35 ->
                            {
                                local_started_at = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    35,
                                    String.serializer(),
                                    local_started_at
                                )
                                // Index 35 gives 1 shl 3 = 0x8.
                                seen1 = seen1 or 0x8
                            }
                        36 ->
                            {
                                local_finished_at = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    36,
                                    String.serializer(),
                                    local_finished_at
                                )
                                seen1 = seen1 or 0x10
                            }
                        37 ->
                            {
                                local_duration = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    37,
                                    Double.serializer(),
                                    local_duration
                                )
                                seen1 = seen1 or 0x20
                            }
                        38 ->
                            {
                                local_distance = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    38,
                                    Int.serializer(),
                                    local_distance
                                )
                                // Index 38 gives 1 shl 6 = 0x40.
                                seen1 = seen1 or 0x40
                            }
                        39 ->
                            {
                                local_distance_estimation =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        39,
                                        Double.serializer(),
                                        local_distance_estimation
                                    )
                                seen1 = seen1 or 0x80
                            }
                        40 ->
                            {
                                local_miles = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    40,
                                    Double.serializer(),
                                    local_miles
                                )
                                // Index 40 gives 1 shl 8 = 0x100.
                                seen1 = seen1 or 0x100
                            }
                        41 ->
                            {
                                local_mode = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    41,
                                    String.serializer(),
                                    local_mode
                                )
                                seen1 = seen1 or 0x200
                            }
                        42 ->
                            {
                                local_vehicle_type = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    42,
                                    Int.serializer(),
                                    local_vehicle_type
                                )
                                seen1 = seen1 or 0x400
                            }
                        43 ->
                            {
                                local_edt_operated_at =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        43,
                                        String.serializer(),
                                        local_edt_operated_at
                                    )
                                seen1 = seen1 or 0x800
                            }
                        44 ->
                            {
                                local_bookings = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    44,
                                    String.serializer(),
                                    local_bookings
                                )
                                seen1 = seen1 or 0x1000
                            }
                        45 ->
                            {
                                local_vehicle_registration_no =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        45,
                                        String.serializer(),
                                        local_vehicle_registration_no
                                    )
                                // Index 45 gives 1 shl 13 = 0x2000.
                                seen1 = seen1 or 0x2000
                            }
                        46 ->
                            {
                                local_driver_name = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    46,
                                    String.serializer(),
                                    local_driver_name
                                )
                                seen1 = seen1 or 0x4000
                            }
                        47 ->
                            {
                                local_service_remark =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        47,
                                        String.serializer(),
                                        local_service_remark
                                    )
                                seen1 = seen1 or 0x8000
                            }
                        48 ->
                            {
                                local_referral_code = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    48,
                                    String.serializer(),
                                    local_referral_code
                                )
                                // Index 48 gives 1 shl 16 = 0x10000.
                                seen1 = seen1 or 0x10000
                            }
                        49 ->
                            {
                                local_remark = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    49,
                                    String.serializer(),
                                    local_remark
                                )
                                seen1 = seen1 or 0x20000
                            }
                        50 ->
                            {
                                local_trip_status = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    50,
                                    String.serializer(),
                                    local_trip_status
                                )
                                seen1 = seen1 or 0x40000
                            }
                        51 ->
                            {
                                local_display_payment_method =
                                    inputClass.decodeNullableSerializableElement(
                                        local_struct,
                                        51,
                                        Boolean.serializer(),
                                        local_display_payment_method
                                    )
                                // Index 51 gives 1 shl 19 = 0x80000.
                                seen1 = seen1 or 0x80000
                            }
                        52 ->
                            {
                                local_show_qr = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    52,
                                    Boolean.serializer(),
                                    local_show_qr
                                )
                                seen1 = seen1 or 0x100000
                            }
                        53 ->
                            {
                                local_urgent = inputClass.decodeNullableSerializableElement(
                                    local_struct,
                                    53,
                                    String.serializer(),
                                    local_urgent
                                )
                                // Index 53 gives 1 shl 21 = 0x200000, the highest seen1 flag. With
                                // every element seen, seen1 reaches 0x3FFFFF, the value the
                                // sequential branch assigns directly. Example: only refundDetail
                                // and urgent present gives seen1 = 0x200001.
                                seen1 = seen1 or 0x200000
                            }
                        else -> throw UnknownFieldException(local_index)
                    }
                }
            }
            // Runs after either branch so the decoder can finish the structure it opened. It comes
            // before the constructor, so a failure while closing throws before any entity is
            // built.
            inputClass.endStructure(local_struct)
            // Calls the constructor form that takes the two masks first, then the 54 values in
            // declaration order, then a trailing null. After the sequential branch the masks are
            // all ones; after the loop they hold exactly the indexes the loop saw.
            return OrderDetailEntity(
                bits,
                seen1,
                local_origin_id,
                local_origin_type,
                local_origin,
                local_destination_id,
                local_destination_type,
                local_destination,
                local_total_price,
                local_shuttle_id,
                local_order_type,
                local_registration_number,
                local_registered_phone,
                local_services_type,
                local_get_on_time,
                local_get_off_time,
                local_created_at,
                local_confirmation_time,
                local_merchant_type,
                local_currency,
                local_status,
                local_expire_at,
                local_order_rating_id,
                local_operator_id,
                local_payment_method,
                local_payment_currency,
                local_is_rated,
                local_is_refundable,
                local_payment_merchant,
                local_seat_number,
                local_user_locations,
                local_trip_destinations,
                local_shuttle_payment_method_info,
                local_created_at_unix,
                local_refund_detail,
                local_proof_approve,
                local_proof_denied,
                local_started_at,
                local_finished_at,
                local_duration,
                local_distance,
                local_distance_estimation,
                local_miles,
                local_mode,
                local_vehicle_type,
                local_edt_operated_at,
                local_bookings,
                local_vehicle_registration_no,
                local_driver_name,
                local_service_remark,
                local_referral_code,
                local_remark,
                local_trip_status,
                local_display_payment_method,
                local_show_qr,
                local_urgent,
                null
            )
        }
        /**
         * Built once with the object, one element per constructor parameter. Its element order is
         * the index order every decode above relies on.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.belnolin.my.sdk.shuttle.data.order.OrderDetailEntity", this, 54).apply {
                // Formats such as JSON use these names as keys. Position in the list is the
                // element index, so originId is 0, userLocations is 28 and urgent is 53. Each name
                // is added with isOptional set to false, and renaming a property without renaming
                // its entry here changes the key the format looks for.
                listOf("originId", "originType", "origin", "destinationId", "destinationType", "destination", "totalPrice", "shuttleId", "orderType", "registrationNumber", "registeredPhone", "servicesType", "getOnTime", "getOffTime", "createdAt", "confirmationTime", "merchantType", "currency", "status", "expireAt", "orderRatingId", "operatorId", "paymentMethod", "paymentCurrency", "isRated", "isRefundable", "paymentMerchant", "seatNumber", "userLocations", "tripDestinations", "shuttlePaymentMethodInfo", "createdAtUnix", "refundDetail", "proofApprove", "proofDenied", "startedAt", "finishedAt", "duration", "distance", "distanceEstimation", "miles", "mode", "vehicleType", "edtOperatedAt", "bookings", "vehicleRegistrationNo", "driverName", "serviceRemark", "referralCode", "remark", "tripStatus", "displayPaymentMethod", "showQr", "urgent")
                    .forEach { addElement(it, false) }
            }
        /**
         * Only slots 28 and 29, the two list elements, have a child serializer; deserialize reads
         * no other slot.
         */
        private val childSerializers: Array<Lazy<KSerializer<*>>> = Array(54) { index ->
            lazy<KSerializer<*>> {
                // Lazy per slot: this when runs only the first time a slot's value is read, and
                // the result is kept for later calls. Reading any slot other than 28 or 29 throws
                // IllegalStateException through error.
                when (index) {
                    // Index 28 matches userLocations in the descriptor's name list, so the list
                    // serializer and the element stay aligned.
                    28 -> ListSerializer(UserLocationEntity.serializer())
                    // Index 29 matches tripDestinations in the name list; the cast in deserialize
                    // depends on this pairing.
                    29 -> ListSerializer(TripDestinationEntity.serializer())
                    else -> error("element $index has no child serializer")
                }
            }
        }
    }
}
