package cn.com.gardetix.data.mapper.base;

public interface Mapper<I, O> {
    O map(I input);
}
