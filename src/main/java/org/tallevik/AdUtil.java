/*
 * Static helpers for ad callbacks: each post method wraps the listener and AdData in a small
 * Runnable and posts it to the given Handler, so the callback runs on that Handler's thread. With
 * a null listener nothing is posted. It also makes dash-free random ids and checks expiry against
 * a load time.
 */
package org.tallevik;

import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AdUtil {

  private static final Logger LOG = LoggerFactory.getLogger("TAG_AdUtil");

  static final Random RANDOM = new Random();
  public static final Listener<AdInfo> NO_OP_LISTENER = new NoOpListener();

  private static final Map<Class<? extends AdData>, String> TYPE_NAMES =
      new HashMap<Class<? extends AdData>, String>();

  public static String generateUuid() {
    // Removing the four dashes leaves 32 hex characters.
    return UUID.randomUUID().toString().replace("-", "");
  }


  public static <T> void postLoad(Handler ui, AdListener listener, AdData data) {
    if (null != listener)
    ui.post(new LoadTask(listener, data));
  }

  public static <T> void postReceive(Handler ui, AdListener listener, AdData data) {
    if (null != listener)
    ui.post(new ReceiveTask(listener, data));
  }

  public static void postFinish(Handler ui, AdListener listener, AdData data) {
    if (null != listener)
      ui.post(new FinishTask(listener, data));
  }

  public static <T> void postFailure(Handler ui, AdListener listener, AdData adData, final int errCode, final String errMsg, final Object extra) {
    if (null != listener)
    ui.post(new FailureTask(listener, adData, errCode, errMsg));
  }

  public static <T> void postError(Handler ui, AdListener listener, AdData data) {
    if (null != listener)
    ui.post(new ErrorTask(listener, data));
  }


  public static boolean isExpired(final long loadTime, final long expireTimeMs) {
    // True only after the deadline: loadTime 1000 and expireTimeMs 500 give false at 1500 and true
    // at 1501.
    return System.currentTimeMillis() > expireTimeMs + loadTime;
  }

}
