package org.tallevik;

/**
 * 视图状态
 */

public enum ViewState {

    //加载中
    LOADING,
    //无数据
    EMPTY,
    //有数据
    CONTENT,
    //错误
    ERROR;

}
