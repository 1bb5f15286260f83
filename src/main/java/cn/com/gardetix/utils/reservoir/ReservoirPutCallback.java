package cn.com.gardetix.utils.reservoir;

/**
 * Result of Reservoir.putAsync, delivered on the main thread.
 */
public interface ReservoirPutCallback {
    void onSuccess();

    void onFailure(Exception e);
}
