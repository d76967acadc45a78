/*
 * Base for data-access classes: it keeps one SQLiteOpenHelper, hands out readable or writable
 * databases from it and closes cursors, each under the instance lock, so subclass methods that
 * synchronize on themselves share that same lock.
 */
package org.tallevik;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDao {
    SQLiteOpenHelper helper;

    public BaseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // 获取可读数据库实例
    protected synchronized SQLiteDatabase getReadableDb() {
        return helper.getReadableDatabase();
    }

    // 关闭游标
    protected synchronized void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    // 获取可写数据库实例
    protected synchronized SQLiteDatabase getWritableDb() {
        return helper.getWritableDatabase();
    }
}
