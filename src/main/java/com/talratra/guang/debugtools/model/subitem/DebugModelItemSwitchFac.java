/*
 * Builds switch items for the debug panel, whose settings give a title, clickability, a default
 * value and a change handler.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemBuilder;

/**
 * 开关项的构建器
 */
public class DebugModelItemSwitchFac extends DebugItemBuilder<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> newItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // Creates the item without storing the setting here; createItem goes through the inherited
        // buildItem.
        return new DebugModelItemSwitch();
    }

    public DebugModelItem createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return buildItem(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean canClick();

            boolean defaultValue();

            /**
             * Receives the new switch value together with a context.
             */
            void onChangeValue(Context context, boolean value);
        }
    }
}
