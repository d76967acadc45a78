/*
 * Activity base that forwards its pause and resume, after the superclass handles them, to an
 * optional GlFilterSurfaceView set through setDelegate.
 */
package org.tallevik;

public class ForwardingActivity extends BaseActivity {

    protected GlFilterSurfaceView delegate;
    protected void setDelegate(GlFilterSurfaceView delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.onResume();
        }
    }
}
