/*
 * Has no members, and its private constructor throws, so it can never be instantiated.
 */
package com.zeus.ads.util;

public class StaticUtils {

    /**
     * 抽取不需要创建实例的工具类构造器
     */
    private StaticUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

}
