/*
 * Converts a page of items. The paging counters are copied unchanged, and the item list is mapped
 * through a ListMapper built from the item mapper.
 */
package cn.com.gardetix.data.mapper.base;

import cn.com.gardetix.data.model.Pagination;

public class PageMapper<I, O> implements Mapper<Pagination<I>, Pagination<O>> {

    private Mapper<I, O> itemMapper;

    public PageMapper(Mapper<I, O> itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public Pagination<O> map(Pagination<I> input) {
        // A null page maps to null, whereas ListMapper turns a null list into an empty one.
        if (input == null)
            return null;

        Pagination<O> output = new Pagination<>();

        output.setPageIndex(input.getPageIndex());
        output.setPageSize(input.getPageSize());
        output.setSize(input.getSize());
        output.setTotalCount(input.getTotalCount());
        output.setTotalPage(input.getTotalPage());

        // A fresh ListMapper is made on each call, so a null resultData becomes an empty list in
        // the output page.
        ListMapper<I, O> listMapper = new ListMapper<>(itemMapper);
        output.setResultData(listMapper.map(input.getResultData()));

        return output;
    }
}
