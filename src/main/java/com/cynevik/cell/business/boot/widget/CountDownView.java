package com.cynevik.cell.business.boot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The frame behind the ad's skip countdown (R.id.countdowmView); the seconds are written into the
 * text view laid over it.
 */
public class CountDownView extends View {

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
