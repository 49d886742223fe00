/*
 * Stand-in servers (see StandIn.kt): the older, route-based shuttle desk behind the app's
 * ShuttleService (/api/shuttle/v1/...): its stops, the routes between two stops, a route's
 * departures on a date with the seats still free, and the rider's bookings, made, listed by state
 * and cancelled. Stops are the operator's shuttle shelters (stubs/server/data/lists.json, numbered
 * from 1 in the lists' order) and routes its city pairs, both ways; bookings are kept in Store.
 */
package standin

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Suppress("UNCHECKED_CAST")
class RouteShuttle(private val store: Store, private val op: Operator) {
    private data class Route(val id: Int, val from: String, val to: String) {
        val code get() = "$from-$to"
    }

    private val cities get() = op.list("shuttle_cities") as List<Map<String, Any?>>
    private val config get() = op.list("shuttle_config") as Map<String, Any?>
    private val bookings get() = store.routeShuttleBookings
    private fun fail(code: String, en: String, status: Int = 400): Nothing = throw ApiError(status, code, en)

    private val stops get() = cities.flatMap { c -> (c["shelters"] as List<Map<String, Any?>>).map { it to c } }
        .mapIndexed { i, (s, c) -> mapOf("location_point_id" to i + 1, "location_point_name" to s["name"], "address" to c["name"], "city" to c["code"]) }
    private fun stop(id: Int) = stops.getOrNull(id - 1) ?: fail("SHUTTLE-0404", "No such stop", 404)
    private fun stopsOf(city: String) = stops.filter { it["city"] == city }

    private val routes get() = (op.list("shuttle_routes") as List<List<String>>)
        .flatMapIndexed { i, pair -> listOf(Route(2 * i + 1, pair[0], pair[1]), Route(2 * i + 2, pair[1], pair[0])) }
    private fun route(id: Int) = routes.firstOrNull { it.id == id } ?: fail("SHUTTLE-0404", "No such route", 404)

    /** The stops a shuttle leaves from, or, with [pickupId], those it goes to from that stop. */
    fun locations(pickupId: Int?): List<Map<String, Any?>> {
        if (pickupId == null) return routes.map { it.from }.distinct().flatMap(::stopsOf)
        val from = stop(pickupId)["city"]
        return routes.filter { it.from == from }.map { it.to }.distinct().flatMap(::stopsOf)
    }

    fun routes(pickupId: Int, destinationId: Int): List<Map<String, Any?>> {
        val from = stop(pickupId)["city"]
        val to = stop(destinationId)["city"]
        return routes.filter { it.from == from && it.to == to }.map { r ->
            mapOf("route_id" to r.id, "route_code" to r.code, "city_id" to cities.indexOfFirst { it["code"] == r.from } + 1,
                "pickup_id" to pickupId, "destination_id" to destinationId, "point_locations" to stopsOf(r.from) + stopsOf(r.to))
        }
    }

    // A departure's operation id: its route, day and hour.
    private fun operation(route: Route, date: LocalDate, hour: Int) = ((route.id * 100_000L + date.toEpochDay()) * 100 + hour).toInt()
    private fun departure(operationId: Int) = Triple(route(operationId / 100 / 100_000), LocalDate.ofEpochDay((operationId / 100 % 100_000).toLong()), operationId % 100)

    private fun cityName(code: String) = cities.first { it["code"] == code }["name"]
    private fun service(route: Route) = (config["services"] as List<Map<String, Any?>>)
        .firstOrNull { (it["areas"] as List<String>).containsAll(listOf(cityName(route.from), cityName(route.to))) }
        ?: (config["services"] as List<Map<String, Any?>>).first()
    private fun hours(route: Route) = if ("BGR" in listOf(route.from, route.to)) 2 else 3
    private fun taken(operationId: Int) = bookings.filter { it["operation_id"] == operationId && it["status"] != "Cancelled" }.sumOf { it["total_seats"] as Int }
    private fun freeSeats(route: Route, operationId: Int) = (service(route)["seats"] as Double).toInt() - taken(operationId)

    /** A route's departures on [date] (7, 10 and 15 o'clock), each bookable while seats are free and it has not left. */
    fun schedules(routeId: Int, date: String?): Map<String, Any?> {
        val route = route(routeId)
        val day = date?.let(LocalDate::parse) ?: fail("API-0400", "date is required")
        val schedules = listOf(7, 10, 15).map { hour ->
            val id = operation(route, day, hour)
            val free = freeSeats(route, id)
            mapOf("operation_id" to id, "bus_code" to "${route.code}-$hour", "date" to day.toString(),
                "departure_time" to "%02d:00".format(hour), "arrival_time" to "%02d:00".format(hour + hours(route)),
                "price" to (service(route)["price"] as Double).toInt(), "available_seats" to free, "max_seat" to free,
                "is_available" to (free > 0 && day.atTime(hour, 0).isAfter(LocalDateTime.now())))
        }
        return mapOf("max_booking" to (config["max_passenger"] as Double).toInt(), "promo_id" to 0, "discount_type" to "nominal",
            "discount" to 0, "schedules" to schedules)
    }

    /** Books seats on a departure from a pickup stop to a destination stop for [user]. */
    @Synchronized fun book(user: User, c: Call): Map<String, Any?> {
        val operationId = c.num("operation_id")?.toInt() ?: fail("API-0400", "operation_id is required")
        val (route, day, hour) = departure(operationId)
        val seats = c.num("total_seats")?.toInt() ?: 0
        if (seats < 1) fail("SHUTTLE-0400", "Choose at least one seat")
        if (seats > freeSeats(route, operationId)) fail("SHUTTLE-0409", "Not enough seats left on this departure", 409)
        val pickup = stop(c.num("location_id")?.toInt() ?: 0)
        val destination = stop(c.num("destination_id")?.toInt() ?: 0)
        if (pickup["city"] != route.from || destination["city"] != route.to) fail("SHUTTLE-0400", "The stops are not on this route")
        val now = LocalDateTime.now()
        val booking = mutableMapOf<String, Any?>(
            "booking_code" to "SHT${store.id()}", "user" to user.id, "operation_id" to operationId,
            "booking_date" to now.toLocalDate().toString(), "booking_time" to now.format(DateTimeFormatter.ofPattern("HH:mm")),
            "departure_date" to day.toString(),
            "location_points" to listOf(pickup + ("departure_time" to "%02d:00".format(hour)), destination + ("arrival_time" to "%02d:00".format(hour + hours(route)))),
            "total_seats" to seats, "grand_total" to (service(route)["price"] as Double).toInt() * seats,
            "payment_method" to (c.str("payment_method") ?: "cash"), "status" to "Booked",
            "message" to "Your shuttle is booked", "cs_number" to "", "whatsapp_url" to "https://wa.me/62215000000")
        bookings += booking
        return booking
    }

    /** [user]'s bookings in a state ("booked", "completed", "cancelled"), newest first, a page at a time. */
    @Synchronized fun bookings(user: User, status: String?, offset: Int, limit: Int): List<Map<String, Any?>> {
        val state = mapOf("booked" to "Booked", "completed" to "Completed", "cancelled" to "Cancelled")[status]
            ?: fail("API-0400", "Unknown booking state")
        return bookings.filter { it["user"] == user.id && it["status"] == state }.reversed().drop(offset).take(limit)
    }

    /** Cancels [user]'s booking [code]; only a booking not yet travelled can be. */
    @Synchronized fun cancel(user: User, code: String): Map<String, Any?> {
        val booking = bookings.firstOrNull { it["user"] == user.id && it["booking_code"] == code } ?: fail("SHUTTLE-0404", "No such booking", 404)
        if (booking["status"] != "Booked") fail("SHUTTLE-0400", "This booking can no longer be cancelled")
        booking["status"] = "Cancelled"
        return booking
    }
}
