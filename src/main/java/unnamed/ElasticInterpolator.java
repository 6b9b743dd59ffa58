/*
 * Animation curve that rises from 0, overshoots 1 and settles with a decaying oscillation.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0, sin(−π/2) = −1 gives 0. At input 1, the 2^−10 factor leaves a value within
        // about 0.001 of 1.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
