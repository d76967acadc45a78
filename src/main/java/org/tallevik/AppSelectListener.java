/*
 * Callback that receives the ResolveInfo of the app row the user tapped.
 */
package org.tallevik;

import android.content.pm.ResolveInfo;

public interface AppSelectListener {
    void onItemClick(ResolveInfo resolveInfo);
}
