/*
 * SQLiteOpenHelper for the ad database at version 1; on first creation it runs the monitor table's
 * SQL, and onUpgrade does nothing.
 */
package org.tallevik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;
    public static final String DB_NAME = AdConfig.DATABASE_NAME;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Synchronized so concurrent first calls share one instance; the context from the first call
     * is the one kept.
     */
    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null)
            instance = new DbHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(MonitorDao.CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
