/*
 * Converts a ResultPage envelope by copying its code and message and mapping its page payload
 * through a PageMapper built on the item mapper.
 */
package cn.com.gardetix.data.mapper.base;

import cn.com.gardetix.data.ResultPage;

public class ResultPageMapper<I, O> implements Mapper<ResultPage<I>, ResultPage<O>> {

    private Mapper<I, O> itemMapper;

    public ResultPageMapper(Mapper<I, O> itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public ResultPage<O> map(ResultPage<I> input) {
        ResultPage<O> output = new ResultPage<>();

        output.setResCode(input.getResCode());
        output.setResMsg(input.getResMsg());

        PageMapper<I, O> itemPageMapper = new PageMapper<>(itemMapper);
        // Only code, message and data are set on the output, and a null page payload stays null
        // through PageMapper.
        output.setData(itemPageMapper.map(input.getData()));

        return output;
    }
}
