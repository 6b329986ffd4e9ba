package com.cynevik.cell.business.imagescan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.text.TextUtils
import android.transition.Fade
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.business.BusinessUtils
import app.common.util.AppContext
import app.common.util.ClickThrottle
import app.common.util.PermissionUtils
import app.common.util.StringUtils
import app.image.ImageLoader
import app.image.PictureImageEngine
import app.permission.PermissionRequester
import app.widget.popup.PopupDialog
import com.cynevik.cell.R
import com.cynevik.cell.base.BaseActivity
import com.cynevik.cell.network.base.GsonUtil
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.android.synthetic.main.activity_image_scan.*

class ImageScanActivity : BaseActivity() {

    private var mAdapter: ImageScanAdapter? = null
    private var bitmap: Bitmap? = null
    private var photoView: PhotoView? = null
    private var isEnterSetting = false
    private var loadingPopup: LoadingPopupView? = null
    private val mImages: MutableList<String> = mutableListOf()

    //是否是自己
    private var isLoginPerson: Boolean? = false

    companion object {
        /** 跳转处理，统一管理跳转时传参 */
        //开始跳转
        fun start(
            mActivity: Activity,
            bannerData: String,
            isLoginPerson: Boolean,
            sharedView: View
        ) {
            //1.准备
            mActivity.window.exitTransition = Fade()
            val intent = Intent(mActivity, ImageScanActivity::class.java).apply {
                putExtra("bannerData", bannerData)
                putExtra("isLoginPerson",isLoginPerson)
            }
            //共享元素的Activity转场动画
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                mActivity, sharedView, "image"
            ).toBundle()
            //2.跳转新界面
            ContextCompat.startActivity(mActivity, intent, options)
        }
    }

    private fun initAdapter() {
        mAdapter = ImageScanAdapter()
        vp_image_list.adapter = mAdapter
    }

    private fun openImagePicker() {
        // These three permissions must stay in step with the check in onResume.
        var permissionArray = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        PermissionRequester.request(
            this,
            permissionArray
        ) { aBoolean: Boolean ->
            if (!aBoolean) {
                //权限被拒绝了
                showPermissionDialog()
            } else {
                //开始操作
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PictureImageEngine.getInstance())
                    .isWeChatStyle(true)// 是否开启微信图片选择风格
                    .setPictureUIStyle(createPictureSelectorStyle()) //UI
                    .setPictureStyle(createPictureParameterStyle()) //UI
                    .isUseCustomCamera(false) //自定义相机
                    .setLanguage(0) //语言
                    .isPageStrategy(true) //分页加载
                    .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                        R.anim.picture_anim_up_in,
                        R.anim.picture_anim_down_out
                    ))
                    .setRecyclerAnimationMode(-1) //动画
                    .isWithVideoImage(false) // 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(true) // 选择数到了时，是否开启蒙层
                    .isAutomaticTitleRecyclerTop(true) // 底部滚到顶部
                    .maxSelectNum(1) // 最大图片选择数量
                    .minSelectNum(0) // 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .minVideoSelectNum(0) // 视频最小选择数量
                    .imageSpanCount(4) // 每行显示个数
                    .isReturnEmpty(true) // 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置竖屏或横屏选项
                    .isOriginalImageControl(false) // 是否打开原图功能
                    .cameraFileName(System.currentTimeMillis().toString() + ".jpg")// 重命名拍照文件名
                    .renameCompressFile(System.currentTimeMillis().toString() + ".jpg")// 重命名压缩文件名
                    .renameCropFileName(System.currentTimeMillis().toString() + ".jpg")// 重命名裁剪文件名
                    .selectionMode(2) // 单选 or 多选
                    .isSingleDirectReturn(false) // 单选模式下是否直接返回
                    .isPreviewImage(true) // 是否可预览图片
                    .isPreviewVideo(true) // 是否可预览视频
                    .isCamera(true) // 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .isEnableCrop(false) // 是否裁剪
                    .withAspectRatio(1, 1) // 裁剪比例
                    .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                    .circleDimmedLayer(false) // 是否圆形裁剪
                    .showCropFrame(true) // 是否显示裁剪矩形边框
                    .showCropGrid(true) // 是否显示裁剪矩形网格
                    .isCompress(true) // 是否压缩
                    .compressQuality(80) // 图片压缩后输出质量 0~ 100
                    .synOrAsy(true) //同步true或异步false 压缩
                    .withAspectRatio(1, 1) // 裁剪比例
                    .hideBottomControls(true) // 是否隐藏uCrop工具栏
                    .isGif(false) // 是否显示gif图片
                    .freeStyleCropEnabled(false) // 裁剪框是否可拖拽
                    .circleDimmedLayer(false) // 是否圆形裁剪
                    .showCropFrame(true) // 是否显示裁剪矩形边框
                    .showCropGrid(true) // 是否显示裁剪矩形网格
                    .isOpenClickSound(false) //是否开启点击音效
                    .cutOutQuality(90) // 裁剪输出质量
                    .minimumCompressSize(0) // 小于多少kb的图片不压缩
                    .forResult(188)
            }

        }
    }

    private fun showPermissionDialog() {
        val builder: PopupDialog.ConfirmDialogBuilder = PopupDialog.ConfirmDialogBuilder(activity)
        builder.asConfirm(getString(R.string.permission_dialog_title),
            getString(R.string.permission_dialog_content), getString(R.string.sure), getString(R.string.cancel), {
                //权限拒绝，点击确定，跳转到设置界面
                PermissionUtils.openSettings(this)
                // The flag is set as the user leaves for settings, so onResume knows to check
                // again on return.
                isEnterSetting = true
            }, null, false, R.layout.interest_popup).show()
    }

    private fun initListener() {
        //更换
        tvReplace.setOnClickListener {
            // Rapid taps are dropped so the permission request and picker open only once.
            if (ClickThrottle.isFastClick()) {
                return@setOnClickListener
            }
            openImagePicker()
        }
        ivCancel.setOnClickListener {
            // finishAfterTransition plays the shared element return animation instead of closing
            // at once.
            finishAfterTransition()
        }

    }

    override fun initData() {
        //1.拿到传递图片的汇总
        isLoginPerson = intent?.getBooleanExtra("isLoginPerson", false)
        // When the extra is absent, getBooleanExtra returns false and the replace button stays
        // hidden.
        if (isLoginPerson!!) {
            tvReplace.visibility = View.VISIBLE
        } else {
            tvReplace.visibility = View.GONE
        }
        // BannerDataType keeps the List<String> element type, which Gson needs to build a typed
        // list from the JSON string.
        val imageList =
            GsonUtil.fromJson<List<String>>(intent.getStringExtra("bannerData"), BannerDataType())
        // The list is filled before the adapter is attached, so getCount is already correct on the
        // first layout.
        mImages.addAll(imageList)
        initAdapter()
        initListener()
        // Set up the shared element transition for vp_image_list once the pager has its adapter.
        BusinessUtils.setupSharedElementTransition(activity, vp_image_list)
    }

    /**
     * 选择图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 must match the request code passed to forResult in openImagePicker, or the picked
        // image is never handled.
        if (requestCode == 188) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // The picker is opened with isReturnEmpty(true), so confirming with nothing chosen
            // lands here with an empty list and nothing is uploaded.
            if (selectList.size > 0) {
                val media = selectList[0]
                // 图片选择结果回调
                var path: String? = null
                // A non-empty androidQToPath is preferred over path. compressPath is used only
                // when the item is both compressed and cut, whichever path field is set.
                if (!TextUtils.isEmpty(media.androidQToPath)) {
                    // 判断是否开启了压缩+裁剪功能
                    path = if (media.isCompressed && media.isCut) {
                        media.compressPath
                    } else {
                        media.androidQToPath
                    }
                } else {
                    path = if (media.isCompressed && media.isCut) {
                        media.compressPath
                    } else {
                        media.path
                    }
                }
                //1.弹出对话框
                if (loadingPopup == null) {
                    loadingPopup =
                        PopupDialog.ConfirmDialogBuilder(activity).dismissOnBackPressed(true).isDestroyOnDismiss(true)
                            .asLoading(getString(R.string.uploading)).show() as LoadingPopupView
                } else {
                    loadingPopup?.show()
                }
                //2.先走进度更新
                val imageUrl: String =
                    "userTop_image/" + System.currentTimeMillis().toString() + "_android.jpg"
                BusinessUtils.uploadImage(activity, imageUrl, path, loadingPopup) {
                    BusinessUtils.updateBackImage(activity, imageUrl)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //处理返回事件
        if (isEnterSetting) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)
            ) {
                //设置完成后，有了权限
            } else {
                showPermissionDialog()
            }
            // Reset so the check runs once per trip to settings, not on every resume.
            isEnterSetting = false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_scan
    }

    // Each page is a PhotoView added to the container. The view itself is the page key returned
    // from instantiateItem.
    inner class ImageScanAdapter : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The object here is the PhotoView returned by instantiateItem, so it can be removed
            // directly.
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return mImages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A new PhotoView is created for every page. The photoView field always holds the page
            // created most recently.
            photoView = PhotoView(AppContext.getContext())
            photoView!!.isEnabled = true
            photoView!!.scaleType = ImageView.ScaleType.FIT_CENTER
            // A blank or whitespace-only entry shows the default drawable instead of loading a
            // URL.
            if (StringUtils.isTrimmedEmpty(mImages[position])) {
                ImageLoader.loadResourceDefault(
                    activity,
                    R.drawable.ic_beijijng,
                    photoView
                )
            } else {
                val userImage: String? =
                    BusinessUtils.toImageUrl(mImages[position])
                ImageLoader.loadBitmapFitWidth(this@ImageScanActivity, userImage, photoView!!)
            }
            container.addView(photoView)
            photoView!!.setOnClickListener {
                // Tapping the image closes the screen with the same return transition as the
                // cancel button.
                supportFinishAfterTransition()
            }
            return photoView!!
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Identity comparison works because instantiateItem returns the view itself.
            return view == obj
        }
    }


    fun emptyHook() {
    }

    /** 解析 bannerData 时使用的列表类型 */
    private class BannerDataType : TypeToken<List<String>>() {}


}
