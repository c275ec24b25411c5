package com.valvovik.football.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Collection helpers.
 */
public class StringUtils {

    private static final Gson GSON = new Gson();

    /**
     * Returns a deep copy of the list: every element is rebuilt from its own fields, so changing
     * an element of the copy leaves the source untouched. A null list gives an empty list, null
     * elements stay null.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        List<T> copy = new ArrayList<>();
        if (src == null) {
            return copy;
        }
        for (T item : src) {
            if (item == null) {
                copy.add(null);
            } else {
                JsonElement tree = GSON.toJsonTree(item);
                copy.add((T) GSON.fromJson(tree, item.getClass()));
            }
        }
        return copy;
    }
}
