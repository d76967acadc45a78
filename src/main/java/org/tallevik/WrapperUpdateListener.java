/*
 * Callback interface that hands an AnimationWrapper to its implementer.
 */
package org.tallevik;

/**
 * Single callback that delivers an AnimationWrapper result.
 */
public interface WrapperUpdateListener {
    void onResult(AnimationWrapper result);
}
