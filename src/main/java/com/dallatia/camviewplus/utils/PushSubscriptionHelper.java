package com.dallatia.camviewplus.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a copy of the push subscription lists (channel flags) to tell later whether they changed.
 */
public class PushSubscriptionHelper {

    /**
     * @return a new list with the same elements, or null for null
     */
    public static <T> List<T> cloneList(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    /**
     * @return true when both are null, or both hold equal elements in the same order
     */
    public static boolean sameList(List<?> list1, List<?> list2) {
        if (list1 == null || list2 == null) {
            return list1 == list2;
        }
        return list1.equals(list2);
    }
}
