/*
 * Reads and writes rows of the t_monitor table, where the unique app column allows one row per
 * app. Queries map rows to MonitorRecord through fromCursor; update matches on app and stamps
 * update_time with the clock; insert uses replace, so a row with the same app is swapped for the
 * new one. Each query and write method is synchronized on the instance and catches and prints any
 * exception, so failures are never passed on to callers.
 */
package org.tallevik;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MonitorDao extends org.tallevik.BaseDao {

    // 广告监控表 t_monitor
    public static String CREATE_SQL = "CREATE TABLE t_monitor(" +
            "id INTEGER PRIMARY KEY," + // 自增ID
            "app TEXT unique," +
            "offer TEXT," +
            "status INTEGER," +
            "show_time INTEGER," + // 广告展现时间
            "click_time INTEGER," + // 广告点击时间
            "ext TEXT," +
            "create_time INTEGER," + // 创建时间
            "update_time INTEGER)"; // 更新时间


    // 通过状态查询
    public synchronized Map<String, MonitorRecord> queryByStatus(int status) {
        // Keyed by app; a failed query returns whatever was collected before the failure, possibly
        // nothing.
        Map<String, MonitorRecord> records = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = getReadableDb().rawQuery("SELECT * FROM t_monitor WHERE status = " +
                    "" + status, null);
            if (cursor != null) {
                // moveToNext starts before the first row, so each row is read once and an empty
                // result leaves the map empty.
                while (cursor.moveToNext()) {
                    MonitorRecord record = fromCursor(cursor);
                    records.put(record.getApp(), record);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return records;
    }

    /**
     * Reads every column by name, so the SELECT * column order does not matter; the caller must
     * already have moved the cursor onto a row.
     */
    protected MonitorRecord fromCursor(Cursor cursor) {
        MonitorRecord monitorRecord = new MonitorRecord();
        monitorRecord.setId(cursor.getLong(cursor.getColumnIndex("id")));
        monitorRecord.setApp(cursor.getString(cursor.getColumnIndex("app")));
        monitorRecord.setOffer(cursor.getString(cursor.getColumnIndex("offer")));
        monitorRecord.setClickTime(cursor.getLong(cursor.getColumnIndex("click_time")));
        monitorRecord.setExt(cursor.getString(cursor.getColumnIndex("ext")));
        monitorRecord.setShowTime(cursor.getLong(cursor.getColumnIndex("show_time")));
        monitorRecord.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        monitorRecord.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
        monitorRecord.setUpdateTime(cursor.getLong(cursor.getColumnIndex("update_time")));
        return monitorRecord;
    }

    // 通过app查询
    public synchronized MonitorRecord queryByApp(String packageName) {
        MonitorRecord monitorRecord = null;
        // A null or empty name returns null without touching the database.
        if (!TextUtils.isEmpty(packageName)) {
            Cursor cursor = null;
            try {
                cursor = getReadableDb().rawQuery("SELECT * FROM t_monitor WHERE app = " +
                        "?", new String[]{packageName});
                if (cursor != null) {
                    // Reads at most the first row, which the unique app column makes the only one.
                    if (cursor.moveToNext()) {
                        monitorRecord = fromCursor(cursor);
                    } else {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return monitorRecord;
    }

    // 更新
    public synchronized void update(MonitorRecord record) {
        ContentValues values = new ContentValues();

        values.put("ext", record.getExt());
        values.put("click_time", record.getClickTime());
        values.put("offer", record.getOffer());
        values.put("show_time", record.getShowTime());
        values.put("status", record.getStatus());
        values.put("create_time", record.getCreateTime());
        // update_time comes from the clock here, while insert keeps the record's own value; id and
        // app are not written.
        values.put("update_time", System.currentTimeMillis());

        SQLiteDatabase database = null;
        try {
            database = getWritableDb();
            // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so
            // a throwing update leaves the row as it was.
            database.beginTransaction();
            database.update("t_monitor", values, "app = ? ", new String[]{record.getApp()});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();

            }
        }
    }

    // 插入
    public synchronized void insert(MonitorRecord record) {
        ContentValues values = new ContentValues();
        values.put("app", record.getApp());
        values.put("offer", record.getOffer());
        values.put("status", record.getStatus());
        values.put("ext", record.getExt());
        values.put("show_time", record.getShowTime());
        values.put("click_time", record.getClickTime());
        values.put("update_time", record.getUpdateTime());
        values.put("create_time", record.getCreateTime());

        try {
            SQLiteDatabase database = getWritableDb();
            database.beginTransaction();
            // With app unique, replace removes any row for the same app and inserts this one in
            // its place.
            database.replace("t_monitor", null, values);
            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MonitorDao(SQLiteOpenHelper helper) {
        super(helper);
    }
}
