package co.sydetec.nrt6;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that shows its whole image fitted in the view, zooms it on a pinch and pans it on a
 * drag once zoomed. resetZoom() goes back to the fitted view.
 */
public class TouchImageView extends ImageView {
    /**
     * Upper bound of zoom, as a multiple of the fitted view.
     */
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector scaleDetector;
    /** The zoom beside the fitted view: 1 when fitted. */
    private float zoom;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetZoom();
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Kept between the fitted view and MAX_ZOOM times it.
                        float factor = Math.max(1f / zoom,
                                Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                        zoom *= factor;
                        // No pan here; scaling about the focus keeps the image point under the
                        // fingers in place.
                        transform(factor, detector.getFocusX(), detector.getFocusY(), 0, 0);
                        return true;
                    }
                });
    }

    /** Shows the whole image fitted in the view again. */
    public void resetZoom() {
        // FIT_CENTER makes the view fit the image again, dropping any pan and zoom.
        zoom = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, so a pinch is tracked even when the pan below is skipped.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only one finger pans, and only when zoomed in.
                if (zoom > 1f && event.getPointerCount() == 1) {
                    transform(1f, 0, 0, event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                return true;
        }
        // The first finger's position is where the next move's shift is measured from.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Scales about the focus, then moves, starting from the matrix that is drawn now. */
    private void transform(float factor, float focusX, float focusY, float dx, float dy) {
        // A copy, so the view's own matrix is not changed in place.
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(factor, factor, focusX, focusY);
        matrix.postTranslate(dx, dy);
        // Under FIT_CENTER the view ignores the set matrix, so MATRIX comes first.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
