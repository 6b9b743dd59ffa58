/*
 * Builds a debug-menu model holding one switch whose on/off state is saved as a "true" or "false"
 * string in MediaStoreSettings under a decoded key. The switch shows the saved value as its
 * default. Each toggle writes the new value back and then shows an image toast. Reads go through
 * Boolean.parseBoolean, so any stored text other than "true" (ignoring case) counts as off.
 */
package com.syvetor.jieya.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppHelper;
import unnamed.MediaStoreSettings;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class JYDebug {

    public static DebugModel createDebugModel() {

        DebugModelItem JYDebugItemSwitch = new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean canClick() {
                return true;
            }

            @Override
            public boolean defaultValue() {
                // Reads storage each time the default is asked for, so the switch starts from the
                // last saved value, not a cached one.
                boolean switchValue = JYDebug.getSwitchValue();
                return switchValue;
            }

            // The new state is stored as Boolean.toString text, the same form getSwitchValue
            // parses back, before the toast is shown.
            @Override
            public void onChangeValue(Context context, boolean aBoolean) {
                // 更新数据源数据
                JYDebug.setSwitchValue(Boolean.toString(aBoolean));
                ToastUtils.showImageToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(JYDebugItemSwitch);
    }

    private static void saveSwitchValue(String booleanStr) {
        MediaStoreSettings.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    public static void setSwitchValue(String booleanStr) {
        saveSwitchValue(booleanStr);
    }

    public static boolean getSwitchValue() {
        // When no value is stored yet, the decoded default string is parsed in its place.
        String booleanStr = MediaStoreSettings.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(booleanStr);
    }


    private static final String tagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String titleText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
