/*
 * Stand-in servers (see StandIn.kt): the endpoints, each answering from Store (what the app sent)
 * or Operator (the operator's data files) in the wire form that the app's model classes read:
 * the app's Retrofit services under /api/ (RR envelope {"data": ...}, snake_case names,
 * GenericErrorResponse errors), the SDK's Ktor calls under /api/ too (DataEntity {"data": ...} or
 * bare DTOs, MFDErrorResponse errors), the config bucket files under /production/, the maintenance
 * check under /myapp/, CDN icons and file-resource pages.
 */
package standin

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import javax.imageio.ImageIO

@Suppress("UNCHECKED_CAST")
class Routes(private val store: Store, private val op: Operator) {
    /** "host:port" of the running stand-in, for the links it hands out. */
    var host = ""

    private class Route(val method: String, pattern: String, val sdk: Boolean, val handler: (Call) -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private val table = mutableListOf<Route>()
    private val shuttle by lazy { Shuttle(store, op, ::url) }
    private val schoolBus by lazy { SchoolBus(store, op, ::url) }
    private val routeShuttle by lazy { RouteShuttle(store, op) }

    /** An endpoint of the app's Retrofit services (base .../api/). */
    private fun app(method: String, path: String, handler: (Call) -> Any?) { table += Route(method, "api/$path", false, handler) }

    /** An endpoint of the chat service's REST calls (base .../chat-service/). */
    private fun chat(method: String, path: String, handler: (Call) -> Any?) { table += Route(method, "chat-service/$path", true, handler) }

    /** An endpoint of the SDK's Ktor calls. */
    private fun sdk(method: String, path: String, handler: (Call) -> Any?) { table += Route(method, path, true, handler) }

    fun dispatch(c: Call): Reply {
        val route = table.firstOrNull { it.method == c.method && it.regex.matches(c.path) }
            ?: return static(c) ?: ApiError(404, "API-0404", "No such endpoint: ${c.method} /${c.path}").reply(!c.fromApp)
        c.params = route.names.zip(route.regex.matchEntire(c.path)!!.groupValues.drop(1)).toMap()
        return try {
            when (val out = route.handler(c)) {
                is Reply -> out
                else -> Reply(200, out)
            }
        } catch (e: ApiError) {
            e.reply(route.sdk || !c.fromApp)
        }
    }

    private fun data(value: Any?) = mapOf("data" to value)
    private val success = mapOf("IsSuccess" to true)
    private fun user(c: Call) = store.user(c.token).also { u -> if (c.fromApp) c.header("Accept-Language")?.let { u.askedLanguage = it } }
    /** The language the gateway words its texts in for [u]: the one the app asks for (the SDK's calls name none). */
    private fun language(u: User) = u.askedLanguage ?: u.language
    private fun url(path: String) = "https://$host/$path"
    /** Links the [provider]'s wallet under [phone] (the rider's own when none is given) to the rider. */
    private fun linkWallet(c: Call, phone: String?, provider: String = c.param("provider")): Any {
        val u = user(c)
        store.addPayment(u, mutableMapOf("type" to provider, "identifier" to (phone ?: u.phone), "display" to provider.uppercase(),
            "available" to false, "status" to "linked", "category" to "ewallet", "remaining_budget" to 0.0, "is_deletable" to true))
        return data(mapOf("balance" to 0.0, "dateOfBirth" to u.dob.orEmpty(), "name" to u.name.orEmpty(), "phoneNumber" to (phone ?: u.phone)))
    }
    private fun bad(code: String, en: String, status: Int = 400): Nothing = throw ApiError(status, code, en)
    // The app sends the drop-off form-encoded inside the query (toHTTPQuerySafe): decoded once more here.
    private fun latLng(value: String?) = value?.let { java.net.URLDecoder.decode(it, "UTF-8") }?.split(',')?.takeIf { it.size == 2 }?.let { it[0].trim().toDouble() to it[1].trim().toDouble() }

    // ---- the SDK's promo pages (MPR) ----

    private fun promosFor(service: String) = op.items("promos").filter { service in (it["services"] as List<String>) }

    private fun promo(code: String, service: String) = op.promo(code)
        .also { if (service !in (it["services"] as List<String>)) bad("API-0151", "This promo code is not for this service") }

    /** The service type ids of a ride's selected fleets. */
    private fun rideFleets(c: Call) = c.field("selected_fleets")?.asJsonArray?.map { it.asJsonObject }
        ?.filter { it["is_selected"]?.asBoolean != false }?.map { it["service_type_id"].asInt }.orEmpty()

    /** The ids of the operator's service types of [category]. */
    private fun typeIds(category: String) = op.serviceTypes.filter { it["category"] == category }.map { (it["id"] as Double).toInt() }

    private fun rideFare(c: Call, typeId: Int): Double {
        val booking = c.field("booking")!!.asJsonObject
        val at = { key: String -> booking[key].asJsonObject.let { it["latitude"].asDouble to it["longitude"].asDouble } }
        return op.fare(op.serviceType(typeId) ?: bad("API-0400", "Unknown service type"), at("pickup"), at("dropoff"))
    }

    /** The selected fleets a promo's discount applies to (its service types, its minimum fare). */
    private fun rideCovered(p: Map<String, Any?>, c: Call, fleets: List<Int>) =
        fleets.filter { id -> (p["service_type_ids"] as List<Double>).any { it.toInt() == id } && rideFare(c, id) >= p["minimum_fare"] as Double }

    /** The riders offered a later pickup by their last ride check (validate-before-order). */
    private val scheduleOffers = java.util.Collections.synchronizedSet(mutableSetOf<String>())

    /** The places each user chose in rent bookings, newest first (the place search's history). */
    private val rentPlaces = mutableMapOf<String, MutableList<Map<String, Any?>>>()

    /** The promo or subscription code on each service type of a user's last ride check before an order (its fleets' marketing), which the ride order itself does not name. */
    private val rideMarketing = mutableMapOf<String, Map<Int, String>>()

    /** Open rent bookings by session id: the area, duration, pickup date and time, the chosen fleet. */
    private val rentSessions = mutableMapOf<String, MutableMap<String, Any?>>()

    /** A rent duration id in hours: "4" is four hours, "2d" two days. */
    private fun rentHours(id: String?): Int = id?.let { if (it.endsWith("d")) it.dropLast(1).toInt() * 24 else it.toIntOrNull() }
        ?: bad("SVIF-40003", "Choose a rent duration")

    /** When a rent from [date] [time] for [hours] hours ends. */
    private fun rentEnd(date: String, time: String, hours: Int) =
        "Ends ${java.time.LocalDateTime.parse("${date}T$time").plusHours(hours.toLong()).format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", java.util.Locale.ENGLISH))}"

    /** A rent booking's summary: its fleet, pickup date and time, duration and area. */
    private fun rentDisplay(session: Map<String, Any?>) = (session["fleet"] as Map<String, Any?>?).let { type ->
        mapOf("fleet" to mapOf("icon" to type?.let { url("${it["icon"]}") }, "name" to type?.get("name_en"), "title" to type?.get("name_en")),
            "pickup_date_time" to mapOf("text" to "${session["date"]} ${session["time"]}"),
            "duration" to mapOf("text" to "${session["hours"]} hours", "description" to rentEnd("${session["date"]}", "${session["time"]}", session["hours"] as Int)),
            "area" to mapOf("text" to (session["area"] as Map<*, *>)["city"]),
            "included_package_info" to mapOf("text" to "What's included", "url" to url("files/rent.included.html")))
    }

    /** A rent fare: the hourly rate over the hours, at least the minimum. */
    private fun rentFare(type: Map<String, Any?>, hours: Int) = (type["fare"] as Map<String, Double>).let { maxOf(it.getValue("min"), it.getValue("base") * hours) }.toLong()

    /** The cheapest day's package of a rent car, when it rents by the day. */
    private fun dayPrice(type: Map<String, Any?>) = (type["daily_packages"] as List<Map<String, Any?>>?)?.minOf { it["price"] as Double }?.toLong()

    /** A rent promo page needs the preorder session that the rent booking opened. */
    private fun rentSession(c: Call) { if (c.str("session_id").isNullOrBlank()) rentExpired() }

    /** A rent booking session that is gone: the sheet's texts and buttons come with the error. */
    private fun rentExpired(): Nothing = throw ApiError(400, "SVIF-40404", "Your booking session has expired, please start again",
        data = mapOf("TITLE" to "Session expired", "MESSAGE" to "Your booking session has expired, please start again",
            "LEFT_BUTTON" to "Back to home", "LEFT_BUTTON_PRESET" to "outline", "RIGHT_BUTTON" to "Book again", "RIGHT_BUTTON_PRESET" to "primary"))

    private fun benefitItem(p: Map<String, Any?>, eligible: Boolean, applied: Boolean, properties: Map<String, Any?>) = mapOf(
        "display" to mapOf("icon" to url(p["thumbnail"] as String), "icon_description" to p["title"], "header" to "Promo", "title" to p["title"],
            "description" to "Min. Rp ${(p["minimum_fare"] as Double).toLong()}, up to Rp ${(p["max_discount"] as Double).toLong()} off",
            "subtitle" to "Until ${p["end_date"]}", "caption" to p["code"], "cancel_button" to "Cancel", "apply_button" to "Use", "disabled_button" to "Not available"),
        "properties" to properties + mapOf("is_eligible_to_use" to eligible, "is_applied" to applied))

    /** The user's paid subscription orders whose package covers one of [types] (service type ids). */
    private fun paidSubscriptions(u: User, types: List<Int>) = store.subscriptions.filter { o ->
        o["user_id"] == u.id && o["charge_status"] == "paid" && subscriptionTypes(o).any { it in types } }

    private fun subscriptionPackage(o: Map<String, Any?>) = op.items("subscriptions").first { it["id"] == o["subscription_id"] }

    private fun subscriptionTypes(o: Map<String, Any?>) = (subscriptionPackage(o)["service_type_ids"] as List<Double>).map { it.toInt() }

    /** The user's paid subscription order [id] (the SDK's benefit key), or an error answer. */
    private fun paidSubscription(u: User, id: Long?) = store.subscriptions.firstOrNull { it["user_id"] == u.id && it["subscription_order_id"] == id && it["charge_status"] == "paid" }
        ?: bad("API-0404", "Subscription not found", 404)

    /** A subscription order's voucher code (mySubscription's subscription_order_codes). */
    private fun subscriptionCode(o: Map<String, Any?>) = "SUB${o["subscription_order_id"]}"

    /** A subscription's discount on [fare]: its percent, up to its maximum. */
    private fun subscriptionDiscount(o: Map<String, Any?>, fare: Double) = subscriptionPackage(o).let {
        minOf(fare * (it["discount_percent"] as Double) / 100, it["max_discount"] as Double) }

    /** The ride or rent SDK's benefit card of a subscription order. */
    private fun subscriptionBenefit(o: Map<String, Any?>, eligible: Boolean, applied: Boolean, properties: Map<String, Any?>) = subscriptionPackage(o).let { s -> mapOf(
        "display" to mapOf("icon" to url("subscription/icon.png"), "icon_description" to s["title_en"], "header" to "Subscription", "title" to s["title_en"],
            "description" to s["description_en"], "subtitle" to "${(s["total_voucher"] as Double).toInt()} uses", "caption" to subscriptionCode(o),
            "cancel_button" to "Cancel", "apply_button" to "Use", "disabled_button" to "Not available"),
        "properties" to properties + mapOf("is_eligible_to_use" to eligible, "is_applied" to applied)) }

    private fun compareCard(p: Map<String, Any?>) = mapOf("badge_text" to p["code"], "icon_url" to url(p["thumbnail"] as String), "title" to p["title"],
        "subtitle" to "Until ${p["end_date"]}", "discount" to mapOf("description" to "${(p["percent"] as Double).toInt()}% off"))

    private fun validation(mode: String, properties: Map<String, Any?>, vararg display: Pair<String, Any?>) = mapOf(
        "display" to mapOf("title" to "Change promo?", "description" to "", "cancel_button_text" to "Cancel", "confirm_button_text" to "Yes, change") + display,
        "properties" to properties + ("validation_mode" to mode))

    // ---- wire forms ----

    private fun userJson(u: User, token: String?) = mapOf(
        "token" to token, "user_id" to u.id, "email" to u.email, "name" to u.name, "phone" to u.phone,
        "profile_image" to null, "is_legacy" to false, "created_at" to u.createdAt, "updated_at" to u.createdAt,
        "is_activated" to true, "is_white_list_user" to false, "privileges" to emptyList<String>(), "points" to 0,
        "is_exist" to true, "login_provider" to u.provider?.substringBefore(':'), "is_verified_email" to false,
        "loyalty_id" to u.loyaltyId, "dob" to u.dob, "gender" to u.gender,
        "domicile" to pick("domiciles", u.domicile), "occupation" to pick("occupations", u.occupation), "hobby" to pick("hobbies", u.hobby),
        "is_street_hailing_feature_enable" to (marketingPage("feature-street-hailing-new${u.id}")?.get("content") == "true"), "last_location_ttl" to null, "last_location_update_time" to null, "last_location" to null
    )

    /** The SDK's AccountEntity (decoded strictly: exactly its own keys). */
    private fun accountJson(u: User, token: String?) = mapOf(
        "token" to token, "user_id" to u.id, "email" to u.email, "name" to u.name, "phone" to u.phone,
        "profile_image" to null, "is_legacy" to false, "created_at" to u.createdAt, "updated_at" to u.createdAt,
        "is_activated" to true, "firebase_token" to u.pushToken, "is_white_list_user" to false,
        "privileges" to emptyList<String>(), "points" to 0, "is_verified_email" to false, "loyalty_id" to u.loyaltyId,
        "gender" to u.gender, "dob" to u.dob, "domicile" to null, "occupation" to null, "hobby" to null
    )

    /** The marketing page a key names (a page's key, or its key with the user id after it). */
    private fun marketingPage(key: String) = (op.list("marketing_pages") as List<Map<String, Any?>>).firstOrNull { key.startsWith(it["key"] as String) }

    /** The EZ points [orders] earn: the operator's points per rupiah (lists.json's loyalty) of their fares. */
    private fun earned(orders: List<Map<String, Any?>>) =
        orders.sumOf { ((it["final_fare"] ?: it["trip_fare"]) as Number).toDouble() } * (op.list("loyalty") as Map<String, Any?>)["points_per_rupiah"] as Double

    private fun streetHailEligible(u: User) = u.loyaltyId != null && store.streetHailClaims[u.id] != java.time.LocalDate.now()

    private fun pick(list: String, id: Int?) = (op.list(list) as List<Map<String, Any?>>).firstOrNull { (it["id"] as Double).toInt() == id }

    private fun serviceTypeJson(t: Map<String, Any?>) = mapOf(
        "id" to (t["id"] as Double).toInt(), "name_id" to t["name_id"], "name_en" to t["name_en"], "icon" to url(t["icon"] as String)
    )

    private fun favouriteApp(f: Map<String, Any?>) = mapOf(
        "id" to f["id"], "bookmark" to true, "created_at" to f["created_at"], "updated_at" to f["created_at"],
        "display_address" to f["display_address"], "icon" to f["icon"], "latitude" to f["latitude"], "longitude" to f["longitude"],
        "name" to f["name"], "note_to_driver" to f["note"], "position" to f["position"], "tag" to f["tag"],
        "color" to f["color"], "place_id" to f["place_id"], "subplaces" to null, "landmark" to null
    )

    private fun favouriteSdk(f: Map<String, Any?>) = mapOf(
        "favorite_address_id" to f["id"], "location_name" to f["tag"], "address_short_name" to f["name"],
        "address_long_name" to f["display_address"], "latitude" to f["latitude"], "longitude" to f["longitude"],
        "driver_notes" to f["note"], "position" to f["position"], "place_id" to f["place_id"], "icon" to f["icon"]
    )

    private fun ordersPage(records: List<Map<String, Any?>>, app: Boolean, u: User) = data(
        mapOf(
            "metadata" to mapOf("count_data" to records.size, "has_outstanding" to hasOutstanding(u), "next_cursor" to null,
                "total_data" to records.size) + (if (app) mapOf("count_data_gb" to 0) else emptyMap()),
            "records" to records
        )
    )

    private fun hasOutstanding(u: User) = store.ordersOf(u).any { it["status"] == State.DROP_OFF && it["payment_method"] != "cash" && it["payment_status"] == "unpaid" }

    private fun paymentMethods(u: User): List<Map<String, Any?>> {
        val cash = mapOf("type" to "cash", "display" to "Cash", "identifier" to "cash", "available" to true, "status" to "active",
            "category" to "personal", "is_deletable" to false)
        // the one the user made the default; until one is chosen, cash and any method added as a default
        val default = u.defaultPayment
        return (listOf(cash + ("is_default" to (default == null))) + store.payments[u.id].orEmpty())
            .map { m -> if (default == null) m else m + ("is_default" to (m["type"] to m["identifier"] == default)) }
    }

    /** A payment list in the wire form: the methods under their categories, in the order they come. */
    private fun paymentList(methods: List<Map<String, Any?>>) =
        mapOf("sorting_by_category" to methods.mapNotNull { it["category"] as String? }.distinct().joinToString(","), "data" to methods)

    private fun fleetList(c: Call): Map<String, Any?> {
        val from = latLng(c.q("pickup_location"))
        val to = latLng(c.q("dropoff_location"))
        if (from != null && op.area(from.first, from.second) == null) bad("API-0160", "Pickup is outside the service area")
        // A rent type comes once per package (the hours the app's picker offers: 1-12 hours, 1-5 days), priced by its hours.
        fun packages(t: Map<String, Any?>) = if (t["category"] != "rent") listOf(null) else (1..12) + (1..5).map { it * 24 }
        fun bundles(category: String) = op.serviceTypes.filter { it["category"] == category }.flatMap { t -> packages(t).map { t to it } }.mapIndexed { i, (t, hours) ->
            val fare = hours?.let { rentFare(t, it).toDouble() } ?: op.fare(t, from, to)
            // the car type of the product as the app names it, where the fleet data gives one
            mapOf("car_id" to t["car_id"], "car_type" to (t["product_car_type"] ?: t["car_type"]), "icon_v6" to url(t["icon"] as String),
                "is_allow_epayment" to t["allow_epayment"], "is_fixed_fare" to t["fixed_fare"], "is_new" to false,
                "min_fare" to (t["fare"] as Map<String, Double>)["min"], "name" to t["name_en"], "radius" to (t["radius"] as Double).toLong(),
                "service_type" to serviceTypeJson(t), "position" to i, "total_passengers" to (t["total_passengers"] as Double).toInt(),
                "passengers" to t["passengers"], "eta" to eta(t), "fare" to mapOf("trip_fare" to fare, "final_fare" to fare) +
                    // the app's form (ServiceTypeFare): a fixed price, or a metered estimate up to a fifth above
                    if (t["fixed_fare"] == true) mapOf("fixed" to fare, "normal_price" to fare) else mapOf("est_min" to fare, "est_max" to Math.round(fare * 1.2 / 100) * 100.0),
                "desc" to null, "is_checkbox_visible" to false, "is_last_used" to false,
                "package_option" to hours?.let { mapOf("code" to "${t["car_type"]}-$it", "hour" to it, "airport_code" to "", "name_id" to "$it jam", "name_en" to "$it hours") },
                // the way from pickup to drop-off, where both are given
                "routes" to if (from != null && to != null) listOf(mapOf("id" to "1", "title" to "%.1f km".format(op.distanceKm(from, to)),
                    "overview_polyline" to polyline(listOf(from, to)))) else emptyList())
        }
        // a trip longer than the operator's warning distance is warned about; one beyond its longest is not taken
        val km = if (from != null && to != null) op.distanceKm(from, to) else 0.0
        return data(mapOf("hashing" to null, "ride" to bundles("ride"), "rent" to bundles("rent"), "delivery" to bundles("delivery"),
            "direction" to null, "display_warning_exceeded_distance" to (km > op.distanceWarningKm && km <= op.distanceMaxKm),
            "display_prohibition_exceeded_distance" to (km > op.distanceMaxKm)))
    }

    /** Google's encoded polyline of [points] (latitude, longitude), the form the map services give a way's shape in. */
    private fun polyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var last = 0L to 0L
        for ((lat, lng) in points) {
            val at = Math.round(lat * 1e5) to Math.round(lng * 1e5)
            for (d in listOf(at.first - last.first, at.second - last.second)) {
                var v = if (d < 0) (d shl 1).inv() else d shl 1
                while (v >= 0x20) { out.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar()); v = v shr 5 }
                out.append((v + 63).toInt().toChar())
            }
            last = at
        }
        return out.toString()
    }

    /** Distance and driving time of the straight way [from] - [to] at a city pace of 24 km/h. */
    private fun leg(from: Pair<Double, Double>, to: Pair<Double, Double>): Map<String, Any?> {
        // The distance here is the great-circle length from Operator.distanceKm, and the time is
        // that distance at a fixed 24 km/h. For example, 6 km gives 900 seconds, shown as "15
        // mins". The Google Directions API, whose fields this answer copies, measures both along
        // the road network. Here duration_in_traffic is always null.
        val km = op.distanceKm(from, to)
        val seconds = Math.round(km / 24 * 3600).toDouble()
        return mapOf("status" to "OK", "distance" to mapOf("text" to "%.1f km".format(km), "value" to Math.round(km * 1000).toDouble()),
            "duration" to mapOf("text" to "${Math.round(seconds / 60)} mins", "value" to seconds), "duration_in_traffic" to null)
    }

    private fun eta(t: Map<String, Any?>): Map<String, Any?> {
        val min = (t["eta_min"] as Double).toInt()
        val max = (t["eta_max"] as Double).toInt()
        // the app reads est_min and est_max in seconds
        return mapOf("est_min" to min * 60, "est_max" to max * 60, "display" to "$min-$max min")
    }

    private fun subscriptionItem(s: Map<String, Any?>) = mapOf(
        "id" to s["id"], "title_en" to s["title_en"], "title_id" to s["title_id"], "description_en" to s["description_en"],
        "description_id" to s["description_id"], "price" to s["price"], "expirations" to (s["expirations"] as Double).toInt(),
        "conditions_en" to s["conditions_en"], "conditions_id" to s["conditions_id"], "thumbnail" to null, "status" to "active",
        "total_voucher" to (s["total_voucher"] as Double).toInt(), "discount_price" to (s["discount_percent"] as Double).toInt(),
        "total_benefits" to (s["total_voucher"] as Double) * (s["max_discount"] as Double),
        "benefits" to listOf(mapOf("id" to 1, "service_types" to (s["service_type_ids"] as List<Double>).map { it.toInt() },
            "discount_type" to 1, "max_discount" to (s["max_discount"] as Double).toLong(),
            "discount_value" to (s["discount_percent"] as Double).toLong(), "max_use_times" to (s["total_voucher"] as Double).toInt()))
    )

    private fun mySubscription(o: Map<String, Any?>): Map<String, Any?> {
        val s = op.items("subscriptions").first { it["id"] == o["subscription_id"] }
        val paid = o["charge_status"] == "paid"
        // A paid order is active (the app's status 2) from its purchase for its package's days; its uses less the orders under its code.
        val utc = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(java.time.ZoneOffset.UTC)
        val ends = (o["purchased_at"] as String?)?.let { java.time.LocalDateTime.parse(it).plusDays((s["expirations"] as Double).toLong()) }
        val left = if (paid) (s["total_voucher"] as Double).toInt() - store.orders.values.count { it["user_id"] == o["user_id"] && it["promotion_code"] == subscriptionCode(o) } else 0
        return mapOf("id" to o["subscription_order_id"], "title_id" to s["title_id"], "title_en" to s["title_en"],
            "description_id" to s["description_id"], "description_en" to s["description_en"], "price" to (s["price"] as Double).toLong(),
            "expirations" to (s["expirations"] as Double).toInt(), "conditions_en" to s["conditions_en"], "conditions_id" to s["conditions_id"],
            "status" to if (paid) 2 else 0, "status_order" to o["order_status"], "purchased_at" to o["purchased_at"],
            "expirations_date" to ends?.let { utc.format(it.atZone(java.time.ZoneId.systemDefault())) },
            "remaining_expiration" to (ends?.let { java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), it.toLocalDate()) } ?: 0),
            "trx_date" to utc.format(Instant.ofEpochSecond(o["created_at"] as Long)),
            "remaining_use" to left, "is_disabled" to !paid,
            // The order's voucher code, for the subscription's service types.
            "subscription_order_codes" to listOf(mapOf("id" to o["subscription_order_id"], "code" to "SUB${o["subscription_order_id"]}",
                "max_use_times" to (s["total_voucher"] as Double).toInt(), "service_types" to (s["service_type_ids"] as List<Double>).map { it.toInt() },
                "remaining_count" to left, "description_en" to s["description_en"], "description_id" to s["description_id"])))
    }

    private fun addFavourite(u: User, c: Call, tagKey: String, nameKey: String, addressKey: String, noteKey: String): Map<String, Any?> {
        val mine = store.favourites.getOrPut(u.id) { mutableListOf() }
        if (mine.size >= 10) bad("API-0170", "You can keep up to 10 favourite places")
        // A numeric id: the SDK sends it back as a number when reordering (favorite_address_id: Long).
        return mutableMapOf<String, Any?>("id" to "${store.id()}", "created_at" to System.currentTimeMillis() / 1000).also {
            updateFavourite(it, c, tagKey, nameKey, addressKey, noteKey)
            it["position"] = it["position"] ?: mine.size
            mine += it
        }
    }

    private fun updateFavourite(f: MutableMap<String, Any?>, c: Call, tagKey: String, nameKey: String, addressKey: String, noteKey: String) {
        c.num("latitude")?.let { f["latitude"] = it }
        c.num("longitude")?.let { f["longitude"] = it }
        if (f["latitude"] == null || f["longitude"] == null) bad("API-0400", "A place needs its latitude and longitude")
        c.str(tagKey)?.let { f["tag"] = it }
        c.str(nameKey)?.let { f["name"] = it }
        c.str(addressKey)?.let { f["display_address"] = it }
        c.str(noteKey)?.let { f["note"] = it }
        c.num("position")?.let { f["position"] = it.toInt() }
        c.str("place_id")?.let { f["place_id"] = it }
        c.str("icon")?.let { f["icon"] = it }
        c.str("color")?.let { f["color"] = it }
    }

    private fun favourite(u: User, id: String) =
        store.favourites[u.id]?.firstOrNull { it["id"] == id } ?: bad("API-0404", "Favourite place not found", 404)

    /** The order a call names ({order_id}), the caller's own. */
    private fun order(c: Call) = store.order(user(c), c.param("order_id").toLongOrNull() ?: bad("API-0404", "Order not found", 404))

    private fun createOrder(c: Call): Any {
        val u = user(c)
        // A street-hail order whose taxi was not looked up comes without a service type: the ride type of the product's car type sent.
        val type = op.serviceType(c.num("service_type_id")?.toInt())
            ?: op.serviceTypes.firstOrNull { it["category"] == "ride" && it["product_car_type"] == c.str("car_type") } ?: bad("API-0400", "Unknown service type")
        val lat = c.num("pickup_latitude")
        val lng = c.num("pickup_longitude")
        val area = op.area(lat, lng) ?: bad("API-0160", "Pickup is outside the service area")
        val to = c.num("dropoff_latitude")?.let { it to c.num("dropoff_longitude")!! }
        val payment = c.str("payment_method") ?: "cash"
        val method = paymentMethods(u).firstOrNull { it["type"] == payment && (payment == "cash" || c.str("payment_identifier") == null || it["identifier"] == c.str("payment_identifier")) }
            ?: bad("PAYMENT-2000", "This payment method is not available")
        val fare = op.fare(type, lat!! to lng!!, to)
        // the code sent, else the promo the ride check before this order carried for its service type
        val code = rideMarketing.remove(u.id).let { c.str("promotion_code")?.takeIf { it.isNotEmpty() } ?: it?.get((type["id"] as Double).toInt()) }
        // a voucher code of the rider's paid subscription (on its package's service types), else a promo code
        val discount = code?.let { store.subscriptions.firstOrNull { o -> o["user_id"] == u.id && o["charge_status"] == "paid" && subscriptionCode(o) == it } }
            ?.let { o -> subscriptionDiscount(o, fare).takeIf { (type["id"] as Double).toInt() in subscriptionTypes(o) } ?: bad("API-0151", "This subscription is not for this service") }
            ?: code?.let { op.discount(it, (type["id"] as Double).toInt(), fare) } ?: 0.0
        val order = mutableMapOf<String, Any?>()
        for (key in listOf("request_id", "product_type", "booking_type", "customer_name", "customer_phone", "customer_email",
                "payment_identifier", "promotion_code", "pickup_address", "pickup_time", "pickup_instruction", "dropoff_address",
                "trip_purpose", "package_code", "flight_number", "category", "voucher_id", "pickup_place_id", "dropoff_place_id", "trip_id", "car_number"))
            order[key] = c.str(key)
        order += mapOf("product_type" to (c.str("product_type") ?: type["category"]), "category" to (c.str("category") ?: (type["category"] as String).uppercase()), "promotion_code" to code,
            "payment_method" to payment, "payment_display_name" to method["display"], "service_type_id" to (type["id"] as Double).toInt(), "service_type" to (type["id"] as Double).toInt(),
            "car_id" to type["car_id"], "car_type" to type["car_type"], "service_type_name" to type["name_en"],
            "service_type_name_en" to type["name_en"], "service_type_name_id" to type["name_id"], "icon_v6" to url(type["icon"] as String),
            "pickup_latitude" to lat, "pickup_longitude" to lng, "pickup_city" to area["city"], "timezone" to area["timezone"],
            "dropoff_latitude" to to?.first, "dropoff_longitude" to to?.second, "trip_fare" to fare, "active_fare" to fare - discount,
            "min_fare" to (type["fare"] as Map<String, Double>)["min"], "discount_value" to discount, "handling_fee" to 0.0,
            "total_passengers" to (type["total_passengers"] as Double).toInt(), "passengers" to type["passengers"],
            // a rent's hours: its package's (the fleet list's code "<car type>-<hours>")
            "rent_hours" to if (type["category"] == "rent") order["package_code"]?.toString()?.substringAfterLast('-')?.toIntOrNull() else null)
        // a delivery's sender and recipient as entered, and its goods (the instruction, which names the package type)
        if (type["category"] == "delivery") order["delivery_information"] = mapOf(
            "sender" to mapOf("name" to c.str("sender_name"), "phone" to c.str("sender_phone")),
            "recipient" to mapOf("name" to c.str("recipient_name"), "phone" to c.str("recipient_phone")),
            "list_of_goods" to order["pickup_instruction"], "actual_sender" to null, "actual_recipient" to null)
        // a street-hail order is the hailed taxi's (its number sent): no other driver is dispatched
        val created = store.createOrder(u, order) { busy -> if (order["booking_type"] == "easyride") null else op.freeDriver(type["car_type"], busy) }
        // An immediate ride that no free driver could take: the dispatch's search ends at once, and the order carries its timeout texts.
        if (created["status"] == State.LOOKING && order["booking_type"] == "immediate" && type["category"] == "ride") created += mapOf(
            "title_retry_order" to "No driver yet", "description_retry_order" to "Every ${type["name_en"]} driver near you is on a trip",
            "text_bottom_sheet_retry_order" to "We could not find you a driver yet", "retry_order_duration" to 180, "cycle_count_retry_order" to 1,
            "timeout_count_retry_order" to 1)
        return data(created)
    }

    /** PATCH of an order: trip purpose, drop-off, rating, feedback or hiding, by the fields sent. */
    private fun updateOrder(c: Call): Any {
        val o = order(c)
        c.str("trip_purpose")?.let { o["trip_purpose"] = it }
        c.num("dropoff_latitude")?.let { o["dropoff_latitude"] = it; o["dropoff_longitude"] = c.num("dropoff_longitude") }
        c.str("dropoff_address")?.let { o["dropoff_address"] = it }
        c.str("is_hidden")?.let { o["is_hidden"] = it.toBoolean() }
        c.str("feedback")?.let { o["feedback"] = it }
        c.str("rating")?.let { store.rate(o, it.toIntOrNull(), c.str("passenger_comment"), c.num("tips")) }
        return data(o)
    }

    private fun billing(o: Map<String, Any?>) = mapOf(
        "order_id" to o["order_id"], "display_order_id" to o["display_order_id"], "user_id" to o["user_id"], "job_id" to null, "discount_value" to o["discount_value"],
        "extra_time_fee" to 0.0, "extra_value" to 0.0, "final_fare" to o["final_fare"], "outstanding" to
            if (o["payment_status"] == "unpaid" && o["status"] == State.DROP_OFF) o["final_fare"] else 0.0,
        "paid_amount" to (o["paid_amount"] ?: 0.0), "payment_display_name" to o["payment_display_name"], "payment_method" to o["payment_method"],
        "payment_status" to o["payment_status"], "status" to o["status"], "tips" to (o["tips"] ?: 0.0), "trip_fare" to o["trip_fare"],
        "handling_fee" to o["handling_fee"], "promotion_code" to o["promotion_code"], "trip_purpose" to o["trip_purpose"],
        "is_subscription" to false
    )

    init {
        // ---- sign-up / sign-in / account ----
        val checkIn = { c: Call ->
            // a check-in by email (login_type "email") is the phone of the account with that email
            val login = if (c.str("login_type") == "email") store.phoneOfEmail(c.str("email")) else c.str("login_id") ?: c.str("phone_number")
            val v = store.checkIn(login, c.header("ott"))
            data(mapOf("is_registered" to store.isRegistered(v.phone), "verification_token" to v.token, "resend_otp_time" to 60,
                "session_token" to v.sessionToken, "warning" to null))
        }
        app("POST", "auth/validate-user", checkIn)
        app("POST", "auth/check-is-registered", checkIn)
        app("POST", "v6/verifications") { c ->
            val v = store.verifyOtp(c.str("verification_token"), c.str("verification_code"))
            data(mapOf("register_token" to v.registerToken, "feature_referral" to false))
        }
        app("PATCH", "v6/verifications/resend") { c ->
            val v = store.resendOtp(c.str("verification_token"))
            data(mapOf("success" to true, "verification_token" to v.token, "user_email" to null, "retry_time" to 60, "warning" to null))
        }
        app("POST", "v6/sessions") { c ->
            val (u, token) = store.signIn(c.header("Session-Token"), c.str("password"))
            data(userJson(u, token))
        }
        app("POST", "auth/register") { c ->
            val (u, token) = store.register(c.header("Register-Token"), c.str("name"), c.str("email"), c.str("password"))
            u.referredBy = c.str("referral_code")?.takeIf { it.isNotBlank() }
            data(userJson(u, token))
        }
        app("POST", "v6/users") { c ->
            val (u, token) = store.signUp(c.str("phone_number"), c.str("name"), c.str("email"), c.str("password"))
            u.referredBy = c.str("referral_code")?.takeIf { it.isNotBlank() }
            data(userJson(u, token))
        }
        app("POST", "v6/providers/{provider}/sessions") { c ->
            val (u, token) = store.signInWithProvider(c.param("provider"), c.str("access_token"))
            data(userJson(u, token))
        }
        app("POST", "v6/providers/{provider}/users") { c ->
            val (u, token) = store.signUp(c.str("phone_number"), c.str("name"), c.str("email"), null,
                "${c.param("provider")}:${c.token ?: c.str("access_token")}")
            data(userJson(u, token))
        }
        app("DELETE", "v6/me/sessions") { c -> store.signOut(c.token); success }
        app("GET", "v6/me") { c -> user(c).let { if (c.fromApp) data(userJson(it, c.token)) else accountJson(it, c.token) } }
        app("PATCH", "v6/me") { c ->
            val u = user(c)
            c.str("name")?.let { u.name = it }
            c.str("email")?.let { e -> if (store.users.values.any { it !== u && it.email.equals(e, true) }) bad("API-0124", "This email is already used"); u.email = e }
            c.str("dob")?.let { u.dob = it }
            c.str("gender")?.let { u.gender = it }
            c.num("domicile_id")?.let { u.domicile = it.toInt() }
            c.num("occupation_id")?.let { u.occupation = it.toInt() }
            c.num("hobby_id")?.let { u.hobby = it.toInt() }
            val verification = c.str("phone_number")?.takeIf { it != u.phone }?.let { store.requestPhoneChange(u, it) }
            data(mapOf("name" to u.name, "email" to u.email, "phone" to (c.str("phone_number") ?: u.phone), "profile_image" to null,
                "is_activated" to (verification == null), "token" to c.token, "verification_id" to verification,
                "verification_resendable_in_sec" to verification?.let { 60 }))
        }
        app("POST", "v6/me/verify") { c -> user(c).let { u -> store.verifyPhoneChange(u, c.num("verification_id")?.toInt(), c.str("code")); data(userJson(u, c.token)) } }
        app("PUT", "v6/me/language") { c -> user(c).language = c.header("Accept-Language") ?: "id"; emptyMap<String, Any>() }
        app("POST", "v6/me/update_phone_number") { c ->
            val u = user(c)
            val phone = c.str("phone_number")
            if (phone == null || !phone.matches(Regex("\\+?[0-9]{8,15}"))) bad("API-0069", "Phone number is not valid")
            if (store.isRegistered(phone)) bad("API-0011", "This phone number is already registered")
            u.phone = phone
            success
        }
        app("POST", "v6/me/push_notification/subscribe") { c -> user(c).pushToken = c.str("device_token"); success }
        app("POST", "v6/me/change_email") { c ->
            val u = user(c)
            val e = c.str("email") ?: bad("API-0400", "Email is required")
            if (store.users.values.any { it !== u && it.email.equals(e, true) }) bad("API-0124", "This email is already used")
            u.email = e
            success
        }
        app("POST", "v6/me/send_otp_to_email") { c -> user(c).let { data(mapOf("name" to it.name, "email" to c.str("email"), "phone" to it.phone)) } }
        app("POST", "v6/users/change_password") { c -> store.changePassword(user(c), c.str("old_password"), c.str("new_password")); success }
        val forgot = { c: Call -> data(mapOf("success" to true, "forgot_password_token" to store.forgotPassword(c.str("phone_number"), c.str("email")).token)) }
        app("POST", "v6/users/forgot_password", forgot)
        app("POST", "v6/users/forgot_password_by_email", forgot)
        app("GET", "v6/users/reset_password/{token}") { c ->
            if (!store.resetTokenValid(c.param("token"))) bad("API-0021", "The reset link has expired")
            data(mapOf("success" to true))
        }
        app("POST", "v6/users/reset_password") { c -> store.resetPassword(c.str("verification_token"), c.str("password")); data(mapOf("success" to true)) }
        app("POST", "v6/users/forgot_password/create_new_password") { c -> store.resetPassword(c.str("token"), c.str("password")); data(mapOf("success" to true)) }
        app("POST", "v6/users/delete/verify") { c -> user(c); data(mapOf("success" to true)) }
        app("GET", "v6/users/reason_delete/{language}") { data(op.list("delete_reasons")) }
        app("POST", "v6/users/delete/account") { c -> store.deleteAccount(user(c), c.str("password")); success }
        for (list in listOf("hobbies", "occupations", "domiciles")) app("GET", "v6/profile/additional-info/$list") { data(op.list(list)) }
        val navigation = mutableSetOf<String>()
        app("GET", "v6/navigation_user_state/{key}") { c -> data(mapOf("key" to c.param("key"), "visited" to ("${user(c).id}/${c.param("key")}" in navigation))) }
        app("POST", "v6/navigation_user_state/{key}") { c -> navigation += "${user(c).id}/${c.param("key")}"; data(mapOf("key" to c.param("key"), "visited" to true)) }

        // ---- orders ----
        app("POST", "v6/me/orders", ::createOrder)
        app("POST", "ride/order/create", ::createOrder)
        app("GET", "v6/me/orders/ongoing/all") { c -> user(c).let { u -> ordersPage(store.ordersOf(u).filter { it["status"] in State.ACTIVE }, c.fromApp, u) } }
        // a service's chip (service_type ride, rent or delivery) lists the orders of that category; none sent, every one
        app("GET", "v6/me/orders/history/all") { c ->
            user(c).let { u -> ordersPage(store.ordersOf(u).filter { it["status"] !in State.ACTIVE &&
                c.q("service_type").let { type -> type == null || (it["category"] as String?).equals(type, true) } }, c.fromApp, u) }
        }
        app("GET", "v6/me/orders/home/last-order") { c ->
            data(store.ordersOf(user(c)).filter { it["status"] == State.DROP_OFF }.take(3).map {
                mapOf("order_id" to it["order_id"], "product_type" to it["product_type"], "pickup_address" to it["pickup_address"],
                    "dropoff_address" to it["dropoff_address"], "payment_method_name" to it["payment_display_name"], "category" to it["category"],
                    "fleet_icon" to it["icon_v6"])
            })
        }
        // The home's card: the newest active order, and how many are active.
        app("GET", "v6/me/orders/home/active-order") { c ->
            store.ordersOf(user(c)).filter { it["status"] in State.ACTIVE }.let { data(mapOf("count" to it.size, "order" to it.firstOrNull())) }
        }
        app("GET", "v6/me/orders/home/rate-order") { c ->
            data(mapOf("records" to store.ordersOf(user(c)).filter { it["status"] == State.DROP_OFF && it["is_rated"] != true && it["rating_hidden"] != true }))
        }
        app("DELETE", "v6/me/orders/home/hide-rating/{order_id}") { c -> order(c)["rating_hidden"] = true; emptyMap<String, Any>() }
        app("GET", "v6/me/orders/request_id/{request_id}") { c ->
            val o = store.ordersOf(user(c)).firstOrNull { it["request_id"] == c.param("request_id") } ?: bad("API-0404", "Order not found", 404)
            data(mapOf("order_id" to o["order_id"], "status" to o["status"], "product_type" to o["product_type"]))
        }
        app("GET", "me/orders/current") { c -> data(store.ordersOf(user(c)).firstOrNull { it["status"] in State.ACTIVE } ?: bad("API-0404", "No active order", 404)) }
        app("GET", "v6/me/orders/{product_type}/{order_id}") { c -> data(order(c)) }
        // The texts of an order still finding its driver: those its dispatch gave it, for the rider by name.
        app("GET", "retry_order/text") { c ->
            val u = user(c)
            val o = store.order(u, c.q("order_id")?.toLongOrNull() ?: bad("API-0400", "order_id is required"))
            data(mapOf("order_id" to o["order_id"], "cycle_count" to o["cycle_count_retry_order"], "timeout_count" to o["timeout_count_retry_order"],
                "language" to (u.askedLanguage ?: u.language), "customer_name" to u.name, "title" to o["title_retry_order"],
                "description" to o["description_retry_order"], "type_auto_retry" to null, "bottom_sheet_text" to o["text_bottom_sheet_retry_order"]))
        }
        // A street-hail (EasyRide) order's passcode, which the user tells the taxi driver: a new one while the order has none.
        app("POST", "v6/me/orders/{product_type}/{order_id}/easy_ride") { c -> data(order(c).also { store.newPassCode(it) }) }
        // A link that follows an active trip: a page of its own (trips/<token>) for whoever the rider sends it to.
        app("POST", "v6/me/orders/{product_type}/{order_id}/share_trip") { c ->
            val o = order(c)
            if (o["status"] !in State.ACTIVE) bad("BB-2001", "This order is no longer active")
            mapOf("url" to url("trips/${o.getOrPut("share_token") { java.util.UUID.randomUUID().toString() }}"))
        }
        // A Golden Bird booking's cancellation: the operator's fee, out of a paid fare, once a driver has taken it; the rest of the fare comes back.
        val gbFee = { o: Map<String, Any?> -> if (o["status"] == State.LOOKING || o["payment_method"] == "cash") 0.0 else op.cancellationFee }
        app("GET", "v6/me/golden_bird/orders/{order_id}/cancellation_fee") { c ->
            val o = order(c)
            data(mapOf("fee" to gbFee(o), "admin_fee" to 0.0, "total_refund" to maxOf(0.0, (((o["active_fare"] ?: o["trip_fare"]) as Number?)?.toDouble() ?: 0.0) - gbFee(o))))
        }
        app("DELETE", "v6/me/golden_bird/orders/{order_id}") { c ->
            val o = order(c)
            store.cancel(o, c.str("reason"))
            // the fees the rider was shown and agreed to, as the app sends them
            o["cancellation_fee"] = c.num("cancellation_fee") ?: 0.0
            o["admin_fee"] = c.num("admin_fee") ?: 0.0
            emptyMap<String, Any>()
        }
        app("PATCH", "v6/me/orders/{product_type}/{order_id}", ::updateOrder)
        app("PATCH", "me/orders/{order_id}", ::updateOrder)
        val cancel = { c: Call -> order(c).also { store.cancel(it, c.str("reason") ?: c.str("cancel_reason")) }; data(mapOf("success" to true)) }
        app("DELETE", "v6/me/orders/{product_type}/{order_id}", cancel)
        app("DELETE", "me/orders/{product_type}/{order_id}", cancel)
        app("DELETE", "me/orders/{product_type}/request/{request_id}") { c ->
            val o = store.ordersOf(user(c)).firstOrNull { it["request_id"] == c.param("request_id") } ?: bad("API-0404", "Order not found", 404)
            store.cancel(o, c.str("reason")); data(mapOf("success" to true))
        }
        app("POST", "v6/me/orders/{product_type}/{order_id}/recharge") { c ->
            // the trip paid again with the rider's method (its id as the payment token)
            val o = order(c); val method = store.payments[user(c).id].orEmpty().firstOrNull { it["identifier"] == c.str("epayment_token") } ?: bad("PAYMENT-2004", "Payment method not found")
            o["payment_method"] = method["type"]; o["payment_method_id"] = method["identifier"]; o["payment_display_name"] = method["display"]; store.setPaid(o["order_id"] as Long); mapOf("success" to true)
        }
        app("POST", "v6/me/orders/{product_type}/{order_id}/hide") { c -> order(c)["is_hidden"] = true; emptyMap<String, Any>() }
        app("GET", "v6/me/orders/{product_type}/{order_id}/feedback") { c -> order(c).let { data(mapOf("feedback" to it["feedback"], "comment" to it["comment"], "score" to it["score"])) } }
        app("POST", "v6/me/orders/{product_type}/{order_id}/save_rating") { c ->
            store.rate(order(c), c.num("rating")?.toInt(), c.str("feedback"), null); data(mapOf("success" to true))
        }
        app("GET", "v6/me/orders/{product_type}/{order_id}/check_tipping") { c -> data(mapOf("extended_tipping" to (order(c)["tips"] == null), "is_old_tip" to false)) }
        // A tip for a finished trip, of an amount within the operator's least and most (fleet.json's tip).
        val tipFor = { o: Map<String, Any?>, amount: Double? ->
            if (o["status"] != State.DROP_OFF) bad("BB-2002", "Tips are for a finished trip")
            when {
                amount == null || amount <= 0 -> bad("BB-9043", "Enter a tip amount")
                amount < op.tip.getValue("min") -> bad("BB-9044", "A tip is at least ${rupiah(op.tip.getValue("min"))}")
                amount > op.tip.getValue("max") -> bad("BB-9045", "A tip is at most ${rupiah(op.tip.getValue("max"))}")
                else -> amount
            }
        }
        app("POST", "v6/me/orders/{product_type}/{order_id}/tips") { c ->
            val o = order(c)
            store.setTips(o, ((o["tips"] as Double?) ?: 0.0) + tipFor(o, c.num("tips_amount")))
            mapOf("success" to true)
        }
        // The custom tip sheet's check of each amount typed, answered without the data envelope.
        app("POST", "v6/tools/validate_tip_amount") { c ->
            tipFor(store.order(user(c), c.num("order_id")?.toLong() ?: bad("API-0400", "order_id is required")), c.num("tip_amount"))
            mapOf("success" to true)
        }
        app("GET", "order/billing_details/{product_type}/{order_id}") { c -> data(billing(order(c))) }
        app("GET", "order/receipt") { c ->
            val o = store.order(user(c), c.q("order_id")?.toLongOrNull() ?: bad("API-0400", "order_id is required"))
            data(mapOf("file_url" to url("receipts/${o["order_id"]}.pdf"), "title" to "Receipt ${o["order_id"]}"))
        }
        app("GET", "v6/me/last_trip_purpose") { c ->
            val keyword = c.q("keyword").orEmpty()
            data(store.ordersOf(user(c)).mapNotNull { it["trip_purpose"] as String? }.filter { it.contains(keyword, true) }
                .groupingBy { it }.eachCount().map { (purpose, n) -> mapOf("trip_purpose" to purpose, "number_of_used" to n) })
        }
        // A ride still looking for its driver may move its pickup once: the confirmation keeps the time asked, the submit sets it.
        app("GET", "v6/me/orders/{product_type}/{order_id}/check_eligible_reschedule") { c ->
            order(c).let { data(mapOf("is_eligible" to (it["status"] == State.LOOKING && it["is_rescheduled"] != true), "allowed_duration" to 120)) }
        }
        app("POST", "v6/me/orders/{product_type}/{order_id}/reschedule/get_confirmation") { c ->
            val o = order(c)
            o["reschedule_time"] = c.str("pickup_time")?.takeIf { it.isNotEmpty() } ?: bad("API-0400", "pickup_time is required")
            data(mapOf("pickup_time" to o["reschedule_time"], "is_price_changed" to false, "fixed" to (o["active_fare"] ?: o["trip_fare"]),
                "is_promo_valid" to true, "promo_code" to o["promotion_code"]))
        }
        app("POST", "v6/me/orders/{product_type}/{order_id}/reschedule/submit") { c ->
            val o = order(c)
            if (o["status"] != State.LOOKING || o["is_rescheduled"] == true) bad("BB-2003", "This order can no longer be rescheduled")
            o["pickup_time"] = o.remove("reschedule_time") ?: bad("API-0400", "Confirm the new pickup time first")
            o["is_rescheduled"] = true
            data(mapOf("type" to "reschedule", "product_type" to c.param("product_type"), "order_id" to "${o["order_id"]}",
                "title" to "Order rescheduled", "message" to "Your pickup is now at ${o["pickup_time"]}"))
        }
        app("GET", "v6/cancellation_reasons") { op.list("cancel_reasons") }
        app("GET", "cancellation_reasons") { op.list("cancel_reasons") }

        // ---- service areas, fleets, fares ----
        app("GET", "v6/area") { c ->
            val a = op.area(c.q("latitude")?.toDouble(), c.q("longitude")?.toDouble()) ?: bad("API-0160", "This place is outside the service area")
            data(mapOf("code" to a["code"], "city" to a["city"], "city_code" to a["city_code"], "supported_products" to a["supported_products"],
                "is_airport" to a["is_airport"], "airport_code" to a["airport_code"], "airport_name_en" to a["airport_name_en"],
                "airport_name_id" to a["airport_name_id"], "allow_pickup_now" to true, "has_lounge" to (a["has_lounge"] ?: false),
                "server_time" to Instant.now().toString(), "timezone" to a["timezone"]))
        }
        // The pickup's time zone; the device sends only its clock (in UTC), so its own zone is taken as the pickup's.
        app("POST", "order/timezone") { c ->
            user(c)
            val at = c.field("pickup_location")?.asJsonObject
            val a = op.area(at?.get("latitude")?.asDouble, at?.get("longitude")?.asDouble) ?: bad("API-0160", "This place is outside the service area")
            data(mapOf("is_different_location" to false, "zone" to a["timezone"], "location_timezone" to a["timezone"], "device_time" to c.str("device_time")))
        }
        // The Bluebird outlet at the pickup's area (an airport's counter, which gives booking codes): its page, where there is one.
        app("GET", "user-service/v1/outlet-info") { c ->
            user(c)
            val a = op.area(c.q("latitude")?.toDouble(), c.q("longitude")?.toDouble())
            data(mapOf("url" to a?.takeIf { it["is_airport"] == true }?.let { url("files/outlet.${it["code"]}.html") }))
        }
        app("GET", "v6/golden_bird/area") { c ->
            val a = op.area(c.q("latitude")?.toDouble(), c.q("longitude")?.toDouble()) ?: bad("API-0160", "This place is outside the service area")
            data(mapOf("city" to a["city"], "timezone" to a["timezone"]))
        }
        // Whether the device's clock is in another zone than the pickup's area (the zone a schedule is set in).
        app("POST", "order/timezone") { c ->
            val at = c.field("pickup_location")?.asJsonObject ?: bad("API-0400", "A pickup location is needed")
            val a = op.area(at["latitude"]?.asDouble, at["longitude"]?.asDouble) ?: bad("API-0160", "This place is outside the service area")
            val zone = java.util.TimeZone.getTimeZone(a["timezone"] as String)
            // the device's zone is the offset its time ends with (Z or +07:00)
            val offset = c.str("device_time")?.let { Regex("(Z|[+-]\\d{2}:\\d{2})$").find(it) }?.value ?: bad("API-0400", "Unknown device time")
            data(mapOf("is_different_location" to (java.time.ZoneOffset.of(offset).totalSeconds * 1000 != zone.getOffset(System.currentTimeMillis())),
                "zone" to zone.getDisplayName(false, java.util.TimeZone.SHORT, java.util.Locale("id")), "location_timezone" to zone.id,
                "device_time" to c.str("device_time")))
        }
        app("GET", "ride/fleet-list", ::fleetList)
        app("GET", "fleet-list/merged", ::fleetList)
        app("GET", "v6/service_types/goldenbird_detail", ::fleetList)
        // A street-hail taxi by its car number: the service type of the driver's car.
        app("POST", "vehical_info") { c ->
            user(c)
            val number = c.str("car_number").orEmpty().replace(" ", "")
            val driver = op.drivers.firstOrNull { (it["car_number"] as String).replace(" ", "").equals(number, true) } ?: bad("API-0404", "No taxi has this number", 404)
            data(mapOf("service_type_id" to (op.serviceTypes.first { it["car_type"] == driver["car_type"] }["id"] as Double).toInt()))
        }
        app("GET", "v6/eta_info") { data(op.serviceTypes.map { t -> mapOf("service_type_id" to (t["id"] as Double).toInt(), "eta" to eta(t)) }) }
        app("GET", "handling_fee") { c ->
            val t = op.serviceType(c.q("service_type_id")?.toInt()) ?: op.serviceTypes.first()
            val fare = op.fare(t, latLng(c.q("pickup_location")), latLng(c.q("dropoff_location")))
            data(mapOf("trip_fare" to fare, "handling_fee" to op.handlingFee, "final_fare" to fare + op.handlingFee))
        }
        app("GET", "v6/service_types/calculate_min_fare") { c ->
            data(mapOf("min_fare" to ((op.serviceType(c.q("service_type_id")?.toInt()) ?: bad("API-0400", "Unknown service type"))["fare"] as Map<String, Double>)["min"]))
        }
        app("GET", "v6/radius") { data(op.list("radius")) }

        // ---- journey sharing (ODRD): a trip per request, whose consumer token only its user gets ----
        app("POST", "v6/odrd/trip/new") { c ->
            val at = c.field("location")?.asJsonObject ?: bad("API-0400", "A trip needs a location")
            if (op.area(at["latitude"]?.asDouble, at["longitude"]?.asDouble) == null) bad("API-0160", "This place is outside the service area")
            val id = store.newTrip(user(c))
            data(mapOf("trip_id" to id, "name" to store.tripName(id)))
        }
        app("GET", "v6/odrd/token/consumer/{tripId}") { c ->
            if (store.trips[c.param("tripId")] != user(c).id) bad("API-0404", "No such trip", 404)
            // The app reads the expiry ("millis") in seconds since the epoch.
            data(mapOf("token" to java.util.UUID.randomUUID().toString(), "expiration_timestamp" to mapOf("millis" to Instant.now().plusSeconds(3600).epochSecond)))
        }

        // ---- map ways (the Directions form, bare): the straight way between two points ----
        app("GET", "v6/geolocation/directions") { c ->
            val from = latLng(c.q("origin")) ?: bad("API-0400", "An origin is needed")
            val to = latLng(c.q("destination")) ?: bad("API-0400", "A destination is needed")
            // The answer holds one route with one leg. Its overview polyline has only the two end
            // points, the straight line itself. Routes from the Directions API also carry bounds
            // and a summary, and their legs carry steps and start and end locations; none of these
            // are sent here, so a client drawing the way gets a single segment.
            mapOf("status" to "OK", "routes" to listOf(mapOf("copyrights" to "", "legs" to listOf(leg(from, to)),
                "overview_polyline" to mapOf("points" to polyline(listOf(from, to))), "waypoint_order" to emptyList<Int>())))
        }

        // ---- chat service: client tokens; an order's chat and call rooms, named by its dispatch job ----
        val chatToken = { c: Call ->
            if (c.str("client_id").isNullOrEmpty() || c.str("client_secret").isNullOrEmpty()) bad("unauthorized", "Unknown chat client", 401)
            mapOf("access_token" to store.chatToken(), "expires_in" to "3600", "refresh_token" to store.chatToken(), "refresh_expires_in" to "7200")
        }
        chat("POST", "v1/token", chatToken)
        // The client's new token after the service refused its token (401), on the same credentials.
        chat("POST", "v1/token/refresh", chatToken)
        val chatClient = { c: Call -> if (c.token !in store.chatTokens) bad("unauthorized", "Unknown chat token", 401) }
        // The chat user's Tinode id under its user id (the login's REST registration).
        chat("POST", "v1/auth") { c ->
            chatClient(c)
            val user = c.str("user_id") ?: bad("bad_request", "A user id is needed")
            val tinodeId = c.str("tinode_id")?.takeIf { it.startsWith("usr") } ?: bad("bad_request", "A Tinode user id is needed")
            store.chatUsers[user] = tinodeId to c.str("full_name").orEmpty()
            mapOf("state_message" to "success")
        }
        chat("POST", "v1/device-token") { c ->
            chatClient(c)
            val recipient = c.str("recipient_id") ?: bad("bad_request", "A recipient is needed")
            store.chatDeviceTokens[recipient] = c.str("token") ?: bad("bad_request", "A token is needed")
            mapOf("state_message" to "success")
        }
        // The chat's short replies, from the operator's list (status "1": in use).
        chat("GET", "v1/quick-messages") { c -> chatClient(c); mapOf("data" to op.list("chat_quick_messages")) }
        chat("GET", "v1/participants") { c ->
            if (c.token !in store.chatTokens) bad("unauthorized", "Unknown chat token", 401)
            val job = c.q("order_id")
            // The chat user is the customer's phone number in local form (0 for +62).
            val o = store.orders.values.firstOrNull { it["job_id"] == job && store.users[it["user_id"]]?.phone?.replaceFirst("+62", "0") == c.q("user_id") }
                ?: bad("not_found", "No chat room for this order", 404)
            mapOf("chat_room_id" to "grp$job", "call_room_id" to "grpCall$job", "full_name" to o["driver_name"], "enable_voip" to true)
        }

        // ---- general ----
        app("GET", "timesync") { data(mapOf("epoch_server_time" to System.currentTimeMillis() / 1000)) }
        app("GET", "v6/contact_centers") { data((bucket("contactcenters.json")["data"] as Map<String, Any?>)["contact_center"]) }
        app("GET", "info_protocol/{language}") { c ->
            val covid = bucket("covid_protocol_list.json")["data"] as Map<String, Any?>
            data(mapOf("available" to covid["available"], "content" to (covid["content"] as Map<String, Any?>)[c.param("language")]))
        }
        app("GET", "v6/me/country_list") { data(op.list("countries")) }
        app("GET", "v6/homeservices") {
            // Each service opens as the operator lists it: its action (a launcher code: 0 a page, 5 a
            // feature module) and target (the page's route or the feature's link).
            data((op.list("home_services") as List<Map<String, Any?>>).map {
                val platform = mapOf("action" to (it["action"] as Double).toInt(), "target" to it["target"], "enable" to true, "visibility" to true)
                it - "action" - "target" + mapOf("icon" to url(it["icon"] as String), "is_new" to false,
                    "multiplatform" to mapOf("android" to platform, "android_huawei" to platform, "ios" to platform, "harmony_os" to platform, "multiplatform" to platform))
            })
        }
        app("GET", "v6/file_resources") { data(fileResources(true)) }
        app("GET", "v6/file_resources/{identifier}") { c -> data(fileResources(true).firstOrNull { it["identifier"] == c.param("identifier") } ?: bad("API-0404", "No such file resource", 404)) }
        app("GET", "v6/me/file_resources/{identifier}") { c -> data(fileResources(false).firstOrNull { it["identifier"] == c.param("identifier") } ?: bad("API-0404", "No such file resource", 404)) }
        app("GET", "v6/feedbacks") { op.list("rating_feedback") }
        app("GET", "v6/feedbacks/category/{language}") { data(op.list("feedback_categories")) }
        app("POST", "v6/feedbacks/submit") { c ->
            val u = user(c)
            c.num("order_id")?.let { id -> store.order(u, id.toLong())["feedback"] = c.str("feedback") ?: c.str("message") }
            if (c.str("opinion") != null) store.feedbacks += mapOf("user_id" to u.id, "category" to c.str("category"), "opinion" to c.str("opinion"))
            data(null)
        }

        // ---- loyalty, referral and their marketing pages ----
        app("GET", "v6/me/loyalty/customer/info") { c ->
            val u = user(c)
            if (u.loyaltyId == null) bad("API-0404", "Not a loyalty member", 404)
            mapOf("data" to mapOf("access_token" to store.loyaltyToken(u), "ttl" to 3600, "iat" to System.currentTimeMillis() / 1000))
        }
        // A member's EZ points (the operator's points per rupiah of each finished trip) and the tier they reach; none for a non-member.
        app("GET", "v6/me/loyalty/customer") { c ->
            val u = user(c)
            if (u.loyaltyId == null) return@app data(null)
            val loyalty = op.list("loyalty") as Map<String, Any?>
            val points = earned(store.orders.values.filter { it["user_id"] == u.id && it["status"] == State.DROP_OFF }).toInt()
            val tiers = (loyalty["tiers"] as List<Map<String, Any?>>).map { it["name"] as String to (it["min_points"] as Double).toInt() }
            val (tier, from) = tiers.last { points >= it.second }
            val next = tiers.firstOrNull { it.second > points }?.second
            data(mapOf("loyalty_points" to points, "current_tier" to tier, "gap_to_upgrade" to (next?.minus(points) ?: 0),
                "percentage" to (next?.let { (points - from) * 100 / (it - from) } ?: 100), "is_street_hailing_eligible" to streetHailEligible(u)))
        }
        // The EZ points a member's order earned: the operator's points per rupiah of its fare once dropped off; none otherwise.
        app("GET", "v6/me/loyalty/history/{order_id}") { c ->
            val u = user(c)
            val o = order(c)
            data(mapOf("points" to if (u.loyaltyId != null && o["status"] == State.DROP_OFF) earned(listOf(o)).toLong() else 0L))
        }
        // Whether the member may claim street-hail points by scanning a taxi's QR code (one claim a day).
        app("GET", "v6/me/loyalty/check/scan_barcode") { c -> data(mapOf("is_eligible" to streetHailEligible(user(c)))) }
        // The operator's feature switches (referral programme, QR scan).
        app("GET", "v6/me/{programme}/on_off_feature/{feature}") { c ->
            user(c); data(mapOf("is_feature_enabled" to ((op.list("features") as Map<String, Any?>)[c.param("feature")] == true)))
        }
        app("POST", "v6/me/loyalty/share/reward") { c ->
            val email = c.str("target_email")
            if (email == null || !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) bad("API-0400", "Email is not valid")
            store.sharedRewards += Triple(user(c).id, c.str("coupon_id"), email)
            data(mapOf("success" to true))
        }
        app("POST", "v6/me/loyalty/street/hailing") { c ->
            val u = user(c)
            val qr = c.str("text_qr_code") ?: bad("API-0400", "QR code is required")
            if (!store.claimedQrCodes.add(qr)) bad("409", "This QR code was already used", 409)
            store.streetHailClaims[u.id] = java.time.LocalDate.now()
            data(mapOf("code" to 200, "status" to "success", "message" to mapOf("english" to "Points claimed for ${u.name}", "indonesia" to "Poin diklaim untuk ${u.name}")))
        }
        app("GET", "v6/me/referral/list") { c ->
            val u = user(c)
            val referees = store.users.values.filter { it.referredBy == store.referralCode(u) }
            data(mapOf("referral_code" to store.referralCode(u), "total_point" to referees.size * 5000L, "referees" to referees.map {
                mapOf("full_name" to it.name, "added_on" to java.time.Instant.ofEpochSecond(it.createdAt.toLong()).toString(), "point_earned" to 5000L)
            }))
        }
        app("GET", "v6/me/marketing/referral/{meta}") { c ->
            val u = user(c)
            val key = c.param("meta")
            // The year-end campaign: its page (meta) and the user's own year in trips (content).
            if (key == "end-year-campaign${u.id}") return@app data(mapOf("meta" to url("files/passport.html"),
                "content" to com.google.gson.Gson().toJson(mapOf("name" to u.name, "trips" to store.ordersOf(u).size))))
            val page = marketingPage(key) ?: bad("API-0404", "No such page", 404)
            data(mapOf("meta" to key, "content" to page["content"]))
        }

        // ---- favourite places (the app's and the SDK's forms, one list) ----
        app("GET", "v6/me/favorite_addresses") { c ->
            val mine = store.favourites[user(c).id].orEmpty().sortedBy { it["position"] as Int }
            mapOf("meta" to mapOf("is_full" to (mine.size >= 10), "IsFull" to (mine.size >= 10)), "data" to mine.map(::favouriteApp))
        }
        app("GET", "v6/me/places/favorite/{type}") { c ->
            val mine = store.favourites[user(c).id].orEmpty().filter { it["tag"] == c.param("type") }
            mapOf("meta" to mapOf("is_full" to false, "IsFull" to false), "data" to mine.map(::favouriteApp))
        }
        app("POST", "v6/me/favorite_addresses") { c -> data(favouriteApp(addFavourite(user(c), c, "tag", "name", "display_address", "note_to_driver"))) }
        app("PATCH", "v6/me/favorite_addresses/{id}") { c ->
            data(favouriteApp(favourite(user(c), c.param("id")).also { updateFavourite(it, c, "tag", "name", "display_address", "note_to_driver") }))
        }
        app("DELETE", "v6/me/favorite_addresses/{id}") { c -> val u = user(c); store.favourites[u.id]!!.remove(favourite(u, c.param("id"))); data(mapOf("success" to true)) }
        sdk("GET", "api/user-service/v1/favorite-addresses") { c ->
            val mine = store.favourites[user(c).id].orEmpty().sortedBy { it["position"] as Int }
            mapOf("meta" to mapOf("is_full" to (mine.size >= 10)), "data" to mine.map(::favouriteSdk))
        }
        sdk("POST", "api/user-service/v1/favorite-addresses") { c -> data(favouriteSdk(addFavourite(user(c), c, "location_name", "address_short_name", "address_long_name", "driver_notes"))) }
        sdk("PATCH", "api/user-service/v1/favorite-addresses/{id}") { c ->
            data(favouriteSdk(favourite(user(c), c.param("id")).also { updateFavourite(it, c, "location_name", "address_short_name", "address_long_name", "driver_notes") }))
        }
        sdk("DELETE", "api/user-service/v1/favorite-addresses/{id}") { c -> val u = user(c); store.favourites[u.id]!!.remove(favourite(u, c.param("id"))); mapOf("isSuccess" to true) }
        sdk("POST", "api/user-service/v1/favorite-addresses/position") { c ->
            val u = user(c)
            c.field("favorite_address_position")?.asJsonArray?.forEach {
                val item = it.asJsonObject
                favourite(u, item["favorite_address_id"].asString)["position"] = item["position"].asInt
            }
            mapOf("success" to true)
        }
        sdk("GET", "api/user-service/v1/promo/notification/settings") { c ->
            val u = user(c)
            // Ids as whole numbers: the SDK reads them as Long (the data file's numbers come in as Double).
            data((op.list("notification_categories") as List<Map<String, Any?>>).map { cat ->
                cat + ("category_id" to (cat["category_id"] as Number).toLong()) + ("notification" to (cat["notification"] as List<Map<String, Any?>>).map {
                    it + ("id" to (it["id"] as Number).toLong()) + ("is_active" to (store.notificationSettings["${u.id}/${it["notification_type"]}"] ?: it["is_active"]))
                })
            })
        }
        sdk("POST", "api/user-service/v1/promo/notification/settings") { c ->
            store.notificationSettings["${user(c).id}/${c.str("notification_type")}"] = c.str("is_active").toBoolean()
            data(mapOf("message" to "Saved"))
        }

        // ---- payments (billing answers unpaid: nothing here marks a payment paid) ----
        app("GET", "v6/me/payment_methods") { c -> paymentList(paymentMethods(user(c))) }
        app("POST", "v6/me/payment_methods/change_default") { c ->
            val u = user(c)
            val chosen = paymentMethods(u).firstOrNull { it["type"] == c.str("type") && (c.str("identifier") == null || it["identifier"] == c.str("identifier")) }
                ?: bad("PAYMENT-2000", "This payment method is not available")
            u.defaultPayment = chosen["type"] as String? to chosen["identifier"] as String?
            data(paymentMethods(u).mapIndexed { i, m -> mapOf("active" to m["available"], "name" to m["display"], "type" to m["type"], "category" to m["category"], "position" to i) })
        }
        app("GET", "v6/me/payment_methods/supported") {
            data((op.list("payment_types") as List<Map<String, Any?>>).mapIndexed { i, t ->
                mapOf("active" to true, "name" to t["display"], "type" to t["type"], "category" to t["category"], "position" to i, "description" to null, "logo" to null)
            })
        }
        app("GET", "v6/me/payment_methods/cc/available") { data(true) }
        app("GET", "v6/me/payment_methods/{provider}/{identifier}") { c ->
            data(paymentMethods(user(c)).firstOrNull { it["type"] == c.param("provider") && it["identifier"] == c.param("identifier") } ?: bad("PAYMENT-2000", "No such payment method", 404))
        }
        app("POST", "v6/me/wallets/{provider}") { c -> linkWallet(c, c.str("phone_number")) }
        // The wallet's own login (its PIN or web page) is not rebuilt: a login links the rider's wallet.
        app("POST", "v6/me/wallets/{provider}/webview/login") { c -> linkWallet(c, null) }
        app("GET", "v6/me/wallets/{provider}") { c ->
            val u = user(c)
            val w = store.payments[u.id]?.firstOrNull { it["type"] == c.param("provider") } ?: bad("PAYMENT-2000", "This e-wallet is not linked", 404)
            data(mapOf("balance" to 0.0, "dateOfBirth" to u.dob.orEmpty(), "name" to u.name.orEmpty(), "phoneNumber" to w["identifier"]))
        }
        app("DELETE", "v6/me/wallets/{provider}/{walletid}") { c -> store.payments[user(c).id]?.removeAll { it["type"] == c.param("provider") }; emptyMap<String, Any>() }
        app("GET", "v6/me/wallets/{provider}/transactions") { c -> user(c); data(emptyList<Any>()) }
        app("GET", "v6/me/wallets/{provider}/webview/login/url") { c ->
            user(c); data(mapOf("url" to url("files/${c.param("provider")}.screen.tnc_en.html"), "success_url" to url("files/success.html"),
                "token" to java.util.UUID.randomUUID().toString(), "reference_number" to "${store.id()}", "feature_flags" to emptyList<String>(), "payment_type" to c.param("provider")))
        }
        // The app's report of a wallet's Snap page (its payment type, whether it went through): one that went through links the wallet.
        app("POST", "snap/add_payment_notification") { c ->
            val type = c.str("payment_type")?.takeIf { it.isNotEmpty() } ?: bad("API-0400", "A payment type is needed")
            if (c.str("is_success") == "true" && store.payments[user(c).id].orEmpty().none { it["type"] == type }) linkWallet(c, null, type)
            success
        }
        app("POST", "v6/credit_cards") { c -> user(c); data(mapOf("redirect_url" to url("files/cc.screen.add.html"))) }
        app("DELETE", "v6/me/credit_cards/{token}") { c -> store.payments[user(c).id]?.removeAll { it["type"] == "cc" && it["identifier"] == c.param("token") }; emptyMap<String, Any>() }
        app("POST", "v6/me/trip_voucher") { c ->
            // The app sends the code as an HMAC-SHA256 under the key it shares with the gateway (its KEY_TRIP_VOUCHER string).
            val v = op.items("trip_vouchers").firstOrNull { hmac(TRIP_VOUCHER_KEY, it["code"] as String) == c.str("trip_voucher") }
                ?: bad("PAYMENT-2002", "This trip voucher is not valid")
            data(store.addPayment(user(c), mutableMapOf("type" to "trip_voucher", "identifier" to v["code"], "display" to v["display"],
                "available" to true, "status" to "active", "category" to "personal", "remaining_budget" to v["remaining_budget"],
                "remaining_trip" to v["remaining_trip"], "expiry_date" to v["expiry_date"], "is_deletable" to true)))
        }
        app("POST", "v6/me/verify_evoucher") { c ->
            val v = op.items("evouchers").firstOrNull { it["code"] == c.str("access_code") } ?: bad("PAYMENT-2003", "This e-voucher is not valid")
            store.addPayment(user(c), mutableMapOf("type" to "ecv", "identifier" to v["code"], "display" to v["display"], "available" to true,
                "status" to "active", "category" to "company_voucher", "remaining_budget" to v["remaining_budget"], "is_deletable" to true))
            mapOf("success" to true)
        }

        // ---- promos ----
        app("POST", "v6/me/validate_promotion_code") { c ->
            val code = c.str("promotion_code") ?: bad("API-0150", "This promo code is not valid")
            val type = op.serviceType(c.num("service_type_id")?.toInt()) ?: bad("API-0400", "Unknown service type")
            val from = c.num("pickup_latitude")?.let { it to c.num("pickup_longitude")!! }
            val to = c.num("dropoff_latitude")?.let { it to c.num("dropoff_longitude")!! }
            val fare = op.fare(type, from, to)
            val discount = op.discount(code, (type["id"] as Double).toInt(), fare)
            mapOf("valid" to true, "data" to mapOf("promotion_code" to code, "discount" to discount, "trip_fare" to fare, "final_fare" to fare - discount))
        }
        // A promo's fares for the trip on each of its service types (est/fixed: after the discount), and the
        // payment it takes: the order's when the promo allows it, else the first of the user's own that it allows.
        app("POST", "v6/me/validate_promotion_discount") { c ->
            val code = c.str("promotion_code").orEmpty()
            val p = op.promo(code)
            val from = c.num("pickup_latitude")!! to c.num("pickup_longitude")!!
            val to = c.num("dropoff_latitude")?.takeIf { it != 0.0 }?.let { it to c.num("dropoff_longitude")!! }
            val allowed = p["payment_types"] as List<String>?
            val pay = c.str("payment_type")?.takeIf { allowed == null || it in allowed }?.let { it to c.str("epayment_token") }
                ?: store.payments[user(c).id].orEmpty().firstOrNull { it["type"] in allowed.orEmpty() }?.let { it["type"] to it["identifier"] }
                ?: bad("API-0153", "This promo code is not for this payment method")
            val data = (p["service_type_ids"] as List<Double>).mapNotNull { op.serviceType(it.toInt()) }.mapNotNull { type ->
                val fare = op.fare(type, from, to)
                val off = runCatching { op.discount(code, (type["id"] as Double).toInt(), fare) }.getOrNull() ?: return@mapNotNull null
                mapOf("description" to p["title"], "est_min" to fare - off, "est_max" to fare - off, "fixed_fare" to fare - off,
                    "service_type_id" to type["id"], "car_type" to type["car_type"])
            }
            mapOf("valid" to data.isNotEmpty(), "data" to data, "valid_payment_methods" to mapOf("payment_type" to pay.first, "epayment_token" to pay.second))
        }
        // The promos asked for by id or code (promo_ids, comma-separated), or all of them; of the services, fleets (their car types),
        // wallets and cards the filter sends, when it sends them (a promo naming no payment types takes every payment; none has hours).
        val exploration = { c: Call ->
            val ids = c.str("promo_ids").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val asked = { key: String -> c.field(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.takeIf { it.isNotEmpty() } }
            val pays = { p: Map<String, Any?>, ways: List<String>? -> ways == null || (p["payment_types"] as List<String>?)?.any { it in ways } != false }
            data(op.items("promos").filter { (ids.isEmpty() || it["id"] in ids || it["code"] in ids) &&
                asked("services")?.let { s -> (it["services"] as List<String>).any { it in s } } != false &&
                asked("service_types")?.let { t -> (it["service_type_ids"] as List<Double>).any { id -> op.serviceType(id.toInt())?.get("product_car_type") in t } } != false &&
                pays(it, asked("wallets")) && pays(it, asked("cards")?.let { listOf("cc") }) }.map {
                mapOf("id" to it["id"], "thumbnail" to url(it["thumbnail"] as String), "thumbnail_rect" to url(it["thumbnail"] as String),
                    "title" to it["title"], "promo_code" to it["code"], "minimum_trx" to "${(it["minimum_fare"] as Double).toLong()}",
                    "end_date" to it["end_date"], "direct_page" to null, "services" to it["services"],
                    "service_type_ids" to (it["service_type_ids"] as List<Double>).map { id -> id.toInt() })
            })
        }
        app("POST", "v6/me/promotions/exploration/list/{bbid}/{language}", exploration)
        app("POST", "v6/me/promotions/exploration/detail/{promo_code}/{language}") { c ->
            val p = op.items("promos").firstOrNull { it["code"] == c.param("promo_code") } ?: bad("API-0150", "This promo code is not valid", 404)
            val min = (p["minimum_fare"] as Double).toLong()
            val max = (p["max_discount"] as Double).toLong()
            data(mapOf("id" to p["id"], "thumbnail" to url(p["thumbnail"] as String), "title" to p["title"], "code" to p["code"], "end_date" to p["end_date"],
                "keys" to mapOf("payment_method" to "All payment methods", "minimum_trx" to p["minimum_fare"], "promo_type" to "${(p["percent"] as Double).toInt()}% off",
                    "rent_hour" to null, "max_discount" to p["max_discount"], "service_type" to (p["services"] as List<String>).joinToString()),
                "terms_and_conditions" to "<p>Min. Rp $min, up to Rp $max off, until ${p["end_date"]}.</p>", "how_to_use" to "<p>Enter ${p["code"]} when you book.</p>",
                "promo_info" to "<p>${p["title"]}</p>", "expiration" to java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(p["end_date"] as String)).toInt(),
                "direct_page" to null))
        }
        // The promos for an order, valid (its service type, its fares at the minimum) or not; only the asked codes when given.
        app("POST", "v6/me/promotions/validate/pre-validation") { c ->
            val fares = c.field("minimum_fares")?.asJsonArray?.map { it.asJsonObject.let { f -> f["service_type_id"].asInt to f["minimum_estimation"].asDouble } }.orEmpty()
            val types = fares.map { it.first } + listOfNotNull(c.num("service_type_id")?.toInt()?.takeIf { it != 0 })
            val codes = c.field("promotion_codes")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            val valid = { p: Map<String, Any?> -> (p["service_type_ids"] as List<Double>).map { it.toInt() }.let { ids ->
                types.any { it in ids } && fares.filter { it.first in ids }.all { it.second >= p["minimum_fare"] as Double } } }
            val item = { p: Map<String, Any?> -> mapOf("id" to p["id"], "thumbnail" to url(p["thumbnail"] as String), "title" to p["title"], "promo_code" to p["code"],
                "end_date" to p["end_date"], "minimum_trx" to p["minimum_fare"], "service_types" to (p["service_type_ids"] as List<Double>).map { it.toInt() },
                "valid_services" to p["services"], "services" to p["services"]) }
            val promos = op.items("promos").filter { codes == null || it["code"] in codes }
            data(mapOf("valid" to promos.filter(valid).map(item), "invalid" to promos.filterNot(valid).map(item)))
        }
        // The promo the gateway applies of itself to an order being confirmed: a partner's promo (one naming the payments it takes) for the
        // order's payment, on its service type at its minimum fare, the largest discount of them; none: no code.
        app("POST", "v6/me/promotions/validate/auto-apply") { c ->
            user(c)
            val type = c.num("service_type_id")?.toInt()
            val fare = c.num("minimum_fare") ?: 0.0
            val code = op.items("promos").filter { c.str("payment_type") in (it["payment_types"] as List<String>?).orEmpty() }
                .mapNotNull { p -> runCatching { p["code"] as String to op.discount(p["code"] as String, type, fare) }.getOrNull() }
                .maxByOrNull { it.second }?.first
            data(mapOf("code" to code))
        }
        // The banks whose cards the promos take (the promo filter's debit / credit chips), in their order.
        app("GET", "v6/me/promotions/partners/public") { data(op.items("partners").sortedBy { (it["sort"] as String).toInt() }.map { it + ("thumbnail" to url(it["thumbnail"] as String)) }) }
        // The promo code sent, on each selected fleet it covers (its service types, the fleet's fare at its minimum): the fares less its
        // discount, under the car type the fleet list names; or the rider's subscription sent, on each selected fleet of its service
        // types, under its voucher code. Neither sent: no promo is applied of itself.
        app("POST", "ride/promotions/auto-apply") { c ->
            val code = c.str("promotion_code").orEmpty()
            val subscribed = c.num("subscription_order_id")?.toLong() ?: 0L
            if (code.isEmpty() && subscribed == 0L) return@app data(emptyList<Any>())
            val order = if (code.isEmpty()) paidSubscription(user(c), subscribed) else null
            val promo = if (order == null) promo(code, "ride") else subscriptionPackage(order)
            val booking = c.field("booking")?.asJsonObject
            val at = { key: String -> booking?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject?.let { it["latitude"].asDouble to it["longitude"].asDouble } }
            data(rideFleets(c).mapNotNull { id ->
                val t = op.serviceType(id) ?: return@mapNotNull null
                val fare = op.fare(t, at("pickup"), at("dropoff"))
                val off = (if (order == null) runCatching { op.discount(code, id, fare) }.getOrNull()
                    else subscriptionDiscount(order, fare).takeIf { id in subscriptionTypes(order) }) ?: return@mapNotNull null
                val fixed = t["fixed_fare"] == true
                val voucher = order?.let(::subscriptionCode) ?: promo["code"]
                mapOf("service_type_id" to id, "car_id" to t["car_id"], "car_type" to (t["product_car_type"] ?: t["car_type"]), "subscription_order_id" to (order?.get("subscription_order_id") ?: 0),
                    "code" to voucher, "title_id" to (promo["title_id"] ?: promo["title"]), "title_en" to (promo["title_en"] ?: promo["title"]), "description" to "$voucher: Rp ${off.toLong()} off",
                    "discount" to off, "normal_fare" to fare, "fixed_fare" to if (fixed) fare - off else 0.0,
                    "est_min" to if (fixed) 0.0 else fare - off, "est_max" to if (fixed) 0.0 else Math.round(fare * 1.2 / 100) * 100.0 - off)
            })
        }

        // ---- the SDK's promo pages (MPR): the catalogue's promos for a ride's fleets or a rent session ----
        sdk("POST", "api/ride/promotions/promo-list") { c ->
            val fleets = rideFleets(c)
            val applied = c.str("promotion_code")
            // The promos of the CleverTap campaigns shown to the user (their codes come with the request) lead the list.
            val campaign = c.field("clevertap_codes")?.asJsonArray?.map { it.asString }.orEmpty()
            // The rider's paid subscriptions for the ride's service types come first.
            val subscribed = c.num("subscription_order_id")?.toLong()
            data(mapOf("items" to paidSubscriptions(user(c), typeIds("ride")).map { o ->
                subscriptionBenefit(o, subscriptionTypes(o).any { it in fleets }, o["subscription_order_id"] == subscribed,
                    mapOf("services" to listOf("ride"), "promotion_code" to "", "subscription_order_id" to o["subscription_order_id"]))
            } + promosFor("ride").sortedByDescending { it["code"] in campaign }.map { p ->
                benefitItem(p, rideCovered(p, c, fleets).isNotEmpty(), p["code"] == applied, mapOf("services" to p["services"], "promotion_code" to p["code"], "subscription_order_id" to 0))
            }))
        }
        sdk("POST", "api/ride/promotions/validation-benefits") { c ->
            val fleets = rideFleets(c)
            val current = c.field("current_benefit")?.asJsonObject?.get("promotion_code")?.asString.orEmpty()
            val code = c.field("selected_benefit")?.asJsonObject?.get("promotion_code")?.asString.orEmpty()
            val fleetJson = { ids: List<Int> -> ids.map { id -> mapOf("service_type_id" to id, "car_type" to op.serviceType(id)!!.let { it["product_car_type"] ?: it["car_type"] }) } }
            // A subscription of the rider's, on the selected fleets of its service types.
            val subscribed = c.field("selected_benefit")?.asJsonObject?.get("subscription_order_id")?.asLong ?: 0L
            if (code.isEmpty() && subscribed > 0) {
                val covered = paidSubscription(user(c), subscribed).let { o -> fleets.filter { it in subscriptionTypes(o) } }
                if (covered.isEmpty()) bad("API-0151", "This subscription is not for these services")
                return@sdk data(validation("apply_directly", mapOf("subscription_order_id" to subscribed, "selected_fleets" to fleetJson(covered),
                    "toast" to mapOf("type" to "success", "message" to "Subscription applied"))))
            }
            if (code.isEmpty()) return@sdk data(validation("apply_directly", mapOf("selected_fleets" to fleetJson(fleets), "toast" to mapOf("type" to "info", "message" to "Promo removed"))))
            val promo = promo(code, "ride")
            val covered = rideCovered(promo, c, fleets)
            if (covered.isEmpty()) fleets.forEach { op.discount(code, it, rideFare(c, it)) }
            val props = mapOf("promotion_code" to promo["code"], "selected_fleets" to fleetJson(covered), "toast" to mapOf("type" to "success", "message" to "Promo ${promo["code"]} applied"))
            data(when {
                current.isNotEmpty() && current != promo["code"] -> validation("show_compare", props, "compare" to mapOf("current" to compareCard(promo(current, "ride")), "changed" to compareCard(promo)))
                covered.size < fleets.size -> validation("show_confirmation", props, "title" to "Use ${promo["code"]} on these services only?", "confirmation" to mapOf("description" to "The promo only applies to these services",
                    "services" to covered.map { mapOf("icon_url" to "", "name" to op.serviceType(it)!!["car_type"]) }))
                else -> validation("apply_directly", props)
            })
        }
        sdk("POST", "api/service-info/rent/promo-list") { c ->
            rentSession(c)
            val selected = c.field("selected")?.asJsonObject?.get("key")?.asString
            // The rider's paid subscriptions for rent (their order ids the keys) come first.
            data(mapOf("properties" to mapOf("session_id" to c.str("session_id"), "service_type_id" to "5", "car_type" to "RNT", "booking_type" to "rent"),
                "items" to paidSubscriptions(user(c), typeIds("rent")).map { o -> subscriptionBenefit(o, true, "${o["subscription_order_id"]}" == selected,
                    mapOf("detail" to mapOf("unit_id" to o["subscription_id"], "type" to "subscription", "category" to "rent", "code" to "${o["subscription_order_id"]}"))) } +
                    promosFor("rent").map { p -> benefitItem(p, true, p["code"] == selected, mapOf("detail" to mapOf("unit_id" to p["id"], "type" to "promo", "category" to "rent", "code" to p["code"]))) }))
        }
        sdk("POST", "api/service-info/rent/validation-benefits") { c ->
            rentSession(c)
            val current = c.field("current_benefit")?.asJsonObject?.get("key")?.asString.orEmpty()
            val code = c.field("selected_benefit")?.asJsonObject?.get("key")?.asString.orEmpty()
            // A subscription of the rider's for rent applies as it is, with the payment sent.
            val subscription = c.field("selected_benefit")?.asJsonObject?.get("type")?.asString == "subscription"
            if (subscription && "rent" !in paidSubscription(user(c), code.toLongOrNull()).let(::subscriptionTypes).map { op.serviceType(it)?.get("category") })
                bad("API-0151", "This subscription is not for this service")
            val promo = if (subscription || code.isEmpty()) null else promo(code, "rent")
            // A promo for other payment methods asks to switch to the first of them.
            val payWith = (promo?.get("payment_types") as List<String>?)?.takeUnless { c.field("payment")?.asJsonObject?.get("type")?.asString in it }?.first()
            // The payment the promo goes with comes back with it (the promo page hands it to the confirmation):
            // the rider's method of the type to switch to, else the one sent.
            val payType = payWith ?: c.field("payment")?.asJsonObject?.get("type")?.asString
            val payId = c.field("payment")?.asJsonObject?.get("identifier")?.asString?.takeIf { payWith == null }
            val method = paymentMethods(user(c)).firstOrNull { it["type"] == payType && (payId == null || it["identifier"] == payId) }
            val payment = mapOf("properties" to mapOf("is_default" to (payType == "cash"), "is_enabled" to true, "payment_type" to payType.orEmpty(),
                "payment_identifier" to (method?.get("identifier") ?: ""), "payment_level" to "personal"),
                "display" to mapOf("icon" to url("payment/icon/$payType.png"), "title" to (method?.get("display") ?: payType.orEmpty().uppercase())))
            // Nothing selected (the applied one's cancel): nothing applied, and the payment sent kept.
            if (code.isEmpty()) return@sdk data(validation("apply_directly", mapOf("toast" to mapOf("type" to "info", "message" to "Promo removed"), "payment" to payment)))
            val props = mapOf("benefit_type" to (if (subscription) "subscription" else "promo"), "category" to "rent", "promo_code" to (promo?.get("code") ?: code),
                "toast" to mapOf("type" to "success", "message" to if (promo == null) "Subscription applied" else "Promo ${promo["code"]} applied"),
                "payment" to payment)
            data(when {
                promo == null -> validation("apply_directly", props)
                current.isNotEmpty() && current != promo["code"] -> validation("show_compare", props, "card" to mapOf("current" to compareCard(promo(current, "rent")), "changed" to compareCard(promo)))
                payWith != null -> validation("show_confirmation", props, "title" to "Pay with ${payWith.uppercase()} to use ${promo["code"]}?")
                else -> validation("apply_directly", props)
            })
        }

        // ---- the SDK's rent booking (MRT): fleets of the pickup's area, priced by the chosen duration ----
        sdk("GET", "api/service-info/rent/initial") { c ->
            val area = op.area(c.q("latitude")?.toDouble(), c.q("longitude")?.toDouble())?.takeIf { "rent" in (it["supported_products"] as List<String>) }
            val tomorrow = java.time.LocalDate.now().plusDays(1)
            val hourly = (2..12).map { mapOf("id" to "$it", "type" to "hourly", "display" to "$it hours") }
            data(mapOf("trip_journey" to mapOf("id" to "${store.id()}", "trip_id" to "${store.id()}"),
                "autofill" to mapOf("area" to area?.let { mapOf("id" to it["code"], "name" to it["city"], "address" to it["city"],
                    "coordinate" to mapOf("latitude" to c.q("latitude")?.toDouble(), "longitude" to c.q("longitude")?.toDouble())) },
                    "date" to "$tomorrow", "time" to "09:00", "duration" to hourly[1], "estimate_end_time_text" to rentEnd("$tomorrow", "09:00", 3)),
                "config" to mapOf("start_date" to "$tomorrow", "end_date" to "${tomorrow.plusDays(30)}",
                    "available_time" to mapOf("start_time" to "06:00", "end_time" to "22:00", "minute_step" to 15),
                    "available_duration" to mapOf("hourly" to hourly, "daily" to (1..7).map { mapOf("id" to "${it}d", "type" to "daily", "display" to "$it days") })),
                // The home's texts: greeting, where rent is offered, the action button and the FAQ card.
                "decoration" to mapOf("greeting" to mapOf("title" to "Rent a car with a driver", "description" to "By the hour or by the day"),
                    "operational_area" to mapOf("title" to "Available in", "subtitle" to op.areas.filter { "rent" in (it["supported_products"] as List<String>) }.joinToString(", ") { "${it["city"]}" }),
                    "action_button" to "Find cars",
                    "faq" to mapOf("title" to "Questions about renting?", "description" to "Read the rent FAQ", "url" to url("files/rent.faq.html")))))
        }
        sdk("GET", "api/rent/get-operational-area") { c ->
            // Each rent service with the cities of the areas that rent cars.
            user(c)
            val cities = op.areas.filter { "rent" in (it["supported_products"] as List<String>) }.map { it["city"] }
            data(mapOf("title" to "Where you can rent", "desc" to mapOf("text" to "Rent a car with a driver in these cities"), "button" to "Got it",
                "services" to op.serviceTypes.filter { it["category"] == "rent" }.map { t ->
                    mapOf("name" to t["name_en"], "icon" to url("${t["icon"]}"), "desc" to mapOf("text" to "${t["passengers"]} passengers"), "areas" to cities)
                }))
        }
        sdk("GET", "api/geoservice/rent/autocomplete-area") { c ->
            // The rent areas whose city holds the keyword; every rent area when there is none.
            val keyword = c.q("keyword").orEmpty()
            data(op.areas.filter { "rent" in (it["supported_products"] as List<String>) && (it["city"] as String).contains(keyword, true) }.map { a ->
                val (s, n, w, e) = listOf("min_lat", "max_lat", "min_lng", "max_lng").map { a[it] as Double }
                mapOf("id" to a["code"], "name" to a["city"], "address" to a["city"], "subplace_required" to false,
                    "coordinate" to mapOf("latitude" to (s + n) / 2, "longitude" to (w + e) / 2),
                    "polygon" to listOf(s to w, s to e, n to e, n to w).map { mapOf("latitude" to it.first, "longitude" to it.second) })
            })
        }
        sdk("GET", "api/service-info/rent/estimate-end-time") { c ->
            data(mapOf("estimate_end_time_text" to rentEnd(c.q("date") ?: bad("SVIF-40003", "Choose a date"), c.q("time") ?: bad("SVIF-40003", "Choose a time"), rentHours(c.q("duration")))))
        }
        sdk("GET", "api/service-info/rent/fleet") { c ->
            val area = op.area(c.q("pickup_latitude")?.toDouble(), c.q("pickup_longitude")?.toDouble())
                ?.takeIf { "rent" in (it["supported_products"] as List<String>) } ?: bad("SVIF-40001", "Rent is not available in this area")
            val hours = rentHours(c.q("duration"))
            val session = c.q("session_id")?.takeIf { it in rentSessions } ?: "${store.id()}"
            rentSessions[session] = mutableMapOf("area" to area, "hours" to hours, "date" to c.q("date"), "time" to c.q("time"))
            // A rent of days goes by the day: the cars with day packages, from the cheapest package's price a day.
            val days = hours / 24
            data(mapOf("title" to "Choose your car", "session_id" to session,
                "area_info" to mapOf("area_id" to area["code"], "city" to area["city"], "city_code" to area["city_code"], "phone_code" to "+62"),
                "fleet" to op.serviceTypes.filter { it["category"] == "rent" && (days == 0 || it["daily_packages"] != null) }.map { t ->
                    val fare = "${if (days > 0) dayPrice(t)!! * days else rentFare(t, hours)}"
                    mapOf("fleet_id" to t["car_id"], "icon" to url("${t["icon"]}"), "name" to t["name_en"], "available" to true,
                        "capacity" to listOf(mapOf("passenger" to mapOf("text" to t["passengers"]))),
                        "description" to mapOf("text" to if (days > 0) "$days days" else "$hours hours"),
                        "fare" to mapOf("total" to mapOf("title" to "Total", "display" to "Rp$fare", "value" to fare)))
                }))
        }
        sdk("POST", "api/service-info/rent/choose-fleet") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val type = op.serviceTypes.firstOrNull { it["category"] == "rent" && it["car_id"] == c.str("fleet_id") } ?: bad("SVIF-40002", "This car is not available")
            session["fleet"] = type
            data(mapOf("properties" to mapOf("session_id" to c.str("session_id"), "is_daily" to (session["hours"] as Int >= 24)), "display" to rentDisplay(session)))
        }
        sdk("POST", "api/service-info/rent/update-duration") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            session["hours"] = rentHours(c.str("duration_id"))
            // The chosen car's fare for the new duration comes with the summary, as the fleet list gives it.
            val fare = (session["fleet"] as Map<String, Any?>?)?.let { rentFare(it, session["hours"] as Int) }
            data(mapOf("properties" to mapOf("session_id" to c.str("session_id")), "display" to rentDisplay(session) +
                ("fare" to fare?.let { mapOf("total" to mapOf("title" to "Total", "display" to "Rp$it", "value" to "$it")) })))
        }
        sdk("POST", "api/service-info/rent/daily-package") { c ->
            // A daily rent: one package a day (the fleet's daily packages), or the all-in package for every day.
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val type = session["fleet"] as Map<String, Any?>? ?: bad("SVIF-40401", "Choose a car first")
            val packages = type["daily_packages"] as List<Map<String, Any?>>
            val allInPrice = (type["all_in_per_day"] as Double).toLong()
            val start = java.time.LocalDate.parse("${session["date"]}")
            val days = (0 until maxOf(1, session["hours"] as Int / 24)).map { "${start.plusDays(it.toLong())}" }
            val allIn = c.field("all_in_packages")?.asBoolean == true
            val chosen = c.field("selected_package")?.asJsonArray?.associate { it.asJsonObject["date"].asString to it.asJsonObject["id"].asString }.orEmpty()
            fun price(id: String?) = (packages.firstOrNull { it["id"] == id }?.get("price") as Double?)?.toLong()
            val fares = if (allIn) days.map { "all_in" to allInPrice } else days.mapNotNull { d -> price(chosen[d])?.let { chosen[d]!! to it } }
            val total = fares.sumOf { it.second }
            for (key in listOf("pickup", "dropoff")) c.field(key)?.takeIf { it.isJsonObject }?.let { session[key] = it.asJsonObject }
            session += mapOf("driver_notes" to c.str("driver_notes"), "flight_number" to c.str("flight_number"), "daily_total" to total.toDouble())
            fun rp(v: Long) = "Rp$v"
            fun place(key: String, header: String) = mapOf("header" to header, "icon" to url("rent/icon/$key.png"), "placeholder" to "Choose the $key location",
                "details" to (session[key] as com.google.gson.JsonObject?)?.let { mapOf("icon" to url("rent/icon/$key.png"), "title" to it["name"]?.asString.orEmpty(),
                    "description" to it["address"]?.asString.orEmpty(), "label" to "", "fee" to "") })
            data(mapOf("pickup" to place("pickup", "Pickup"), "dropoff" to place("dropoff", "Drop-off"),
                "driver_notes" to mapOf("placeholder" to "Notes for the driver", "value" to c.str("driver_notes").orEmpty()),
                "rental_area" to mapOf("icon" to url("rent/icon/area.png"), "title" to (session["area"] as Map<*, *>)["city"], "description" to "Packages for each day",
                    "see_area_details_label" to "See area details",
                    "schedule" to days.mapIndexed { i, d -> mapOf("id" to "day${i + 1}", "date" to d, "title" to "Day ${i + 1}", "packages" to packages.map { p ->
                        mapOf("id" to p["id"], "icon" to url("rent/icon/daily.png"), "title" to p["title"], "price_display" to rp((p["price"] as Double).toLong()),
                            "duration" to "${(p["hours"] as Double).toInt()} hours", "is_selectable" to true, "is_selected" to (!allIn && chosen[d] == p["id"]))
                    }) },
                    "all_in_packages" to mapOf("header" to "Or", "label" to "All-in", "icon" to url("rent/icon/daily.png"), "title" to "All-in package",
                        "price_display" to rp(allInPrice * days.size), "duration" to "${days.size} days", "description" to "Fuel, tolls and parking included",
                        "link" to url("files/rent.included.html"), "is_selected" to allIn)),
                "payment_details" to mapOf("icon" to url("rent/icon/payment.png"), "title" to "Payment details", "description" to "",
                    "fare" to mapOf("total" to mapOf("title" to "Total", "display" to rp(total), "value" to total),
                        "component" to fares.map { (id, v) -> mapOf("id" to id, "title" to (packages.firstOrNull { it["id"] == id }?.get("title") ?: "All-in package"), "display" to rp(v), "value" to v) })),
                "continue_button" to mapOf("is_enabled" to ((allIn || days.all { it in chosen }) && session["pickup"] != null), "text" to "Continue")))
        }
        sdk("POST", "api/service-info/rent/validate-prebook") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val pickup = c.field("pickup")?.asJsonObject?.get("coordinate")?.asJsonObject
            if (pickup == null || op.area(pickup["latitude"].asDouble, pickup["longitude"].asDouble)?.get("code") != (session["area"] as Map<*, *>)["code"])
                throw ApiError(400, "SVIF-40051", "Choose a pickup inside the rental area", data = mapOf("IMAGE" to url("rent/icon/outside_area.png"), "BUTTON" to "Change pickup"))
            // Some areas (the airport) rent for a minimum number of hours; shorter durations are left out of the offer.
            val area = session["area"] as Map<*, *>
            val least = (area["rent_min_hours"] as Double?)?.toInt() ?: 0
            if (rentHours(c.str("duration_id")) < least)
                throw ApiError(400, "SVIF-40054", "Rent at least $least hours here", data = mapOf("TITLE" to "Rent at least $least hours",
                    "MESSAGE" to "Rentals from ${area["city"]} last at least $least hours", "LEFT_BUTTON" to "Change location", "LEFT_BUTTON_PRESET" to "outline",
                    "RIGHT_BUTTON" to "Extend duration", "RIGHT_BUTTON_PRESET" to "primary", "EXCLUDE_DURATION_ID" to (1 until least).joinToString(",")))
            session += mapOf("hours" to rentHours(c.str("duration_id")), "date" to c.str("date"), "time" to c.str("time"),
                "pickup" to c.field("pickup")?.asJsonObject, "dropoff" to c.field("dropoff")?.asJsonObject,
                "driver_notes" to c.str("driver_notes"), "flight_number" to c.str("flight_number"))
            // An hourly rent that costs as much as a day's package of any kind (out of town too) is offered the
            // day instead, at the cheapest package's price.
            val type = session["fleet"] as Map<String, Any?>?
            val day = type?.let(::dayPrice)
            val dearest = (type?.get("daily_packages") as List<Map<String, Any?>>?)?.maxOf { it["price"] as Double }
            val hourly = type?.let { rentFare(it, session["hours"] as Int) }
            if (day == null || hourly!! < dearest!! || session["hours"] as Int >= 24) return@sdk data(mapOf("is_upsell" to false))
            data(mapOf("is_upsell" to true, "upsell" to mapOf("icon" to url("rent/icon/daily.png"), "title" to "Rent for the whole day",
                "description" to "A day costs less than ${session["hours"]} hours", "badge_label" to "Save Rp${hourly - day}",
                "fleet" to mapOf("fleet_id" to type["car_id"], "icon" to url("${type["icon"]}"), "name" to type["name_en"], "available" to true,
                    "fare" to mapOf("total" to mapOf("title" to "Total", "strike_through_display" to "Rp$hourly", "display" to "Rp$day", "value" to "$day")),
                    "description" to mapOf("text" to "1 day", "is_strikethrough" to false)),
                "date" to session["date"], "time" to session["time"], "duration" to mapOf("id" to "1d", "type" to "daily", "display" to "1 day"),
                "left_button" to mapOf("title" to "Change location"), "right_button" to mapOf("title" to "See daily rent"))))
        }
        sdk("POST", "api/service-info/rent/upsell-fleet") { c ->
            // The rent cars priced by the day for the chosen number of days.
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val days = rentHours(c.str("duration_id")) / 24
            data(mapOf("label" to "Daily rent", "icon" to url("rent/icon/daily.png"), "title" to "Rent by the day", "description" to "Choose a car for $days days",
                "duration" to mapOf("icon" to url("rent/icon/duration.png"), "title" to "Duration", "daily" to (1..7).map { mapOf("id" to "${it}d", "type" to "daily", "display" to "$it days") }),
                "estimate_end_time_text" to rentEnd("${session["date"]}", "${session["time"]}", days * 24), "session_id" to c.str("session_id"),
                "fleet" to op.serviceTypes.filter { it["category"] == "rent" && it["daily_packages"] != null }.map { t ->
                    val fare = dayPrice(t)!! * days
                    mapOf("fleet_id" to t["car_id"], "icon" to url("${t["icon"]}"), "name" to t["name_en"], "available" to true, "not_available_info" to null,
                        "fare" to mapOf("total" to mapOf("title" to "Total", "display" to "Rp$fare", "value" to fare), "component" to emptyList<Any>()),
                        "description" to mapOf("text" to "$days days", "is_strikethrough" to false))
                }))
        }
        sdk("GET", "api/service-info/simulator-area") { c ->
            // The daily packages of the booked car and the area that "in town" covers.
            val session = rentSessions[c.q("session_id")] ?: rentExpired()
            val city = (session["area"] as Map<*, *>)["city"]
            data(mapOf("area" to mapOf("title" to "Where the packages go", "map_image_url" to url("rent/map/${(session["area"] as Map<*, *>)["code"]}.png"),
                "action" to "Try a place", "areas" to (session["fleet"] as Map<String, Any?>?)?.get("daily_packages")?.let { it as List<Map<String, Any?>> }.orEmpty().map {
                    mapOf("title" to it["title"], "icon" to url("rent/icon/daily.png"), "description" to if (it["id"] == "in_town") "Within $city" else "Beyond $city")
                })))
        }
        sdk("POST", "api/service-info/rent/validate-simulator-area") { c ->
            // Which package a trip to the place needs: in town inside the booking's area, out of town in
            // another area that rents, and none beyond the areas.
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val place = c.field("place")?.asJsonObject ?: bad("API-0400", "Choose a place")
            val at = place["coordinate"].asJsonObject
            val area = op.area(at["latitude"].asDouble, at["longitude"].asDouble)?.takeIf { "rent" in (it["supported_products"] as List<String>) }
            data(mapOf("display" to mapOf("name" to place["name"].asString, "message" to when {
                area == null -> mapOf("title" to "Outside the area our packages go to", "type" to "outside")
                area["code"] == (session["area"] as Map<*, *>)["code"] -> mapOf("title" to "In town package", "type" to "normal")
                else -> mapOf("title" to "Out of town package", "type" to "warning")
            })))
        }
        sdk("POST", "api/service-info/rent/choose-upsell-fleet") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            session["fleet"] = op.serviceTypes.firstOrNull { it["category"] == "rent" && it["car_id"] == c.str("fleet_id") } ?: bad("SVIF-40002", "This car is not available")
            session["hours"] = rentHours(c.str("duration_id"))
            data(mapOf("session_id" to c.str("session_id"), "date" to session["date"], "time" to session["time"]))
        }
        sdk("GET", "api/geoservice/rent/autocomplete") { c ->
            rentSessions[c.q("session_id")] ?: rentExpired()
            // Without a keyword: the places this user chose before, newest first.
            val keyword = c.q("keyword") ?: return@sdk data(rentPlaces[user(c).id].orEmpty())
            data(op.landmarks.filter { "${it["name"]} ${it["address"]}".contains(keyword, true) }.map(::place))
        }
        sdk("POST", "api/service-info/rent/choose-place") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val place = c.field("place")?.asJsonObject ?: bad("API-0400", "Choose a place")
            val at = place["coordinate"].asJsonObject
            val pickup = c.str("type") == "pickup"
            if (op.area(at["latitude"].asDouble, at["longitude"].asDouble)?.get("code") != (session["area"] as Map<*, *>)["code"])
                throw ApiError(400, if (pickup) "GS-40010" else "GS-40011", "This place is outside the rental area", data = mapOf("TITLE" to "Outside the rental area",
                    "MESSAGE" to "Choose a place inside ${(session["area"] as Map<*, *>)["city"]}", "BUTTON" to "Choose another place", "IMAGE" to url("rent/icon/outside_area.png")))
            session[if (pickup) "pickup" else "dropoff"] = place
            val chosen = com.google.gson.Gson().fromJson(place, Map::class.java) as Map<String, Any?>
            rentPlaces.getOrPut(user(c).id) { mutableListOf() }.run { removeAll { it["name"] == chosen["name"] }; add(0, chosen) }
            data(mapOf("session_id" to c.str("session_id")))
        }
        sdk("GET", "api/service-info/rent/order-payment-selection") { c ->
            rentSessions[c.q("session_id")] ?: rentExpired()
            data(mapOf("group" to listOf(mapOf("title" to "Payment methods", "card" to paymentMethods(user(c)).map { m ->
                mapOf("properties" to mapOf("is_default" to (m["type"] == "cash"), "is_enabled" to true, "payment_type" to m["type"], "payment_identifier" to m["identifier"]),
                    "display" to mapOf("icon" to url("payment/icon/${m["type"]}.png"), "title" to m["display"]))
            }))))
        }
        sdk("POST", "api/service-info/rent/order-confirmation") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val type = session["fleet"] as Map<String, Any?>? ?: bad("SVIF-40401", "Choose a car first")
            val payType = c.field("payment")?.asJsonObject?.get("type")?.asString ?: "cash"
            val payId = c.field("payment")?.asJsonObject?.get("identifier")?.asString
            val method = paymentMethods(user(c)).firstOrNull { it["type"] == payType && (payId == null || payType == "cash" || it["identifier"] == payId) }
                ?: bad("PAYMENT-2000", "This payment method is not available")
            // A promo takes off its share of the rent fare when the payment is one it allows.
            val fare = session["daily_total"] as Double? ?: rentFare(type, session["hours"] as Int).toDouble()
            val promos = c.field("promotion_parameters")?.asJsonArray?.map { it.asJsonObject["type"].asString to it.asJsonObject["key"].asString }.orEmpty()
            // A subscription of the rider's takes off its share when its package covers the car, under its voucher code.
            val subscription = promos.firstOrNull()?.takeIf { it.first == "subscription" }?.let { paidSubscription(user(c), it.second.toLongOrNull()) }
            val discount = if (subscription != null) subscriptionDiscount(subscription, fare).takeIf { (type["id"] as Double).toInt() in subscriptionTypes(subscription) } ?: 0.0
                else promos.firstOrNull()?.let { (_, code) -> promo(code, "rent") }
                ?.takeIf { p -> (p["payment_types"] as List<String>?)?.contains(payType) != false }
                ?.let { op.discount(it["code"] as String, (type["id"] as Double).toInt(), fare) } ?: 0.0
            val total = fare + op.handlingFee - discount
            val code = subscription?.let(::subscriptionCode) ?: promos.firstOrNull()?.second
            session += mapOf("payment" to method, "total" to total, "promotion_code" to code)
            fun rp(v: Double) = "Rp${v.toLong()}"
            fun place(key: String) = (session[key] as com.google.gson.JsonObject?)?.let { mapOf("title" to it["name"]?.asString, "description" to it["address"]?.asString) }
            val display = rentDisplay(session)
            data(mapOf("properties" to mapOf("session_id" to c.str("session_id"), "promotion_parameters" to promos.map { mapOf("type" to it.first, "key" to it.second) }),
                "display" to mapOf("fleet" to mapOf("icon" to url("${type["icon"]}"), "name" to type["name_en"]),
                    "summary" to mapOf("title" to "Your rent", "date" to mapOf("title" to "${session["date"]}", "description" to "${session["time"]}"),
                        "duration" to mapOf("title" to (display["duration"] as Map<*, *>)["text"], "description" to (display["duration"] as Map<*, *>)["description"]),
                        "area" to mapOf("title" to (session["area"] as Map<*, *>)["city"]), "notes" to session["driver_notes"]),
                    "pickup" to place("pickup"), "dropoff" to place("dropoff"),
                    "payment_details" to mapOf("title" to "Payment details", "fare" to mapOf("total" to mapOf("title" to "Total", "display" to rp(total), "value" to "${total.toLong()}"),
                        "component" to listOfNotNull(mapOf("id" to "fare", "title" to "Rent fare", "display" to rp(fare), "value" to "${fare.toLong()}"),
                            mapOf("id" to "platform_fee", "title" to "Platform fee", "display" to rp(op.handlingFee), "value" to "${op.handlingFee.toLong()}"),
                            discount.takeIf { it > 0 }?.let { mapOf("id" to "discount", "title" to "Promo", "display" to "-${rp(it)}", "value" to "${-it.toLong()}") }))),
                    // The promo row: the applied code, or an invitation to pick one.
                    "promo_button" to mapOf("icon" to url("rent/icon/promo.png"), "title" to (code ?: "Use a promo"), "right_icon" to url("rent/icon/chevron.png")),
                    "payment" to mapOf("properties" to mapOf("is_default" to (payType == "cash"), "is_enabled" to true, "payment_type" to method["type"], "payment_identifier" to method["identifier"]),
                        "display" to mapOf("icon" to url("payment/icon/${method["type"]}.png"), "title" to method["display"])),
                    "button" to mapOf("title" to "Order now"),
                    "refund_policy" to mapOf("title" to "Refund and reschedule policy", "navigation" to mapOf("target" to "webview",
                        "content" to url("files/rent.refund.html"), "webview" to mapOf("toolbar_title" to "Refund policy"))))))
        }
        sdk("POST", "api/service-info/rent/update-pickup-time") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            session += mapOf("date" to c.str("date"), "time" to c.str("time"))
            data(mapOf("session_id" to c.str("session_id")))
        }
        sdk("POST", "api/service-info/rent/validate-create-order") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            // A pickup time that has passed while the user was ordering must be moved first.
            // The earliest pickup offered instead: an hour from now on the quarter hour, within the 06:00-22:00 day.
            val now = java.time.LocalDateTime.now()
            if (java.time.LocalDateTime.parse("${session["date"]}T${session["time"]}").isBefore(now)) {
                val soon = now.plusHours(1).withSecond(0).withNano(0).let { it.plusMinutes(((15 - it.minute % 15) % 15).toLong()) }
                val day = if (soon.toLocalTime().isAfter(java.time.LocalTime.of(22, 0))) soon.toLocalDate().plusDays(1) else soon.toLocalDate()
                val start = if (day != soon.toLocalDate() || soon.toLocalTime().isBefore(java.time.LocalTime.of(6, 0))) "06:00" else "%02d:%02d".format(soon.hour, soon.minute)
                throw ApiError(400, "SVIF-41001", "The pickup time has passed", data = mapOf("TITLE" to "Pickup time has passed",
                    "MESSAGE" to "Choose a later pickup time to continue", "PRIMARY_BUTTON" to "Change time", "SECONDARY_BUTTON" to "Cancel",
                    "DATE" to "$day", "START_TIME" to start, "END_TIME" to "22:00", "MINUTE_STEP" to "15"))
            }
            session += mapOf("driver_notes" to c.str("driver_notes"), "trip_purpose" to c.str("trip_purpose"))
            data(mapOf("display" to mapOf("create_order_image" to url("rent/icon/create_order.png")), "properties" to mapOf("session_id" to c.str("session_id"))))
        }
        sdk("POST", "api/order-orchestrator/order") { c ->
            val session = rentSessions[c.str("session_id")] ?: rentExpired()
            val type = session["fleet"] as Map<String, Any?>
            val payment = session["payment"] as Map<String, Any?>? ?: bad("SVIF-40003", "Confirm the order first")
            val pickup = session["pickup"] as com.google.gson.JsonObject?
            val at = pickup?.get("coordinate")?.asJsonObject
            val dropoff = session["dropoff"] as com.google.gson.JsonObject?
            val to = dropoff?.get("coordinate")?.asJsonObject
            val order = store.createOrder(user(c), mutableMapOf("product_type" to "rent", "category" to "RENT", "booking_type" to "reservation",
                "payment_method" to payment["type"], "payment_identifier" to payment["identifier"], "payment_display_name" to payment["display"], "promotion_code" to session["promotion_code"],
                "service_type_id" to (type["id"] as Double).toInt(), "service_type_name" to type["name_en"], "car_type" to type["car_type"],
                "pickup_address" to pickup?.get("name")?.asString, "pickup_latitude" to at?.get("latitude")?.asDouble, "pickup_longitude" to at?.get("longitude")?.asDouble,
                "dropoff_address" to dropoff?.get("name")?.asString, "dropoff_latitude" to to?.get("latitude")?.asDouble, "dropoff_longitude" to to?.get("longitude")?.asDouble,
                "pickup_time" to "${session["date"]} ${session["time"]}", "pickup_instruction" to session["driver_notes"], "flight_number" to session["flight_number"],
                "trip_purpose" to session["trip_purpose"], "trip_fare" to session["total"], "final_fare" to session["total"], "rent_hours" to session["hours"])) { busy -> op.freeDriver(type["car_type"], busy) }
            rentSessions.remove(c.str("session_id"))
            data(mapOf("properties" to mapOf("order_id" to order["order_id"], "order_booking_id" to "RNT-${order["order_id"]}", "product_type" to "rent")))
        }

        // ---- subscriptions (checkout answers unpaid; a test's own call marks it paid) ----
        // The packages asked for by id (subscription_ids, comma-separated, from the app's campaigns), or all of them.
        app("GET", "subscriptions/bulk") { c ->
            val ids = c.q("subscription_ids")?.split(',')?.map { it.trim() }
            data(op.items("subscriptions").filter { ids == null || it["id"] in ids }.map(::subscriptionItem))
        }
        val mine = { c: Call -> user(c).let { u -> mapOf("data" to store.subscriptions.filter { it["user_id"] == u.id && it["charge_status"] == "paid" }.map(::mySubscription)) } }
        app("GET", "subscriptions", mine)
        app("POST", "subscriptions", mine)
        app("GET", "subscriptions/detail") { c ->
            val u = user(c)
            data(store.subscriptions.firstOrNull { it["user_id"] == u.id && "${it["subscription_order_id"]}" == c.q("subscription_order_id") }?.let(::mySubscription)
                ?: bad("API-0404", "Subscription not found", 404))
        }
        // The rider's subscription order (the latest) of the package asked for by its code (subscription_id), as the detail answers it.
        app("GET", "subscriptions/order/detail") { c ->
            val u = user(c)
            data(store.subscriptions.lastOrNull { it["user_id"] == u.id && it["subscription_id"] == c.q("subscription_id") }?.let(::mySubscription)
                ?: bad("API-0404", "Subscription not found", 404))
        }
        // A subscription's discount on each fleet sent (content_fleet) of its service types: the subscription order sent, or (none sent)
        // the rider's first paid one for that fleet. The fares less the discount, as the ride auto-apply answers them.
        app("POST", "subscriptions/order/discount") { c ->
            val u = user(c)
            val sent = c.num("subscription_order_id")?.toLong() ?: 0L
            val from = c.num("pickup_latitude")!! to c.num("pickup_longitude")!!
            val to = c.num("dropoff_latitude")?.takeIf { it != 0.0 }?.let { it to c.num("dropoff_longitude")!! }
            data(c.field("content_fleet")?.asJsonArray?.toList().orEmpty().mapNotNull { f ->
                val id = f.asJsonObject["service_type"].asJsonObject["id"].asInt
                val t = op.serviceType(id) ?: return@mapNotNull null
                val order = (if (sent > 0) listOf(paidSubscription(u, sent)) else paidSubscriptions(u, listOf(id))).firstOrNull { id in subscriptionTypes(it) }
                    ?: return@mapNotNull null
                val s = subscriptionPackage(order)
                val fare = op.fare(t, from, to)
                val off = subscriptionDiscount(order, fare)
                val fixed = t["fixed_fare"] == true
                mapOf("service_type_id" to id, "subscription_order_id" to order["subscription_order_id"], "code" to subscriptionCode(order),
                    "title_id" to s["title_id"], "title_en" to s["title_en"], "description" to "${subscriptionCode(order)}: Rp ${off.toLong()} off",
                    "discount" to off, "fixed_fare" to if (fixed) fare - off else 0.0, "est_min" to if (fixed) 0.0 else fare - off,
                    "est_max" to if (fixed) 0.0 else Math.round(fare * 1.2 / 100) * 100.0 - off,
                    "payment_type" to c.str("payment_type"), "epayment_token" to c.str("epayment_token"), "service_type_bundle" to null)
            })
        }
        // A subscription is paid by card or e-wallet: the user's own, each offered as available.
        app("GET", "subscriptions/payment_methods") { c ->
            op.items("subscriptions").firstOrNull { it["id"] == c.q("subscription_id") } ?: bad("API-0404", "Subscription not found", 404)
            mapOf("eligible_payment" to "Pay with a card or e-wallet", "data" to paymentMethods(user(c)).filter { it["category"] == "ewallet" || it["type"] == "cc" }
                .map { it + ("available" to true) })
        }
        // The user's subscription orders, paid or not, a page (from 0) of limit at a time.
        app("GET", "subscriptions/order/history") { c ->
            val u = user(c)
            val all = store.subscriptions.filter { it["user_id"] == u.id }
            val limit = c.q("limit")?.toInt() ?: 10
            val page = c.q("page")?.toInt() ?: 0
            mapOf("data" to all.drop(page * limit).take(limit).map { mySubscription(it) + mapOf("subscription_id" to it["subscription_id"], "payment_type" to it["payment_method"]) },
                "meta" to mapOf("page" to page, "size" to limit, "total_pages" to (all.size + limit - 1) / limit, "total" to all.size))
        }
        // One subscription order's bill: its payment, its state and what it came to (paid orders only count as paid).
        app("GET", "subscriptions/order/billing_details/{order_id}") { c ->
            val u = user(c)
            val o = store.subscriptions.firstOrNull { it["user_id"] == u.id && "${it["subscription_order_id"]}" == c.param("order_id") }
                ?: bad("API-0404", "Subscription order not found", 404)
            val paid = o["charge_status"] == "paid"
            data(mapOf("order_id" to o["subscription_order_id"], "payment_method" to o["payment_method"],
                "created_at" to o["created_at"],
                "payment_display_name" to paymentMethods(u).firstOrNull { it["type"] == o["payment_method"] }?.get("display"),
                "payment_status" to if (paid) "success" else "pending", "status" to if (paid) 1 else 0,
                "paid_amount" to if (paid) o["price"] else 0.0, "final_fare" to o["price"], "cancellation_fee" to 0.0))
        }
        app("POST", "subscriptions/checkout") { c ->
            val s = op.items("subscriptions").firstOrNull { it["id"] == c.str("subscription_id") } ?: bad("API-0404", "Subscription not found", 404)
            val payment = c.str("payment_method")
            if (payment == null || payment == "cash") bad("PAYMENT-2000", "A subscription is paid by card or e-wallet")
            val o = store.checkout(user(c), s["id"] as String, s["price"] as Double, payment)
            mapOf("charge_status" to o["charge_status"], "order_status" to o["order_status"], "payment_method" to payment, "status" to 0,
                "subscription_order_id" to o["subscription_order_id"], "price" to o["price"])
        }

        // ---- the SDK's own calls ----
        sdk("GET", "myapp/configuration/get-config-app") {
            val m = (globalSettings()["data"] as Map<String, Any?>)["maintenance"] as Map<String, Any?>
            data(mapOf("is_force_update" to false, "is_recommended_update" to false, "marketplace_url" to null,
                "maintenance_mode" to mapOf("is_active" to m["enabled"], "start" to m["start_date"], "end" to m["end_date"], "message" to null, "image_url" to m["image"])))
        }
        // ---- shuttle (MST): the operator's bank list and shuttle config, for a signed-in user ----
        sdk("GET", "api/shuttle/bank") { c ->
            user(c); data((op.list("shuttle_banks") as List<Map<String, Any?>>).map { it + ("id" to (it["id"] as Double).toLong()) })
        }
        sdk("GET", "api/shuttle/shelters") { c ->
            // Cities with their shelters that match the keyword; with the other end's code, only the cities a shuttle runs to from it.
            user(c)
            val keyword = c.q("keyword").orEmpty()
            val cities = op.list("shuttle_cities") as List<Map<String, Any?>>
            fun shelters(city: Map<String, Any?>) = city["shelters"] as List<Map<String, Any?>>
            val other = c.q("code")?.let { code -> cities.firstOrNull { it["code"] == code || shelters(it).any { s -> s["code"] == code } }?.get("code") }
            val routes = op.list("shuttle_routes") as List<List<String>>
            data(cities.filter { city -> (other == null || routes.any { city["code"] in it && other in it && city["code"] != other }) &&
                ("${city["name"]}".contains(keyword, true) || shelters(city).any { "${it["name"]}".contains(keyword, true) }) }
                .map { city -> mapOf("id" to city["code"], "code" to city["code"], "level" to "city", "name" to city["name"], "description" to city["name"],
                    "shelters" to shelters(city).map { mapOf("id" to it["code"], "code" to it["code"], "level" to "shelter", "name" to it["name"], "description" to city["name"], "shelters" to null) }) })
        }
        sdk("GET", "api/shuttle/shelters/detail") { c ->
            // The shelters of one city (by its code or one of its shelters'), those whose name matches the keyword.
            user(c)
            val code = c.q("code")
            val city = (op.list("shuttle_cities") as List<Map<String, Any?>>).firstOrNull { city ->
                city["code"] == code || (city["shelters"] as List<Map<String, Any?>>).any { it["code"] == code } } ?: bad("API-0404", "City not found", 404)
            data((city["shelters"] as List<Map<String, Any?>>).filter { "${it["name"]}".contains(c.q("keyword").orEmpty(), true) }
                .map { mapOf("id" to it["code"], "code" to it["code"], "level" to "shelter", "name" to it["name"], "description" to city["name"], "shelters" to null) })
        }
        sdk("GET", "api/shuttle/calendar") { c ->
            // Shuttle seats are sold from today for the next 30 days.
            user(c)
            val today = java.time.LocalDate.now()
            data((0L until 30L).map { mapOf("date" to "${today.plusDays(it)}", "is_available" to true, "description" to null) })
        }
        sdk("GET", "api/shuttle/config") { c ->
            user(c); val config = op.list("shuttle_config") as Map<String, Any?>
            data(config + ("max_passenger" to (config["max_passenger"] as Double).toInt()))
        }
        // ---- school bus: the parent's students, today's runs, skipped days, the tracking page's sign-in ----
        app("POST", "v6/schoolbus/active-students") { c -> user(c); data(schoolBus.activeStudents(c.str("phone"))) }
        app("POST", "v6/schoolbus/get-order-detail") { c -> user(c); data(schoolBus.runs(c.str("phone"))) }
        app("POST", "v6/schoolbus/get-order-detail/{member_id}") { c -> user(c); data(schoolBus.runs(c.str("phone"), c.param("member_id").toInt())) }
        app("POST", "v6/schoolbus/list-of-absence-dates") { c -> user(c); data(schoolBus.absences(c.str("phone"), c.num("month")!!.toInt(), c.num("year")!!.toInt())) }
        app("POST", "v6/schoolbus/skip-bus") { c -> data(schoolBus.skip(user(c), c.body)) }
        app("POST", "v6/schoolbus/fleet_tracking/auth") { c -> data(schoolBus.auth(c.num("member_code")?.toLong(), c.str("route_type"))) }
        // ---- the older, route-based shuttle (the app's ShuttleService) ----
        app("GET", "shuttle/v1/locations") { c -> user(c); data(routeShuttle.locations(c.q("pickup_id")?.toInt())) }
        app("GET", "shuttle/v1/routes") { c -> user(c); data(routeShuttle.routes(c.q("pickup_id")!!.toInt(), c.q("destination_id")!!.toInt())) }
        app("GET", "shuttle/v1/schedules") { c -> user(c); data(routeShuttle.schedules(c.q("route_id")!!.toInt(), c.q("date"))) }
        app("POST", "shuttle/v1/bookings") { c -> data(routeShuttle.book(user(c), c)) }
        app("GET", "shuttle/v1/bookings") { c ->
            data(routeShuttle.bookings(user(c), c.q("status"), c.q("offset")?.toInt() ?: 0, c.q("limit")?.toInt() ?: 15))
        }
        app("POST", "shuttle/v1/bookings/{code}/cancel") { c -> data(routeShuttle.cancel(user(c), c.param("code"))) }
        // A shuttle ticket is paid ahead, so cash is not offered.
        app("GET", "shuttle/payment-method") { c -> paymentList(paymentMethods(user(c)).filter { it["type"] != "cash" }) }
        sdk("GET", "api/shuttle/schedule-list") { c -> user(c); data(shuttle.schedules(c)) }
        sdk("GET", "api/shuttle/vessel-detail") { c -> user(c); data(shuttle.vessel(c.q("id"))) }
        sdk("GET", "api/shuttle/search-history") { c -> data(shuttle.searches(user(c))) }
        sdk("POST", "api/shuttle/search-history") { c -> shuttle.addSearch(user(c), c.body); mapOf("code" to "200", "message" to "Saved") }
        sdk("POST", "api/shuttle/session-order") { c -> data(mapOf("session_id" to shuttle.session(user(c), c.body))) }
        sdk("POST", "api/shuttle/order") { c -> data(shuttle.book(user(c), c.str("session_id"))) }
        sdk("POST", "api/shuttle/reschedule-order") { c -> data(shuttle.reschedule(user(c), c.str("session_id"))) }
        sdk("GET", "api/shuttle/order") { c -> user(c).let { u -> data(shuttle.shown(shuttle.item(u, c.q("id")?.toLongOrNull()), language(u))) } }
        sdk("DELETE", "api/shuttle/order") { c -> data(shuttle.delete(user(c), c.num("order_id")?.toLong())) }
        sdk("GET", "api/shuttle/transaction") { c ->
            val u = user(c)
            data(shuttle.transaction(u, c.q("id")?.toLongOrNull()).let { g -> g + ("order_item" to (g["order_item"] as List<Map<String, Any?>>).map { shuttle.shown(it, language(u)) }) })
        }
        sdk("GET", "api/shuttle/active-booking") { c ->
            data(shuttle.pending(user(c))?.let { g -> mapOf("booking_id" to null, "id" to (g["order_item"] as List<Map<String, Any?>>).first()["id"],
                "order_transaction_id" to g["id"], "payment_id" to java.time.Duration.between(java.time.OffsetDateTime.now(), java.time.OffsetDateTime.parse(g["expired_at"] as String)).seconds) })
        }
        sdk("POST", "api/shuttle/payment") { c -> data(shuttle.pay(user(c), c.body)) }
        sdk("POST", "api/shuttle/cancel-order") { c -> shuttle.cancel(user(c), c.body); data(mapOf("code" to "200", "message" to "Cancelled")) }
        sdk("GET", "api/shuttle/refund-order") { c -> data(shuttle.refundQuote(user(c), c.q("order_item_id")?.toLongOrNull())) }
        sdk("POST", "api/shuttle/refund-order") { c -> data(shuttle.refund(user(c), c.body)) }
        sdk("GET", "api/shuttle/refund-reason") { c -> user(c); data((op.list("shuttle_refund_reasons") as List<Map<String, Any?>>).map { it + ("id" to (it["id"] as Double).toInt()) }) }
        sdk("GET", "api/shuttle/tnc") { c -> user(c); data(listOf("refund", "reschedule", "policy").flatMap { t -> listOf("id", "en").map { l ->
            mapOf("name" to "tnc-$t-$l", "url" to url("files/shuttle_tnc_$t.html")) } }) }
        sdk("GET", "api/services_fee") { c -> user(c); data(listOf(mapOf("id" to 1, "type" to "platform_fee", "fee_name" to "Platform fee", "fee" to op.handlingFee, "is_free_of_charge" to false),
            mapOf("id" to 2, "type" to "sustainability_fund", "fee_name" to "Sustainability fund", "fee" to op.sustainabilityFund, "is_free_of_charge" to false))) }
        // A rent's overtime: each hour past its package at the car's hourly rate; other services have none.
        sdk("GET", "api/overtime_fee") { c ->
            user(c)
            val type = op.serviceType(c.q("service_type_id")?.toInt())?.takeIf { it["category"] == "rent" }
            val fee = type?.let { (it["fare"] as Map<String, Double>).getValue("base").toInt() } ?: 0
            data(mapOf("overtime_fee" to fee, "label" to "Rp$fee/hour"))
        }
        sdk("GET", "api/geoservice/autocomplete") { c ->
            val keyword = c.q("keyword").orEmpty()
            val here = c.q("latitude")?.let { it.toDouble() to c.q("longitude")!!.toDouble() }
            mapOf("data" to op.landmarks.filter { "${it["name"]} ${it["address"]}".contains(keyword, true) }
                .sortedBy { p -> here?.let { op.distanceKm(it, p["latitude"] as Double to p["longitude"] as Double) } ?: 0.0 }.map(::place))
        }
        val snap = { c: Call ->
            val here = (c.q("latitude") ?: bad("API-0400", "latitude is required")).toDouble() to c.q("longitude")!!.toDouble()
            val near = op.landmarks.minByOrNull { op.distanceKm(here, it["latitude"] as Double to it["longitude"] as Double) }
                ?.takeIf { op.distanceKm(here, it["latitude"] as Double to it["longitude"] as Double) < 0.3 }
            mapOf("data" to (near?.let(::place) ?: mapOf("id" to null, "name" to String.format(java.util.Locale.ROOT, "%.5f, %.5f", here.first, here.second),
                "coordinate" to mapOf("latitude" to here.first, "longitude" to here.second), "address" to op.area(here.first, here.second)?.get("city"))))
        }
        sdk("GET", "api/geoservice/autosnap", snap)
        // The rent pages' pin: the same snap to the nearest known place.
        sdk("GET", "api/geoservice/rent/reverse-geocode", snap)
        // The landmarks within a kilometre of the point, nearest first, in the legacy landmark form.
        sdk("GET", "api/v6/geolocation/nearby_location/{type}") { c ->
            user(c)
            val here = latLng(c.q("latlng")) ?: bad("API-0400", "latlng is required")
            val at = { p: Map<String, Any?> -> p["latitude"] as Double to p["longitude"] as Double }
            mapOf("radius" to 1000.0, "data" to op.landmarks.filter { op.distanceKm(here, at(it)) <= 1.0 }.sortedBy { op.distanceKm(here, at(it)) }.map {
                mapOf("landmark" to landmarkLegacy(it), "subplaces" to null)
            })
        }
        // The legacy place search: the landmarks whose name or address holds the input, nearest the point first, as predictions.
        val legacySearch = { c: Call ->
            val input = c.q("input").orEmpty()
            val here = latLng(c.q("latlng"))
            mapOf("data" to op.landmarks.filter { "${it["name"]} ${it["address"]}".contains(input, true) }
                .sortedBy { p -> here?.let { op.distanceKm(it, p["latitude"] as Double to p["longitude"] as Double) } ?: 0.0 }.map {
                    mapOf("description" to "${it["name"]}, ${it["address"]}", "place_id" to it["id"], "types" to listOf(it["category"]),
                        "geometry" to mapOf("location" to mapOf("lat" to it["latitude"], "lng" to it["longitude"])),
                        "structured_formatting" to mapOf("main_text" to it["name"], "secondary_text" to it["address"]), "landmark" to landmarkLegacy(it), "subplaces" to null)
                })
        }
        sdk("GET", "api/v6/geolocation/autocomplete", legacySearch)
        sdk("GET", "api/v6/geolocation/autocomplete/{type}", legacySearch)
        // The SDK drops an item (or the whole answer) whose display is null, so each carries one.
        val eligible = { c: Call ->
            val ok = !hasOutstanding(user(c))
            data(mapOf("properties" to mapOf("is_eligible_to_order" to ok), "display" to
                if (ok) mapOf("icon" to null, "title" to null, "description" to null, "action" to null)
                else mapOf("icon" to url("outstanding.png"), "title" to "Unpaid trip", "description" to "Please pay your outstanding trip first", "action" to "Pay now")))
        }
        /** The chosen ride's service type and the type of its category to offer instead when every driver of the chosen one is on a trip and one of the other has none. */
        fun upsell(serviceTypeId: Int?): Pair<Map<String, Any?>, Map<String, Any?>>? {
            val chosen = op.serviceType(serviceTypeId) ?: return null
            val busy = store.busyDrivers()
            if (op.freeDriver(chosen["car_type"], busy) != null) return null
            return op.serviceTypes.firstOrNull { it != chosen && it["category"] == chosen["category"] && op.freeDriver(it["car_type"], busy) != null }?.let { chosen to it }
        }
        fun minFare(type: Map<String, Any?>) = (type["fare"] as Map<String, Double>).getValue("min")
        sdk("POST", "api/order/upsell") { c ->
            val (chosen, offer) = upsell(c.num("service_type_id")?.toInt()).takeIf { c.str("booking_type") != "advance" }
                ?: return@sdk data(mapOf("is_upsell" to false))
            data(mapOf("is_upsell" to true, "service_type_id" to (offer["id"] as Double).toInt(), "service_type_name" to offer["name_en"],
                "car_type" to (offer["product_car_type"] ?: offer["car_type"]), "product_type" to offer["category"], "additional_price" to minFare(offer) - minFare(chosen),
                "icon" to url(offer["icon"] as String), "passengers" to offer["passengers"], "description_text" to "A driver is free now",
                "current_service" to mapOf("service_type_id" to (chosen["id"] as Double).toInt(), "service_type_name" to chosen["name_en"],
                    "product_type" to chosen["category"], "icon" to url(chosen["icon"] as String))))
        }
        // The cancel confirmation sheet (server-driven): the operator's fee once a driver has taken the order, and what of the fare comes back.
        sdk("GET", "api/order/processor/cancellation_fee/{order_id}") { c ->
            val o = store.order(user(c), c.param("order_id").toLong())
            if (o["status"] !in State.ACTIVE) bad("BB-2001", "This order can no longer be cancelled")
            val fee = if (o["status"] != State.LOOKING) op.cancellationFee else 0.0
            val fare = ((o["active_fare"] ?: o["trip_fare"]) as Number?)?.toDouble() ?: 0.0
            fun text(s: String) = mapOf("type" to "text_widget", "text" to s)
            fun row(label: String, v: Double) = mapOf("label" to text(label), "value" to text("Rp${v.toLong()}"))
            data(mapOf("screen_id" to "cancel_order_confirmation", "container_type" to "bottom_sheet", "components" to mapOf(
                "title" to text("Cancel this order?"),
                "subtitle" to text(if (fee > 0) "A cancellation fee of Rp${fee.toLong()} applies: a driver has taken your order." else "You can cancel this order free of charge."),
                "refund_detail_card" to mapOf("title" to text("Refund"), "items" to listOf(row("Trip fare", fare), row("Cancellation fee", -fee), row("Total refund", fare - fee))),
                "note" to text("The refund goes back to your payment method."),
                "actions" to mapOf("buttons" to listOf(mapOf("preset" to "primary", "text" to text("Cancel order")), mapOf("preset" to "secondary", "text" to text("Back")))))))
        }
        sdk("POST", "api/ride/validate-before-order") { c ->
            rideMarketing[user(c).id] = c.body.getAsJsonArray("selected_fleets")?.map { it.asJsonObject }.orEmpty().mapNotNull { f ->
                f["marketing"]?.asJsonObject?.takeIf { it["type"]?.asString in listOf("promotion", "subscription") }?.let { f["service_type_id"].asInt to it["code"].asString } }.toMap()
            val fleet = c.body.getAsJsonArray("selected_fleets")?.firstOrNull()?.asJsonObject
            val decided = c.body["ignore_upsell"]?.asBoolean == true || c.body["is_upsell"]?.asBoolean == true
            val offer = if (decided) null else upsell(fleet?.get("service_type_id")?.asInt)
            // Every driver of the ride's category on a trip: a pickup on the quarter hour an hour on is offered, once; the
            // rider's next confirmation (scheduled or not) goes on to the order.
            val picked = op.serviceType(fleet?.get("service_type_id")?.asInt)
            val u = user(c)
            if (offer == null && !decided && picked != null && op.serviceTypes.none { it["category"] == picked["category"] && op.freeDriver(it["car_type"], store.busyDrivers()) != null }
                && scheduleOffers.add(u.id)) {
                val at = java.time.LocalDateTime.now().plusHours(1).withSecond(0).withNano(0).let { it.plusMinutes(((15 - it.minute % 15) % 15).toLong()) }
                val time = "%02d:%02d".format(at.hour, at.minute)
                return@sdk data(mapOf("properties" to mapOf("type" to "schedule_offer"), "display" to mapOf("schedule_offer" to mapOf(
                    "display" to mapOf("icon" to url("ride/schedule.png"), "title" to "Every driver is on a trip",
                        "desc" to "Book your ${picked["name_en"]} for later and we will find you a driver in time",
                        "box" to mapOf("header" to "Pickup", "icon" to url(picked["icon"] as String), "title" to "${at.toLocalDate()} $time",
                            "badge" to mapOf("title" to "Scheduled"), "terms" to "A scheduled ride can be cancelled free of charge"),
                        "secondary_button" to mapOf("title" to "Choose another time"), "primary_button" to mapOf("title" to "Schedule at $time")),
                    "properties" to mapOf("new_schedule" to mapOf("date" to "${at.toLocalDate()}", "time" to time))))))
            }
            scheduleOffers.remove(u.id)
            if (offer == null) return@sdk data(mapOf("properties" to mapOf("type" to "navigate_to_create_order"),
                "display" to mapOf("navigate_to_create_order" to mapOf("display" to mapOf("create_order_image" to url("ride/create_order.png"))))))
            val (chosen, type) = offer
            data(mapOf("properties" to mapOf("type" to "upsell"), "display" to mapOf("upsell" to mapOf(
                "display" to mapOf("title" to "No ${chosen["name_en"]} is free now", "desc" to "Ride with ${type["name_en"]} instead?",
                    "box" to mapOf("upgrade" to mapOf("icon" to url(type["icon"] as String), "title" to type["name_en"], "desc" to "A driver is free now",
                        "passenger_text" to type["passengers"], "right_text" to "+Rp${(minFare(type) - minFare(chosen)).toLong()}"),
                        "badge" to mapOf("title" to "Upgrade"), "current" to mapOf("icon" to url(chosen["icon"] as String), "title" to chosen["name_en"])),
                    "secondary_button" to mapOf("title" to "Keep ${chosen["name_en"]}"), "primary_button" to mapOf("title" to "Change")),
                "properties" to mapOf("car_id" to type["car_id"], "car_type" to (type["product_car_type"] ?: type["car_type"]), "service_type_id" to (type["id"] as Double).toInt(),
                    "product_type" to type["category"])))))
        }
        // Nothing unpaid: no display, which the SDK reads as no outstanding banner (its mapper fails, MMACommonFeature calls onEmpty).
        sdk("GET", "api/payment-processor/order/check-outstanding") { c ->
            if (hasOutstanding(user(c))) eligible(c) else data(mapOf("properties" to mapOf("is_eligible_to_order" to true), "display" to null))
        }
        sdk("GET", "api/v6/ride/confirmation", eligible)
        sdk("GET", "api/payment-processor/order/outstanding") { c ->
            val u = user(c)
            data(store.ordersOf(u).filter { it["status"] == State.DROP_OFF && it["payment_method"] != "cash" && it["payment_status"] == "unpaid" }.map {
                mapOf("properties" to mapOf("order_id" to "${it["order_id"]}", "product_type" to it["product_type"], "is_eligible_to_pay" to true,
                    "outstanding_amount" to it["final_fare"]), "display" to mapOf(
                    "card" to mapOf("icon" to url("ride.png"), "title" to "Ride", "subtitle_icon" to null, "subtitle" to it["pickup_address"],
                        "label" to "Unpaid", "caption_label" to "Total", "caption_value" to rupiah(it["final_fare"])),
                    "detail" to mapOf("same_payment_info" to null, "trip_purpose" to null, "display_order_id" to "${it["order_id"]}",
                        "payment" to listOf("payment_icon", "platform_fee_strikethrough", "platform_fee", "overtime_fee", "extra_fee", "sustainability_fund",
                            "discount", "promo_code", "promo_not_eligible_alert", "paid_amount", "handling_fee").associateWith { null } +
                            mapOf("total_outstanding" to rupiah(it["final_fare"]), "payment_display_name" to it["payment_display_name"],
                                "fare" to rupiah(it["trip_fare"]), "total_amount" to rupiah(it["final_fare"]), "promo_code" to it["promotion_code"],
                                "discount" to (it["discount_value"] as Double?)?.takeIf { d -> d > 0 }?.let { d -> "-" + rupiah(d) }),
                        "place" to mapOf("pickup" to mapOf("title" to it["pickup_address"], "description" to null),
                            "dropoff" to mapOf("title" to it["dropoff_address"], "description" to null)))))
            })
        }
        sdk("GET", "api/payment-processor/payment/available-methods-for-recharge") { c ->
            data(paymentMethods(user(c)).filter { it["type"] != "cash" }.map {
                mapOf("properties" to mapOf("payment_type" to it["type"], "payment_identifier" to it["identifier"], "voucher_id" to null,
                    "balance" to (it["remaining_budget"] ?: 0.0), "is_ewallet" to (it["category"] == "ewallet"), "is_default" to false),
                    "display" to mapOf("icon" to url("${it["type"]}.png"), "title" to it["display"], "description" to null, "label" to null))
            })
        }
        sdk("POST", "api/payment-processor/payment/recharge") { c ->
            // the trip the request names paid with the rider's method it names, as the legacy recharge does
            val o = store.order(user(c), c.str("order_id")?.toLongOrNull() ?: bad("API-0404", "Order not found", 404))
            val method = store.payments[user(c).id].orEmpty().firstOrNull { it["type"] == c.str("payment_method") && it["identifier"] == c.str("payment_identifier") } ?: bad("PAYMENT-2004", "Payment method not found")
            o["payment_method"] = method["type"]; o["payment_identifier"] = method["identifier"]; o["payment_display_name"] = method["display"]; store.setPaid(o["order_id"] as Long)
            data(mapOf("properties" to mapOf("recharge_status" to "success"), "display" to mapOf("recharge_status_display" to "Paid")))
        }
        sdk("GET", "api/tfm/webview-config") { c -> user(c); mapOf("data" to mapOf("url" to url("files/carpool.html"))) }
        // The order service's list holds the shuttle trips (ride, rent and delivery orders are the legacy lists', v6/me/orders/...).
        sdk("GET", "api/order/list") { c ->
            val u = user(c)
            val all = shuttle.cards(u, c.q("status"), c.q("category"), language(u))
            val records = all.take(c.q("limit")?.toInt() ?: all.size)
            data(mapOf("metadata" to mapOf("count_data" to records.size, "has_outstanding" to hasOutstanding(u), "next_cursor" to null, "total_data" to all.size), "records" to records))
        }
    }

    /** A searchable place in the SDK's MPLDataDto form. */
    /** A landmark in the legacy GeoJSON form (centroid as longitude, latitude). */
    private fun landmarkLegacy(p: Map<String, Any?>) = mapOf("type" to "Feature", "geometry" to null, "properties" to mapOf("id" to (p["id"] as String).toLong(),
        "name_en" to p["name"], "name_id" to p["name"], "address" to p["address"], "city" to (op.area(p["latitude"] as Double, p["longitude"] as Double)?.get("city") ?: ""),
        "type" to p["category"], "centroid" to listOf(p["longitude"], p["latitude"])))

    private fun place(p: Map<String, Any?>) = mapOf("id" to p["id"], "name" to p["name"], "address" to p["address"],
        "coordinate" to mapOf("latitude" to p["latitude"], "longitude" to p["longitude"]), "place_category" to p["category"])

    private fun fileResources(app: Boolean) = (op.list("file_resources") as List<Map<String, Any?>>).map {
        val ext = if (it["type"] == "image") "png" else "html"
        // a resource with a path is a site (its pages below it), else one page
        mapOf("identifier" to it["identifier"], "type" to it["type"], "url" to url(it["path"] as String? ?: "files/${it["identifier"]}.$ext"), "updated_at" to "2024-01-01T00:00:00") +
            (if (app) mapOf("suffix" to null) else emptyMap())
    }

    /** A one-page PDF receipt of [o]: order id, service, addresses and fare as text lines. */
    private fun receiptPdf(o: Map<String, Any?>) = pdf(listOf("Receipt ${o["order_id"]}", "${o["service_type_name"]}", "From: ${o["pickup_address"]}",
        "To: ${o["dropoff_address"]}", "Fare: Rp${((o["final_fare"] ?: o["trip_fare"]) as Number?)?.toLong()}"))

    /** A one-page PDF of [lines] of text. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** The config bucket's settings, with the operator's maintenance window once one is announced (its times in the bucket's form). */
    private fun globalSettings(): Map<String, Any?> {
        val file = bucket("globalsettings.json")
        val window = store.maintenance ?: return file
        val at = { t: Instant -> java.time.LocalDateTime.ofInstant(t, java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) }
        return mapOf("data" to (file["data"] as Map<String, Any?>) + ("maintenance" to mapOf("enabled" to true, "start_date" to at(window.first), "end_date" to at(window.second), "image" to null)))
    }

    private fun bucket(name: String): Map<String, Any?> =
        com.google.gson.Gson().fromJson(File(op.dir, "production/6.0.0/$name").readText(), Map::class.java) as Map<String, Any?>

    /** Config bucket files, file-resource pages and CDN icons. */
    private fun static(c: Call): Reply? {
        if (c.method != "GET") return null
        val path = c.path
        return when {
            path == "production/6.0.0/globalsettings.json" && store.maintenance != null -> Reply(200, globalSettings())
            path.startsWith("production/") -> File(op.dir, path).takeIf { it.isFile }?.let { Reply(200, bytes = it.readBytes()) }
            path.startsWith("files/") && path.endsWith(".html") -> {
                val name = path.removePrefix("files/").removeSuffix(".html")
                val title = (op.list("file_resources") as List<Map<String, Any?>>).firstOrNull { it["identifier"] == name }?.get("title") ?: name
                Reply(200, type = "text/html", bytes = "<html><body><h1>$title</h1><p>Stand-in page.</p></body></html>".toByteArray())
            }
            path.startsWith("receipts/") && path.endsWith(".pdf") ->
                store.orders[path.removePrefix("receipts/").removeSuffix(".pdf").toLongOrNull()]?.let { Reply(200, type = "application/pdf", bytes = receiptPdf(it)) }
            // A shuttle trip's e-ticket or invoice (shuttle/<kind>/<order item id>.pdf).
            path.startsWith("shuttle/") && path.endsWith(".pdf") -> path.split('/').takeIf { it.size == 3 }
                ?.let { shuttle.document(it[1], it[2].removeSuffix(".pdf").toLongOrNull()) }?.let { Reply(200, type = "application/pdf", bytes = pdf(it)) }
            // The card site's pages (the card form, its OTP step, their result pages).
            path.startsWith("cards/") -> Reply(200, type = "text/html", bytes = "<html><body><h1>Add a card</h1><p>Stand-in page.</p></body></html>".toByteArray())
            // A shared trip: where its order stands.
            path.startsWith("trips/") -> store.orders.values.firstOrNull { it["share_token"] == path.removePrefix("trips/") }?.let { o ->
                Reply(200, type = "text/html", bytes = "<html><body><h1>${o["service_type_name"]}: ${o["pickup_address"]} to ${o["dropoff_address"]}</h1><p>${o["driver_name"] ?: "Looking for a driver"}</p></body></html>".toByteArray()) }
            path.endsWith(".png") -> Reply(200, type = "image/png", bytes = if (path.endsWith("_white.png")) whiteIcon else icon)
            // The SDK pages' Lottie animations (loading circles): one plain circle.
            path.contains("/animation/") && path.endsWith(".json") -> Reply(200, bytes = ("""{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":64,"h":64,"nm":"loading","ddd":0,"assets":[],"layers":[]}""").toByteArray())
            else -> null
        }
    }

    /** The placeholder every CDN icon and image resource gets: one solid square, white for an icon named white (drawn on the blue banners). */
    private val icon: ByteArray by lazy { square(java.awt.Color(0x1E, 0x6F, 0xD9)) }
    private val whiteIcon: ByteArray by lazy { square(java.awt.Color.WHITE) }

    private fun square(fill: java.awt.Color): ByteArray {
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = fill; fillRect(0, 0, 48, 48); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}

/** The key the app hashes trip voucher codes with (its string KEY_TRIP_VOUCHER). */
private const val TRIP_VOUCHER_KEY = "local-placeholde"

/** [v] in the stand-in's rupiah form ("Rp64.250"). */
internal fun rupiah(v: Any?) = "Rp" + java.text.NumberFormat.getIntegerInstance(java.util.Locale.forLanguageTag("id-ID")).format(v)

private fun hmac(key: String, text: String): String = javax.crypto.Mac.getInstance("HmacSHA256").run {
    init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA256"))
    doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
