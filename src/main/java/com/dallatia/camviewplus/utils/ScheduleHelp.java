/*
 * Compares 0/1 schedule grids and sets or clears single bits in long masks.
 */
package com.dallatia.camviewplus.utils;

public class ScheduleHelp {

    /**
     * Only schedule1's shape is walked. Extra cells in schedule2 are ignored, while a shorter
     * schedule2 throws inside the loop and yields false.
     */
    public static boolean sameSchedule(int[][] schedule1, int[][] schedule2) {
        if (schedule1 == null || schedule2 == null) {
            return false;
        }
        if (schedule1 == schedule2) {
            return true;
        }
        try {
            for (int i = 0; i < schedule1.length; i++) {
                for (int j = 0; j < schedule1[i].length; j++) {
                    int cell1 = schedule1[i][j];
                    int cell2 = schedule2[i][j];
                    if (cell1 != cell2) {
                        return false;
                    }
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Example: num 5 with valeq 1 gives 7 when yes and 5 otherwise. The shift uses only the low
     * six bits of valeq.
     */
    public static long processNum(long num, int valeq, boolean yes) {
        long res;
        if (yes) {
            res = num | (1L << valeq);
        } else {
            res = num & (~(1L << valeq));
        }
        return res;
    }
}
