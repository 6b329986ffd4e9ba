/*
 * A bottom-sheet dialog where the user picks one product SKU and a quantity, then reports "buy",
 * "add" or "close" through SkuSelectListener. The constructor inflates the layout and wires every
 * click and SKU-selection listener. bindProduct must run before the dialog is shown or touched,
 * because those listeners read product, stockFormat and callback. The shared field selectedSku is
 * set by the default pick or by a completed selection, and cleared when an attribute is
 * deselected. The quantity buttons, the stock check and both action buttons all read it. Each time
 * a SKU is chosen, its discounted "hand price" is fetched asynchronously and shown only when the
 * server reports it available.
 */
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

import app.business.BusinessUtils;
import app.common.util.ToastUtil;
import app.image.ImageLoader;
import app.network.api.ApiClient;
import com.wuhenzhizao.sku.view.OnSkuListener;

import java.util.List;

public class SkuDialog extends Dialog {

    private Context context;

    /**
     * Null until a full attribute combination resolves to a SKU. While null, the quantity controls
     * are disabled and both action buttons refuse with a toast.
     */
    private Sku selectedSku;          //已选择的sku

    private ImageView closeButton;    //关闭按钮
    private Button submitButton,buyButton;        //提交按钮
    private ImageView logoView;       //商品图片
    private View dividerView;         //（关闭按钮下面）分隔线
    private TextView infoText;        //商品库存信息
    private LinearLayout priceLayout; //商品价格布局
    private TextView sellingPriceText; //销售价
    private TextView priceUnitText;   //商品度量单位
    private SkuSelectScrollView skuListView; //sku开发接口实例
    private TextView quantityLabel;   //购买数量标题（固定文字）
    private TextView quantityText;    //商品库存
    private TextView purchaseLimitText; //商品购买数量限制
    private TextView minusButton;     //-按钮
    private TextView quantityInput;   //数量输入框
    private TextView plusButton;      //+按钮
    private LinearLayout handPriceLayout;//到手价
    private TextView handPriceText;//到手价

    /**
     * Assigned only in bindProduct; the submit, buy, close and divider clicks call it without a
     * null check.
     */
    private SkuSelectListener callback;

    /**
     * Loaded in bindProduct; onUnselected formats with stockFormat, so deselecting before binding
     * would pass a null format.
     */
    private String priceFormat, stockFormat;

    private List<Sku> skus;  //sku 列表

    private Product product;

    private boolean preSell=false;//此 SKU 是否 是预售

    /**
     * Values passed as the first argument of SkuSelectListener.onAction so the caller can tell
     * which control ended the dialog.
     */
    private static final int SKU_ACTION_BUY = 0;
    private static final int SKU_ACTION_ADD = 1;
    private static final int SKU_ACTION_CLOSE = 2;


    public SkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * Views are found and listeners attached here, so setActionText and setPreSell can be called
     * right after construction, before bindProduct.
     */
    public SkuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    /**
     * 初始化视图和属性
     */
    private void initViews() {
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // size is set in onAttachedToWindow instead.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_product_sku, null));

        closeButton = (ImageView) findViewById(R.id.ib_sku_close);
        dividerView = (View) findViewById(R.id.view);
        infoText = (TextView) findViewById(R.id.tv_sku_info);
        priceLayout = (LinearLayout) findViewById(R.id.ll_sku_price);
        sellingPriceText = (TextView) findViewById(R.id.tv_sku_selling_price);
        priceUnitText = (TextView)findViewById(R.id.tv_sku_selling_price_unit);
        skuListView = (SkuSelectScrollView) findViewById(R.id.scroll_sku_list);
        quantityLabel = (TextView) findViewById(R.id.tv_sku_quantity_label);
        quantityText = (TextView) findViewById(R.id.tv_sku_quantity);
        minusButton = (TextView) findViewById(R.id.btn_sku_quantity_minus);
        quantityInput = (TextView) findViewById(R.id.et_sku_quantity_input);
        plusButton = (TextView) findViewById(R.id.btn_sku_quantity_plus);
        submitButton = (Button) findViewById(R.id.btn_submit);
        buyButton = (Button) findViewById(R.id.btn_buy);
        logoView = (ImageView) findViewById(R.id.iv_sku_logo);
        purchaseLimitText = (TextView) findViewById(R.id.tvPurchaseLimit);
        handPriceLayout = (LinearLayout) findViewById(R.id.llHandPrice);
        handPriceText = (TextView) findViewById(R.id.tvHandPrice);

        // Lowers the quantity but never below 1. From 2 it goes to 1, and updateQuantityButtons
        // then disables minus; at 1 a tap does nothing. Empty input is ignored.
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = quantityInput.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    return;
                }
                int num = Integer.parseInt(numStr);
                if (num > 1) {
                    num--;
                    numStr = String.valueOf(num);
                    quantityInput.setText(numStr);
                    updateQuantityButtons(num);
                }
            }
        });

        // Needs a selected SKU because computeMaxQuantity reads selectedSku. With a limit of 3 and
        // stock of 10, a tap at 2 gives 3, and a tap at 3 shows the maximum-reached toast instead
        // of going to 4.
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = quantityInput.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    return;
                }
                if (selectedSku == null) {
                    return;
                }
                int num = Integer.parseInt(numStr);

                if (num < computeMaxQuantity()) {
                    num++;
                    numStr = String.valueOf(num);
                    quantityInput.setText(numStr);
                    updateQuantityButtons(num);
                } else {
                    ToastUtil.show("已达到最大数量");
                }
            }
        });

        //初始化sku开发接口实例
        skuListView.setListener(new OnSkuListener() {
            // Deselecting any attribute returns the dialog to product-level display. Price shows
            // as "selling-origin" when the two differ, stock shows the product total and the hand
            // price is hidden. Because selectedSku is now null, updateQuantityButtons disables
            // every quantity control, whatever number it is given.
            @Override
            public void onUnselected(SkuAttribute unSelectSkuAttribute) {

                //取消选择sku属性
                selectedSku = null;
                ImageLoader.loadUrlRounded(context,product.getMainImage(),logoView,IMAGEVIEW_RADIAS);
                if (product.getSellingPrice().equals(product.getOriginPrice())) {
                    sellingPriceText.setText(product.getSellingPrice());
                } else {
                    sellingPriceText.setText(product.getSellingPrice() + "-" + product.getOriginPrice());
                }
                updatePurchaseLimitText();
                quantityText.setText(String.format(stockFormat, product.getStockQuantity()));

                skuListView.getFirstUnelectedAttributeName();

                infoText.setVisibility(View.INVISIBLE);

                // Enabled even without a selection; the click handler itself rejects a null
                // selectedSku with a toast.
                submitButton.setEnabled(true);

                String numStr = quantityInput.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    //数量不为空
                    updateQuantityButtons(Integer.valueOf(numStr));
                } else {
                    updateQuantityButtons(0);
                }

                handPriceLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSelect(SkuAttribute selectSkuAttribute) {
                skuListView.getFirstUnelectedAttributeName();
                infoText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // Must be set first: computeMaxQuantity and updateQuantityButtons below read
                // selectedSku.
                selectedSku = sku;

                ImageLoader.loadUrlRounded(context,selectedSku.getMainImage(),logoView,IMAGEVIEW_RADIAS);

                List<SkuAttribute> skuAttributes = selectedSku.getAttributes();
                StringBuilder selectAttr = new StringBuilder();
                for (int i = 0; i < skuAttributes.size(); i++) {
                    if (i!=0){
                        selectAttr.append("　");
                    }
                    selectAttr.append("\"" + skuAttributes.get(i).getValue() + "\"");
                }

                sellingPriceText.setText(String.format(priceFormat, selectedSku.getSellingPrice()));

                SkuRequestBean skuRequestBean = new SkuRequestBean();
                skuRequestBean.setSkuId(selectedSku.getId());
                // Result arrives asynchronously. The hand-price row appears only when the goods
                // are discounted and the discount is available. A coupon not yet received is
                // stored through BusinessUtils, failure hides the row, and empty data leaves the
                // row as it was.
                new ApiClient().getHandPrice(skuRequestBean, new BaseNetCallBack<HandPriceResponseBean>() {
                    @Override
                    public void onSuccess(HandPriceResponseBean data) {
                        if (data.isDiscountGoods() && data.isHaveAvailable()) {
                            handPriceLayout.setVisibility(View.VISIBLE);
                            handPriceText.setText(data.getDiscountSalePrice());
                        } else {
                            handPriceLayout.setVisibility(View.GONE);
                        }
                        if (!data.isReceived()){
                            BusinessUtils.saveUnreceivedCoupon(data.getCouponId());
                        }

                    }

                    @Override
                    public void onFailure(HttpError error) {
                        handPriceLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });

                // Shows "有货" when the SKU can be bought at all, for example stock 0 or a zero
                // limit-stock minimum hides it.
                if (computeMaxQuantity() > 0) {
                    infoText.setVisibility(View.VISIBLE);
                    infoText.setText("有货");
                } else {
                    infoText.setVisibility(View.INVISIBLE);
                }

                submitButton.setEnabled(true);

                String numStr = quantityInput.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    //数量不为空
                    updateQuantityButtons(Integer.valueOf(numStr));
                } else {
                    updateQuantityButtons(0);
                }
            }


        });

        // Reports an add with the typed quantity only if it lies in 1..computeMaxQuantity(). For
        // example, a limit of 3 with stock of 10 and input 4 shows the toast and keeps the dialog
        // open; input 3 calls back and dismisses.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedSku == null) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                String numStr = quantityInput.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    return;
                } else {
                    int num = Integer.parseInt(numStr);
                    if (num<=0 || num > computeMaxQuantity()) {
                        Toast.makeText(getContext(),"商品数量超出库存，请修改数量",Toast.LENGTH_SHORT).show();
                    }else {
                        callback.onAction(SKU_ACTION_ADD, selectedSku,num);
                        dismiss();
                    }
                }
            }
        });

        // Same validation as the submit button but reports SKU_ACTION_BUY; dismissal happens only
        // after a valid callback.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedSku == null) {
                    ToastUtil.show("请选择规格");
                    return;
                }
                String numStr = quantityInput.getText().toString();
                if (TextUtils.isEmpty(numStr)) {
                    return;
                } else {
                    int num = Integer.parseInt(numStr);
                    if (num<=0 || num > computeMaxQuantity()) {
                        Toast.makeText(getContext(),"商品数量超出库存，请修改数量",Toast.LENGTH_SHORT).show();
                    }else {
                        callback.onAction(SKU_ACTION_BUY, selectedSku,num);
                        dismiss();
                    }
                }
            }
        });

        // Closing skips all validation: it reports the current selection, which may be null, and
        // the typed quantity, 0 when empty, so the caller can keep the user's choice.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = quantityInput.getText().toString();
                int quantity =
                        TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
                callback.onAction(SKU_ACTION_CLOSE,selectedSku,quantity);
                dismiss();
            }
        });
        // Tapping the divider above the sheet closes it the same way as the close button.
        dividerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = quantityInput.getText().toString();
                int quantity =
                        TextUtils.isEmpty(numStr) ? 0 : Integer.parseInt(numStr);
                callback.onAction(SKU_ACTION_CLOSE,selectedSku,quantity);
                dismiss();
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();
        // Window settings go here rather than in the constructor because the Window is configured
        // once the dialog attaches. It fills the screen, anchors to the bottom and pans for the
        // soft keyboard instead of resizing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //解决设置	setContentView 无法填充全屏问题
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * actionText must be non-null since equals is called on it. Exactly "两者都有" shows both buttons,
     * with submit relabelled "立即购买"; any other text hides buy and becomes the submit label.
     */
    public void setActionText(String actionText) {
        if(actionText.equals("两者都有")){
            buyButton.setVisibility(View.VISIBLE);
            submitButton.setText("立即购买");
        }else{
            buyButton.setVisibility(View.GONE);
            submitButton.setText(actionText);
        }
    }

    /**
     * 绑定商品
     */
    public void bindProduct(final Product product, SkuSelectListener callback) {
        // Fields are stored before selectDefaultSku because it and its listeners read product and
        // priceFormat. updateQuantityButtons(1) runs last, so with a default SKU minus starts
        // disabled, and with none all quantity controls are disabled.
        this.product = product;
        skus = product.getSkus();
        this.callback = callback;
        priceFormat = context.getString(R.string.comm_price_format);
        stockFormat = context.getString(R.string.product_detail_sku_stock);

        selectDefaultSku();
        updateQuantityButtons(1);
    }

    /**
     * 默认选择第一个有货的sku
     */
    private void selectDefaultSku() {
        //设置sku列表
        skuListView.setSkuList(product.getSkus(), product.getSpecList());

        // Runs before the default pick so the limit text shows even when no SKU has stock.
        updatePurchaseLimitText();


        // Picks the first sku whose getStockQuantity() is positive and stops there. The product-level fallback
        // runs only on the last index with nothing picked. With an empty sku list the loop body
        // never runs, so neither branch updates the views.
        for (int i = 0; i < product.getSkus().size(); i++) {
            // Reset per index; it tells the fallback below whether this index was the one picked.
            boolean select = false;
            if (product.getSkus().get(i).getStockQuantity() > 0) {
                //默认选择有货的第一个sku
                selectedSku = product.getSkus().get(i);
                //在列表中选中该sku
                skuListView.setSelectedSku(selectedSku);
                select = true;

                ImageLoader.loadUrlRounded(context,selectedSku.getMainImage(),logoView,IMAGEVIEW_RADIAS);
                sellingPriceText.setText(String.format(priceFormat, selectedSku.getSellingPrice()));

                SkuRequestBean skuRequestBean = new SkuRequestBean();
                skuRequestBean.setSkuId(selectedSku.getId());
                new ApiClient().getHandPrice(skuRequestBean, new BaseNetCallBack<HandPriceResponseBean>() {
                    @Override
                    public void onSuccess(HandPriceResponseBean data) {
                        if (data.isDiscountGoods() && data.isHaveAvailable()) {
                            handPriceLayout.setVisibility(View.VISIBLE);
                            handPriceText.setText(data.getDiscountSalePrice());
                        } else {
                            handPriceLayout.setVisibility(View.GONE);
                        }
                        if (!data.isReceived()){
                            BusinessUtils.saveUnreceivedCoupon(data.getCouponId());
                        }
                    }

                    @Override
                    public void onFailure(HttpError error) {
                        handPriceLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onEmptyData() {

                    }
                });

                if (computeMaxQuantity() > 0) {
                    infoText.setVisibility(View.VISIBLE);
                    infoText.setText("有货");
                } else {
                    infoText.setVisibility(View.INVISIBLE);
                }

                submitButton.setEnabled(true);

                String numStr = quantityInput.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    //数量不为空
                    updateQuantityButtons(Integer.valueOf(numStr));
                } else {
                    updateQuantityButtons(0);
                }
                // Stops at the first SKU in stock, so later in-stock SKUs never replace it and the
                // fallback cannot run.
                break;
            } else {
                select = false;
            }
            if (!select && (i == product.getSkus().size() - 1)) {
                //没有有货的sku，显示商品信息
                ImageLoader.loadUrlRounded(context,product.getMainImage(),logoView,IMAGEVIEW_RADIAS);

                if (product.getSellingPrice().equals(product.getOriginPrice())) {
                    sellingPriceText.setText(product.getSellingPrice());
                } else {
                    sellingPriceText.setText(product.getSellingPrice() + "-" + product.getOriginPrice());
                }
                // Only this fallback path fills in the measurement unit; the SKU paths leave
                // priceUnitText as it was.
                priceUnitText.setText("/"+product.getMeasurementUnit());
                quantityText.setText(String.format(stockFormat, product.getStockQuantity()));
                submitButton.setEnabled(true);
                infoText.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Corner radius passed to every ImageLoader.loadUrlRounded call for the logo.
     */
    private static final int IMAGEVIEW_RADIAS=4;

    /**
     * With no SKU, minus, plus and the input are all disabled. Otherwise minus is disabled at 1 or
     * less, for example 0 from empty input. Plus stays enabled even at the maximum, so a tap there
     * can show the maximum-reached toast.
     */
    private void updateQuantityButtons(int num) {
        if (selectedSku == null) {
            minusButton.setEnabled(false);
            plusButton.setEnabled(false);
            quantityInput.setEnabled(false);
        } else {
            if (num <= 1) {
                minusButton.setEnabled(false);
                plusButton.setEnabled(true);
            } else if (num >= computeMaxQuantity()) {
                minusButton.setEnabled(true);
                plusButton.setEnabled(true);
            } else {
                minusButton.setEnabled(true);
                plusButton.setEnabled(true);
            }
            quantityInput.setEnabled(true);
        }
    }

    /**
     * A limit of 0 hides the text; a limit of 5 shows "（每人限购 5 体）".
     */
    private void updatePurchaseLimitText() {
        if (product.getPurchaseLimit() == 0) {
            purchaseLimitText.setVisibility(View.GONE);
        } else {
            purchaseLimitText.setVisibility(View.VISIBLE);
            purchaseLimitText.setText("（每人限购 " + product.getPurchaseLimit() + " 体）");
        }
    }

    /**
     * Upper bound for the quantity. A purchase limit of 0 means no limit, so only selectedSku.getStockQuantity()
     * applies; otherwise the smaller value wins. For example, a limit of 3 and getStockQuantity() = 10 gives 3,
     * and a limit of 5 with getStockQuantity() = 2 gives 2. selectedSku must be non-null before this is called;
     * every caller here checks that first.
     */
    private int computeMaxQuantity() {
        if (product.getPurchaseLimit() == 0) {
            return selectedSku.getStockQuantity();
        } else {
            return Math.min(product.getPurchaseLimit(), selectedSku.getStockQuantity());
        }
    }

    /**
     * For close actions sku may be null and quantity unchecked; buy and add always carry a
     * non-null SKU and a quantity within computeMaxQuantity().
     */
    public interface SkuSelectListener {
        public void onAction(int action, Sku sku, int quantity);
    }

    /**
     * preSell makes buy unclickable and swaps its background and text colour. setClickable(false)
     * holds because the click listener was attached earlier in the constructor; setting a listener
     * again afterwards would make the button clickable again.
     */
    public void setPreSell(boolean isPreSell) {
        preSell=isPreSell;
        if(isPreSell) {
            buyButton.setClickable(false);
            buyButton.setBackgroundResource(R.drawable.shape20dp999);
            buyButton.setTextColor(ContextCompat.getColor(context,R.color.col_cb266c));
        }else {
            buyButton.setClickable(true);
            buyButton.setBackgroundResource(R.drawable.shape20dpf02f8b2);
            buyButton.setTextColor(ContextCompat.getColor(context,R.color.col_999999));
        }
    }
}
