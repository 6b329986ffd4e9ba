/*
 * Renders footer nodes as view type 2 in a node list. It writes the RootFooterNode title into the
 * footer text and logs the row position when that text is tapped.
 */
package section.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cynevik.cell.R;
import com.cynevik.cell.entity.section.RootFooterNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.LogUtils;

public class FooterProvider extends BaseNodeProvider {
    private static final String TAG = "d";


    {
        // Registering the text view as a child-click target is what routes its taps to
        // onChildClick below.
        addChildClickViewIds(R.id.footerTv);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_footer;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable BaseNode data) {
        // The cast expects only RootFooterNode data; null data fails at getTitle with a
        // NullPointerException.
        RootFooterNode footerNode = (RootFooterNode) data;
        helper.setText(R.id.footerTv, footerNode.getTitle());
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        if (view.getId() == R.id.footerTv) {
            LogUtils.logDebug(TAG, "Footer Node Click : " + position);
        }
    }
}
