package unnamed;

import android.util.SparseArray;

/**
 * 缓存项管理类
 * 按ID管理缓存项及其通知状态
 * @param <T> 缓存项类型，必须是NotificationController的子类型
 */
public class ItemCache2<T extends NotificationController> {

    private final SparseArray<T> items = new SparseArray<>();

    /**
     * 更新缓存项进度
     * @param itemId 缓存项ID
     * @param progress 当前进度
     * @param max 最大进度
     */
    public void updateItem(int itemId, int progress, int max) {
        T item = getItem(itemId);
        if (item == null) {
            return;
        }
        item.setPendingState(3);
        item.showProgress(progress, max);
    }

    /**
     * 设置缓存项状态并刷新通知
     * @param itemId 缓存项ID
     * @param state 状态值
     */
    public void finishItem(int itemId, int state) {
        T item = getItem(itemId);
        if (item == null) {
            return;
        }
        item.setPendingState(state);
        item.updateNotification(false);
    }

    /**
     * 移除缓存项并取消其通知
     * @param itemId 要释放的缓存项ID
     */
    public void releaseItem(int itemId) {
        T item = removeItem(itemId);
        if (item == null) {
            return;
        }
        item.cancelNotification();
    }

    /**
     * 检查是否存在指定ID的缓存项
     * @param itemId 缓存项ID
     * @return 是否存在
     */
    public boolean hasItem(int itemId) {
        return getItem(itemId) != null;
    }

    /**
     * 添加缓存项
     * @param item 要添加的缓存项
     */
    public void addItem(T item) {
        items.remove(item.getId());
        items.put(item.getId(), item);
    }

    /**
     * 从缓存中移除缓存项
     * @param itemId 要移除的缓存项ID
     * @return 返回被移除的缓存项
     */
    public T removeItem(int itemId) {
        T item = getItem(itemId);
        if (item != null) {
            items.remove(itemId);
            return item;
        }
        return null;
    }

    /**
     * 释放所有缓存项
     * 清空所有缓存并取消所有通知
     */
    public void releaseAll() {
        SparseArray<T> clone = items.clone();
        items.clear();
        for (int i = 0; i < clone.size(); i++) {
            clone.get(clone.keyAt(i)).cancelNotification();
        }
    }

    /**
     * 获取指定ID的缓存项
     * @param itemId 缓存项ID
     * @return 返回找到的缓存项，未找到则返回null
     */
    public T getItem(int itemId) {
        return items.get(itemId);
    }
}
