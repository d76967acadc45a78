/* Stands in for the cover-flow builder of crosswall's coverflow library (me.crosswall.lib.coverflow, not served), which the app's copy names org.tallevik.CoverFlowBuilder: it gives a ViewPager a page margin and shrinks the pages beside the current one. */
package org.tallevik;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlowBuilder {
    private ViewPager pager;
    private float scale;
    private float pagerMargin;
    private float spaceSize;

    public CoverFlowBuilder with(ViewPager pager) {
        this.pager = pager;
        return this;
    }

    /**
     * How much a neighbouring page shrinks: 0.3 shows it at 70%.
     */
    public CoverFlowBuilder scale(float scale) {
        this.scale = scale;
        return this;
    }

    /**
     * Gap between pages in pixels, given to ViewPager.setPageMargin.
     */
    public CoverFlowBuilder pagerMargin(float pagerMargin) {
        this.pagerMargin = pagerMargin;
        return this;
    }

    /**
     * Extra pixels each neighbouring page moves away from the current one (negative: closer).
     */
    public CoverFlowBuilder spaceSize(float spaceSize) {
        this.spaceSize = spaceSize;
        return this;
    }

    public void build() {
        pager.setPageMargin((int) pagerMargin);
        pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float offset = Math.min(Math.abs(position), 1.0f);
                float pageScale = 1.0f - scale * offset;
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
                page.setTranslationX(spaceSize * Math.max(-1.0f, Math.min(1.0f, position)));
            }
        });
    }
}
