/*
 * Keeps content personalisation campaigns in an SQLite table named contentPz and reads them back
 * as Campaign objects. Writes go through insertCampaign, which adds a row when no row has the same
 * campaign id and widget name, and otherwise rewrites that row only when its modified date
 * differs. The campaign reads select regular campaigns whose from/to window covers the current
 * time, sort them by priority, and pass each row through mapCursorToCampaign. That mapper drops
 * test campaigns not addressed to this test device and hands the rest to CpzRuleParser. Public
 * methods catch Throwable around their database work and log it, so a failure gives an empty
 * result or leaves the table unchanged.
 */
package com.pritanor.android.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import com.pritanor.android.Smartech
import com.pritanor.android.contentpz.CpzRuleParser
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.model.Campaign
import com.pritanor.android.utility.SMTCommonUtility
import org.json.JSONObject

/**
 * The wrapper supplies both the database handle and the Context used when filtering test
 * campaigns, and BaseTable calls createTable and upgradeTable.
 */
class ContentPzTable(private val wrapper: DatabaseHelper) : BaseTable(wrapper) {

    private val TAG: String = ContentPzTable::class.java.simpleName

    /**
     * These column names are shared by the CREATE statement, the ContentValues writes, every
     * selection string and the cursor index lookups, so a renamed key changes all of them at once.
     */
    private val KEY_CAMPAIGN_ID = "campaign_id"
    private val KEY_CAMPAIGN_NAME = "campaign_name"
    private val KEY_CAMPAIGN_TYPE = "campaign_type"
    private val KEY_WIDGET_ID = "widget_id"
    private val KEY_WIDGET_NAME = "widget_name"
    private val KEY_PAYLOAD = "payload"
    private val KEY_PRIORITY = "priority"
    private val KEY_FROM_DATE = "from_date"
    private val KEY_TO_DATE = "to_date"
    private val KEY_MODIFIED_DATE = "modified_date"
    private val KEY_IS_TEST = "is_test"
    private val KEY_ID =  "id"

    /**
     * Returns the distinct widget names of regular campaigns without checking their date window.
     * The HashSet removes duplicates, so the array order is unspecified. It is empty when the
     * database is unavailable or the query fails.
     */
    fun getAllWidgetNames(): Array<String> {
        SMTLogger.internal(TAG, "ContentPz - getAllWidgetNames executed")
        val widgetNames = HashSet<String>()

        try {
            wrapper.getDatabase()?.query(
                "contentPz",
                arrayOf(KEY_WIDGET_NAME),
                "$KEY_CAMPAIGN_TYPE = ?",
                arrayOf("regular"),
                null,
                null,
                null
            )?.use { cursor ->
                // Get the column index once, before iterating the rows
                val widgetNameIndex = cursor.getColumnIndex(KEY_WIDGET_NAME)
                // getColumnIndex returns -1 when the column is absent; this guard prevents reading
                // from an invalid index.
                if (widgetNameIndex != -1) {
                    while (cursor.moveToNext()) {
                        widgetNames.add(cursor.getString(widgetNameIndex))
                    }
                } else {
                    SMTLogger.e(TAG, "ContentPz - KEY_WIDGET_NAME column not found in cursor.")
                }
            }
        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
        }

        val names = widgetNames.toTypedArray()
        SMTLogger.internal(TAG, "ContentPz - All widget names ${names.contentToString()}")
        return widgetNames.toTypedArray()
    }

    /**
     * Deletes every row but keeps the table and its schema.
     */
    fun clearTable() {
        try {
            wrapper.delete("contentPz", null, null)
        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
        }
    }

    /**
     * A row counts as the same campaign when both campaign id and widget name match. The schema
     * has no unique constraint on that pair, so this lookup is what keeps insertCampaign from
     * adding duplicates. Any error returns false, which makes insertCampaign attempt an insert.
     */
    private fun existsCampaign(campaign: Campaign): Boolean {
        var cursor: Cursor? = null

        try {
            cursor = wrapper.getDatabase()?.query(
                "contentPz",
                null,
                " $KEY_CAMPAIGN_ID = ? AND $KEY_WIDGET_NAME = ? ",
                arrayOf(campaign.campaignId.toString(), campaign.widgetName),
                null, null, null
            )

            return cursor != null && cursor.moveToFirst()

        } catch (th: Throwable) {
            SMTLogger.printStackTrace(th)
        } finally {
            cursor?.close()
        }

        return false
    }

    private fun isModifiedCampaign(campaign: Campaign): Boolean {

        var cursor: Cursor? = null

        try {
            // With no incoming modified date this returns false, so insertCampaign leaves the
            // existing row untouched.
            campaign.modifiedDate ?: return false

            // The row is found only when its stored modified date differs. For example, stored "A"
            // with incoming "B" returns true and triggers an update, while incoming "A" returns
            // false.
            cursor = wrapper.getDatabase()?.query(
                "contentPz",
                null,
                " $KEY_CAMPAIGN_ID = ? AND $KEY_WIDGET_NAME = ? AND $KEY_MODIFIED_DATE != ? ",
                arrayOf(campaign.campaignId.toString(), campaign.widgetName, campaign.modifiedDate),
                null, null, null
            )

            return cursor != null && cursor.moveToFirst()

        } catch (th: Throwable) {
            SMTLogger.printStackTrace(th)
        } finally {
            cursor?.close()
        }

        return false
    }


    override fun upgradeTable(oldVersion: Int, newVersion: Int) {
        super.upgradeTable(oldVersion, newVersion)
        SMTLogger.internal(TAG, "ContentPz - upgradeTable method executed")

        // Upgrading from version 9 or lower drops and recreates the table, which discards every
        // stored campaign. Later versions keep their rows.
        if (oldVersion <= 9) {
            try {

                dropTable()

                createTable()

            } catch (th: Throwable) {
                SMTLogger.printStackTrace(th)
                th.printStackTrace()
            }
        }
    }

    private fun dropTable() {
        try {
            wrapper.getDatabase()?.compileStatement("DROP TABLE IF EXISTS contentPz")?.execute()

        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
        }
    }

    private fun getContentPzRuleCreateStatement(): SQLiteStatement? {
        SMTLogger.internal(TAG, "ContentPz - getContentPzRuleCreateStatement method executed")
        try {
            // from_date and to_date are compared numerically with System.currentTimeMillis in the
            // reads. is_test defaults to 0 when not supplied.
            val sql = ("CREATE TABLE IF NOT EXISTS contentPz ( $KEY_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$KEY_CAMPAIGN_ID INTEGER, $KEY_CAMPAIGN_NAME TEXT NOT NULL, $KEY_CAMPAIGN_TYPE TEXT NOT NULL, " +
                    "$KEY_WIDGET_ID TEXT, $KEY_WIDGET_NAME TEXT NOT NULL, $KEY_PAYLOAD TEXT NOT NULL, $KEY_PRIORITY " +
                    "INTEGER, $KEY_FROM_DATE LONG,$KEY_TO_DATE LONG,$KEY_MODIFIED_DATE TEXT " +
                    ", $KEY_IS_TEST BOOLEAN DEFAULT 0  ) ")

            return wrapper.getDatabase()?.compileStatement(sql)
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            e.printStackTrace()
        }
        return null
    }

    override fun createTable() {
        SMTLogger.internal(TAG, "ContentPz - createTable method executed")
        try {
            getContentPzRuleCreateStatement()?.execute()

        } catch (th: Throwable) {
            SMTLogger.printStackTrace(th)
            th.printStackTrace()
        }
    }

    /**
     * Each campaign goes through insertCampaign, which catches its own errors, so one failing
     * campaign does not stop the remaining ones.
     */
    fun insertData(contentPzRules: ArrayList<Campaign>) {
        SMTLogger.internal(TAG, "ContentPz - insertData method executed")
        try {
            for (contentPzRule in contentPzRules) {
                insertCampaign(contentPzRule)
            }
        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
        }
    }

    /**
     * campaignIds is placed into the SQL as written, so it must already be a parenthesised list.
     * For example, "(12, 15)" becomes "campaign_id NOT IN (12, 15)" and removes rows for every
     * other campaign. An empty string deletes every row.
     */
    fun deleteOtherContentPz(campaignIds: String) {
        val message = "ContentPz - deleteOtherContentPz method executed campaignId: $campaignIds"
        SMTLogger.i(TAG,message)
        try {
            // Without any campaign ids every stored campaign is deleted
            if (campaignIds.isNotEmpty()) {

                val result = wrapper.delete(
                    "contentPz",
                    "$KEY_CAMPAIGN_ID NOT IN $campaignIds",
                    null
                )

                SMTLogger.i(TAG,"ContentPz - deleteOtherContentPz for campaignId: $campaignIds result is $result")

            } else {
                val result = wrapper.delete(
                    "contentPz",
                    null,
                    null
                )
                SMTLogger.i(TAG,"ContentPz - Deleted table when campaignId are null and result is $result")
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    /**
     * A widget name that is empty or the literal text "null" skips the write entirely. Otherwise
     * the row is inserted when absent, or updated when its modified date changed.
     */
    fun insertCampaign(data: Campaign) {
        try {
            if (data.widgetName.isNotEmpty() &&
                data.widgetName != "null") {
                // The same full set of values serves both the insert and the update, so an update
                // overwrites every column, not only the modified date.
                val values = ContentValues()

                values.put(KEY_CAMPAIGN_ID, data.campaignId)
                values.put(KEY_CAMPAIGN_NAME, data.campaignName)
                values.put(KEY_CAMPAIGN_TYPE, data.campaignType)
                values.put(KEY_PAYLOAD, data.payload)
                values.put(KEY_WIDGET_ID, data.widgetId)
                values.put(KEY_WIDGET_NAME, data.widgetName)
                values.put(KEY_PRIORITY, data.priority)
                values.put(KEY_FROM_DATE, data.fromDate)
                values.put(KEY_TO_DATE, data.toDate)
                values.put(KEY_MODIFIED_DATE, data.modifiedDate)
                values.put(KEY_IS_TEST, data.isTest)

                if(!existsCampaign(data)){

                    val insertedRowId = wrapper.insert("contentPz", null, values)

                    SMTLogger.i(TAG,"ContentPz: Inserted CampaignId: ${data.campaignId} & row ID: $insertedRowId")

                    // insert returns -1 when SQLite rejects the row, for example when a NOT NULL
                    // column such as payload is null.
                    if (insertedRowId == -1L) {
                        SMTLogger.e(TAG,"ContentPz - Campaign insertion failed")
                    }


                }else{

                    // An unchanged or missing modified date returns here, leaving the stored row
                    // as it is.
                    if(!isModifiedCampaign(data)){

                        SMTLogger.d(TAG, "ContentPz - Modified date is not change. CampaignId: ${data.campaignId} not modified")
                        return
                    }

                    SMTLogger.d(TAG, "ContentPz - Campaign modified for CampaignId: ${data.campaignId}")

                    // Every row matching the campaign id and widget name pair is rewritten. The
                    // returned count is the number of rows changed.
                    val updatedRowId = wrapper.update(
                        "contentPz",
                        values,
                        "$KEY_CAMPAIGN_ID = ? AND $KEY_WIDGET_NAME = ?",
                        arrayOf(data.campaignId.toString(), data.widgetName)
                    )

                    SMTLogger.i(TAG,"ContentPz - Campaign modified result fot CampaignId: ${data.campaignId} is $updatedRowId")

                    if (updatedRowId == 0) {
                        SMTLogger.e(TAG,"ContentPz - None of the Campaign got updated")
                    }
                }


            } else {
                SMTLogger.internal(TAG,"ContentPz - Widget name is null or empty. Skipping insertion.")
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    /**
     * Returns regular campaigns for one widget whose window includes now, with both ends
     * inclusive. For example, from_date 1000 and to_date 2000 match when now is 1000, 1500 or
     * 2000. Rows sort by lowest priority value first, then by modified_date descending as text,
     * then by campaign id descending.
     */
    fun getCampaignsByWidgetName(widgetName: String): List<Campaign?>? {
        SMTLogger.internal(TAG,"ContentPz - getCampaignsByWidgetName executed for widgetName: $widgetName")
        val listRules: MutableList<Campaign?> = ArrayList()
        // The value comes from System.currentTimeMillis, so the stored dates must use the same
        // epoch-millisecond scale for the window test to select anything.
        val timeInSeconds = System.currentTimeMillis()
        try {
            wrapper.getDatabase()?.query(
                "contentPz",
                null,
                "$KEY_WIDGET_NAME = ? AND $KEY_FROM_DATE <= ? AND $KEY_TO_DATE >= ? " +
                        "AND $KEY_CAMPAIGN_TYPE = ?",
                arrayOf(widgetName, timeInSeconds.toString(),
                    timeInSeconds.toString(), "regular"),
                null, null, "$KEY_PRIORITY ASC, $KEY_MODIFIED_DATE DESC, $KEY_CAMPAIGN_ID DESC"
            )?.use { cursor ->

                if (cursor.moveToFirst()) {
                    SMTLogger.internal(TAG,"ContentPz - Found matching widgets for name: $widgetName. Processing results.")
                    do {
                        // mapCursorToCampaign returns null for a test campaign hidden from this
                        // device, and such rows are left out of the list.
                        val rule: Campaign? = mapCursorToCampaign(cursor)

                        if (rule != null) {
                            listRules.add(rule)
                        }

                    } while (cursor.moveToNext())

                } else {
                    SMTLogger.internal(TAG,"ContentPz - No widgets found for name: $widgetName.")
                }
            }
        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
            SMTLogger.e(TAG,"ContentPz - Error fetching campaigns by widget name: ${ex.message}")
        }

        SMTLogger.internal(TAG,"ContentPz - getCampaignsByWidgetName returning ${listRules.size} campaigns.")
        return listRules
    }


    /**
     * Returns the same campaigns as getCampaignsByWidgetName for every widget at once, using the
     * same inclusive window and sort order.
     */
    fun getAllCampaigns(): List<Campaign?>? {
        SMTLogger.internal(TAG,"ContentPz - getAllCampaigns method executed")
        val listRules: MutableList<Campaign?> = ArrayList()

        val timeInSeconds = System.currentTimeMillis()
        SMTLogger.d(TAG,"ContentPz - Current time for query: $timeInSeconds")

        try {
            wrapper.getDatabase()?.query(
                "contentPz",
                null,
                "$KEY_FROM_DATE <= ? AND $KEY_TO_DATE >= ? " +
                        "AND $KEY_CAMPAIGN_TYPE = ?",
                arrayOf( timeInSeconds.toString(),timeInSeconds.toString(), "regular"),
                null,
                null,
                "$KEY_PRIORITY ASC, $KEY_MODIFIED_DATE DESC, $KEY_CAMPAIGN_ID DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    SMTLogger.internal(TAG,"ContentPz - Found campaigns. Processing results.")
                    do {
                        val rule: Campaign? = mapCursorToCampaign(cursor)

                        if (rule != null) {

                            listRules.add(rule)
                        }

                    } while (cursor.moveToNext())
                }else{

                    SMTLogger.internal(TAG,"ContentPz - No campaigns found in the table.")
                }
            }
        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
            SMTLogger.e(TAG,"ContentPz - Error fetching all campaigns: ${ex.message}")
        }

        SMTLogger.internal(TAG,"ContentPz - getAllCampaigns returning ${listRules.size} campaigns.")
        return listRules
    }

    fun getCampaignsByWidgetNames(names: Array<String>): List<Campaign?> {
        SMTLogger.internal(TAG,"ContentPz - getMultipleCampaignByWidgetNames executed for widgetNames: ${names.joinToString()}")
        val listRules: MutableList<Campaign?> = ArrayList()

        // An empty name list returns before querying, since "IN ()" would not be valid SQL.
        if (names.isEmpty()) {
            SMTLogger.internal(TAG,"ContentPz - No widget names provided. Returning empty list.")
            return listRules
        }

        try {
            val timeInSeconds = System.currentTimeMillis()

            // One placeholder is emitted per name. For example, ["banner", "footer"] gives "?, ?".
            val placeholders = names.joinToString(", ") { "?" }
            val selection = "$KEY_WIDGET_NAME IN ($placeholders)  " +
                    "AND $KEY_FROM_DATE <= ? " +
                    "AND $KEY_TO_DATE >= ? " +
                    "AND $KEY_CAMPAIGN_TYPE = ?"

            // The arguments must follow the placeholder order: every widget name first, then the
            // time twice for from_date and to_date, then "regular". The two-name example binds
            // ["banner", "footer", now, now, "regular"].
            val args = names.toMutableList()
                .apply {
                    add(timeInSeconds.toString())
                    add(timeInSeconds.toString())
                    add("regular")
                }
                .toTypedArray()

            wrapper.getDatabase()?.query(
                "contentPz",
                null,
                selection,
                args,
                null,
                null,
                "$KEY_PRIORITY ASC, $KEY_MODIFIED_DATE DESC, $KEY_CAMPAIGN_ID DESC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    SMTLogger.internal(TAG,"ContentPz - Found matching campaigns for names: ${names.joinToString()}. Mapping data.")
                    do {
                        mapCursorToCampaign(cursor)?.let {
                            listRules.add(it)
                        }
                    } while (cursor.moveToNext())
                } else {
                    SMTLogger.internal(TAG,"ContentPz - No campaigns found for names: ${names.joinToString()}.")
                }
            }
        } catch (ex: Throwable) {
            SMTLogger.printStackTrace(ex)
            SMTLogger.e(TAG,"ContentPz - Error fetching multiple campaigns by widget names: ${ex.message}")
        }

        SMTLogger.internal(TAG,"ContentPz - getMultipleCampaignByWidgetNames returning ${listRules.size} campaign(s).")
        return listRules
    }

    /**
     * Builds a Campaign from the current cursor row, using 0 or "" for any column the cursor
     * lacks. It returns null only when a test campaign is hidden from this test device.
     */
    private fun mapCursorToCampaign(cursor: Cursor): Campaign? {

        val campaign = Campaign()

        val rowIndex = cursor.getColumnIndex(KEY_CAMPAIGN_ID)
        val campaignNameIndex = cursor.getColumnIndex(KEY_CAMPAIGN_NAME)
        val campaignTypeIndex = cursor.getColumnIndex(KEY_CAMPAIGN_TYPE)
        val widgetIdIndex = cursor.getColumnIndex(KEY_WIDGET_ID)
        val widgetNameIndex = cursor.getColumnIndex(KEY_WIDGET_NAME)
        val payloadIndex = cursor.getColumnIndex(KEY_PAYLOAD)
        val fromDateIndex = cursor.getColumnIndex(KEY_FROM_DATE)
        val toDateIndex = cursor.getColumnIndex(KEY_TO_DATE)
        val modifiedDateIndex = cursor.getColumnIndex(KEY_MODIFIED_DATE)
        val isTestIndex = cursor.getColumnIndex(KEY_IS_TEST)
        val priorityIndex = cursor.getColumnIndex(KEY_PRIORITY)

        // is_test is stored as 0 or 1, so only 1 marks a test campaign.
        campaign.isTest = if(isTestIndex != -1) cursor.getInt(isTestIndex) == 1 else false
        val payload = if(payloadIndex != -1) cursor.getString(payloadIndex) else ""
        campaign.payload = payload

        // Check if the campaign is marked as a test
        if (campaign.isTest) {
            SMTLogger.internal(TAG, "ContentPz - mapCursorToContentPzRule - Campaign is marked as test.")

            // The recipient check runs only on a test device. On any other device a test campaign
            // is mapped like a regular one.
            try {
                // Check if the current device is flagged as a test device
                if (SMTCommonUtility.isThisTestDevice(wrapper.getContext())) {
                    // Get current device GUID
                    val guid = Smartech.getInstance(wrapper.getContext()).deviceUniqueId

                    // Parse payload and extract "whomTo" -> "guid" array
                    val guidArray = JSONObject(campaign.payload)
                        .optJSONObject("whomTo") // "whomTo" is another JSONObject
                        ?.optJSONArray("guid")

                    // If guidArray exists and is not empty, but the guid is not present in it, skip the campaign
                    if (guidArray != null && guidArray.length() > 0 &&
                        !SMTCommonUtility.checkGuidPresentInTestList(guid, guidArray)
                    ) {
                        SMTLogger.internal(TAG, "ContentPz - mapCursorToContentPzRule - GUID not found in test GUID list.")
                        // A missing or empty guid array keeps the campaign. Only a non-empty list
                        // that lacks this device's id hides it.
                        return null
                    }
                }
            } catch (ex: Throwable) {
                // When parsing the payload or reading the device id fails, the error is logged and
                // the campaign is still returned.
                SMTLogger.printStackTrace(ex)
            }
        }

        // The remaining columns are copied only after the test filter, so a hidden campaign
        // returns before any of this work.
        campaign.campaignId = if(rowIndex != -1) cursor.getInt(rowIndex) else 0
        val campaignName = if(campaignNameIndex != -1) cursor.getString(campaignNameIndex) else ""
        campaign.campaignName = campaignName
        val campaignType = if(campaignTypeIndex != -1) cursor.getString(campaignTypeIndex) else ""
        campaign.campaignType = campaignType
        campaign.widgetId = if(widgetIdIndex != -1) cursor.getInt(widgetIdIndex) else 0
        val widgetName = if(widgetNameIndex != -1) cursor.getString(widgetNameIndex) else ""
        campaign.widgetName = widgetName
        // The date columns are read back as strings, although the reads compare them numerically
        // in SQL.
        val fromDate = if(fromDateIndex != -1) cursor.getString(fromDateIndex) else ""
        campaign.fromDate = fromDate
        val toDate = if(toDateIndex != -1) cursor.getString(toDateIndex) else ""
        campaign.toDate = toDate
        val modifiedDate = if(modifiedDateIndex != -1) cursor.getString(modifiedDateIndex) else ""
        campaign.modifiedDate = modifiedDate
        campaign.priority = if(priorityIndex != -1) cursor.getInt(priorityIndex) else 0

        // CpzRuleParser receives the payload and the filled Campaign last, after every column
        // value has been copied into it.
        CpzRuleParser().updateRule(campaign.payload, campaign)

        return campaign

    }

    companion object

}
