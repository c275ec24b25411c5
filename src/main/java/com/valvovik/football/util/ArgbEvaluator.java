package com.valvovik.football.util;

import com.nineoldandroids.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors. The format of the color is 0xAARRGGBB,
 * with the alpha, red, green, and blue values expressable as hexadecimal values.
 *
 * This evaluator makes it easy to animate between two colors, as in this example,
 * which animates between gray and opaque white:
 * <pre>ValueAnimator anim =
 * ValueAnimator.ofObject(new ArgbEvaluator(), 0xff777777, 0xffffffff);</pre>
 *
 */
public class ArgbEvaluator implements TypeEvaluator {

  /** Cached instance */
  private static final ArgbEvaluator sInstance = new ArgbEvaluator();

  /**
   * Get ArgbEvaluator instance
   *
   * @return ArgbEvaluator instance.
   */
  public static ArgbEvaluator getInstance() {
    return sInstance;
  }

  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    int startInt = (Integer) startValue;
    int startA = (startInt >> 24) & 0xff;
    int startR = (startInt >> 16) & 0xff;
    int startG = (startInt >>  8) & 0xff;
    int startB =  startInt        & 0xff;

    int endInt = (Integer) endValue;
    int endA = (endInt >> 24) & 0xff;
    int endR = (endInt >> 16) & 0xff;
    int endG = (endInt >>  8) & 0xff;
    int endB =  endInt        & 0xff;

    return (int)((startA + (int)(fraction * (endA - startA))) << 24) |
        (int)((startR + (int)(fraction * (endR - startR))) << 16) |
        (int)((startG + (int)(fraction * (endG - startG))) << 8) |
        (int)((startB + (int)(fraction * (endB - startB))));
  }
}
