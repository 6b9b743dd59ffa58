/*
 * Base for Volley requests that send an optional string body as UTF-8 JSON and hand parsed results
 * to a listener. Subclasses implement parseNetworkResponse. deliverResponse then calls the
 * listener unless cancel has cleared it. Both sides synchronize on one lock, so a cancelled
 * request delivers nothing.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * Base class for Json requests
 */
public abstract class JsonBodyRequest<T> extends Request<T> {

  /**
   * Charset for request.
   */
  public static final String CHARSET_NAME = "utf-8";

  /** Content type for request. */
  private static final String CONTENT_TYPE =
      String.format("application/json; charset=%s", CHARSET_NAME);

  @Nullable
  private final String body;

  @GuardedBy("mLock")
  @Nullable
  private Response.Listener<T> listener;
  private final Object lock = new Object();

  public JsonBodyRequest(int method, String url, @Nullable String requestBody,
      Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
    this.body = requestBody;
  }

  @Deprecated
  public JsonBodyRequest(String url, String requestBody, Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    // Method -1 is Volley's deprecated GET-or-POST choice, which is decided by whether a body is
    // present.
    this(-1, url, requestBody, listener,
        errorListener);
  }


  /** 构造时给出的原始地址（子类的 getUrl 在它前面加前缀）。 */
  public String getOriginUrl() {
    return super.getUrl();
  }

  @Override
  public String getBodyContentType() {
    return CONTENT_TYPE;
  }

  @Override
  public byte[] getBody() {
    try {
      // A null body returns null rather than an empty array.
      return body == null ? null : body.getBytes(CHARSET_NAME);
    } catch (UnsupportedEncodingException uee) {
      // After logging, null is returned, the same as for a missing body.
      RequestLog.error("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, "utf-8");
    }
    return null;
  }

  @Deprecated
  @Override
  public String getPostBodyContentType() {
    return getBodyContentType();
  }

  @Deprecated
  @Override
  public byte[] getPostBody() {
    return getBody();
  }

  @Override
  public void cancel() {
    super.cancel();
    synchronized (lock) {
      listener = null;
    }
  }

  @Override
  public abstract Response<T> parseNetworkResponse(NetworkResponse response);

  @Override
  public void deliverResponse(T response) {
    Response.Listener<T> listenerlocal;
    synchronized (lock) {
      // The listener is copied under the lock and called outside it, so the listener's own code
      // runs without holding the lock.
      listenerlocal = listener;
    }
    if (listenerlocal != null) {
      listenerlocal.onResponse(response);
    }
  }
}
