/*
 * Describes how a paint is filled, either with a solid color or with a bitmap mirrored on both
 * axes, and applies that choice to a Paint. The type field picks the branch in copy and applyTo.
 * setColor and setBitmap switch the type but keep the other field's old value.
 */
package org.tallevik;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class ShaderSpec
{

    private int color;
    private android.graphics.Shader.TileMode tileModeX;
    private android.graphics.Shader.TileMode tileModeY;
    private Bitmap bitmap;
    private ShaderType type;

    public ShaderSpec(int color)
    {
        tileModeX = Shader.TileMode.MIRROR;
        tileModeY = Shader.TileMode.MIRROR;
        type = ShaderType.COLOR;
        this.color = color;
    }

    public ShaderSpec(Bitmap bitmap)
    {
        tileModeX = Shader.TileMode.MIRROR;
        tileModeY = Shader.TileMode.MIRROR;
        type = ShaderType.BITMAP;
        this.bitmap = bitmap;
    }

    /**
     * A color copy carries only the color, and a bitmap copy only the same bitmap reference, plus
     * both tile modes.
     */
    public ShaderSpec copy()
    {
        ShaderSpec shaderspec;
        if(type == ShaderType.COLOR)
            shaderspec = new ShaderSpec(color);
        else
            shaderspec = new ShaderSpec(bitmap);
        shaderspec.tileModeX = tileModeX;
        shaderspec.tileModeY = tileModeY;
        return shaderspec;
    }

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        type = ShaderType.COLOR;
        this.color = color;
    }

    public void setBitmap(Bitmap bitmap)
    {
        type = ShaderType.BITMAP;
        this.bitmap = bitmap;
    }

    /**
     * Color mode also clears any shader. Bitmap mode builds a new BitmapShader on each call, uses
     * matrix as its local matrix and leaves the paint's color unchanged.
     */
    public void applyTo(Paint paint, Matrix matrix)
    {
        if(type == ShaderType.COLOR)
        {
            paint.setColor(color);
            paint.setShader(null);
        } else
        if(type == ShaderType.BITMAP)
        {
            BitmapShader bitmapshader = new BitmapShader(bitmap, tileModeX, tileModeY);
            bitmapshader.setLocalMatrix(matrix);
            paint.setShader(bitmapshader);
        }
    }
}
