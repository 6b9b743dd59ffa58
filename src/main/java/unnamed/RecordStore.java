/*
 * Keeps a newest-first history of HistoryItem records as one JSON array in an MMKV instance.
 * addItem hands the work to a background executor, which reads the stored list, puts the new item
 * at index 0 and writes the whole list back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {
    private static final String storeKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String listKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Holder idiom: INSTANCE is built when this holder class is first initialised, which happens
     * on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final RecordStore INSTANCE = new RecordStore();

        private InstanceHolder() {
        }

        public static RecordStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A missing, empty or unparsable stored list starts a fresh list, so a bad stored value is
     * replaced rather than kept.
     */
    private static void insertItem(HistoryItem historyItem) {
        // 读取已有列表
        List<HistoryItem> list = loadList();
        if (list == null) {
            list = new ArrayList<>();
        }

        // 在首位插入新纪录
        list.add(0, historyItem);

        // 将列表写入存储
        saveList(list);
    }

    // 将列表写入存储
    private static void saveList(List<HistoryItem> list) {
        MMKV mmkv = MmkvStore.getInstance().getMmkv(storeKey);
        if (mmkv == null) {
            return;
        }
        // The list is stored as one JSON string, so each insert rewrites every earlier item too.
        mmkv.encode(listKey, JSON.toJSONString(list));
    }

    // 从存储取出列表、解析并返回
    private static List<HistoryItem> loadList() {
        MMKV mmkv = MmkvStore.getInstance().getMmkv(storeKey);
        if (mmkv == null) {
            return null;
        }
        try {
            String strDecodeString = mmkv.decodeString(listKey, "");
            if (TextUtils.isEmpty(strDecodeString)) {
                return null;
            }
            // Any parse error returns null, which insertItem treats like an empty history.
            return JSON.parseArray(strDecodeString, HistoryItem.class);
        } catch (Exception e) {
            return null;
        }
    }

    private RecordStore() {
        MmkvStore.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns at once; the item is written later on the background executor.
     */
    public void addItem(final HistoryItem historyItem) {
        BackgroundExecutor.getInstance().execute(() -> {
            insertItem(historyItem);
        });
    }

    public static RecordStore getInstance() {
        return InstanceHolder.getInstance();
    }
}
