/*
 * Error value handed to onFailure. The observer fills in type, businessCode and description;
 * anything it leaves unset reads as a request error with code "-1".
 */
package com.cynevik.cell.network.base;

import java.io.Serializable;

public class HttpError implements Serializable {

    public static final int NETWORK_ERROR = 0;
    public static final int REQUEST_ERROR = 1;

    public static final String NET_ERROR_TYPE_ONE = "请求失败，请检查网络连接";
    public static final String NET_ERROR_TYPE_TWO = "请求失败，请稍后重试";
    public static final String NET_ERROR_TYPE_THREE = "服务器错误，请稍后重试";

    /**
     * type 0:网络问题  1:请求错误
     */
    public int type = REQUEST_ERROR;

    public static final String ERROR_CODE_DEFAULT = "-1";
    /**
     * Stays "-1" for exceptions from onError, because only the business-code branches overwrite
     * it.
     */
    public String businessCode = ERROR_CODE_DEFAULT;

    public String description;

    public boolean isNetworkError() {
        return type == NETWORK_ERROR;
    }

    public String message;

    @Override
    public String toString() {
        return "HttpError{" +
                "type=" + type +
                ", businessCode=" + businessCode +
                ", description='" + description + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
