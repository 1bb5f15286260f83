/*
 * Applies a per-item Mapper to a whole list, mapping each element in order into a new ArrayList.
 */
package cn.com.gardetix.data.mapper.base;

import java.util.ArrayList;
import java.util.List;

public class ListMapper<I, O> implements Mapper<List<I>, List<O>> {

    private Mapper<I, O> itemMapper;

    public ListMapper(Mapper<I, O> itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public List<O> map(List<I> input) {
        List<O> output = new ArrayList<>();

        // A null input list gives an empty list, never null, and null elements are still passed to
        // the item mapper.
        if (input != null) {
            for (I item : input) {
                output.add(itemMapper.map(item));
            }
        }

        return output;
    }
}
