/*
 * Displays an address row that shows either a placeholder text or a block with name, phone,
 * details and a default tag, plus a right arrow and a bottom divider. onFinishInflate looks up all
 * of these child views. The public setters then change their text or visibility, so they act on
 * fields that are only assigned once inflation has finished. Each visibility setter works on its
 * own, so the caller decides which of the placeholder and the address block is shown.
 */
package com.cynevik.cell.business.mall.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cynevik.cell.R;

public class SelectAddressCell extends LinearLayout {

    private ImageView arrowRightImage;
    private ImageView bottomLineImage;
    private TextView addressNoText;
    private LinearLayout addressYesLayout;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressDetailsText;
    private TextView defaultText;

    public SelectAddressCell(Context context) {
        super(context);
    }

    public SelectAddressCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectAddressCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化界面
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup relies on the layout inflated into this view containing that id.
        addressNoText = findViewById(R.id.tvAddressNo);
        addressYesLayout = findViewById(R.id.llAddressYes);
        nameText = findViewById(R.id.tvName);
        phoneText = findViewById(R.id.tvPhone);
        addressDetailsText = findViewById(R.id.tvAddressDetails);
        defaultText = findViewById(R.id.tvDefault);
        arrowRightImage = findViewById(R.id.ivArrowRight);
        bottomLineImage = findViewById(R.id.ivBottomLine);
    }

    /**
     * A hidden arrow uses INVISIBLE, so it keeps its space in the layout. The other visibility
     * toggles here use GONE, which frees the space.
     */
    public void setIvArrowRightVisible(boolean boo) {
        if (boo) {
            arrowRightImage.setVisibility(VISIBLE);
        } else {
            arrowRightImage.setVisibility(INVISIBLE);
        }
    }

    public void setIvBottomLineVisible(boolean boo) {
        if (boo) {
            bottomLineImage.setVisibility(VISIBLE);
        } else {
            bottomLineImage.setVisibility(GONE);
        }
    }

    public void setLlAddressYesVisible(boolean boo) {
        if (boo) {
            addressYesLayout.setVisibility(VISIBLE);
        } else {
            addressYesLayout.setVisibility(GONE);
        }
    }

    public void setTvAddressDetails(String addressDetails) {
        addressDetailsText.setText(addressDetails);
    }

    public void setTvAddressNoVisible(boolean boo) {
        if (boo) {
            addressNoText.setVisibility(VISIBLE);
        } else {
            addressNoText.setVisibility(GONE);
        }
    }

    /**
     * Only 0 hides the default tag; any other value, such as 1 or -1, shows it.
     */
    public void setTvDefaultVisible(int isDefault) {
        if (isDefault == 0) {
            defaultText.setVisibility(GONE);
        } else {
            defaultText.setVisibility(VISIBLE);
        }
    }

    public void setTvName(String name) {
        nameText.setText(name);
    }

    public void setTvPhone(String phone) {
        phoneText.setText(phone);
    }

}
