package org.tallevik;

/**动作模式选项变化监听器*/
public interface FunctionModeListener {
    /**
     * 动作模式选项变化时被调用
     *
     * @param selectedMode {@link FunctionMode}
     */
    void onFunctionModeChanged(FunctionMode selectedMode);
}
