// Stand-in for android-sku (com.wuhenzhizao.sku), which Maven Central does not serve.
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    /** An attribute value was deselected. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** An attribute value was selected, and some attribute is still open. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value: the matching sku. */
    void onSkuSelected(Sku sku);
}
