/*
 * Signs each request for the server. It joins the raw path with "?query" when a query exists and
 * reads the whole body as text. It also takes a timestamp of local time plus the stored server
 * time offset. All three go to EncryptUtils.encrypt, and the result is sent as "mt" with the
 * timestamp as "ct".
 */
package cn.com.gardetix.data.interceptor;

import android.text.TextUtils;

import cn.com.gardetix.utils.EncryptUtils;
import cn.com.gardetix.utils.PrefsUtils;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncryptInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        URI requestURI = originalRequest.url().uri();
        String path = requestURI.getRawPath();
        String query = requestURI.getRawQuery();
        if (!TextUtils.isEmpty(query)) {
            // For example "/app/list" with query "page=2" is signed as "/app/list?page=2".
            path = path + "?" + query;
        }

        // Stays null for body-less requests such as GET, and encrypt then receives null.
        String bodyString = null;
        RequestBody requestBody = originalRequest.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the content type's declared charset, falling back to UTF-8.
                charset = contentType.charset(UTF8);
            }
            bodyString = requestBuffer.readString(charset);
        }
        // Adding the offset keeps "ct" in step with the server clock even when the device clock
        // drifts.
        String timestamp = String.valueOf(System.currentTimeMillis() + PrefsUtils.getServerTimeDiff());
        String mt = EncryptUtils.encrypt(path, bodyString, timestamp);
        Request request = originalRequest.newBuilder().header("mt", mt).header("ct", timestamp).build();
        return chain.proceed(request);
    }
}
