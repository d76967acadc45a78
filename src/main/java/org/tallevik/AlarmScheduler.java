/*
 * Schedules repeating broadcasts to AlarmReceiver on the elapsed-realtime clock. Both public entry
 * points end in scheduleAlarm, which builds an Intent keyed by the action string. Unless forced,
 * it does nothing when a matching PendingIntent already exists. When it does schedule, it cancels
 * any earlier alarm for that intent and registers a new repeating one.
 */
package org.tallevik;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {

	/**
	 * 180000 ms is 3 × 60 × 1000, which is three minutes.
	 */
	public static long defaultIntervalMs = 180000L;
	public static long defaultDelayMs = defaultIntervalMs;

	private final static void scheduleAlarm(final Context context,
											final String action,
											final long delayMs,
											final long intervalMs,
											final boolean forceUpdate) {
		Context appContext = context.getApplicationContext();

		Intent intent = new Intent(appContext, AlarmReceiver.class);
		intent.setAction(action);
		// FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the app even while its package is
		// in the stopped state.
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

		// If we're not forcing an update we check to see it exists.
		if (forceUpdate || !isAlarmRegistered(appContext, intent)) {
			long now = SystemClock.elapsedRealtime();
			// Request code 0 and the same intent are used here and in isAlarmRegistered, so the
			// existence check finds the PendingIntent made here.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, 0);
			// A zero or negative interval schedules nothing, even though the PendingIntent above
			// has already been created.
			if (intervalMs > 0) {
				AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
				am.cancel(pendingIntent);
				// The first alarm fires at now + delayMs and then every intervalMs after that.
				// ELAPSED_REALTIME does not wake the device.
				am.setRepeating(AlarmManager.ELAPSED_REALTIME, now + delayMs, intervalMs, pendingIntent);
			}
		}
	}

	public static final void scheduleLogoAlarm(final Context context) {
		// The first alarm comes one hour after scheduling, then one every two hours. Passing false
		// keeps an existing schedule instead of restarting it.
		long delayMs = AlarmManager.INTERVAL_HOUR;
		long intervalMs = AlarmManager.INTERVAL_HOUR * 2;

		schedule(context, "com.sherly.sweet.camera.INTNT_TYPE_OPEN_CLOSE_LOGO", delayMs, intervalMs, false);
	}

	public static final void schedule(final Context context,
                                      final String action,
                                      final long delayMs,
                                      final long intervalMs,
                                      final boolean forceUpdate) {
		scheduleAlarm(context, action, delayMs, intervalMs, forceUpdate);
	}

	private static final boolean isAlarmRegistered(final Context context, final Intent intent) {
		// FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result
		// means a matching one already exists.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null;
	}
}
