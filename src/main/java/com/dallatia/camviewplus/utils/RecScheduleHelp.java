/*
 * Translates recording schedules between the per-day bitmasks held in a RecScheduleParam and grids
 * of 0/1 cells for five kinds: normal, motion, intelligent, alarm and PIR. Each grid has one row
 * per bean and 48 columns. Each bean stores its mask as a lo/hi pair, which the getters join into
 * one long with lo in bits 0-31 and hi in bits 32-63. getRecSchedule and setRecSchedule dispatch
 * on a LiveChannelSetUitl.RecSchedule value. The setters write a grid back into the same beans in
 * place through processNum, so a grid that is read, edited and written back keeps its rows matched
 * to the list order.
 */
package com.dallatia.camviewplus.utils;

import android.support.annotation.ColorInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.remotesetting.data.RecScheduleParam;

import java.util.List;

public class RecScheduleHelp extends ScheduleHelp {

    /**
     * 获取普通录像 计划 占位数组
     */
    public static int[][] getNormalSchedule(RecScheduleParam param) {
        if (param == null) {
            return null;
        }
        // Rows follow list order. A null bean is skipped below, so its row stays all zeros from
        // array initialization. Example: seven beans give an int[7][48] grid. The list from
        // getNormal() is read without a null check, so it must be non-null.
        int[][] result = new int[param.getNormal().size()][48];
        List<RecScheduleParam.NormalBean> normal = param.getNormal();
        for (int i = 0; i < normal.size() && i < normal.size(); i++) {
            RecScheduleParam.NormalBean bean = normal.get(i);
            if (bean == null) {
                continue;
            }
            long hiDate = bean.getNormalHi();
            long loDate = bean.getNormalLo();
            // Joins the pair into one 64-bit mask, with lo supplying bits 0-31 and hi shifted into
            // bits 32-63. Example: lo = 5 and hi = 1 give 0x1_0000_0005, so cells 0, 2 and 32 come
            // out as 1.
            long each = (loDate | (hiDate << 32));
            for (int j = 0; j < result[i].length; j++) {
                // Column j mirrors bit j. Only bits 0-47 are read, so the upper 16 bits of hi
                // never reach the grid. The 1L literal keeps the shift in 64-bit arithmetic; an
                // int shift would wrap for j of 32 and above.
                if ((each & (1L << j)) != 0) {
                    result[i][j] = 1;
                } else {
                    result[i][j] = 0;
                }
            }
        }
        return result;
    }

    /**
     * 获取移动侦测录像 计划 占位数组
     */
    public static int[][] getMotionSchedule(RecScheduleParam param) {
        if (param == null) {
            return null;
        }
        // Same decoding as getNormalSchedule, over each bean's motion lo/hi pair.
        int[][] result = new int[param.getMotion().size()][48];
        List<RecScheduleParam.MotionBean> motions = param.getMotion();
        for (int i = 0; i < motions.size() && i < motions.size(); i++) {
            RecScheduleParam.MotionBean bean = motions.get(i);
            if (bean == null) {
                continue;
            }
            long hiDate = bean.getMotionHi();
            long loDate = bean.getMotionLo();
            long each = (loDate | (hiDate << 32));
            for (int j = 0; j < result[i].length; j++) {
                if ((each & (1L << j)) != 0) {
                    result[i][j] = 1;
                } else {
                    result[i][j] = 0;
                }
            }
        }
        return result;
    }

    /**
     * 获取智能录像 计划 占位数组
     */
    public static int[][] getIntelligentSchedule(RecScheduleParam param) {
        if (param == null) {
            return null;
        }
        // Same decoding as getNormalSchedule, over each bean's intelligent lo/hi pair.
        int[][] result = new int[param.getIntelligent().size()][48];
        List<RecScheduleParam.IntelligentBean> intelligents = param.getIntelligent();
        for (int i = 0; i < intelligents.size() && i < intelligents.size(); i++) {
            RecScheduleParam.IntelligentBean bean = intelligents.get(i);
            if (bean == null) {
                continue;
            }
            long hiDate = bean.getIntelligentHi();
            long loDate = bean.getIntelligentLo();
            long each = (loDate | (hiDate << 32));
            for (int j = 0; j < result[i].length; j++) {
                if ((each & (1L << j)) != 0) {
                    result[i][j] = 1;
                } else {
                    result[i][j] = 0;
                }
            }
        }
        return result;
    }

    /**
     * 获取报警录像 计划 占位数组
     */
    public static int[][] getAlarmSchedule(RecScheduleParam param) {
        if (param == null) {
            return null;
        }
        // Same decoding as getNormalSchedule, over each bean's alarm lo/hi pair.
        int[][] result = new int[param.getAlarm().size()][48];
        List<RecScheduleParam.AlarmBean> alarms = param.getAlarm();
        for (int i = 0; i < alarms.size() && i < alarms.size(); i++) {
            RecScheduleParam.AlarmBean bean = alarms.get(i);
            if (bean == null) {
                continue;
            }
            long hiDate = bean.getAlarmHi();
            long loDate = bean.getAlarmLo();
            long each = (loDate | (hiDate << 32));
            for (int j = 0; j < result[i].length; j++) {
                if ((each & (1L << j)) != 0) {
                    result[i][j] = 1;
                } else {
                    result[i][j] = 0;
                }
            }
        }
        return result;
    }

    /**
     * 获取PIR录像 计划 占位数组
     */
    public static int[][] getPirSchedule(RecScheduleParam param) {
        if (param == null) {
            return null;
        }
        // Same decoding as getNormalSchedule, over each bean's PIR lo/hi pair.
        int[][] result = new int[param.getPir().size()][48];
        List<RecScheduleParam.PirBean> pirs = param.getPir();
        for (int i = 0; i < pirs.size() && i < pirs.size(); i++) {
            RecScheduleParam.PirBean bean = pirs.get(i);
            if (bean == null) {
                continue;
            }
            long hiDate = bean.getPirHi();
            long loDate = bean.getPirLo();
            long each = (loDate | (hiDate << 32));
            for (int j = 0; j < result[i].length; j++) {
                if ((each & (1L << j)) != 0) {
                    result[i][j] = 1;
                } else {
                    result[i][j] = 0;
                }
            }
        }
        return result;
    }

    /**
     * 获取指定 recSchedule 的 计划 占位数组
     */
    public static int[][] getRecSchedule(RecScheduleParam param, LiveChannelSetUitl.RecSchedule schedule) {
        // As with any Java enum switch, a null schedule throws NullPointerException. Each getter
        // returns null for a null param.
        switch (schedule) {
            case SCHEDULE_NORMAL:
                return getNormalSchedule(param);
            case SCHEDULE_MOTION:
                return getMotionSchedule(param);
            case SCHEDULE_ALARM:
                return getAlarmSchedule(param);
            case SCHEDULE_PIR:
                return getPirSchedule(param);
            case SCHEDULE_INTELLIGENT:
                return getIntelligentSchedule(param);
        }
        // Reached only when schedule matches none of the five cases; it yields an empty grid
        // instead of null.
        return new int[0][];
    }

    /**
     * 设置指定天内 指定 recSchedule 的 计划
     */
    public static void setRecSchedule(RecScheduleParam param, LiveChannelSetUitl.RecSchedule schedule, int[][] schedules) {
        if (param == null) {
            return;
        }
        // Dispatches to the matching private setter, which edits the beans in param in place. A
        // kind outside these five cases changes nothing, and nothing is returned to report that.
        switch (schedule) {
            case SCHEDULE_NORMAL:
                setNormalSchedule(param, schedules);
                break;
            case SCHEDULE_MOTION:
                setMotionSchedule(param, schedules);
                break;
            case SCHEDULE_ALARM:
                setAlarmSchedule(param, schedules);
                break;
            case SCHEDULE_PIR:
                setPirSchedule(param, schedules);
                break;
            case SCHEDULE_INTELLIGENT:
                setIntelligentSchedule(param, schedules);
                break;
        }
    }

    /**
     * Encodes the grid back into the alarm beans cell by cell: row i updates bean i, a nonzero
     * cell sets the bit and a zero cell clears it. Bits the grid does not cover keep their old
     * values. Column j below 32 goes to lo bit j, and any other column goes to hi bit j % 32.
     * Example: column 40 sets or clears hi bit 8, which getAlarmSchedule reads back as bit 40 of
     * the joined mask.
     */
    private static void setAlarmSchedule(RecScheduleParam param, int[][] schedules) {
        if (param == null || schedules == null) {
            return;
        }
        List<RecScheduleParam.AlarmBean> alarms = param.getAlarm();
        for (int i = 0; i < schedules.length; i++) {
            for (int j = 0; j < schedules[i].length; j++) {
                int hourBoolean = schedules[i][j];
                // The row bound is tested per cell, so grid rows beyond the bean list are ignored
                // rather than indexing past it.
                if (i >= 0 && i < alarms.size()) {
                    RecScheduleParam.AlarmBean bean = alarms.get(i);
                    if (bean == null) {
                        continue;
                    }
                    // Columns 32-47 of a 48-wide grid land on hi bits 0-15, matching the 32-bit
                    // shift used when decoding.
                    if (j < 32) {
                        long loDate = bean.getAlarmLo();
                        bean.setAlarmLo(processNum(loDate, j, hourBoolean != 0));
                    } else {
                        long hiDate = bean.getAlarmHi();
                        bean.setAlarmHi(processNum(hiDate, j % 32, hourBoolean != 0));
                    }
                }
            }
        }
    }


    /**
     * Same encoding as setAlarmSchedule, writing into each bean's PIR lo/hi pair.
     */
    private static void setPirSchedule(RecScheduleParam param, int[][] schedules) {
        if (param == null || schedules == null) {
            return;
        }
        List<RecScheduleParam.PirBean> pirs = param.getPir();
        for (int i = 0; i < schedules.length; i++) {
            for (int j = 0; j < schedules[i].length; j++) {
                int hourBoolean = schedules[i][j];
                if (i >= 0 && i < pirs.size()) {
                    RecScheduleParam.PirBean bean = pirs.get(i);
                    if (bean == null) {
                        continue;
                    }
                    if (j < 32) {
                        long loDate = bean.getPirLo();
                        bean.setPirLo(processNum(loDate, j, hourBoolean != 0));
                    } else {
                        long hiDate = bean.getPirHi();
                        bean.setPirHi(processNum(hiDate, j % 32, hourBoolean != 0));
                    }
                }
            }
        }
    }


    /**
     * Same encoding as setAlarmSchedule, writing into each bean's intelligent lo/hi pair.
     */
    private static void setIntelligentSchedule(RecScheduleParam param, int[][] schedules) {
        if (param == null || schedules == null) {
            return;
        }
        List<RecScheduleParam.IntelligentBean> intelligents = param.getIntelligent();
        for (int i = 0; i < schedules.length; i++) {
            for (int j = 0; j < schedules[i].length; j++) {
                int hourBoolean = schedules[i][j];
                if (i >= 0 && i < intelligents.size()) {
                    RecScheduleParam.IntelligentBean bean = intelligents.get(i);
                    if (bean == null) {
                        continue;
                    }
                    if (j < 32) {
                        long loDate = bean.getIntelligentLo();
                        bean.setIntelligentLo(processNum(loDate, j, hourBoolean != 0));
                    } else {
                        long hiDate = bean.getIntelligentHi();
                        bean.setIntelligentHi(processNum(hiDate, j % 32, hourBoolean != 0));
                    }
                }
            }
        }
    }

    /**
     * Same encoding as setAlarmSchedule for the motion pair. Here the row bound is checked, and
     * the bean fetched, once per row instead of per cell, with the same outcome.
     */
    private static void setMotionSchedule(RecScheduleParam param, int[][] schedules) {
        if (param == null || schedules == null) {
            return;
        }
        List<RecScheduleParam.MotionBean> motions = param.getMotion();
        for (int i = 0; i < schedules.length; i++) {
            if (i < motions.size()) {
                RecScheduleParam.MotionBean bean = motions.get(i);
                for (int j = 0; j < schedules[i].length; j++) {
                    int hourBoolean = schedules[i][j];
                    if (bean == null) {
                        continue;
                    }
                    if (j < 32) {
                        long loDate = bean.getMotionLo();
                        bean.setMotionLo(processNum(loDate, j, hourBoolean != 0));
                    } else {
                        long hiDate = bean.getMotionHi();
                        bean.setMotionHi(processNum(hiDate, j % 32, hourBoolean != 0));
                    }
                }
            }
        }
    }

    /**
     * Same encoding as setAlarmSchedule, writing into each bean's normal lo/hi pair.
     */
    private static void setNormalSchedule(RecScheduleParam param, int[][] schedules) {
        if (param == null || schedules == null) {
            return;
        }
        List<RecScheduleParam.NormalBean> normals = param.getNormal();
        for (int i = 0; i < schedules.length; i++) {
            for (int j = 0; j < schedules[i].length; j++) {
                int hourBoolean = schedules[i][j];
                if (i >= 0 && i < normals.size()) {
                    RecScheduleParam.NormalBean bean = normals.get(i);
                    if (bean == null) {
                        continue;
                    }
                    if (j < 32) {
                        long loDate = bean.getNormalLo();
                        bean.setNormalLo(processNum(loDate, j, hourBoolean != 0));
                    } else {
                        long hiDate = bean.getNormalHi();
                        bean.setNormalHi(processNum(hiDate, j % 32, hourBoolean != 0));
                    }
                }
            }
        }
    }


    /**
     * 获取某个 recSchedule 所占的天数
     */
    public static int getScheduleDaySize(RecScheduleParam param, LiveChannelSetUitl.RecSchedule schedule) {
        // Equals the row count of the grid the matching getter builds, since both come from the
        // size of the same list. A null param, or a kind matching none of the cases, gives 0. The
        // lists themselves are dereferenced without null checks.
        if (param == null) {
            return 0;
        }
        switch (schedule) {
            case SCHEDULE_NORMAL:
                return param.getNormal().size();
            case SCHEDULE_MOTION:
                return param.getMotion().size();
            case SCHEDULE_ALARM:
                return param.getAlarm().size();
            case SCHEDULE_PIR:
                return param.getPir().size();
            case SCHEDULE_INTELLIGENT:
                return param.getIntelligent().size();
        }
        return 0;
    }

    /**
     * 获取指定的 recSchedule 颜色
     */
    @ColorInt
    public static int getScheduleColor(RecScheduleParam param, LiveChannelSetUitl.RecSchedule schedule) {
        // Only normal, motion and PIR map to a color resource; alarm and intelligent fall through
        // to 0, as does a null param. Colors are resolved through the application instance's
        // Resources, so that instance must exist when this runs.
        if (param == null) {
            return 0;
        }
        switch (schedule) {
            case SCHEDULE_NORMAL:
                return DallaTiaApplication.getInstance().getResources().getColor(R.color.schedules_normal);
            case SCHEDULE_MOTION:
                return DallaTiaApplication.getInstance().getResources().getColor(R.color.schedules_motion);
            case SCHEDULE_PIR:
                return DallaTiaApplication.getInstance().getResources().getColor(R.color.schedules_pir);
        }
        return 0;
    }

}
