/*
 * Builds one shared OkHttpClient and, from it, Retrofit proxies for each service interface of the
 * app's API. Every request passes through three application interceptors in the order they are
 * added. The auth interceptor sets Authorization from the cached login or visitor token. An inline
 * interceptor then sets the User-Agent and device-id Uuid headers. The encrypt interceptor runs
 * last and signs the final path and body. Each service getter builds a new Retrofit over the
 * shared client, so the interceptors and timeouts apply to every service.
 */
package cn.com.gardetix.data;

import android.provider.Settings;

import cn.com.gardetix.MainApplication;
import cn.com.gardetix.data.interceptor.AuthInterceptor;
import cn.com.gardetix.data.interceptor.EncryptInterceptor;
import cn.com.gardetix.data.service.BrandService;
import cn.com.gardetix.data.service.DealsService;
import cn.com.gardetix.data.service.EntitiesService;
import cn.com.gardetix.data.service.HomeService;
import cn.com.gardetix.data.service.IndustryChainService;
import cn.com.gardetix.data.service.InsightService;
import cn.com.gardetix.data.service.LoginService;
import cn.com.gardetix.data.service.MainService;
import cn.com.gardetix.data.service.MessageService;
import cn.com.gardetix.data.service.PersonalService;
import cn.com.gardetix.data.service.ReportService;
import cn.com.gardetix.data.service.SearchService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built lazily on the first call to provideOkHttpClient and reused afterwards; it is never
     * reset in this class.
     */
    private static OkHttpClient okHttpClient;

    public static OkHttpClient provideOkHttpClient() {

        if (okHttpClient == null) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

            // 20 seconds to connect and 20 seconds between reads; a stalled request fails with an
            // IOException, which ApiErrorHandler reports as a network failure.
            okHttpClientBuilder.connectTimeout(20, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(20, TimeUnit.SECONDS);

            okHttpClientBuilder.addInterceptor(new AuthInterceptor());

            //HTTP Request Header
            okHttpClientBuilder.addInterceptor(chain -> {
                // header() replaces any existing User-Agent, while addHeader() appends Uuid
                // alongside any value already present.
                Request.Builder requestBuilder = chain.request()
                        .newBuilder()
                        .header("User-Agent", "Capview/" + getUserAgent())
                        .addHeader("Uuid", getDeviceId());//设备ID

                return chain.proceed(requestBuilder.build());
            });

            // Added last, so the mt signature is computed over the request as the earlier
            // interceptors left it.
            okHttpClientBuilder.addInterceptor(new EncryptInterceptor());

            okHttpClient = okHttpClientBuilder.build();
        }

        return okHttpClient;
    }

    private static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String getDeviceId() {
        // The Android ID from secure settings, read through the application context on every
        // request.
        return Settings.Secure.getString(MainApplication.getApplication().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static Retrofit provideRetrofit() {
        // The base is the "gardetix.host" system property, or a built-in default host, with "app/"
        // appended. It ends in "/" as Retrofit requires whenever the host does. A relative path
        // such as "v3/app/token" resolves to "/app/v3/app/token", which AuthInterceptor skips.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("gardetix.host", "https://api.capview.example/") + "app/")
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each getter builds a fresh Retrofit and proxy per call, sharing only the OkHttpClient;
     * callers can keep the returned service instead of calling again.
     */
    public static DealsService getDealService() {
        return provideRetrofit().create(DealsService.class);
    }

    public static EntitiesService getEntitiesService() {
        return provideRetrofit().create(EntitiesService.class);
    }

    public static InsightService getInsightService() {
        return provideRetrofit().create(InsightService.class);
    }

    public static BrandService getBrandService() {
        return provideRetrofit().create(BrandService.class);
    }

    public static MainService getMainService() {
        return provideRetrofit().create(MainService.class);
    }

    public static ReportService getReportService() {
        return provideRetrofit().create(ReportService.class);
    }

    public static SearchService getSearchService() {
        return provideRetrofit().create(SearchService.class);
    }

    public static HomeService getHomeService() {
        return provideRetrofit().create(HomeService.class);
    }

    public static LoginService getLoginService() {
        return provideRetrofit().create(LoginService.class);
    }

    public static PersonalService getPersonalService() {
        return provideRetrofit().create(PersonalService.class);
    }

    public static MessageService getMessageService() {
        return provideRetrofit().create(MessageService.class);
    }

    public static IndustryChainService getIndustryChainService() {
        return provideRetrofit().create(IndustryChainService.class);
    }
}
