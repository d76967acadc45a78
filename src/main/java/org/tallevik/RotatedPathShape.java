/*
 * Keeps a path together with the edit mode, handwriting mode, radius, shader, rotation and offset
 * it was made with, and can return the path turned to another angle. Instances come from create,
 * which fills every field; the no-argument constructor on its own leaves rotation at 0 and every
 * other field unset.
 */
package org.tallevik;

import android.graphics.Matrix;
import android.graphics.Path;

public class RotatedPathShape implements StickerMarker {

    EditMode editMode;
    HandWriteMode handWriteMode;
    float radius ;
    ShaderSpec shader ;
    Path path ;
    int rotation ;
    float offsetX;
    float offsetY;
    /**
     * getMatrix returns this matrix, while getRotatedPath builds its own local matrix and never
     * touches this one.
     */
    Matrix matrix = new Matrix();

    RotatedPathShape(){
        rotation = 0;
    }

    static RotatedPathShape create(EditMode editMode, HandWriteMode handWriteMode, float radius, ShaderSpec shader,
            Path path, int rotation, float offsetX, float offsetY){
        RotatedPathShape rotatedPathShape = new RotatedPathShape();
        rotatedPathShape.editMode = editMode;
        rotatedPathShape.handWriteMode = handWriteMode;
        rotatedPathShape.radius = radius;
        rotatedPathShape.shader = shader;
        rotatedPathShape.path = path;
        rotatedPathShape.rotation = rotation;
        rotatedPathShape.offsetX = offsetX;
        rotatedPathShape.offsetY = offsetY;
        return rotatedPathShape;
    }

    /**
     * Ignores i and returns the same field matrix each time, so a caller that changes it changes
     * this shape's matrix.
     */
    public Matrix getMatrix(int i) {
        if(matrix == null)
            return null;
        else return matrix;
    }

    /**
     * Returns the path turned from its stored rotation to degrees about the offset pivot. Equal
     * angles return the stored path itself, not a copy.
     */
    public Path getRotatedPath(int degrees)
    {
        // The turn needed from the stored angle: a stored 90 with 180 requested turns the path by
        // 90.
        int delta = degrees - rotation;
        Path rotated;
        if(delta == 0)
        {
            rotated = path;
        } else
        {
            rotated = new Path(path);
            Matrix matrix = new Matrix();
            float pivotX = offsetX;
            float pivotY = offsetY;
            // For a stored quarter or three-quarter turn the pivot swaps axes, so offset (100, 40)
            // pivots at (40, 100).
            if(rotation == 90 || rotation == 270)
            {
                float swap = pivotX;
                pivotX = pivotY;
                pivotY = swap;
            }
            matrix.setRotate(delta, pivotX, pivotY);
            // A quarter turn also shifts the path by (pivotY - pivotX, pivotX - pivotY). For
            // example, pivot (100, 40) gives (-60, 60).
            if(Math.abs(delta) == 90 || Math.abs(delta) == 270)
                matrix.postTranslate(pivotY - pivotX, -(pivotY - pivotX));
            // Only the copy is transformed, so the stored path keeps its shape.
            rotated.transform(matrix);
        }
        return rotated;
    }
}
