/*
 * Builds PictureSelector style objects once, in the constructor, from a style name, and hands them
 * out through getters. "WhiteStyle" gives white bars and backgrounds, black text, grey disabled
 * labels, a custom back icon and a matching white and black crop style. Any other name, null
 * included, takes the library's default parameter and crop styles. The window animation is the
 * library default whatever the name.
 */
package app.cell.core.picture;

import android.content.Context;
import android.graphics.Color;


import com.cynevik.cell.R;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

/**
 * PictureSelector 主题: "WhiteStyle" is a white bar with dark text; any other name the library
 * default.
 */
public class PictureStyleConfig {

    private final PictureParameterStyle parameterStyle;
    private final PictureCropParameterStyle cropStyle;
    private final PictureWindowAnimationStyle windowAnimationStyle =
            PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();

    public PictureStyleConfig(Context context, String styleName) {
        // Calling equals on the literal lets a null styleName fall through to the defaults instead
        // of throwing.
        if ("WhiteStyle".equals(styleName)) {
            parameterStyle = new PictureParameterStyle();
            // The same flag is passed on to the crop style below, so both screens treat the status
            // bar font alike.
            parameterStyle.isChangeStatusBarFontColor = true;
            // Both selection-count number styles are turned off for this theme.
            parameterStyle.isOpenCompletedNumStyle = false;
            parameterStyle.isOpenCheckNumStyle = false;
            parameterStyle.pictureStatusBarColor = Color.WHITE;
            parameterStyle.pictureTitleBarBackgroundColor = Color.WHITE;
            parameterStyle.pictureTitleTextColor = Color.BLACK;
            parameterStyle.pictureCancelTextColor = Color.BLACK;
            parameterStyle.pictureContainerBackgroundColor = Color.WHITE;
            parameterStyle.pictureBottomBgColor = Color.WHITE;
            parameterStyle.picturePreviewTextColor = Color.BLACK;
            // Preview and complete labels use grey while disabled and black once enabled.
            parameterStyle.pictureUnPreviewTextColor = Color.parseColor("#9B9B9B");
            parameterStyle.pictureCompleteTextColor = Color.BLACK;
            parameterStyle.pictureUnCompleteTextColor = Color.parseColor("#9B9B9B");
            parameterStyle.pictureNavBarColor = Color.WHITE;
            parameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
            // Created after parameterStyle so it can reuse that status bar font flag.
            cropStyle = new PictureCropParameterStyle(Color.WHITE, Color.WHITE, Color.BLACK,
                    parameterStyle.isChangeStatusBarFontColor);
        } else {
            parameterStyle = PictureParameterStyle.ofDefaultStyle();
            cropStyle = PictureCropParameterStyle.ofDefaultCropStyle();
        }
    }

    /**
     * Each pair of getters returns the same stored object, so callers may use either name.
     */
    public PictureParameterStyle getPictureParameterStyle() {
        return parameterStyle;
    }

    public PictureParameterStyle getParameterStyle() {
        return parameterStyle;
    }

    public PictureCropParameterStyle getCropParameterStyle() {
        return cropStyle;
    }

    public PictureCropParameterStyle getCropStyle() {
        return cropStyle;
    }

    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        return windowAnimationStyle;
    }
}
