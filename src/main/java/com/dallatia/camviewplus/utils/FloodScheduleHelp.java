/*
 * Converts flood-light schedules between each FloodBean's hi and lo bit fields and a grid of 48
 * on/off slots per row, one row per bean.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.remotesetting.data.DeterrenceParam;

import java.util.List;

public class FloodScheduleHelp extends RecScheduleHelp {

    /**
     * Slot n reads bit n of the value built from hi and lo, so slots 0 to 31 come from lo; a null
     * bean leaves its row all zeros, and a null parameter gives null.
     */
    public static int[][] getFloodSchedule(DeterrenceParam deterrenceParam) {
        if (deterrenceParam == null) return null;
        List<DeterrenceParam.FloodBean> flood = deterrenceParam.getFlood();
        int[][] result = new int[flood.size()][48];
        for (int week = 0; week < flood.size() && week < flood.size(); week++) {
            DeterrenceParam.FloodBean floodBean = flood.get(week);
            if (floodBean == null) continue;
            long byteSum = floodBean.getFloodHi() << 32 | floodBean.getFloodLo();
            for (int bit = 0; bit < 48; bit++) {
                boolean b = (byteSum & (1L << bit)) != 0;
                result[week][bit] = b ? 1 : 0;
            }
        }

        return result;
    }

    /**
     * A nonzero state sets the bit and zero clears it, through the inherited processNum: slot 5
     * changes lo bit 5 and slot 40 changes hi bit 8. Rows beyond the bean list and null beans are
     * skipped.
     */
    public static void setFloodSchedule(DeterrenceParam deterrenceParam, int[][] schedule) {
        if (deterrenceParam == null || schedule == null) return;
        List<DeterrenceParam.FloodBean> floodList = deterrenceParam.getFlood();
        for (int w = 0; w < schedule.length; w++) {
            for (int bit = 0; bit < schedule[w].length; bit++) {
                int state = schedule[w][bit];
                if (w < 0 || w >= floodList.size()) continue;
                DeterrenceParam.FloodBean floodBean = floodList.get(w);
                if (floodBean == null) continue;
                if (bit < 32) {
                    floodBean.setFloodLo(processNum(floodBean.getFloodLo(), bit, state == 0 ? false : true));
                } else {
                    floodBean.setFloodHi(processNum(floodBean.getFloodHi(), bit % 32, state == 0 ? false : true));
                }
            }
        }
    }
}
