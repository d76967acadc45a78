/*
 * Lets PosterPresenter report loaded templates or their absence without depending on a concrete
 * screen.
 */
package org.tallevik;

import com.drarerix.camera.beans.PosterTempleteItem;

import java.util.List;

/**
 * The poster screen as PosterPresenter sees it.
 */
public interface PosterTemplateView {
    /**
     * Every template found, whatever its photo count.
     */
    void showTemplates(List<PosterTempleteItem> templates);

    void onDataReset();

    /**
     * No template was found.
     */
    void onEmpty();
}
