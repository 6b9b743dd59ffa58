/*
 * Forwards OkHttp call events to TaskRegistry, passing the request URL of the call that each event
 * belongs to. get builds a factory that gives every call its own listener, so the url field
 * belongs to exactly one call. callStart fires first for a call and records the URL, and the later
 * overrides read that field. Each override calls the base EventListener method first and then, in
 * most cases, one TaskRegistry method chosen for that event. connectFailed, connectionAcquired and
 * connectionReleased call only the base method.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {

    /**
     * URL string of the call this listener serves. It is null until callStart runs and is then set
     * once for the rest of the call.
     */
    private String url;

    /**
     * Each call to get returns a new factory. OkHttp asks that factory for a listener once per
     * Call, when the call is created.
     */
    public static Factory get() {
        final long startTime = System.currentTimeMillis();
        EventListener.Factory result = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                final long startTime = System.currentTimeMillis();
                // A fresh listener per Call is needed because url is an instance field. A shared
                // listener would have its URL overwritten by whichever call started last.
                TimingEventListener result = new TimingEventListener();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709535520075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Final event of a successful call, reached after the response body is done. It passes the URL
     * to TaskRegistry.disposeTask. A call ends with either this or callFailed, never both.
     */
    @Override
    public void callEnd(Call call) {
        final long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TaskRegistry.disposeTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Final event for a call that failed or was canceled, sent in place of callEnd. It passes the
     * URL to TaskRegistry.reportTask.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        final long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TaskRegistry.reportTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * First event of a call, so storing the URL here makes it available to every later event.
     * call.request() is the request the call was created with, so after a redirect the stored URL
     * is still the first one, query string included.
     */
    @Override
    public void callStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.callStart(call);
        this.url = call.request().url().toString();
        TaskRegistry.restartTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires once TCP and, for HTTPS, TLS setup on a route has succeeded. It passes the URL to
     * TaskRegistry.completeTask. It is skipped when the call reuses a pooled connection.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                           Protocol protocol) {
        final long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TaskRegistry.completeTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires when one route fails. OkHttp may then try another route, so connectStart can follow
     * again for the same call.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy,
                              Protocol protocol, IOException ioe) {
        final long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before each connection attempt, so it can run several times per call if routes fail.
     * It passes the URL to TaskRegistry.resumeTask.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        final long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TaskRegistry.resumeTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Acquisition and release happen whether the connection is new or reused from the pool.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        final long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires when the call gives up its connection, which can be before callEnd.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        final long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * DNS events fire only when a new connection needs a host lookup, so this and dnsStart may not
     * run for a call on a reused connection. It passes the URL to TaskRegistry.pauseTask.
     */
    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        final long startTime = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        TaskRegistry.pauseTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before the host name s is looked up and passes the URL to TaskRegistry.flushTask.
     */
    @Override
    public void dnsStart(Call call, String s) {
        final long startTime = System.currentTimeMillis();
        super.dnsStart(call, s);
        TaskRegistry.flushTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Request body events occur only for requests that carry a body, such as POST. byteCount is
     * not used, and only the URL goes to TaskRegistry.refreshTask.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        final long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TaskRegistry.refreshTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before the body is written and passes the URL to TaskRegistry.stopTask.
     */
    @Override
    public void requestBodyStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TaskRegistry.stopTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires after the headers are written and passes the URL to TaskRegistry.releaseTask. The
     * request argument is not used.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        final long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TaskRegistry.releaseTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before headers are sent for every network request of the call, including follow-ups
     * after redirects, though url stays the original. It passes the URL to TaskRegistry.wakeTask.
     */
    @Override
    public void requestHeadersStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TaskRegistry.wakeTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires when the response body has been fully read or closed. byteCount is not used, and the
     * URL goes to TaskRegistry.retryTask.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        final long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TaskRegistry.retryTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before the response body is read and passes the URL to TaskRegistry.finishTask.
     */
    @Override
    public void responseBodyStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TaskRegistry.finishTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires once response headers arrive, possibly once per redirect hop. The response argument is
     * not used, and the URL goes to TaskRegistry.cancelTask.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        final long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TaskRegistry.cancelTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before response headers are read and passes the URL to TaskRegistry.suspendTask.
     */
    @Override
    public void responseHeadersStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TaskRegistry.suspendTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires only for HTTPS on a new connection, after the TLS handshake completes. The handshake
     * is not used, and the URL goes to TaskRegistry.updateTask.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        final long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TaskRegistry.updateTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Fires before the TLS handshake on a new HTTPS connection and passes the URL to
     * TaskRegistry.syncTask.
     */
    @Override
    public void secureConnectStart(Call call) {
        final long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TaskRegistry.syncTask(this.url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709535520075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
