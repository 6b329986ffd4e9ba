/*
 * Sets up the exhibitor home page screen. getLayoutId returns its layout resource, and initData
 * calls initView, which looks up that layout's widgets by id and keeps them in fields. The widgets
 * are a store image, several text views and two RecyclerViews, held for later use.
 */
package com.cynevik.cell.business.exhibitor;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BaseActivity;

public class ExhibitorHomePageActivity extends BaseActivity {
    private TextView lineText;
    private ImageView storeImage;
    private TextView nameText;
    private TextView numText;
    private RecyclerView productList;
    private TextView viewMoreText;
    private RecyclerView recommendList;

    @Override
    public void initData() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exhibitor_home_page;
    }

    /**
     * The lookups only work if the content view holding these ids is already set when initData
     * runs. Otherwise each field becomes null, because findViewById returns null for an id it
     * cannot find.
     */
    private void initView() {
        lineText = (TextView) findViewById(R.id.tvLine);
        storeImage = (ImageView) findViewById(R.id.ivStore);
        nameText = (TextView) findViewById(R.id.tvName);
        numText = (TextView) findViewById(R.id.tvNum);
        productList = (RecyclerView) findViewById(R.id.rv1);
        viewMoreText = (TextView) findViewById(R.id.tvViewMore);
        recommendList = (RecyclerView) findViewById(R.id.rv2);
    }
}
