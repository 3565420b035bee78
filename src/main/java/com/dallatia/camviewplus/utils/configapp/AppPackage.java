package com.dallatia.camviewplus.utils.configapp;

/**
 * APP包名
 */
public interface AppPackage {

    /**
     * Values are compile-time constants so ProductUtil can use them as switch case labels. Two
     * equal values used as cases in one switch would not compile.
     */
    String Package_Normal = "com.dallatia.camviewplus";  //中文版正常平台
    String Package_ESP_IPview = "com.espipview.client";  //IPview app
    String Package_BASCOM = "com.dallatia.bascom";

    String Pachage_Provue = "com.provue.client";
    String Package_OptivaMobileViewer = "com.optivamobileviewer2.client";
    String Package_HDVision = "com.hdvision.client";
    String Package_CD_QGLZ = "com.cd.cdqdlbs";
    String Package_Bolide_Quick_Connect = "com.dallatia.bolidenew";
    String Package_VC_View_Pro = "com.vc.viewpro";
    String Package_HIVIEWHD="com.dallatia.hiviewhd";
    String Package_Smeye ="com.dallatia.smeye";
    String Package_Taiwan_Boss_View ="com.client.taiwanboss";


    String Package_RaydinView = "com.raydin.client";
    String Package_MaxxOne = "com.maxxone.client";
    String Package_SPX_Mobile = "com.avycon.spxmobile";
    String Package_United_Security = "com.unitedsecurity.alte";
    String Package_INFI_VIEW_CAM = "com.client.infiviewcam"; //infiViewCAM
    String Package_Mobile_CMS_safe="com.client.mobilecmssafe";//mobilecmssafe
    String Package_HSTViewer="com.hstviewer.client";//hstviewer
    String Package_Serage="com.gtec.serage";//Serage
    String Package_BALANDI_BLUE="com.client.balandi"; //BALANDI BLUE
    String Package_RedLine_CLOUD="com.redlinecloud.client";//RedLineCloud
    String Package_NIVIAN_CONNECT="com.nivianconnect.client";//nivianconnect
    String Package_Dyno_Live="com.dynosecurity.dynolive";//Dyno Live
    String Package_Efvms="com.everfocus.epro";//Efvms
    String getPackage_HDPRO_Mobile="com.hdpromobile.client";//HDPRO Mobile
    String Package_Q_SeeQR_View="com.client.qrview";//Q-See QR View
    String Package_SatvisionMobilePro="com.client.satvision";//Satvision Mobile Pro
    String Package_FACINA_VIEW="com.challenger.facina";//FACINA VIEW
    String Package_Cdoubles="com.cdoublespro.client";//Cdoubles
    String Package_LG_Ipsolute_AHD="com.client.lgipsoluteahd";//lg lpsolute ahd
    String Package_Digitus_Recorder="com.client.digitusrecorder";//digitus recorder
    String Package_Iuvsplus="com.iuvsplus.client";//Ivus+
    String Package_Homeguardsafe="com.homeguardsafe.client";//homeguardsafe
    String Package_ConCord_Security="com.client.concord";//ConCord Security
    String Package_Livezon_View="com.livezon.client";//livezonview
    String Package_GGM_VIEW="com.ggmview.client";//ggm view
    String Package_HYICAM="com.client.hyicam";//HYICAM
    String Package_rcammonitor="com.client.rcammonitor";//rcammonitor
    String Package_EYECAM="com.client.eyecam";//EYECAM
    /**
     * ProductUtil picks RXCamViewProduct only when its switch value equals this string.
     */
    String Package_RXCamView="com.client.rxcamview";//RXCamView
    String Package_dayzip="com.client.dayzip";
    /**
     * ProductUtil's switch value matches this string, which selects BradalorCirrusProduct. If this
     * value changes and that literal does not, the app falls to DefaultProduct.
     */
    String Package_Bradalor_Cirrus="com.bradalor.cirrus";

}
