/*
 * Opens the click_event SQLite table through SQLiteOpenHelper: the platform calls onCreate on the
 * database's first open, and that creates the table with an integer time, an integer ad id and a
 * text request id.
 */
package meltaDex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The click_event database that AdListenerAdapter.hasClickRecord reads: click time, ad id and request id. */
public class ClickEventDbHelper extends SQLiteOpenHelper {
    public static final String[] COLUMNS = {"time", "ad_id", "req_id"};

    public ClickEventDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets this statement run again without error when the table is already
        // there.
        db.execSQL("CREATE TABLE IF NOT EXISTS click_event (time INTEGER, ad_id INTEGER, req_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
