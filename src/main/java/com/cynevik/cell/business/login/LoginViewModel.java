/*
 * Runs the login screen's network calls and exposes each result through a LiveData field for the
 * view to observe. sendCode and checkCode post the server reply unchanged into codeResult and
 * checkResult, and login posts the LoginInfo on success. A failed login clears the saved token,
 * then either signals through bindRequired or shows the error text as a toast. All calls share one
 * ApiClient instance.
 */
package com.cynevik.cell.business.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import com.orhanobut.logger.Logger;
import app.business.BusinessUtils;
import app.network.api.ApiClient;
import app.common.util.ToastUtil;

import java.util.Map;

public class LoginViewModel extends ViewModel {

    public MutableLiveData<LoginInfo> loginInfo = new MutableLiveData<>();
    /**
     * Set only with the business code "-404" from a failed login.
     */
    public MutableLiveData<String> bindRequired = new MutableLiveData<>();
    public MutableLiveData<BaseBean> codeResult = new MutableLiveData<>();
    public MutableLiveData<BaseBean> checkResult = new MutableLiveData<>();
    public ApiClient repository = new ApiClient();

    public void sendCode(Map<String, String> param) {
        repository.sendCode(param, new BaseNetCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // LiveData.setValue must run on the main thread, so this callback has to be
                // delivered there.
                codeResult.setValue(data);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }

    public void login(LoginRequestBean requestBean) {
        repository.login(requestBean, new BaseNetCallBack<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                loginInfo.setValue(data);
            }

            @Override
            public void onFailure(HttpError httpError) {
                Logger.e(httpError.toString());
                // Any login failure clears the stored token before the error is routed.
                BusinessUtils.saveToken("");
                // Only "-404" goes to bindRequired for the view to react to. Every other failure
                // only shows its description as a toast.
                if (httpError.businessCode.equals("-404")) {
                    bindRequired.setValue(httpError.businessCode);
                } else {
                    ToastUtil.show(httpError.description);
                }
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    public void checkCode(Map<String, String> param) {
        repository.checkInviteCode(param, new BaseNetCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                checkResult.setValue(data);
            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFailure(HttpError httpError) {

            }
        });
    }
}
