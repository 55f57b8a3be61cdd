/*
 * Declares the operations a Philips Hue lamp controller offers, each taking an Android Context,
 * plus static helpers for the value conversions around them. RGBToHueInternal turns an RGB triple
 * into a four-byte payload. CIE1931XYToRGB turns a CIE xy point and a brightness into 0..255 RGB,
 * first pulling the point into a fixed gamut triangle and then recursing. mapBrightness and
 * mapTemperature rescale raw lamp values into 0..100 and 2000..6500. The helpers hold no state.
 */
package net.bradenor.iotutilities.aruba.thirdparty;

import android.content.Context;

import java.util.Arrays;

import net.bradenor.iotutilities.utils.DataUtils;
import net.bradenor.iotutilities.utils.MathUtils;

public interface PhilipsHueController {

    void fetchValues(final Context context);

    void updateLampName(final Context context, final String name);

    void enableHue(final Context context);

    void disableHue(final Context context);

    void setHueBrightness(final Context context, final int value);

    void setHueColorTemperature(final Context context, final int value);

    void setHueColor(final Context context, final int[] colorValues);

    void resetLamp(final Context context);

    static byte[] RGBToHueInternal(final int[] colorValues) {

        // Index 0 of colorValues is skipped, and indexes 1 to 3 are read as red, green and blue,
        // so the array needs at least four elements.
        final int[] rgbValues = Arrays.copyOfRange(colorValues, 1, 4);

        for(final int i: rgbValues) {

            // Any channel outside 0..255 gives the fixed payload {1, 1, 1, 1} instead of a
            // conversion.
            if(i > 255 || i < 0) return new byte[] {1, 1, 1, 1};
        }

        final int[] scaledRGBValues = new int[3];

        for(int i = 0; i < rgbValues.length; i++) {

            // Zeros are raised to 1 only for the sum, which keeps the divisor at 3 or more; the
            // loop below still divides the raw channels.
            scaledRGBValues[i] = Math.max(1, rgbValues[i]);
        }

        final int absoluteRGBValues = DataUtils.sumIntegerArray(scaledRGBValues);
        final float factor = 255;

        for(int i = 0; i < rgbValues.length; i++) {

            final int rgbValue = rgbValues[i];
            // Each channel becomes its share of the sum, scaled to 255 and rounded, e.g. 255, 0, 0
            // sums to 257 (255+1+1) and gives 253, 0, 0, while 100, 100, 55 sums to 255 and stays
            // unchanged.
            final float percentage = rgbValue / (float) absoluteRGBValues;
            final int newRGBValue = Math.round(percentage * factor);

            scaledRGBValues[i] = newRGBValue;
        }

        // The payload is a leading 1 followed by red, blue and green in that order; values above
        // 127 become negative bytes but keep their bit pattern.
        return new byte[] {1, (byte)scaledRGBValues[0], (byte)scaledRGBValues[2], (byte)scaledRGBValues[1]};
    }

    static int[] CIE1931XYToRGB(final float[] xy, final float brightness) {

        // These are the corners of the gamut triangle in CIE xy coordinates.
        final float[] pointA = new float[] {0.176f, 0.04f};
        final float[] pointB = new float[] {0.675f, 0.322f};
        final float[] pointC = new float[] {0.4091f, 0.518f};

        // Points outside the lamp's color gamut are moved onto the nearest edge of the gamut triangle
        if(!MathUtils.isPointInsideTriangle(xy, pointA, pointB, pointC)) {

            // The centroid is about (0.420, 0.293), and the outside point is projected along the
            // line running from the centroid through it.
            final float centroidX = (pointA[0] + pointB[0] + pointC[0]) / 3;
            final float centroidY = (pointA[1] + pointB[1] + pointC[1]) / 3;
            final float[] centroidPoint = new float[] {centroidX, centroidY};

            final float slope1 = xy[0] < centroidX ?
                    MathUtils.calculateSlope(xy, new float[] {centroidX, centroidY}) :
                    MathUtils.calculateSlope(new float[] {centroidX, centroidY}, xy);
            final float offset1 = MathUtils.calculateOffset(slope1, centroidPoint);

            float slope2 = 0;
            float offset2 = 0;

            // The edge is chosen by where the point lies relative to the corners: left of and
            // above A uses A-C, right of A and above B uses C-B, and below A or B uses A-B;
            // otherwise slope2 and offset2 stay 0.
            if(xy[0] < pointA[0] && xy[1] > pointA[1]) {

                slope2 = MathUtils.calculateSlope(pointA, pointC);
                offset2 = MathUtils.calculateOffset(slope2, pointA);

            } else if(xy[0] > pointA[0] && xy[1] > pointB[1]) {

                slope2 = MathUtils.calculateSlope(pointC, pointB);
                offset2 = MathUtils.calculateOffset(slope2, pointC);

            } else if(xy[1] < pointA[1] || xy[1] < pointB[1]) {

                slope2 = MathUtils.calculateSlope(pointA, pointB);
                offset2 = MathUtils.calculateOffset(slope2, pointA);
            }

            // This is where the centroid line meets the chosen edge line, and the recursive call
            // passes the new point through the inside test again.
            final float x = (offset2 - offset1) / (slope1 - slope2);
            final float y = slope1 * x + offset1;

            return PhilipsHueController.CIE1931XYToRGB(new float[] {x, y}, brightness);
        }

        // The brightness serves as Y, so X = Y/y·x and Z = Y/y·(1−x−y).
        final float xTemp = brightness / xy[1] * xy[0];
        final float zTemp = brightness / xy[1] * (1 - xy[0] - xy[1]);

        // A fixed matrix converts X, Y and Z into linear red, green and blue.
        final float rInternal = xTemp * 1.4628067f - 0.1840623f * brightness - 0.2743606f * zTemp;
        final float gInternal = xTemp * -0.5217933f + 1.4472381f * brightness + 0.0677227f * zTemp;
        final float bInternal = xTemp * 0.0349342f - 0.0968930f * brightness + zTemp * 1.2884100f;

        // This is standard sRGB companding: the value is scaled by 12.92 at or below 0.0031308,
        // and otherwise becomes 1.055·v^(1/2.4) − 0.055.
        final float rFinal = rInternal <= 0.0031308f ? (12.92f * rInternal) : ((1 + 0.055f) * (float)Math.pow(rInternal, (1 / 2.4)) - 0.055f);
        final float gFinal = gInternal <= 0.0031308f ? (12.92f * gInternal) : ((1 + 0.055f) * (float)Math.pow(gInternal, (1 / 2.4f)) - 0.055f);
        final float bFinal = bInternal <= 0.0031308f ? (12.92f * bInternal) : ((1 + 0.055f) * (float)Math.pow(bInternal, (1 / 2.4f)) - 0.055f);

        final float rFinalScaled = rFinal * 255;
        final float gFinalScaled = gFinal * 255;
        final float bFinalScaled = bFinal * 255;

        // Lower the brightness step by step until every channel fits into the 0..255 range
        if(rFinalScaled > 255 || gFinalScaled > 255 || bFinalScaled > 255) {

            // Each retry lowers Y by 0.01 and repeats the whole conversion for the same xy, so
            // going from 1.0 down to 0.8 takes 20 nested calls.
            return PhilipsHueController.CIE1931XYToRGB(xy, brightness - 0.01f);
        }

        // Casting truncates toward zero, e.g. 254.9 becomes 254.
        return new int[] {(int)rFinalScaled, (int)gFinalScaled, (int)bFinalScaled};
    }

    static int mapBrightness(final int brightness) {

        // This maps 1..254 onto 0..100: 128 gives 127/2.53 ≈ 50.2, so 50, and 253 gives 99, while
        // only 254 and above reach 100.
        if(brightness <= 1) return 0;
        if(brightness >= 254) return 100;

        return (int)((float)(brightness - 1) / 2.53f);
    }

    static int mapTemperature(final int temperature) {

        // This maps 153..454 onto 2000..6500 linearly; 0.003322259 is 1/301, the width of that
        // input range, so 303 gives 2000 + 150/301·4500 ≈ 4242.
        if(temperature <= 153) return 2000;
        if(temperature >= 454) return 6500;

        return (int)(2000 + (0.003322259f * (temperature - 153) * 4500f));
    }
}
