package com.cynevik.cell.business.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;
import com.cynevik.cell.business.address.cell.InputCell;
import com.cynevik.cell.business.address.cell.SwitchCell;
import com.cynevik.cell.entity.RequestAddAddressBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.cynevik.cell.widgets.SwitchButton;
import com.cynevik.cell.widgets.addressselect.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;

import app.core.address.AddressJsonReader;
import app.common.core.text.dialog.AreaPickerDialog;
import app.common.util.LogUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.common.util.ClickThrottle;
import app.common.util.PhoneUtil;
import app.common.util.AppContext;
import com.hjq.bar.OnTitleBarListener;

import java.util.Arrays;
import java.util.List;
import app.network.api.ApiClient;

/**
 * Screen for entering a new delivery address. What happens after a successful save depends on the
 * "params_address_add" extra: TYPE_ADD broadcasts a list refresh, and any other value returns
 * RESULT_OK to the caller.
 */
public class AddAddressActivity extends BaseActivity {

    private InputCell nameCell;
    private InputCell phoneCell;
    private InputCell areaCell;
    private ClearEditText detailAddressEdit;
    private SwitchCell defaultSwitch;
    private TextView saveView;
    private AreaPickerDialog addressDialog;
    private List<AddressBean> addressList;
    public String addType;
    private int[] selectedIndexes;
    private String province;
    private String provinceCode;
    private String city;
    private String region;
    private String regionCode;
    private String cityCode;
    public static final String TYPE_ADD = "1";
    public static final String TYPE_SELECT = "2";
    private boolean receiveChecked;
    private LocalBroadcastManager broadcastManager;



    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("params_address_add", type);
        activity.startActivity(intent);
    }

    /**
     * start activity
     *
     * @param activity
     */
    public static void startForResult(Activity activity, String type, int resultCode) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("params_address_add", type);
        activity.startActivityForResult(intent, resultCode);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData() {
        addType = getIntent().getStringExtra("params_address_add");
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        nameCell = (InputCell) findViewById(R.id.cellName);
        phoneCell = (InputCell) findViewById(R.id.cellPhone);
        areaCell = (InputCell) findViewById(R.id.cellArea);
        detailAddressEdit = (ClearEditText) findViewById(R.id.etDetailsAddress);
        defaultSwitch = (SwitchCell) findViewById(R.id.cellSwitch);
        defaultSwitch.setTvSwitchName(getResources().getString(R.string.address_default));
        saveView = (TextView) findViewById(R.id.tvSave);
        nameCell.setName(getString(R.string.receiver));
        nameCell.setHintText(getResources().getString(R.string.address_name));
        nameCell.setClearEditTextVisible(true);
        phoneCell.setName(getString(R.string.phone));
        phoneCell.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneCell.setMaxLength(11);
        phoneCell.setHintText(getResources().getString(R.string.address_phone));
        phoneCell.setClearEditTextVisible(true);
        areaCell.setName(getString(R.string.area));
        areaCell.setTvAreaHint("请选择地区");
        areaCell.setTvNameVisible(true);
        areaCell.setIvArrowVisible(true);
        initAddressPicker();
        initListener();
    }

    private void initAddressPicker() {

        Gson gson = new Gson();
        // The whole address tree is parsed from JSON on every creation of the screen. The indexes
        // coming back from the picker point into this same list, so it must not be reordered after
        // the dialog is built.
        addressList = gson.fromJson(AddressJsonReader.readAddressJson(this), new TypeToken<List<AddressBean>>() {
        }.getType());
        LogUtils.logDebug(AddAddressActivity.class.getSimpleName(), addressList.toString());
        addressDialog = new AreaPickerDialog(this, R.style.Dialog, addressList);
        addressDialog.setOnAreaSelectedListener(new AreaPickerDialog.OnAreaSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAreaSelected(int... selectedIndexes) {
                AddAddressActivity.this.selectedIndexes = selectedIndexes;
                // Three indexes mean province, city and district were all picked. Any other length
                // is taken as province plus city, and the region fields keep whatever an earlier
                // selection left in them.
                if (selectedIndexes.length == 3) {
                    LogUtils.logDebug("地址数据", Arrays.toString(selectedIndexes));
                    //省、市、区
                    province = addressList.get(selectedIndexes[0]).getName();
                    provinceCode = addressList.get(selectedIndexes[0]).getCode();
                    city = addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName();
                    cityCode = addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getCode();
                    LogUtils.logDebug("地址数据", cityCode);
                    region = addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getName();
                    regionCode = addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getCode();
                    // The four municipalities show province plus district only, so the city name
                    // is left out of the label. Names are compared to the exact strings in the
                    // bundled address JSON, so a spelling change there sends every entry down the
                    // first branch.
                    if (!addressList.get(selectedIndexes[0]).getName().equals("北京市") && !addressList.get(selectedIndexes[0]).getName().equals("天津市") &&
                            !addressList.get(selectedIndexes[0]).getName().equals("上海市") && !addressList.get(selectedIndexes[0]).getName().equals("重庆市")) {
                        areaCell.setTvAreaContent(addressList.get(selectedIndexes[0]).getName() +
                                addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName() +
                                addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getName());
                    } else {
                        areaCell.setTvAreaContent(addressList.get(selectedIndexes[0]).getName() +
                                addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getName());
                    }
                } else {
                    //只有省、市
                    province = addressList.get(selectedIndexes[0]).getName();
                    provinceCode = addressList.get(selectedIndexes[0]).getCode();
                    city = addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName();
                    cityCode = addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getCode();
                    areaCell.setTvAreaContent(addressList.get(selectedIndexes[0]).getName() +
                            addressList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName());
                }
            }

        });
    }

    private void initListener() {
        areaCell.setOnTvClickListener(new InputCell.OnAreaClickListener() {
            @Override
            public void onAreaClick() {
                // Passing back the last selection reopens the picker on the same place. Before the
                // first pick this is null.
                addressDialog.setSelectedIndexes(selectedIndexes);
                addressDialog.show();
            }
        });
        defaultSwitch.setOnMyCheckedChangeListener(this::onSwitchChanged);
        saveView.setOnClickListener(this::onSaveClicked);
    }

    private void onSwitchChanged(SwitchButton view, boolean isChecked) {
        receiveChecked = isChecked;
    }

    private void onSaveClicked(View view) {
        // Rapid repeated taps are dropped so the same address is not submitted twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if(StringUtils.isEmpty(nameCell.getContent())){
            ToastUtil.show(getString(R.string.please_enter_the_name_of_the_consignee));
            return;
        }
        // The empty check runs first so the phone validator never sees an empty string. Input is
        // already limited to 11 digits.
        if(StringUtils.isEmpty(phoneCell.getContent()) || !PhoneUtil.isValidPhone(phoneCell.getContent())){
            ToastUtil.show(getString(R.string.please_check_the_phone_number));
            return;
        }

        // The area label is only set by the picker callback, so an empty label means no selection
        // was made.
        if(StringUtils.isEmpty(areaCell.getTvContent())){
            ToastUtil.show(getString(R.string.please_choose) + AppContext.get().getResources().getString(R.string.address_area));
            return;
        }
        if(StringUtils.isEmpty(detailAddressEdit.getText().toString())){
            ToastUtil.show(getString(R.string.please_fill_in_the_detailed_address));
            return;
        }
        RequestAddAddressBean requestAddAddressBean = new RequestAddAddressBean();
        requestAddAddressBean.setName(nameCell.getContent());
        requestAddAddressBean.setPhone(phoneCell.getContent());
        //六位地区码：前两位为省，前四位为市
        if(!StringUtils.isEmpty(regionCode) && regionCode.length() == 6){
            requestAddAddressBean.setProvince(province);
            requestAddAddressBean.setProvinceCode("CHN0" + regionCode.substring(0,2));
            requestAddAddressBean.setCity(city);
            // This reads cityCode, not regionCode, and assumes it has at least four characters. A
            // shorter city code throws StringIndexOutOfBoundsException.
            requestAddAddressBean.setCityCode("CHN0" + cityCode.substring(0,4));
            requestAddAddressBean.setRegion(region);
            requestAddAddressBean.setRegionCode("CHN0" + regionCode);
        }
        requestAddAddressBean.setAddressName(areaCell.getTvContent());
        requestAddAddressBean.setDetailAddress(detailAddressEdit.getText().toString().trim());
        // An empty id tells the request that this is a new address, not an update.
        requestAddAddressBean.setId("");
        if(receiveChecked){
            requestAddAddressBean.setReceiveStatus("1");
        }else{
            requestAddAddressBean.setReceiveStatus("0");
        }
        new ApiClient().addAddress(requestAddAddressBean, new BaseNetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // This throws NullPointerException if the activity was started without the extra.
                // It relies on start or startForResult always supplying it.
                if (addType.equals(TYPE_ADD)) {
                    broadcastManager = LocalBroadcastManager.getInstance(AddAddressActivity.this);
                    Intent localIntent = new Intent("addressListRefresh");
                    broadcastManager.sendBroadcast(localIntent);
                    ToastUtil.show(getString(R.string.added_successfully));
                    finish();
                } else {
                    Intent intent = new Intent();
                    //传递参数并设置回传结果成功
                    intent.putExtra("addressStr", "flag");
                    setResult(RESULT_OK, intent);
                    //结束AddAddressActivity
                    finish();
                }
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {

            }
        });
    }

}
