/*
 * Immutable holder for one request's URL, tag, header map, image-related objects and lock. All of
 * them are set once by the constructor and exposed as public final fields.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 功能：封装的参数请求
 */
public final class RequestParams {

    /**
     * 请求URL
     */
    public final String url;

    public final ImageAware method;

    public final ImageSize callback;

    /**
     * 请求头
     */
    public final HeaderMap headers;

    public final ImageLoadListener2 body;

    public final ImageProgressListener retryPolicy;

    /**
     * 锁
     */
    public final ReentrantLock lock;

    /**
     * 请求标识
     */
    public final String tag;


    /**
     * tag is the fourth argument, between callback and headers, although it is assigned last. Each
     * reference is stored as given, so the lock is the very ReentrantLock the caller passed in.
     */
    public RequestParams(String url, ImageAware method, ImageSize callback, String tag, HeaderMap headers, ImageLoadListener2 body, ImageProgressListener retryPolicy, ReentrantLock lock) {
        this.url = url;
        this.method = method;
        this.callback = callback;
        this.headers = headers;
        this.body = body;
        this.retryPolicy = retryPolicy;
        this.lock = lock;
        this.tag = tag;
    }
}
