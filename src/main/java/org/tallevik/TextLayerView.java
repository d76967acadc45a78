/*
 * A TextView that takes its text, size, color, alignment and bold flag from a layer's
 * TextLayerContent when setSize is called.
 */
package org.tallevik;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextLayerView extends TextView implements SizedLayer {
    public TextLayerView(Context context) {
        super(context);
    }

    private void setTextGravity(int align) {
        // The alignment code -1 maps to left, 0 to center and 1 to right; any other value falls
        // back to left.
        switch (align) {
            case -1:
                setGravity(Gravity.LEFT);
                break;
            case 0:
                setGravity(Gravity.CENTER);
                break;
            case 1:
                setGravity(Gravity.RIGHT);
                break;
            default:
                setGravity(Gravity.LEFT);
        }
    }

    private TextLayerContent content;

    @Override
    public void setSize(LayerInfo info) {
        content = (TextLayerContent) info.content;
        // The int size goes through TextView.setTextSize(float), which reads it as scaled pixels
        // (sp).
        setTextSize(content.textSize);
        setTextColor(content.textColor);
        setTextGravity(content.gravity);
        setText(content.text);
        // Bold is drawn by the paint as fake bold rather than by switching to a bold typeface.
        getPaint().setFakeBoldText(content.bold);
        invalidate();
    }
}
