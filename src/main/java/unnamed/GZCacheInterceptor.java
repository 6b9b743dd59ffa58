/*
 * OkHttp interceptor that passes the request on unchanged, then shapes the response according to a
 * request header. The header's value is compared with the decimal ordinal of a GZCacheType
 * constant.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GZCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The header is read here but stays on the request that proceed sends.
        String cacheType = request.header(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}));
        Response originalResponse  =  chain.proceed(request);

        // NORMAL returns the network response as is. GZ_REVIEW_FORCE rebuilds it with two headers
        // removed and one header set. A missing or other value gives an unaltered rebuilt copy.
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            return originalResponse;
        } else if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            return originalResponse.newBuilder()
                    .removeHeader(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}))
                    .removeHeader(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}))
                    .header(SysInfoProvider.decrypt(new byte[]{}, new byte[]{}), SysInfoProvider.decrypt(new byte[]{}, new byte[]{}))
                    .build();
        } else {

            return originalResponse.newBuilder()
                    .build();
        }
    }
}
