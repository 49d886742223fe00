/*
 * Stand-in servers (see StandIn.kt): the school-bus operator's desk behind the app's school-bus
 * calls (v6/schoolbus/...): the students a parent has enrolled (the roster is operator data in
 * stubs/server/data/lists.json, "school_bus_students"; which parent phone each student belongs to
 * is set by Store.enrolSchoolBus, the school's enrolment), each school day's bus runs (morning
 * pick-up, afternoon drop-off) with their progress, the days a parent skips the bus, and the
 * tracking page's sign-in.
 */
package standin

import com.google.gson.JsonObject
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime

@Suppress("UNCHECKED_CAST")
class SchoolBus(private val store: Store, private val op: Operator, private val url: (String) -> String) {
    private val roster get() = op.list("school_bus_students") as List<Map<String, Any?>>
    private fun id(s: Map<String, Any?>) = (s["member_id"] as Double).toInt()
    private fun parentId(phone: String) = phone.filter { it.isDigit() }.takeLast(9).toLong()

    /** The students enrolled under the parent's phone. */
    fun students(phone: String?) = roster.filter { store.schoolBusParents[id(it)] == phone && phone != null }

    fun activeStudents(phone: String?) = students(phone).map {
        mapOf("memberId" to id(it), "memberName" to it["name"], "memberSurname" to it["surname"], "memberClass" to it["class"],
            "schoolName" to it["school"], "parentId" to parentId(phone!!), "father" to null, "mother" to null, "parentApp" to phone)
    }

    /** A skipped day skips the morning run, and the run home too when the parent said so (isPM). */
    private fun skipped(memberId: Int, date: LocalDate, pm: Boolean) = store.schoolBusAbsences.any {
        it["memberID"] == memberId.toLong() && it["date"] == date && (!pm || it["isPM"] == true)
    }

    /**
     * Today's runs of the parent's students (one, with [memberId]): the morning pick-up and the afternoon drop-off. A run
     * is not on a trip (Inactive) on weekends and before its hours, as the app counts and lists runs by these statuses.
     */
    fun runs(phone: String?, memberId: Int? = null, now: LocalTime = LocalTime.now(clock)): List<Map<String, Any?>> {
        val today = LocalDate.now(clock)
        val weekend = today.dayOfWeek.value >= 6
        return students(phone).filter { memberId == null || id(it) == memberId }.flatMap { s ->
            listOf("AM" to (LocalTime.of(6, 0) to LocalTime.of(7, 30)), "PM" to (LocalTime.of(13, 0) to LocalTime.of(14, 30))).map { (type, hours) ->
                val status = when {
                    skipped(id(s), today, type == "PM") -> "Skip"
                    weekend || now.isBefore(hours.first) -> "Inactive"
                    now.isAfter(hours.second) -> "Finish"
                    else -> "Run"
                }
                val stops = if (type == "AM") listOf("Home" to s["home"], "School" to s["school"]) else listOf("School" to s["school"], "Home" to s["home"])
                val steps = listOf(1 to "Bus on the way to ${stops[0].first.lowercase()}", 2 to "Picked up", 3 to "Arrived at ${stops[1].first.lowercase()}")
                val reached = when (status) { "Finish" -> 3; "Run" -> 2; else -> 0 }
                mapOf("phone" to phone, "manifestId" to "${id(s)}${today.dayOfYear}${if (type == "AM") 1 else 2}".toLong(), "memberId" to id(s),
                    "memberName" to s["name"], "memberClass" to s["class"], "schoolName" to s["school"], "parentId" to parentId(phone!!),
                    "parentName" to null, "latLongPick" to s["pick"], "latLongArrive" to s["arrive"], "driverId" to s["driver_id"],
                    "driverName" to s["driver"], "fleetCode" to s["fleet"], "routeName" to s["route"], "routeType" to type,
                    "manifestStatus" to status, "manifestDate" to "$today", "tracking" to steps.take(reached).map { (n, text) ->
                        mapOf("statusId" to n, "status" to text, "isCurrentStatus" to (n == reached), "address" to (if (n < 3) stops[0].second else stops[1].second),
                            "description" to null)
                    })
            }
        }
    }

    /** The days of a month the parent's students skip the bus. */
    fun absences(phone: String?, month: Int, year: Int): List<Map<String, Any?>> {
        val mine = students(phone).map { id(it).toLong() }
        return store.schoolBusAbsences.filter { it["memberID"] in mine && (it["date"] as LocalDate).let { d -> d.monthValue == month && d.year == year } }
            .map { it - "date" + ("absenceDate" to "${(it["date"] as LocalDate).dayOfMonth}") }
    }

    /**
     * Records the days the parent's own students skip the bus (absenceType 1; isPM: the run home too) or takes a
     * skipped day back (absenceType 0), on days to come.
     */
    @Synchronized fun skip(user: User, body: JsonObject): Map<String, Any?> {
        val mine = students(user.phone).map { id(it).toLong() }
        body.getAsJsonArray("attendances").map { it.asJsonObject }.forEach { a ->
            val date = LocalDate.of(a["absenceYear"].asInt, a["absenceMonth"].asInt, a["absenceDay"].asInt)
            if (a["memberID"].asLong !in mine) throw ApiError(403, "SBS-0403", "This student is not yours")
            if (date.isBefore(LocalDate.now())) throw ApiError(400, "SBS-0400", "A past day cannot be changed")
            store.schoolBusAbsences.removeAll { it["memberID"] == a["memberID"].asLong && it["date"] == date }
            if (a["absenceType"].asInt == 1) store.schoolBusAbsences += mapOf("parentId" to parentId(user.phone), "memberID" to a["memberID"].asLong,
                "date" to date, "absenceType" to 1, "absenceReason" to "Skipped by parent", "isPM" to a["isPM"].asBoolean,
                "absenceYear" to date.year, "absenceMonth" to date.monthValue)
        }
        return mapOf("code" to 200, "messages" to "Saved")
    }

    /** The tracking page's sign-in for one student's run. */
    fun auth(memberCode: Long?, routeType: String?): Map<String, Any?> {
        val s = roster.firstOrNull { id(it).toLong() == memberCode && store.schoolBusParents.containsKey(id(it)) }
            ?: throw ApiError(404, "SBS-0404", "Student not found")
        return mapOf("token_id" to java.util.UUID.nameUUIDFromBytes("${id(s)}$routeType".toByteArray()).toString(),
            "webservice_url" to url("files/school_bus_tracking.html"))
    }

    companion object {
        /** The desk's clock for today's runs: the machine's, unless a test sets the day and hour of its runs. */
        @Volatile var clock: Clock = Clock.systemDefaultZone()
    }
}
