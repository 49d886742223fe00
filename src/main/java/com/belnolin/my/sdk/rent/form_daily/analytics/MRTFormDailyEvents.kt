package com.belnolin.my.sdk.rent.form_daily.analytics

import com.belnolin.my.sdk.analytics.core.MTLContext
import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPage

/**
 * **Sealed class**, который содержит все события <u>**formDaily**</u> модуля.
 *
 * @property eventId [String] <br>
 * **Идентификатор события и название отображения в сервисе аналитики**
 *
 * @property params [Map] <String, [Any]?> <br>
 * **Полезные данные события**
 *
 * @property trackers [List] <br>
 * **Список сервисов аналитики для которых предназначено событие**
 */
internal sealed class MRTFormDailyEvents : MTLEvent {

    /**
     * **Форма ежедневной аренды показана**
     *
     * @property sessionId [String] <br>
     * **Идентификатор сессии приложения**
     *
     * @property userId [String] <br>
     * **Идентификатор пользователя**
     *
     * @property timestamp [String] <br>
     * **Дата и время события**
     *
     * @property fleetId [String] <br>
     * **Идентификатор группы модулей**
     *
     * @property durationType [String] <br>
     * **Тип аренды**
     *
     * @property pickupDate [String] <br>
     * **Дата начала аренды**
     *
     * @property pickupTime [String] <br>
     * **Время начала аренды**
     *
     * @property durationValue [String] <br>
     * **Длительность аренды**
     *
     * @property rentalArea [String] <br>
     * **Район аренды**
     *
     * @property totalPrice [String] <br>
     * **Итоговая цена**
     */
    internal data class DailyFormLanding(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val durationType: String,
        val pickupDate: String,
        val pickupTime: String,
        val durationValue: String,
        val rentalArea: String,
        val totalPrice: String
    ) : MRTFormDailyEvents() {

        override val eventId: String = "rent_daily_form_landing"

        /**
         * Built once in the initializer from the constructor values. copy() runs the constructor
         * again, so a copied event gets a fresh map. These keys are what the trackers receive.
         */
        override val params: Map<String,Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "duration_type" to durationType,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_value" to durationValue,
            "rental_area" to rentalArea,
            "total_price" to totalPrice
        )

        /**
         * The companion invoke lets callers write DailyFormLanding(page). The call reaches this
         * suspend factory, not the constructor, because the parameter lists differ.
         */
        companion object {

            /**
             * **Фабрика для коллекции событий**
             *
             * @return [DailyFormLanding] <br>
             * **Событие**
             */
            suspend operator fun invoke(
                page: MRTFormDailyPage
            ): DailyFormLanding {
                // getPreorder suspends, which is why every factory here is suspend. Values reflect
                // the preorder at the moment the event is built.
                val preorder = MRTCommonFeature.getPreorder()
                // Session, user and timestamp come from the shared analytics context when the
                // factory runs, not from the caller.
                val sessionId = MTLContext.sessionId
                val userId = MTLContext.userId
                val timestamp = MTLContext.timestamp
                val fleetId = preorder.fleetId
                // This form only handles daily rentals, so the type is fixed, not read from the
                // preorder.
                val durationType = "daily"
                val pickupDate = preorder.date.date
                val pickupTime = preorder.time.display
                // Here the raw duration id is sent as text. ContinuePaymentClick sends the parsed
                // Int under the same "duration_value" key, so the two events carry different types
                // for it.
                val durationValue = preorder.duration.id
                // Falls back to an empty string when the area or its data is missing, so
                // "rental_area" is never null.
                val rentalArea = preorder.area?.data?.takeName() ?: ""
                // Takes the total as the page currently displays it. Calling this before the
                // payment summary is filled reports whatever the UI holds then.
                val totalPrice =
                    page.ui.body.ui.paymentSummary.ui.totalAmount

                return DailyFormLanding(
                    sessionId = sessionId,
                    userId = userId,
                    timestamp = timestamp,
                    fleetId = fleetId,
                    durationType = durationType,
                    pickupDate = pickupDate,
                    pickupTime = pickupTime,
                    durationValue = durationValue,
                    rentalArea = rentalArea,
                    totalPrice = totalPrice
                )
            }
        }
    }

    /**
     * **Ежедневный тариф выбран**
     *
     * @property sessionId [String] <br>
     * **Идентификатор сессии приложения**
     *
     * @property userId [String] <br>
     * **Идентификатор пользователя**
     *
     * @property timestamp [String] <br>
     * **Дата и время события**
     *
     * @property fleetId [String] <br>
     * **Идентификатор группы модулей**
     *
     * @property packageId [String] <br>
     * **Выбранный тариф**
     *
     * @property scheduleId [String] <br>
     * **Расписание тарифа**
     *
     * @property packageName [String] <br>
     * **Описание тарифа**
     *
     * @property packagePrice [String] <br>
     * **Стоимость тарифа**
     */
    internal data class DailyPackageSelected(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val packageId: String,
        val scheduleId: String,
        val packageName: String,
        val packagePrice: String
    ) : MRTFormDailyEvents() {

        override val eventId: String = "rent_daily_package_selected"

        /**
         * Package fields are passed in by the caller. Only the fleet comes from the preorder.
         */
        override val params: Map<String,Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "package_id" to packageId,
            "schedule_id" to scheduleId,
            "package_name" to packageName,
            "package_price" to packagePrice
        )

        companion object {

            /**
             * **Фабрика для коллекции событий**
             *
             * @param packageId [String] <br>
             * **Выбранный тариф**
             *
             * @param scheduleId [String] <br>
             * **Расписание тарифа**
             *
             * @param packageName [String] <br>
             * **Описание тарифа**
             *
             * @param packagePrice [String] <br>
             * **Стоимость тарифа**
             *
             * @return [DailyPackageSelected] <br>
             * **Событие**
             */
            suspend operator fun invoke(
                packageId: String,
                scheduleId: String,
                packageName: String,
                packagePrice: String
            ): DailyPackageSelected {
                val preorder = MRTCommonFeature.getPreorder()
                val sessionId = MTLContext.sessionId
                val userId = MTLContext.userId
                val timestamp = MTLContext.timestamp
                val fleetId = preorder.fleetId

                return DailyPackageSelected(
                    sessionId = sessionId,
                    userId = userId,
                    timestamp = timestamp,
                    fleetId = fleetId,
                    packageId = packageId,
                    scheduleId = scheduleId,
                    packageName = packageName,
                    packagePrice = packagePrice
                )
            }
        }
    }

    /**
     * **Пакет All-In установлен**
     *
     * @property sessionId [String] <br>
     * **Идентификатор сессии приложения**
     *
     * @property userId [String] <br>
     * **Идентификатор пользователя**
     *
     * @property timestamp [String] <br>
     * **Дата и время события**
     *
     * @property fleetId [String] <br>
     * **Идентификатор группы модулей**
     *
     * @property isSelected [Boolean] <br>
     * **Выбранный All-In**
     */
    internal data class DailyAllInSelected(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val isSelected: Boolean
    ) : MRTFormDailyEvents() {

        override val eventId: String = "rent_daily_allin_selected"

        /**
         * The flag is sent in both states, so turning All-In off is reported as well as turning it
         * on.
         */
        override val params: Map<String,Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "is_selected" to isSelected
        )

        companion object {

            /**
             * **Фабрика для коллекции событий**
             *
             * @return [DailyAllInSelected] <br>
             * **Событие**
             */
            suspend operator fun invoke(
                isSelected: Boolean
            ): DailyAllInSelected {
                val preorder = MRTCommonFeature.getPreorder()
                val sessionId = MTLContext.sessionId
                val userId = MTLContext.userId
                val timestamp = MTLContext.timestamp
                val fleetId = preorder.fleetId

                return DailyAllInSelected(
                    sessionId = sessionId,
                    userId = userId,
                    timestamp = timestamp,
                    fleetId = fleetId,
                    isSelected = isSelected
                )
            }
        }
    }

    /**
     * **Клик по кнопке «Продолжить и перейти к оплате»**
     *
     * @property sessionId [String] <br>
     * **Идентификатор сессии приложения**
     *
     * @property userId [String] <br>
     * **Идентификатор пользователя**
     *
     * @property timestamp [String] <br>
     * **Дата и время события**
     *
     * @property fleetId [String] <br>
     * **Идентификатор группы модулей**
     *
     * @property pickupLatitude [Double]? <br>
     * **Широта точки подачи**
     *
     * @property pickupLongitude [Double]? <br>
     * **Долгота точки подачи**
     *
     * @property dropoffLatitude [Double]? <br>
     * **Широта точки возврата**
     *
     * @property dropoffLongitude [Double]? <br>
     * **Долгота точки возврата**
     *
     * @property pickupDate [String] <br>
     * **Дата начала аренды**
     *
     * @property pickupTime [String] <br>
     * **Время начала аренды**
     *
     * @property durationType [String] <br>
     * **Тип аренды**
     *
     * @property durationValue [Int] <br>
     * **Длительность аренды**
     *
     * @property rentalArea [String] <br>
     * **Район аренды**
     *
     * @property totalPrice [String] <br>
     * **Итоговая цена**
     *
     * @property hasAllIn [Boolean] <br>
     * **Наличие All-In**
     *
     * @property selectedPackagesCount [Int] <br>
     * **Количество выбранных тарифов**
     */
    internal data class ContinuePaymentClick(
        val sessionId: String,
        val userId: String,
        val timestamp: String,
        val fleetId: String,
        val pickupLatitude: Double?,
        val pickupLongitude: Double?,
        val dropoffLatitude: Double?,
        val dropoffLongitude: Double?,
        val pickupDate: String,
        val pickupTime: String,
        val durationType: String,
        val durationValue: Int,
        val rentalArea: String,
        val totalPrice: String,
        val hasAllIn: Boolean,
        val selectedPackagesCount: Int
    ) : MRTFormDailyEvents() {

        override val eventId: String = "rent_daily_continue_payment_click"

        /**
         * The key set is fixed. Null coordinates still appear as keys with null values.
         */
        override val params: Map<String,Any?> = mapOf(
            "session_id" to sessionId,
            "user_id" to userId,
            "timestamp" to timestamp,
            "fleet_id" to fleetId,
            "pickup_latitude" to pickupLatitude,
            "pickup_longitude" to pickupLongitude,
            "dropoff_latitude" to dropoffLatitude,
            "dropoff_longitude" to dropoffLongitude,
            "pickup_date" to pickupDate,
            "pickup_time" to pickupTime,
            "duration_type" to durationType,
            "duration_value" to durationValue,
            "rental_area" to rentalArea,
            "total_price" to totalPrice,
            "has_all_in" to hasAllIn,
            "selected_packages_count" to selectedPackagesCount
        )

        companion object {

            /**
             * **Фабрика для коллекции событий**
             *
             * @return [ContinuePaymentClick] <br>
             * **Событие**
             */
            suspend operator fun invoke(
                page: MRTFormDailyPage,
                hasAllIn: Boolean,
                selectedPackagesCount: Int
            ): ContinuePaymentClick {
                val preorder = MRTCommonFeature.getPreorder()
                val sessionId = MTLContext.sessionId
                val userId = MTLContext.userId
                val timestamp = MTLContext.timestamp
                val fleetId = preorder.fleetId
                // Each coordinate is null when the point, its data or its coordinate is absent.
                // The nulls go into params as is, since the map allows null values.
                val pickupLatitude = preorder.pickup?.data?.takeCoordinate()?.latitude
                val pickupLongitude = preorder.pickup?.data?.takeCoordinate()?.longitude
                // Drop-off is read apart from pickup, so one pair can be null while the other is
                // set.
                val dropoffLatitude = preorder.dropOff?.data?.takeCoordinate()?.latitude
                val dropoffLongitude = preorder.dropOff?.data?.takeCoordinate()?.longitude
                val pickupDate = preorder.date.date
                val pickupTime = preorder.time.display
                val durationType = "daily"
                // Sent as a number, so any letters in the id are dropped. An id with no digits
                // reports 0, not a missing value.
                val durationValue = extractDurationValue(preorder.duration)
                val rentalArea = preorder.area?.data?.takeName() ?: ""
                val totalPrice =
                    page.ui.body.ui.paymentSummary.ui.totalAmount

                return ContinuePaymentClick(
                    sessionId = sessionId,
                    userId = userId,
                    timestamp = timestamp,
                    fleetId = fleetId,
                    pickupLatitude = pickupLatitude,
                    pickupLongitude = pickupLongitude,
                    dropoffLatitude = dropoffLatitude,
                    dropoffLongitude = dropoffLongitude,
                    pickupDate = pickupDate,
                    pickupTime = pickupTime,
                    durationType = durationType,
                    durationValue = durationValue,
                    rentalArea = rentalArea,
                    totalPrice = totalPrice,
                    hasAllIn = hasAllIn,
                    selectedPackagesCount = selectedPackagesCount
                )
            }
        }
    }

    /**
     * A shared helper on the sealed parent, so every event subclass can use it without an
     * instance.
     */
    companion object {

        // Keeps only the digits of the duration id; 0 when none can be parsed
        fun extractDurationValue(duration: MRTDuration): Int {
            // Digits are joined wherever they stand, so "24h" gives 24 and "1d12h" gives 112. A
            // digit run too large for Int makes toIntOrNull return null, which also ends as 0.
            return duration.id.filter { it.isDigit() }.toIntOrNull() ?: 0
        }
    }
}
