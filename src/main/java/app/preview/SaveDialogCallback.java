/*
 * Handles the choice made in the save-picture dialog for one preview position. Any choice closes
 * the dialog; type 1 downloads the waterMarks entry at that same position.
 */
package app.preview;

import com.cynevik.cell.business.SavePictureFragment;

public class SaveDialogCallback implements SavePictureFragment.OnSaveListener {
    public final SaveLongPressListener longPressListener;
    public final SavePictureFragment fragment;
    public final int position;

    public SaveDialogCallback(SaveLongPressListener longPressListener, SavePictureFragment fragment, int position) {
        this.longPressListener = longPressListener;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onItemClick(int type) {
        fragment.getDialog().dismiss();
        if (type == 1) { //存储图片
            // waterMarks must hold a String at this preview index, or the lookup or cast throws.
            cc.shinichi.library.tool.image.DownloadPictureUtil.downloadPicture(longPressListener.context,
                    (String) longPressListener.waterMarks.get(position));
        }
    }
}
