package com.cynevik.cell.network.base;

/**
 * Callback for a request result: success with data, a failure described by HttpError, or an
 * empty-data case.
 */
public interface BaseNetCallBack<D> {


    /**
     * 正确返回
     *
     * @param data 返回的数据
     */
    void onSuccess(D data);

    /**
     * @param error 请求错误
     */
    void onFailure(HttpError error);

    /**
     * 返回空数据处理
     */
    void onEmptyData();
}
