/*
 * Maps each key to one file and stores the object there as Gson JSON in UTF-8. Every file
 * operation holds one static lock, so within the process reads, writes and deletes on any key run
 * one at a time. The async variants queue onto a single background thread, so they run in the
 * order they were called. Read failures reach callers as IOException, including missing keys and
 * malformed JSON.
 */
package cn.com.gardetix.utils.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Disk cache of objects kept as Gson JSON, one file per key under the app's cache directory.
 * init must run once (MainApplication) before any other call; the async calls run on a
 * background thread and answer on the main thread.
 */
public class Reservoir {
    /**
     * Guards cacheDir and every file access, so a get never reads a file that a put in this
     * process is still writing.
     */
    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();
    /**
     * One thread, so a putAsync followed by a getAsync on the same key reads what the put wrote.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Null until init has run; fileOf throws while it is null.
     */
    private static File cacheDir;

    /**
     * @param maxSize kept for the callers' sake; entries are small JSON files and are not evicted
     */
    public static void init(Context context, long maxSize) {
        // Running init again points at the same directory and keeps its files.
        synchronized (LOCK) {
            cacheDir = new File(context.getCacheDir(), "reservoir");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
        }
    }

    private static Handler main() {
        // Each call creates a new Handler tied to the main looper, so posted callbacks always run
        // on the UI thread.
        return new Handler(Looper.getMainLooper());
    }

    private static File fileOf(String key) throws IOException {
        if (cacheDir == null) {
            throw new IOException("Reservoir is not initialised");
        }
        // 键名只用作文件名：将非字母数字字符转成十六进制
        StringBuilder name = new StringBuilder();
        // Escapes characters that are not safe in a file name. Example: "user.info" becomes
        // "user%2einfo" because '.' is 0x2e. A null key throws NullPointerException here.
        for (char c : key.toCharArray()) {
            if (Character.isLetterOrDigit(c) || c == '_' || c == '-') {
                name.append(c);
            } else {
                name.append('%').append(Integer.toHexString(c));
            }
        }
        return new File(cacheDir, name.toString());
    }

    public static boolean contains(String key) throws IOException {
        synchronized (LOCK) {
            // Only checks that the file exists, not that its content can be parsed.
            return fileOf(key).exists();
        }
    }

    public static void put(String key, Object object) throws IOException {
        // Serialising outside the lock keeps the locked section short. toJson(null) writes "null",
        // so the key then exists and get returns null.
        String json = GSON.toJson(object);
        synchronized (LOCK) {
            File file = fileOf(key);
            // FileOutputStream truncates the existing file; if a write stops partway, the partial
            // JSON later fails in get as an IOException.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                writer.write(json);
            }
        }
    }

    public static <T> T get(String key, Class<T> classOfT) throws IOException {
        // A Class is a Type, so this goes through the private overload.
        return get(key, (Type) classOfT);
    }

    private static <T> T get(String key, Type typeOfT) throws IOException {
        synchronized (LOCK) {
            File file = fileOf(key);
            // A missing key throws instead of returning null, so callers check contains first.
            if (!file.exists()) {
                throw new IOException("Object with key " + key + " is not in the cache");
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                // An empty file makes Gson return null.
                return GSON.fromJson(reader, typeOfT);
            } catch (RuntimeException e) {
                // Gson reports parse errors as unchecked exceptions; wrapping them leaves
                // IOException as the one failure callers handle.
                throw new IOException(e);
            }
        }
    }

    public static void delete(String key) throws IOException {
        synchronized (LOCK) {
            File file = fileOf(key);
            // Deleting a key that is not there is not an error.
            if (file.exists() && !file.delete()) {
                throw new IOException("Could not delete " + key);
            }
        }
    }

    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    put(key, object);
                    // The callback is optional; without it the put still runs.
                    if (callback != null) {
                        main().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (callback != null) {
                        main().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Taking a Type lets callers pass generic types, such as one from a Gson TypeToken. Here the
     * callback must not be null.
     */
    public static <T> void getAsync(final String key, final Type typeOfT, final ReservoirGetCallback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T object = get(key, typeOfT);
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(object);
                        }
                    });
                } catch (final Exception e) {
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }
}
