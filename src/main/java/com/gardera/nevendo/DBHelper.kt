/*
 * Stores and reads per-event data in a local SQLite file. The event_details table holds one JSON
 * text value for each event id and key, and mobile_settings holds plain key/value rows for each
 * event. Almost every method calls openDatabase, runs its query or writes, and closes the shared
 * connection in a finally block, so the connection is not held between calls. Lookups print the
 * stack trace and return an empty object, an empty array or null when the row is missing or its
 * JSON does not parse. migrate and upgradeDatabase change the schema and the stored version number
 * directly on that connection.
 */
package com.gardera.nevendo

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.gardera.nevendo.model.EventsDataFile
import com.gardera.nevendo.model.MenuModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

public class DBHelper : SQLiteOpenHelper {

    /**
     * Shared connection that openDatabase creates on demand. closeDatabase closes it but keeps the
     * reference, so openDatabase checks isOpen before reusing it.
     */
    private var mDatabase: SQLiteDatabase? = null
    private val mContext: Context
    var globalStuffs = GlobalStuffs()

    companion object {
        var DBNAME = GlobalStuffs.DBNAME
    }


    /**
     * Version 2 here matches the version that migrate sets. It only comes into play when the
     * helper's own getWritableDatabase is used, as addData does.
     */
    constructor(mContext: Context) : super(mContext, DBNAME, null, 2) {
        this.mContext = mContext
    }

    /**
     * Opens the file at the context's database path for DBNAME directly, without the helper's
     * create and upgrade steps. Without OPEN_CREATE the file must already exist there, or the open
     * call throws.
     */
    fun openDatabase() {
        val db_path = mContext.getDatabasePath(DBNAME).path

        // Reuses the current connection, so nested or repeated calls do not open a second handle.
        if (mDatabase != null && mDatabase!!.isOpen) {
            return
        }
        mDatabase = SQLiteDatabase.openDatabase(
            db_path,
            null,
            SQLiteDatabase.OPEN_READWRITE
        )
    }

    fun closeDatabase() {
        if (mDatabase != null) {
            mDatabase!!.close()
        }
    }

    /**
     * The returned connection stays open until closeDatabase runs or another method here closes it
     * when it finishes.
     */
    fun getDatabase(): SQLiteDatabase? {
        openDatabase()
        return mDatabase
    }


    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Falls back to 1 when reading the version fails.
     */
    fun getDatabaseVersion(): Int {
        var result = 1
        openDatabase()
        try {
            result = mDatabase!!.version
        } catch (e: Exception) {
            e.printStackTrace()
        }
        closeDatabase()
        return result
    }

    /**
     * Runs every statement in upQueries and then sets the version, all in one transaction, so a
     * failing statement leaves both the schema and the version unchanged. For example, two
     * statements with newVersion 3 run, the version becomes 3 and the method returns true. A null
     * array returns false without opening the database.
     */
    fun upgradeDatabase(upQueries: JSONArray?, newVersion: Int): Boolean {
        var result = false
        if (upQueries != null) {
            openDatabase()
            try {
                mDatabase!!.beginTransaction()

                for (i in 0 until upQueries.length()) {
                    val upQuery: String = upQueries.getString(i)
                    mDatabase!!.execSQL(upQuery)
                }

                // Setting the version inside the transaction ties the version number to the
                // statements that were applied.
                mDatabase!!.setVersion(newVersion)

                mDatabase!!.setTransactionSuccessful()
                mDatabase!!.endTransaction()

                closeDatabase()
                result = true
            } catch (e: Exception) {
                // Ending without setTransactionSuccessful rolls back the statements already run.
                // The exception is then rethrown to the caller.
                mDatabase!!.endTransaction()
                closeDatabase()
                e.printStackTrace()
                throw e
            }
        }
        return result
    }

    /**
     * Brings a database below version 2 up to version 2 by creating mobile_settings in a
     * transaction. Returns true when it succeeds or when the version is already 2 or higher, and
     * false after an error.
     */
    fun migrate(): Boolean {
        openDatabase()
        try {
            if (mDatabase == null || mDatabase!!.version < 2) {
                mDatabase!!.beginTransaction()
                mDatabase!!.execSQL("CREATE TABLE IF NOT EXISTS `mobile_settings` (`settings_id` INTEGER NOT NULL, `settings_key` TEXT, `settings_value` TEXT, `event_id` INTEGER, PRIMARY KEY(`settings_id`));")

                mDatabase!!.setVersion(2)
                mDatabase!!.setTransactionSuccessful()
                mDatabase!!.endTransaction()
            }
            closeDatabase()
            return true
        } catch (e: Exception) {
            mDatabase!!.endTransaction()
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
        return false
    }

    /**
     * Uses bound arguments for the id and key. Returns an empty JSONObject, never null, when no
     * row matches or the stored text is not a JSON object.
     */
    fun getEventData(key: String, event_id: Int): JSONObject
    {
        var obj = JSONObject()
        openDatabase()
        try {
            val sqlSelect = "SELECT event_value FROM event_details WHERE event_id=? AND event_key =?"
            // Only the first matching row is read. The use block closes the cursor even when
            // parsing throws.
            mDatabase!!.rawQuery(sqlSelect, arrayOf(event_id.toString(), key)).use { cursorForChat ->
                if (cursorForChat.count > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONObject(cursorForChat.getString(0))
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Turns the JSON array stored under the 'dates' key into a String array. No row gives an empty
     * array.
     */
    fun getEventDates(event_id: Int): Array<String?> {
        var obj = JSONArray()
        openDatabase()
        try {
            val sqlSelect = ("SELECT event_value FROM event_details WHERE event_id='$event_id' AND event_key ='dates'")
            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.count > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONArray(cursorForChat.getString(0))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
        Log.e("ALEX RT obj", obj.toString())
        // The array is sized from the parsed JSON. If reading one element throws, the slots before
        // it are kept and the slots from it onward stay null.
        val dates = arrayOfNulls<String>(obj.length())
        try {
            for (i in 0 until obj.length()) {
                dates.set(i, obj.getString(i))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dates
    }

    /**
     * Returns the name and URL of the first 'splash' file row for the event, or null when there is
     * none.
     */
    fun getSplash(event_id: Int): EventsDataFile? {
        var eventsDataFile: EventsDataFile? = null
        openDatabase()
        try {
            val sqlSelect =
                ("SELECT events_data_file_name, events_data_file_url FROM events_data_file WHERE events_data_file_type='splash' AND events_data_file_events_id='" + event_id + "'")
            val cursorForChat: Cursor = mDatabase!!.rawQuery(sqlSelect, null)
            if (cursorForChat.getCount() > 0) {
                cursorForChat.moveToFirst()
                eventsDataFile = EventsDataFile()
                eventsDataFile.setEventsDataFileName(cursorForChat.getString(0))
                eventsDataFile.setEventsDataFileUrl(cursorForChat.getString(1))
            }
            cursorForChat.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
        return eventsDataFile
    }

    /**
     * Upserts each map entry as its own event_details row keyed by event id and key. A null value
     * is stored as NULL. No transaction wraps the loop, so keys written before a failure stay
     * written.
     */
    fun insertEventData(event_id: Int, data: Map<String, String?>) {
        openDatabase()
        try {
            for ((k, v) in data) {
                val initialValues = ContentValues()

                initialValues.put("event_key", k)
                initialValues.put("event_value", v)
                initialValues.put("event_id", event_id)
                val sqlSelect =
                    "SELECT * FROM event_details WHERE event_id=? AND  event_key=?"
                val cursorForParkings: Cursor = mDatabase!!.rawQuery(sqlSelect, arrayOf(event_id.toString(), k))
                // A matching row means the key already exists, so it is updated in place rather
                // than duplicated.
                if (cursorForParkings.count > 0) {
                    mDatabase!!.update(
                        "event_details",
                        initialValues,
                        "event_id=? AND event_key=?",
                        arrayOf(event_id.toString(), k)
                    )
                } else {
                    mDatabase!!.insert("event_details", null, initialValues)
                }
                cursorForParkings.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
    }

    /**
     * Returns the 'event_details' JSON object for the event. Returns null when there is no row or
     * the text does not parse.
     */
    fun getEventDetails(event_id: Int): JSONObject? {
        openDatabase()
        var obj: JSONObject? = null
        try {
            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='event_details'"

            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.getCount() > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONObject(cursorForChat.getString(0))
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Same lookup pattern for the 'banners' key, returning a JSON array or null.
     */
    fun getEventAppBanners(event_id: Int): JSONArray? {
        openDatabase()
        var obj: JSONArray? = null
        try {
            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='banners'"

            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.getCount() > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONArray(cursorForChat.getString(0))
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Same lookup pattern for the 'halls' key.
     */
    fun getEventHalls(event_id: Int): JSONArray? {
        openDatabase()
        var obj: JSONArray? = null
        try {
            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='halls'"

            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.getCount() > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONArray(cursorForChat.getString(0))
                }
            }
        }
        catch (e: java.lang.Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Returns the raw 'app_functionality' array without the permission filtering that
     * getEventFunctionalitiesJson applies.
     */
    fun getEventFunctionalities(event_id: Int): JSONArray? {
        openDatabase()
        var obj: JSONArray? = null
        try {
            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='app_functionality'"

            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.getCount() > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONArray(cursorForChat.getString(0))
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Finds the app_functionality entry whose code equals key among the entries the current
     * delegate may see, and parses its jsondata. The event id and category ids come from shared
     * preferences, not from parameters. Returns null when nothing matches, the entry has no
     * jsondata, or anything fails.
     */
    fun getEventFunctionalitiesJson(key: String): JSONObject? {
        openDatabase()
        var obj: JSONObject? = null
        try {
            val sharedPreferences = mContext.getSharedPreferences(
                GlobalStuffs.PREFNAME,
                Context.MODE_PRIVATE
            )
            // Defaults to event id 0 when nothing is saved.
            val event_id = sharedPreferences.getInt("event_id", 0)
            // Each comma-separated part becomes an Int, or null if it does not parse. For example,
            // "3,5,x" gives [3, 5, null], and an empty saved string gives [null].
            val typeIds =
                sharedPreferences.getString("delegate_category_ids", "")?.split(",")
                    ?.map { it.toIntOrNull() } ?: emptyList()

            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='app_functionality'"

            val cursorForChat: Cursor = mDatabase!!.rawQuery(sqlSelect, null)
            if (cursorForChat.getCount() > 0) {
                cursorForChat.moveToFirst()
                val arr_obj = JSONArray(cursorForChat.getString(0))
                try {
                    val gson = Gson()
                    val menuModels: List<MenuModel> =
                        gson.fromJson(arr_obj.toString(), Array<MenuModel>::class.java).toList()

                    // Entries with show flag 10 are always kept; others need a permission matching one of the delegate's categories
                    val filteredList = menuModels.filter { model ->
                        if(model.event_functionality_show==10){
                            true
                        }
                        else{
                            // For example, with category ids [3, 5], an entry with permission [5]
                            // is kept, [7] is dropped, and a missing permission list is dropped.
                            val permList = model.permission ?: emptyList()
                            permList.any { it in typeIds }
                        }
                    }

                    // If several kept entries share the code, the first one in the stored order
                    // wins.
                    val menuModel =
                        filteredList.find { it.event_functionality_code == key }

                    val jsonData = menuModel?.event_functionality_jsondata
                    if (jsonData != null) {
                        obj = JSONObject(jsonData)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            cursorForChat.close()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Returns the 'app_theme' JSON object or null.
     */
    fun getEventAppTheme(event_id: Int): JSONObject? {
        var obj: JSONObject? = null
        try {
            openDatabase()
            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='app_theme'"

            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.getCount() > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONObject(cursorForChat.getString(0))
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Returns the 'app_layout' JSON object or null.
     */
    fun getEventAppLayout(event_id: Int): JSONObject? {
        openDatabase()
        var obj: JSONObject? = null
        try {
            val sqlSelect =
                "SELECT event_value FROM event_details WHERE event_id='" + event_id + "' AND  event_key='app_layout'"

            mDatabase!!.rawQuery(sqlSelect, null).use { cursorForChat ->
                if (cursorForChat.getCount() > 0) {
                    cursorForChat.moveToFirst()
                    obj = JSONObject(cursorForChat.getString(0))
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return obj
    }

    /**
     * Upserts a single key like insertEventData does. It goes through the helper's
     * getWritableDatabase instead of mDatabase, and it has no try block, so database errors reach
     * the caller.
     */
    fun addData(event_id: Int, event_key: String, value: String) {
        val cv = ContentValues()
        cv.put("event_id", event_id)
        cv.put("event_key", event_key)
        cv.put("event_value", value)

        // Opening through the helper creates the file if it is missing and runs onCreate or
        // onUpgrade against version 2.
        val db: SQLiteDatabase = this.getWritableDatabase()

        val cursor =
            db.rawQuery("SELECT * FROM event_details WHERE event_id=? AND event_key=?", arrayOf(event_id.toString(), event_key))
        val rowAffect = cursor.getCount()
        cursor.close()

        if (rowAffect > 0) {
            db.update(
                "event_details",
                cv,
                "event_id=?" + " AND event_key=?",
                arrayOf(event_id.toString(), event_key)
            )
        }
        else {
            db.insert("event_details", null, cv)
        }
        db.close()

    }

    /**
     * Replaces all settings rows for the event with the keys of jsonObject. A JSON null leaves
     * settings_value as NULL. No transaction is used, so if an insert fails the delete and any
     * earlier inserts remain, and the method returns false.
     */
    fun insertMobileSettings(event_id:Int,jsonObject: JSONObject?): Boolean {
        openDatabase()
        try {
            // Deleting first means keys missing from the new object do not linger from an earlier
            // call.
            mDatabase?.delete("mobile_settings","event_id=?", arrayOf(event_id.toString()))
            val keys = jsonObject?.keys()
            if(keys!=null) {
                for (key in keys) {
                    val initialValues = ContentValues()
                    initialValues.put("settings_key", key)
                    if (!(jsonObject.isNull(key))) {
                        initialValues.put("settings_value", jsonObject.getString(key))
                    }
                    initialValues.put("event_id", event_id)

                    mDatabase?.insertOrThrow("mobile_settings", null, initialValues)
                }
            }
            // Also returned when jsonObject is null, in which case the event's rows have just been
            // deleted and nothing is inserted.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            closeDatabase()
        }
    }
    /**
     * Returns the settings_value for the event and key. Returns null when there is no row or the
     * value is NULL.
     */
    fun getMobileSettings(event_id: Int, key: String): String? {
        openDatabase()
        val sqlSelect =
            "SELECT settings_value FROM mobile_settings WHERE event_id=? AND settings_key=?"
        var res: String? = null
        try {

            if (mDatabase != null) {
                val cursor: Cursor = mDatabase!!.rawQuery(sqlSelect, arrayOf(event_id.toString(), key))
                if (cursor != null) {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        res = cursor.getString(0)
                    }
                    cursor.close()
                }
            }
        } catch (exeption: java.lang.Exception) {
            exeption.printStackTrace()
        } finally {
            closeDatabase()
        }
        return res
    }

    /**
     * Reads the event's 'mobile_titles' setting as a JSON object and returns its value for key.
     * For example, from {"home":"Start","x":null}, key home gives "Start", while x and an absent y
     * both give null.
     */
    fun getMobileTitle(event_id: Int, key: String): String? {
        openDatabase()
        val sqlSelect =
            "SELECT settings_value FROM mobile_settings WHERE event_id='${event_id}' AND settings_key='mobile_titles'"
        var res: String? = null
        var valueString: String? = null
        try {
            val cursor: Cursor? = mDatabase?.rawQuery(sqlSelect, null)
            if (cursor != null) {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    res = cursor.getString(0)
                }
                cursor.close()
            }
        } catch (exeption: java.lang.Exception) {
            exeption.printStackTrace()
        } finally {
            closeDatabase()
        }
        // Parsing happens after the connection is closed, since it only needs the copied string.
        if (res != null ){
           try {
                val json = JSONObject(res)
                // isNull is also true for an absent key, so a missing title returns null instead
                // of throwing.
                if(json.isNull(key)) {
                    valueString = null
                }
               else{
                    valueString = json.getString(key)
                }
           } catch (e: Exception) {
                e.printStackTrace();
            }
        }
        return valueString
    }
}
