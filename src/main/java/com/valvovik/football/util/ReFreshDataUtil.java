/*
 * Offers a static refresh hook for the people list, whose body is empty, so calls have no effect.
 */
package com.valvovik.football.util;

import android.content.Context;

public class ReFreshDataUtil {

    public static void reFreshPeopleList(Context context) {
    }
}
