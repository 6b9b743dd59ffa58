package unnamed;

import android.view.animation.Interpolator;

/**
 * <p>An interpolator where the acceleration falls exponentialy.</p>
 */
public class ExpoInterpolator implements Interpolator {
    private static final float SCALE = 8.0f;
    private static final float NORMALIZE = 1.0f / expCurve(1.0f);
    private static final float OFFSET = 1.0f - NORMALIZE * expCurve(1.0f);

    private static float expCurve(float x) {
        x *= SCALE;
        final float y;
        if (x < 1.0f) {
            y = x - (1.0f - (float) Math.exp(-x));
        } else {
            // starts at 1/e where the first segment ends and approaches 1
            y = (1.0f - (float) Math.exp(1.0f - x)) * 0.63212055f + 0.36787945f;
        }
        return y;
    }

    @Override
    public float getInterpolation(float x) {
        float y = NORMALIZE * expCurve(x);
        if (y > 0.0f) {
            y += OFFSET;
        }
        return y;
    }
}
