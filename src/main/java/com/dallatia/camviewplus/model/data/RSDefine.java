/*
 * Groups the app's shared constant sets as nested enums: error codes, connection and stream kinds,
 * UI and data-change event kinds, action event keys, device, alarm, push and channel-ability
 * codes, HTTP-style statuses and list expansion levels. Every enum with an int code except
 * RSPushType stores it in a value field, exposes it through getValue, and offers a static
 * valueOf(int). That method scans values() in declaration order, returns the first constant whose
 * code matches, and falls back to a fixed default constant when none does. ActionEventType pairs
 * each constant with a string key instead. The remaining enums carry nothing beyond their name and
 * ordinal.
 */
package com.dallatia.camviewplus.model.data;

public class RSDefine {

    /**
     * 错误码
     **/
    public enum RSErrorCode {
        /**
         * 没有输入密码
         **/
        rs_neet_input_password(-10),
        /**
         * 文件访问错误
         **/
        rs_file_access_error(-9),
        /**
         * 文件未找到
         **/
        rs_file_not_found(-8),
        /**
         * 录像未找到
         **/
        rs_record_not_found(-7),
        /**
         * 内存过小
         **/
        rs_buffer_too_small(-6),
        /**
         * 会话未找到
         **/
        rs_session_not_found(-5),
        /**
         * 设备未找到
         **/
        rs_device_not_found(-4),
        /**
         * 解析JSON对象失败
         **/
        rs_parse_json_error(-3),
        /**
         * 未知错误
         **/
        rs_unknown_error(-2),
        /**
         * 执行失败
         **/
        rs_fail(-1),
        /**
         * 执行成功
         **/
        rs_success(0);

        /**
         * Package-visible and not final, so getValue returns whatever the field currently holds,
         * which code in this package could reassign.
         */
        int value;

        RSErrorCode(int value) {
            this.value = value;
        }

        /**
         * Returns the numeric code, e.g. rs_fail gives -1; valueOf(int) maps a listed code back to
         * its constant.
         */
        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String) every enum has. Among the 11 codes from -10 to 0,
         * an unmatched input such as -11 or 1 returns rs_success, so a result of rs_success does
         * not by itself prove the input was 0.
         */
        public static RSErrorCode valueOf(int value) {
            // values() returns a fresh array copy on each call, so every lookup allocates and
            // takes time linear in the number of constants.
            for (RSErrorCode item : RSErrorCode.values())
                if (item.getValue() == value) return item;
            return RSErrorCode.rs_success;
        }
    }

    /**
     * 连接类型
     */
    public enum ConnectionType {
        //正常
        CONNECTION_NORMAL,
        //P2P
        CONNECTION_P2P,
        //转发
        CONNECTION_RELAY,
        //局域网
        CONNECTION_LAN
    }

    /**
     * 码流类型
     */
    public enum StreamType {
        //主码流
        MainStream,
        //子码流
        SubStream,
        //手机码流
        MobileStream
    }

    /**
     * 最大化码流模式
     */
    public enum MaxSizeStreamType {
        //主码流
        MainSize,
        //子码流
        SubSize,
        //上一次操作的最大化码流
        LastScenes,
        //默认模式
        defaultScenes
    }

    /**
     * 事件类型
     */
    public enum EventType {
        //删除通道
        ChannelDelete,
        //设备登出
        DeviceLogout,
        //设备删除
        DeviceDelete,
        //更新设备列表
        DeviceListUpdate,
        //更新通道列表
        ChannelListUpdate
    }

    /**
     * Has no value field or lookup; constants differ only by name and ordinal(), and ordinal()
     * shifts if constants are inserted or reordered.
     */
    public enum DataChangeEventType{
        DataLoad,
        DataInsert,
        DataDeleted,
        DataUpdate,
        DataDeletedAll,
        DataCheckAll,
        DataDeleteSelected
    }

    /**
     * 动作事件类型
     */
    public enum ActionEventType {
        /**处理设备推送**/
        ProcessDevicePush("ACTION＿PROCESS_DEVICE_UPUSH"),
        /**开始处理设备推送**/
        StartProcessDevicePush("ACTION_START_PROCESS_DEVICE_PUSH"),
        /**结束处理设备推送**/
        EndProcessDevicePush("ACTION_END_PROCESS_DEVICE_PUSH"),
        /**显示进度条**/
        ShowProgressBar("ACTION_SHOW_PROGRESSBAR"),
        /**取消进度条**/
        DisMissProgressBar("ACTION_DISMISS_PROGRESSBAR"),
        /**通知recycylerview Data发生了变化**/
        NotifyDataSetChanged("ACTION_NOTIFYDATASETCHANGED"),
        /**处理报警播放视频部分**/
        ProcessPlayAlarmVideo("ACTION_PROCESS_PLAY_ALARM_VIDEO"),
        /**处理后台报警视频播放**/
        ProcessPlayBackgroudAlarmVideo("ACTION_PROCESS_PLAY_BACKGROUD_ALARM_VIDEO"),
        /**处理服务端显示位置**/
        ProcessServerListVideo("ACTION_PROCESS_SERVERLIST_VIDEO"),
        /**初始化数据完毕**/
        InitDataFinished("ACTION_INITDATA_FINISHED"),
        /**显示Toast**/
        ShowToast("ACTION_SHOW_TOAST"),
        /**平滑滑动recyclerview**/
        ScrollRelcyclerView("ACTION_SCROLLRELCYCLERVIEW"),
        /**展开RecyclerItem**/
        ExpandRecyclerItem("ACTION_EXPANDRECYCLERITEM"),
        /**折叠RecyclerItem**/
        CollapseRecyclerItem("ACTION_COLLAPSERECYCLERITEM"),
        /**切换摄像头**/
        ChangeCameraFace("ACTION_CHANGECAMERAFACE"),
        /**拍照**/
        TakePhoto("ACTION_TAKEPHOTO"),
        /**闪光灯**/
        Flash("ACTION_FLSAH"),
        /**得到点击IRecyclerView Item时双向绑定的数据**/
        GetDataWhenClickItem("ACTION_GETDATA_WHEN_CLICKITEM"),
        /**监控App退出**/
        ObserveExitApp("ACTION_EXIT_APP"),
        /**获取前台 Event**/
        ObserveForeground("ACTION_GET_FOREGROUND"),
        /**获取后台 Event**/
        ObserveBackground("ACTION_GET_BACKGROUND"),
        /**改变 TvTitleNext 状态**/
        ChangeTvTitleNext("ACTION_CHANGE_TVTITLE"),
        /**退出页面**/
        FinishActivity("ACTION_FINISH_ACTIVITY"),
        //推送开启/关闭结果
        OpenPushSuccess("ACTION_OPEN_PUSH_SUCCESS"),
        /**
         * Opening and closing push each have separate success and failure constants rather than
         * one event with a flag.
         */
        OpenPushFail("ACTION_OPEN_PUSH_FAIL"),
        ClosePushSuccess("ACTION_CLOSE_PUSH_SUCCESS"),
        ClosePushFail("ACTION_CLOSE_PUSH_FAIL"),
        //跳转回放界面的事件，播放AI录像
        AIPlaybackByTime("ACTION_AI_PLAYBACKBYTIME"),
        //获取智能家居帐号
        GetSmartHomeAccount("ACTION_GET_SMART_HOME"),
        //设置智能家居主码流
        SetSmartHomeMainStream("ACTION_SET_SMART_HOME_MAIN_STREAM"),
        //通知设置移动侦测保存保存参数事件
        SaveMotionAreaParam("ACTION_SAVE_MOTION_AREA_PARAM"),
        /**
         * Same as SaveMotionAreaParam except that its key adds _AND_EXIT.
         */
        SaveMotionAreaParamAndExit("ACTION_SAVE_MOTION_AREA_PARAM_AND_EXIT"),
        RefreshMotionAreaParam("ACTION_REFRESH_MOTION_AREA_PARAM"),
        //设置移动侦测参数
        SetMotionAreaParam("ACTION_Set_MOTION_AREA_PARAM");

        /**
         * String key for each action; there is no reverse lookup from key to constant, and nothing
         * here checks that keys are unique.
         */
        String value;

        ActionEventType(String value) {
            this.value = value;
        }

        /**
         * Returns the action key, e.g. ShowToast gives ACTION_SHOW_TOAST.
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * 设备类型
     */
    public enum RSDeviceType {
        //HDVR
        DVR(0),
        //IVR
        MVR(1),
        //IVS
        INTEL(2),
        //VVS
        NVR(3),
        //IPCamera
        IPC(4),
        //Mobile DVR
        MDVR(6);

        int value;

        RSDeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Device codes skip 5, so valueOf(5), like any other unlisted code, returns DVR, the same
         * result as valueOf(0).
         */
        public static RSDeviceType valueOf(int value) {
            for (RSDeviceType item : RSDeviceType.values())
                if (item.getValue() == value) return item;
            return RSDeviceType.DVR;
        }
    }

    /**
     * 报警类型
     */
    public enum RSAlarmType {
        /**外部报警**/
        INTF_IO_ALARM_E(0),
        /**动态侦测报警**/
        INTF_MOTION_ALARM_E(1),
        /**视频丢失报警**/
        INTF_VIDEOLOSS_ALARM_E(5),
        /**设备状态变化报警**/
        INTF_DEVSTATUS_REPORT_E(8),
        /**硬盘异常报警**/
        INTF_HDDSTATUS_ALARM_E(13),
        /**视频遮挡报警**/
        INTF_VIDEO_HIDE_ALARM_E(18),
        /**智能报警**/
        INTF_INTELLECT_ALARM_E(31),
        /**红外侦测**/
        INTF_ALARM_TYPE_PIR_E(35),
        /**低电池报警**/
        INTF_LOWBATTERY_ALARM_E(38),
        /**存储错误**/
        INTF_STORAGEERROR_ALARM_E(39),
        /**存储满**/
        INTF_STORAGEFULL_ALARM_E(40),
        /**存储未格式化**/
        INTF_STORAGEUNFORMATTED_ALARM_E(41),
        /**无存储**/
        INTF_STORAGENULL_ALARM_E(42),
        /**只读**/
        INTF_STORAGEREADONLY_ALARM_E(43),
        /**人形检测**/
        INTF_HUMANDETECT_ALARM_E(48),
        /**人脸检测**/
        INTF_FACE_ALARM_E(53),
        /**人或车检测**/
        INTF_HUMANVEHICLE_ALARM_E(54);

        int value;

        RSAlarmType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Alarm codes are sparse (0, 1, 5, 8 up to 54); any code between them, e.g. 2, falls back
         * to INTF_IO_ALARM_E, which is also what code 0 returns.
         */
        public static RSAlarmType valueOf(int value) {
            for (RSAlarmType item : RSAlarmType.values())
                if (item.getValue() == value) return item;
            return RSAlarmType.INTF_IO_ALARM_E;
        }
    }

    /**
     * 推送类型
     */
    public enum RSPushType {
        /**
         * Push codes are 1, 3, 5 and 6, with 2 and 4 unused; this enum has no valueOf(int) for
         * turning a code back into a constant.
         */
        BaiDuPush(1),
        GCMPush(3),
        DallaTiaPush(5),
        TutkPush(6);

        /**
         * Private, unlike the other enums' value fields, so getValue is the only way to read it.
         */
        private int value;

        RSPushType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * Capability codes run from 0 through 31 in declaration order, so each constant's value equals
     * its ordinal().
     */
    public enum ChannelAbility {
        /**0：支持主码流**/
        ABILITY_TYPE_MAINSTREAM(0),
        /**1：支持子码流**/
        ABILITY_TYPE_SUBSTREAM(1),
        /**2：支持抓拍码流**/
        ABILITY_TYPE_SNAPSTREAM(2),
        /**3：支持OSD参数**/
        ABILITY_TYPE_OSD(3),
        /**4：支持图像**/
        ABILITY_TYPE_COLOR(4),
        /**5：支持时间同步**/
        ABILITY_TYPE_TIME(5),
        /**6：支持隐私遮盖**/
        ABILITY_TYPE_COVER(6),
        /**7：支持移动侦测设置**/
        ABILITY_TYPE_MOTIONSET(7),
        /**8：支持动侦区域**/
        ABILITY_TYPE_MOTIONAREA(8),
        /**9：支持IO**/
        ABILITY_TYPE_IO(9),
        /**10：支持云台控制**/
        ABILITY_TYPE_PTZ(10),
        /**11：支持图像属性信息**/
        ABILITY_TYPE_IMAGE(11),
        /**12：支持对讲**/
        ABILITY_TYPE_TIIPC(12),
        /**13：主码流不支持某些参数参数**/
        ABILITY_TYPE_NOSUPMAINSTREAMPARAM(13),
        /**14：子码流不支持某些参数参数**/
        ABILITY_TYPE_NOSUPSUBSTREAMPARAM(14),
        /**15：移动端码流不支持某些参数参数**/
        ABILITY_TYPE_NOSUPMOBILESTREAMPARAM(15),
        /**16：智能规则**/
        ABILITY_TYPE_INTELLIGENT(16),
        /**17：图像自动光圈**/
        ABILITY_TYPE_IMAGE_IRIS(17),
        /**18：H265能力**/
        ABILITY_TYPE_H265(18),
        /**19：鱼眼矫正**/
        ABILITY_TYPE_FISH_EYE(19),
        /**20：双目相机**/
        ABILITY_TYPE_BINOCULARS(20),
        /**21：OSD透明**/
        ABILITY_TYPE_OSDTRANSPARENCY(21),
        /**22：是否支持通道走廊旋转角度**/
        ABILITY_TYPE_CORRIDOR_ANGLEROTATION(22),
        /**23：是否支持红外**/
        ABILITY_TYPE_PIR(23),
        /**24：是否支支持智能动检**/
        ABILITY_TYPE_SMART_MOTIION(24),
        /**25：是否支支持无线**/
        ABILITY_TYPE_SUPPROT_WIREFREE(25),
        /**26：是否支持白光**/
        ABILITY_TYPE_WHITE_LIGHT(26),
        /**27：是否支持扬声器**/
        ABILITY_TYPE_LOUD_SPEAKER(27),
        /**28：是否支持半双工对讲**/
        ABILITY_TYPE_TALK_HALF(28),
        /**29：是否支持全双工对讲**/
        ABILITY_TYPE_TALK_FULL(29),
        /**30：事件触发录像码流**/
        ABILITY_TYPE_EVENTSTREAM(30),
        /**31：是否支持声音探测功能**/
        ABILITY_TYPE_SOUNDDETECTION(31);

        int value;

        ChannelAbility(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any code outside 0..31, e.g. 32 or -1, returns ABILITY_TYPE_MAINSTREAM, the same result
         * as code 0.
         */
        public static ChannelAbility valueOf(int value) {
            for (ChannelAbility item : ChannelAbility.values())
                if (item.getValue() == value) return item;
            return ChannelAbility.ABILITY_TYPE_MAINSTREAM;
        }
    }

    /**
     * Mixes standard HTTP codes (200, 400, 401, 404) with app-specific codes in the 600 and 700
     * ranges.
     */
    public enum HttpStatus{
        //成功
        OK(200),
        //错误的请求
        BadRequest(400),
        //认证失败
        Unauthorized(401),
        //未找到
        NotFound(404),
        //解密AES错误
        DecryptAESError(600),
        //加密AES错误
        EncryAESError(601),
        //未知错误
        UnknownError(602),
        //链接错误
        ConnectError(700);

        int value;

        HttpStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * An unlisted status such as 500 maps to UnknownError, so code 602 and every unlisted code
         * yield the same constant.
         */
        public static HttpStatus valueOf(int value) {
            for (HttpStatus item : HttpStatus.values())
                if (item.getValue() == value) return item;
            return HttpStatus.UnknownError;
        }
    }

    /**
     * Two nesting levels with codes 0 and 1; valueOf treats any other code, e.g. 2, as
     * EXPAND_LEVEL_0.
     */
    public enum ExpandableLevel {
        EXPAND_LEVEL_0(0),
        EXPAND_LEVEL_1(1);

        int value;

        ExpandableLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ExpandableLevel valueOf(int value) {
            for (ExpandableLevel item : ExpandableLevel.values())
                if (item.getValue() == value) return item;
            return ExpandableLevel.EXPAND_LEVEL_0;
        }
    }
}
