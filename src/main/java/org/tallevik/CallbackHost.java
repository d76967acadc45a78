package org.tallevik;

/**
 * Whatever posts an ObjectCallbackTask or StringCallbackTask; the tasks only keep it.
 */
interface CallbackHost {
}
