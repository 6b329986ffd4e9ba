/*
 * Wraps the ApiClient login call for the boot screens, publishing a successful LoginInfo to
 * loginLiveData and an HttpError to errorLiveData for observers.
 */
package com.cynevik.cell.business.boot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.network.api.ApiClient;

public class SplashViewModel extends ViewModel {
    private ApiClient repository = new ApiClient();
    public MutableLiveData<LoginInfo> loginLiveData = new MutableLiveData<> ();
    public MutableLiveData<HttpError> errorLiveData = new MutableLiveData<> ();

    public void login(LoginRequestBean requestBean) {
        repository.login(requestBean, new BaseNetCallBack<LoginInfo> () {
            @Override
            public void onSuccess(LoginInfo data) {
                // setValue must be called on the main thread, so this callback has to arrive
                // there; an empty response updates neither LiveData.
                loginLiveData.setValue(data);
            }

            @Override
            public void onFailure(HttpError httpError) {
                errorLiveData.setValue(httpError);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }
}
