package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片缓存接口
 * */
public interface ImageCache2 {

    /**
     * 獲得緩存路徑
     *
     * @return 路徑
     */
    File getDirectory();

    /**
     * 獲取文件
     *
     * @param url 圖片鏈接
     * @return 文件
     */
    File get(String url);

    /**
     * 保存流到文件
     *
     * @param url    鏈接
     * @param input  流
     * @param callBack 回調
     * @return 是否成功
     */
    boolean putStream(String url, InputStream input, StreamUtils.ProgressCallback callBack) throws IOException;

    /**
     * 保存位圖
     *
     * @param url    鏈接
     * @param bitmap 位圖
     * @return 是否成功
     */
    boolean save(String url, Bitmap bitmap) throws IOException;

    /**
     * 刪除鏈接URL指定的緩存
     * @param url 鏈接
     * @return 是否成功
     * */
    boolean remove(String url);

    /**
     * 关闭
     */
    void close();

    /**
     * 清除所有图片
     */
    void clear();
}
