package net.bradenor.iotutilities.views.compound;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A shape drawable with a rectangular gap cut out of it, used to leave room for a label that sits
 * on the outline of a card. Coordinates of the gap are relative to the drawable's bounds.
 */
public class CutoutDrawable extends MaterialShapeDrawable {

    private final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cutoutBounds = new RectF();

    public CutoutDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
        cutoutPaint.setStyle(Paint.Style.FILL);
        cutoutPaint.setColor(Color.WHITE);
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public boolean hasCutout() {
        return !cutoutBounds.isEmpty();
    }

    public void setCutout(float left, float top, float right, float bottom) {
        // Only redraw when the gap really moved, since this runs from layout listeners.
        if (left != cutoutBounds.left || top != cutoutBounds.top || right != cutoutBounds.right || bottom != cutoutBounds.bottom) {
            cutoutBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public void removeCutout() {
        setCutout(0, 0, 0, 0);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!hasCutout()) {
            super.draw(canvas);
            return;
        }
        // The shape is drawn into its own layer so the gap only removes the shape, not what lies
        // below the view.
        int saveCount = canvas.saveLayer(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, null);
        super.draw(canvas);
        canvas.drawRect(getBounds().left + cutoutBounds.left, getBounds().top + cutoutBounds.top,
                getBounds().left + cutoutBounds.right, getBounds().top + cutoutBounds.bottom, cutoutPaint);
        canvas.restoreToCount(saveCount);
    }
}
