/*
 * Shows a level-up screen. The grade comes from the intent extra, and a GIF background is loaded.
 * Today's date appears in yyyy/MM/dd form followed by 获得, and a level icon is chosen for grades 1
 * to 7. Both the share and close buttons simply finish the activity. initData drives the order:
 * read grade, bind views, set text and icon, then attach listeners.
 */
package com.cynevik.cell.business.daily;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

import app.common.util.DateUtils2;
import app.image.ImageLoader;

/**
 * 等级升级成功
 */
public class UpgradeSuccessActivity extends BaseActivity {
    private ImageView closeView;
    private ImageView levelIcon;

    private ImageView bgImage;
    private TextView shareView, timeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_success;
    }

    public static void launch(Activity activity, int grade) {
        Intent intent = new Intent(activity, UpgradeSuccessActivity.class);
        // The key "grade" must match the key read in initData.
        intent.putExtra("grade", grade);
        activity.startActivity(intent);
    }

    private void initListener(){
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share button only closes the screen here; it does not share anything.
                finish();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void initView() {
        closeView = findViewById(R.id.ivX);
        levelIcon = findViewById(R.id.iv);

        bgImage = findViewById(R.id.ivBg);
        shareView = findViewById(R.id.tvShare);
        timeView = findViewById(R.id.tvTime);
        ImageLoader.loadGif(R.drawable.upgrade_success, bgImage);
    }

    @Override
    public void initData() {
        // Read with the same "grade" key that launch writes.
        int grade = getIntOrZero("grade");
        // Must run before timeView and levelIcon are used below, since those fields are assigned
        // only in initView.
        initView();
        long time = System.currentTimeMillis();
        // The pattern gives a four-digit year, then a two-digit month and day separated by
        // slashes, with 获得 appended.
        timeView.setText(DateUtils2.formatDate(time, "yyyy/MM/dd") + "获得");
        // A grade outside 1 to 7, such as 0, matches no case, so levelIcon keeps whatever image
        // the layout assigns.
        switch (grade) {
            case 1:
                levelIcon.setImageResource(R.drawable.daily_lv11);
                break;
            case 2:
                levelIcon.setImageResource(R.drawable.daily_lv22);
                break;
            case 3:
                levelIcon.setImageResource(R.drawable.daily_lv33);
                break;
            case 4:
                levelIcon.setImageResource(R.drawable.daily_lv44);
                break;
            case 5:
                levelIcon.setImageResource(R.drawable.daily_lv55);
                break;
            case 6:
                levelIcon.setImageResource(R.drawable.daily_lv66);
                break;
            case 7:
                levelIcon.setImageResource(R.drawable.daily_lv77);
                break;
        }
        // Called last because shareView and closeView are only non-null after initView has run.
        initListener();
    }
}
