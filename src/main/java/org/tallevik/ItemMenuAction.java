package org.tallevik;

/**
 * Actions offered on an item's menu: delete it, or move it to the top.
 */
public enum ItemMenuAction {
    DELETE,// 删除
    MOVETOP// 置顶
}
