/*
 * Loads one page of followed dynamics via ApiClient.getFollowDynamics and publishes each
 * successful result through listLiveData for observers.
 */
package com.cynevik.cell.business.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.ListRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.network.api.ApiClient;

import java.util.List;

public class FollowViewModel extends ViewModel {

    public ApiClient repository = new ApiClient();
    public MutableLiveData<List<DynamicListBean>> listLiveData = new MutableLiveData<>();

    public void loadDynamicList(ListRequestBean listRequestBean) {
        repository.getFollowDynamics(listRequestBean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> data) {
                // Replaces the whole list value with the returned page; observers get no signal on
                // empty data or failure, since those callbacks do nothing.
                listLiveData.setValue(data);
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
