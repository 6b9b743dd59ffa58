/*
 * Opens Android assets for URLs. Configure the shared instance with init first, then optionally
 * setPreload and setBasePath, then startPreload. With preloading on and nothing yet collected,
 * startPreload walks the asset tree under basePath on a new thread and records each leaf path
 * relative to basePath. open2 turns a URL path into an asset path. Without preloading it opens
 * that path under basePath; with preloading it picks the longest recorded entry that equals the
 * path or ends it. release sets the cancel flag and clears the records.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class WebHolder {
    private static volatile WebHolder instance;

    private Context context;
    /**
     * Created by init, so startPreload needs init to have run first because it reads this set's
     * size. The copy-on-write set lets open2 iterate while the background walk keeps adding
     * entries.
     */
    private CopyOnWriteArraySet<String> fileList;
    private String basePath = "";
    /**
     * Set by release to stop the walk between queue entries; reset by init.
     */
    private boolean cancelled = false;
    private boolean preloadEnabled = false;

    public static WebHolder getInstance() {
        if (instance == null) {
            synchronized (WebHolder.class) {
                if (instance == null) {
                    instance = new WebHolder();
                }
            }
        }
        return instance;
    }

    public WebHolder init(Context ctx) {
        context = ctx;
        fileList = new CopyOnWriteArraySet<>();
        cancelled = false;
        return this;
    }

    public WebHolder setPreload(boolean enable) {
        preloadEnabled = enable;
        return this;
    }

    public WebHolder setBasePath(String path) {
        basePath = path;
        return this;
    }

    public WebHolder startPreload() {
        if (!preloadEnabled) return this;
        // The walk starts only when no paths are recorded, so calling again after a finished walk
        // does not rescan.
        if (fileList.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WebHolder holder = WebHolder.this;
                    collectFrom(holder, getBasePath(holder));
                }
            }).start();
        }
        return this;
    }

    /**
     * Walks the tree breadth-first. An entry whose listing is empty counts as a file, and anything
     * else is queued as a directory, so an empty directory is also recorded. The first level is
     * scanned even if cancelled. An IOException ends the walk silently, keeping what was
     * collected.
     */
    private WebHolder collectAssets(String root) {
        try {
            LinkedList<String> queue = new LinkedList<>();
            // 仅第一层
            for (String item : context.getAssets().list(root)) {
                String fullPath = root + File.separator + item;
                String[] children = context.getAssets().list(fullPath);
                if (children.length == 0) {
                    addAssetPath(fullPath);
                } else {
                    queue.add(fullPath);
                }
            }
            // 逐层遍历子目录，取消后停止
            while (!queue.isEmpty() && !cancelled) {
                String parentPath = queue.removeFirst();
                String[] subItems = context.getAssets().list(parentPath);
                if (subItems.length == 0) {
                    addAssetPath(parentPath);
                    continue;
                }
                for (String subItem : subItems) {
                    String full = parentPath + File.separator + subItem;
                    String[] next = context.getAssets().list(full);
                    if (next.length == 0) {
                        addAssetPath(full);
                    } else {
                        queue.add(full);
                    }
                }
            }
        } catch (IOException ignored) {}
        return this;
    }

    private void addAssetPath(String path) {
        // With basePath "web", "web/js/app.js" becomes "js/app.js". indexOf finds the first
        // occurrence anywhere in the path, not only at its start.
        String base = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int idx = path.indexOf(base);
            if (idx >= 0) {
                path = path.substring(idx + base.length());
            }
        }
        fileList.add(path);
    }

    public static WebHolder collectFrom(WebHolder holder, String root) {
        return holder.collectAssets(root);
    }

    public static String getBasePath(WebHolder holder) {
        return holder.basePath;
    }

    public void release() {
        cancelled = true;
        if (fileList != null && fileList.size() > 0) {
            fileList.clear();
        }
    }

    /**
     * Removes the leading character when the URL path starts with the decoded prefix, unless the
     * path is one character long. A malformed URL gives an empty string, which open2 turns into
     * null.
     */
    private String toAssetPath(String url) {
        String result = "";
        try {
            result = new URL(url).getPath();
            if (result.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (result.length() == 1) return result;
                result = result.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened. The caller must close the
     * returned stream.
     */
    public InputStream openAsset(String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }

    public InputStream open2(String url) {
        String assetPath = toAssetPath(url);
        if (TextUtils.isEmpty(assetPath)) return null;
        // Without preloading, the path is opened directly, under basePath when one is set.
        if (!preloadEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(assetPath);
            } else {
                return openAsset(basePath + File.separator + assetPath);
            }
        } else if (fileList != null) {
            // 取以整段路径结尾的最长一项
            String match = null;
            for (String p : fileList) {
                if ((assetPath.equals(p) || assetPath.endsWith(File.separator + p)) && (match == null || p.length() > match.length())) {
                    match = p;
                }
            }
            if (match != null) {
                if (TextUtils.isEmpty(basePath)) {
                    return openAsset(match);
                } else {
                    return openAsset(basePath + File.separator + match);
                }
            }
        }
        // Also reached with preloading on when no recorded entry matches, which includes the time
        // while the walk is still running.
        return null;
    }
}
