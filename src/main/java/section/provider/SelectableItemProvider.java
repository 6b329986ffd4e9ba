/*
 * Binds one selectable item row, an ItemNode, as view type 1 with an image, name, spec, price,
 * purchase limit, quantity stepper and status icon. convert first writes the texts and resets the
 * default colors. It then shades the minus and plus buttons by reading back the quantity text.
 * Finally it branches on the prod flag and on goodsOptional values 1, 2 and 3 to choose
 * visibility, grey text and the status icon. isChecked and isManage decide between the checked and
 * unchecked icons, and getMaxBuyCount supplies the upper bound for the plus button.
 */
package section.provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.ItemNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.StringUtils;
import app.image.ImageLoader;

public class SelectableItemProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_content;
    }

    // Highest selectable amount: the purchase limit if there is one, capped by stock
    private int getMaxBuyCount(ItemNode entity) {
        // For example, a limit of 5 with stock 3 gives 3, no limit with stock 3 also gives 3, and
        // a limit of 2 with stock 10 gives 2.
        if (entity.isCondition()) {
            return Math.min(entity.getMaxCondition(), entity.getSkuStock());
        }

        return entity.getSkuStock();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        if (data == null) {
            return;
        }
        ImageView iv =(ImageView) helper.getView(R.id.iv);
        ImageView ivStatus =(ImageView) helper.getView(R.id.ivStatus);
        TextView tvName =(TextView) helper.getView(R.id.tvName);
        TextView tvSpec =(TextView) helper.getView(R.id.tvSpec);
        TextView tvLimit =(TextView) helper.getView(R.id.tvLimit);
        TextView tvPrice =(TextView) helper.getView(R.id.tvPrice);
        TextView tvPriceHint =(TextView) helper.getView(R.id.tvPriceHint);
        TextView tvMinus =(TextView) helper.getView(R.id.tv_minus);
        TextView tvNum =(TextView) helper.getView(R.id.tvNum);
        TextView tvPlus =(TextView) helper.getView(R.id.tv_plus);
        TextView tvHint1 =(TextView) helper.getView(R.id.tvHint1);
        TextView tvHint2 =(TextView) helper.getView(R.id.tvHint2);
        TextView tvChoose =(TextView) helper.getView(R.id.tvChoose);
        LinearLayout llNum =(LinearLayout) helper.getView(R.id.llNum);
        LinearLayout llPrice =(LinearLayout) helper.getView(R.id.llPrice);
        Button btnDelete =(Button) helper.getView(R.id.btnDelete);
        LinearLayout llSecKill =(LinearLayout)  helper.getView(R.id.llSecKill);
        TextView tvSecKillCountDown =(TextView) helper.getView(R.id.tvSecKillCountDown);
        LinearLayout llHandPrice =(LinearLayout) helper.getView(R.id.llHandPrice);
        TextView tvHandPrice =(TextView) helper.getView(R.id.tvHandPrice);
        ItemNode entity = (ItemNode) data;
        ImageLoader.loadUrlRounded(getContext(), app.business.BusinessUtils.firstImageUrl(entity.getPic()), iv, 4);
        tvName.setText(entity.getGoodsName());
        // Written before the stepper checks below, which read the quantity back from this view
        // rather than from the entity.
        tvNum.setText(""+entity.getItemAmount());
        tvSpec.setText(entity.getSkuName());
        // Default colors are reset on every bind because case 3 greys the spec and price, and a
        // recycled row would otherwise keep that grey.
        tvSpec.setTextColor(ContextCompat.getColor(getContext(),R.color.col_666666));
        tvPrice.setText(entity.getPrice());
        tvPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        tvPriceHint.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
        if (entity.isCondition()){
            tvLimit.setVisibility(View.VISIBLE);
            // The limit text carries maxCondition, so a limit of 5 shows 5 inside it; the view is
            // hidden when there is no limit.
            tvLimit.setText("限购"+entity.getMaxCondition()+"体");
        }else {
            tvLimit.setVisibility(View.GONE);
        }

        // Only a quantity text of exactly 1 gives the minus button the dimmed background and grey
        // text; any other value gets the active style.
        if (tvNum.getText().toString().trim().equals("1")){
            tvMinus.setBackgroundResource(R.drawable.shape2dp10);
            tvMinus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_8e8e9a));
        }else {
            tvMinus.setBackgroundResource(R.drawable.shape2dp11);
            tvMinus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_212121));
        }

        // The plus button is dimmed when the quantity equals the maximum. With no limit, stock 3
        // and quantity 3 it is dimmed; with quantity 2 it is active.
        if (tvNum.getText().toString().trim().equals(getMaxBuyCount(entity)+"")){
            tvPlus.setBackgroundResource(R.drawable.shape2dp10);
            tvPlus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_8e8e9a));
        }else {
            tvPlus.setBackgroundResource(R.drawable.shape2dp11);
            tvPlus.setTextColor(ContextCompat.getColor(getContext(),R.color.col_212121));
        }
        //失效商品
        if (entity.getProd().equals("1")){
            // Greys the name and shows the unchecked1 icon. Spec and price are hidden with
            // INVISIBLE, so their space stays, while the quantity row, both hints and the choose
            // view are removed with GONE.
            tvName.setTextColor(ContextCompat.getColor(getContext(),R.color.col_999999));
            ivStatus.setImageResource(R.drawable.pay_unchecked1);
            tvSpec.setVisibility(View.INVISIBLE);
            llPrice.setVisibility(View.INVISIBLE);
            llNum.setVisibility(View.GONE);
            tvHint1.setVisibility(View.GONE);
            tvChoose.setVisibility(View.GONE);
            tvHint2.setVisibility(View.GONE);
        }else {
            // Every optional view is hidden first, and each goodsOptional case then turns on only
            // what it needs.
            tvName.setTextColor(ContextCompat.getColor(getContext(),R.color.col_22252e));
            tvSpec.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.INVISIBLE);
            llNum.setVisibility(View.GONE);
            tvHint1.setVisibility(View.GONE);
            tvChoose.setVisibility(View.GONE);
            tvHint2.setVisibility(View.GONE);
            llHandPrice.setVisibility(View.GONE);
            // Case 1 shows the price and quantity; a checked item gets the checked icon and shows
            // the hand price only when it is not blank.
            if (entity.getGoodsOptional().equals("1")){
                ivStatus.setImageResource(R.drawable.pay_unchecked);
                llPrice.setVisibility(View.VISIBLE);
                llNum.setVisibility(View.VISIBLE);
                if (entity.isChecked()){
                    ivStatus.setImageResource(R.drawable.pay_checked);
                    llPrice.setVisibility(View.VISIBLE);
                    llNum.setVisibility(View.VISIBLE);
                    if (!StringUtils.isTrimmedEmpty(entity.getHandPrice())){
                        llHandPrice.setVisibility(View.VISIBLE);
                        tvHandPrice.setText(entity.getHandPrice());
                    }else {
                        llHandPrice.setVisibility(View.GONE);
                    }
                }else {
                    ivStatus.setImageResource(R.drawable.pay_unchecked);
                }
            }else if (entity.getGoodsOptional().equals("2")){
                ivStatus.setImageResource(R.drawable.pay_unchecked1);
                tvHint1.setVisibility(View.VISIBLE);
                tvChoose.setVisibility(View.VISIBLE);
                tvName.setTextColor(ContextCompat.getColor(getContext(),R.color.col_999999));
                if (entity.isManage()){
                    if (entity.isChecked()){
                        ivStatus.setImageResource(R.drawable.pay_checked);
                    }else {
                        ivStatus.setImageResource(R.drawable.pay_unchecked);
                    }
                }else {
                    ivStatus.setImageResource(R.drawable.pay_unchecked1);
                }
            }else if (entity.getGoodsOptional().equals("3")){
                ivStatus.setImageResource(R.drawable.pay_unchecked1);
                tvHint2.setVisibility(View.VISIBLE);
                tvName.setTextColor(ContextCompat.getColor(getContext(),R.color.col_999999));
                tvSpec.setTextColor(ContextCompat.getColor(getContext(),R.color.col_999999));
                tvPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.col_666666));
                tvPriceHint.setTextColor(ContextCompat.getColor(getContext(),R.color.col_666666));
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
