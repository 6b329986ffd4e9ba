/*
 * Holds screen state for publishing: loadTopics passes the query parameters to the API client and,
 * when the request succeeds, publishes the returned topics through topicList for observers.
 */
package com.cynevik.cell.business.publish;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynevik.cell.entity.BaseBean;
import com.cynevik.cell.entity.TopicBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.network.api.ApiClient;

import java.util.List;
import java.util.Map;

public class PublishViewModel extends ViewModel {
    public ApiClient topicApi = new ApiClient();
    /**
     * Updated only by the success callback in loadTopics.
     */
    public MutableLiveData<List<TopicBean>> topicList = new MutableLiveData<>();
    public MutableLiveData<BaseBean> result = new MutableLiveData<>();

    public void loadTopics(Map<String, String> params) {
        topicApi.fetchTopics(params, new BaseNetCallBack<List<TopicBean>>() {
            @Override
            public void onSuccess(List<TopicBean> data) {
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                topicList.setValue(data);
            }

            @Override
            public void onFailure(HttpError httpError) {

            }

            @Override
            public void onEmptyData() {

            }
        });
    }
}
