package org.tallevik;

/**
 * Logs "settings_feedback" as "1" when selected and "0" when deselected. The string passed in does
 * not change the logged value.
 */
class FeedbackToggleCallback implements ResponseCallback {

    final FeedbackSubmitListener owner;

    FeedbackToggleCallback(FeedbackSubmitListener submitListener)
    {
        owner = submitListener;
    }

    public void saveFeedbackOn(String s)
    {
        Analytics.getInstance().logEvent("settings_feedback", "1");
    }

    @Override
    public void onSelected(Object obj){
        saveFeedbackOn((String)obj);
    }
    @Override
    public void onDeselected(String s){
        Analytics.getInstance().logEvent("settings_feedback", "0");
    }
}
