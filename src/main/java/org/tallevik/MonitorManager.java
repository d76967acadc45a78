/*
 * Process-wide front for MonitorDao: save writes a record as an insert or an update depending on
 * whether its app is already in the in-memory cache or the database, then caches it. findByApp
 * checks the cache before the database. The status queries go to the database on every call and do
 * not touch the cache.
 */
package org.tallevik;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MonitorManager {

    Map<String, MonitorRecord> cache = new HashMap<>();
    MonitorDao dao;
    private static MonitorManager instance = null;

    private MonitorManager(Context context) {
        this.context = context;
        // initDao reads the context field, so the field must be set first.
        initDao();
    }

    public static MonitorManager getInstance(Context context) {
        if (instance == null) {
            instance = new MonitorManager(context);
        }
        return instance;
    }

    Context context;

    public synchronized Map<String, MonitorRecord> queryStatus4() {
        return dao.queryByStatus(4);
    }

    public synchronized Map<String, MonitorRecord> queryStatus0() {
        return dao.queryByStatus(0);
    }

    public synchronized Map<String, MonitorRecord> queryStatus1() {
        return dao.queryByStatus(1);
    }

    public synchronized MonitorRecord findByApp(String packageName) {
        // Records found only in the database are returned but not added to the cache.
        MonitorRecord monitorRecord = cache.get(packageName);
        if (monitorRecord == null) {
            monitorRecord = dao.queryByApp(packageName);
        }
        return monitorRecord;
    }

    public void initDao() {
        dao = new MonitorDao(DbHelper.getInstance(context));
    }

    public synchronized void save(MonitorRecord record) {
        MonitorRecord existing = cache.get(record.getApp());
        if (existing == null) {
            existing = dao.queryByApp(record.getApp());
        }
        if (existing == null) {
            dao.insert(record);
        } else {
            dao.update(record);
        }
        cache.put(record.getApp(), record);
    }
}
