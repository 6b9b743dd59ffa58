/*
 * Base of debug panel items; each keeps the setting object describing it, set after creation.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * 调试面板中的一项
 */
public abstract class DebugModelItem<T extends IDebugModelItemSetting> {
    protected T setting;

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
