/*
 * Concrete Response type whose payload is a Pagination of T.
 */
package cn.com.gardetix.data;

import cn.com.gardetix.data.model.Pagination;
import cn.com.gardetix.data.model.Response;

public class ResultPage<T> extends Response<Pagination<T>> {

}
