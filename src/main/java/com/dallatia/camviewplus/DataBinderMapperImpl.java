/*
 * Maps layout resources to the data binding classes that wrap their inflated views, and maps tag
 * strings and binding-variable ids back to layout ids and variable names. getDataBinder turns a
 * layout resource id into a local number from 1 to 180 through a static sparse table. It then
 * picks one of four helper methods by (number - 1) / 50, and that helper checks the root view's
 * tag string before constructing the binding. Two nested holder classes keep the reverse tables
 * and build them on first use. Every table is filled once in a static block and afterwards only
 * read, so the constants, table entries, case labels and tag strings must be edited together.
 */
package com.dallatia.camviewplus;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dallatia.camviewplus.about.BradalorPrivacyPolicyBindingImpl;
import com.dallatia.camviewplus.about.PrivacyPolicyBindingImpl;
import com.dallatia.camviewplus.adapter.MenuItemBindingImpl;
import com.dallatia.camviewplus.adapter.spinneradapter.SpinnerViewBindingImpl;
import com.dallatia.camviewplus.customwidget.DatePickerBindingImpl;
import com.dallatia.camviewplus.customwidget.DialogDatePickerBindingImpl;
import com.dallatia.camviewplus.customwidget.ExpandViewBindingImpl;
import com.dallatia.camviewplus.customwidget.ExpandviewContainerBindingImpl;
import com.dallatia.camviewplus.customwidget.RSEditTextBindingImpl;
import com.dallatia.camviewplus.customwidget.dialog.DoubleEditTexBindingImpl;
import com.dallatia.camviewplus.databinding.AboutFragBindingImpl;
import com.dallatia.camviewplus.databinding.AboutItemBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAddextfaceinfosBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAiaddfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityAlbumfileBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityCardModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityChannelpolicyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityChannelselectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacealarmoutsettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacealarmsettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacecameraBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupmodifyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupsBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacegroupselectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFaceinfomodifyBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacelistBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFaceshowthumbnailsbynameBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityHelpBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityImportDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityLogManagerBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPairBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPlaybackSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySearchbynameBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySearchsnapedfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySelectionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySetPasswordBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowDeviceQrBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityShowgetsnapedfacesBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySnapedfacesdetailsBindingImpl;
import com.dallatia.camviewplus.databinding.ActivitySubscriptionBindingImpl;
import com.dallatia.camviewplus.databinding.ActivityThumbnailBindingImpl;
import com.dallatia.camviewplus.databinding.BaseHeaderTitleBarBindingImpl;
import com.dallatia.camviewplus.databinding.DevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceAddActBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceFilterDevItemBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceFilterFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBindingImpl;
import com.dallatia.camviewplus.databinding.FileGridItemBindingImpl;
import com.dallatia.camviewplus.databinding.FileListItemBindingImpl;
import com.dallatia.camviewplus.databinding.FilelistFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.FishEyeViewBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.FlingDeviceViewBindingImpl;
import com.dallatia.camviewplus.databinding.FragmentBaseBindingImpl;
import com.dallatia.camviewplus.databinding.GroupChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.GroupDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.GroupchannelToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.HelpFragBindingImpl;
import com.dallatia.camviewplus.databinding.HelpItemBindingImpl;
import com.dallatia.camviewplus.databinding.HelpviewListItemBindingImpl;
import com.dallatia.camviewplus.databinding.ImportDeviceListItemBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalConfigBindingImpl;
import com.dallatia.camviewplus.databinding.ItemLocalType2BindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzCuriseBindingImpl;
import com.dallatia.camviewplus.databinding.ItemPtzPresetBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutAlbumfileitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutBottombarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutBottombarBindingLandImpl;
import com.dallatia.camviewplus.databinding.LayoutChannelpolicyitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutChannelselectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutEdittexttype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutEdittexttype2BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacedetectionviewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacegroupselectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceintelligenceToolbarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacelistitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFaceplayToolLandBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacesearchresultitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacethumbnailsitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutFacevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutJsonpushLevel2BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel0BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutLevel1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutNotificationsettingBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutPagerThumbnailsBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutRecordstatusBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutScalabletimebarviewBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutScheduleToolbarBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSelectionitemBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSplitBindingImpl;
import com.dallatia.camviewplus.databinding.LayoutSwitchtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LayoutTextviewtype1BindingImpl;
import com.dallatia.camviewplus.databinding.LiveChannelGroupItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.LiveEditGroupBindingImpl;
import com.dallatia.camviewplus.databinding.LiveGroupChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.LivePtzToolBindingImpl;
import com.dallatia.camviewplus.databinding.LivevideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.LocalFileListFragmentBindingImpl;
import com.dallatia.camviewplus.databinding.LocalFragBindingImpl;
import com.dallatia.camviewplus.databinding.LogItemBindingImpl;
import com.dallatia.camviewplus.databinding.NotificationFragBindingImpl;
import com.dallatia.camviewplus.databinding.OnlineItemBindingImpl;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RecordTypeItemBindingImpl;
import com.dallatia.camviewplus.databinding.RecordtypeLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteDevChannelLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackChannelItemBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBindingImpl;
import com.dallatia.camviewplus.databinding.RemoteplaybackvideoviewerBindingImpl;
import com.dallatia.camviewplus.databinding.RemotesettingDeviceItemBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemAlarmBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemArrowRightBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemChannelsetCheckedBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemChannelsetEdittext2BindingImpl;
import com.dallatia.camviewplus.databinding.RvItemChannelsetEdittextBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemChannelsetTextBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemExpandviewBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemHddsetBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemPushScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemSwitchBindingImpl;
import com.dallatia.camviewplus.databinding.RvItemWizardLanguesBindingImpl;
import com.dallatia.camviewplus.databinding.ServerListFragBindingImpl;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBindingImpl;
import com.dallatia.camviewplus.databinding.SpinnerItemDatetimeBindingImpl;
import com.dallatia.camviewplus.databinding.SpinnerItemPushChannelBindingImpl;
import com.dallatia.camviewplus.databinding.SpinnerItemScheduletypeBindingImpl;
import com.dallatia.camviewplus.databinding.SpinnerViewPushItemBindingImpl;
import com.dallatia.camviewplus.databinding.SpinnerViewScheduleBindingImpl;
import com.dallatia.camviewplus.databinding.StreamTypeBindingImpl;
import com.dallatia.camviewplus.databinding.TalkViewBindingImpl;
import com.dallatia.camviewplus.databinding.ThumbnailItemBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutCastBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutNoBindBindingImpl;
import com.dallatia.camviewplus.databinding.ToolbarLayoutPlaybackBindingImpl;
import com.dallatia.camviewplus.databinding.VideoviewItemBindingImpl;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBindingImpl;
import com.dallatia.camviewplus.databinding.ViewPrivacyDialogBindingImpl;
import com.dallatia.camviewplus.databinding.ViewProcessdialogBindingImpl;
import com.dallatia.camviewplus.deviceedit.DeviceSetupBindingImpl;
import com.dallatia.camviewplus.deviceedit.ModifyDefaultPWDBindingImpl;
import com.dallatia.camviewplus.deviceedit.fragment.DataTimeBindingImpl;
import com.dallatia.camviewplus.deviceedit.fragment.DeviceWelcomeBindingImpl;
import com.dallatia.camviewplus.deviceedit.fragment.LanguesBindingImpl;
import com.dallatia.camviewplus.deviceedit.fragment.SummaryBindingImpl;
import com.dallatia.camviewplus.live.LiveFragBindingImpl;
import com.dallatia.camviewplus.live.LiveFragBindingLandImpl;
import com.dallatia.camviewplus.notification.NotificationSettingBindingImpl;
import com.dallatia.camviewplus.notification.PushScheduleBindingImpl;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailBindingImpl;
import com.dallatia.camviewplus.remotesetting.ChannelSetBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.ChannelDeterenceScheduleBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.ChannelDeterrenceBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.ChannelDistanceBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.ChannelMotionBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.ChannelScheduleBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.HttpUpgradeBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingDevSetBindingImpl;
import com.dallatia.camviewplus.remotesetting.channelset.RemoteSettingHDDSetBindingImpl;
import com.dallatia.camviewplus.remotesetting.video.DistanceVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every method reads only the static tables, so any number of
 * instances give identical answers. The data binding framework calls getDataBinder with an
 * inflated view and its layout id, getLayoutId with a tag string, convertBrIdToString with a
 * variable id, and collectDependencies to learn which other mappers to try after this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, and
     * getDataBinder treats anything not above 0 as unknown, so a layout numbered 0 could never be
     * bound. These fields are compile-time constants, which Java requires for the case labels in
     * the four helper switches.
     */
    private static final int LAYOUT_ABOUTFRAG = 1;

    /**
     * Values must stay unique. Two constants with the same value fall into the same helper block
     * and become duplicate case labels, which the compiler rejects. Worked example: value 2 gives
     * (2 - 1) / 50 = 0, so internalGetViewDataBinding0 serves about_item.
     */
    private static final int LAYOUT_ABOUTITEM = 2;

    private static final int LAYOUT_ACTIVITYADDEXTFACEINFOS = 3;

    private static final int LAYOUT_ACTIVITYAIADDFACES = 4;

    private static final int LAYOUT_ACTIVITYALBUMFILE = 5;

    private static final int LAYOUT_ACTIVITYCARDMODIFYPSW = 6;

    /**
     * Value 7 lies in block (7 - 1) / 50 = 0. The class it creates is
     * ChannelDeterenceScheduleBindingImpl from remotesetting.channelset, so the binding's name
     * does not follow the activity_ layout name. When tracing this layout, search for the helper
     * case rather than for the class name.
     */
    private static final int LAYOUT_ACTIVITYCHANNELDETERENCESCHEDULE = 7;

    private static final int LAYOUT_ACTIVITYCHANNELDETERRENCE = 8;

    private static final int LAYOUT_ACTIVITYCHANNELDISTANCE = 9;

    private static final int LAYOUT_ACTIVITYCHANNELMOTION = 10;

    /**
     * CHANNELPOLICY is 12, while CHANNELSCHEDULE, declared after it, is 11. Lookups only ever go
     * through the value, so declaration order is irrelevant. What matters is that 11 and 12 are
     * unique and that both fall in block 0, where each has its own case.
     */
    private static final int LAYOUT_ACTIVITYCHANNELPOLICY = 12;

    private static final int LAYOUT_ACTIVITYCHANNELSCHEDULE = 11;

    private static final int LAYOUT_ACTIVITYCHANNELSELECTION = 13;

    /**
     * The same kind of swap: DEVICESETUP is 15 and DEVSETTING, declared next, is 14, and both are
     * in block 0. The two layouts bind to classes in different packages: deviceedit for
     * activity_device_setup and remotesetting.channelset for activity_dev_setting.
     */
    private static final int LAYOUT_ACTIVITYDEVICESETUP = 15;

    private static final int LAYOUT_ACTIVITYDEVSETTING = 14;

    /**
     * From 16 to 26 the face-related activities run consecutively, all in block 0 since (26 - 1) /
     * 50 = 0. Renumbering to insert a layout among them would shift later values, and every
     * shifted value must then be mirrored in the static table and in the helper cases.
     */
    private static final int LAYOUT_ACTIVITYFACEALARMOUTSETTING = 16;

    private static final int LAYOUT_ACTIVITYFACEALARMSETTING = 17;

    private static final int LAYOUT_ACTIVITYFACECAMERA = 18;

    private static final int LAYOUT_ACTIVITYFACEGROUPMODIFY = 19;

    private static final int LAYOUT_ACTIVITYFACEGROUPS = 20;

    private static final int LAYOUT_ACTIVITYFACEGROUPSELECTION = 21;

    private static final int LAYOUT_ACTIVITYFACEINFOMODIFY = 22;

    private static final int LAYOUT_ACTIVITYFACELIST = 23;

    private static final int LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME = 24;

    private static final int LAYOUT_ACTIVITYFACETHUMBNAILSPLAY = 25;

    /**
     * 26 belongs to a separate layout file, activity_facethumbnailsplay_land, with its own
     * resource id and number. This differs from the layout-land folder variants, which share one
     * number with their default layout.
     */
    private static final int LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND = 26;

    /**
     * Number 27 builds RemoteSettingHDDSetBindingImpl from remotesetting.channelset. It is
     * unrelated to RVITEMHDDSET at 152, a list-row layout handled in block 3.
     */
    private static final int LAYOUT_ACTIVITYHDDSET = 27;

    private static final int LAYOUT_ACTIVITYHELP = 28;

    /**
     * 29 builds HttpUpgradeBindingImpl from remotesetting.channelset, another class name that does
     * not echo its activity_http_upgrade layout.
     */
    private static final int LAYOUT_ACTIVITYHTTPUPGRADE = 29;

    private static final int LAYOUT_ACTIVITYIMPORTDEVICE = 30;

    private static final int LAYOUT_ACTIVITYLOGMANAGER = 31;

    private static final int LAYOUT_ACTIVITYLOREXPRIVACYPOLICY = 32;

    /**
     * 33 builds ModifyDefaultPWDBindingImpl from the deviceedit package, which also supplies
     * DeviceSetupBindingImpl at 15.
     */
    private static final int LAYOUT_ACTIVITYMODIFYDEFAULTPWD = 33;

    /**
     * 34 builds NotificationSettingBindingImpl from the notification package.
     * layout_notificationsetting at 109 is a different layout with its own
     * LayoutNotificationsettingBindingImpl, so the two must not be confused when editing cases.
     */
    private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 34;

    private static final int LAYOUT_ACTIVITYONLINEDEVICE = 35;

    private static final int LAYOUT_ACTIVITYPAIR = 36;

    private static final int LAYOUT_ACTIVITYPLAYBACKSETTING = 37;

    private static final int LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED = 38;

    /**
     * 39 builds PrivacyPolicyBindingImpl from the about package. The other privacy-policy layout,
     * at 32, builds a different class from the same package.
     */
    private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 39;

    /**
     * 40 builds PushScheduleBindingImpl from the notification package. rv_item_push_schedule at
     * 153 is a separate row layout with its own class, served by a different block.
     */
    private static final int LAYOUT_ACTIVITYPUSHSCHEDULE = 40;

    private static final int LAYOUT_ACTIVITYPUSHSUBSCRIPTION = 41;

    /**
     * 42 and 43 are two separate layouts, a default one and one with a _land suffix, each with its
     * own tag and number. Neither needs the two-tag handling used for 90 and 122.
     */
    private static final int LAYOUT_ACTIVITYRECORDPLAY = 42;

    private static final int LAYOUT_ACTIVITYRECORDPLAYLAND = 43;

    private static final int LAYOUT_ACTIVITYREMOTESETTING = 44;

    private static final int LAYOUT_ACTIVITYREMOTESETTINGAREASET = 45;

    private static final int LAYOUT_ACTIVITYSEARCHBYNAME = 46;

    private static final int LAYOUT_ACTIVITYSEARCHSNAPEDFACES = 47;

    private static final int LAYOUT_ACTIVITYSELECTION = 48;

    private static final int LAYOUT_ACTIVITYSETPASSWORD = 49;

    /**
     * 50 is the last number of block 0: (50 - 1) / 50 = 0. Numbers 1 to 50 all have cases in
     * internalGetViewDataBinding0, and any new number in that range needs a case there too.
     */
    private static final int LAYOUT_ACTIVITYSHOWDEVICEQR = 50;

    /**
     * 51 opens block 1: (51 - 1) / 50 = 1, so getDataBinder passes it to
     * internalGetViewDataBinding1. A number from 51 to 100 without a case there would return null.
     */
    private static final int LAYOUT_ACTIVITYSHOWGETSNAPEDFACES = 51;

    private static final int LAYOUT_ACTIVITYSMARTHOMECONTENT = 52;

    private static final int LAYOUT_ACTIVITYSMARTHOMEOPTION = 53;

    private static final int LAYOUT_ACTIVITYSNAPEDFACESDETAILS = 54;

    private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 55;

    /**
     * 56 (activity_thumbnail) builds ActivityThumbnailBindingImpl, while thumbnail_layout at 167
     * builds ThumbnailBindingImpl from playback.thumbnail. The similar names belong to different
     * layouts in different blocks.
     */
    private static final int LAYOUT_ACTIVITYTHUMBNAIL = 56;

    private static final int LAYOUT_BASEHEADERTITLEBAR = 57;

    private static final int LAYOUT_DEVCHANNELLAYOUT = 58;

    private static final int LAYOUT_DEVICEADDACT = 59;

    private static final int LAYOUT_DEVICEFILTERDEVITEM = 60;

    private static final int LAYOUT_DEVICEFILTERFRAGMENT = 61;

    private static final int LAYOUT_DEVICELISTITEM = 62;

    private static final int LAYOUT_DEVICEMODIFYPSW = 63;

    /**
     * 64 is the dialog form of the date picker, built as DialogDatePickerBindingImpl in
     * customwidget. view_datepicker at 174 builds DatePickerBindingImpl from the same package.
     */
    private static final int LAYOUT_DIALOGDATEPICKER = 64;

    /**
     * 65 builds DoubleEditTexBindingImpl from customwidget.dialog. The class name is used exactly
     * as imported, and it differs in spelling from the layout name.
     */
    private static final int LAYOUT_DIALOGDOUBLEEDITTEXT = 65;

    private static final int LAYOUT_FILEGRIDITEM = 66;

    /**
     * FILELISTFRAGMENT is 68 and FILELISTITEM, declared after it, is 67. As with 11 and 12, only
     * uniqueness and the block of each value count.
     */
    private static final int LAYOUT_FILELISTFRAGMENT = 68;

    private static final int LAYOUT_FILELISTITEM = 67;

    private static final int LAYOUT_FISHEYEVIEW = 69;

    private static final int LAYOUT_FLINGDEVICEITEM = 70;

    private static final int LAYOUT_FLINGDEVICEVIEW = 71;

    private static final int LAYOUT_FRAGMENTBASE = 72;

    /**
     * 73 to 76 are the fragment_ layouts whose bindings live in deviceedit.fragment under shorter
     * names: DataTimeBindingImpl, DeviceWelcomeBindingImpl, LanguesBindingImpl and
     * SummaryBindingImpl.
     */
    private static final int LAYOUT_FRAGMENTDATETIME = 73;

    private static final int LAYOUT_FRAGMENTDEVICEWELCOME = 74;

    private static final int LAYOUT_FRAGMENTLANGUES = 75;

    private static final int LAYOUT_FRAGMENTSUMMARY = 76;

    private static final int LAYOUT_GROUPCHANNELITEM = 77;

    /**
     * GROUPCHANNELTOOLBARLAYOUT is 79, though it is declared before GROUPDEVICEITEM at 78. Both
     * are in block 1.
     */
    private static final int LAYOUT_GROUPCHANNELTOOLBARLAYOUT = 79;

    private static final int LAYOUT_GROUPDEVICEITEM = 78;

    private static final int LAYOUT_HELPFRAG = 80;

    private static final int LAYOUT_HELPITEM = 81;

    private static final int LAYOUT_HELPVIEWLISTITEM = 82;

    private static final int LAYOUT_IMPORTDEVICELISTITEM = 83;

    private static final int LAYOUT_ITEMLOCAL = 84;

    private static final int LAYOUT_ITEMLOCALCONFIG = 85;

    private static final int LAYOUT_ITEMLOCALTYPE2 = 86;

    private static final int LAYOUT_ITEMPTZCURISE = 87;

    private static final int LAYOUT_ITEMPTZPRESET = 88;

    private static final int LAYOUT_LAYOUTALBUMFILEITEM = 89;

    /**
     * 90 stands for both the default and the layout-land versions of layout_bottombar, because
     * both share a single R.layout id. internalGetViewDataBinding1 picks the class from the tag.
     */
    private static final int LAYOUT_LAYOUTBOTTOMBAR = 90;

    private static final int LAYOUT_LAYOUTCHANNELPOLICYITEM = 91;

    private static final int LAYOUT_LAYOUTCHANNELSELECTIONITEM = 92;

    private static final int LAYOUT_LAYOUTEDITTEXTTYPE1 = 93;

    private static final int LAYOUT_LAYOUTEDITTEXTTYPE2 = 94;

    private static final int LAYOUT_LAYOUTFACEDETECTIONVIEW = 95;

    private static final int LAYOUT_LAYOUTFACEGROUPSELECTIONITEM = 96;

    private static final int LAYOUT_LAYOUTFACEINTELLIGENCE = 97;

    private static final int LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR = 98;

    private static final int LAYOUT_LAYOUTFACELISTITEM = 99;

    /**
     * 100 is the last number of block 1: (100 - 1) / 50 = 1.
     */
    private static final int LAYOUT_LAYOUTFACEPLAYTOOLLAND = 100;

    /**
     * 101 opens block 2: (101 - 1) / 50 = 2, which internalGetViewDataBinding2 handles.
     */
    private static final int LAYOUT_LAYOUTFACESEARCHRESULTITEM = 101;

    private static final int LAYOUT_LAYOUTFACETHUMBNAILSITEM = 102;

    private static final int LAYOUT_LAYOUTFACEVIDEOVIEWER = 103;

    /**
     * 104 to 106 and 107 to 108 are two separate families of level layouts. Each level has its own
     * number, tag and binding class, all inside block 2.
     */
    private static final int LAYOUT_LAYOUTJSONPUSHLEVEL0 = 104;

    private static final int LAYOUT_LAYOUTJSONPUSHLEVEL1 = 105;

    private static final int LAYOUT_LAYOUTJSONPUSHLEVEL2 = 106;

    private static final int LAYOUT_LAYOUTLEVEL0 = 107;

    private static final int LAYOUT_LAYOUTLEVEL1 = 108;

    /**
     * 109 builds LayoutNotificationsettingBindingImpl. Compare 34, which is a different layout.
     */
    private static final int LAYOUT_LAYOUTNOTIFICATIONSETTING = 109;

    private static final int LAYOUT_LAYOUTPAGERTHUMBNAILS = 110;

    private static final int LAYOUT_LAYOUTRECORDSTATUS = 111;

    private static final int LAYOUT_LAYOUTSCALABLETIMEBARVIEW = 112;

    private static final int LAYOUT_LAYOUTSCHEDULETOOLBAR = 113;

    private static final int LAYOUT_LAYOUTSELECTIONITEM = 114;

    private static final int LAYOUT_LAYOUTSPLIT = 115;

    private static final int LAYOUT_LAYOUTSWITCHTYPE1 = 116;

    private static final int LAYOUT_LAYOUTTEXTVIEWTYPE1 = 117;

    /**
     * 118 to 125 hold the live_ layouts plus livevideoviewer, all in block 2, since (118 - 1) / 50
     * = 2 and (125 - 1) / 50 = 2.
     */
    private static final int LAYOUT_LIVECHANNELGROUPITEM = 118;

    private static final int LAYOUT_LIVECHANNELITEM = 119;

    private static final int LAYOUT_LIVEDEVICEITEM = 120;

    private static final int LAYOUT_LIVEEDITGROUP = 121;

    /**
     * 122 covers live_frag in both the default and layout-land folders. (122 - 1) / 50 = 2, and
     * that helper picks LiveFragBindingImpl or LiveFragBindingLandImpl from the tag.
     */
    private static final int LAYOUT_LIVEFRAG = 122;

    private static final int LAYOUT_LIVEGROUPCHANNELITEM = 123;

    private static final int LAYOUT_LIVEPTZTOOL = 124;

    private static final int LAYOUT_LIVEVIDEOVIEWER = 125;

    private static final int LAYOUT_LOCALFILELISTFRAGMENT = 126;

    private static final int LAYOUT_LOCALFRAG = 127;

    private static final int LAYOUT_LOGITEM = 128;

    /**
     * 129 builds MenuItemBindingImpl from the adapter package rather than from the databinding
     * package.
     */
    private static final int LAYOUT_MENUITEM = 129;

    private static final int LAYOUT_NOTIFICATIONFRAG = 130;

    private static final int LAYOUT_ONLINEITEM = 131;

    private static final int LAYOUT_RECORDPLAYVIDEOVIEWER = 132;

    private static final int LAYOUT_RECORDTYPEITEM = 133;

    private static final int LAYOUT_RECORDTYPELAYOUT = 134;

    private static final int LAYOUT_REMOTEDEVCHANNELLAYOUT = 135;

    /**
     * The REMOTEPLAYBACK numbers start at 138 because REMOTESETTINGLAYOUT and
     * REMOTESETTINGVIDEOVIEWER, declared further down, hold 136 and 137.
     */
    private static final int LAYOUT_REMOTEPLAYBACKCHANNELITEM = 138;

    private static final int LAYOUT_REMOTEPLAYBACKDEVICEITEM = 139;

    private static final int LAYOUT_REMOTEPLAYBACKFRAG = 140;

    private static final int LAYOUT_REMOTEPLAYBACKFRAGLAND = 141;

    private static final int LAYOUT_REMOTEPLAYBACKVIDEOVIEWER = 142;

    /**
     * 143 builds ChannelSetBindingImpl from remotesetting. The layout name keeps its own spelling,
     * remotesetting_actvity_channelset, and the tag strings must repeat it exactly.
     */
    private static final int LAYOUT_REMOTESETTINGACTVITYCHANNELSET = 143;

    private static final int LAYOUT_REMOTESETTINGDEVICEITEM = 144;

    /**
     * 136 is declared after 144 yet is smaller. internalGetViewDataBinding2 lists this case right
     * after 135, but Java switch cases match by value, so their order in the source has no effect.
     */
    private static final int LAYOUT_REMOTESETTINGLAYOUT = 136;

    private static final int LAYOUT_REMOTESETTINGVIDEOVIEWER = 137;

    /**
     * 145 to 155 hold the rv_item_ row layouts. They straddle blocks 2 and 3 at the 150/151
     * boundary, so rv_item_channelset_text is served by internalGetViewDataBinding2 and
     * rv_item_expandview by internalGetViewDataBinding3.
     */
    private static final int LAYOUT_RVITEMALARM = 145;

    private static final int LAYOUT_RVITEMARROWRIGHT = 146;

    private static final int LAYOUT_RVITEMCHANNELSETCHECKED = 147;

    private static final int LAYOUT_RVITEMCHANNELSETEDITTEXT = 148;

    private static final int LAYOUT_RVITEMCHANNELSETEDITTEXT2 = 149;

    /**
     * 150 closes block 2: (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_RVITEMCHANNELSETTEXT = 150;

    /**
     * 151 opens block 3: (151 - 1) / 50 = 3, which internalGetViewDataBinding3 serves.
     */
    private static final int LAYOUT_RVITEMEXPANDVIEW = 151;

    private static final int LAYOUT_RVITEMHDDSET = 152;

    /**
     * 153 is a row layout whose name overlaps activity_push_schedule at 40. The two have separate
     * classes and fall in separate blocks.
     */
    private static final int LAYOUT_RVITEMPUSHSCHEDULE = 153;

    private static final int LAYOUT_RVITEMSWITCH = 154;

    private static final int LAYOUT_RVITEMWIZARDLANGUES = 155;

    private static final int LAYOUT_SERVERLISTFRAG = 156;

    private static final int LAYOUT_SNAPSHOTDISPLAY = 157;

    private static final int LAYOUT_SPINNERITEMDATETIME = 158;

    private static final int LAYOUT_SPINNERITEMPUSHCHANNEL = 159;

    private static final int LAYOUT_SPINNERITEMSCHEDULETYPE = 160;

    /**
     * 161 builds SpinnerViewBindingImpl from adapter.spinneradapter, not from the databinding
     * package used by the other spinner layouts from 158 to 163.
     */
    private static final int LAYOUT_SPINNERVIEW = 161;

    private static final int LAYOUT_SPINNERVIEWPUSHITEM = 162;

    private static final int LAYOUT_SPINNERVIEWSCHEDULE = 163;

    private static final int LAYOUT_STREAMTYPE = 164;

    private static final int LAYOUT_TALKVIEW = 165;

    private static final int LAYOUT_THUMBNAILITEM = 166;

    /**
     * 167 builds ThumbnailBindingImpl from playback.thumbnail. See 56 for the similarly named
     * activity layout.
     */
    private static final int LAYOUT_THUMBNAILLAYOUT = 167;

    /**
     * 168 to 171 are four toolbar layouts, each with its own binding class in the databinding
     * package, and all in block 3.
     */
    private static final int LAYOUT_TOOLBARLAYOUT = 168;

    private static final int LAYOUT_TOOLBARLAYOUTCAST = 169;

    private static final int LAYOUT_TOOLBARLAYOUTNOBIND = 170;

    private static final int LAYOUT_TOOLBARLAYOUTPLAYBACK = 171;

    /**
     * 172 builds DistanceVideoBindingImpl from remotesetting.video. The class name reverses the
     * word order of the video_distance layout name.
     */
    private static final int LAYOUT_VIDEODISTANCE = 172;

    private static final int LAYOUT_VIDEOVIEWITEM = 173;

    /**
     * 174 to 176 and 180 are custom widget layouts whose classes come from customwidget:
     * DatePickerBindingImpl, ExpandViewBindingImpl, ExpandviewContainerBindingImpl and
     * RSEditTextBindingImpl.
     */
    private static final int LAYOUT_VIEWDATEPICKER = 174;

    private static final int LAYOUT_VIEWEXPAND = 175;

    private static final int LAYOUT_VIEWEXPANDCONTAINER = 176;

    private static final int LAYOUT_VIEWFACEINTELLIGENCE = 177;

    private static final int LAYOUT_VIEWPRIVACYDIALOG = 178;

    private static final int LAYOUT_VIEWPROCESSDIALOG = 179;

    /**
     * 180 is the highest number and closes block 3, since (180 - 1) / 50 = 3. Numbers 181 to 200
     * would still fit block 3. A number of 201 or more gives block 4, which getDataBinder's switch
     * does not list, so such a layout would get null.
     */
    private static final int LAYOUT_VIEWRSEDITTEXT = 180;

    /**
     * Keyed by R.layout resource ids, with the local numbers above as values. The initial capacity
     * of 180 equals the number of puts in the static block. SparseIntArray keeps its keys sorted
     * and finds them by binary search, and get returns 0 for any key that was never put.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(180);

    static {
        // This static block runs once during class initialisation, after the table field above is
        // assigned and before any instance method can be called. getDataBinder therefore never
        // reads a partly filled table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_frag, LAYOUT_ABOUTFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_item, LAYOUT_ABOUTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addextfaceinfos, LAYOUT_ACTIVITYADDEXTFACEINFOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aiaddfaces, LAYOUT_ACTIVITYAIADDFACES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_albumfile, LAYOUT_ACTIVITYALBUMFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_modify_psw, LAYOUT_ACTIVITYCARDMODIFYPSW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_deterence_schedule, LAYOUT_ACTIVITYCHANNELDETERENCESCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_deterrence, LAYOUT_ACTIVITYCHANNELDETERRENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_distance, LAYOUT_ACTIVITYCHANNELDISTANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_motion, LAYOUT_ACTIVITYCHANNELMOTION);
        // activity_channel_schedule is put before activity_channelpolicy. The put order does not
        // matter, because SparseIntArray orders entries by their key, the resource id, whatever
        // the order of the calls.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_schedule, LAYOUT_ACTIVITYCHANNELSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channelpolicy, LAYOUT_ACTIVITYCHANNELPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channelselection, LAYOUT_ACTIVITYCHANNELSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dev_setting, LAYOUT_ACTIVITYDEVSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setup, LAYOUT_ACTIVITYDEVICESETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facealarmoutsetting, LAYOUT_ACTIVITYFACEALARMOUTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facealarmsetting, LAYOUT_ACTIVITYFACEALARMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facecamera, LAYOUT_ACTIVITYFACECAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facegroupmodify, LAYOUT_ACTIVITYFACEGROUPMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facegroups, LAYOUT_ACTIVITYFACEGROUPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facegroupselection, LAYOUT_ACTIVITYFACEGROUPSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faceinfomodify, LAYOUT_ACTIVITYFACEINFOMODIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facelist, LAYOUT_ACTIVITYFACELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faceshowthumbnailsbyname, LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facethumbnailsplay, LAYOUT_ACTIVITYFACETHUMBNAILSPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_facethumbnailsplay_land, LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hddset, LAYOUT_ACTIVITYHDDSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_http_upgrade, LAYOUT_ACTIVITYHTTPUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_device, LAYOUT_ACTIVITYIMPORTDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_manager, LAYOUT_ACTIVITYLOGMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bradalor_privacy_policy, LAYOUT_ACTIVITYLOREXPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_default_pwd, LAYOUT_ACTIVITYMODIFYDEFAULTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notificationsetting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_device, LAYOUT_ACTIVITYONLINEDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pair, LAYOUT_ACTIVITYPAIR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playback_setting, LAYOUT_ACTIVITYPLAYBACKSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policyconfigsselected, LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_schedule, LAYOUT_ACTIVITYPUSHSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pushsubscription, LAYOUT_ACTIVITYPUSHSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_play, LAYOUT_ACTIVITYRECORDPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_play_land, LAYOUT_ACTIVITYRECORDPLAYLAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_setting, LAYOUT_ACTIVITYREMOTESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_setting_area_set, LAYOUT_ACTIVITYREMOTESETTINGAREASET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchbyname, LAYOUT_ACTIVITYSEARCHBYNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchsnapedfaces, LAYOUT_ACTIVITYSEARCHSNAPEDFACES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selection, LAYOUT_ACTIVITYSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_device_qr, LAYOUT_ACTIVITYSHOWDEVICEQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_showgetsnapedfaces, LAYOUT_ACTIVITYSHOWGETSNAPEDFACES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smarthome_content, LAYOUT_ACTIVITYSMARTHOMECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smarthome_option, LAYOUT_ACTIVITYSMARTHOMEOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snapedfacesdetails, LAYOUT_ACTIVITYSNAPEDFACESDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thumbnail, LAYOUT_ACTIVITYTHUMBNAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_title_bar, LAYOUT_BASEHEADERTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_channel_layout, LAYOUT_DEVCHANNELLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_add_act, LAYOUT_DEVICEADDACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_filter_dev_item, LAYOUT_DEVICEFILTERDEVITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_filter_fragment, LAYOUT_DEVICEFILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item, LAYOUT_DEVICELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_modify_psw, LAYOUT_DEVICEMODIFYPSW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_datepicker, LAYOUT_DIALOGDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_edittext, LAYOUT_DIALOGDOUBLEEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_grid_item, LAYOUT_FILEGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_list_item, LAYOUT_FILELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filelist_fragment, LAYOUT_FILELISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fish_eye_view, LAYOUT_FISHEYEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fling_device_item, LAYOUT_FLINGDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fling_device_view, LAYOUT_FLINGDEVICEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_datetime, LAYOUT_FRAGMENTDATETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devicewelcome, LAYOUT_FRAGMENTDEVICEWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_langues, LAYOUT_FRAGMENTLANGUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_channel_item, LAYOUT_GROUPCHANNELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_device_item, LAYOUT_GROUPDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.groupchannel_toolbar_layout, LAYOUT_GROUPCHANNELTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_frag, LAYOUT_HELPFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_item, LAYOUT_HELPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.helpview_list_item, LAYOUT_HELPVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_device_list_item, LAYOUT_IMPORTDEVICELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local, LAYOUT_ITEMLOCAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_config, LAYOUT_ITEMLOCALCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_type2, LAYOUT_ITEMLOCALTYPE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ptz_curise, LAYOUT_ITEMPTZCURISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ptz_preset, LAYOUT_ITEMPTZPRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_albumfileitem, LAYOUT_LAYOUTALBUMFILEITEM);
        // One put covers both folder variants of layout_bottombar, since a layout-land file shares
        // the R.layout id of its default layout. Only the tag string later tells the two apart.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottombar, LAYOUT_LAYOUTBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_channelpolicyitem, LAYOUT_LAYOUTCHANNELPOLICYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_channelselectionitem, LAYOUT_LAYOUTCHANNELSELECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edittexttype1, LAYOUT_LAYOUTEDITTEXTTYPE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edittexttype2, LAYOUT_LAYOUTEDITTEXTTYPE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facedetectionview, LAYOUT_LAYOUTFACEDETECTIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facegroupselectionitem, LAYOUT_LAYOUTFACEGROUPSELECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faceintelligence, LAYOUT_LAYOUTFACEINTELLIGENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faceintelligence_toolbar, LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facelistitem, LAYOUT_LAYOUTFACELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faceplay_tool_land, LAYOUT_LAYOUTFACEPLAYTOOLLAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facesearchresultitem, LAYOUT_LAYOUTFACESEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facethumbnailsitem, LAYOUT_LAYOUTFACETHUMBNAILSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_facevideoviewer, LAYOUT_LAYOUTFACEVIDEOVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jsonpush_level_0, LAYOUT_LAYOUTJSONPUSHLEVEL0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jsonpush_level_1, LAYOUT_LAYOUTJSONPUSHLEVEL1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jsonpush_level_2, LAYOUT_LAYOUTJSONPUSHLEVEL2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_level_0, LAYOUT_LAYOUTLEVEL0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_level_1, LAYOUT_LAYOUTLEVEL1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notificationsetting, LAYOUT_LAYOUTNOTIFICATIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pager_thumbnails, LAYOUT_LAYOUTPAGERTHUMBNAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recordstatus, LAYOUT_LAYOUTRECORDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scalabletimebarview, LAYOUT_LAYOUTSCALABLETIMEBARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_schedule_toolbar, LAYOUT_LAYOUTSCHEDULETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selectionitem, LAYOUT_LAYOUTSELECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_split, LAYOUT_LAYOUTSPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_switchtype1, LAYOUT_LAYOUTSWITCHTYPE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_textviewtype1, LAYOUT_LAYOUTTEXTVIEWTYPE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_channel_group_item, LAYOUT_LIVECHANNELGROUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_channel_item, LAYOUT_LIVECHANNELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_device_item, LAYOUT_LIVEDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_edit_group, LAYOUT_LIVEEDITGROUP);
        // As with layout_bottombar, this single entry also serves the layout-land version of
        // live_frag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_frag, LAYOUT_LIVEFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_group_channel_item, LAYOUT_LIVEGROUPCHANNELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_ptz_tool, LAYOUT_LIVEPTZTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.livevideoviewer, LAYOUT_LIVEVIDEOVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_file_list_fragment, LAYOUT_LOCALFILELISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_frag, LAYOUT_LOCALFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_item, LAYOUT_LOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item, LAYOUT_MENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_frag, LAYOUT_NOTIFICATIONFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_item, LAYOUT_ONLINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_play_videoviewer, LAYOUT_RECORDPLAYVIDEOVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_type_item, LAYOUT_RECORDTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recordtype_layout, LAYOUT_RECORDTYPELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_dev_channel_layout, LAYOUT_REMOTEDEVCHANNELLAYOUT);
        // remote_setting_layout maps to 136 and is put before the remoteplayback entries at 138 to
        // 142, following name order rather than constant order.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_setting_layout, LAYOUT_REMOTESETTINGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_setting_videoviewer, LAYOUT_REMOTESETTINGVIDEOVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_channel_item, LAYOUT_REMOTEPLAYBACKCHANNELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_device_item, LAYOUT_REMOTEPLAYBACKDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_frag, LAYOUT_REMOTEPLAYBACKFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplayback_frag_land, LAYOUT_REMOTEPLAYBACKFRAGLAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remoteplaybackvideoviewer, LAYOUT_REMOTEPLAYBACKVIDEOVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotesetting_actvity_channelset, LAYOUT_REMOTESETTINGACTVITYCHANNELSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remotesetting_device_item, LAYOUT_REMOTESETTINGDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_alarm, LAYOUT_RVITEMALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_arrow_right, LAYOUT_RVITEMARROWRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_channelset_checked, LAYOUT_RVITEMCHANNELSETCHECKED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_channelset_edittext, LAYOUT_RVITEMCHANNELSETEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_channelset_edittext_2, LAYOUT_RVITEMCHANNELSETEDITTEXT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_channelset_text, LAYOUT_RVITEMCHANNELSETTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_expandview, LAYOUT_RVITEMEXPANDVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_hddset, LAYOUT_RVITEMHDDSET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_push_schedule, LAYOUT_RVITEMPUSHSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_switch, LAYOUT_RVITEMSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_item_wizard_langues, LAYOUT_RVITEMWIZARDLANGUES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.server_list_frag, LAYOUT_SERVERLISTFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snapshotdisplay, LAYOUT_SNAPSHOTDISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item_datetime, LAYOUT_SPINNERITEMDATETIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item_push_channel, LAYOUT_SPINNERITEMPUSHCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_item_scheduletype, LAYOUT_SPINNERITEMSCHEDULETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view, LAYOUT_SPINNERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view_push_item, LAYOUT_SPINNERVIEWPUSHITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_view_schedule, LAYOUT_SPINNERVIEWSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_type, LAYOUT_STREAMTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talk_view, LAYOUT_TALKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_item, LAYOUT_THUMBNAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thumbnail_layout, LAYOUT_THUMBNAILLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_cast, LAYOUT_TOOLBARLAYOUTCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_no_bind, LAYOUT_TOOLBARLAYOUTNOBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout_playback, LAYOUT_TOOLBARLAYOUTPLAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_distance, LAYOUT_VIDEODISTANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videoview_item, LAYOUT_VIDEOVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_datepicker, LAYOUT_VIEWDATEPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expand, LAYOUT_VIEWEXPAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expand_container, LAYOUT_VIEWEXPANDCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_faceintelligence, LAYOUT_VIEWFACEINTELLIGENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_privacy_dialog, LAYOUT_VIEWPRIVACYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_processdialog, LAYOUT_VIEWPROCESSDIALOG);
        // The last of 180 entries. A new layout needs a put here, a constant, a helper case and a
        // tag key in InnerLayoutIdLookup, or getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rs_edittext, LAYOUT_VIEWRSEDITTEXT);
    }

    /**
     * Resolves a layout resource id and its inflated root view to a binding object. The id becomes
     * a local number through INTERNAL_LAYOUT_ID_LOOKUP, and an unmapped id returns null without
     * reading the view. For a mapped id, the root view's tag is required, and the helper for its
     * block compares it against the expected folder-and-name string. Worked example:
     * R.layout.live_frag gives 122, and (122 - 1) / 50 = 2, so internalGetViewDataBinding2 runs; a
     * tag of layout-land/live_frag_0 then yields LiveFragBindingLandImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id never put in the static block, for instance a layout that declares no binding,
        // comes back as 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the id is known to map, so views of layouts without a
            // binding are never required to carry a tag.
            final Object tag = view.getTag();
            if (tag == null) {
                // A mapped layout whose root has no tag fails here with a plain RuntimeException,
                // before any helper runs. This is distinct from the helper's
                // IllegalArgumentException for a tag that is present but wrong.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in blocks of 50 ids per helper method
            switch ((localizedLayoutId - 1) / 50) {
                // Block 0 covers numbers 1 to 50, block 1 covers 51 to 100, block 2 covers 101 to
                // 150, and block 3 covers 151 to 180. Each helper has a case for every number in
                // its range.
                case 0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case 2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case 3: {
                    // Block 3 is the last reachable block while 180 stays the highest number. A
                    // quotient of 4 or more matches no case and falls through to the return below.
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached only for unmapped ids. For a mapped id, every path above either returns a
        // binding or throws.
        return null;
    }

    /**
     * Entry point for a layout inflated into several root views. A null or empty array returns
     * null before any lookup. For a mapped layout, only the first view's tag is checked, and a
     * missing tag throws. The switch that follows lists no cases, so every call that passes the
     * check ends by returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Tested first so that views[0] below is never read from an empty array, which would throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is consulted; the tags on the remaining views play no
            // part.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch ((localizedLayoutId - 1) / 50) {
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in the helpers: turns a root view's tag string into its layout
     * resource id. A null tag returns 0 at once, without loading the holder class, and so does any
     * unknown string, so 0 means no binding layout. Folder variants share an id:
     * layout-land/live_frag_0 and layout/live_frag_0 both give R.layout.live_frag.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys initialises the holder class and runs its
        // static block, so the map is built on the first call that passes a non-null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, since unboxing a missing entry would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of the binding variable behind a numeric id registered in InnerBrLookup;
     * for instance, 12 gives viewModel. Only ids 0 to 20 are present. SparseArray.get returns null
     * for any other id, and that null is passed straight back to the caller. The first call
     * triggers the holder class's static block.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Tells the framework which further mappers to consult besides this one: a single mapper from
     * the data binding library's baseAdapters package. Each call builds a new one-element
     * ArrayList, so a caller that changes the list does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because this class has the same simple name,
        // DataBinderMapperImpl, which rules out importing the other class.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds bindings for numbers 1 to 50. Each case accepts exactly one tag of the form
     * layout/name_0, and otherwise throws IllegalArgumentException carrying the layout name and
     * the received tag. A tag object that is not a String never equals the literal, so it is
     * rejected the same way.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ABOUTFRAG: {
                // The literal is the receiver of equals, so the comparison works for any tag
                // object; getDataBinder has already thrown for a null tag. The layout/ prefix and
                // _0 suffix must match the key used for the same layout in InnerLayoutIdLookup.
                if ("layout/about_frag_0".equals(tag)) {
                    return new AboutFragBindingImpl(component, view);
                }
                // Throwing rather than returning null means a view tagged for another layout, or
                // for a folder variant with no binding class here, is reported instead of being
                // wrapped in the wrong class.
                throw new IllegalArgumentException("The tag for about_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_ABOUTITEM: {
                if ("layout/about_item_0".equals(tag)) {
                    return new AboutItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for about_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDEXTFACEINFOS: {
                if ("layout/activity_addextfaceinfos_0".equals(tag)) {
                    return new ActivityAddextfaceinfosBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_addextfaceinfos is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAIADDFACES: {
                if ("layout/activity_aiaddfaces_0".equals(tag)) {
                    return new ActivityAiaddfacesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_aiaddfaces is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYALBUMFILE: {
                if ("layout/activity_albumfile_0".equals(tag)) {
                    return new ActivityAlbumfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_albumfile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCARDMODIFYPSW: {
                if ("layout/activity_card_modify_psw_0".equals(tag)) {
                    return new ActivityCardModifyPswBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_card_modify_psw is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELDETERENCESCHEDULE: {
                if ("layout/activity_channel_deterence_schedule_0".equals(tag)) {
                    // The deterrence schedule, deterrence, distance, motion and schedule cases (7
                    // to 11) all build classes from remotesetting.channelset whose names start
                    // with Channel rather than Activity.
                    return new ChannelDeterenceScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_deterence_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELDETERRENCE: {
                if ("layout/activity_channel_deterrence_0".equals(tag)) {
                    return new ChannelDeterrenceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_deterrence is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELDISTANCE: {
                if ("layout/activity_channel_distance_0".equals(tag)) {
                    return new ChannelDistanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_distance is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELMOTION: {
                if ("layout/activity_channel_motion_0".equals(tag)) {
                    return new ChannelMotionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_motion is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELSCHEDULE: {
                if ("layout/activity_channel_schedule_0".equals(tag)) {
                    return new ChannelScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELPOLICY: {
                if ("layout/activity_channelpolicy_0".equals(tag)) {
                    return new ActivityChannelpolicyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channelpolicy is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELSELECTION: {
                if ("layout/activity_channelselection_0".equals(tag)) {
                    return new ActivityChannelselectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channelselection is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVSETTING: {
                if ("layout/activity_dev_setting_0".equals(tag)) {
                    // activity_dev_setting is bound by RemoteSettingDevSetBindingImpl. Renaming
                    // that class means editing this constructor call, while the tag stays tied to
                    // the layout name.
                    return new RemoteSettingDevSetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dev_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICESETUP: {
                if ("layout/activity_device_setup_0".equals(tag)) {
                    // activity_device_setup builds DeviceSetupBindingImpl from deviceedit. Its
                    // number, 15, is one larger than the preceding case's 14, despite the swapped
                    // field order.
                    return new DeviceSetupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_setup is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEALARMOUTSETTING: {
                if ("layout/activity_facealarmoutsetting_0".equals(tag)) {
                    return new ActivityFacealarmoutsettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facealarmoutsetting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEALARMSETTING: {
                if ("layout/activity_facealarmsetting_0".equals(tag)) {
                    return new ActivityFacealarmsettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facealarmsetting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACECAMERA: {
                if ("layout/activity_facecamera_0".equals(tag)) {
                    return new ActivityFacecameraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facecamera is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEGROUPMODIFY: {
                if ("layout/activity_facegroupmodify_0".equals(tag)) {
                    return new ActivityFacegroupmodifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facegroupmodify is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEGROUPS: {
                if ("layout/activity_facegroups_0".equals(tag)) {
                    return new ActivityFacegroupsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facegroups is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEGROUPSELECTION: {
                if ("layout/activity_facegroupselection_0".equals(tag)) {
                    return new ActivityFacegroupselectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facegroupselection is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACEINFOMODIFY: {
                if ("layout/activity_faceinfomodify_0".equals(tag)) {
                    return new ActivityFaceinfomodifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_faceinfomodify is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACELIST: {
                if ("layout/activity_facelist_0".equals(tag)) {
                    return new ActivityFacelistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facelist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACESHOWTHUMBNAILSBYNAME: {
                if ("layout/activity_faceshowthumbnailsbyname_0".equals(tag)) {
                    return new ActivityFaceshowthumbnailsbynameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_faceshowthumbnailsbyname is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACETHUMBNAILSPLAY: {
                if ("layout/activity_facethumbnailsplay_0".equals(tag)) {
                    return new ActivityFacethumbnailsplayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facethumbnailsplay is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFACETHUMBNAILSPLAYLAND: {
                if ("layout/activity_facethumbnailsplay_land_0".equals(tag)) {
                    // activity_facethumbnailsplay_land is its own layout, with the tag
                    // layout/activity_facethumbnailsplay_land_0, so a plain single-tag case is
                    // enough here, unlike the layout-land folder variants.
                    return new ActivityFacethumbnailsplayLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_facethumbnailsplay_land is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHDDSET: {
                if ("layout/activity_hddset_0".equals(tag)) {
                    // Bound by RemoteSettingHDDSetBindingImpl from remotesetting.channelset.
                    return new RemoteSettingHDDSetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hddset is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHELP: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new ActivityHelpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHTTPUPGRADE: {
                if ("layout/activity_http_upgrade_0".equals(tag)) {
                    // Bound by HttpUpgradeBindingImpl from remotesetting.channelset.
                    return new HttpUpgradeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_http_upgrade is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYIMPORTDEVICE: {
                if ("layout/activity_import_device_0".equals(tag)) {
                    return new ActivityImportDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_import_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGMANAGER: {
                if ("layout/activity_log_manager_0".equals(tag)) {
                    return new ActivityLogManagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_log_manager is invalid. Received: " + tag);
            }
            // Number 32 builds a privacy-policy binding from the about package that is different
            // from PrivacyPolicyBindingImpl at 39. The constant name and the layout name differ
            // here, so find this case by its tag string.
            case  LAYOUT_ACTIVITYLOREXPRIVACYPOLICY: {
                if ("layout/activity_bradalor_privacy_policy_0".equals(tag)) {
                    return new BradalorPrivacyPolicyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bradalor_privacy_policy is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMODIFYDEFAULTPWD: {
                if ("layout/activity_modify_default_pwd_0".equals(tag)) {
                    // Bound by ModifyDefaultPWDBindingImpl from deviceedit.
                    return new ModifyDefaultPWDBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_modify_default_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
                if ("layout/activity_notificationsetting_0".equals(tag)) {
                    // activity_notificationsetting builds NotificationSettingBindingImpl from the
                    // notification package, not a class named
                    // ActivityNotificationsettingBindingImpl.
                    return new NotificationSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notificationsetting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONLINEDEVICE: {
                if ("layout/activity_online_device_0".equals(tag)) {
                    return new ActivityOnlineDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_online_device is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPAIR: {
                if ("layout/activity_pair_0".equals(tag)) {
                    return new ActivityPairBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pair is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPLAYBACKSETTING: {
                if ("layout/activity_playback_setting_0".equals(tag)) {
                    return new ActivityPlaybackSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_playback_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPOLICYCONFIGSSELECTED: {
                if ("layout/activity_policyconfigsselected_0".equals(tag)) {
                    return new ActivityPolicyconfigsselectedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_policyconfigsselected is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
                if ("layout/activity_privacy_policy_0".equals(tag)) {
                    // Bound by PrivacyPolicyBindingImpl from the about package.
                    return new PrivacyPolicyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPUSHSCHEDULE: {
                if ("layout/activity_push_schedule_0".equals(tag)) {
                    // Bound by PushScheduleBindingImpl from the notification package.
                    return new PushScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPUSHSUBSCRIPTION: {
                if ("layout/activity_pushsubscription_0".equals(tag)) {
                    return new ActivityPushsubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pushsubscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRECORDPLAY: {
                if ("layout/activity_record_play_0".equals(tag)) {
                    return new ActivityRecordPlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_record_play is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRECORDPLAYLAND: {
                if ("layout/activity_record_play_land_0".equals(tag)) {
                    // A separate layout with its own number, 43, and its own tag, not a
                    // layout-land variant of activity_record_play.
                    return new ActivityRecordPlayLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_record_play_land is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREMOTESETTING: {
                if ("layout/activity_remote_setting_0".equals(tag)) {
                    return new ActivityRemoteSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_remote_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREMOTESETTINGAREASET: {
                if ("layout/activity_remote_setting_area_set_0".equals(tag)) {
                    return new ActivityRemoteSettingAreaSetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_remote_setting_area_set is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSEARCHBYNAME: {
                if ("layout/activity_searchbyname_0".equals(tag)) {
                    return new ActivitySearchbynameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_searchbyname is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSEARCHSNAPEDFACES: {
                if ("layout/activity_searchsnapedfaces_0".equals(tag)) {
                    return new ActivitySearchsnapedfacesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_searchsnapedfaces is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTION: {
                if ("layout/activity_selection_0".equals(tag)) {
                    return new ActivitySelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETPASSWORD: {
                if ("layout/activity_set_password_0".equals(tag)) {
                    return new ActivitySetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSHOWDEVICEQR: {
                if ("layout/activity_show_device_qr_0".equals(tag)) {
                    return new ActivityShowDeviceQrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_device_qr is invalid. Received: " + tag);
            }
        }
        // getDataBinder passes only 1 to 50 here, and each has a case above, so this return is not
        // reached from it.
        return null;
    }

    /**
     * Builds bindings for numbers 51 to 100 with the same one-tag check per case, except
     * layout_bottombar, which accepts two tags. Several classes come from outside the databinding
     * package: customwidget for the date-picker dialog, customwidget.dialog for the double edit
     * text, and deviceedit.fragment for 73 to 76.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYSHOWGETSNAPEDFACES: {
                if ("layout/activity_showgetsnapedfaces_0".equals(tag)) {
                    return new ActivityShowgetsnapedfacesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_showgetsnapedfaces is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSMARTHOMECONTENT: {
                if ("layout/activity_smarthome_content_0".equals(tag)) {
                    return new ActivitySmarthomeContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smarthome_content is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSMARTHOMEOPTION: {
                if ("layout/activity_smarthome_option_0".equals(tag)) {
                    return new ActivitySmarthomeOptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_smarthome_option is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSNAPEDFACESDETAILS: {
                if ("layout/activity_snapedfacesdetails_0".equals(tag)) {
                    return new ActivitySnapedfacesdetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_snapedfacesdetails is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUBSCRIPTION: {
                if ("layout/activity_subscription_0".equals(tag)) {
                    return new ActivitySubscriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTHUMBNAIL: {
                if ("layout/activity_thumbnail_0".equals(tag)) {
                    return new ActivityThumbnailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_thumbnail is invalid. Received: " + tag);
            }
            case  LAYOUT_BASEHEADERTITLEBAR: {
                if ("layout/base_header_title_bar_0".equals(tag)) {
                    return new BaseHeaderTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_header_title_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVCHANNELLAYOUT: {
                if ("layout/dev_channel_layout_0".equals(tag)) {
                    return new DevChannelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dev_channel_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVICEADDACT: {
                if ("layout/device_add_act_0".equals(tag)) {
                    return new DeviceAddActBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_add_act is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVICEFILTERDEVITEM: {
                if ("layout/device_filter_dev_item_0".equals(tag)) {
                    return new DeviceFilterDevItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_filter_dev_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVICEFILTERFRAGMENT: {
                if ("layout/device_filter_fragment_0".equals(tag)) {
                    return new DeviceFilterFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_filter_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVICELISTITEM: {
                if ("layout/device_list_item_0".equals(tag)) {
                    return new DeviceListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DEVICEMODIFYPSW: {
                if ("layout/device_modify_psw_0".equals(tag)) {
                    return new DeviceModifyPswBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_modify_psw is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDATEPICKER: {
                if ("layout/dialog_datepicker_0".equals(tag)) {
                    // dialog_datepicker builds DialogDatePickerBindingImpl from customwidget.
                    return new DialogDatePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_datepicker is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGDOUBLEEDITTEXT: {
                if ("layout/dialog_double_edittext_0".equals(tag)) {
                    // The class DoubleEditTexBindingImpl is spelled as imported from
                    // customwidget.dialog, while the tag keeps the layout's own
                    // dialog_double_edittext spelling.
                    return new DoubleEditTexBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_double_edittext is invalid. Received: " + tag);
            }
            case  LAYOUT_FILEGRIDITEM: {
                if ("layout/file_grid_item_0".equals(tag)) {
                    return new FileGridItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for file_grid_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FILELISTITEM: {
                if ("layout/file_list_item_0".equals(tag)) {
                    // file_list_item is 67 and filelist_fragment is 68. The two cases appear in
                    // value order, although their constants were declared the other way round.
                    return new FileListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for file_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FILELISTFRAGMENT: {
                if ("layout/filelist_fragment_0".equals(tag)) {
                    return new FilelistFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filelist_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_FISHEYEVIEW: {
                if ("layout/fish_eye_view_0".equals(tag)) {
                    return new FishEyeViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fish_eye_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FLINGDEVICEITEM: {
                if ("layout/fling_device_item_0".equals(tag)) {
                    return new FlingDeviceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fling_device_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FLINGDEVICEVIEW: {
                if ("layout/fling_device_view_0".equals(tag)) {
                    return new FlingDeviceViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fling_device_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBASE: {
                if ("layout/fragment_base_0".equals(tag)) {
                    return new FragmentBaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDATETIME: {
                if ("layout/fragment_datetime_0".equals(tag)) {
                    // fragment_datetime builds DataTimeBindingImpl from deviceedit.fragment, as do
                    // the next three fragment_ layouts with their own short class names.
                    return new DataTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_datetime is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICEWELCOME: {
                if ("layout/fragment_devicewelcome_0".equals(tag)) {
                    return new DeviceWelcomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_devicewelcome is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLANGUES: {
                if ("layout/fragment_langues_0".equals(tag)) {
                    return new LanguesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_langues is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUMMARY: {
                if ("layout/fragment_summary_0".equals(tag)) {
                    return new SummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_GROUPCHANNELITEM: {
                if ("layout/group_channel_item_0".equals(tag)) {
                    return new GroupChannelItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for group_channel_item is invalid. Received: " + tag);
            }
            case  LAYOUT_GROUPDEVICEITEM: {
                if ("layout/group_device_item_0".equals(tag)) {
                    // group_device_item is 78 and comes before groupchannel_toolbar_layout, at 79,
                    // following the values rather than the field order.
                    return new GroupDeviceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for group_device_item is invalid. Received: " + tag);
            }
            case  LAYOUT_GROUPCHANNELTOOLBARLAYOUT: {
                if ("layout/groupchannel_toolbar_layout_0".equals(tag)) {
                    return new GroupchannelToolbarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for groupchannel_toolbar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_HELPFRAG: {
                if ("layout/help_frag_0".equals(tag)) {
                    return new HelpFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for help_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_HELPITEM: {
                if ("layout/help_item_0".equals(tag)) {
                    return new HelpItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for help_item is invalid. Received: " + tag);
            }
            case  LAYOUT_HELPVIEWLISTITEM: {
                if ("layout/helpview_list_item_0".equals(tag)) {
                    return new HelpviewListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for helpview_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_IMPORTDEVICELISTITEM: {
                if ("layout/import_device_list_item_0".equals(tag)) {
                    return new ImportDeviceListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for import_device_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCAL: {
                if ("layout/item_local_0".equals(tag)) {
                    return new ItemLocalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCALCONFIG: {
                if ("layout/item_local_config_0".equals(tag)) {
                    return new ItemLocalConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local_config is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLOCALTYPE2: {
                if ("layout/item_local_type2_0".equals(tag)) {
                    return new ItemLocalType2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_local_type2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPTZCURISE: {
                if ("layout/item_ptz_curise_0".equals(tag)) {
                    return new ItemPtzCuriseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ptz_curise is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPTZPRESET: {
                if ("layout/item_ptz_preset_0".equals(tag)) {
                    return new ItemPtzPresetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ptz_preset is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTALBUMFILEITEM: {
                if ("layout/layout_albumfileitem_0".equals(tag)) {
                    return new LayoutAlbumfileitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_albumfileitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMBAR: {
                // The layout-land tag is tested first and selects LayoutBottombarBindingLandImpl.
                // The two strings differ, so the test order does not change the result. A tag from
                // any other resource folder fails both tests and throws below.
                if ("layout-land/layout_bottombar_0".equals(tag)) {
                    return new LayoutBottombarBindingLandImpl(component, view);
                }
                // The default-folder tag selects LayoutBottombarBindingImpl. Both classes wrap the
                // same R.layout id, and the caller receives whichever one matches the inflated
                // variant.
                if ("layout/layout_bottombar_0".equals(tag)) {
                    return new LayoutBottombarBindingImpl(component, view);
                }
                // The message names only layout_bottombar, without saying which folder variants
                // are accepted.
                throw new IllegalArgumentException("The tag for layout_bottombar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHANNELPOLICYITEM: {
                if ("layout/layout_channelpolicyitem_0".equals(tag)) {
                    return new LayoutChannelpolicyitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_channelpolicyitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCHANNELSELECTIONITEM: {
                if ("layout/layout_channelselectionitem_0".equals(tag)) {
                    return new LayoutChannelselectionitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_channelselectionitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEDITTEXTTYPE1: {
                if ("layout/layout_edittexttype1_0".equals(tag)) {
                    return new LayoutEdittexttype1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_edittexttype1 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTEDITTEXTTYPE2: {
                if ("layout/layout_edittexttype2_0".equals(tag)) {
                    return new LayoutEdittexttype2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_edittexttype2 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACEDETECTIONVIEW: {
                if ("layout/layout_facedetectionview_0".equals(tag)) {
                    return new LayoutFacedetectionviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_facedetectionview is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACEGROUPSELECTIONITEM: {
                if ("layout/layout_facegroupselectionitem_0".equals(tag)) {
                    return new LayoutFacegroupselectionitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_facegroupselectionitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACEINTELLIGENCE: {
                if ("layout/layout_faceintelligence_0".equals(tag)) {
                    return new LayoutFaceintelligenceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_faceintelligence is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACEINTELLIGENCETOOLBAR: {
                if ("layout/layout_faceintelligence_toolbar_0".equals(tag)) {
                    return new LayoutFaceintelligenceToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_faceintelligence_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACELISTITEM: {
                if ("layout/layout_facelistitem_0".equals(tag)) {
                    return new LayoutFacelistitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_facelistitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACEPLAYTOOLLAND: {
                if ("layout/layout_faceplay_tool_land_0".equals(tag)) {
                    return new LayoutFaceplayToolLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_faceplay_tool_land is invalid. Received: " + tag);
            }
        }
        // getDataBinder passes only 51 to 100 here, and each has a case above, so this return is
        // not reached from it.
        return null;
    }

    /**
     * Builds bindings for numbers 101 to 150. live_frag is the two-tag case in this block; every
     * other case accepts one tag. The classes from outside the databinding package here are the
     * live_frag pair from live, MenuItemBindingImpl from adapter and ChannelSetBindingImpl from
     * remotesetting.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_LAYOUTFACESEARCHRESULTITEM: {
                if ("layout/layout_facesearchresultitem_0".equals(tag)) {
                    return new LayoutFacesearchresultitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_facesearchresultitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACETHUMBNAILSITEM: {
                if ("layout/layout_facethumbnailsitem_0".equals(tag)) {
                    return new LayoutFacethumbnailsitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_facethumbnailsitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFACEVIDEOVIEWER: {
                if ("layout/layout_facevideoviewer_0".equals(tag)) {
                    return new LayoutFacevideoviewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_facevideoviewer is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTJSONPUSHLEVEL0: {
                // The tag carries the layout's own _0 level suffix followed by the _0 tag suffix,
                // giving layout/layout_jsonpush_level_0_0. Dropping either suffix would make the
                // comparison fail.
                if ("layout/layout_jsonpush_level_0_0".equals(tag)) {
                    return new LayoutJsonpushLevel0BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_jsonpush_level_0 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTJSONPUSHLEVEL1: {
                if ("layout/layout_jsonpush_level_1_0".equals(tag)) {
                    return new LayoutJsonpushLevel1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_jsonpush_level_1 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTJSONPUSHLEVEL2: {
                if ("layout/layout_jsonpush_level_2_0".equals(tag)) {
                    return new LayoutJsonpushLevel2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_jsonpush_level_2 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLEVEL0: {
                if ("layout/layout_level_0_0".equals(tag)) {
                    return new LayoutLevel0BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_level_0 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLEVEL1: {
                if ("layout/layout_level_1_0".equals(tag)) {
                    return new LayoutLevel1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_level_1 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTNOTIFICATIONSETTING: {
                if ("layout/layout_notificationsetting_0".equals(tag)) {
                    return new LayoutNotificationsettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_notificationsetting is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPAGERTHUMBNAILS: {
                if ("layout/layout_pager_thumbnails_0".equals(tag)) {
                    return new LayoutPagerThumbnailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pager_thumbnails is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTRECORDSTATUS: {
                if ("layout/layout_recordstatus_0".equals(tag)) {
                    return new LayoutRecordstatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_recordstatus is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSCALABLETIMEBARVIEW: {
                if ("layout/layout_scalabletimebarview_0".equals(tag)) {
                    return new LayoutScalabletimebarviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_scalabletimebarview is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSCHEDULETOOLBAR: {
                if ("layout/layout_schedule_toolbar_0".equals(tag)) {
                    return new LayoutScheduleToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_schedule_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSELECTIONITEM: {
                if ("layout/layout_selectionitem_0".equals(tag)) {
                    return new LayoutSelectionitemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_selectionitem is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSPLIT: {
                if ("layout/layout_split_0".equals(tag)) {
                    return new LayoutSplitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_split is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSWITCHTYPE1: {
                if ("layout/layout_switchtype1_0".equals(tag)) {
                    return new LayoutSwitchtype1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_switchtype1 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTEXTVIEWTYPE1: {
                if ("layout/layout_textviewtype1_0".equals(tag)) {
                    return new LayoutTextviewtype1BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_textviewtype1 is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVECHANNELGROUPITEM: {
                if ("layout/live_channel_group_item_0".equals(tag)) {
                    return new LiveChannelGroupItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_channel_group_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVECHANNELITEM: {
                if ("layout/live_channel_item_0".equals(tag)) {
                    return new LiveChannelItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_channel_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEDEVICEITEM: {
                if ("layout/live_device_item_0".equals(tag)) {
                    return new LiveDeviceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_device_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEEDITGROUP: {
                if ("layout/live_edit_group_0".equals(tag)) {
                    return new LiveEditGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_edit_group is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEFRAG: {
                // The default-folder tag is tested first here, the opposite order from
                // layout_bottombar. Since the strings differ, each tag still reaches only its own
                // class.
                if ("layout/live_frag_0".equals(tag)) {
                    return new LiveFragBindingImpl(component, view);
                }
                // Selects LiveFragBindingLandImpl from the live package. getLayoutId maps this tag
                // to the same R.layout.live_frag as the default tag.
                if ("layout-land/live_frag_0".equals(tag)) {
                    return new LiveFragBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEGROUPCHANNELITEM: {
                if ("layout/live_group_channel_item_0".equals(tag)) {
                    return new LiveGroupChannelItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_group_channel_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEPTZTOOL: {
                if ("layout/live_ptz_tool_0".equals(tag)) {
                    return new LivePtzToolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for live_ptz_tool is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVEVIDEOVIEWER: {
                if ("layout/livevideoviewer_0".equals(tag)) {
                    return new LivevideoviewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for livevideoviewer is invalid. Received: " + tag);
            }
            case  LAYOUT_LOCALFILELISTFRAGMENT: {
                if ("layout/local_file_list_fragment_0".equals(tag)) {
                    return new LocalFileListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for local_file_list_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_LOCALFRAG: {
                if ("layout/local_frag_0".equals(tag)) {
                    return new LocalFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for local_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGITEM: {
                if ("layout/log_item_0".equals(tag)) {
                    return new LogItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for log_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MENUITEM: {
                if ("layout/menu_item_0".equals(tag)) {
                    // menu_item is bound by MenuItemBindingImpl from the adapter package.
                    return new MenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
            }
            case  LAYOUT_NOTIFICATIONFRAG: {
                if ("layout/notification_frag_0".equals(tag)) {
                    return new NotificationFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for notification_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_ONLINEITEM: {
                if ("layout/online_item_0".equals(tag)) {
                    return new OnlineItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for online_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RECORDPLAYVIDEOVIEWER: {
                if ("layout/record_play_videoviewer_0".equals(tag)) {
                    return new RecordPlayVideoviewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for record_play_videoviewer is invalid. Received: " + tag);
            }
            case  LAYOUT_RECORDTYPEITEM: {
                if ("layout/record_type_item_0".equals(tag)) {
                    return new RecordTypeItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for record_type_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RECORDTYPELAYOUT: {
                if ("layout/recordtype_layout_0".equals(tag)) {
                    return new RecordtypeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recordtype_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTEDEVCHANNELLAYOUT: {
                if ("layout/remote_dev_channel_layout_0".equals(tag)) {
                    return new RemoteDevChannelLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remote_dev_channel_layout is invalid. Received: " + tag);
            }
            // remote_setting_layout at 136 and remote_setting_videoviewer at 137 sit here between
            // 135 and 138, following their values.
            case  LAYOUT_REMOTESETTINGLAYOUT: {
                if ("layout/remote_setting_layout_0".equals(tag)) {
                    return new RemoteSettingLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remote_setting_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTESETTINGVIDEOVIEWER: {
                if ("layout/remote_setting_videoviewer_0".equals(tag)) {
                    return new RemoteSettingVideoviewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remote_setting_videoviewer is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTEPLAYBACKCHANNELITEM: {
                if ("layout/remoteplayback_channel_item_0".equals(tag)) {
                    return new RemoteplaybackChannelItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remoteplayback_channel_item is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTEPLAYBACKDEVICEITEM: {
                if ("layout/remoteplayback_device_item_0".equals(tag)) {
                    return new RemoteplaybackDeviceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remoteplayback_device_item is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTEPLAYBACKFRAG: {
                if ("layout/remoteplayback_frag_0".equals(tag)) {
                    return new RemoteplaybackFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remoteplayback_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTEPLAYBACKFRAGLAND: {
                if ("layout/remoteplayback_frag_land_0".equals(tag)) {
                    // remoteplayback_frag_land is a separate layout with the number 141, not a
                    // layout-land variant, so it has a single tag.
                    return new RemoteplaybackFragLandBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remoteplayback_frag_land is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTEPLAYBACKVIDEOVIEWER: {
                if ("layout/remoteplaybackvideoviewer_0".equals(tag)) {
                    return new RemoteplaybackvideoviewerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remoteplaybackvideoviewer is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTESETTINGACTVITYCHANNELSET: {
                if ("layout/remotesetting_actvity_channelset_0".equals(tag)) {
                    // Bound by ChannelSetBindingImpl from remotesetting. The tag must keep the
                    // actvity spelling of the layout name.
                    return new ChannelSetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remotesetting_actvity_channelset is invalid. Received: " + tag);
            }
            case  LAYOUT_REMOTESETTINGDEVICEITEM: {
                if ("layout/remotesetting_device_item_0".equals(tag)) {
                    return new RemotesettingDeviceItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for remotesetting_device_item is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMALARM: {
                if ("layout/rv_item_alarm_0".equals(tag)) {
                    return new RvItemAlarmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_alarm is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMARROWRIGHT: {
                if ("layout/rv_item_arrow_right_0".equals(tag)) {
                    return new RvItemArrowRightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_arrow_right is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMCHANNELSETCHECKED: {
                if ("layout/rv_item_channelset_checked_0".equals(tag)) {
                    return new RvItemChannelsetCheckedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_channelset_checked is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMCHANNELSETEDITTEXT: {
                if ("layout/rv_item_channelset_edittext_0".equals(tag)) {
                    return new RvItemChannelsetEdittextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_channelset_edittext is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMCHANNELSETEDITTEXT2: {
                if ("layout/rv_item_channelset_edittext_2_0".equals(tag)) {
                    return new RvItemChannelsetEdittext2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_channelset_edittext_2 is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMCHANNELSETTEXT: {
                if ("layout/rv_item_channelset_text_0".equals(tag)) {
                    return new RvItemChannelsetTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_channelset_text is invalid. Received: " + tag);
            }
        }
        // getDataBinder passes only 101 to 150 here, and each has a case above, so this return is
        // not reached from it.
        return null;
    }

    /**
     * Builds bindings for numbers 151 to 180, one tag per case. Several cases here use classes
     * from customwidget, adapter.spinneradapter, playback.thumbnail and remotesetting.video
     * instead of the databinding package.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_RVITEMEXPANDVIEW: {
                if ("layout/rv_item_expandview_0".equals(tag)) {
                    return new RvItemExpandviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_expandview is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMHDDSET: {
                if ("layout/rv_item_hddset_0".equals(tag)) {
                    return new RvItemHddsetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_hddset is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMPUSHSCHEDULE: {
                if ("layout/rv_item_push_schedule_0".equals(tag)) {
                    return new RvItemPushScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_push_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMSWITCH: {
                if ("layout/rv_item_switch_0".equals(tag)) {
                    return new RvItemSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_switch is invalid. Received: " + tag);
            }
            case  LAYOUT_RVITEMWIZARDLANGUES: {
                if ("layout/rv_item_wizard_langues_0".equals(tag)) {
                    return new RvItemWizardLanguesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for rv_item_wizard_langues is invalid. Received: " + tag);
            }
            case  LAYOUT_SERVERLISTFRAG: {
                if ("layout/server_list_frag_0".equals(tag)) {
                    return new ServerListFragBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for server_list_frag is invalid. Received: " + tag);
            }
            case  LAYOUT_SNAPSHOTDISPLAY: {
                if ("layout/snapshotdisplay_0".equals(tag)) {
                    return new SnapshotdisplayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for snapshotdisplay is invalid. Received: " + tag);
            }
            case  LAYOUT_SPINNERITEMDATETIME: {
                if ("layout/spinner_item_datetime_0".equals(tag)) {
                    return new SpinnerItemDatetimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_item_datetime is invalid. Received: " + tag);
            }
            case  LAYOUT_SPINNERITEMPUSHCHANNEL: {
                if ("layout/spinner_item_push_channel_0".equals(tag)) {
                    return new SpinnerItemPushChannelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_item_push_channel is invalid. Received: " + tag);
            }
            case  LAYOUT_SPINNERITEMSCHEDULETYPE: {
                if ("layout/spinner_item_scheduletype_0".equals(tag)) {
                    return new SpinnerItemScheduletypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_item_scheduletype is invalid. Received: " + tag);
            }
            case  LAYOUT_SPINNERVIEW: {
                if ("layout/spinner_view_0".equals(tag)) {
                    // spinner_view builds SpinnerViewBindingImpl from adapter.spinneradapter.
                    return new SpinnerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SPINNERVIEWPUSHITEM: {
                if ("layout/spinner_view_push_item_0".equals(tag)) {
                    return new SpinnerViewPushItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_view_push_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SPINNERVIEWSCHEDULE: {
                if ("layout/spinner_view_schedule_0".equals(tag)) {
                    return new SpinnerViewScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for spinner_view_schedule is invalid. Received: " + tag);
            }
            case  LAYOUT_STREAMTYPE: {
                if ("layout/stream_type_0".equals(tag)) {
                    return new StreamTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for stream_type is invalid. Received: " + tag);
            }
            case  LAYOUT_TALKVIEW: {
                if ("layout/talk_view_0".equals(tag)) {
                    return new TalkViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for talk_view is invalid. Received: " + tag);
            }
            case  LAYOUT_THUMBNAILITEM: {
                if ("layout/thumbnail_item_0".equals(tag)) {
                    return new ThumbnailItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for thumbnail_item is invalid. Received: " + tag);
            }
            case  LAYOUT_THUMBNAILLAYOUT: {
                if ("layout/thumbnail_layout_0".equals(tag)) {
                    // thumbnail_layout builds ThumbnailBindingImpl from playback.thumbnail, a
                    // different class from ActivityThumbnailBindingImpl at 56.
                    return new ThumbnailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for thumbnail_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARLAYOUT: {
                if ("layout/toolbar_layout_0".equals(tag)) {
                    return new ToolbarLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARLAYOUTCAST: {
                if ("layout/toolbar_layout_cast_0".equals(tag)) {
                    return new ToolbarLayoutCastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout_cast is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARLAYOUTNOBIND: {
                if ("layout/toolbar_layout_no_bind_0".equals(tag)) {
                    return new ToolbarLayoutNoBindBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout_no_bind is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARLAYOUTPLAYBACK: {
                if ("layout/toolbar_layout_playback_0".equals(tag)) {
                    return new ToolbarLayoutPlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_layout_playback is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEODISTANCE: {
                if ("layout/video_distance_0".equals(tag)) {
                    // video_distance builds DistanceVideoBindingImpl from remotesetting.video.
                    return new DistanceVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for video_distance is invalid. Received: " + tag);
            }
            case  LAYOUT_VIDEOVIEWITEM: {
                if ("layout/videoview_item_0".equals(tag)) {
                    return new VideoviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for videoview_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWDATEPICKER: {
                if ("layout/view_datepicker_0".equals(tag)) {
                    // view_datepicker builds DatePickerBindingImpl, the non-dialog counterpart of
                    // DialogDatePickerBindingImpl at 64.
                    return new DatePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_datepicker is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWEXPAND: {
                if ("layout/view_expand_0".equals(tag)) {
                    // view_expand and view_expand_container build ExpandViewBindingImpl and
                    // ExpandviewContainerBindingImpl; the two class names are capitalised
                    // differently.
                    return new ExpandViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_expand is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWEXPANDCONTAINER: {
                if ("layout/view_expand_container_0".equals(tag)) {
                    return new ExpandviewContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_expand_container is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWFACEINTELLIGENCE: {
                if ("layout/view_faceintelligence_0".equals(tag)) {
                    return new ViewFaceintelligenceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_faceintelligence is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPRIVACYDIALOG: {
                if ("layout/view_privacy_dialog_0".equals(tag)) {
                    return new ViewPrivacyDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_privacy_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPROCESSDIALOG: {
                if ("layout/view_processdialog_0".equals(tag)) {
                    return new ViewProcessdialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_processdialog is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRSEDITTEXT: {
                if ("layout/view_rs_edittext_0".equals(tag)) {
                    // view_rs_edittext builds RSEditTextBindingImpl from customwidget. At 180, it
                    // is the last case reachable from getDataBinder.
                    return new RSEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_rs_edittext is invalid. Received: " + tag);
            }
        }
        // getDataBinder passes only 151 to 180 here, and each has a case above, so this return is
        // not reached from it.
        return null;
    }

    /**
     * Holder for binding-variable names keyed by numeric id, read only by convertBrIdToString. As
     * a nested static class, it is initialised, and its static block run, the first time sKeys is
     * read. The initial capacity of 22 is only a size hint; 21 ids, 0 to 20, are put.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            // Id 0 is _all, the name the data binding library uses for a change notice that covers
            // every variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            // viewmodel (2), ViewModel (8) and viewModel (12) are three different ids because
            // names are case-sensitive. A layout variable matches only the id of its exact
            // spelling.
            sKeys.put(2, "viewmodel");
            sKeys.put(3, "data");
            sKeys.put(4, "helpitemmodel");
            sKeys.put(5, "pagerViewModel");
            sKeys.put(6, "localmodel");
            sKeys.put(7, "logItemModel");
            sKeys.put(8, "ViewModel");
            sKeys.put(9, "view");
            sKeys.put(10, "playbackmodel");
            sKeys.put(11, "aboutmodel");
            sKeys.put(12, "viewModel");
            sKeys.put(13, "selectCount");
            sKeys.put(14, "checked");
            sKeys.put(15, "model");
            sKeys.put(16, "deviceModel");
            // onlinemodel (17) and onlineModel (18) are likewise distinct by case alone.
            sKeys.put(17, "onlinemodel");
            sKeys.put(18, "onlineModel");
            sKeys.put(19, "device");
            // 20 is the highest id, so convertBrIdToString returns null for 21 and beyond.
            sKeys.put(20, "helpmodel");
        }
    }

    /**
     * Holder for the tag-to-layout map read by getLayoutId, built on first access like
     * InnerBrLookup. Keys must equal the strings the helper cases compare against, or the reverse
     * lookup of a valid tag returns 0. It holds 182 keys: one layout/ tag per layout, plus
     * layout-land tags for layout_bottombar and live_frag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested capacity of 182 up to a table of 256, whose resize
         * threshold at the default 0.75 load factor is 192. The 182 puts therefore fit without a
         * rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(182);

        static {
            // The values are R.layout ids, the same keys used by INTERNAL_LAYOUT_ID_LOOKUP, so
            // getLayoutId's result can be passed straight back to getDataBinder.
            sKeys.put("layout/about_frag_0", R.layout.about_frag);
            sKeys.put("layout/about_item_0", R.layout.about_item);
            sKeys.put("layout/activity_addextfaceinfos_0", R.layout.activity_addextfaceinfos);
            sKeys.put("layout/activity_aiaddfaces_0", R.layout.activity_aiaddfaces);
            sKeys.put("layout/activity_albumfile_0", R.layout.activity_albumfile);
            sKeys.put("layout/activity_card_modify_psw_0", R.layout.activity_card_modify_psw);
            sKeys.put("layout/activity_channel_deterence_schedule_0", R.layout.activity_channel_deterence_schedule);
            sKeys.put("layout/activity_channel_deterrence_0", R.layout.activity_channel_deterrence);
            sKeys.put("layout/activity_channel_distance_0", R.layout.activity_channel_distance);
            sKeys.put("layout/activity_channel_motion_0", R.layout.activity_channel_motion);
            sKeys.put("layout/activity_channel_schedule_0", R.layout.activity_channel_schedule);
            sKeys.put("layout/activity_channelpolicy_0", R.layout.activity_channelpolicy);
            sKeys.put("layout/activity_channelselection_0", R.layout.activity_channelselection);
            sKeys.put("layout/activity_dev_setting_0", R.layout.activity_dev_setting);
            sKeys.put("layout/activity_device_setup_0", R.layout.activity_device_setup);
            sKeys.put("layout/activity_facealarmoutsetting_0", R.layout.activity_facealarmoutsetting);
            sKeys.put("layout/activity_facealarmsetting_0", R.layout.activity_facealarmsetting);
            sKeys.put("layout/activity_facecamera_0", R.layout.activity_facecamera);
            sKeys.put("layout/activity_facegroupmodify_0", R.layout.activity_facegroupmodify);
            sKeys.put("layout/activity_facegroups_0", R.layout.activity_facegroups);
            sKeys.put("layout/activity_facegroupselection_0", R.layout.activity_facegroupselection);
            sKeys.put("layout/activity_faceinfomodify_0", R.layout.activity_faceinfomodify);
            sKeys.put("layout/activity_facelist_0", R.layout.activity_facelist);
            sKeys.put("layout/activity_faceshowthumbnailsbyname_0", R.layout.activity_faceshowthumbnailsbyname);
            sKeys.put("layout/activity_facethumbnailsplay_0", R.layout.activity_facethumbnailsplay);
            sKeys.put("layout/activity_facethumbnailsplay_land_0", R.layout.activity_facethumbnailsplay_land);
            sKeys.put("layout/activity_hddset_0", R.layout.activity_hddset);
            sKeys.put("layout/activity_help_0", R.layout.activity_help);
            sKeys.put("layout/activity_http_upgrade_0", R.layout.activity_http_upgrade);
            sKeys.put("layout/activity_import_device_0", R.layout.activity_import_device);
            sKeys.put("layout/activity_log_manager_0", R.layout.activity_log_manager);
            sKeys.put("layout/activity_bradalor_privacy_policy_0", R.layout.activity_bradalor_privacy_policy);
            sKeys.put("layout/activity_modify_default_pwd_0", R.layout.activity_modify_default_pwd);
            sKeys.put("layout/activity_notificationsetting_0", R.layout.activity_notificationsetting);
            sKeys.put("layout/activity_online_device_0", R.layout.activity_online_device);
            sKeys.put("layout/activity_pair_0", R.layout.activity_pair);
            sKeys.put("layout/activity_playback_setting_0", R.layout.activity_playback_setting);
            sKeys.put("layout/activity_policyconfigsselected_0", R.layout.activity_policyconfigsselected);
            sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
            sKeys.put("layout/activity_push_schedule_0", R.layout.activity_push_schedule);
            sKeys.put("layout/activity_pushsubscription_0", R.layout.activity_pushsubscription);
            sKeys.put("layout/activity_record_play_0", R.layout.activity_record_play);
            sKeys.put("layout/activity_record_play_land_0", R.layout.activity_record_play_land);
            sKeys.put("layout/activity_remote_setting_0", R.layout.activity_remote_setting);
            sKeys.put("layout/activity_remote_setting_area_set_0", R.layout.activity_remote_setting_area_set);
            sKeys.put("layout/activity_searchbyname_0", R.layout.activity_searchbyname);
            sKeys.put("layout/activity_searchsnapedfaces_0", R.layout.activity_searchsnapedfaces);
            sKeys.put("layout/activity_selection_0", R.layout.activity_selection);
            sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
            sKeys.put("layout/activity_show_device_qr_0", R.layout.activity_show_device_qr);
            sKeys.put("layout/activity_showgetsnapedfaces_0", R.layout.activity_showgetsnapedfaces);
            sKeys.put("layout/activity_smarthome_content_0", R.layout.activity_smarthome_content);
            sKeys.put("layout/activity_smarthome_option_0", R.layout.activity_smarthome_option);
            sKeys.put("layout/activity_snapedfacesdetails_0", R.layout.activity_snapedfacesdetails);
            sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
            sKeys.put("layout/activity_thumbnail_0", R.layout.activity_thumbnail);
            sKeys.put("layout/base_header_title_bar_0", R.layout.base_header_title_bar);
            sKeys.put("layout/dev_channel_layout_0", R.layout.dev_channel_layout);
            sKeys.put("layout/device_add_act_0", R.layout.device_add_act);
            sKeys.put("layout/device_filter_dev_item_0", R.layout.device_filter_dev_item);
            sKeys.put("layout/device_filter_fragment_0", R.layout.device_filter_fragment);
            sKeys.put("layout/device_list_item_0", R.layout.device_list_item);
            sKeys.put("layout/device_modify_psw_0", R.layout.device_modify_psw);
            sKeys.put("layout/dialog_datepicker_0", R.layout.dialog_datepicker);
            sKeys.put("layout/dialog_double_edittext_0", R.layout.dialog_double_edittext);
            sKeys.put("layout/file_grid_item_0", R.layout.file_grid_item);
            sKeys.put("layout/file_list_item_0", R.layout.file_list_item);
            sKeys.put("layout/filelist_fragment_0", R.layout.filelist_fragment);
            sKeys.put("layout/fish_eye_view_0", R.layout.fish_eye_view);
            sKeys.put("layout/fling_device_item_0", R.layout.fling_device_item);
            sKeys.put("layout/fling_device_view_0", R.layout.fling_device_view);
            sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
            sKeys.put("layout/fragment_datetime_0", R.layout.fragment_datetime);
            sKeys.put("layout/fragment_devicewelcome_0", R.layout.fragment_devicewelcome);
            sKeys.put("layout/fragment_langues_0", R.layout.fragment_langues);
            sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
            sKeys.put("layout/group_channel_item_0", R.layout.group_channel_item);
            sKeys.put("layout/group_device_item_0", R.layout.group_device_item);
            sKeys.put("layout/groupchannel_toolbar_layout_0", R.layout.groupchannel_toolbar_layout);
            sKeys.put("layout/help_frag_0", R.layout.help_frag);
            sKeys.put("layout/help_item_0", R.layout.help_item);
            sKeys.put("layout/helpview_list_item_0", R.layout.helpview_list_item);
            sKeys.put("layout/import_device_list_item_0", R.layout.import_device_list_item);
            sKeys.put("layout/item_local_0", R.layout.item_local);
            sKeys.put("layout/item_local_config_0", R.layout.item_local_config);
            sKeys.put("layout/item_local_type2_0", R.layout.item_local_type2);
            sKeys.put("layout/item_ptz_curise_0", R.layout.item_ptz_curise);
            sKeys.put("layout/item_ptz_preset_0", R.layout.item_ptz_preset);
            sKeys.put("layout/layout_albumfileitem_0", R.layout.layout_albumfileitem);
            // Both layout_bottombar tags map to one R.layout id. The key strings differ, so
            // neither put overwrites the other.
            sKeys.put("layout-land/layout_bottombar_0", R.layout.layout_bottombar);
            sKeys.put("layout/layout_bottombar_0", R.layout.layout_bottombar);
            sKeys.put("layout/layout_channelpolicyitem_0", R.layout.layout_channelpolicyitem);
            sKeys.put("layout/layout_channelselectionitem_0", R.layout.layout_channelselectionitem);
            sKeys.put("layout/layout_edittexttype1_0", R.layout.layout_edittexttype1);
            sKeys.put("layout/layout_edittexttype2_0", R.layout.layout_edittexttype2);
            sKeys.put("layout/layout_facedetectionview_0", R.layout.layout_facedetectionview);
            sKeys.put("layout/layout_facegroupselectionitem_0", R.layout.layout_facegroupselectionitem);
            sKeys.put("layout/layout_faceintelligence_0", R.layout.layout_faceintelligence);
            sKeys.put("layout/layout_faceintelligence_toolbar_0", R.layout.layout_faceintelligence_toolbar);
            sKeys.put("layout/layout_facelistitem_0", R.layout.layout_facelistitem);
            sKeys.put("layout/layout_faceplay_tool_land_0", R.layout.layout_faceplay_tool_land);
            sKeys.put("layout/layout_facesearchresultitem_0", R.layout.layout_facesearchresultitem);
            sKeys.put("layout/layout_facethumbnailsitem_0", R.layout.layout_facethumbnailsitem);
            sKeys.put("layout/layout_facevideoviewer_0", R.layout.layout_facevideoviewer);
            sKeys.put("layout/layout_jsonpush_level_0_0", R.layout.layout_jsonpush_level_0);
            sKeys.put("layout/layout_jsonpush_level_1_0", R.layout.layout_jsonpush_level_1);
            sKeys.put("layout/layout_jsonpush_level_2_0", R.layout.layout_jsonpush_level_2);
            sKeys.put("layout/layout_level_0_0", R.layout.layout_level_0);
            sKeys.put("layout/layout_level_1_0", R.layout.layout_level_1);
            sKeys.put("layout/layout_notificationsetting_0", R.layout.layout_notificationsetting);
            sKeys.put("layout/layout_pager_thumbnails_0", R.layout.layout_pager_thumbnails);
            sKeys.put("layout/layout_recordstatus_0", R.layout.layout_recordstatus);
            sKeys.put("layout/layout_scalabletimebarview_0", R.layout.layout_scalabletimebarview);
            sKeys.put("layout/layout_schedule_toolbar_0", R.layout.layout_schedule_toolbar);
            sKeys.put("layout/layout_selectionitem_0", R.layout.layout_selectionitem);
            sKeys.put("layout/layout_split_0", R.layout.layout_split);
            sKeys.put("layout/layout_switchtype1_0", R.layout.layout_switchtype1);
            sKeys.put("layout/layout_textviewtype1_0", R.layout.layout_textviewtype1);
            sKeys.put("layout/live_channel_group_item_0", R.layout.live_channel_group_item);
            sKeys.put("layout/live_channel_item_0", R.layout.live_channel_item);
            sKeys.put("layout/live_device_item_0", R.layout.live_device_item);
            sKeys.put("layout/live_edit_group_0", R.layout.live_edit_group);
            // live_frag likewise has a default-folder key and a layout-land key with the same
            // value. The order of these two puts is the reverse of layout_bottombar's and has no
            // effect.
            sKeys.put("layout/live_frag_0", R.layout.live_frag);
            sKeys.put("layout-land/live_frag_0", R.layout.live_frag);
            sKeys.put("layout/live_group_channel_item_0", R.layout.live_group_channel_item);
            sKeys.put("layout/live_ptz_tool_0", R.layout.live_ptz_tool);
            sKeys.put("layout/livevideoviewer_0", R.layout.livevideoviewer);
            sKeys.put("layout/local_file_list_fragment_0", R.layout.local_file_list_fragment);
            sKeys.put("layout/local_frag_0", R.layout.local_frag);
            sKeys.put("layout/log_item_0", R.layout.log_item);
            sKeys.put("layout/menu_item_0", R.layout.menu_item);
            sKeys.put("layout/notification_frag_0", R.layout.notification_frag);
            sKeys.put("layout/online_item_0", R.layout.online_item);
            sKeys.put("layout/record_play_videoviewer_0", R.layout.record_play_videoviewer);
            sKeys.put("layout/record_type_item_0", R.layout.record_type_item);
            sKeys.put("layout/recordtype_layout_0", R.layout.recordtype_layout);
            sKeys.put("layout/remote_dev_channel_layout_0", R.layout.remote_dev_channel_layout);
            sKeys.put("layout/remote_setting_layout_0", R.layout.remote_setting_layout);
            sKeys.put("layout/remote_setting_videoviewer_0", R.layout.remote_setting_videoviewer);
            sKeys.put("layout/remoteplayback_channel_item_0", R.layout.remoteplayback_channel_item);
            sKeys.put("layout/remoteplayback_device_item_0", R.layout.remoteplayback_device_item);
            sKeys.put("layout/remoteplayback_frag_0", R.layout.remoteplayback_frag);
            // remoteplayback_frag_land has only a layout/ key because it is a separate layout file
            // rather than a folder variant.
            sKeys.put("layout/remoteplayback_frag_land_0", R.layout.remoteplayback_frag_land);
            sKeys.put("layout/remoteplaybackvideoviewer_0", R.layout.remoteplaybackvideoviewer);
            sKeys.put("layout/remotesetting_actvity_channelset_0", R.layout.remotesetting_actvity_channelset);
            sKeys.put("layout/remotesetting_device_item_0", R.layout.remotesetting_device_item);
            sKeys.put("layout/rv_item_alarm_0", R.layout.rv_item_alarm);
            sKeys.put("layout/rv_item_arrow_right_0", R.layout.rv_item_arrow_right);
            sKeys.put("layout/rv_item_channelset_checked_0", R.layout.rv_item_channelset_checked);
            sKeys.put("layout/rv_item_channelset_edittext_0", R.layout.rv_item_channelset_edittext);
            sKeys.put("layout/rv_item_channelset_edittext_2_0", R.layout.rv_item_channelset_edittext_2);
            sKeys.put("layout/rv_item_channelset_text_0", R.layout.rv_item_channelset_text);
            sKeys.put("layout/rv_item_expandview_0", R.layout.rv_item_expandview);
            sKeys.put("layout/rv_item_hddset_0", R.layout.rv_item_hddset);
            sKeys.put("layout/rv_item_push_schedule_0", R.layout.rv_item_push_schedule);
            sKeys.put("layout/rv_item_switch_0", R.layout.rv_item_switch);
            sKeys.put("layout/rv_item_wizard_langues_0", R.layout.rv_item_wizard_langues);
            sKeys.put("layout/server_list_frag_0", R.layout.server_list_frag);
            sKeys.put("layout/snapshotdisplay_0", R.layout.snapshotdisplay);
            sKeys.put("layout/spinner_item_datetime_0", R.layout.spinner_item_datetime);
            sKeys.put("layout/spinner_item_push_channel_0", R.layout.spinner_item_push_channel);
            sKeys.put("layout/spinner_item_scheduletype_0", R.layout.spinner_item_scheduletype);
            sKeys.put("layout/spinner_view_0", R.layout.spinner_view);
            sKeys.put("layout/spinner_view_push_item_0", R.layout.spinner_view_push_item);
            sKeys.put("layout/spinner_view_schedule_0", R.layout.spinner_view_schedule);
            sKeys.put("layout/stream_type_0", R.layout.stream_type);
            sKeys.put("layout/talk_view_0", R.layout.talk_view);
            sKeys.put("layout/thumbnail_item_0", R.layout.thumbnail_item);
            sKeys.put("layout/thumbnail_layout_0", R.layout.thumbnail_layout);
            sKeys.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
            sKeys.put("layout/toolbar_layout_cast_0", R.layout.toolbar_layout_cast);
            sKeys.put("layout/toolbar_layout_no_bind_0", R.layout.toolbar_layout_no_bind);
            sKeys.put("layout/toolbar_layout_playback_0", R.layout.toolbar_layout_playback);
            sKeys.put("layout/video_distance_0", R.layout.video_distance);
            sKeys.put("layout/videoview_item_0", R.layout.videoview_item);
            sKeys.put("layout/view_datepicker_0", R.layout.view_datepicker);
            sKeys.put("layout/view_expand_0", R.layout.view_expand);
            sKeys.put("layout/view_expand_container_0", R.layout.view_expand_container);
            sKeys.put("layout/view_faceintelligence_0", R.layout.view_faceintelligence);
            sKeys.put("layout/view_privacy_dialog_0", R.layout.view_privacy_dialog);
            sKeys.put("layout/view_processdialog_0", R.layout.view_processdialog);
            // The last key. A new binding layout needs its tag here, as well as a constant, a
            // table entry and a helper case.
            sKeys.put("layout/view_rs_edittext_0", R.layout.view_rs_edittext);
        }
    }
}
