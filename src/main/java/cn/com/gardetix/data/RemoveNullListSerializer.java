/*
 * Gson serializer for lists that removes every null element from the source list itself, then
 * serializes the remaining elements through the context. The list must therefore be modifiable.
 */
package cn.com.gardetix.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class RemoveNullListSerializer<T> implements JsonSerializer<List<T>> {
    @Override
    public JsonElement serialize(List<T> src, Type typeOfSrc, JsonSerializationContext context) {
        src.removeAll(Collections.singleton(null));
        JsonArray array = new JsonArray();
        for (T t : src) {
            array.add(context.serialize(t));
        }
        return array;
    }
}
