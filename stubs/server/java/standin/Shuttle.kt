/*
 * Stand-in servers (see StandIn.kt): the shuttle operator's desk behind the SDK's shuttle calls
 * (MST): the day's trips between two cities' shelters with the seats still free, the booking
 * session a user fills (trips, seats, passengers), the orders made from it, their payment,
 * cancellation and refund, and the user's recent searches. Trips and fares come from the
 * operator's shuttle lists (stubs/server/data/lists.json); what users book is kept here.
 */
package standin

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

@Suppress("UNCHECKED_CAST")
class Shuttle(private val store: Store, private val op: Operator, private val url: (String) -> String) {
    private val sessions = mutableMapOf<String, Pair<String, JsonObject>>()
    private val transactions get() = store.shuttleOrders
    private val searches = mutableMapOf<String, MutableList<Map<String, Any?>>>()

    private val cities get() = op.list("shuttle_cities") as List<Map<String, Any?>>
    private val config get() = op.list("shuttle_config") as Map<String, Any?>
    private val services get() = config["services"] as List<Map<String, Any?>>
    private fun shelters(city: Map<String, Any?>) = city["shelters"] as List<Map<String, Any?>>
    private fun cityOf(shelter: String) = cities.first { c -> shelters(c).any { it["code"] == shelter } }
    private fun shelterName(code: String) = shelters(cityOf(code)).first { it["code"] == code }["name"] as String
    private fun fail(code: String, en: String, status: Int = 400): Nothing = throw ApiError(status, code, en)

    /** The shelters named by city or shelter codes. */
    private fun expand(codes: String?) = codes.orEmpty().split(',').filter { it.isNotBlank() }.flatMap { code ->
        cities.firstOrNull { it["code"] == code }?.let { c -> shelters(c).map { it["code"] as String } } ?: listOf(code)
    }

    /** A trip's id: departure shelter, arrival shelter, date, hour and service, which the detail reads back. */
    private data class Trip(val from: String, val to: String, val date: String, val hour: Int, val service: String) {
        val id get() = "$from~$to~$date~$hour~$service"
    }

    private fun trip(id: String) = id.split('~').takeIf { it.size == 5 }?.let { Trip(it[0], it[1], it[2], it[3].toInt(), it[4]) }
        ?: fail("SHUTTLE-0404", "No such trip", 404)

    private fun service(trip: Trip) = services.first { it["service_type"] == trip.service }
    private fun price(trip: Trip) = service(trip)["price"] as Double
    private fun seats(trip: Trip) = (service(trip)["seats"] as Double).toInt()
    private fun taken(trip: Trip) = transactions.flatMap { it["order_item"] as List<MutableMap<String, Any?>> }
        .filter { it["service_id"] == trip.id && it["status"] !in setOf("CANCELED", "REFUND_SUCCESS", "RESCHEDULED") }
        .flatMap { o -> (o["passenger"] as List<Map<String, Any?>>).map { it["vessel_seat"] as Int } }.toSet()
    private fun freeSeats(trip: Trip) = (1..seats(trip)).filter { it !in taken(trip) }
    private fun time(hour: Int) = "%02d:00".format(hour)
    /** A trip's [hour] on its date at [shelter]'s city, as an RFC 3339 time with the city's offset. */
    private fun at(trip: Trip, hour: Int, shelter: String) = iso(LocalDateTime.parse("${trip.date}T${time(hour)}").atZone(java.time.ZoneId.of(cityOf(shelter)["timezone"] as String)).toOffsetDateTime())
    private fun iso(t: OffsetDateTime) = java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t.withNano(0))
    private fun hours(trip: Trip) = if (trip.to.startsWith("BGR") || trip.from.startsWith("BGR")) 2 else 3

    /** The trips of a day between the shelters asked for, with seats for the passengers, filtered and sorted as asked. */
    fun schedules(c: Call): List<Map<String, Any?>> {
        val date = c.q("date") ?: fail("API-0400", "date is required")
        val passengers = c.q("total_passenger")?.toInt() ?: 1
        val window = (config["departure_time"] as List<Map<String, Any?>>).firstOrNull { it["key"] == c.q("departure_time") }
            ?.let { (it["title"] as String).split(" - ").map { t -> t.substringBefore(':').toInt() } }
        val trips = expand(c.q("shelter_departure_id")).flatMap { from -> expand(c.q("shelter_arrival_id")).flatMap { to ->
            services.filter { s -> c.q("service_type_id").let { it == null || it == s["service_type"] } &&
                (s["areas"] as List<String>).containsAll(listOf(cityOf(from)["name"], cityOf(to)["name"])) }
                .flatMap { s -> listOf(7, 10, 15).map { Trip(from, to, date, it, s["service_type"] as String) } }
        } }.filter { t -> window == null || t.hour in window[0] until window[1] }
            .filter { LocalDateTime.parse("${it.date}T${time(it.hour)}").isAfter(LocalDateTime.now()) && freeSeats(it).size >= passengers }
        val sorted = if (c.q("sort_by") == "price") trips.sortedBy { price(it) } else trips.sortedBy { it.hour }
        return sorted.map { t ->
            mapOf("arrival_city" to cityOf(t.to)["name"], "arrival_shelter" to shelterName(t.to), "arrival_time" to time(t.hour + hours(t)),
                "date" to t.date, "departure_city" to cityOf(t.from)["name"], "departure_shelter" to shelterName(t.from),
                "departure_time" to time(t.hour), "estimated_time" to "${hours(t)}h", "facilities" to facilities(t), "price" to price(t),
                "remaining_seat" to freeSeats(t).size, "remaining_facilities" to 0, "service_id" to t.id, "vessel_icon" to url("shuttle.png"),
                "vessel_id" to seats(t), "vessel_name" to service(t)["name"], "price_title" to null, "normal_price" to price(t),
                "is_strikethrough_normal_price" to false)
        }
    }

    private fun facilities(t: Trip) = (service(t)["facilities"] as List<String>).map { mapOf("icon" to url("facility.png"), "name" to it) }

    /** A trip's detail: its shelters, its free seats with their price and the seat map page. */
    fun vessel(id: String?): Map<String, Any?> {
        val t = trip(id ?: fail("API-0400", "id is required"))
        return mapOf("arrival_city" to cityOf(t.to)["name"], "arrival_map_url" to null, "arrival_shelter" to shelterName(t.to),
            "arrival_shelter_address" to "${shelterName(t.to)}, ${cityOf(t.to)["name"]}", "arrival_time" to time(t.hour + hours(t)),
            "arrival_time_display" to time(t.hour + hours(t)), "departure_city" to cityOf(t.from)["name"], "departure_map_url" to null,
            "departure_shelter" to shelterName(t.from), "departure_shelter_address" to "${shelterName(t.from)}, ${cityOf(t.from)["name"]}",
            "departure_time" to time(t.hour), "departure_time_display" to time(t.hour), "estimated_time" to "${hours(t)}h",
            "service_id" to t.id, "service_name" to service(t)["name"], "ticket_price" to price(t),
            "available_seat" to freeSeats(t).map { mapOf("seat_number" to it, "price" to price(t)) },
            "facilities" to facilities(t), "images" to listOf(mapOf("id" to 1, "name" to service(t)["name"], "thumbnail_url" to url("shuttle.png"), "url" to url("shuttle.png"))),
            "layout" to mapOf("id" to seats(t), "name" to "${seats(t)} seats", "url" to url("files/shuttle_seat_map.html")),
            "vessel_icon" to url("shuttle.png"), "vessel_id" to seats(t), "vessel_name" to service(t)["name"])
    }

    @Synchronized fun session(user: User, body: JsonObject): String =
        java.util.UUID.randomUUID().toString().also { sessions[it] = user.id to body }

    /** Books the session's trips: one transaction, one order item per trip, waiting for payment for 15 minutes. */
    @Synchronized fun book(user: User, sessionId: String?): MutableMap<String, Any?> {
        val (owner, s) = sessions[sessionId] ?: fail("SHUTTLE-0410", "Your booking session has expired")
        if (owner != user.id) fail("SHUTTLE-0410", "Your booking session has expired")
        val names = s.getAsJsonArray("passenger_detail")?.map { it.asJsonObject }.orEmpty()
        val id = store.id()
        val expiry = iso(OffsetDateTime.now().plusMinutes(15))
        val paymentId = store.id()
        val legs = listOf("trip_depart" to "DEPARTURE", "trip_return" to "RETURN").filter { s[it.first]?.isJsonObject == true }
        val items = legs.map { (key, travel) ->
            val leg = s.getAsJsonObject(key)
            val t = trip(leg["service_id"].asString)
            val seats = leg.getAsJsonArray("seat_assigned").map { it.asJsonObject }
            if (seats.any { it["vessel_seat"].asInt !in freeSeats(t) }) fail("SHUTTLE-0409", "A chosen seat is no longer free")
            val itemId = store.id()
            val total = seats.size * price(t)
            mutableMapOf<String, Any?>("id" to itemId, "order_transaction_id" to id, "booking_id" to "ST$itemId", "travel_type" to travel,
                "service_id" to t.id, "service_type" to t.service, "service_name" to service(t)["name"], "vessel_name" to service(t)["name"],
                "vessel_id" to seats(t), "departure_city" to cityOf(t.from)["name"], "departure_code" to t.from, "departure_shelter" to shelterName(t.from),
                "departure_shelter_address" to "${shelterName(t.from)}, ${cityOf(t.from)["name"]}", "arrival_city" to cityOf(t.to)["name"],
                "arrival_code" to t.to, "arrival_shelter" to shelterName(t.to), "arrival_shelter_address" to "${shelterName(t.to)}, ${cityOf(t.to)["name"]}",
                "departure_time" to at(t, t.hour, t.from), "arrival_time" to at(t, t.hour + hours(t), t.to),
                "estimated_time" to "${hours(t)}h", "expired_at" to expiry, "is_refundable" to true, "is_reschedulable" to true,
                "max_reschedule_policy_minute" to 240, "max_cancel_policy_minute" to (service(t)["cancel_policy_minute"] as Double).toInt(), "status" to "BOOKED",
                "ticket_price" to price(t), "total_passenger" to seats.size, "total_ticket_price" to total, "total_price" to total,
                "order_fees" to emptyList<Any>(), "created_at" to iso(OffsetDateTime.now()), "user_email" to user.email,
                "user_name" to user.name, "user_phone" to user.phone, "image_url" to url("shuttle.png"), "is_active" to true, "is_finish" to false,
                "passenger" to seats.map { seat ->
                    val p = names.firstOrNull { it["passenger"].asInt == seat["passenger"].asInt }
                    mapOf("id" to store.id(), "name" to p?.get("name")?.asString, "order_item_id" to itemId, "passenger" to seat["passenger"].asInt,
                        "salutation" to p?.get("salutation")?.asString, "vessel_seat" to seat["vessel_seat"].asInt, "actual_ticket_price" to price(t))
                },
                "payment_id" to paymentId, "refund_detail" to null)
        }
        // a round trip's two legs name each other, each the other's related order
        if (items.size == 2) { items[0]["related_order_item_id"] = items[1]["id"]; items[1]["related_order_item_id"] = items[0]["id"] }
        val amount = items.sumOf { it["total_price"] as Double }
        items.forEach {
            it["payment"] = mapOf("identifier" to null, "payment_method" to null, "amount" to amount, "expired_at" to expiry, "id" to paymentId,
                "order_transaction_id" to id, "payment_at" to null, "status" to "WAITING_FOR_PAYMENT", "payment_display_name" to null, "payment_method_icon" to null)
        }
        val group = mutableMapOf<String, Any?>("id" to id, "bb_id" to user.id, "customer_email" to (s["customer_email"]?.asString ?: user.email),
            "customer_name" to (s["customer_name"]?.asString ?: user.name), "customer_phone" to (s["customer_phone"]?.asString ?: user.phone),
            "order_item" to items, "price_changes" to null, "expired_at" to expiry)
        transactions += group
        sessions.remove(sessionId)
        return group
    }

    /**
     * Moves a paid trip to the session's new trip: the old one is then RESCHEDULED; the new one is paid by the old
     * payment when it costs no more, else it waits for the difference.
     */
    @Synchronized fun reschedule(user: User, sessionId: String?): MutableMap<String, Any?> {
        val oldId = sessions[sessionId]?.second?.getAsJsonObject("trip_depart")?.get("reschedule")?.takeIf { it.isJsonObject }
            ?.asJsonObject?.get("rescheduled_order_id")?.asString?.toLongOrNull() ?: fail("API-0400", "No trip to reschedule")
        val old = item(user, oldId)
        if (old["status"] != "PAID") fail("SHUTTLE-0409", "Only a paid order can be rescheduled")
        val new = (book(user, sessionId)["order_item"] as List<MutableMap<String, Any?>>).first()
        old["status"] = "RESCHEDULED"; old["is_active"] = false
        new["rescheduled_order_id"] = oldId; new["rescheduled_order"] = old.toMap(); new["rescheduled_ticket_price"] = old["ticket_price"]
        val extra = (new["total_price"] as Double) - (old["total_price"] as Double)
        if (extra <= 0) { new["status"] = "PAID"; new["payment"] = old["payment"]; new["payment_id"] = old["payment_id"] }
        else new["payment"] = (new["payment"] as Map<String, Any?>) + ("amount" to extra)
        return new
    }

    fun transaction(user: User, id: Long?) = (transactions.firstOrNull { it["id"] == id && it["bb_id"] == user.id }
        ?: fail("SHUTTLE-0404", "Order not found", 404)).also { it["price_changes"] = priceChanges(it) }

    /** A booking's unpaid trips whose fares the operator has changed since they were booked: the booked and the new total. */
    private fun priceChanges(g: Map<String, Any?>): Map<String, Any?>? {
        val items = (g["order_item"] as List<Map<String, Any?>>).filter { it["status"] == "BOOKED" }
        val booked = items.sumOf { it["total_price"] as Double }
        val now = items.sumOf { price(trip(it["service_id"] as String)) * (it["total_passenger"] as Int) }
        return if (booked == now) null else mapOf("old_price" to booked, "new_price" to now)
    }

    /** The status texts the gateway sends with an order item and its payment, in English and Indonesian, which the SDK shows as they come. */
    private val statusTexts = mapOf("BOOKED" to ("Waiting for payment" to "Menunggu pembayaran"), "WAITING_FOR_PAYMENT" to ("Waiting for payment" to "Menunggu pembayaran"),
        "PAID" to ("Paid" to "Lunas"), "CANCELED" to ("Cancelled" to "Dibatalkan"), "REQUEST_REFUND" to ("Refund requested" to "Pengembalian dana diajukan"),
        "REFUND_SUCCESS" to ("Refunded" to "Dana dikembalikan"), "RESCHEDULED" to ("Rescheduled" to "Dijadwalkan ulang"))

    private fun status(status: Any?, lang: String) = statusTexts[status]?.let { if (lang == "id") it.second else it.first }

    /**
     * An order item as the gateway serves it, in the [lang] the app asks for: its status and its payment's as the rider reads
     * them, the payment method's name ("-" before one is chosen), once paid its e-ticket and invoice, and a round trip's
     * other leg (its related order).
     */
    fun shown(o: Map<String, Any?>, lang: String): Map<String, Any?> {
        val pay = o["payment"] as Map<String, Any?>
        val related = anyItem(o["related_order_item_id"])
        return o + mapOf("order_status_display" to status(o["status"], lang), "payment_status_display" to status(pay["status"], lang),
            "payment" to pay + ("payment_display_name" to (pay["payment_display_name"] ?: "-")),
            "eticket_url" to url("shuttle/eticket/${o["id"]}.pdf").takeIf { o["status"] == "PAID" },
            "invoice_url" to url("shuttle/invoice/${o["id"]}.pdf").takeIf { pay["status"] == "PAID" },
            "related_order_item" to related?.let { shown(it - "related_order_item_id", lang) })
    }

    /** The e-ticket or invoice ([kind]) of order item [id] as text lines: the trip, its passengers and seats, or what was paid and how. */
    fun document(kind: String, id: Long?): List<String>? {
        val o = anyItem(id) ?: return null
        val pay = o["payment"] as Map<String, Any?>
        val trip = "${o["departure_shelter"]} ${o["departure_time"]} - ${o["arrival_shelter"]} ${o["arrival_time"]}"
        return when (kind) {
            "eticket" -> listOf("E-ticket ${o["booking_id"]}", "${o["service_name"]}", trip) +
                (o["passenger"] as List<Map<String, Any?>>).map { "Seat ${it["vessel_seat"]}: ${it["name"]}" }
            "invoice" -> listOf("Invoice ${o["booking_id"]}", trip, "${o["total_passenger"]} x Rp${(o["ticket_price"] as Double).toLong()}",
                "Total: Rp${(o["total_price"] as Double).toLong()}", "Paid with ${pay["payment_display_name"] ?: "-"} at ${pay["payment_at"]}")
            else -> null
        }
    }

    /** Order item [id], whoever booked it. */
    private fun anyItem(id: Any?) = transactions.flatMap { it["order_item"] as List<Map<String, Any?>> }.firstOrNull { it["id"] == id }

    fun item(user: User, id: Long?) = transactions.filter { it["bb_id"] == user.id }.flatMap { it["order_item"] as List<MutableMap<String, Any?>> }
        .firstOrNull { it["id"] == id && it["is_hidden"] != true } ?: fail("SHUTTLE-0404", "Order not found", 404)

    /** Takes a finished (cancelled or refunded) trip off the user's history. */
    @Synchronized fun delete(user: User, id: Long?): Map<String, Any?> {
        val o = item(user, id)
        if (o["status"] in setOf("BOOKED", "PAID")) fail("SHUTTLE-0409", "An active order cannot be deleted")
        o["is_hidden"] = true
        return mapOf("order_id" to id, "message" to "Deleted")
    }

    /** The user's booking still waiting for payment, if any. */
    fun pending(user: User) = transactions.lastOrNull { g -> g["bb_id"] == user.id &&
        (g["order_item"] as List<Map<String, Any?>>).all { it["status"] == "BOOKED" } && OffsetDateTime.parse(g["expired_at"] as String).isAfter(OffsetDateTime.now()) }

    /** Takes the chosen payment method for a booking's payment; billing answers unpaid, so the trips wait for the payment. */
    @Synchronized fun pay(user: User, body: JsonObject): Map<String, Any?> {
        val g = transactions.firstOrNull { t -> t["bb_id"] == user.id && (t["order_item"] as List<Map<String, Any?>>).any { it["payment_id"] == body["id"]?.asLong } }
            ?: fail("SHUTTLE-0404", "Payment not found", 404)
        val items = (g["order_item"] as List<MutableMap<String, Any?>>).filter { it["payment_id"] == body["id"]?.asLong }
        if (items.any { it["status"] != "BOOKED" } || OffsetDateTime.parse(g["expired_at"] as String).isBefore(OffsetDateTime.now()))
            fail("SHUTTLE-0410", "This booking can no longer be paid")
        items.forEach {
            it["trip_purpose"] = body["trip_purpose"]?.asString
            it["payment"] = (it["payment"] as Map<String, Any?>) + mapOf("identifier" to body["identifier"]?.asString,
                "payment_method" to body["payment_method"]?.asString, "payment_display_name" to body["payment_display_name"]?.asString,
                "payment_method_icon" to body["payment_method_icon"]?.asString)
        }
        return mapOf("order_item" to items.map { mapOf("id" to it["id"], "travel_type" to it["travel_type"]) })
    }

    /** Cancels one unpaid trip of a booking. */
    @Synchronized fun cancel(user: User, body: JsonObject) {
        val o = item(user, body["order_item_id"]?.asLong)
        if (o["order_transaction_id"] != body["order_transaction_id"]?.asLong) fail("SHUTTLE-0404", "Order not found", 404)
        if (o["status"] != "BOOKED") fail("SHUTTLE-0409", "Only an unpaid order can be cancelled")
        o["status"] = "CANCELED"; o["is_active"] = false
    }

    /** What a refund of a paid trip gives back: the tickets less a quarter as the refund fee. */
    fun refundQuote(user: User, itemId: Long?): Map<String, Any?> {
        val o = item(user, itemId)
        val total = o["total_price"] as Double
        return mapOf("order_item" to o["id"], "refund_amount" to total * 0.75, "refund_fee" to total * 0.25, "ticket_price" to o["ticket_price"],
            "total_passenger" to o["total_passenger"], "total_ticket_price" to o["total_ticket_price"])
    }

    /** Requests the refund of a paid trip to the given bank account, until the service's cancellation closes before departure. */
    @Synchronized fun refund(user: User, body: JsonObject): Map<String, Any?> {
        val o = item(user, body["order_id"]?.asLong)
        if (o["status"] != "PAID") fail("SHUTTLE-0409", "Only a paid order can be refunded")
        val departure = OffsetDateTime.parse(o["departure_time"] as String)
        if (OffsetDateTime.now().isAfter(departure.minusMinutes((o["max_cancel_policy_minute"] as Int).toLong())))
            fail("COP-4013", "Cancellation for this trip has closed")
        val pay = body["payment"]?.takeIf { it.isJsonObject }?.asJsonObject
        val reason = (op.list("shuttle_refund_reasons") as List<Map<String, Any?>>).firstOrNull { (it["id"] as Double).toInt() == body["reason_id"]?.asInt }
            ?: fail("API-0400", "Choose a reason")
        val quote = refundQuote(user, o["id"] as Long)
        val done = LocalDate.now().plusDays(14).toString()
        o["status"] = "REQUEST_REFUND"; o["is_active"] = false
        o["refund_detail"] = mapOf("order_item_id" to o["id"], "refund_account_name" to pay?.get("account_name")?.asString,
            "refund_account_number" to pay?.get("account_number")?.asString, "refund_amount" to quote["refund_amount"], "refund_bank_id" to pay?.get("bank_id")?.asInt,
            "refund_bank_name" to pay?.get("bank")?.asString, "refund_charge" to quote["refund_fee"], "refund_completed_at" to done, "refund_method_id" to "bank_transfer",
            "refund_reason" to (body["reason"]?.asString?.takeIf { it.isNotBlank() } ?: reason["reason"]), "refund_reason_id" to "${(reason["id"] as Double).toInt()}",
            "refund_status_id" to "REQUEST_REFUND", "total_payment" to o["total_price"])
        return mapOf("refund_completed_at" to done)
    }

    /**
     * The user's trips as the order list's cards (the SDK's OrderEntity): the booked and paid ones ("active") or the
     * rest ("history"), newest first; the list holds shuttle trips only, none of them a scheduled ride ("schedule").
     */
    fun cards(user: User, status: String?, category: String?, lang: String): List<Map<String, Any?>> {
        if (!category.isNullOrEmpty() && category != "shuttle") return emptyList()
        fun text(t: Any?) = mapOf("text" to t, "color" to "#1E2B38")
        val locale = java.util.Locale.forLanguageTag(lang)
        // the departure on the trip's own clock ("18 Dec 2026, 07:00") and the price in rupiah ("Rp150.000")
        val departs = java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm", locale)
        return transactions.filter { it["bb_id"] == user.id }.flatMap { it["order_item"] as List<Map<String, Any?>> }
            .filter { it["is_hidden"] != true && when (status) { null -> true; "active" -> it["is_active"] == true; "history" -> it["is_active"] != true; else -> false } }.reversed().map { o ->
                mapOf("id" to o["booking_id"], "order_id" to o["id"], "category" to "shuttle",
                    "order_detail_display" to mapOf("text_label" to "Shuttle", "icon_service" to url("shuttle.png"), "product_type" to "cititrans", "passcode" to ""),
                    "buttons" to emptyList<Any>(), "rating" to mapOf("date_time" to null, "rate" to 0),
                    "header" to text(OffsetDateTime.parse(o["departure_time"] as String).format(departs)), "title" to text("${o["departure_shelter"]} - ${o["arrival_shelter"]}"),
                    "description" to text(status(o["status"], lang)), "link" to text(if (lang == "id") "Lihat detail" else "See details"), "price" to text(rupiah(o["total_price"])),
                    // the SDK's order states: booked (a seat held), cancelled, or done
                    "status" to when { o["is_active"] == true -> State.ASSIGNED; o["status"] == "CANCELED" -> State.CANCELED; else -> State.DROP_OFF })
            }
    }

    fun searches(user: User) = searches[user.id].orEmpty().reversed()

    @Synchronized fun addSearch(user: User, body: JsonObject) {
        val search = listOf("departure_date", "arrival_date", "shelter_departure_id", "shelter_departure_city", "shelter_arrival_id",
            "shelter_arrival_city", "service_type_id").associateWith { body[it]?.takeIf { e -> !e.isJsonNull }?.asString } +
            mapOf("total_passenger" to body["total_passenger"]?.asInt, "is_round_trip" to body["is_round_trip"]?.asBoolean)
        val list = searches.getOrPut(user.id) { mutableListOf() }
        list.removeAll { it - "id" == search }
        list += search + ("id" to store.id().toInt())
    }
}
