/*
 * Supplies an editable debug-panel item and reads its stored value back. getDebugModel, createItem
 * and newItem each build a fresh EditItem through newItem. getEditedValue reads the application's
 * SharedPreferences under a decoded file name and key.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import unnamed.AppHelper;
import unnamed.StringDecoder;

/**
 * 调试面板: 可编辑的调试信息, 编辑后的值保存在本地
 */
public class InformationEdit {
    private static final String PREFS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel getDebugModel(Activity activity) {
        // Titles the model with a decoded string and appends one new item from newItem.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(newItem(activity));
    }

    public static DebugModelItem createItem(Activity activity) {
        return newItem(activity);
    }

    public static DebugModelItem newItem(Activity activity) {
        EditItem item = new EditItem();
        item.setIDebugModelItemSetting(() -> StringDecoder.decode(new byte[]{}, new byte[]{}));
        return item;
    }

    public static String getEditedValue() {
        // Mode 0 is Context.MODE_PRIVATE, and null comes back when nothing is stored under the
        // key.
        return AppHelper.getApplication().getSharedPreferences(PREFS, 0).getString(KEY, null);
    }

    public static class EditItem extends DebugModelItem<IDebugModelItemSetting> {
    }
}
