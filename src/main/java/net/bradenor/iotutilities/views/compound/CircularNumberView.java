/*
 * Builds a round badge: a background image tinted to one color with a text label drawn over it,
 * both inflated from a layout into this RelativeLayout. Every constructor runs the same three
 * steps in order: inflate and find the child views, read XML attributes into fields, then push
 * those fields onto the children. A zero or null field means the value was not given, so the
 * layout's own look is kept for it. After construction only the text and the circle color can be
 * changed, through the public setters.
 */
package net.bradenor.iotutilities.views.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import net.bradenor.iotutilities.R;

public class CircularNumberView extends RelativeLayout {

    /**
     * Stays "0" when no XML attributes are given. With attributes it is replaced by the string
     * attribute, which is null when absent, and then the layout's own text is kept.
     */
    private String innerText = "0";
    @ColorInt
    private int backgroundColor;
    @ColorInt
    private int textColor;
    private float textSize;
    private float circleDiameter;

    private TextView numberView;
    private ImageView backgroundView;


    public CircularNumberView(Context context) {
        super(context);
        primaryConstructor(context, null);
    }

    public CircularNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        primaryConstructor(context, attrs);
    }

    public CircularNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryConstructor(context, attrs);
    }

    public CircularNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        primaryConstructor(context, attrs);
    }

    /**
     * The order matters: createView must find numberView and backgroundView before initializeView
     * touches them, and obtainAttributes must fill the fields before initializeView reads them.
     */
    protected void primaryConstructor(Context context, @Nullable AttributeSet attrs) {
        createView(context);
        obtainAttributes(context, attrs);
        initializeView(context);
    }

     /*
     * Lifecycle
     */

    protected void createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_circularnumberview, this, true);

        backgroundView = findViewById(R.id.compound_circularnumberview_backgroundview);
        numberView = findViewById(R.id.compound_circularnumberview_numberview);
    }

    protected void obtainAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularNumberView, 0, 0);
            innerText = typedArray.getString(2);
            backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorAccent));
            // A default of 0 leaves the text color unset, because initializeView skips zero
            // values; for the same reason a fully transparent color given in XML has no effect.
            textColor = typedArray.getColor(3, 0);
            // The fallback of 18 scaled pixels is converted to pixels here, matching a dimension
            // given in XML, which arrives already converted to pixels.
            textSize = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
            // Dimensions arrive already in pixels; the default of 0 keeps the layout's own circle
            // size.
            circleDiameter = typedArray.getDimension(1, 0);
            typedArray.recycle();
        }
    }

    protected void initializeView(Context context) {
        if (innerText != null) {
            numberView.setText(innerText);
        }
        if (backgroundColor != 0) {
            backgroundView.setColorFilter(backgroundColor);
        }
        if (textColor != 0) {
            numberView.setTextColor(textColor);
        }
        if (textSize != 0) {
            // Pixel units are passed explicitly because textSize already holds pixels; the
            // one-argument setTextSize would read the value as scaled pixels and enlarge it a
            // second time.
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (circleDiameter != 0) {
            LayoutParams backgroundParams = (LayoutParams) backgroundView.getLayoutParams();
            // The cast truncates, so a diameter of 47.6 pixels gives 47 for both width and height,
            // which keeps the circle round.
            backgroundParams.width = (int) circleDiameter;
            backgroundParams.height = (int) circleDiameter;
            backgroundView.setLayoutParams(backgroundParams);
        }
    }


    /*
     * Data
     */


    public String getInnerText() {
        return innerText;
    }

    public void setInnerText(String innerText) {
        this.innerText = innerText;
        // A layout pass is requested as well as a redraw, since longer text can need more width.
        numberView.setText(innerText);

        invalidate();
        requestLayout();
    }

    public void setCircleColor(@ColorInt int color) {
        // Only the tint on the image changes here; the backgroundColor field keeps the value read
        // from XML.
        backgroundView.setColorFilter(color);

        invalidate();
        requestLayout();
    }

}
