/*
 * Base type for the per-layer payload held in LayerInfo.content.
 */
package org.tallevik;

public abstract class LayerContent {

}
