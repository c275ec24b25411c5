/*
 * Contract for objects that can be turned to a degree, optionally animated.
 */
package com.valvovik.football.view;

public interface Rotatable {

    void setOrientation(int degree, boolean animation);
}
