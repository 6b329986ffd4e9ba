/*
 * Binds rows of a user list in two modes, switched by the recommendUser flag. convert fills the
 * avatar, nickname, gender icon, expert badge and follow button. It then adds either a
 * recommendation reason, or the user's cell ID plus a stats line whose counts depend on type. The
 * payload overload restyles only the follow button of a bound row. setRecommendUser changes the
 * mode for rows bound after the call.
 */
package com.cynevik.cell.business.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.UseResponseBean;

import app.business.BusinessUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索用户
 */
public class SearchUserAdapter extends BaseQuickAdapter<UseResponseBean.UserCommonVOListBean, BaseViewHolder> {
    /**
     * 是否是推荐用户
     */
    private boolean recommendUser;
    /**
     * Picks the stats line outside recommend mode: exactly "from_user_search" pairs dynamicNum
     * with fansNum, and any other value pairs it with praiseNum. It must be non-null when
     * recommendUser is false, since convert calls equals on it.
     */
    private String type;

    public SearchUserAdapter(int layoutResId, boolean recommendUser, String type) {
        super(layoutResId);
        this.recommendUser = recommendUser;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // After the base handling, a non-empty payload list is read as a partial update: its first
        // element must be an Integer follow status, and only the follow button is restyled with
        // it. A payload of another type fails the cast.
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            TextView tvSearchStatus = holder.getView(R.id.tvSearchStatus);
            BusinessUtils.setFollowButtonDark((Integer) payloads.get(0), tvSearchStatus);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UseResponseBean.UserCommonVOListBean item) {
        Context context = getContext();

        ImageView ivHeadPortrait = holder.getView(R.id.iv);
        ImageView ivAuth = holder.getView(R.id.ivAuth);
        ImageView ivGender = holder.getView(R.id.ivGender);
        TextView tvNickname = holder.getView(R.id.tv);
        TextView tvICellId = holder.getView(R.id.tv1);
        TextView tvSearchStatus = holder.getView(R.id.tvSearchStatus);

        BusinessUtils.setGenderIcon(item.getGender(), ivGender);
        BusinessUtils.setFollowButtonDark(item.getFollowStatus(), tvSearchStatus);

        // A logged-out viewer (blank token) always sees the button; when logged in, it is hidden
        // only on the viewer's own row, matched by user id, which must be non-null for equals.
        if(StringUtils.isTrimmedEmpty(BusinessUtils.getToken())){
            tvSearchStatus.setVisibility(View.VISIBLE);
        }else{
            if(item.getId().equals(BusinessUtils.getUserInfo().getId())){
                tvSearchStatus.setVisibility(View.GONE);
            }else{
                tvSearchStatus.setVisibility(View.VISIBLE);
            }
        }

        ImageLoader.loadColorBorderImage(context,BusinessUtils.toImageUrl(item.getHeadPortrait()),ivHeadPortrait, 1, ContextCompat.getColor(context,R.color.col_eeeeee));
        holder.setText(R.id.tvName, item.getNickname());

        // In recommend mode the view held in tvNickname shows the reason for the recommendation
        // instead of the ID, and the stats line is hidden; a recommend type outside 1 to 4 leaves
        // that view's text as it was.
        if (recommendUser) {
            tvICellId.setVisibility(View.GONE);
            if (item.getRecommendType() == 1) {
                tvNickname.setText("该用户关注了你");
            } else if (item.getRecommendType() == 2) {
                tvNickname.setText("有" + item.getCommonCount() + "个共同好友");
            } else if (item.getRecommendType() == 3) {
                tvNickname.setText("喜欢过ta的内容");
            } else if (item.getRecommendType() == 4) {
                tvNickname.setText("细胞认证：" + item.getCertificationName());
            }
        } else {
            // Outside recommend mode the same view shows the cell ID, while the nickname always
            // goes to tvName.
            tvNickname.setText("细胞ID：" + item.getIcellId());
            if (type.equals("from_user_search")) {
                //根据动态数和粉丝数是否为0显示
                if (item.getDynamicNum() != 0 && item.getFansNum() != 0) {
                    tvICellId.setVisibility(View.VISIBLE);
                    tvICellId.setText("动态 " + item.getDynamicNum() + "  粉丝 " + item.getFansNum());
                } else if (item.getDynamicNum() == 0 && item.getFansNum() != 0) {
                    tvICellId.setVisibility(View.VISIBLE);
                    tvICellId.setText("粉丝 " + item.getFansNum());
                } else if (item.getDynamicNum() != 0 && item.getFansNum() == 0) {
                    tvICellId.setVisibility(View.VISIBLE);
                    tvICellId.setText("动态 " + item.getDynamicNum());
                } else if (item.getDynamicNum() == 0 && item.getFansNum() == 0) {
                    tvICellId.setVisibility(View.GONE);
                }
            } else {
                //根据动态数和获赞数是否为0显示
                if (item.getDynamicNum() != 0 && item.getPraiseNum() != 0) {
                    tvICellId.setVisibility(View.VISIBLE);
                    tvICellId.setText("动态 " + item.getDynamicNum() + "  获赞 " + item.getPraiseNum());
                } else if (item.getDynamicNum() == 0 && item.getPraiseNum() != 0) {
                    tvICellId.setVisibility(View.VISIBLE);
                    tvICellId.setText("获赞 " + item.getPraiseNum());
                } else if (item.getDynamicNum() != 0 && item.getPraiseNum() == 0) {
                    tvICellId.setVisibility(View.VISIBLE);
                    tvICellId.setText("动态 " + item.getDynamicNum());
                } else if (item.getDynamicNum() == 0 && item.getPraiseNum() == 0) {
                    tvICellId.setVisibility(View.GONE);
                }
            }
        }

        //达人认证
        BusinessUtils.setExpertBadge(item.getExpert(), item.getHotshot(), ivAuth);
    }

    /**
     * convert reads the flag at bind time, so the change reaches only rows bound afterwards; rows
     * already shown keep their content until they are rebound.
     */
    public void setRecommendUser(boolean recommendUser) {
        this.recommendUser = recommendUser;
    }

}
