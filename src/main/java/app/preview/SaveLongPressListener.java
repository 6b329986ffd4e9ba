/*
 * Long-press handler for the preview library. When saving is allowed, it shows a save-picture
 * dialog and hands its result to a SaveDialogCallback for the pressed position. It keeps the
 * context and the waterMarks list that the callback later reads.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import com.cynevik.cell.business.SavePictureFragment;

import java.util.List;

public final class SaveLongPressListener implements OnBigImageLongClickListener {
    public final boolean showDownLoad;
    public final Context context;
    public final List waterMarks;

    public SaveLongPressListener(boolean showDownLoad, Context context, List waterMarks) {
        this.showDownLoad = showDownLoad;
        this.context = context;
        this.waterMarks = waterMarks;
    }

    @Override
    public boolean onLongClick(Activity activity, View view, int position) {
        if (showDownLoad) {
            SavePictureFragment fragment = new SavePictureFragment();
            // The cast requires the preview activity to be a FragmentActivity.
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(),
                    SavePictureFragment.class.getSimpleName());
            fragment.setListener(new SaveDialogCallback(this, fragment, position));
        }
        // Returns false whether or not the dialog was shown.
        return false;
    }
}
