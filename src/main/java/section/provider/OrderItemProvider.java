/*
 * Binds one order line, an ItemNode1, as view type 1: an image, name, spec, price, quantity, an
 * optional grade name, an optional hint and a freight line. Views are looked up through the holder
 * on each bind, and each one is either set or hidden, so a recycled row shows nothing from its
 * previous item.
 */
package section.provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.ItemNode1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.NumberFormatUtils;
import app.common.util.StringUtils;
import app.image.ImageLoader;

public class OrderItemProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content3;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        // Null data leaves the row as it was last bound.
        if (data == null) {
            return;
        }
        ImageView iv =(ImageView) helper.getView(R.id.iv);
        TextView tvName =(TextView) helper.getView(R.id.tvName);
        TextView tvSpec =(TextView) helper.getView(R.id.tvSpec);
        TextView tvPrice =(TextView) helper.getView(R.id.tvPrice);
        TextView tvNum =(TextView) helper.getView(R.id.tvNum);
        TextView tvHint1 =(TextView) helper.getView(R.id.tvHint1);
        TextView tvGradeName =(TextView) helper.getView(R.id.tvGradeName);
        ItemNode1 entity = (ItemNode1) data;
        if (StringUtils.isTrimmedEmpty(entity.getGradeName())){
            tvGradeName.setVisibility(View.GONE);
        }else {
            tvGradeName.setVisibility(View.VISIBLE);
            tvGradeName.setText(entity.getGradeName());
        }

        ImageLoader.loadUrlRounded(getContext(), app.business.BusinessUtils.firstImageUrl(entity.getPic()), iv, 4);
        tvName.setText(entity.getGoodsName());
        // Concatenation turns the price into text whatever its type; the amount gets an x prefix,
        // so 3 shows as x3.
        tvPrice.setText(""+entity.getPrice());
        tvNum.setText("x"+entity.getItemAmount());
        tvSpec.setText(entity.getSkuName());
        // An optional value of 1 hides the hint; any other value shows the optional text.
        if (entity.getGoodsOptional()==1){
            tvHint1.setVisibility(View.GONE);
        }else {
            tvHint1.setVisibility(View.VISIBLE);
            tvHint1.setText( entity.getOptionalText());
        }
        TextView tvExpress =(TextView) helper.getView(R.id.tvExpress);
        // Template id -1 picks the pay-on-delivery freight text. Otherwise a fee of exactly 0.0
        // picks the free-shipping text, and any other fee, say 8.5, is formatted by formatDecimal2
        // after a ¥ sign.
        if (entity.getFreightTemplateId()==-1){
            tvExpress.setText("运费：到付");
        }else {
            if (entity.getTransFee()==0.0){
                tvExpress.setText("运费：包邮");
            }else {
                tvExpress.setText("运费：¥"+ NumberFormatUtils.formatDecimal2(entity.getTransFee()));
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
