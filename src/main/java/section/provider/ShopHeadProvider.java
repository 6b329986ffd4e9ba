/*
 * Binds a RootNode1 section header as view type 0, the same type ShopStatusHeadProvider returns.
 * It writes the shop name and loads the shop logo through loadAvatar.
 */
package section.provider;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.RootNode1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShopHeadProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.def_section_head1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        // The cast expects only RootNode1 data; null data fails at getShopName with a
        // NullPointerException.
        RootNode1 entity = (RootNode1) data;
        ImageView ivShopLogo =(ImageView) helper.getView(R.id.ivShopLogo);
        helper.setText(R.id.tvShopName, entity.getShopName());
        app.business.BusinessUtils.loadAvatar(getContext(), entity.getShopLogo(), ivShopLogo);
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

    }
}
