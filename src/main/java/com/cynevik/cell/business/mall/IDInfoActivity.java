/*
 * Shows a single image whose address arrives in the "url" extra set by `start`. `initData` reads
 * the extra, looks up the image view, turns the value into a full image URL with
 * `BusinessUtils.toImageUrl` and loads it.
 */
package com.cynevik.cell.business.mall;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

import app.business.BusinessUtils;
import app.image.ImageLoader;

public class IDInfoActivity extends BaseActivity {

    private ImageView imageView;

    public static void start(Context context, String imgUrl) {
        Intent intent = new Intent(context, IDInfoActivity.class);
        intent.putExtra("url", imgUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idinfo;
    }

    @Override
    public void initData() {
        String imgUrl = getString("url");
        // This must run before the load below, because `imageView` stays null until it is looked
        // up here.
        initView();
        ImageLoader.loadUrlPlain(BusinessUtils.toImageUrl(imgUrl), imageView);
    }

    private void initView() {
        imageView = findViewById(R.id.iv);
    }
}
