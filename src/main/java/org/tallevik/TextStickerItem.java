/*
 * Sticker item that lays out text over a background drawable and draws both. The constructor
 * converts fixed dp sizes to pixels, creates the paints and builds a first layout. Each text or
 * typeface change calls updateLayout, which measures the widest line, rebuilds a StaticLayout and
 * resizes textBounds with padding. When centred, it also shifts the matrix so the sticker grows
 * around its old centre. getWidth and getHeight read textBounds, so they reflect the last
 * updateLayout.
 */
package org.tallevik;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.sherly.sweet.camera.R;
import com.zeus.ads.util.DensityUtil;

public class TextStickerItem extends BaseStickerItem {

    private Context context;
    private String text;

    /**
     * Set from 120dp in the constructor; measureWidth returns it for empty text.
     */
    private int minWidth = 0;
    private float textSize;
    private StaticLayout layout;
    private Rect textBounds;
    private Rect drawBounds;
    private Drawable background;
    private int lineCount;


    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private TextPaint textPaint;
    private Paint strokePaint;
    private Layout.Alignment alignment;

    private int horizontalPadding;
    private int verticalPadding;
    private float insetPadding;

    boolean centered = false;


    public TextStickerItem(Context context) {
        this.context = context;

        matrix = new Matrix();

        insetPadding = DensityUtil.dpToPx(6, context);
        textSize = DensityUtil.dpToPx(30, context);
        alignment = Layout.Alignment.ALIGN_NORMAL;
        text = "input text!";
        minWidth = DensityUtil.dpToPxInt(120, this.context);

        horizontalPadding = DensityUtil.dpToPxInt(15, this.context);
        verticalPadding = DensityUtil.dpToPxInt(20, this.context);

        // Paints must exist before updateLayout, which measures with textPaint.
        initPaints();

        // False because there is no earlier size to stay centred on, so the matrix is not shifted
        // and draw adds no offset.
        updateLayout(false);
    }


    private void initPaints() {
        if (textPaint == null) {
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            textPaint.setTextSize(textSize);

        }

        if (strokePaint == null) {
            strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2);
            strokePaint.setColor(Color.WHITE);
        }
    }


    @Override
    public int getWidth() {
        return textBounds.width();
    }

    @Override
    public int getHeight() {
        return textBounds.height();
    }

    /**
     * Returns the widest newline-separated line in pixels; for example, lines of 80 and 140 give
     * 140. minWidth is overwritten with that result only when it is zero or less.
     */
    public int measureWidth(Paint textPaint) {
        int maxWidth;
        if (TextUtils.isEmpty(text)) {
            maxWidth = minWidth;
        } else {
            maxWidth = 0;
            for (String line : getText().split("\n")) {
                maxWidth = (int) Math.max(textPaint.measureText(line), maxWidth);
            }
            if (minWidth <= 0) {
                minWidth = maxWidth;
            }
        }

        return maxWidth;
    }


    public String getText() {
        return this.text;
    }

    public void setTextColor(final int color) {
        textPaint.setColor(color);
    }

    /**
     * The filter sets anti-aliasing and bitmap filtering on every paint drawn to this canvas and
     * clears no flags.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        canvas.save();
        canvas.concat(matrix);

        if (background != null) {
            background.setBounds(drawBounds);
            background.draw(canvas);
        }

        if (centered) {
            if (textBounds.width() == getWidth()) {
                // This centres the layout in the padded height; for example, a height of 120 and a
                // layout of 80 give top = 60 - 40 = 20.
                int top = getHeight() / 2 - layout.getHeight() / 2;
                canvas.translate(horizontalPadding / 2, top);
            } else {
                canvas.translate(textBounds.left + horizontalPadding / 2, textBounds.top + textBounds.height() / 2 - layout.getHeight() / 2);
            }
        }

        layout.draw(canvas);

        canvas.restore();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        updateLayout(true);
    }

    /**
     * Every newline character is stripped before the text is stored.
     */
    public void setText(final String text) {
        this.text = text.replaceAll("\n", "");
        this.lineCount = this.text.split("\n").length;

        if (this.text.endsWith("\n")) {
            this.lineCount++;
        }

        // True keeps the resized sticker centred on its old spot and turns on centred drawing.
        updateLayout(true);
    }


    public void updateLayout(boolean centered) {
        this.centered = centered;

        if (textBounds == null) {
            textBounds = new Rect();
        }

        if (background == null) {
            background = ContextCompat.getDrawable(context, R.drawable.text_sticker_background);
        }

        // The old size is read before getTextBounds overwrites textBounds, because the centring
        // shift below needs it.
        int oldWidth = textBounds.width();
        int oldHeight = textBounds.height();
        if (text == null) {
            text = "";
        }
        // Empty text would give an end of -1, so the end is clamped to 0.
        int textEnd = text.length() - 1;
        if (TextUtils.isEmpty(text)) {
            textEnd = 0;
        }
        textPaint.getTextBounds(text, 0, textEnd, textBounds);

        int textWidth = measureWidth(textPaint);
        // Falls back to the glyph-bounds width when measuring yields zero or less.
        if (textWidth <= 0) {
            textWidth = textBounds.width();
        }
        // Layout width is text width plus horizontalPadding; for example, 140 + 45 gives 185.
        layout = new StaticLayout(text, textPaint, textWidth + horizontalPadding, alignment, lineSpacingMultiplier, lineSpacingExtra, true);
        int newWidth = layout.getWidth();
        // Only the height needs verticalPadding added, because the layout width already includes
        // the horizontal padding.
        int newHeight = layout.getHeight() + verticalPadding;


        if (centered) {
            // shift so the resized sticker stays centred where it was
            int ox = (newWidth - oldWidth) / 2;
            // E.g. a width going from 200 to 260 moves the content 30 left. preTranslate applies
            // before any rotation or scale already in the matrix, so a turned sticker keeps its centre.
            int oy = (newHeight - oldHeight) / 2;

            matrix.preTranslate(-ox, -oy);
        }

        // drawBounds refers to this same Rect, so it follows every later change to textBounds.
        textBounds.set(0, 0, newWidth, newHeight);
        background.setBounds(textBounds);

        drawBounds = textBounds;
    }
}
