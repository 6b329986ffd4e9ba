package com.cynevik.cell.business.classification;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevik.cell.R;

import app.business.BusinessUtils;
import app.core.base.OnPositionListener;
import app.image.ImageLoader;

import java.util.List;

/**
 * 右侧的  adapter
 *
 */
public class ClassifyDetailAdapter extends RvAdapter<RightBean> {

    private View headerView;

    public ClassifyDetailAdapter(Context context, List<RightBean> items, OnPositionListener listener) {
        super(context, items, listener);
    }


    @Override
    public int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_title : R.layout.item_classify_detail;
    }

    @Override
    public RvHolder createViewHolder(View view, int viewType) {
        if (viewType == 2) {
            return new ClassifyHolder(headerView, viewType, listener);
        }
        return new ClassifyHolder(view, viewType, listener);
    }


    @Override
    public int getItemViewType(int position) {
        /*
         * 通过判断是否是分类的标题，从而绑定不同的ViewType，对应着不同的布局文件
         */
        if (headerView == null) {
            return items.get(position).isTitle() ? 0 : 1;
        } else {
            if (position == 0) {
                return 2;
            } else {
                return items.get(position).isTitle() ? 0 : 1;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获得头布局
     */
    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public class ClassifyHolder extends RvHolder<RightBean> {
        public TextView titleText;
        public TextView cityText;
        public ImageView avatarImage;

        public ClassifyHolder(View itemView, int viewType, OnPositionListener listener) {
            super(itemView, viewType, listener);
            switch (viewType) {
                case 0:
                    titleText = itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    cityText = itemView.findViewById(R.id.tvCity);
                    avatarImage = itemView.findViewById(R.id.ivAvatar);
                    break;
            }
        }

        @Override
        public void bind(RightBean item, int position) {
            switch (ClassifyDetailAdapter.this.getItemViewType(position)) {
                case 0:
                    titleText.setText(item.getName());
                    break;
                case 1:
                    cityText.setText(item.getName());
                    ImageLoader.loadUrlRounded(ClassifyDetailAdapter.this.context, BusinessUtils.toImageUrl(item.getImg()), avatarImage, 8);
                    break;
            }
        }
    }
}
