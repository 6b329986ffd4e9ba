package com.cynevik.cell.business.address;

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
import com.cynevik.cell.entity.AddressListBean;
import com.cynevik.cell.entity.DeleteAddressRequestBean;
import com.cynevik.cell.entity.RequestAddAddressBean;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.cynevik.cell.widgets.ClearEditText;
import com.cynevik.cell.widgets.SwitchButton;
import com.cynevik.cell.widgets.addressselect.AddressBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.TitleBar;

import app.core.address.AddressJsonReader;
import app.network.api.ApiClient;
import app.common.util.AppContext;
import app.common.util.ClickThrottle;
import app.common.util.PhoneUtil;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;
import app.common.core.text.dialog.AreaPickerDialog;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.List;

public class EditAddressActivity extends BaseActivity {
    private InputCell nameCell;
    private InputCell phoneCell;
    private InputCell areaCell;
    private ClearEditText detailAddressEdit;
    private SwitchCell defaultSwitchCell;
    private TextView saveView;
    /*
     * 城地区数据，用来接收json 解析后封装的地址数据对象
     * */
    private List<AddressBean> provinceList;
    /*
     * 地址选择器
     * */
    private AreaPickerDialog areaPickerDialog;
    /*
     * 选中的位置
     * */
    private int[] selectedIndexes;

    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String regionName;
    private String regionCode;
    /*
     * 是否接收为默认地址
     * */
    private boolean isDefaultAddress;
    private LocalBroadcastManager broadcastManager;
    private ApiClient presenter = new ApiClient();
    private AddressListBean address;
    private String addressJson;

    /**
     * 初始化
     */
    @Override
    public void initData() {
        // The address being edited arrives as JSON from start(). Without it, address stays null.
        addressJson = getIntent().getStringExtra("params_string");
        if (!StringUtils.isEmpty(addressJson)) {
            address = GsonUtil.fromJson(addressJson, AddressListBean.class);
        }
        // Order matters here: the views must be looked up before bindAddressData fills them, and
        // the picker must exist before the listeners can open it.
        initView();
        bindAddressData();
        initAreaPicker();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onRightClick(View view) {
                // Repeated taps inside the throttle window are ignored, so one tap opens only one
                // delete dialog.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Deleting needs a loaded address with an id. Otherwise only the abnormal-state
                // toast is shown.
                if (address == null) {
                    ToastUtil.show(getString(R.string.abnormal));
                } else {
                    if (StringUtils.isEmpty(address.getId())) {
                        ToastUtil.show(getString(R.string.abnormal));
                    } else {
                        showDeleteDialog();
                    }
                }
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                finish();
            }
        });
        nameCell = findViewById(R.id.cellName);
        phoneCell = findViewById(R.id.cellPhone);
        areaCell = findViewById(R.id.cellArea);
        detailAddressEdit = findViewById(R.id.etDetailsAddress);
        defaultSwitchCell = findViewById(R.id.cellSwitch);
        defaultSwitchCell.setTvSwitchName(getResources().getString(R.string.address_default));
        saveView = findViewById(R.id.tvSave);
    }

    private void bindAddressData() {
        nameCell.setName("收货人");
        nameCell.setHintText(getResources().getString(R.string.address_name));
        nameCell.setClearEditTextVisible(true);
        if (!StringUtils.isEmpty(address.getName())) {
            nameCell.setContent(address.getName());
            // The five-character limit applies only when a stored name exists.
            nameCell.setMaxLength(5);
        }
        phoneCell.setName("手机号");
        phoneCell.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Eleven digits is the length limit on phone input. PhoneUtil validates the content on
        // save.
        phoneCell.setMaxLength(11);
        phoneCell.setHintText(getResources().getString(R.string.address_phone));
        phoneCell.setClearEditTextVisible(true);
        if (!StringUtils.isEmpty(address.getPhone())) {
            phoneCell.setContent(address.getPhone());
        }
        areaCell.setName("所在地区");
        areaCell.setTvAreaHint(getResources().getString(R.string.address_area));
        areaCell.setTvNameVisible(true);
        areaCell.setIvArrowVisible(true);

        // The area fields start from the stored address. The save handler sends them unchanged
        // unless onAreaSelected overwrites them.
        provinceName = address.getProvince();
        provinceCode = address.getProvinceCode();
        cityName = address.getCity();
        cityCode = address.getCityCode();
        regionName = address.getRegion();
        regionCode = address.getRegionCode();
        areaCell.setTvAreaContent(address.getAddressName());
        if (!StringUtils.isEmpty(address.getDetailAddress())) {
            detailAddressEdit.setText(address.getDetailAddress());
        }
        // Only receiveStatus 1 marks the default address. Any other value shows the switch as off.
        if (address.getReceiveStatus() == 1) {
            isDefaultAddress = true;
        } else {
            isDefaultAddress = false;
        }
        defaultSwitchCell.setSwitchButtonIsChecked(isDefaultAddress);
    }

    private void showDeleteDialog() {
        new com.lxj.xpopup.XPopup.Builder(activity)
                .asConfirm("", getString(R.string.are_you_sure_you_want_to_delete_this_shipping_address),
                        getString(R.string.cancel), getString(R.string.sure),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                DeleteAddressRequestBean addressBean = new DeleteAddressRequestBean();
                                addressBean.setAddressId(address.getId());
                                presenter.deleteAddress(addressBean, new BaseNetCallBack<String>() {

                                    @Override
                                    public void onSuccess(String bean) {
                                        // After a successful delete, the "addressListRefresh"
                                        // local broadcast tells the list screen to reload before
                                        // this screen closes.
                                        broadcastManager = LocalBroadcastManager.getInstance(EditAddressActivity.this);
                                        Intent intent = new Intent("addressListRefresh");
                                        broadcastManager.sendBroadcast(intent);
                                        ToastUtil.show(EditAddressActivity.this.getString(R.string.successfully_deleted));
                                        finish();
                                    }

                                    // On a failed or empty response the screen stays open with no
                                    // feedback.
                                    @Override
                                    public void onFailure(HttpError err) {

                                    }

                                    @Override
                                    public void onEmptyData() {

                                    }
                                });
                            }
                        },null,false,R.layout.unbind_popup).show();
    }

    /**
     * jsonStr must be an AddressListBean in JSON form. It is read back in initData under the
     * "params_string" key.
     */
    public static void start(Activity activity,String jsonStr) {
        Intent starter = new Intent(activity, EditAddressActivity.class);
        starter.putExtra("params_string", jsonStr);
        activity.startActivity(starter);
    }


    private void initListener() {
        areaCell.setOnTvClickListener(() -> {
            showAreaPicker();
        });
        defaultSwitchCell.setOnMyCheckedChangeListener((buttonView, isChecked) -> {
            onDefaultChanged(buttonView, isChecked);
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle stops a double tap from sending two save requests.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // Checks run in on-screen order and stop at the first failure, so only one toast
                // is shown per tap.
                if ((StringUtils.isEmpty(nameCell.getContent()))) {
                    ToastUtil.show("请输入收货人姓名");
                    return;
                }
                // The phone must be non-empty and must also pass PhoneUtil's format check.
                if (StringUtils.isEmpty(phoneCell.getContent()) ||
                        !PhoneUtil.isValidPhone(phoneCell.getContent())) {
                    ToastUtil.show(getString(R.string.please_check_the_phone_number));
                    return;
                }
                // The area is checked through the displayed text, which is filled either from the
                // stored address or by onAreaSelected.
                if (StringUtils.isEmpty(areaCell.getTvContent())) {
                    ToastUtil.show("请选择" + AppContext.getContext().getResources().getString(R.string.address_area));
                    return;
                }
                if (StringUtils.isEmpty(detailAddressEdit.getText().toString())) {
                    ToastUtil.show("请填写详细地址");
                    return;
                }
                RequestAddAddressBean requestAddAddressBean = new RequestAddAddressBean();
                requestAddAddressBean.setName(nameCell.getContent());
                requestAddAddressBean.setPhone(phoneCell.getContent());
                // The existing id is sent with the request, so saveAddress is given the record to
                // modify rather than a new one.
                requestAddAddressBean.setId(address.getId());
                if (!StringUtils.isEmpty(regionCode)) {
                    // Region codes that already carry the "CHN0" prefix are sent as they stand,
                    // with the province and city codes taken unchanged from the same selection.
                    if (regionCode.contains("CHN0")) {
                        requestAddAddressBean.setProvince(provinceName);
                        requestAddAddressBean.setProvinceCode(provinceCode);
                        requestAddAddressBean.setCity(cityName);
                        requestAddAddressBean.setCityCode(cityCode);
                        requestAddAddressBean.setRegion(regionName);
                        requestAddAddressBean.setRegionCode(regionCode);
                    } else if (regionCode.length() == 6) {
                        requestAddAddressBean.setProvince(provinceName);
                        requestAddAddressBean.setProvinceCode("CHN0" + regionCode.substring(0, 2));
                        requestAddAddressBean.setCity(cityName);
                        requestAddAddressBean.setCityCode("CHN0" + cityCode.substring(0, 4));
                        requestAddAddressBean.setRegion(regionName);
                        requestAddAddressBean.setRegionCode("CHN0" + regionCode);
                    }
                }
                requestAddAddressBean.setAddressName(areaCell.getTvContent());
                // The detail address is trimmed before sending, but the emptiness check above runs
                // on the untrimmed text.
                requestAddAddressBean.setDetailAddress(detailAddressEdit.getText().toString().trim());
                // The server takes the default flag as the string "1" or "0", mirroring
                // receiveStatus on load.
                if (isDefaultAddress) {
                    requestAddAddressBean.setReceiveStatus("1");
                } else {
                    requestAddAddressBean.setReceiveStatus("0");
                }

                presenter.saveAddress(requestAddAddressBean, new BaseNetCallBack<String>() {

                    @Override
                    public void onSuccess(String bean) {
                        // After a successful save, the same "addressListRefresh" broadcast is sent
                        // so the list shows the edited entry.
                        broadcastManager = LocalBroadcastManager.getInstance(EditAddressActivity.this);
                        Intent intent = new Intent("addressListRefresh");
                        broadcastManager.sendBroadcast(intent);
                        ToastUtil.show(EditAddressActivity.this.getString(R.string.successfully_modified));
                        finish();
                    }

                    @Override
                    public void onFailure(HttpError err) {

                    }

                    @Override
                    public void onEmptyData() {

                    }
                });
            }
        });
    }

    /**
     * 初始化城地区选择器
     */
    private void initAreaPicker() {
        // The whole province/city/district tree is parsed from JSON on each screen creation. The
        // same list backs both the picker and the index lookups in onAreaSelected.
        String json = AddressJsonReader.readAddressJson(EditAddressActivity.this);
        Gson gson = new Gson();
        provinceList = gson.fromJson(json, new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerDialog = new AreaPickerDialog(this, R.style.Dialog, provinceList);
        areaPickerDialog.setOnSelectListener(selectedIndexes -> {
            this.onAreaSelected(selectedIndexes);
        });
    }

    /*
     * 选择地区处理
     * */
    private void onAreaSelected(int[] selectedIndexes) {
        // The indexes are kept so showAreaPicker can preselect them the next time the dialog
        // opens.
        this.selectedIndexes = selectedIndexes;
        // A three-element selection means province, city and district. Any other length is read as
        // province and city only, and the region fields keep their earlier values.
        if (selectedIndexes.length == 3) {
            provinceName = provinceList.get(selectedIndexes[0]).getName();
            provinceCode = provinceList.get(selectedIndexes[0]).getCode();
            cityName = provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName();
            cityCode = provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getCode();
            regionName = provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getName();
            regionCode = provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getCode();
            // For these four municipalities the city level is left out of the displayed text, so
            // the label reads province plus district.
            if (provinceList.get(selectedIndexes[0]).getName().equals("北京市") || provinceList.get(selectedIndexes[0]).getName().equals("天津市") ||
                    provinceList.get(selectedIndexes[0]).getName().equals("上海市") ||
                    provinceList.get(selectedIndexes[0]).getName().equals("重庆市")) {
                areaCell.setTvAreaContent(provinceList.get(selectedIndexes[0]).getName() +
                        provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getName());
            } else {
                areaCell.setTvAreaContent(provinceList.get(selectedIndexes[0]).getName() +
                        provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName() +
                        provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getAreaList().get(selectedIndexes[2]).getName());
            }
        } else {
            provinceName = provinceList.get(selectedIndexes[0]).getName();
            provinceCode = provinceList.get(selectedIndexes[0]).getCode();
            cityName = provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName();
            cityCode = provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getCode();
            areaCell.setTvAreaContent(provinceList.get(selectedIndexes[0]).getName() + provinceList.get(selectedIndexes[0]).getCityList().get(selectedIndexes[1]).getName());
        }
    }

    /*
     * 显示地址选择器
     * */
    private void showAreaPicker() {
        // Reopening the picker restores the last confirmed selection. Before any selection, this
        // passes null.
        areaPickerDialog.setSelectedIndexes(selectedIndexes);//点击时设置已有的位置
        areaPickerDialog.show();
    }

    /**
     * This only records the switch state. It is sent to the server on save.
     */
    private void onDefaultChanged(SwitchButton view, boolean isDefault) {
        isDefaultAddress = isDefault;
    }
}
