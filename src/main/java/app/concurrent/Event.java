/*
 * Maps an AppLog event between a database row, ContentValues and JSON, keeping ten common fields
 * in step across readFromCursor, toContentValues, packJson and readFromJson. Subclasses supply the
 * event type and the full JSON form. A new base field must be added to getColumns and all four
 * methods, or cursor indexes and keys drift apart.
 */
package app.concurrent;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AppLog event as a database row and as JSON. getColumns lists name/type pairs; the base
 * columns take cursor indexes 0 to 13, subclasses append theirs after them.
 */
public abstract class Event {
    public long localTimeMs;
    public long teaEventIndex;
    public long userId;
    public String sessionId;
    public String userUniqueId;
    public String userUniqueIdType;
    public String ssid;
    public String datetime;
    public String abSdkVersion;
    public int networkType;

    public Event() {
        // Stamps creation time; readFromCursor and readFromJson overwrite it with the stored
        // value.
        this.localTimeMs = System.currentTimeMillis();
    }

    public List getColumns() {
        // A mutable copy so subclasses can add pairs: names sit at even positions and types at odd
        // ones, so the column at cursor index k is element 2k, e.g. "nt" at element 6 for index 3.
        return new ArrayList(Arrays.asList(new String[]{"_id", "integer primary key autoincrement",
                "local_time_ms", "integer", "tea_event_index", "integer", "nt", "integer", "user_id", "integer",
                "session_id", "varchar", "user_unique_id", "varchar", "user_unique_id_type", "varchar",
                "ssid", "varchar", "datetime", "varchar", "ab_sdk_version", "varchar", "event_type", "varchar",
                "app_id", "varchar", "properties", "varchar"}));
    }

    public void readFromCursor(Cursor cursor) {
        // Assumes the cursor's columns follow getColumns order; index 0 (_id) and indexes 11 to 13
        // (event_type, app_id, properties) are not read here.
        this.localTimeMs = cursor.getLong(1);
        this.teaEventIndex = cursor.getLong(2);
        this.networkType = cursor.getInt(3);
        this.userId = cursor.getLong(4);
        this.sessionId = cursor.getString(5);
        this.userUniqueId = cursor.getString(6);
        this.userUniqueIdType = cursor.getString(7);
        this.ssid = cursor.getString(8);
        this.datetime = cursor.getString(9);
        this.abSdkVersion = cursor.getString(10);
    }

    public void toContentValues(ContentValues values) {
        // _id is left out so the autoincrement key assigns it; app_id and properties are not
        // written by this base method.
        values.put("local_time_ms", this.localTimeMs);
        values.put("tea_event_index", this.teaEventIndex);
        values.put("nt", this.networkType);
        values.put("user_id", this.userId);
        values.put("session_id", this.sessionId);
        values.put("user_unique_id", this.userUniqueId);
        values.put("user_unique_id_type", this.userUniqueIdType);
        values.put("ssid", this.ssid);
        values.put("datetime", this.datetime);
        values.put("ab_sdk_version", this.abSdkVersion);
        values.put("event_type", getEventType());
    }

    public void packJson(JSONObject json) throws JSONException {
        // JSONObject.put with a null value removes the key, so null string fields are simply
        // absent from the JSON.
        json.put("local_time_ms", this.localTimeMs);
        json.put("tea_event_index", this.teaEventIndex);
        json.put("nt", this.networkType);
        json.put("user_id", this.userId);
        json.put("session_id", this.sessionId);
        json.put("user_unique_id", this.userUniqueId);
        json.put("user_unique_id_type", this.userUniqueIdType);
        json.put("ssid", this.ssid);
        json.put("datetime", this.datetime);
        json.put("ab_sdk_version", this.abSdkVersion);
    }

    public Event readFromJson(JSONObject json) {
        this.localTimeMs = json.optLong("local_time_ms", 0L);
        this.teaEventIndex = json.optLong("tea_event_index", 0L);
        // Missing keys fall back to 0 for numbers, NetworkType.UNKNOWN's value for nt and null for
        // strings; returning this lets a new event be filled and used in one expression.
        this.networkType = json.optInt("nt", NetworkType.UNKNOWN.value);
        this.userId = json.optLong("user_id", 0L);
        this.sessionId = json.optString("session_id", null);
        this.userUniqueId = json.optString("user_unique_id", null);
        this.userUniqueIdType = json.optString("user_unique_id_type", null);
        this.ssid = json.optString("ssid", null);
        this.datetime = json.optString("datetime", null);
        this.abSdkVersion = json.optString("ab_sdk_version", null);
        return this;
    }

    public abstract JSONObject toJson() throws JSONException;

    /**
     * Written into the event_type column by toContentValues.
     */
    public abstract String getEventType();

    public String getSsid() {
        return this.ssid;
    }

    /** Puts params under "params" as a JSON object; empty or unparsable params are left out. */
    public void putParams(JSONObject json, String params) throws JSONException {
        // TextUtils.isEmpty treats null and "" alike. "{"a":1}" becomes a nested object, while a
        // JSON array such as "[1]" fails the JSONObject constructor and is dropped.
        if (!TextUtils.isEmpty(params)) {
            try {
                json.put("params", new JSONObject(params));
            } catch (JSONException e) {
                // not an object: left out
            }
        }
    }
}
