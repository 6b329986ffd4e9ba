/*
 * Opens the image preview at the given index and attaches a long-press listener that can offer to
 * save the picture. The library's own download button is always hidden; showDownLoad only controls
 * the long-press dialog.
 */
package app.preview;

import android.content.Context;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import java.util.List;

public class ImagePreviewUtil {
    public static void show(Context context, int position, List<String> waterMarks, List<ImageInfo> preImageInfoList, boolean showDownLoad) {
        ImagePreview.getInstance().setContext(context).setIndex(position).setImageInfoList(preImageInfoList).setShowDownButton(false).start();
        //设置长按监听
        ImagePreview.getInstance().setBigImageLongClickListener(new SaveLongPressListener(showDownLoad, context, waterMarks));
    }
}
