/*
 * Converts a whole Response envelope by copying its code, message and success flag and mapping
 * only the payload with the data mapper.
 */
package cn.com.gardetix.data.mapper.base;

import cn.com.gardetix.data.model.Response;

public class ResultMapper<I, O> implements Mapper<Response<I>,Response<O>> {

    private Mapper<I,O> dataMapper;

    public ResultMapper(Mapper<I, O> dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Response<O> map(Response<I> input) {
        Response<O> output = new Response<>();

        output.setResCode(input.getResCode());
        output.setResMsg(input.getResMsg());
        output.setSuccess(input.isSuccess());
        // getData() is handed over as it is, so the data mapper must handle a null payload, and
        // input itself must not be null.
        output.setData(dataMapper.map(input.getData()));

        return output;
    }
}
