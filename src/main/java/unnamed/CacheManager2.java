package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * 下载缓存模型管理类
 */
public interface CacheManager2 {
    /**
     * 寻找此下载id对应的下载Model。
     *
     * @param id 下载id
     * @return the found model
     */
    FileDownloadModel getModel(int id);

    /**
     * 插入此下载Model。
     *
     * @param model the model
     */
    void putModel(FileDownloadModel model);

    /**
     * 更新此下载Model。
     *
     * @param model the model
     */
    void updateModel(FileDownloadModel model);

    /**
     * 更新下载Model对应的下载状态。
     *
     * @param id     下载id
     * @param status 下载状态
     */
    void onProgress(int id, long sofarBytes);

    /**
     * 更新下载Model对应的下载状态.
     *
     * @param id             下载id
     * @param sofarBytes     已下载的byte
     * @param TotalConnected 总连接个数
     */
    void onRetry(int id, String eTag, long sofarBytes, long TotalConnected, int status);

    /**
     * 更新 sofarBytes 字节数量。
     *
     * @param id         下载id
     * @param sofarBytes soFar bytes
     */
    void removeByTask(int id, long sofarBytes);

    /**
     * 更新 totalBytes 字节数量。
     *
     * @param id         下载id
     * @param totalBytes total bytes
     */
    void onConnected(int id, long totalBytes);


    /**
     * 更新路径信息.
     *
     * @param id                     下载id
     * @param totalConnected         总连接个数
     * @param targetFilePathOrDirect 目標文件位置
     * @param filename               文件名称
     */
    void onPaused(int id, long totalConnected, String targetFilePathOrDirect, String filename);

    void onPending(int id);

    void onCompleted(int id);

    void removeSegments(int id);

    void onFailed(int id, Throwable throwable);

    /**
     * 更新下载异常。
     *
     * @param id  下载id
     * @param cew 异常
     */
    void onError(int id, Throwable cew, long sofarBytes);

    /**
     * 清除所有的下载Model。
     */
    void clear();

    /**
     * 根据下载id删除下载Model。
     *
     * @param id 下载id
     * @return true：删除成功；false：删除失败
     */
    boolean remove(final int id);

    /**
     * 更新下载Model的文件大小。
     *
     * @param id       下载id
     * @param filesize 文件大小
     */
    void updateSegmentProgress(int id, int blockIndex, long filesize);

    /**
     * 更新文件的连接个数
     *
     * @param id              下载id
     * @param ConnectionCount TotalConnected
     */
    void onBlockComplete(int id, int ConnectionCount);

    /**
     * 下载Model的快照。
     */
    interface CacheSnapshot extends Iterable<FileDownloadModel> {
        void close();

        void addModel(final FileDownloadModel model);

        void putModel(final int id, final FileDownloadModel model);

        void removeModel(final FileDownloadModel model);
    }

    /**
     * 返回下载快照。
     *
     * @return the copy of current models in the cache manager.
     */
    CacheSnapshot newSnapshot();

    /**
     * 添加下载段信息。
     *
     * @param segment 下载段信息。
     */
    void addSegment(ConnectionModel segment);


    /**
     * 查询下载段内容
     *
     * @param id 下载id
     * @return 存储的下载段信息
     */
    List<ConnectionModel> getSegments(int id);
}
