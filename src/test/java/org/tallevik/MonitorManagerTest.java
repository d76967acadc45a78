/*
 * Checks that MonitorRecord values saved through MonitorManager come back unchanged from a
 * MonitorDao on the same DbHelper. An install report moves a record from status 1 to 2, and the
 * offer and both times survive the round trip.
 */
package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonitorManagerTest {

    @Test
    public void recordsAnOfferAndReadsItBackAfterTheInstallReport() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorRecord record = new MonitorRecord();
        record.setApp("com.example.game");
        record.setOffer("offer-7");
        record.setStatus(1);
        record.setClickTime(1700000000000L);
        MonitorManager.getInstance(context).save(record);

        // A successful install report must change the stored record's status to 2, making it the
        // only record that queryByStatus(2) finds.
        new InstallReportCallback(com.mi.AppLogger.LOG, record).onSuccess("ok");

        MonitorDao dao = new MonitorDao(DbHelper.getInstance(context));
        MonitorRecord stored = dao.queryByApp("com.example.game");
        assertEquals("offer-7", stored.getOffer());
        assertEquals(2, stored.getStatus());
        // The click time is beyond int range, so it comes back equal only if it is stored and read
        // as a long.
        assertEquals(1700000000000L, stored.getClickTime());
        assertEquals(1, dao.queryByStatus(2).size());
    }

    @Test
    public void aNewRecordKeepsItsOffer() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorRecord record = new MonitorRecord();
        record.setApp("com.example.puzzle");
        record.setOffer("offer-9");
        MonitorManager.getInstance(context).save(record);

        // A record saved only once, without status or times, must still keep its offer.
        assertEquals("offer-9", new MonitorDao(DbHelper.getInstance(context)).queryByApp("com.example.puzzle").getOffer());
    }

    @Test
    public void anUpdateKeepsItsTimeInMilliseconds() {
        Context context = RuntimeEnvironment.getApplication();
        MonitorRecord record = new MonitorRecord();
        record.setApp("com.example.chess");
        MonitorManager.getInstance(context).save(record);
        // before is taken between the two saves, so only an update time set by the second save, in
        // milliseconds, is at least before. A value kept in seconds would be about a thousand
        // times smaller and fail.
        long before = System.currentTimeMillis();
        MonitorManager.getInstance(context).save(record);

        assertTrue(new MonitorDao(DbHelper.getInstance(context)).queryByApp("com.example.chess").getUpdateTime() >= before);
    }
}
