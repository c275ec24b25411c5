package com.valvovik.football.model;

/**
 * Integer codes for a location lookup state: locating, failed or succeeded.
 */
public class LocateState {
    /**
     * 正在定位
     */
    public static final int LOCATING = 111;
    /**
     * 定位失败
     */
    public static final int FAILED = 666;
    /**
     * 定位成功
     */
    public static final int SUCCESS = 888;
}
