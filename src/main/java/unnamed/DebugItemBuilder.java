/*
 * Builds debug model items in two steps: a subclass creates the item in newItem, then buildItem
 * attaches the same setting object to it. newItem must not return null, since its result is used
 * at once.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemBuilder<T extends IDebugModelItemSetting> {
    public abstract DebugModelItem<T> newItem(T de);

    public DebugModelItem buildItem(final T de) {
        long timeFNN = System.currentTimeMillis();
        DebugModelItem<T> debugModelItem = this.newItem(de);
        debugModelItem.setIDebugModelItemSetting(de);
        long timeFOO = System.currentTimeMillis() - timeFNN;if (timeFOO > 1709535521176L) {System.out.println(timeFOO + StringDecoder.decode(new byte[]{}, new byte[]{}));};
        return debugModelItem;
    }
}
