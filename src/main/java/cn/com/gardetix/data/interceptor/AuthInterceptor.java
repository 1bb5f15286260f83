/*
 * Adds an Authorization header to every request except the two token-issuing endpoints. A cached
 * LoginResponse gives "token_type access_token", for example "Bearer abc". Otherwise a cached
 * visitor token string is sent as it is, and with neither, or on a cache read failure, no header
 * is added.
 */
package cn.com.gardetix.data.interceptor;

import cn.com.gardetix.data.model.login.LoginResponse;
import cn.com.gardetix.utils.Constants;
import cn.com.gardetix.utils.reservoir.Reservoir;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = getToken(chain);
        if (token != null) {
            // header() replaces any Authorization value already on the request.
            builder.header("Authorization", token);
        }
        return chain.proceed(builder.build());
    }

    private String getToken(Chain chain) {
        try {
            String apiPath = chain.request().url().uri().getRawPath();
            // Compared with the full raw path, so the app token endpoint includes the "/app/"
            // prefix that ApiClient puts on every base URL.
            if (apiPath != null && (apiPath.equals("/oauth/oauth/token") || apiPath.equals("/app/v3/app/token"))) {
                // 获取token的接口，不添加Header
                return null;
            }
            String fileCacheKeyLogin = Constants.FileCacheKeys.LOGIN_RESPONSE;
            String fileCacheKeyVisitor = Constants.FileCacheKeys.VISITOR_TOKEN;
            // A login takes precedence over a visitor token when both are cached.
            if (Reservoir.contains(fileCacheKeyLogin)) {
                LoginResponse loginResponse = Reservoir.get(fileCacheKeyLogin, LoginResponse.class);
                return loginResponse.getToken_type() + " " + loginResponse.getAccess_token();
            } else if (Reservoir.contains(fileCacheKeyVisitor)) {
                return Reservoir.get(fileCacheKeyVisitor, String.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
