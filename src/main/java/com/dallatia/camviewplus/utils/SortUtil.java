package com.dallatia.camviewplus.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Sorting helpers.
 */
public class SortUtil {

    /**
     * @return a new map with the same entries, iterated in ascending key order
     */
    public static <K extends Comparable<? super K>, V> Map<K, V> sortMapByKey(Map<K, V> map) {
        return new TreeMap<>(map);
    }
}
