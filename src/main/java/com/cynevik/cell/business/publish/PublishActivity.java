/*
 * Builds and sends a new post from picked media, text, a topic, a place, related goods and vote
 * options. initData wires the three lists and the buttons and, when a JSON draft arrives in the
 * intent, fills every field from it; onResume and onActivityResult then bring in the goods, topic
 * and place picked on other pages. publish checks that there is media, shows a loading popup,
 * fills a PublishRequestBean and branches on the first media item: images are uploaded together,
 * while a video has its cover frame uploaded first and then the video itself. pushDynamic sends
 * the request only after the uploads report their object keys, and a success closes the page.
 */
package com.cynevik.cell.business.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.cynevik.cell.base.BasePublishActivity;
import com.cynevik.cell.business.publish.adapter.GridImageAdapter;
import com.cynevik.cell.business.publish.adapter.PublishGoodsAdapter;
import com.cynevik.cell.business.publish.adapter.PublishVoteAdapter;
import com.cynevik.cell.entity.MyPoiBean;
import com.cynevik.cell.entity.PublishDataBean;
import com.cynevik.cell.entity.PublishDynamicRelatedGoodsBean;
import com.cynevik.cell.entity.PublishRequestBean;
import com.cynevik.cell.entity.TopicResponseBean;
import com.cynevik.cell.network.base.BaseNetObserver;
import com.cynevik.cell.network.base.BaseResponse;
import com.cynevik.cell.network.base.GsonUtil;
import com.cynevik.cell.network.base.HttpError;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.business.BusinessUtils;
import app.common.util.DurationUtils;
import app.common.util.StringUtils;
import app.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布动态: up to 9 pictures or one video (picked and re-encoded by BasePublishActivity), text, a
 * topic, a place, related goods and vote options. The media go to OSS first, then the post is sent
 * to pushDynamic with the object keys.
 */
public class PublishActivity extends BasePublishActivity {

    /**
     * Request codes matched in onActivityResult; they must stay distinct so the topic and place
     * results can be told apart.
     */
    private static final int REQUEST_POI = 201;
    private static final int REQUEST_TOPIC = 202;

    private EditText contentEdit;
    private TextView topicText;
    private TextView locationText;
    private EditText voteEdit;
    private GridImageAdapter imageAdapter;
    private PublishGoodsAdapter goodsAdapter;
    private PublishVoteAdapter voteAdapter;
    /**
     * Created on the first publish and reused for every later one.
     */
    private LoadingPopupView uploadPopup;

    /**
     * An empty string means no topic; the intent, a draft or the topic page can replace it.
     */
    private String topicId = "";
    /**
     * Name of the chosen place, sent as the post's address; empty when no place is chosen.
     */
    private String address = "";

    /**
     * @param fromType    the page the user came from; the screen is the same for all of them
     * @param publishData a post to start from, or null
     * @param topicId     the topic the post joins, or ""
     * @param topicTitle  its title
     */
    public static void start(Activity activity, String fromType, PublishDataBean publishData, String topicId, String topicTitle) {
        // The draft travels as JSON under "json" and is only added when present, so initData tells
        // a fresh post from a draft by a null extra.
        Intent intent = new Intent(activity, PublishActivity.class);
        if (publishData != null) {
            intent.putExtra("json", GsonUtil.toJson(publishData));
        }
        intent.putExtra("topicId", topicId);
        intent.putExtra("topicTitle", topicTitle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initData() {
        contentEdit = findViewById(R.id.etContent);
        topicText = findViewById(R.id.tvTopic);
        locationText = findViewById(R.id.tvLocation);
        voteEdit = findViewById(R.id.etVote);

        // Images show three per row; the adapter is handed selectedMedia, the list the base class
        // fills, and its add action calls selectMedia.
        RecyclerView imageRecycler = findViewById(R.id.rvImage);
        imageRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        imageAdapter = new GridImageAdapter(activity, this::selectMedia, 0);
        imageAdapter.setData(selectedMedia);
        imageRecycler.setAdapter(imageAdapter);

        RecyclerView goodsRecycler = findViewById(R.id.rvGoods);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        goodsAdapter = new PublishGoodsAdapter(R.layout.item_publish_goods);
        // Tapping an item's ivRemove view drops that goods item at its adapter position.
        goodsAdapter.addChildClickViewIds(R.id.ivRemove);
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> goodsAdapter.removeAt(position));
        goodsRecycler.setAdapter(goodsAdapter);

        RecyclerView voteRecycler = findViewById(R.id.rvVote);
        voteRecycler.setLayoutManager(new LinearLayoutManager(activity));
        voteAdapter = new PublishVoteAdapter(R.layout.item_publish_vote);
        // Tapping ivDelete drops that vote option the same way.
        voteAdapter.addChildClickViewIds(R.id.ivDelete);
        voteAdapter.setOnItemChildClickListener((adapter, view, position) -> voteAdapter.removeAt(position));
        voteRecycler.setAdapter(voteAdapter);

        // The topic comes from the extras first; a draft, if present, overrides it along with
        // every other field.
        topicId = getIntent().getStringExtra("topicId");
        topicText.setText(getIntent().getStringExtra("topicTitle"));
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            PublishDataBean draft = GsonUtil.fromJson(json, PublishDataBean.class);
            contentEdit.setText(draft.getContent());
            // Draft media are appended to selectedMedia rather than replacing it.
            selectedMedia.addAll(draft.getLocalMediaList());
            topicId = draft.getTopicId();
            topicText.setText(draft.getTopicName());
            address = draft.getLocation();
            locationText.setText(address);
            goodsAdapter.setList(draft.getGoodsList());
            voteAdapter.setList(draft.getVoteOption());
        }

        // The topic page is started for a result under REQUEST_TOPIC.
        topicText.setOnClickListener(v -> TopicListActivity.start(activity, "添加话题", REQUEST_TOPIC));
        locationText.setOnClickListener(v -> PoiActivity.start(activity));
        // The goods search page is given the ids already chosen, joined into one string by
        // DurationUtils.join.
        findViewById(R.id.tvGoods).setOnClickListener(v -> PublishSearchGoodsActivity.start(activity, DurationUtils.join(goodsIds())));
        findViewById(R.id.tvAddVote).setOnClickListener(v -> {
            // Options are trimmed; a blank one only shows a toast, and the input is cleared only
            // after an option has been added.
            String option = voteEdit.getText().toString().trim();
            if (StringUtils.isEmpty(option)) {
                ToastUtil.show("请输入投票选项");
                return;
            }
            voteAdapter.addData(new PublishRequestBean.UserDynamicVoteListBean(option));
            voteEdit.setText("");
        });
        findViewById(R.id.tvPublish).setOnClickListener(v -> publish());
    }

    /**
     * Goods chosen on another page (goods search, order, goods detail) are handed over as a JSON
     * list through BusinessUtils and join those already chosen; they are taken once, so a removed
     * one does not come back.
     */
    @Override
    public void onResume() {
        super.onResume();
        String goodsJson = BusinessUtils.getPublishRelatedGoodsId();
        if (!StringUtils.isEmpty(goodsJson)) {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // PublishDynamicRelatedGoodsBean objects rather than untyped maps.
            goodsAdapter.addData(GsonUtil.fromJson(goodsJson, new TypeToken<List<PublishDynamicRelatedGoodsBean>>() {
            }));
            BusinessUtils.savePublishRelatedGoodsId("");
        }
    }

    /**
     * BasePublishActivity calls this once the picked media are in selectedMedia (a video already
     * re-encoded).
     */
    @Override
    public void toPublish() {
        // Redraws the whole grid, because the base class may have changed any item in
        // selectedMedia.
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data leaves the topic and the place as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TOPIC) {
            // An empty "json" means no topic.
            String json = data.getStringExtra("json");
            TopicResponseBean topic = StringUtils.isEmpty(json) ? null : GsonUtil.fromJson(json, TopicResponseBean.class);
            // A null topic clears both the id and the shown title, so no topic is sent with the
            // post.
            topicId = topic == null ? "" : topic.getId();
            topicText.setText(topic == null ? "" : topic.getTitle());
        } else if (requestCode == REQUEST_POI) {
            // "type" 1 is the "don't show the place" row.
            String json = data.getStringExtra("json");
            // A result without JSON clears the place; otherwise only the place name is kept, shown
            // and sent as the address.
            address = json == null ? "" : GsonUtil.fromJson(json, MyPoiBean.class).getName();
            locationText.setText(address);
        }
    }

    /**
     * Collects the goods ids in adapter order; a duplicate item would add its id twice.
     */
    private List<String> goodsIds() {
        List<String> ids = new ArrayList<>();
        for (PublishDynamicRelatedGoodsBean goods : goodsAdapter.getData()) {
            ids.add(goods.getGoodsId());
        }
        return ids;
    }

    private void publish() {
        // Media are the only required part; text, topic, place, goods and votes may all be empty.
        if (selectedMedia.isEmpty()) {
            ToastUtil.show("请添加图片或视频");
            return;
        }
        if (uploadPopup == null) {
            // The popup cannot be closed by the back key or an outside tap while the uploads run.
            uploadPopup = (LoadingPopupView) new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(getString(R.string.uploading));
        }
        uploadPopup.show();
        // Fields shared by both the image and the video branch are set before branching.
        PublishRequestBean request = new PublishRequestBean();
        request.setContext(contentEdit.getText().toString());
        request.setTopicId(topicId);
        request.setAddress(address);
        request.setGoodsIds(DurationUtils.join(goodsIds()));
        // Vote options are attached only when at least one exists; otherwise that field of the
        // request is left unset.
        if (!voteAdapter.getData().isEmpty()) {
            request.setUserDynamicVoteList(voteAdapter.getData());
        }
        // Only the first item decides the branch: if it is a video the video path is taken,
        // otherwise every item is uploaded as an image.
        LocalMedia first = selectedMedia.get(0);
        if (PictureMimeType.isHasVideo(first.getMimeType())) {
            // For a content URI the copied file path from getAndroidQToPath is used, since
            // MediaMetadataRetriever.setDataSource(String) and the upload expect a file path.
            uploadVideo(request, PictureMimeType.isContent(first.getPath()) ? first.getAndroidQToPath() : first.getPath());
        } else {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : selectedMedia) {
                paths.add(BusinessUtils.getMediaPath(media));
            }
            // The callback gives lists of object keys, widths and heights; each list is joined
            // into one string, so three images send three keys, three widths and three heights,
            // and contentType 0 marks an image post.
            BusinessUtils.uploadImages(activity, paths, uploadPopup, (objectKeys, widths, heights) -> {
                request.setContentType("0");
                request.setImages(DurationUtils.join(objectKeys));
                request.setWidth(DurationUtils.join(widths));
                request.setHeight(DurationUtils.join(heights));
                pushDynamic(request);
            });
        }
    }

    /**
     * The first frame is uploaded as the cover (its size is the video's), then the video itself.
     */
    private void uploadVideo(PublishRequestBean request, String videoPath) {
        // The current millis in the file name keeps covers from separate publishes from
        // overwriting each other in the cache dir.
        File cover = new File(getCacheDir(), "CELL_COVER_" + System.currentTimeMillis() + ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Frame 0 is compressed to JPEG at quality 80 into the cover file; try-with-resources
        // closes the stream on every path.
        try (FileOutputStream out = new FileOutputStream(cover)) {
            retriever.setDataSource(videoPath);
            retriever.getFrameAtTime(0).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException | RuntimeException e) {
            uploadPopup.dismiss();
            ToastUtil.show("上传失败");
            return;
        } finally {
            // The retriever is released whether or not the frame was written; release declares
            // IOException, which is ignored here.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        BusinessUtils.uploadImages(activity, Collections.singletonList(cover.getPath()), uploadPopup, (coverKeys, widths, heights) -> {
            // The key is built here, for example dynamic_video/12345_android.mp4 for a millis
            // value of 12345, and the same string is later sent as videoUrl.
            String videoKey = "dynamic_video/" + System.currentTimeMillis() + "_android.mp4";
            // Shows the loading popup again before the second upload, which is handed the same
            // popup.
            uploadPopup.show();
            BusinessUtils.uploadImage(activity, videoKey, videoPath, uploadPopup, () -> {
                // contentType 1 marks a video post; the width and height come from the single
                // uploaded cover, which is why only the first entry of each list is read.
                request.setContentType("1");
                request.setVideoUrl(videoKey);
                request.setVideoimageUrl(coverKeys.get(0));
                request.setWidth(widths.get(0));
                request.setHeight(heights.get(0));
                pushDynamic(request);
            });
        });
    }

    private void pushDynamic(PublishRequestBean request) {
        // The call runs on the io scheduler and its result is handled on the main thread; adding
        // it to disposables tracks the subscription with the activity's others.
        disposables.add(app.network.ApiClient.getInstance().apiService.pushDynamic(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeWith(new BaseNetObserver<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> response) {
                        // Success toasts and closes the page; a failure only shows the error
                        // description and leaves the page open.
                        ToastUtil.show("发布成功");
                        finish();
                    }

                    @Override
                    public void onFailure(HttpError httpError) {
                        ToastUtil.show(httpError.description);
                    }
                }));
    }
}
