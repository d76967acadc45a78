/*
 * Registers objects with EventBus.getDefault(). It checks isRegistered first, and any
 * EventBusException from register is logged through Logger.logTagged with the tag EventBusUtils.
 */
package org.tallevik;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's access to greenrobot's default EventBus.
 */
public class EventBusUtils {
    /**
     * Callers register on every resume, so an object already registered is left as it is. EventBus
     * refuses an object with no @Subscribe method; such an object has nothing to receive, and the
     * refusal is dropped.
     */
    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            return;
        }
        try {
            eventBus.register(subscriber);
        } catch (EventBusException e) {
            // Only the message is logged; the caller goes on as if registration had succeeded.
            Logger.logTagged("EventBusUtils", e.getMessage());
        }
    }
}
