/*
 * Stores one "profile" event, which adds an event name and a params string to the fields inherited
 * from Event. The same two fields pass through four paths: cursor rows, ContentValues, packed JSON
 * and parsed JSON. Each overriding method delegates to the superclass first and then handles event
 * and params. toJson does not build on packJson; it writes its own flat upload shape field by
 * field.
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

public final class ProfileEvent extends Event {
    public String event;
    public String params;

    @Override
    public final void readFromCursor(Cursor cursor) {
        super.readFromCursor(cursor);
        // Fixed cursor positions 14 and 15 must line up with event and params as getColumns
        // appends them after the inherited columns.
        this.event = cursor.getString(14);
        this.params = cursor.getString(15);
    }

    @Override
    public final List getColumns() {
        List columns = super.getColumns();
        ArrayList result = new ArrayList(columns.size());
        result.addAll(columns);
        // Entries alternate column name and SQL type, so this adds two varchar columns named event
        // and params.
        result.addAll(Arrays.asList(new String[]{"event", "varchar", "params", "varchar"}));
        return result;
    }

    @Override
    public final void toContentValues(ContentValues values) {
        super.toContentValues(values);
        values.put("event", this.event);
        values.put("params", this.params);
    }

    @Override
    public final void packJson(JSONObject json) throws JSONException {
        super.packJson(json);
        json.put("event", this.event);
        json.put("params", this.params);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("local_time_ms", this.localTimeMs);
        result.put("tea_event_index", this.teaEventIndex);
        result.put("session_id", this.sessionId);
        // A user id of zero or below means none is set, and the key is then left out entirely.
        if (this.userId > 0L) {
            result.put("user_id", this.userId);
        }

        // Unlike ssid and the type field, user_unique_id is always written; an empty or null id
        // becomes JSONObject.NULL rather than being dropped.
        Object uniqueId = JSONObject.NULL;
        if (!TextUtils.isEmpty(this.userUniqueId)) {
            uniqueId = this.userUniqueId;
        }
        result.put("user_unique_id", uniqueId);
        if (!TextUtils.isEmpty(this.userUniqueIdType)) {
            result.put("$user_unique_id_type", this.userUniqueIdType);
        }
        if (!TextUtils.isEmpty(this.ssid)) {
            result.put("ssid", this.ssid);
        }
        result.put("event", this.event);
        // The params string goes through putParams rather than being stored verbatim under a key.
        putParams(result, this.params);
        // Network type is written only when it differs from the UNKNOWN value.
        if (this.networkType != NetworkType.UNKNOWN.value) {
            result.put("nt", this.networkType);
        }
        result.put("datetime", this.datetime);
        if (!TextUtils.isEmpty(this.abSdkVersion)) {
            result.put("ab_sdk_version", this.abSdkVersion);
        }
        return result;
    }

    @Override
    public final Event readFromJson(JSONObject json) {
        super.readFromJson(json);
        // Missing keys give null rather than an empty string, matching the constructor's defaults.
        this.event = json.optString("event", (String) null);
        this.params = json.optString("params", (String) null);
        return this;
    }

    @Override
    public final String getSsid() {
        return this.ssid;
    }

    @Override
    public final String getEventType() {
        return "profile";
    }

    public ProfileEvent() {
        this.event = null;
        this.params = null;
    }

    public ProfileEvent(int unused) {}
}
