/*
 * Reports loading progress for one image URI and view as current and total counts.
 */
package unnamed;

import android.view.View;

/**
 * 图片加载进度回调接口
 */
    public interface ImageProgressListener {
        void onProgressUpdate(String imageUri, View view, int current, int total);
    }
