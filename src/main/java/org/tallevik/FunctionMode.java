package org.tallevik;

/**
 * 功能模式类型
 */

public enum FunctionMode {

    // 滤镜
    // 贴纸
    // 涂鸦
    // 加字

    MODE_FUNCTION_FILTER,
    /**
     * Reordering constants changes their ordinal values.
     */
    MODE_FUNCTION_STICKER,
    MODE_FUNCTION_GRAFFITI,
    MODE_FUNCTION_TEXT,
    MODE_FUNCTION_EDIT


}
