/*
 * Binds a RootNode section header as view type 0 in one of two forms, chosen by isProdShop. A
 * value of 1 shows a count line for invalid items and hides the shop layout. Any other value shows
 * the shop name, the logo and a selection icon whose state comes from shopOptional, isChecked and
 * isManage.
 */
package section.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.RootNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopStatusHeadProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.def_section_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        RootNode entity = (RootNode) data;
        TextView tv1 =(TextView) helper.getView(R.id.tv1);
        TextView tv2 =(TextView) helper.getView(R.id.tv2);
        ImageView ivStatus =(ImageView) helper.getView(R.id.ivStatus1);
        LinearLayout ll =(LinearLayout) helper.getView(R.id.ll);
        ImageView ivShopLogo = (ImageView) helper.getView(R.id.ivShopLogo);
        // For example, a prod count of 3 puts 3 between the label and the unit in tv1, and tv2 is
        // shown alongside it.
        if (entity.getIsProdShop().equals("1")){
            tv1.setVisibility(View.VISIBLE);
            tv1.setText("失效宝贝 "+entity.getGoodsProdCount()+" 体");
            tv2.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        }else {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvShopName, entity.getShopName());
            app.business.BusinessUtils.loadAvatar(getContext(), entity.getShopLogo(), ivShopLogo);
            // Option 1 always mirrors isChecked. Option 2 mirrors it only in manage mode and
            // otherwise shows unchecked1, the same rule the item rows use.
            if (entity.getShopOptional().equals("1")){
                if (entity.isChecked()){
                    ivStatus.setImageResource(R.drawable.pay_checked);
                }else {
                    ivStatus.setImageResource(R.drawable.pay_unchecked);
                }
            }else if (entity.getShopOptional().equals("2")){
                if (entity.isManage()){
                    if (entity.isChecked()){
                        ivStatus.setImageResource(R.drawable.pay_checked);
                    }else {
                        ivStatus.setImageResource(R.drawable.pay_unchecked);
                    }
                }else {
                    ivStatus.setImageResource(R.drawable.pay_unchecked1);
                }
            }
        }

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
