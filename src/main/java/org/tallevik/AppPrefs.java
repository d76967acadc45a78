/*
 * Keeps app settings in the private "config" SharedPreferences file through one shared instance: a
 * first-run flag, a buy-VIP display flag and a set of color ints. setContext must be called before
 * any other method, because every read and write goes through getPrefs and its context.
 */
package org.tallevik;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class AppPrefs {
    private Context context;
    private static AppPrefs instance;
    static {
		// The instance exists from class load, but it has no context until setContext is called.
		instance = new AppPrefs();
	}

    public static AppPrefs getInstance() {
        return instance;
    }

    /**
     * Each color is written as its decimal string, so -16777216 is stored as "-16777216", because
     * SharedPreferences holds string sets, not int sets.
     */
    private void saveColors(Set<Integer> colors) {
        Set<String> colorStrings = new LinkedHashSet<String>();
        Iterator iterator = colors.iterator();
        while (iterator.hasNext()) {
            Integer intValue = (Integer) iterator.next();
            colorStrings.add(intValue.toString());
        }
        this.getPrefs().edit().putStringSet("use_color", colorStrings).apply();
    }

    public boolean isShowBuyVip() {
        return getPrefs().getBoolean("is_show_buyvip", true);
    }

    public SharedPreferences getPrefs() {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public Set<Integer> getColors() {
        // With nothing stored this yields an empty set. Integer.valueOf throws
        // NumberFormatException on a non-numeric entry.
        Set<String> stringSet = getPrefs().getStringSet("use_color", new LinkedHashSet<String>());
        Set<Integer> colors = new LinkedHashSet<Integer>();
        Iterator iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String string = (String) iterator.next();
            colors.add(Integer.valueOf(string));
        }
        // The set is built fresh on each call, so changing it stores nothing.
        return colors;
    }

    public void addColor(int color) {
        // Read, add, write back. A color that is already stored leaves the set unchanged.
        Set<Integer> colors = getColors();
        colors.add(Integer.valueOf(color));
        saveColors(colors);
    }

    public void setContext(Context context) {
        this.context = context;
    }

	public void setFirst(boolean isFirst) {
		getPrefs().edit().putBoolean("isfirst", isFirst).apply();
    }

    public boolean isFirst() {
        return getPrefs().getBoolean("isfirst", true);
    }
}
