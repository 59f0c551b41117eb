package com.litesuits.orm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Stand-in for LiteOrm's DataBase (served by no registry), with the members the app calls under
 * their shrunk names: a(Class) deletes every stored object of a class, c(Class) lists them in the
 * order they were stored, a(Object) and b(Object) store one. Objects are kept as JSON in one
 * table of Android's SQLite.
 */
public class DataBase extends SQLiteOpenHelper {

    private static final Gson GSON = new Gson();

    public DataBase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All classes share this one table of JSON rows, unlike LiteOrm, which maps each entity
        // class to its own table with a column per field.
        db.execSQL("CREATE TABLE entity (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int a(Class<?> type) {
        return getWritableDatabase().delete("entity", "type = ?", new String[]{type.getName()});
    }

    public <T> ArrayList<T> c(Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("entity", new String[]{"json"}, "type = ?",
                new String[]{type.getName()}, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(GSON.fromJson(cursor.getString(0), type));
            }
        }
        return list;
    }

    public long a(Object entity) {
        return b(entity);
    }

    public long b(Object entity) {
        ContentValues values = new ContentValues();
        values.put("type", entity.getClass().getName());
        values.put("json", GSON.toJson(entity));
        return getWritableDatabase().insert("entity", null, values);
    }
}
