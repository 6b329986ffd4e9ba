/*
 * Shows the picked media (PictureSelector LocalMedia) as grid tiles, followed by an add tile for
 * as long as fewer than selectMax items are held. getItemCount adds that extra slot,
 * getItemViewType marks the slot just past the last item as TYPE_CAMERA, and onBindViewHolder
 * fills either the add tile or a media tile from the same inflated layout. A media tile shows a
 * thumbnail taken from the crop, compress or original path, a duration badge and a delete button.
 * Deleting removes the entry from the list held in medias and notifies the RecyclerView, so the
 * grid and the owner of that list see the same change.
 */
package com.cynevik.cell.business.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import app.image.ImageLoader;

import chat.callback.OnItemChildClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * TYPE_CAMERA is the trailing add tile and TYPE_PICTURE is a media tile; both use the same
     * layout and differ only in how they are bound.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";

    private final OnAddPicClickListener onAddPicClickListener;
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Once medias reaches this size the add tile is dropped: with the default 9, holding 3 items
     * gives 4 rows, while holding 9 gives 9 rows.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemLongClickListener;
    private OnDelClickListener onDelClickListener;

    /**
     * Returns the held list itself, so changes made through it reach the adapter; a new empty list
     * is returned only when medias is null.
     */
    public List<LocalMedia> getData() {
        return medias == null ? new ArrayList<>() : medias;
    }

    /**
     * Chooses between the two add-tile icons, and a value of 0 also shows the hint on the first
     * media tile.
     */
    private int type = 0;

    public GridImageAdapter(Context mContext, OnAddPicClickListener mOnAddPicClickListener, int type) {
        inflater = LayoutInflater.from(mContext);
        onAddPicClickListener = mOnAddPicClickListener;
        this.type = type;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setItemLongClickListener(OnItemChildClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    /**
     * Keeps the caller's list rather than a copy and sends no change notification, so the caller
     * refreshes the view after setting it.
     */
    public void setData(List<LocalMedia> data) {
        this.medias = data;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public int getItemCount() {
        // One slot is added for the add tile while below the limit; at the limit, the count equals
        // the list size and no add tile exists.
        if (medias.size() < selectMax) {
            return medias.size() + 1;
        }
        return medias.size();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Rows are recycled, so each branch resets the delete icon and hint visibility that an
        // earlier bind may have changed.
        if (getItemViewType(position) == TYPE_CAMERA) {
            if (type == 0) {
                viewHolder.image.setImageResource(R.drawable.ic_add_image);
            } else {
                viewHolder.image.setImageResource(R.drawable.ic_add_image1);
            }

            viewHolder.image.setOnClickListener(v -> onAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete icon's space, so add and media tiles
            // keep the same layout.
            viewHolder.deleteIcon.setVisibility(View.INVISIBLE);
            viewHolder.hint.setVisibility(View.GONE);
        } else {
            if (type == 0) {
                // With type 0, only the first media tile shows the hint.
                if (position == 0) {
                    viewHolder.hint.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hint.setVisibility(View.GONE);
                }
            } else {
                viewHolder.hint.setVisibility(View.GONE);
            }

            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            viewHolder.deleteIcon.setOnClickListener(view -> onDeleteClick(viewHolder, view));
            // position is below medias.size() here, because the only index equal to the size is
            // the add tile.
            LocalMedia media = medias.get(position);
            int chooseModel = media.getChooseModel();
            String path;
            // The displayed path comes from the processing flags: cut only gives the crop path,
            // neither flag gives the original path, and any compressed item uses the compress
            // path, so an item that is both cut and compressed shows the compressed file.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCut() && !media.isCompressed()) {
                path = media.getPath();
            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            }
            // These lines only log the paths; the compressed size is in whole kilobytes by integer
            // division, so 2560 bytes logs as 2k.
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }

            long duration = media.getDuration();
            // The badge is shown for video MIME types and always for audio; audio swaps in the
            // audio icon, and the text is the formatted duration.
            viewHolder.duration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.duration.setVisibility(View.VISIBLE);
                viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            viewHolder.duration.setText(DateUtils.formatDurationTime(duration));
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // A content path is passed as a Uri only for an untouched original; crop and
                // compress paths are passed as plain strings, and 8 is the corner radius.
                ImageLoader.loadModelRounded(viewHolder.itemView.getContext(), PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path, viewHolder.image, 8);
            }
            //itemView 的点击事件
            if (onItemClickListener != null) {
                // Click and long-click handlers are attached only when a listener has been set,
                // because the helpers call those listeners without a null check.
                viewHolder.itemView.setOnClickListener(v -> onItemClick(viewHolder, v));
            }
            if (onItemLongClickListener != null) {
                viewHolder.itemView.setOnLongClickListener(v -> onItemLongClick(viewHolder, v));
            }

        }
    }

    private boolean isAddItem(int position) {
        // Only the index one past the last media item counts as the add tile; when the list is
        // full, getItemCount never reaches that index.
        return position == medias.size();
    }

    private void onDeleteClick(final ViewHolder viewHolder, View view) {
        // Reads the holder's position at click time rather than the bound position, because
        // earlier removals shift the indices; the bounds check skips stale or out-of-range clicks.
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        if (absoluteAdapterPosition != RecyclerView.NO_POSITION && medias.size() > absoluteAdapterPosition) {
            medias.remove(absoluteAdapterPosition);
            notifyItemRemoved(absoluteAdapterPosition);
            // Rebinds every row from the removed index on, so positions and the first-tile hint
            // are refreshed after the shift.
            notifyItemRangeChanged(absoluteAdapterPosition, medias.size());
        }
    }

    /**
     * Public removal by index with the same guard and notifications as the delete button; any
     * exception is printed and swallowed.
     */
    public void removeItem(int itemIndex) {
        try {
            if (itemIndex != RecyclerView.NO_POSITION && medias.size() > itemIndex) {
                medias.remove(itemIndex);
                notifyItemRemoved(itemIndex);
                notifyItemRangeChanged(itemIndex, medias.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onItemClick(final ViewHolder viewHolder, View view) {
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        onItemClickListener.onItemClick(view, absoluteAdapterPosition);
    }

    /**
     * Returns true to consume the long press, and passes the holder, its current position and the
     * view to the listener.
     */
    private boolean onItemLongClick(final ViewHolder viewHolder, View view) {
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        onItemLongClickListener.onItemChildClick(viewHolder, absoluteAdapterPosition, view);
        return true;
    }

    /**
     * Caches the views of the gv_filter_image layout that both tile kinds share.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, deleteIcon;
        public TextView duration;

        public TextView hint;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            deleteIcon = view.findViewById(R.id.iv_del);
            duration = view.findViewById(R.id.tv_duration);
            hint = view.findViewById(R.id.tvHint);
        }
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnDelClickListener {
        void onDelete(int position);
    }

    /**
     * Removes the item from the list only; no notify call is made, so the caller must refresh the
     * grid.
     */
    public void removeMedia(int position) {
        if (medias != null && position < medias.size()) {
            medias.remove(position);
        }
    }
}
