package cn.com.gardetix.utils.reservoir;

/**
 * Result of Reservoir.getAsync, delivered on the main thread.
 */
public interface ReservoirGetCallback<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
