package com.zeus.ads.net.stack;

import com.android.volley.Request;

/**
 * Bounded pool; reports its capacity and current active count.
 */
public interface RequestPool {
    /**
     * 获得容量.
     *
     * @return 容量值
     */
    int getCapacity();

    /**
     * 加入一个请求.
     *
     * @param request 请求
     */
    void add(Request<?> request);

    /**
     * 获得活动的.
     *
     * @return 当前值
     */
    int getActiveCount();
}
