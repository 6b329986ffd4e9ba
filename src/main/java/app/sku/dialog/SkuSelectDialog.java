package app.sku.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.cynevik.cell.R;
import com.cynevik.cell.entity.HandPriceResponseBean;
import com.cynevik.cell.entity.Product;
import com.cynevik.cell.entity.SkuRequestBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.network.api.ApiClient;
import com.wuhenzhizao.sku.view.OnSkuListener;

import java.util.List;

/**
 * Bottom sheet for picking a SKU and quantity; showProduct must run before any listener fires,
 * since the handlers read product, callback and the format strings it sets.
 */
public class SkuSelectDialog extends Dialog {

    private Sku selectedSku;
    private Context context;
    private ImageView closeButton;
    private TextView skuInfoText;
    private LinearLayout priceLayout;
    private TextView sellingPriceText;
    private TextView priceUnitText;
    private SkuSelectScrollView skuListView;
    private TextView quantityLabel;
    private TextView stockText;
    private TextView minusButton;
    private TextView quantityInput;
    private TextView plusButton;
    private Button submitButton;
    private ImageView skuLogo;

    private View maskView;
    private Button buyButton;
    private List<Sku> skus;
    private SkuActionCallback callback;
    private String priceFormat;
    private String stockFormat;
    private boolean preSell = false;//是否是预售
    private TextView purchaseLimitText;
    private LinearLayout handPriceLayout;
    private TextView handPriceText;
    private Product product;

    public SkuSelectDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }


    public SkuSelectDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    // 刷新商品信息
    private void refreshSkuInfo() {
        // 设置规格列表
        skuListView.setSkuList(product.getSkus(), product.getSpecList());

        // 更新商品基本信息
        ImageLoader.loadUrlRounded(context, product.getMainImage(), skuLogo, 4);

        // Equal prices show once; otherwise "selling-origin" is shown as a range.
        if (product.getSellingPrice().equals(product.getOriginPrice())) {
            sellingPriceText.setText(product.getSellingPrice());
        } else {
            sellingPriceText.setText(product.getSellingPrice() + "-" + product.getOriginPrice());
        }

        // 更新限购信息
        if (product.getPurchaseLimit() == 0) {
            purchaseLimitText.setVisibility(View.GONE);
        } else {
            purchaseLimitText.setVisibility(View.VISIBLE);
            // This wording has no brackets, while updatePurchaseLimitText adds them, so the text
            // changes once an attribute is unselected.
            purchaseLimitText.setText("每人限购 " + product.getPurchaseLimit() + " 体");
        }

        // 更新计量单位
        priceUnitText.setText("/" + product.getMeasurementUnit());

        // 更新库存显示
        stockText.setText(String.format(stockFormat, product.getStockQuantity()));

        // 启用确认按钮
        submitButton.setEnabled(true);

        // 隐藏SKU信息文本
        skuInfoText.setVisibility(View.INVISIBLE);
    }

    // 计算允许的最大购买数量
    private int calculateMaxQuantity() {
        // A limit of 0 means no limit, so only the SKU value getStockQuantity() caps the amount; with limit 5 and
        // getStockQuantity() 3 the cap is 3. Needs selectedSku to be non-null.
        if (product.getPurchaseLimit() == 0) {
            return selectedSku.getStockQuantity();
        }
        return Math.min(product.getPurchaseLimit(), selectedSku.getStockQuantity());
    }

    // 初始化界面
    private void initViews() {
        // 加载布局
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_product_sku, null));

        // 初始化控件
        closeButton = findViewById(R.id.ib_sku_close);
        maskView = findViewById(R.id.view);
        skuInfoText = findViewById(R.id.tv_sku_info);
        priceLayout = findViewById(R.id.ll_sku_price);
        sellingPriceText = findViewById(R.id.tv_sku_selling_price);
        priceUnitText = findViewById(R.id.tv_sku_selling_price_unit);
        skuListView = findViewById(R.id.scroll_sku_list);
        quantityLabel = findViewById(R.id.tv_sku_quantity_label);
        stockText = findViewById(R.id.tv_sku_quantity);
        minusButton = findViewById(R.id.btn_sku_quantity_minus);
        quantityInput = findViewById(R.id.et_sku_quantity_input);
        plusButton = findViewById(R.id.btn_sku_quantity_plus);
        submitButton = findViewById(R.id.btn_submit);
        buyButton = findViewById(R.id.btn_buy);
        skuLogo = findViewById(R.id.iv_sku_logo);
        purchaseLimitText = findViewById(R.id.tvPurchaseLimit);
        handPriceLayout = findViewById(R.id.llHandPrice);
        handPriceText = findViewById(R.id.tvHandPrice);

        // 设置减少数量按钮的点击事件
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentQuantity = quantityInput.getText().toString();
                // An empty field is left alone; non-numeric text would make parseInt throw.
                if (TextUtils.isEmpty(currentQuantity)) {
                    return;
                }
                int quantity = Integer.parseInt(currentQuantity);
                // Quantity never goes below 1 through this button.
                if (quantity > 1) {
                    quantity--;
                    quantityInput.setText(String.valueOf(quantity));
                    updateQuantityButtons(quantity);
                }
            }
        });

        // 设置增加数量按钮的点击事件
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentQuantity = quantityInput.getText().toString();
                // Without a selected SKU there is no maximum to check against.
                if (TextUtils.isEmpty(currentQuantity) || selectedSku == null) {
                    return;
                }
                int quantity = Integer.parseInt(currentQuantity);
                // The plus button stays enabled at the maximum, so this toast is the only cap
                // feedback.
                if (quantity < calculateMaxQuantity()) {
                    quantity++;
                    quantityInput.setText(String.valueOf(quantity));
                    updateQuantityButtons(quantity);
                } else {
                    ToastUtil.show("已达到最大数量");
                }
            }
        });

        // 设置规格选择监听
        skuListView.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute unselectedAttribute) {
                // 取消选择了某个规格属性
                selectedSku = null;
                ImageLoader.loadUrlRounded(context, product.getMainImage(), skuLogo, 4);
                if (product.getSellingPrice().equals(product.getOriginPrice())) {
                    sellingPriceText.setText(product.getSellingPrice());
                } else {
                    sellingPriceText.setText(product.getSellingPrice() + "-" + product.getOriginPrice());
                }
                // 更新限购信息
                updatePurchaseLimitText();
                // 更新库存显示为商品总库存（而非选中规格的库存）
                stockText.setText(String.format(stockFormat, product.getStockQuantity()));

                // Return value is ignored.
                skuListView.getFirstUnelectedAttributeName();
                skuInfoText.setVisibility(View.INVISIBLE);
                submitButton.setEnabled(true);
                // 根据已输入的数量更新按钮状态
                String currentQuantity = quantityInput.getText().toString();
                if (!TextUtils.isEmpty(currentQuantity)) {
                    // Integer.valueOf throws on non-numeric text, as parseInt does elsewhere.
                    int quantity = Integer.valueOf(currentQuantity);
                    updateQuantityButtons(quantity);
                } else {
                    updateQuantityButtons(0);
                }
                handPriceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSelect(SkuAttribute selectAttribute) {
                // 选中了某个规格属性
                skuListView.getFirstUnelectedAttributeName();
                skuInfoText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // 选中了一个完整的规格
                selectedSku = sku;

                // 更新规格信息显示
                ImageLoader.loadUrlRounded(context, selectedSku.getMainImage(), skuLogo, 4);
                // The joined attribute text is built but never shown.
                List<SkuAttribute> selectedAttrs = selectedSku.getAttributes();
                StringBuilder attrText = new StringBuilder();
                for (int i = 0; i < selectedAttrs.size(); i++) {
                    if (i != 0) {
                        attrText.append("　");
                    }
                    attrText.append("\"" + selectedAttrs.get(i).getValue() + "\"");
                }


                // 更新价格显示
                sellingPriceText.setText(String.format(priceFormat, selectedSku.getSellingPrice()));

                SkuRequestBean skuRequestBean = new SkuRequestBean();
                skuRequestBean.setSkuId(selectedSku.getId());
                // The reply may arrive after another SKU is picked or the dialog closes; it only
                // toggles the hand-price row.
                new ApiClient().getHandPrice(skuRequestBean, new BaseNetCallBack<HandPriceResponseBean>() {
                    @Override
                    public void onSuccess(HandPriceResponseBean handPriceResponseBean) {
                        if (handPriceResponseBean.isDiscountGoods() && handPriceResponseBean.isHaveAvailable()) {
                            handPriceLayout.setVisibility(View.VISIBLE);
                            handPriceText.setText(handPriceResponseBean.getDiscountSalePrice());
                        } else {
                            handPriceLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(HttpError error) {
                        handPriceLayout.setVisibility(View.GONE);
                    }

                    // No data leaves the hand-price row as it was.
                    @Override
                    public void onEmptyData() {

                    }
                });

                // 更新库存显示

                if (calculateMaxQuantity() > 0) {
                    skuInfoText.setVisibility(View.VISIBLE);
                    skuInfoText.setText("有货");
                } else {
                    skuInfoText.setVisibility(View.INVISIBLE);
                }
                submitButton.setEnabled(true);

                // 规格变更后，根据已输入的数量更新按钮状态
                String currentQuantity = quantityInput.getText().toString();
                if (!TextUtils.isEmpty(currentQuantity)) {
                    int quantity = Integer.valueOf(currentQuantity);
                    updateQuantityButtons(quantity);
                } else {
                    updateQuantityButtons(0);
                }
            }
        });

        // 设置提交按钮的点击事件
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSku == null) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                String currentQuantity = quantityInput.getText().toString();
                if (TextUtils.isEmpty(currentQuantity)) {
                    return;
                }
                int quantity = Integer.parseInt(currentQuantity);
                // Both buttons accept only 1..max; action codes are 1 for submit and 0 for buy.
                if (quantity > 0 && quantity <= calculateMaxQuantity()) {
                    callback.onSkuAction(1, selectedSku, quantity);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "商品数量超出库存，请修改数量", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 设置购买按钮的点击事件
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSku == null) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                String currentQuantity = quantityInput.getText().toString();
                if (TextUtils.isEmpty(currentQuantity)) {
                    return;
                }
                int quantity = Integer.parseInt(currentQuantity);
                if (quantity > 0 && quantity <= calculateMaxQuantity()) {
                    callback.onSkuAction(0, selectedSku, quantity);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "商品数量超出库存，请修改数量", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 设置关闭对话框的点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handlers there is no empty check, so an empty field throws
                // here; selectedSku may be null in the close callback.
                int quantity = Integer.parseInt(quantityInput.getText().toString());
                callback.onSkuAction(2, selectedSku, quantity);
                dismiss();
            }
        });

        // 设置蒙版区域的点击事件
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = Integer.parseInt(quantityInput.getText().toString());
                callback.onSkuAction(2, selectedSku, quantity);
                dismiss();
            }
        });
    }

    private void updatePurchaseLimitText() {
        if (product.getPurchaseLimit() == 0) {
            purchaseLimitText.setVisibility(View.GONE);
        } else {
            purchaseLimitText.setVisibility(View.VISIBLE);
            purchaseLimitText.setText("（每人限购 " + product.getPurchaseLimit() + " 体）");
        }
    }

    // 更新数量增减按钮的状态
    private void updateQuantityButtons(int quantity) {
        // With no SKU, both buttons and the input are disabled whatever the quantity.
        if (selectedSku == null) {
            minusButton.setEnabled(false);
            plusButton.setEnabled(false);
            quantityInput.setEnabled(false);
        } else {
            if (quantity <= 1) {
                // 数量等于1或小于1时，减少按钮禁用
                minusButton.setEnabled(false);
                // The plus button is enabled even when the maximum is 0; its handler enforces the
                // cap.
                plusButton.setEnabled(true);
            } else if (quantity >= calculateMaxQuantity()) {
                // 数量达到或超过最大值时，两个按钮都启用
                minusButton.setEnabled(true);
                plusButton.setEnabled(true);
            } else {
                // 数量在1到最大值之间，两个按钮都启用
                minusButton.setEnabled(true);
                plusButton.setEnabled(true);
            }
            quantityInput.setEnabled(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // 防止输入法弹出遮挡界面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        // The window fills the screen so the mask view can catch taps outside the sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    // 设置提交按钮文本
    public void setSubmitText(String text) {
        // The exact string "两者都有" shows both buttons, with submit labelled "立即购买"; any other text
        // hides buy.
        if (text.equals("两者都有")) {
            buyButton.setVisibility(View.VISIBLE);
            submitButton.setText("立即购买");
        } else {
            buyButton.setVisibility(View.GONE);
            submitButton.setText(text);
        }
    }

    // 显示商品规格信息
    public void showProduct(final Product product, SkuActionCallback callback) {
        this.product = product;
        // Callbacks keep the given product until the next call.
        this.skus = product.getSkus();
        this.callback = callback;

        // 初始化价格和库存格式字符串
        priceFormat = context.getString(R.string.comm_price_format);
        stockFormat = context.getString(R.string.product_detail_sku_stock);

        // 刷新商品信息
        refreshSkuInfo();

        // 初始化数量选择
        updateQuantityButtons(1);
    }

    // 设置是否为预售商品
    public void setPreSell(boolean isPreSell) {
        preSell = isPreSell;
        if (preSell) {
            // Pre-sell only stops clicks on buy; it does not hide it.
            buyButton.setClickable(false);
            buyButton.setBackgroundResource(R.drawable.shape20dp999);
            buyButton.setTextColor(ContextCompat.getColor(context, R.color.col_cb266c));
        } else {
            buyButton.setClickable(true);
            buyButton.setBackgroundResource(R.drawable.shape20dpf02f8b2);
            buyButton.setTextColor(ContextCompat.getColor(context, R.color.col_999999));
        }
    }

    // SKU操作回调接口
    public interface SkuActionCallback {
        /**
         * SKU操作回调
         *
         * @param action 0-购买按钮, 1-提交按钮, 2-关闭
         */
        void onSkuAction(int action, Sku selectedSku, int quantity);
    }
}
