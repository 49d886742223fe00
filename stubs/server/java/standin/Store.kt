/*
 * Stand-in servers (see StandIn.kt): what the app has sent, kept in memory, and the plain rules the
 * stand-in applies to it: sign-up and sign-in with OTP checks, profiles, orders and their states,
 * billing (always unpaid until a test's own call marks it paid), favourite places, subscriptions,
 * vouchers and e-wallet links. The driver side of a trip moves only through driverUpdate().
 */
package standin

import java.util.UUID
import kotlin.random.Random

class User(val id: String, var phone: String, var name: String?, var email: String?, var password: String?) {
    val createdAt = (System.currentTimeMillis() / 1000).toInt()
    var dob: String? = null
    var gender: String? = null
    var domicile: Int? = null
    var occupation: Int? = null
    var hobby: Int? = null
    /** The loyalty (EZ point) member id, once the user has joined the programme. */
    var loyaltyId: String? = null
    /** The referral code the user signed up with. */
    var referredBy: String? = null
    var language = "id"
    /** The language the app asks its texts in (its calls' Accept-Language), for the texts the gateway words. */
    var askedLanguage: String? = null
    /** The payment method the user made the default (type, identifier); none: cash. */
    var defaultPayment: Pair<String?, String?>? = null
    var pushToken: String? = null
    var provider: String? = null
    var failedLogins = 0
}

class Verification(val token: String, val phone: String, var code: String, val sessionToken: String) {
    var attempts = 0
    var resends = 0
    var verified = false
    var registerToken: String? = null
    /** How the code went out after its channel failed (the app's FailoverOtpEnum: 1 none, 2 SMS, 3 email). */
    var failover = 1
}

/** Order states as the app numbers them (OrderStateEnum). */
object State {
    const val LOOKING = 0
    const val EN_ROUTE = 1
    const val CANCELED = 2
    const val ARRIVED = 4
    const val TRACKING = 6
    const val DROP_OFF = 8
    const val ASSIGNED = 11
    val ACTIVE = setOf(LOOKING, EN_ROUTE, ARRIVED, TRACKING, ASSIGNED, 12)
}

class Store {
    val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()
    private val verifications = mutableMapOf<String, Verification>()
    /** Orders by id, each kept in the app's wire names (order_id, status, pickup_address, ...). */
    val orders = linkedMapOf<Long, MutableMap<String, Any?>>()
    private val watchers = mutableMapOf<Long, MutableList<(Map<String, Any?>) -> Unit>>()
    val favourites = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    /** Notification settings the users switched: "user id/notification type" to on or off. */
    val notificationSettings = mutableMapOf<String, Boolean>()
    val subscriptions = mutableListOf<MutableMap<String, Any?>>()
    /** Feedback about the app that users sent (category, opinion). */
    val feedbacks = mutableListOf<Map<String, Any?>>()
    /** Payment methods a user added: trip vouchers, cards, e-wallet links (type, identifier, ...). */
    val payments = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    /** School-bus students (operator roster ids) and the parent phone each is enrolled under. */
    val schoolBusParents = mutableMapOf<Int, String>()
    /** Days parents skip the school bus (SchoolBus.skip). */
    val schoolBusAbsences = mutableListOf<Map<String, Any?>>()
    /** Shuttle bookings (Shuttle): one transaction each, with its trips under "order_item". */
    val shuttleOrders = mutableListOf<MutableMap<String, Any?>>()
    /** Bookings of the older, route-based shuttle (RouteShuttle), in the app's wire names. */
    val routeShuttleBookings = mutableListOf<MutableMap<String, Any?>>()
    private var nextOrder = 100_001L
    private var nextId = 1L

    private fun fail(code: String, en: String, status: Int = 400, data: Map<String, Any?>? = null): Nothing =
        throw ApiError(status, code, en, data = data)

    @Synchronized fun id(): Long = nextId++

    // ---- sign-up / sign-in ----

    /** Starts an OTP check for [phone]; the code goes out as the "SMS": printed, and readable by otp(). */
    @Synchronized fun checkIn(phone: String?, ott: String?): Verification {
        if (ott.isNullOrBlank()) fail("API-0401", "Request is not signed", 401)
        if (phone == null || !phone.matches(Regex("\\+?[0-9]{8,15}"))) fail("API-0069", "Phone number is not valid")
        val v = Verification(UUID.randomUUID().toString(), phone, code(), UUID.randomUUID().toString())
        verifications[v.token] = v
        println("stand-in: OTP for $phone is ${v.code}")
        return v
    }

    private val otpWatchers = mutableMapOf<String, MutableList<(Int) -> Unit>>()

    /**
     * The OTP provider's report (a test's own call, as the provider is not rebuilt): the code for
     * [phone] could not go out by its channel and went out by SMS (2) or email (3).
     */
    @Synchronized fun otpFailedOver(phone: String, failover: Int) {
        verifications.values.last { it.phone == phone }.failover = failover
        otpWatchers[phone]?.toList()?.forEach { it(failover) }
    }

    /** Calls [onChange] with the failover of [phone]'s last code now and on each report; null when no code went to it. */
    @Synchronized fun watchOtp(phone: String, onChange: (Int) -> Unit): (() -> Unit)? {
        val v = verifications.values.lastOrNull { it.phone == phone } ?: return null
        otpWatchers.getOrPut(phone) { mutableListOf() } += onChange
        onChange(v.failover)
        return { synchronized(this) { otpWatchers[phone]?.remove(onChange) } }
    }

    /** The last OTP code sent to [phone] (what the user reads from the SMS). */
    @Synchronized fun otp(phone: String): String? = verifications.values.lastOrNull { it.phone == phone }?.code

    fun isRegistered(phone: String) = userByPhone(phone) != null

    /** The phone of the account with [email], or none. */
    @Synchronized fun phoneOfEmail(email: String?): String? =
        users.values.firstOrNull { email != null && it.email.equals(email, true) }?.phone

    private fun userByPhone(phone: String) = users.values.firstOrNull { it.phone == phone }

    /** Four digits: the app's code field has four boxes and sends the code once all are filled. */
    private fun code() = Random.nextInt(0, 10_000).toString().padStart(4, '0')

    @Synchronized fun verifyOtp(token: String?, code: String?): Verification {
        val v = verifications[token] ?: fail("API-0021", "The verification code has expired")
        if (v.attempts >= 5) fail("API-0018", "Too many wrong codes")
        if (code != v.code) {
            v.attempts++
            fail("API-0020", "The verification code is wrong", data = mapOf("remaining_attempt" to 5 - v.attempts))
        }
        v.verified = true
        if (userByPhone(v.phone) == null) v.registerToken = UUID.randomUUID().toString()
        return v
    }

    @Synchronized fun resendOtp(token: String?): Verification {
        val v = verifications[token] ?: fail("API-0021", "The verification code has expired")
        if (++v.resends > 3) fail("API-0073", "Too many codes sent; try again later")
        v.code = code()
        v.attempts = 0
        println("stand-in: OTP for ${v.phone} is ${v.code}")
        return v
    }

    /** Sign-in after the phone check: with the user's password, or after a verified OTP check. */
    @Synchronized fun signIn(sessionToken: String?, password: String?): Pair<User, String> {
        val v = verifications.values.firstOrNull { it.sessionToken == sessionToken }
            ?: fail("API-0132", "The sign-in session has expired")
        val user = userByPhone(v.phone) ?: fail("API-0010", "No account has this phone number", 404)
        // The password step follows the phone check directly; without a password the OTP check stands for it.
        if (!v.verified && (password.isNullOrEmpty() || user.password == null)) fail("API-0020", "The phone number is not verified yet")
        if (!password.isNullOrEmpty() && user.password != null && password != user.password) {
            user.failedLogins++
            when {
                user.failedLogins >= 5 -> fail("API-0127", "Wrong password, sign-in is blocked")
                user.failedLogins >= 3 -> fail("API-0126", "Wrong password")
                else -> fail("API-0125", "Wrong password")
            }
        }
        user.failedLogins = 0
        verifications.remove(v.token)
        return user to newToken(user)
    }

    /** Sign-up with the register token of a verified OTP check (auth/register). */
    @Synchronized fun register(registerToken: String?, name: String?, email: String?, password: String?): Pair<User, String> {
        val v = verifications.values.firstOrNull { it.registerToken != null && it.registerToken == registerToken }
            ?: fail("API-0021", "The verification has expired")
        return signUp(v.phone, name, email, password).also { verifications.remove(v.token) }
    }

    @Synchronized fun signUp(phone: String?, name: String?, email: String?, password: String?, provider: String? = null): Pair<User, String> {
        if (phone == null || !phone.matches(Regex("\\+?[0-9]{8,15}"))) fail("API-0069", "Phone number is not valid")
        if (userByPhone(phone) != null) fail("API-0011", "This phone number is already registered")
        if (!email.isNullOrEmpty() && users.values.any { it.email.equals(email, true) }) fail("API-0124", "This email is already used")
        if (name.isNullOrBlank()) fail("API-0400", "Name is required")
        val user = User("U${id()}", phone, name, email, password?.takeIf { it.isNotEmpty() }).also { it.provider = provider }
        users[user.id] = user
        return user to newToken(user)
    }

    /** Sign-in with a provider's token: the one the account was made with. */
    @Synchronized fun signInWithProvider(provider: String, providerToken: String?): Pair<User, String> {
        val user = users.values.firstOrNull { it.provider == "$provider:$providerToken" }
            ?: fail("API-0010", "No account is linked to this $provider sign-in", 404)
        return user to newToken(user)
    }

    private fun newToken(user: User) = UUID.randomUUID().toString().also { tokens[it] = user.id }

    @Synchronized fun user(token: String?): User =
        tokens[token]?.let { users[it] } ?: fail("API-0401", "Please sign in again", 401)

    @Synchronized fun signOut(token: String?) { user(token); tokens.remove(token) }

    @Synchronized fun forgotPassword(phone: String?, email: String?): Verification {
        val user = users.values.firstOrNull { it.phone == phone || (email != null && it.email.equals(email, true)) }
            ?: fail("API-0010", "No account has this phone number or email", 404)
        val v = Verification(UUID.randomUUID().toString(), user.phone, code(), UUID.randomUUID().toString())
        verifications[v.token] = v
        println("stand-in: password reset code for ${user.phone} is ${v.code} (token ${v.token})")
        return v
    }

    @Synchronized fun resetPassword(token: String?, password: String?) {
        val v = verifications.remove(token) ?: fail("API-0021", "The reset link has expired")
        if (password.isNullOrEmpty()) fail("API-0400", "Password is required")
        userByPhone(v.phone)!!.apply { this.password = password; failedLogins = 0 }
    }

    fun resetTokenValid(token: String) = verifications.containsKey(token)

    @Synchronized fun changePassword(user: User, old: String?, new: String?) {
        if (user.password != null && old != user.password) fail("API-0125", "Wrong password")
        if (new.isNullOrEmpty()) fail("API-0400", "Password is required")
        user.password = new
    }

    /** Phone changes waiting for the code sent to the new number, by verification id. */
    private val phoneChanges = mutableMapOf<Int, Pair<User, Verification>>()

    /** A profile update with a new phone number: the code goes to that number (readable by otp()). */
    @Synchronized fun requestPhoneChange(user: User, phone: String): Int {
        if (!phone.matches(Regex("\\+?[0-9]{8,15}"))) fail("API-0069", "Phone number is not valid")
        if (isRegistered(phone)) fail("API-0011", "This phone number is already registered")
        val v = Verification(UUID.randomUUID().toString(), phone, code(), UUID.randomUUID().toString())
        verifications[v.token] = v
        println("stand-in: OTP for $phone is ${v.code}")
        return id().toInt().also { phoneChanges[it] = user to v }
    }

    /** The code of a phone change; a right one makes the new number the user's. */
    @Synchronized fun verifyPhoneChange(user: User, id: Int?, code: String?) {
        val v = phoneChanges[id]?.takeIf { it.first === user }?.second ?: fail("API-0021", "The verification code has expired")
        verifyOtp(v.token, code)
        user.phone = v.phone
        phoneChanges.remove(id)
        verifications.remove(v.token)
    }

    @Synchronized fun deleteAccount(user: User, password: String?) {
        if (user.password != null && password != user.password) fail("API-0123", "Wrong password")
        users.remove(user.id)
        tokens.values.removeAll { it == user.id }
    }

    // ---- loyalty and referral ----

    /** Loyalty page sessions: token to user id. */
    val loyaltyTokens = mutableMapOf<String, String>()
    /** Rewards shared from the loyalty page: user id, coupon, target email. */
    val sharedRewards = mutableListOf<Triple<String, String?, String>>()
    /** Taxi QR codes already claimed for points (each claims once). */
    val claimedQrCodes = mutableSetOf<String>()
    /** The day each user last claimed street-hail points (one claim a day). */
    val streetHailClaims = mutableMapOf<String, java.time.LocalDate>()

    @Synchronized fun loyaltyToken(user: User) = UUID.randomUUID().toString().also { loyaltyTokens[it] = user.id }

    /** A user's own referral code, from the user id. */
    fun referralCode(user: User) = "BB${user.id.removePrefix("U").padStart(6, '0')}"

    // ---- orders ----

    fun ordersOf(user: User) = orders.values.filter { it["user_id"] == user.id && it["is_hidden"] != true }.reversed()

    @Synchronized fun order(user: User, id: Long): MutableMap<String, Any?> =
        orders[id]?.takeIf { it["user_id"] == user.id } ?: fail("API-0404", "Order not found", 404)

    /** Access tokens the chat service gave its clients. */
    val chatTokens = mutableSetOf<String>()

    @Synchronized fun chatToken(): String = UUID.randomUUID().toString().also { chatTokens += it }

    /** Chat users the chat service registered (v1/auth), by user id (the phone in local form): Tinode id and full name. */
    val chatUsers = mutableMapOf<String, Pair<String, String>>()

    /** Push tokens the chat service keeps (v1/device-token), by recipient (the chat user id). */
    val chatDeviceTokens = mutableMapOf<String, String>()

    /** Messages of each chat topic (Tinode room), in order: sender's Tinode id and content. */
    val chatMessages = mutableMapOf<String, MutableList<Pair<String, String>>>()

    /** Journey-sharing trips by trip id: the id of the user who asked for each. */
    val trips = mutableMapOf<String, String>()

    /** A new journey-sharing trip of [user]; its id starts with the prefix the config bucket names active. */
    @Synchronized fun newTrip(user: User): String = "TRP${id()}".also { trips[it] = user.id }

    fun tripName(tripId: String) = "providers/$ODRD_PROVIDER/trips/$tripId"

    /** Books an order: one active order per payment method, none while a non-cash trip is unpaid. */
    @Synchronized fun createOrder(user: User, order: MutableMap<String, Any?>, driver: (Set<String>) -> Map<String, Any?>?): MutableMap<String, Any?> {
        val mine = orders.values.filter { it["user_id"] == user.id }
        if (mine.any { it["status"] in State.ACTIVE && it["payment_method"] == order["payment_method"] })
            fail("BB-1003", "You already have an active order with this payment method")
        if (mine.any { it["status"] == State.DROP_OFF && it["payment_method"] != "cash" && it["payment_status"] == "unpaid" })
            fail("API-0119", "Please pay your outstanding trip first")
        val id = nextOrder++
        order += mapOf("order_id" to id, "display_order_id" to "$id", "so_id" to "$id", "user_id" to user.id, "created_at" to System.currentTimeMillis() / 1000,
            "status" to State.LOOKING, "payment_status" to "unpaid", "trip_ended" to false, "is_rated" to false)
        // An order on one of the user's journey-sharing trips carries the trip's name and a consumer token for it.
        (order["trip_id"] as String?)?.takeIf { trips[it] == user.id }?.let { order += mapOf("trip_name" to tripName(it), "consumer_token" to UUID.randomUUID().toString()) }
        orders[id] = order
        driver(busyDrivers())?.let { order += it; order["status"] = State.ASSIGNED; order["job_id"] = "J$id"; order["external_order_id"] = "BB$id" }
        return order
    }

    /** Gives an active order without a passcode a new six-digit one (the driver enters it to take the order). */
    @Synchronized fun newPassCode(order: MutableMap<String, Any?>) {
        if (order["status"] !in State.ACTIVE) fail("BB-2001", "This order is no longer active")
        if ((order["pass_code"] as String?).isNullOrBlank()) order["pass_code"] = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
    }

    /** The drivers on a trip. */
    fun busyDrivers() = orders.values.filter { it["status"] in State.ACTIVE }.mapNotNull { it["driver_id"] as String? }.toSet()

    @Synchronized fun cancel(order: MutableMap<String, Any?>, reason: String?) {
        if (order["status"] !in State.ACTIVE) fail("BB-2001", "This order can no longer be cancelled")
        order["cancel_reason"] = reason
        setState(order, State.CANCELED)
    }

    /** The driver's side of a trip (arrived, on trip, dropped off): for the tests and for a run by hand. */
    @Synchronized fun driverUpdate(orderId: Long, state: Int) {
        val order = orders.getValue(orderId)
        // the trip starts when the driver reports it, or at the latest when it ends
        if (state == State.TRACKING || state == State.DROP_OFF) order.putIfAbsent("picked_up_at", System.currentTimeMillis() / 1000)
        if (state == State.DROP_OFF) {
            order["trip_ended"] = true
            order["dropoff_at"] = System.currentTimeMillis() / 1000
            order["final_fare"] = order["active_fare"] ?: order["trip_fare"]
            // what the user still owes: a non-cash trip is charged afterwards (cash is paid to the driver)
            order["outstanding"] = if (order["payment_method"] == "cash") 0.0 else order["final_fare"]
            if (order["payment_method"] == "cash") { order["payment_status"] = "paid"; order["paid_amount"] = order["final_fare"] }
        }
        setState(order, state)
    }

    /** Billing: a test's own call marks an order's payment paid; nothing else does. */
    @Synchronized fun setPaid(orderId: Long) {
        orders.getValue(orderId).apply { this["payment_status"] = "paid"; this["paid_amount"] = this["final_fare"] ?: this["trip_fare"]; this["outstanding"] = 0.0 }
    }

    /** The operator's maintenance window (start, end), once announced. */
    @Volatile var maintenance: Pair<java.time.Instant, java.time.Instant>? = null
        private set

    /** The operator's switch (a test's own call, as its console is not rebuilt): maintenance from [start] to [end], or none. */
    @Synchronized fun setMaintenance(start: java.time.Instant?, end: java.time.Instant?) {
        maintenance = if (start != null && end != null) start to end else null
    }

    /** True while the gateway is down for the announced maintenance. */
    fun inMaintenance() = maintenance?.let { java.time.Instant.now() in it.first..it.second } == true

    /** The school's enrolment: the students go by bus under the parent's phone. */
    @Synchronized fun enrolSchoolBus(parentPhone: String, vararg memberIds: Int) { memberIds.forEach { schoolBusParents[it] = parentPhone } }

    /** The billing answer a test gives: the shuttle booking's payment went through, so its trips are paid. */
    @Synchronized fun setShuttlePaid(transactionId: Long) {
        (shuttleOrders.first { it["id"] == transactionId }["order_item"] as List<MutableMap<String, Any?>>).forEach {
            it["status"] = "PAID"
            it["payment"] = (it["payment"] as Map<String, Any?>) + mapOf("status" to "PAID", "payment_at" to java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(java.time.OffsetDateTime.now().withNano(0)))
        }
    }

    @Synchronized fun rate(order: MutableMap<String, Any?>, rating: Int?, comment: String?, tips: Double?) {
        if (order["status"] != State.DROP_OFF) fail("BB-2002", "Only a finished trip can be rated")
        if (rating == null || rating !in 1..5) fail("API-0400", "Rating must be 1 to 5")
        order["score"] = rating
        order["is_rated"] = true
        if (comment != null) order["comment"] = comment
        if (tips != null && tips > 0) setTips(order, tips)
    }

    /** The trip's tips made [tips] in all: what they add goes on the final fare, and on what the rider paid or still owes. */
    @Synchronized fun setTips(order: MutableMap<String, Any?>, tips: Double) {
        val added = tips - ((order["tips"] as Double?) ?: 0.0)
        order["tips"] = tips
        order["final_fare"] = (order["final_fare"] as Double) + added
        if (order["payment_status"] == "paid") order["paid_amount"] = (order["paid_amount"] as Double) + added
        else order["outstanding"] = order["final_fare"]
    }

    private fun setState(order: MutableMap<String, Any?>, state: Int) {
        order["status"] = state
        watchers[order["order_id"] as Long]?.toList()?.forEach { it(order) }
    }

    /** Calls [onChange] with the order now and on every change of state, until [stop] is called. */
    @Synchronized fun watch(orderId: Long, onChange: (Map<String, Any?>) -> Unit): () -> Unit {
        watchers.getOrPut(orderId) { mutableListOf() } += onChange
        orders[orderId]?.let(onChange)
        return { synchronized(this) { watchers[orderId]?.remove(onChange) } }
    }

    // ---- subscriptions, payments ----

    @Synchronized fun checkout(user: User, subscriptionId: String, price: Double, payment: String?): MutableMap<String, Any?> =
        mutableMapOf<String, Any?>("subscription_order_id" to id(), "subscription_id" to subscriptionId, "user_id" to user.id,
            "price" to price, "payment_method" to payment, "charge_status" to "unpaid", "order_status" to "unpaid",
            "purchased_at" to null, "created_at" to System.currentTimeMillis() / 1000).also { subscriptions += it }

    /** Billing: a test's own call marks a subscription paid (it then counts as active). */
    @Synchronized fun setSubscriptionPaid(subscriptionOrderId: Long) {
        subscriptions.first { it["subscription_order_id"] == subscriptionOrderId }.apply {
            this["charge_status"] = "paid"; this["order_status"] = "paid"; this["purchased_at"] = java.time.LocalDateTime.now().toString()
        }
    }

    @Synchronized fun addPayment(user: User, method: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val mine = payments.getOrPut(user.id) { mutableListOf() }
        if (mine.any { it["type"] == method["type"] && it["identifier"] == method["identifier"] })
            fail("PAYMENT-2001", "This payment method is already added")
        mine += method
        return method
    }
}

/** The journey-sharing provider (project) id that the app configures. */
private const val ODRD_PROVIDER = "YOUR_ODRD_PROJECT_ID"
