package com.valvovik.football.ble.util;

import android.location.Location;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Distance and angle helpers for checking four GPS points as a usable quadrilateral.
 */
public class DistanceUtils {

    private static final String TAG = "DistanceUtils";
    //至少需要四个点
    //四个点组成的四边形（一个凸四边形，非凹四边形）
    //每一个角度加起来=360

    private static final int defaultDegree = 160;

    /**
     * 调试测试代码
     *
     * @param args
     */
    public static void main(String[] args) {
        boolean s = algorithm(114.247246, 30.2817172, 114.2473316, 30.281844, 114.2474546, 30.2816994, 114.247451, 30.2818184);
        System.out.println(s);
    }

    /**
     * 转化为弧度(rad)
     */
    private static double rad(double d) {
        // Degrees to radians, e.g. 180 becomes Math.PI.
        return d * Math.PI / 180;
    }


    /**
     * 算法
     *
     * @param lonLeftFar   左操作点远侧的经度
     * @param latLeftFar   左操作点远侧的纬度
     * @param lonRightFar  右操作点远侧的经度
     * @param latRightFar  右操作点远侧的纬度
     * @param lonLeftNear  左操作点近侧的经度
     * @param latLeftNear  左操作点近侧的纬度
     * @param lonRightNear 右操作点近侧的经度
     * @param latRightNear 右操作点近侧的纬度
     * @return
     */
    public static boolean algorithm(double lonLeftFar, double latLeftFar, double lonRightFar, double latRightFar,
                                    double lonLeftNear, double latLeftNear, double lonRightNear, double latRightNear) {
        //线段a
        String distance1 = getDistance(latLeftFar, lonLeftFar, latRightFar, lonRightFar);
        //线段b
        String distance2 = getDistance(latRightFar, lonRightFar, latRightNear, lonRightNear);
        //线段c
        String distance3 = getDistance(latLeftNear, lonLeftNear, latRightNear, lonRightNear);
        //线段d
        String distance4 = getDistance(latLeftFar, lonLeftFar, latLeftNear, lonLeftNear);

        // 对角线1
        String distance5 = getDistance(latLeftFar, lonLeftFar, latRightNear, lonRightNear);
        // 对角线2
        String distance6 = getDistance(latRightFar, lonRightFar, latLeftNear, lonLeftNear);
        System.out.println(">>>>>>>>distance1>" + distance1);
        System.out.println(">>>>>>>>distance2>" + distance2);
        System.out.println(">>>>>>>>distance3>" + distance3);
        System.out.println(">>>>>>>>distance4>" + distance4);
        System.out.println(">>>>>>>>distance5>" + distance5);
        System.out.println(">>>>>>>>distance6>" + distance6);
        //计算四个夹角
        double a = getDegree(lonLeftFar, latLeftFar, lonLeftNear, latLeftNear, lonRightFar, latRightFar);
        // Corners run LeftFar, RightFar, RightNear, LeftNear. Each angle is taken at one corner
        // between its two neighbours, with raw longitude and latitude used as planar x and y.
        double b = getDegree(lonRightFar, latRightFar, lonLeftFar, latLeftFar, lonRightNear, latRightNear);
        double c = getDegree(lonRightNear, latRightNear, lonRightFar, latRightFar, lonLeftNear, latLeftNear);
        double d = getDegree(lonLeftNear, latLeftNear, lonLeftFar, latLeftFar, lonRightNear, latRightNear);
        System.out.println(">>>>>>>>a>" + a);
        System.out.println(">>>>>>>>b>" + b);
        System.out.println(">>>>>>>>c>" + c);
        System.out.println(">>>>>>>>d>" + d);
        System.out.println(">>>>>>>>a+b+c+d>" + (a + b + c + d));
        //任一角度大于160度则不算法 return false
        if (a > defaultDegree || b > defaultDegree || c > defaultDegree || d > defaultDegree) {
            // Any corner over 160 degrees, close to a straight line, rejects the shape.
            return false;
        }
        //判断是否是凸四边形
        if (!((a + b + c + d) >= 360 - 1e-6)) {
            // acos gives at most 180 per corner, so a concave or crossed outline sums below 360.
            // Two corners at one point give a NaN angle, which fails this too. A convex outline
            // sums to 360 up to rounding, so a millionth of a degree less still passes.
            return false;
        }
        return true;
    }

    /**
     * 计算从点a到点b的方位角(单位：度，0~360)
     */
    public static double getAngle(double lat_a, double lng_a, double lat_b, double lng_b) {
        // Inputs go straight into sin and cos, so they must be radians. The bearing is folded into
        // 0 to 360 degrees.
        double y = Math.sin(lng_b - lng_a) * Math.cos(lat_b);
        double x = Math.cos(lat_a) * Math.sin(lat_b) - Math.sin(lat_a) * Math.cos(lat_b) * Math.cos(lng_b - lng_a);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        if (brng < 0) brng = 360 + brng;
        return brng;
    }


    /**
     * 计算度数
     *
     * @param vertexPointX 顶点X坐标
     * @param vertexPointY 顶点Y坐标
     * @param point0X      第一个点X坐标
     * @param point0Y      第一个点Y坐标
     * @param point1X      第二个点X坐标
     * @param point1Y      第二个点Y坐标
     */
    public static Double getDegree(double vertexPointX, double vertexPointY, double point0X, double point0Y, double point1X, double point1Y) {
        //计算向量点积
        double vector = (point0X - vertexPointX) * (point1X - vertexPointX) + (point0Y - vertexPointY) * (point1Y - vertexPointY);
        //第一条边长度的平方
        double v1 = Math.abs(((point0X - vertexPointX) * (point0X - vertexPointX)) + ((point0Y - vertexPointY) * (point0Y - vertexPointY)));
        //第二条边长度的平方
        double v2 = Math.abs(((point1X - vertexPointX) * (point1X - vertexPointX)) + ((point1Y - vertexPointY) * (point1Y - vertexPointY)));
        // A neighbour equal to the vertex makes this 0/0, so the angle comes back NaN, and
        // algorithm rejects the shape.
        double cos = vector / (Math.sqrt(v1 * v2));
        double radian = Math.acos(cos);
        return (radian * 180) / (Math.PI);
    }


    /**
     * Haversine distance using a 6378137 m earth radius.
     */
    private static String getDistance(double lat1, double lon1, double lat2,
                                      double lon2) {
        double Lat1 = rad(lat1); // 纬度
        double Lat2 = rad(lat2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(lon1) - rad(lon2); //经度之差
        //计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        //弧长乘地球半径, 返回单位: 米
        s = s * 6378137.0;
        // Rounds to four decimal places before formatting: 123.45678 m gives 123.4568.
        s = Math.round(s * 10000) / 10000.0;
        // The "#.0" pattern drops a zero integer part, so 0 formats as ".0". The separator follows
        // the default locale.
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(s);
    }


    /**
     * 多边形的算法
     *
     * @param lonLeftFar   左操作点远侧的经度
     * @param latLeftFar   左操作点远侧的纬度
     * @param lonRightFar  右操作点远侧的经度
     * @param latRightFar  右操作点远侧的纬度
     * @param lonLeftNear  左操作点近侧的经度
     * @param latLeftNear  左操作点近侧的纬度
     * @param lonRightNear 右操作点近侧的经度
     * @param latRightNear 右操作点近侧的纬度
     * @return
     */
    public static boolean algorithmForAndroid(double lonLeftFar, double latLeftFar, double lonRightFar, double latRightFar,
                                              double lonLeftNear, double latLeftNear, double lonRightNear, double latRightNear) {
        //线段a
        String distance1 = getDistanceAndroid(latLeftFar, lonLeftFar, latRightFar, lonRightFar);
        //线段b
        String distance2 = getDistanceAndroid(latRightFar, lonRightFar, latRightNear, lonRightNear);
        //线段c
        String distance3 = getDistanceAndroid(latLeftNear, lonLeftNear, latRightNear, lonRightNear);
        //线段d
        String distance4 = getDistanceAndroid(latLeftFar, lonLeftFar, latLeftNear, lonLeftNear);

        // 对角线1
        String distance5 = getDistanceAndroid(latLeftFar, lonLeftFar, latRightNear, lonRightNear);
        // 对角线2
        String distance6 = getDistanceAndroid(latRightFar, lonRightFar, latLeftNear, lonLeftNear);
        System.out.println(">>>>>>>>distance1>" + distance1);
        System.out.println(">>>>>>>>distance2>" + distance2);
        System.out.println(">>>>>>>>distance3>" + distance3);
        System.out.println(">>>>>>>>distance4>" + distance4);
        System.out.println(">>>>>>>>distance5>" + distance5);
        System.out.println(">>>>>>>>distance6>" + distance6);


        // Sides are parsed back from their one-decimal strings, so the comparisons work at 0.1 m.
        List<Double> list = new ArrayList<>();
        list.add(Double.parseDouble(distance1));
        list.add(Double.parseDouble(distance2));
        list.add(Double.parseDouble(distance3));
        list.add(Double.parseDouble(distance4));
        // 获取最长边
        Double distanceMax = Collections.max(list);
        System.out.println(">>>>>>>>distanceMax>" + distanceMax);

        //两条对角线都长于最长边才算法
        if ((Double.parseDouble(distance5) > distanceMax) &&
                (Double.parseDouble(distance6) > distanceMax)) {
            // Both diagonals must be strictly longer than the longest side. A tie returns false.
            return true;
        }
        return false;
    }


    /**
     * 通过经纬度获取距离(单位：米)
     *
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    public static String getDistanceAndroid(double lat1, double lng1, double lat2, double lng2) {
        // distanceBetween writes the metre distance into the first slot, so one element is enough.
        float[] results = new float[1];

        // The result is formatted to one decimal, e.g. 12.34 becomes "12.3".
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(results[0]);
    }
}
