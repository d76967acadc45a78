package org.tallevik;

import android.graphics.Matrix;
import android.graphics.Path;

public class RotatedPathShape implements StickerMarker {

    EditMode source;
    HandWriteMode bounds;
    float radius ;
    ShaderSpec shader ;
    Path path ;
    int rotation ;
    float offsetX;
    float offsetY;
    Matrix matrix = new Matrix();

    RotatedPathShape(){
        rotation = 0;
    }

    /**
     * Factory that sets every field. The rotation is in degrees, and the offsets are the pivot.
     */
    static RotatedPathShape create(EditMode EditMode, HandWriteMode bounds2, float f, ShaderSpec ShaderSpec,
            Path path2, int i, float f1, float f2){
        RotatedPathShape rotatedPathShape = new RotatedPathShape();
        rotatedPathShape.source = EditMode;
        rotatedPathShape.bounds = bounds2;
        rotatedPathShape.radius = f;
        rotatedPathShape.shader = ShaderSpec;
        rotatedPathShape.path = path2;
        rotatedPathShape.rotation = i;
        rotatedPathShape.offsetX = f1;
        rotatedPathShape.offsetY = f2;
        return rotatedPathShape;
    }

    /**
     * The argument is not read; this always returns the shape's own matrix.
     */
    public Matrix getMatrix(int i) {
        if(matrix == null)
            return null;
        else return matrix;
    }

    /**
     * Returns the path turned from its stored rotation to i degrees about the offset pivot. Equal
     * angles return the stored path itself, not a copy.
     */
    public Path getRotatedPath(int i)
    {
        int j = i - rotation;
        Path path2;
        if(j == 0)
        {
            path2 = path;
        } else
        {
            path2 = new Path(path);
            Matrix matrix = new Matrix();
            float f = offsetX;
            float f1 = offsetY;
            // For a stored rotation of 90 or 270, the pivot's x and y swap.
            if(rotation == 90 || rotation == 270)
            {
                float f2 = f;
                f = f1;
                f1 = f2;
            }
            matrix.setRotate(j, f, f1);
            // A quarter turn also shifts the path by (f1 - f, f - f1). For example, pivot (100,
            // 40) gives (-60, 60).
            if(Math.abs(j) == 90 || Math.abs(j) == 270)
                matrix.postTranslate(f1 - f, -(f1 - f));
            path2.transform(matrix);
        }
        return path2;
    }
}
