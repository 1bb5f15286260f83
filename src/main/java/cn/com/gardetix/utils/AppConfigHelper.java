package cn.com.gardetix.utils;

import cn.com.gardetix.data.ApiClient;
import cn.com.gardetix.data.model.main.AppConfig;
import cn.com.gardetix.modules.base.OnResponseListener;
import cn.com.gardetix.utils.reservoir.Reservoir;

import java.io.IOException;

/**
 * The app config (MainService.getAppConfigs) the screens read settings from: the service phone
 * and the search input regex. MainApplication loads it at start; it is kept in Reservoir so the
 * last known values are there before the answer arrives.
 */
public class AppConfigHelper {
    private static final String CACHE_KEY = "app_config";

    private static AppConfig appConfig;

    /**
     * Fetches the config and keeps it.
     */
    public static void load() {
        new RestManager<AppConfig>().makeApiCall(ApiClient.getMainService().getAppConfigs(),
                new OnResponseListener<AppConfig>() {
                    @Override
                    public void onNext(AppConfig config) {
                        if (config == null) {
                            return;
                        }
                        appConfig = config;
                        try {
                            Reservoir.put(CACHE_KEY, config);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 静默失败：沿用缓存中的配置
                        t.printStackTrace();
                    }
                });
    }

    private static AppConfig getAppConfig() {
        if (appConfig == null) {
            try {
                if (Reservoir.contains(CACHE_KEY)) {
                    appConfig = Reservoir.get(CACHE_KEY, AppConfig.class);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (appConfig == null) {
                // 启动时未取到：再取一次，供之后的调用使用
                load();
            }
        }
        return appConfig;
    }

    /**
     * The customer service number, or "" while no config is known.
     */
    public static String getServicePhone() {
        AppConfig config = getAppConfig();
        if (config == null || config.getServicePhone() == null || config.getServicePhone().getAndroid() == null) {
            return "";
        }
        return config.getServicePhone().getAndroid();
    }

    /**
     * The pattern search input must match, or null (no filtering) while no config is known.
     */
    public static String getSearchRegex() {
        AppConfig config = getAppConfig();
        if (config == null || config.getSearchregex() == null) {
            return null;
        }
        return config.getSearchregex().getAndroid();
    }
}
