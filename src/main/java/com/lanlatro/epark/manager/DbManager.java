/*
 * Lazy singleton that opens the local "epark.db" database once and hands the same DataBase to
 * every caller.
 */
package com.lanlatro.epark.manager;

import android.content.Context;

import com.litesuits.orm.db.DataBase;

/**
 * 本地数据库
 */
public class DbManager {

    private static DbManager instance;
    private final DataBase dataBase;

    private DbManager(Context context) {
        dataBase = new DataBase(context, "epark.db");
    }

    public static DbManager getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton keeps no reference to an activity.
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    public DataBase getDataBase() {
        return dataBase;
    }
}
