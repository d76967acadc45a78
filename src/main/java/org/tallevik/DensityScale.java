/*
 * Holds one process-wide scale factor, 1.0 until setScale overwrites it.
 */
package org.tallevik;

public class DensityScale
{

    public static float scale = 1.0F;

    public DensityScale()
    {
    }

    public static void setScale(float f)
    {
        scale = f;
    }
}
