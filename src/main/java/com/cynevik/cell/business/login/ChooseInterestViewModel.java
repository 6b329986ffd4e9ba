/*
 * Keeps the interest list and the save result as LiveData that a screen can observe. loadInterests
 * and saveInterests each start one ApiClient request, and that request's success callback stores
 * the response with setValue. When a save fails, its error description is shown as a toast. A
 * failed or empty load, and an empty save, change nothing, so observers get no new value in those
 * cases.
 */
package com.cynevik.cell.business.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.InterestBean;
import com.cynevik.cell.entity.SaveUserInterestRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.ToastUtil;
import app.network.api.ApiClient;

import java.util.List;
import java.util.Map;

/**
 * Loads the interest categories to choose from and saves the user's choice, as LiveData.
 */
public class ChooseInterestViewModel extends ViewModel {

    /**
     * Set only when loadInterests succeeds; it stays null until then and keeps the last list
     * through later failures.
     */
    public MutableLiveData<List<InterestBean>> interests = new MutableLiveData<>();
    /**
     * Receives the server's BaseBean once for each successful save, so an observer can react to
     * each success.
     */
    public MutableLiveData<BaseBean> saveResult = new MutableLiveData<>();
    public ApiClient repository = new ApiClient();

    public void loadInterests(Map<String, String> params) {
        repository.getMemberInterests(params, new BaseNetCallBack<List<InterestBean>>() {
            @Override
            public void onSuccess(List<InterestBean> data) {
                interests.setValue(data);
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }

    public void saveInterests(SaveUserInterestRequestBean requestBean) {
        repository.saveMemberInterests(requestBean, new BaseNetCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                saveResult.setValue(data);
            }

            @Override
            public void onFailure(HttpError httpError) {
                ToastUtil.show(httpError.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }
}
