/*
 * Stores saved births in one SQLite table and returns them as BirthDay objects. getInstance makes
 * a single shared instance. open() must run before insertRecord, loadBirthDays or deleteRecord,
 * because those methods use the db handle it sets. close() drops both the connection and the
 * shared instance. Every column except the id is TEXT, so the year, month, day, hour and minute
 * come back exactly as they were stored, empty strings included.
 */
package kr.qualevik.fourforyou;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved birthdays, kept in SQLite. One instance is shared from open() until close().
 */
public class BirthDatabase {
    private static final String DATABASE_NAME = "birthday.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_BIRTHDAY = "BIRTHDAY";

    /**
     * The shared instance. It is null until getInstance runs, and null again after close.
     */
    private static BirthDatabase database;

    private final Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    private BirthDatabase(Context context) {
        // The application context is kept, so the long-lived instance does not hold on to the
        // calling activity.
        this.context = context.getApplicationContext();
    }

    public static BirthDatabase getInstance(Context context) {
        if (database == null) {
            database = new BirthDatabase(context);
        }
        return database;
    }

    public void open() {
        dbHelper = new DatabaseHelper(context);
        // On the first use of the database file, getWritableDatabase calls
        // DatabaseHelper.onCreate, which creates the table.
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Closes the connection; the next getInstance makes a new instance that open() connects again.
     */
    public void close() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
            db = null;
        }
        database = null;
    }

    public long insertRecord(BirthDay birthday) {
        ContentValues values = new ContentValues();
        values.put("NAME", birthday.getName());
        values.put("YEAR", birthday.getYear());
        values.put("MONTH", birthday.getMonth());
        values.put("DAY", birthday.getDay());
        values.put("TIME", birthday.getTime());
        values.put("MINUTE", birthday.getMinute());
        // The BirthDay's id is not written, so SQLite assigns a new _id. ContentValues binds each
        // value, so quote marks in a name are stored as typed. insert returns the new row id, or
        // -1 on failure.
        return db.insert(TABLE_BIRTHDAY, null, values);
    }

    public ArrayList<BirthDay> loadBirthDays() {
        ArrayList<BirthDay> items = new ArrayList<>();
        // Rows come back in _id order, which is insertion order. The loop below reads the columns
        // by position 0 to 6, so it must match this array's order.
        Cursor cursor = db.query(TABLE_BIRTHDAY, new String[]{"_id", "NAME", "YEAR", "MONTH", "DAY", "TIME", "MINUTE"},
                null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            items.add(new BirthDay(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return items;
    }

    public void deleteRecord(int id) {
        // The id is bound as a parameter. An id that matches no row deletes nothing.
        db.delete(TABLE_BIRTHDAY, "_id = ?", new String[]{String.valueOf(id)});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT keeps the ids of deleted rows from being handed out again.
            db.execSQL("CREATE TABLE " + TABLE_BIRTHDAY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "NAME TEXT, YEAR TEXT, MONTH TEXT, DAY TEXT, TIME TEXT, MINUTE TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
