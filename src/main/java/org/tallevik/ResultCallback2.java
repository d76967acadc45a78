package org.tallevik;

/**
 * Single callback that delivers an AnimationWrapper result.
 */
public interface ResultCallback2 {
    void onResult(AnimationWrapper result);
}
