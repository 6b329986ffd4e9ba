/*
 * Turns each RxJava result into a call to one of two abstract callbacks for subclasses. onNext
 * reads the BaseResponse code and does one of three things: it passes the whole response to
 * onSuccess, it builds an HttpError for onFailure, or it sends the user to the login screen.
 * onError maps a thrown exception to an HttpError. The login branches work on shared app state
 * through ActivityStack, BusinessUtils and the application context.
 */
package com.cynevik.cell.network.base;

import android.accounts.NetworkErrorException;
import android.content.Intent;

import com.cynevik.cell.business.login.LoginActivity;
import com.cynevik.cell.business.login.PhoneLoginActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;

import com.orhanobut.logger.Logger;
import app.business.BusinessUtils;
import app.storage.ActivityStack;
import app.common.util.ToastUtil;
import app.common.util.AppContext;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseNetObserver<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {

    }

    /**
     * The error message is chosen by exception class. HttpException is not an IOException, so it
     * reaches its own branch and keeps the default type REQUEST_ERROR. Example: a
     * SocketTimeoutException is an IOException, so it becomes NETWORK_ERROR with
     * NET_ERROR_TYPE_ONE. businessCode stays "-1" on every path here.
     */
    @Override
    public void onError(Throwable e) {
        Logger.e(e.toString());
        HttpError httpError = new HttpError();
        if (e instanceof NetworkErrorException) {
            httpError.type = HttpError.NETWORK_ERROR;
            httpError.description = HttpError.NET_ERROR_TYPE_ONE;
        } else if (e instanceof UnknownHostException) {
            httpError.type = HttpError.NETWORK_ERROR;
            httpError.description = HttpError.NET_ERROR_TYPE_ONE;
        } else if (e instanceof ConnectException) {
            httpError.type = HttpError.NETWORK_ERROR;
            httpError.description = HttpError.NET_ERROR_TYPE_ONE;
        } else if (e instanceof IOException) {
            httpError.type = HttpError.NETWORK_ERROR;
            httpError.description = HttpError.NET_ERROR_TYPE_ONE;
        } else if (e instanceof HttpException) {
            httpError.description = HttpError.NET_ERROR_TYPE_TWO;
        } else {
            httpError.description = HttpError.NET_ERROR_TYPE_THREE;
        }
        onFailure(httpError);
    }

    @Override
    public void onNext(T t) {
        // Every emitted item must be a BaseResponse, or this cast throws ClassCastException. The
        // String switch compares codes by equals, so "403" and "-403" reach different branches.
        BaseResponse response = (BaseResponse) t;
        switch (response.getCode()) {
            //业务请求成功
            case NetStateCodeConstant.SUCCESS_CODE:
                onSuccess(t);
                break;
            case NetStateCodeConstant.FORBIDDEN:
                ToastUtil.show(response.getMsg());
                // When a login screen is already on top, the 403 goes back to the caller as a
                // failure instead of reopening login. In the other branch onFailure is never
                // called.
                if ((ActivityStack.getInstance().currentActivity() instanceof PhoneLoginActivity) || (ActivityStack.getInstance().currentActivity() instanceof LoginAuthActivity)) {
                    HttpError httpError = new HttpError();
                    httpError.businessCode = response.getCode();
                    httpError.description = response.getMsg();
                    onFailure(httpError);
                } else {
                    Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                    BusinessUtils.clearLoginInfo();
                }
                break;
            case NetStateCodeConstant.USER_TOKEN_BE_OVERDUE:
                ToastUtil.show(response.getMsg());
                // The counter is stored through BusinessUtils and shared by every observer. When
                // several requests expire together, the first raises it from 0 to 1 and opens
                // login. Later ones see 2, 3 and so on, and only show the toast.
                int tokenExpired = BusinessUtils.getTokenExpiredCount();
                tokenExpired += 1;
                BusinessUtils.setTokenExpiredCount(tokenExpired);
                // only the first expiry opens the login page
                if (tokenExpired == 1) {
                    Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                    BusinessUtils.clearLoginInfo();
                }
                break;
            default:
                // Any other code, including unknown ones, becomes a business failure that carries
                // the server code and message, with type left as REQUEST_ERROR.
                HttpError httpError = new HttpError();
                httpError.businessCode = response.getCode();
                httpError.description = response.getMsg();
                onFailure(httpError);
                break;
        }
    }

    /**
     * succeed
     *
     * @param data 返回的数据
     */
    public abstract void onSuccess(T data);

    /**
     * error
     *
     * @param error 请求错误
     */
    public abstract void onFailure(HttpError error);

}
