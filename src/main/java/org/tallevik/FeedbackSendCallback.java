/*
 * Turns the outcome of the feedback request into an analytics event; onSuccess casts its object to
 * String and routes it through onFeedbackSent.
 */
package org.tallevik;

/**
 * Logs "settings_feedback" as "1" on success and "0" on failure. The string passed in does
 * not change the logged value.
 */
class FeedbackSendCallback implements ResponseCallback {

    final FeedbackSubmitListener owner;

    FeedbackSendCallback(FeedbackSubmitListener submitListener)
    {
        owner = submitListener;
    }

    public void onFeedbackSent(String s)
    {
        Analytics.getInstance().logEvent("settings_feedback", "1");
    }

    @Override
    public void onSuccess(Object obj){
        // A result that is not a String throws ClassCastException here.
        onFeedbackSent((String)obj);
    }
    @Override
    public void onFailure(String s){
        Analytics.getInstance().logEvent("settings_feedback", "0");
    }
}
