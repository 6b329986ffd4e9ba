// Stand-in for Android-PickerView (com.bigkoo.pickerview), which Maven Central does not serve:
// the settings a picker builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    /**
     * dividerColor, lineSpacingMultiplier and isCenterLabel are read by no picker in these stubs,
     * whereas the library's wheels draw with them.
     */
    public int dividerColor = Color.LTGRAY;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public String label1, label2, label3;
    public String[] timeLabels = {"年", "月", "日", "时", "分", "秒"};
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
}
