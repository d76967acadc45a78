/*
 * Normalizes any angle in degrees into a quarter-turn count from 0 to 3.
 */
package org.tallevik;

/**
 * Turns an angle in degrees into quarter turns (0 to 3).
 */
public class Rotation {

    /**
     * 90 gives 1 and -90 gives 3. A horizontally flipped (mirrored) image turns the other way, so
     * with flipHorizon 90 gives 3.
     */
    public static int toQuarterTurns(int rotation, boolean flipHorizon) {
        // Integer division truncates, so 45 gives 0. Adding 4 before the second % 4 maps negative
        // values into range: -90 gives -1, then 3.
        int turns = ((rotation / 90) % 4 + 4) % 4;
        if (flipHorizon) {
            // 0 and 2 are unchanged by the flip, while 1 and 3 swap places.
            turns = (4 - turns) % 4;
        }
        return turns;
    }
}
