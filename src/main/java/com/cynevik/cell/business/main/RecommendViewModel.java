/*
 * Fetches one page of recommended dynamics through ApiClient and publishes the outcome on two
 * LiveData fields that the fragment observes. A successful list goes to dataLiveData, and a
 * failure's description text goes to errorLiveData. onEmptyData publishes nothing, so in that case
 * observers get no update. Each requestList call starts its own request.
 */
package com.cynevik.cell.business.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynevik.cell.entity.DynamicListBean;
import com.cynevik.cell.entity.RecommendRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.network.api.ApiClient;

import java.util.List;

public class RecommendViewModel extends ViewModel {
    private ApiClient repository;

    public MutableLiveData<List<DynamicListBean>> dataLiveData;

    public MutableLiveData<String> errorLiveData;
    public RecommendViewModel() {
        repository = new ApiClient();

        dataLiveData = new MutableLiveData<>();
        errorLiveData = new MutableLiveData<>();
    }

    public void requestList(RecommendRequestBean requestBean) {

        repository.getRecommendDynamics(requestBean, new BaseNetCallBack<List<DynamicListBean>>() {
            @Override
            public void onSuccess(List<DynamicListBean> entity) {
                // setValue must run on the main thread, while the failure path uses postValue,
                // which can be called from any thread.
                dataLiveData.setValue(entity);
            }

            @Override
            public void onFailure(HttpError error) {
                errorLiveData.postValue(error.description);
            }

            @Override
            public void onEmptyData() {

            }
        });
    }
}
