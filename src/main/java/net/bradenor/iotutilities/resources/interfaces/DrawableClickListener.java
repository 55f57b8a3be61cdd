/*
 * Turns a touch release over a TextView's right compound drawable into a click, by comparing the
 * raw touch x with the view's right edge minus the drawable's width; a right drawable must be set.
 */
package net.bradenor.iotutilities.resources.interfaces;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DrawableClickListener implements View.OnTouchListener,View.OnClickListener {
    TextView parentView;
    public DrawableClickListener(TextView parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // index 2 is the right compound drawable
            if(event.getRawX() >= (parentView.getRight() - parentView.getCompoundDrawables()[2].getBounds().width()))
            {
                onClick(parentView);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
