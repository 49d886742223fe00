/*
 * Stand-in servers (see StandIn.kt): the data that only the operator could supply (service types
 * and fares, drivers, service areas, promo / voucher / subscription catalogue, lists and file
 * resources, searchable places), read from the small JSON files in stubs/server/data, and the sums made from it.
 */
package standin

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

@Suppress("UNCHECKED_CAST")
class Operator(val dir: File) {
    private fun read(name: String): Map<String, Any?> =
        Gson().fromJson(File(dir, name).readText(), object : TypeToken<Map<String, Any?>>() {}.type)

    private val fleet = read("fleet.json")
    private val places = read("areas.json")
    val catalogue = read("catalogue.json")
    val lists = read("lists.json")

    val serviceTypes = fleet["service_types"] as List<Map<String, Any?>>
    val drivers = fleet["drivers"] as List<Map<String, Any?>>
    val handlingFee = fleet["handling_fee"] as Double
    val cancellationFee = fleet["cancellation_fee"] as Double
    /** The sustainability fund a rider may add to a ride. */
    val sustainabilityFund = fleet["sustainability_fund"] as Double
    /** The least and the most a rider may tip a driver for one trip. */
    val tip = fleet["tip"] as Map<String, Double>
    /** Trip lengths beyond which a ride is warned about, and beyond which it is not taken. */
    val distanceWarningKm = fleet["distance_warning_km"] as Double
    val distanceMaxKm = fleet["distance_max_km"] as Double
    val areas = places["areas"] as List<Map<String, Any?>>
    val landmarks = read("places.json")["places"] as List<Map<String, Any?>>

    fun list(name: String) = lists.getValue(name)

    fun items(name: String) = catalogue.getValue(name) as List<Map<String, Any?>>

    fun serviceType(id: Int?) = serviceTypes.firstOrNull { (it["id"] as Double).toInt() == id }

    /** The service area around a point, or null outside every area. */
    fun area(lat: Double?, lng: Double?) = areas.firstOrNull {
        lat != null && lng != null && lat in (it["min_lat"] as Double)..(it["max_lat"] as Double) &&
            lng in (it["min_lng"] as Double)..(it["max_lng"] as Double)
    }

    /** Trip fare: base + per-km rate over the straight-line distance, at least the minimum, in hundreds. */
    fun fare(type: Map<String, Any?>, from: Pair<Double, Double>?, to: Pair<Double, Double>?): Double {
        val f = type["fare"] as Map<String, Double>
        val km = if (from != null && to != null) distanceKm(from, to) else 0.0
        return (maxOf(f.getValue("min"), f.getValue("base") + f.getValue("per_km") * km) / 100).roundToLong() * 100.0
    }

    fun distanceKm(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val rad = Math.PI / 180
        val h = sin((b.first - a.first) * rad / 2).pow(2) +
            cos(a.first * rad) * cos(b.first * rad) * sin((b.second - a.second) * rad / 2).pow(2)
        return 2 * 6371 * asin(sqrt(h))
    }

    /** A free driver whose car is of [carType], not one of [busy]. */
    fun freeDriver(carType: Any?, busy: Set<String>) =
        drivers.firstOrNull { it["car_type"] == carType && it["driver_id"] !in busy }

    /** The catalogue's promo of [code] (in any case), or an error answer when there is none. */
    fun promo(code: String) = items("promos").firstOrNull { (it["code"] as String).equals(code, true) }
        ?: throw ApiError(400, "API-0150", "This promo code is not valid")

    /** A promo code's discount on [fare], or an error answer when it does not apply. */
    fun discount(code: String, serviceTypeId: Int?, fare: Double): Double {
        val promo = promo(code)
        val types = (promo["service_type_ids"] as List<Double>).map { it.toInt() }
        if (serviceTypeId !in types) throw ApiError(400, "API-0151", "This promo code is not for this service")
        if (fare < promo["minimum_fare"] as Double) throw ApiError(400, "API-0152", "The fare is below the promo's minimum")
        return minOf(fare * (promo["percent"] as Double) / 100, promo["max_discount"] as Double)
    }
}
