/*
 * Animation that spins a view one full turn about its vertical axis with camera perspective,
 * pivoting on a point that is set when the animation is initialized.
 */
package app.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class CameraFlipAnimation extends Animation {
    public Camera camera;
    public int pivotX;
    public int pivotY;

    public CameraFlipAnimation() {
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        camera.save();
        // Angle is 360 times the interpolated fraction, so 0.5 gives a half turn of 180 degrees.
        camera.rotateY(360 * interpolatedTime);
        camera.getMatrix(matrix);
        // Moving the pivot to the origin before rotating, then back afterwards, centres the turn
        // on the pivot.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Both coordinates use half the width, so a 200-wide view pivots at (100, 100).
        pivotX = pivotY = width / 2;
        setDuration(1000);
        setInterpolator(new DecelerateInterpolator());
    }
}
