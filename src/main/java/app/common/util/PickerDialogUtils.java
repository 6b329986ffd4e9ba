/*
 * Builds bottom pickers for options and times with the com.bigkoo pickerview library, turning its
 * callbacks into the small listener interfaces declared at the end of the class. Each factory
 * first hides the soft keyboard, then sets up a builder with the caller's data, colours and root
 * view, and returns the built picker without showing it. Each forwarding callback checks its app
 * listener for null, so callers may pass null for any listener they do not need.
 */
package app.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynevik.cell.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerDialogUtils {

    /**
     * 创建底部弹窗多级选择器
     */
    public static com.bigkoo.pickerview.view.OptionsPickerView createOptionsPicker(final Activity mActivity,
                                                  final ViewGroup rootView,
                                                  List<String> options1Items, String label1,
                                                  List<String> options2Items, String label2,
                                                  List<String> options3Items, String label3,
                                                  final OnOptionsSelectListener optionsSelectListener,
                                                  final OnOptionChangeListener optionsChangeListener) {
        //隐藏键盘
        hideKeyboard(mActivity);

        // The library's select callback is wrapped so that the three selected indices and the
        // clicked view reach the app's OnOptionsSelectListener. The picker is attached inside
        // rootView, and the labels are applied in order to the three wheels.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mActivity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelected(options1, options2, options3, view);
                }
            }
        })
                .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Wheel changes are forwarded as indices only; unlike the select callback,
                        // no view is passed.
                        if (optionsChangeListener != null) {
                            optionsChangeListener.onOptionsChanged(options1, options2, options3);
                        }
                    }
                })
                .setCancelColor(mActivity.getResources().getColor(R.color.color_666666))
                .setSubmitColor(mActivity.getResources().getColor(R.color.color_222222))
                .setLabels(label1, label2, label3)
                .setDecorView(rootView)
                .build();

        // setNPicker takes three unlinked lists, so the second and third wheels do not change with
        // the first, and each reported index refers into its own list.
        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }

    /**
     * 创建底部弹窗时间选择器
     */
    public static com.bigkoo.pickerview.view.TimePickerView createTimePicker(final Activity mActivity,
                                               final ViewGroup rootView,
                                               Calendar startCalendar,
                                               Calendar endCalendar,
                                               Calendar selectedCalendar,
                                               final OnTimeSelectListener timeSelectListener,
                                               final OnTimeButtonClickListener timeButtonClickListener) {

        //隐藏键盘
        hideKeyboard(mActivity);

        //时间选择器
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(mActivity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is forwarded together with the view the library passes along.
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelected(date, v);
                }
            }
        })
                .setDate(selectedCalendar)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
                    // The custom layout must contain TextViews with the ids tv_finish and
                    // iv_cancel; otherwise setting their click listeners below throws
                    // NullPointerException.
                    @Override
                    public void customLayout(final View v) {
                        //完成
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        //取消
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        // Clicks only reach timeButtonClickListener. Nothing in this method
                        // dismisses the picker or delivers the selected date, so that is left to
                        // the confirm and cancel handlers.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timeButtonClickListener != null) {
                                    timeButtonClickListener.onConfirmClick(v);
                                }
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (timeButtonClickListener != null) {
                                    timeButtonClickListener.onCancelClick(v);
                                }
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setDecorView(rootView)
                .build();

        // The returned picker shows only the year and month wheels, because the type array enables
        // just its first two entries. It opens at selectedCalendar and is bounded by startCalendar
        // and endCalendar.
        return pvTime;
    }

    /**
     * 创建底部弹窗 加上年月日时分秒
     */
    public static com.bigkoo.pickerview.view.TimePickerView createTimePickerWithFields(final Activity mActivity,
                                                         final ViewGroup rootView,
                                                         Calendar startCalendar,
                                                         Calendar endCalendar,
                                                         Calendar selectData,
                                                         boolean canSelectYear,
                                                         boolean canSelectMonth,
                                                         boolean canSelectDayOfMonth,
                                                         boolean canSelectHour,
                                                         boolean canSelectMinute,
                                                         boolean canSelectSecond,
                                                         final OnTimeSelectListener timeSelectListener) {

        //隐藏键盘
        hideKeyboard(mActivity);

        //时间选择器
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(mActivity, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Returning early lets callers pass a null listener, in which case the chosen date
                // is dropped.
                if (timeSelectListener == null) {
                    return;
                }

                timeSelectListener.onTimeSelected(date, v);
            }
        })
                .setDate(selectData)
                .setRangDate(startCalendar, endCalendar)
                .setCancelColor(mActivity.getResources().getColor(R.color.color_666666))
                .setSubmitColor(mActivity.getResources().getColor(R.color.color_222222))
                .setType(new boolean[]{canSelectYear, canSelectMonth, canSelectDayOfMonth, canSelectHour, canSelectMinute, canSelectSecond})
                .setDecorView(rootView)
                .build();

        // Each boolean enables one wheel in the order year, month, day, hour, minute, second; for
        // example, true, true, true, false, false, false yields a date-only picker. Unlike
        // createTimePicker, this uses the library's default layout with the shared cancel and
        // submit colours, so no button listener is involved.
        return pvTime;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity pActivity) {
        // peekDecorView returns null when the window has no decor view yet, and in that case
        // nothing is done.
        View view =  pActivity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) pActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stretches the dialog container to full screen width, anchored at the bottom with zero side
     * margins, and pins the dialog window to the bottom. It changes nothing when the picker has no
     * dialog.
     */
    private static void setPickerBottomLayout(com.bigkoo.pickerview.view.BasePickerView pickerView) {
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(mDialog.getContext()),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    public interface OnViewClickListener {
        void onFirstClick(View view);

        void onSecondClick(View view);
    }

    /**
     * The indices follow the order of the three lists passed to createOptionsPicker.
     */
    public interface OnOptionsSelectListener {
        void onOptionsSelected(int options1, int options2, int options3, View view);
    }

    public interface OnOptionChangeListener {
        void onOptionsChanged(int options1, int options2, int options3);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(Date date, View view);
    }

    /**
     * Receives the raw clicks from the cancel and confirm buttons of the custom time layout.
     */
    public interface OnTimeButtonClickListener {

        void onCancelClick(View view);

        void onConfirmClick(View view);
    }
}
