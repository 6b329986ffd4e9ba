package com.cynevik.cell.business.order;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.LogisticListResponseBean;
import com.cynevik.cell.entity.LogisticsBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

import app.common.util.DateUtils2;
import app.common.util.StringUtils;
import app.network.api.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 订单物流列表
 */
public class LogisticsListAdapter extends BaseQuickAdapter<LogisticListResponseBean.ShipVoListBean, BaseViewHolder> {
    public LogisticsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LogisticListResponseBean.ShipVoListBean item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        RecyclerView rcView = helper.getView(R.id.rv);
        ConstraintLayout clInfo = helper.getView(R.id.clInfo);
        // Package numbers on the title are 1-based, taken from the row's layout position, so the
        // first shipment row reads "包裹 1".
        int currentPosition = helper.getLayoutPosition() + 1;
        // Status 1 means not yet shipped: the info block is hidden and no tracking request is
        // made.
        if (item.getStatus() == 1) {
            tvTitle.setText("包裹 " + currentPosition + " 待发货");
            clInfo.setVisibility(View.GONE);
        } else {
            tvTitle.setText("包裹 " + currentPosition + " 已发货");
            Map<String, String> map = new HashMap<>();
            String shipChannel = item.getShipChannel();
            String shipSn = item.getShipSn();
            String shipPhone = item.getShipPhone();
            // Shunfeng tracking is queried as "number:last four phone digits", e.g. sn 123 and
            // phone 13800001234 give "123:1234". With a missing or shorter phone, expNo is never
            // put, so the request goes out without a number.
            if ("shunfeng".equals(shipChannel)) {
                //顺丰：单号后附加手机号后四位
                if (!StringUtils.isEmpty(shipPhone)) {
                    if (shipPhone.length() >= 4) {
                        String sub = shipPhone.substring(shipPhone.length() - 4);
                        map.put("expNo", shipSn + ":" + sub);
                    }
                }
            } else {
                map.put("expNo", shipSn);
            }
            map.put("expCode", item.getShipChannel());
            // A tracking request is sent every time this row is bound, including when a recycled
            // view is bound again.
            new ApiClient().getLogistics(map,
                    new BaseNetCallBack<LogisticsBean>() {
                        @Override
                        public void onSuccess(LogisticsBean logisticsBean) {
                            if (logisticsBean == null)
                                return;
                            // Only the first context entry is shown, as "time desc".
                            List<LogisticsBean.MsgBean.ContextBean> context = logisticsBean.getMsg().getContext();
                            if (context == null)
                                return;
                            if (context.size() <= 0)
                                return;
                            String time = DateUtils2.formatDate(context.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                            tvDesc.setText(time + " " + context.get(0).getDesc());
                        }

                        @Override
                        public void onEmptyData() {

                        }

                        @Override
                        public void onFailure(HttpError error) {

                        }
                    });
        }
        // A fresh goods adapter and layout manager are made on every bind, so the nested list
        // never keeps items from the previously bound row.
        LogisticsGoodsAdapter goodsAdapter = new LogisticsGoodsAdapter(R.layout.item_logistics_goods);
        rcView.setLayoutManager(new LinearLayoutManager(getContext()));
        rcView.setAdapter(goodsAdapter);
        goodsAdapter.setList(item.getOrderItemDtos());
    }
}
