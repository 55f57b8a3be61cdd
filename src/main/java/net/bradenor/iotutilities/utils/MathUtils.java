/*
 * Plane-geometry and interpolation helpers for points stored as float arrays, with x at index 0
 * and y at index 1. isPointInsideTriangle builds on twoDimensionalSignum, and calculateOffset
 * takes a slope from calculateSlope.
 */
package net.bradenor.iotutilities.utils;

public class MathUtils {

	///// Geometrics
	public static float twoDimensionalSignum(float[] p1, float[] p2, float[] p3) {
		// Z part of the cross product (p1-p3)×(p2-p3). For example, (0,1),(1,0),(0,0) gives -1;
		// the result is 0 when the points are collinear.
		return ((p1[0] - p3[0]) * (p2[1] - p3[1])) - ((p2[0] - p3[0]) * (p1[1] - p3[1]));
	}

	public static boolean isPointInsideTriangle(float[] point, float[] p1, float[] p2, float[] p3) {
		float f1 = twoDimensionalSignum(point, p1, p2);
		float f2 = twoDimensionalSignum(point, p2, p3);
		float f3 = twoDimensionalSignum(point, p3, p1);

		boolean has_negative = (f1 < 0) || (f2 < 0) || (f3 < 0);
		boolean has_positive = (f1 > 0) || (f2 > 0) || (f3 > 0);

		// A point is inside unless the signs disagree; zero results count as inside, so edges and
		// vertices are included.
		return !(has_negative && has_positive);
	}

	public static float calculateSlope(float[] p1, float[] p2) {
		// When the two x values are equal, the float division gives infinity or NaN instead of
		// throwing.
		return (p2[1] - p1[1]) / (p2[0] - p1[0]);
	}

	public static float calculateOffset(float slope, float[] point) {
		// Gives the y-intercept b = y - m·x; for example, slope 2 through (3,7) gives 1.
		return (point[1] - (slope * point[0]));
	}

	///// Interpolation
	public static float mapValue(int inputValue, int inputMin, int inputMax, float outputMin, float outputMax) {
		// Cast inputValue to float, otherwise integer division yields 0 or 1 instead of a value between
		float scaleFactor = (float)(inputValue - inputMin) / (inputMax - inputMin);
		// For example, mapValue(5, 0, 10, 0f, 100f) gives 0.5 × 100 = 50. Inputs outside the input
		// range extrapolate past the output range.
		return (float) (scaleFactor * (outputMax - outputMin) + outputMin);
	}
}
