/*
 * Mode-bar listener that moves the picture editor from one tool to another.
 */
package org.tallevik;

import com.drarerix.camera.widgets.EditPictureView;

/**
 * Switches the editor to the tool picked in its mode bar. The tool being left first drops its
 * changes that were not applied.
 */
public class ActionBarItemClickHandler implements FunctionModeListener {
    final EditPictureView view;

    public ActionBarItemClickHandler(EditPictureView view) {
        this.view = view;
    }

    @Override
    public void onModeChanged(FunctionMode selectedMode) {
        // Must run before changeFunction so the old tool is reset while it is still current.
        // Reversing the order would reset the newly chosen tool instead.
        EditPictureView.refreshFunctionView(view);
        view.changeFunction(selectedMode);
    }
}
