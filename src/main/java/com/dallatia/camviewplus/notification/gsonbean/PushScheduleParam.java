package com.dallatia.camviewplus.notification.gsonbean;

import java.util.List;

/**
 * The device's notification schedule, as read by getNotificationSchedule and written back by
 * setNotificationSchedule. The field names are the JSON keys.
 */
public class PushScheduleParam {
    private String msgType;
    private DataBean data;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChannelBean> Channel;

        public List<ChannelBean> getChannel() {
            return Channel;
        }

        public static class ChannelBean {
            private int Channel;
            /**
             * One row per weekday, one cell per half hour; nonzero means notify.
             */
            private int[][] Hour;

            public int getChannel() {
                return Channel;
            }

            public int[][] getHour() {
                return Hour;
            }
        }
    }
}
