/*
 * Feeds a banner with DataBean items of two layouts. getItemViewType reads each item's viewType.
 * onCreateHolder inflates an image or a video holder for that type. onBindView loads the item's
 * imageUrl into the holder's image view and records the holder by position in a SparseArray that
 * callers read through getHolders.
 */
package com.cynevik.cell.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.entity.DataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import app.image.ImageLoader;

import java.util.List;

/**
 * 多布局类型Adapter
 */
public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {

  private Context context;

  /**
   * Keyed by the position passed to onBindView; binding the same position again replaces the
   * earlier holder, because append falls back to put for keys that are not larger than the last.
   */
  private SparseArray<RecyclerView.ViewHolder> holders = new SparseArray<>();

  public MultipleTypesAdapter(Context mContext, List<DataBean> mDatas) {
    super(mDatas);
    this.context = mContext;
  }

  @Override
  public int getItemViewType(int position) {
    //通过数据获取具体类型
    return getData(getRealPosition(position)).viewType;
  }

  public SparseArray<RecyclerView.ViewHolder> getHolders() {
    return holders;
  }

  @Override
  public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
    int viewType = holder.getItemViewType();
    switch (viewType) {
    case 1:
      ImageHolder imageHolder = (ImageHolder) holder;
      holders.append(position, imageHolder);
      ImageLoader.loadUrlPlain(data.imageUrl, imageHolder.imageView);
      break;
    case 2:
      VideoHolder videoHolder = (VideoHolder) holder;
      holders.append(position, videoHolder);
      ImageLoader.loadUrlPlain(data.imageUrl, videoHolder.thumbView);
      break;
    default:
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
    // Any view type other than 2, unknown ones included, falls through to the image layout.
    default:
    case 1:
      return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
    case 2:
      return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
    }
  }

}
