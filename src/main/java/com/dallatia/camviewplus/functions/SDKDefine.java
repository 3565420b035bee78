/*
 * Groups the integer codes, string keys and bit tables used across the app. Plain constants cover
 * operation codes, string keys, play modes, audio options, login types and brand names. Nested
 * types hold message codes, record-type flags in two numbering schemes, and tables of bit numbers
 * for capability, control and page masks. The only logic is checkRecordType, which turns one
 * RecordType flag into its IPCRecordType value and otherwise returns its input. Every member is
 * static and every field is a constant, so there is no shared state and no required call order.
 */
package com.dallatia.camviewplus.functions;

public class SDKDefine {

    public static final int MAX_CHANNEL = 255;

    /**
     * Integer operation codes. All eight values (800 to 2000) are distinct, so a switch can use
     * any of them as cases without a clash, though they are not declared in numeric order.
     */
    public static final int QUERY_ALL = 1000;
    public static final int QUERY_ALL_WITHDATA = 900;
    public static final int QUERY_PARAM_INDEX = 950;
    public static final int QUERY_ALL2 = 1100;
    public static final int QUERY_ALL_DEFAULT = 1200;
    public static final int GET_ALL = 1300;
    public static final int SAVE_ALL = 2000;
    public static final int MODIFY_PSW = 800;


    /**
     * String keys. The key text, not the constant name, is what ends up in any map keyed by it,
     * and several differ from their names: PLAY_MODE is "operation type", CLIENT_PORT is "media
     * port", THUMBNAILS_PATH is "file directory" and THUMBNAILS_INDEX is "index". Most contain
     * spaces, so a lookup must match case and spacing exactly.
     */
    public static final String DEVICE_NAME = "DeviceName";
    public static final String AUTO_CONNECT = "auto connect";
    public static final String OLD_MODE = "old mode";  //相册模式还是普通模式
    public static final String SYNC_PLAY = "sync play";
    public static final String FILE_NAME = "file name";
    public static final String IP_OR_ID = "ip or id";
    public static final String USER = "user";
    public static final String PASSWORD = "password";
    public static final String P2P_TYPE = "p2p type";
    public static final String START_IP = "start ip";
    public static final String STOP_IP = "stop ip";
    public static final String MESSAGE = "message";
    public static final String STREAM_TYPE = "stream type";
    public static final String PLAY_MODE = "operation type";
    public static final String CLIENT_PORT = "media port";
    public static final String TYPE = "type";
    public static final String CHANNEL = "channel";
    public static final String TIME = "time";
    public static final String DATA = "data";

    public static final String BEGIN_TIME = "begin time";
    public static final String END_TIME = "end time";
    public static final String RECORD_TYPE = "record type";

    public static final String TALK_MODE = "talk mode";

    public static final String OEM_TYPE = "oem type";
    public static final String PICTURE_NAME = "picture name";
    public static final String THUMBNAILS_PATH = "file directory";
    public static final String THUMBNAILS_INDEX = "index";
    public static final String THUMBNAILS_TYPE = "picture type";
    public static final String DDNS_ID_SERVER_ADDRESS = "ddns id server addr";
    public static final String DETAIL_INFO = "detail info";

    /**
     * Login type names, all lowercase and distinct. LOGIN_TYPE_DDNS is the short text "id", and
     * LOGIN_TYPE_IP is "ip", so the two differ by a single letter.
     */
    public static final String LOGIN_TYPE_DDNS = "id";
    public static final String LOGIN_TYPE_IP = "ip";
    public static final String LOGIN_TYPE_RSVV = "rsvv";
    public static final String LOGIN_TYPE_VV = "vv";
    public static final String LOGIN_TYPE_TUTK = "tutk";
    public static final String LOGIN_TYPE_BRADALOR = "bradalor";

    /**
     * Play mode values. Speeds go by powers of two from 2 to 16 in each direction, with
     * PLAY_MODE_NORMAL as the 1x case between them. Each factor is spelled out in words, for
     * example "4 times slower", so these compare as text and cannot be parsed as numbers.
     */
    public static final String PLAY_MODE_STOP = "stop";
    public static final String PLAY_MODE_PAUSE = "pause";
    public static final String PLAY_MODE_NORMAL = "normal";
    public static final String PLAY_MODE_2_TIMES_FASTER = "2 times faster";
    public static final String PLAY_MODE_4_TIMES_FASTER = "4 times faster";
    public static final String PLAY_MODE_8_TIMES_FASTER = "8 times faster";
    public static final String PLAY_MODE_16_TIMES_FASTER = "16 times faster";

    public static final String PLAY_MODE_2_TIMES_SLOWER = "2 times slower";
    public static final String PLAY_MODE_4_TIMES_SLOWER = "4 times slower";
    public static final String PLAY_MODE_8_TIMES_SLOWER = "8 times slower";
    public static final String PLAY_MODE_16_TIMES_SLOWER = "16 times slower";

    public static final String PLAY_MODE_SINGLE_FRAME = "single frame";
    /**
     * Audio settings. AUDIO_FORMAT and SAMPLE_RATE are keys, while G711, AAC and G726 are format
     * values whose text differs from their names: "g711a", "aac lc" and "g726 asf".
     */
    public static final String HALF_DUPLEX = "half duplex";
    public static final String AUDIO_FORMAT = "audio format";
    public static final String G711 = "g711a";
    public static final String AAC = "aac lc";
    public static final String G726= "g726 asf";
    public static final String ANALOGUE_AUDIO = "analogue audio";
    public static final String SAMPLE_RATE = "sample rate";

    public  static final String  OEM_DEFAULT="default";//默认品牌OEM
    public    static final String  OEM_ZIP="zip";
    public    static final String  OEM_RAYDIN="raydin";
    public  static final String  OEM_CDOUBLES="cdoubles";
    public  static final String  OEM_TEV="tev";
    public  static final String  OEM_HDPRO="hdpro";

    /**
     * Further OEM brand names. OEM_HELLOCCTV holds a space ("hello cctv"), unlike the single-word
     * brands above.
     */
    public static final String OEM_OPTIMUS = "optimus";
    public static final String OEM_HELLOCCTV = "hello cctv";

    /**
     * Message type codes, mixing hex and decimal literals. Some names share a value:
     * MSG_PARAM_MOTION 0x204 equals MsgParamMotion 516, and MsgHddFormat equals MSG_HDD_FORMAT
     * 0x135. A switch over these codes can therefore hold only one name of each pair as a case.
     */
    public interface MessageType {

        public static final int MSG_PARAM_MOTION = 0x204;
        public static final int MSG_NEWEMAILTEST = 0x19d;
        public static final int MSG_PARAM_PIR = 0x2d3;
        public static final int MSG_DROPBOX = 0x33c;
        public static final int SubMsgActivateCloud = 0x141;

        public static final int MsgNoSubType = 0;
        public static final int MsgParamSystemBase = 502;
        public static final int MsgParamNetworkBase = 511;
        public static final int MsgParamMotion = 516;
        public static final int MsgParamHdd = 503;      //HDD   通道命令
        public static final int MsgParamSchedule = 520; //Schedule  通道命令
        public static final int MsgParamUser = 505;//user 命令
        public static final int MsgParamChannel = 820 ;//Channel 命令
        public static final int MsgStatusRequest = 890;
        public static final int MSgChannelPair = 422 ;

        /**
         * Value 0x135 (309), which MSG_HDD_FORMAT below repeats.
         */
        public static final int MsgHddFormat = 0x135;//hdd format

        public static final int MsgParamPushInfo = 0x254;
        public static final int MsgFtpUpgrade = 0x140;
        public static final int MsgHttpUpgrade = 0x169;

        public static final int MsgJsonTypeMsg = 0x1ad ;

        public static final int MsgParamVVPush = 0x2d8;
        public static final int MsgParamWizard = 0x2d0;     //wizard 命令

        public static final int MsgParamManualRecord = 0x22d;   //ManualRecord 命令

        public static final int MsgFloodLightParam = 0x346; //FloodLight 命令

        public static final int MsgParamPreviewCtrl = 0x2cb;
        public static final int MsgGetRemoteParam = 0x267;
        public static final int MsgRemoteCHStatusReq = 0x263;
        public static final int MsgParamCheckFtpGrade = 0x272;

        /**
         * Same number as MsgHddFormat, so either name matches the same incoming code.
         */
        public static final int MSG_HDD_FORMAT = 0x135;
        /**
         * Stream change codes are consecutive: main 570, sub 571, mobile 572.
         */
        public static final int MsgParamModifySubStream = 571;
        public static final int MsgParamModifyMobileStream = 572;
        public static final int MsgParamModifyMainStream = 570;

        /**
         * Given in hex as 0x323, which is 803 in decimal.
         */
        public static final int MsgSysParamEx = 0x323;
    }

    // Maps a record type to the corresponding IPC record type when bReverse is set
    public static int checkRecordType(int nType, boolean bReverse) {
        // When bReverse is false the switch is skipped and nType comes back unchanged.
        if (bReverse) {
            // Matches exact values only. A combined mask such as MotionRecord|IORecord (12),
            // AllRecord (-1), or any flag not listed hits no case and is returned as passed in.
            switch (nType) {
                // MotionRecord 0x04 becomes MotionRec 0x02.
                case RecordType.MotionRecord:
                    nType = IPCRecordType.MotionRec;
                    break;
                // IORecord 0x08 becomes IORec 0x04.
                case RecordType.IORecord:
                    nType = IPCRecordType.IORec;
                    break;
                // Literal 16 equals RecordType.PEALineRecord and PEARecord (0x10). It maps to 1024
                // (0x400), the value PIRRec, MotionAndIORec and LCDRecord all hold.
                case 16:
                    nType = 1024;
                    break;
                // Literal 32 equals RecordType.AVDRecord (0x20) and maps to 2048 (0x800), the
                // value of NetbreakRec and SODRecord.
                case 32:
                    nType = 2048;
                    break;
                // 512 equals RecordType.PEAAreaRecord (0x200) and maps to itself, giving the same
                // result as having no case at all. In IPC numbering 0x200 is PCCRec and PIDRecord.
                case 512:
                    nType = 512;
                    break;
                // PIRRecord 0x10000 (65536) becomes 0x400 (1024), the same output as input 16. The
                // input therefore cannot be recovered from the result alone.
                case RecordType.PIRRecord:
                    nType = IPCRecordType.PIRRec;
                    break;
            }
        }
        return nType;
    }

    /**
     * Record-type flags in the device numbering. Most are single bits, so several can be ORed into
     * one mask. AllRecord is -1, with every bit set, and AlarmAssemble is Integer.MAX_VALUE, with
     * every bit but the sign set. PEALineRecord and PEARecord are both 0x10 and cannot be told
     * apart.
     */
    public static class RecordType {
        public final static int AllRecord = -1;  /*all type*/
        public final static int AlarmAssemble = 2147483647; /*all type*/
        public final static int NoRecord = 0x00; /*all type*/
        public final static int NormalRecord = 0x01; /*normal record*/
        public final static int AlarmRecord = 0x02; /*all alarm record*/
        public final static int MotionRecord = 0x04; /*Motion record*/
        public final static int IORecord = 0x08; /* IO record*/
        public final static int PEALineRecord = 0x10; /* People empty Line record*/
        public final static int OSCRecord = 0x40; /* OSC record*/
        public final static int PEARecord = 0x10; /* People Enter/exit Line*/
        public final static int PEAAreaRecord = 0x200; /* People empty Area record*/
        public final static int OCCRecord = 0x400; /* OCC record*/
        public final static int ManualRecord = 0x40000; /* Manual record*/
        public final static int NetbreakRecord = 0x800; /* NetbreakRecord */
        public final static int PCCRecord = 0x4000;  /*PCC:Pass cross counting*/
        public final static int SensorRecord = 0x100; /* sensor record*/
        /**
         * A bit of its own, 0x8000; it is not MotionRecord|IORecord, which would be 0x0C.
         */
        public final static int MothionAndIo = 0x8000; /*IO and motion record*/
        public final static int SoundRecord = 0x20000; /*SoundRecord */
        /**
         * Written with a leading zero in hex as 0x010000, which is 65536.
         */
        public final static int PIRRecord = 0x010000; /*PIR record*/
        public final static int SmartRecord = 0x80000;
        public final static int PersonAlarmRecord = 0x200000; /*smart Alarm*/
        public final static int HDRecord = 0x1000;
        public final static int FDRecord = 0x2000;
        /**
         * AVDRecord 0x20 sits below AllIntelliRec 0x80 and is unrelated to IPCRecordType.AVDRec
         * 0x10.
         */
        public final static int AVDRecord = 0x20; /*audio video diagnostic record*/
        public static final int AllIntelliRec = 0x80; /*all inteligence */
        public static final int INE_ALL_RECORD = 0x00047270; /*Ine all inteligence*/

    }

    /**
     * Flags in the IPC numbering, which gives most kinds a different bit than RecordType. For
     * example, motion is 0x02 here but 0x04 there, and IO is 0x04 here but 0x08 there. Only
     * NormalRec (0x01) and NetbreakRec (0x800) keep the same value in both tables.
     */
    public static class IPCRecordType {
        public final static int NormalRec = 0x01; /*normal record*/
        public final static int MotionRec = 0x02;
        public final static int AVDRec = 0x10;
        public final static int IORec = 0x04;
        public final static int PEALineRec = 0x08;
        public final static int OSCRec = 0x20;
        public final static int PEAAreaRec = 0x40;
        /**
         * MotionAndIORec, PIRRec and LCDRecord share 0x400. NetbreakRec and SODRecord share 0x800,
         * and PCCRec and PIDRecord share 0x200. A set bit alone cannot tell which member of a
         * group is meant.
         */
        public final static int MotionAndIORec = 0x0400;
        public final static int PIRRec = 0x0400;
        public final static int FDRec = 0x0100;
        public final static int HDRec = 0x0080;
        public final static int NetbreakRec = 0x0800;
        public final static int SODRecord = 0x0800;
        public final static int PCCRec = 0x200;
        public final static int PIDRecord = 0x200;
        public final static int LCDRecord = 0x0400;
        public final static int SoundRec = 0x1000;
    }

    //扩张能力bit   NET_ABILITYEX_TYPE_E
    public interface Net_ABILITYEX_TYPE_E {
        int ABILITY_TYPE_ODDETECTION = 0; /*过遮挡功能 >1 支持*/
        int ABILITY_TYPE_DL = 1;/*云台驱动使能 >1 支持*/
        int ABILITY_TYPE_IVALINES = 2; /*是否支持IVA智能分析支持be_ivaLines 数量*/
        int ABILITY_TYPE_HKPTZ = 3; /*是否支持HK的ptz 新增切换 >1 支持*/
        int ABILITY_TYPE_NEWPTZ = 4; /*协议切换 >1 支持*/
        int ABILITY_TYPE_INTELLIGENT_PLUS_PIR= 5; /*支持智能+ PIR布撤防命令 >1 支持*/
        int ABILITY_TYPE_MOTION_PIR= 6;
        int ABILITY_TYPE_IR_LED= 7; /*支持显示ir灯*/
        int ABILITY_TYPE_IR_SCHEDULE= 8;
        int ABILITY_TYPE_IR_TRIGGER= 9;

        int ABILITY_TYPE_CH256_IPC= 10;
        int ABILITY_TYPE_IFRAME_INTERVAL= 11; /*小于2，支持显示IFrame间隔配置*/
        int ABILITY_TYPE_AFOCUS= 12;
        int ABILITY_TYPE_IMAGE_DAY_AND_NIGHT= 13;
        int ABILITY_TYPE_Support_VBR_CBR= 14;
        int ABILITY_TYPE_Show_DLFD_PAGE= 15;
        int ABILITY_TYPE_SUPPORT_WATHERMARK= 16; /*支持水印显示*/
        int ABILITY_TYPE_DISSUPPORT_OSD_CUSTOM = 17; /*不支持OSD 自定义*/
        int ABILITY_TYPE_SHOW_DLPD_PAGE = 18; /* 支持双光视频丢失联动配置 */
        int ABILITY_TYPE_DISSUPPORT_IRCUT_VIDEOAUTO = 19;

    }

    //控制bit位      ControlBit_E
    public static class ControlBit_E {
        public final static int CTBIT0_E = 0;
        public final static int CTBIT1_E = 1;
        public final static int CTBIT2_E = 2;
        public final static int CTBIT3_E = 3;
        public final static int CTBIT4_E = 4;
        public final static int CTBIT5_E = 5;
        public final static int CTBIT6_E = 6;
        public final static int CTBIT7_E = 7;
        public final static int CTBIT8_E = 8;
        public final static int CTBIT9_E = 9;
        public final static int CTBIT10_E = 10;
        public final static int CTBIT11_E = 11;
        public final static int CTBIT12_E = 12;
        public final static int CTBIT13_E = 13;
        public final static int CTBIT14_E = 14;
        public final static int CTBIT15_E = 15;
        public final static int CTBIT16_E = 16;
        public final static int CTBIT17_E = 17;
        public final static int CTBIT18_E = 18;
        public final static int CTBIT19_E = 19;
        public final static int CTBIT20_E = 20;
        public final static int CTBIT21_E = 21;
        public final static int CTBIT22_E = 22;
        public final static int CTBIT23_E = 23;
        public final static int CTBIT24_E = 24;
        public final static int CTBIT25_E = 25;
        public final static int CTBIT26_E = 26;
        public final static int CTBIT27_E = 27;
        public final static int CTBIT28_E = 28;
        public final static int CTBIT29_E = 29;
        public final static int CTBIT30_E = 30;
        public final static int CTBIT31_E = 31;
    }

    //控制bit位       ControlBit2_E
    public static class ControlBit2_E {
        public final static int COBIT0_E = 0;
        public final static int COBIT1_E = 1;
        public final static int COBIT2_E = 2;
        public final static int COBIT3_E = 3;
        public final static int COBIT4_E = 4;
        public final static int COBIT5_E = 5;
        public final static int COBIT6_E = 6;
        public final static int COBIT7_E = 7;
        public final static int COBIT8_E = 8;
        public final static int COBIT9_E = 9;
        public final static int COBIT10_E = 10;
        public final static int COBIT11_E = 11;
        public final static int COBIT12_E = 12;
        public final static int COBIT13_E = 13;
        public final static int COBIT14_E = 14;
        public final static int COBIT15_E = 15;
        public final static int COBIT16_E = 16;
        public final static int COBIT17_E = 17;
        public final static int COBIT18_E = 18;
        public final static int COBIT19_E = 19;
        public final static int COBIT20_E = 20;
        public final static int COBIT21_E = 21;
        public final static int COBIT22_E = 22;
        public final static int COBIT23_E = 23;
        public final static int COBIT24_E = 24;
        public final static int COBIT25_E = 25;
        public final static int COBIT26_E = 26;
        public final static int COBIT27_E = 27;
        public final static int COBIT28_E = 28;
        public final static int COBIT29_E = 29;
        public final static int COBIT30_E = 30;

    }

    //界面控制bit位      PageControl_E
    public static class PageControl_E {
        public final static int BIT0_E = 0;
        public final static int BIT1_E = 1;
        public final static int BIT2_E = 2;
        public final static int BIT3_E = 3;
        public final static int BIT4_E = 4;
        public final static int BIT5_E = 5;
        public final static int BIT6_E = 6;
        public final static int BIT7_E = 7;
        public final static int BIT8_E = 8;
        public final static int BIT9_E = 9;
        public final static int BIT10_E = 10;
        public final static int BIT11_E = 11;
        public final static int BIT12_E = 12;
        public final static int BIT13_E = 13;
        public final static int BIT14_E = 14;
        public final static int BIT15_E = 15;
        public final static int BIT16_E = 16;
        public final static int BIT17_E = 17;
        public final static int BIT18_E = 18;
        public final static int BIT19_E = 19;
        public final static int BIT20_E = 20;
        public final static int BIT21_E = 21;
        public final static int BIT22_E = 22;
        public final static int BIT23_E = 23;
        public final static int BIT24_E = 24;
        public final static int BIT25_E = 25;
        public final static int BIT26_E = 26;
        public final static int BIT27_E = 27;
        public final static int BIT28_E = 28;
        public final static int BIT29_E = 29;
        public final static int BIT30_E = 30;
        public final static int BIT31_E = 31;

    }

    //界面控制bit位      PageControl2_E
    public static class PageControl2_E {

        public final static int PBIT0_E = 0;
        public final static int PBIT1_E = 1;
        public final static int PBIT2_E = 2;
        public final static int PBIT3_E = 3;
        public final static int PBIT4_E = 4;
        public final static int PBIT5_E = 5;
        public final static int PBIT6_E = 6;
        public final static int PBIT7_E = 7;
        public final static int PBIT8_E = 8;
        public final static int PBIT9_E = 9;
        public final static int PBIT10_E = 10;
        public final static int PBIT11_E = 11;
        public final static int PBIT12_E = 12;
        public final static int PBIT13_E = 13;
        public final static int PBIT14_E = 14;
        public final static int PBIT15_E = 15;
        public final static int PBIT16_E = 16;
        public final static int PBIT17_E = 17;
        public final static int PBIT18_E = 18;
        public final static int PBIT19_E = 19;
        public final static int PBIT20_E = 20;
        public final static int PBIT21_E = 21;
        public final static int PBIT22_E = 22;
        public final static int PBIT23_E = 23;
        public final static int PBIT24_E = 24;
        public final static int PBIT25_E = 25;
        public final static int PBIT26_E = 26;
        public final static int PBIT27_E = 27;
        public final static int PBIT28_E = 28;
        public final static int PBIT29_E = 29;
        public final static int PBIT30_E = 30;
        public final static int PBIT31_E = 31;

    }

    //PageIntelligent
    public interface PageIntelligent_E {
        int IPCBIT0_E = 0; //图片固件升级
        int IPCBIT1_E = 1; //图片属性页
        int IPCBIT2_E = 2; //图片OSC参数页
        int IPCBIT3_E = 3; //图片OCC参数页
        int IPCBIT4_E = 4; //图片PEA参数页
        int IPCBIT5_E = 5; //图片SD参数页
        int IPCBIT6_E = 6; //图片MD参数页
        int IPCBIT7_E = 7; //图片IO参数页
        int IPCBIT8_E = 8; //图片HC参数页
        int IPCBIT9_E = 9; //图片PC参数页
    }

    //PushType_E
    public interface PushType_E {
        int SHOW_HDD = 0;
        int SHOW_MOTION = 1;
        int SHOW_IO = 2;
        int SHOW_PIR = 3;
        int SHOW_SMART = 4;
        int SHOW_VIDEOLOSS = 5;
        int SHOW_FACEALARM = 6;
        int SHOW_HUMANVECHICLE = 7;
    }

    //INTF_PARAM_TYPE
    public interface INTF_PARAM_TYPE {
        /**
         * The only entry in this group, with value 73.
         */
        int IPT_FaceGroupParam = 73;
    }

    //RS_HDDSTATUS_E
    public interface RS_HDDSTATUS_E {
        int RSNET_HDDSTATUS_NULL = 0x00;
        int RSNET_HDDSTATUS_OK = 0x01;
        int RSNET_HDDSTATUS_UNFORMAT = 0x02;
        int RSNET_HDDSTATUS_FERROR = 0x03;
        int RSNET_HDDSTATUS_FULL = 0x04;
        int RSNET_HDDSTATUS_BAD= 0x05;
        int RSNET_HDDSTATUS_READONLY= 0x06;
    }
}
