/*
 * Runs a search screen for snapped faces, human bodies or vehicles. The search type given to the
 * constructor picks a search manager and a set of editable parameter rows, and an optional image
 * path or JSON payload supplies the face thumbnails to search with. Similarity, count, time and
 * alarm-group values move between dataList rows and the manager: they are read at start-up and
 * again when a search starts, and they are written back by date picker results, group selection
 * results and the group configuration reply. Device replies arrive through dataCallback or the
 * manager's search callback. Either thumbnails are shown, or the result is passed to a display
 * activity through a stored JSON key. onStop cleans the manager and unregisters dataCallback.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultiItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.BaseMultipleItemAdapter;
import com.dallatia.camviewplus.customwidget.datetime.CustomDatePicker;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddCompareFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.manager.AISearchSnapedObjectsManager;
import com.dallatia.camviewplus.faceintelligence.manager.SearchSnapedFacesManager;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtil;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * AI搜索&抓拍搜索
 */

public class FaceSearchSnapedFacesViewModel extends BaseViewModel {

    private static final String TAG = FaceSearchSnapedFacesViewModel.class.getSimpleName();

    /**
     * Used for resources, intents and dialogs; doOnItemClick also casts it to Activity to start
     * the group selection screen for a result.
     */
    private final Context mContext;
    private final AIHelper mAIHelper;
    /**
     * Binds the parameter rows in dataList; initDataList depends on it existing, so initAdapter
     * must run first.
     */
    public BaseMultipleItemAdapter mDataAdapter;
    public BaseRecyclerQuickAdapter mPictureAdapter;
    // 添加参数列表
    public List<BaseMultiItemViewModel> dataList = new ArrayList<>();
    // 存人脸截图的数据
    public List<FaceThumbnailsItemViewModel<FaceInfoBean>> pictureDataList = new ArrayList<>();
    // 存人脸图片的数据, 当只有一个结果时进行展示, 否则显示列表
    public ObservableField<Bitmap> obserImageViewBitmap = new ObservableField<>();
    // 标志需要显示的控件
    public ObservableField<Integer> obserShowImageView = new ObservableField<>(View.GONE);
    /**
     * initPictureData always sets this to the opposite of obserShowImageView: the recycler shows
     * for zero or several thumbnails, the single image view for exactly one.
     */
    public ObservableField<Integer> obserShowImageRecycler = new ObservableField<>(View.GONE);
    /**
     * Shared by the date picker and resultHandler, so picked times are shown in the rows and sent
     * to the manager in this same pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Handed to the picker and returned in handle(), where it decides whether the start or end row
     * and manager field receive the picked time; the two codes must differ.
     */
    public static final int REQUESTCODE_STARTTIME = 17;
    public static final int REQUESTCODE_ENDTIME = 34;
    // 时间选择dialog
    private CustomDatePicker timePicker;
    /**
     * Filled by the group configuration reply; setupGroup uses it to turn selected group ids back
     * into names.
     */
    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Singleton used for JSON conversion, for the JSON store that carries search results to the
     * next screen, and for unregistering dataCallback in onStop.
     */
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    // 回调处理
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        // The flag belongs to this single callback instance, so at most one add-compare reply is
        // processed over the view model's lifetime.
        private boolean addCompareHandled;

        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
            // Group replies go to processGetGroupConfigCallback, which closes the progress dialog
            // only on failure.
            processGetGroupConfigCallback(callback);
        }

        @Override
        public void aiAddCompareFacesCallback(AIAddCompareFacesCallback callback) {
            // Only the first add-compare reply is handled, so a later add-compare reply
            // does not reach this view model a second time.
            if (addCompareHandled) return;
            addCompareHandled = true;
            // The dialog opened by initPathData is closed before the null check, so an empty reply
            // still ends the wait.
            dismissProgressDialog();
            if (callback == null || callback.getData() == null) {
                return;
            }
            List<FaceInfoBean> faceInfo = callback.getData().getFaceInfo();
            // flag true makes initPictureData copy each face's feature into the data sent to the
            // manager.
            initPictureData(faceInfo, true);
        }
    };
    // 需要搜索截图的管理
    private SearchSnapedFacesManager mSearchSnapedFacesManager;

    // 初始化数据
    public FaceSearchSnapedFacesViewModel(Context mContext, String mEditTextContent, int searchType, String json, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = mContext;
        // The same helper is reused for group configuration, add-compare and startSearch requests.
        mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        // The manager is created before everything else because initManager, the group reply and
        // initPictureData all write into it. initDataList must follow initAdapter, because it
        // notifies mDataAdapter. initManager must follow initDataList, because it reads the rows.
        mSearchSnapedFacesManager = createManager(searchType);
        // 1. 初始化adapter
        initAdapter();
        // 2. 初始化dataList
        initDataList(searchType);
        // 3. 初始化默认配置
        initManager();
        // 4. 初始化分组配置
        initGroupConfig(searchType);
        // 5. 初始化路径, 获取图片
        initPathData(mEditTextContent);
        // 6. 添加json数据, 获取图片
        initJsonData(json);
    }

    private void initManager() {
        // A null manager comes from an unlisted search type; the row defaults are then not pushed
        // anywhere.
        if (mSearchSnapedFacesManager == null) return;
        // 获取存在dataList中的属性, 添加到Manager中
        String similarity, startTime, endTime;
        // 获取相似度
        BaseMultiItemViewModel similarityItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        if (similarityItem instanceof EditTextType1ItemViewModel) {
            similarity = ((EditTextType1ItemViewModel) similarityItem).viewStatus.etCenterTextContent.get();
        } else similarity = "";
        // A blank similarity row counts as zero; for example, an empty field leads to
        // setSimilarity(0).
        similarity = TextUtils.isEmpty(similarity) ? "0" : similarity;
        // 获取开始时间
        BaseMultiItemViewModel startTimeItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
        if (startTimeItem instanceof TextViewType1ItemViewModel) {
            startTime = ((TextViewType1ItemViewModel) startTimeItem).viewStatus.tvCenterTextContent.get();
        } else startTime = "";
        // 获取结束时间
        BaseMultiItemViewModel endTimeItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
        if (endTimeItem instanceof TextViewType1ItemViewModel) {
            endTime = ((TextViewType1ItemViewModel) endTimeItem).viewStatus.tvCenterTextContent.get();
        } else endTime = "";
        // Start and end times are passed as the row text, or as an empty string when the row is
        // missing.
        mSearchSnapedFacesManager.setSimilarity(Integer.valueOf(similarity));
        // 设置开始时间
        mSearchSnapedFacesManager.setStartTime(startTime);
        // 设置结束时间
        mSearchSnapedFacesManager.setEndTime(endTime);
    }

    private void initDataList(int searchType) {
        List<BaseMultiItemViewModel> mList = null;
        switch (searchType) {
            case Constants.REQUESTCODE_SEARCH_SNAPEDFACES:
                // Ai获取已添加的人脸
                mList = InfoEditItemDataServer.getSearchSnapedFacesInfoEditItemData(mContext);
                break;
            case Constants.REQUESTCODE_SEARCH_SNAPEDHUMANBODY:
            case Constants.REQUESTCODE_SEARCH_SNAPEDVEHICLE:
            case Constants.REQUESTCODE_SEARCH_SNAPEDOBJECT_ALL:
            // All four object and all-face search types share one row set; only face search
            // against added faces uses the other.
            case Constants.REQUESTCODE_SEARCH_ALLFACE:
                // Ai搜索所有人员(人体+车辆+人脸)
                // Ai搜索所有人脸
                // Ai搜索人体
                // Ai搜索车辆
                mList = InfoEditItemDataServer.getSearchSnapedObjectsInfoEditItemData(mContext);
                break;
            default:
                break;
        }
        // Replaces any earlier rows instead of appending, then refreshes the adapter that holds
        // dataList.
        dataList.clear();
        dataList.addAll(mList);
        mDataAdapter.notifyDataSetChanged();
    }

    private void initGroupConfig(int searchType) {
        // Only the added-faces search loads group configuration, so only that type gets a default
        // alarm group and known group names.
        if (searchType == Constants.REQUESTCODE_SEARCH_SNAPEDFACES) {
            getGroupConfig();
        }
    }

    private void initPathData(String mEditTextContent) {
        if (!TextUtils.isEmpty(mEditTextContent)) {
            // The file is decoded with sampling bounded by 800 and then rotated upright by the
            // degree read from the file, before Base64 encoding.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmapFromFile(mEditTextContent, 800);
            int rotateDegree = BitmapUtil.getRotateDegree(mEditTextContent);
            Bitmap rotBitmap = BitmapUtil.getRotationAngleZeroBitmap(bitmap, rotateDegree);
            String base64String = BitmapUtil.bitmapToBase64(rotBitmap);
            // The original bitmap is recycled only when rotation produced a new one, and only
            // after rotBitmap has been encoded, so the encoded image is unaffected.
            if (bitmap != rotBitmap && !BitmapUtil.isEmptyBitmap(bitmap)) {
                bitmap.recycle();
            }
            // The dialog stays open until aiAddCompareFacesCallback arrives, or closes immediately
            // below if the request could not be sent.
            showProgressDialog();
            RSDefine.RSErrorCode errorCode = mAIHelper.aiAddCompareFaces(base64String, 1, 1, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
    }

    private void initJsonData(String json) {
        if (!TextUtils.isEmpty(json)) {
            // Faces from this payload are parsed as FaceInfoBean entries and carry ftVersion
            // instead of feature into the manager.
            String jsonValue = mFaceIntelligenceUtil.getJsonValue(json);
            List<FaceInfoBean> mList = mFaceIntelligenceUtil.fromJsonList(jsonValue, FaceInfoBean.class);
            initPictureData(mList, false);
        }
    }

    /**
     * Returns null for any search type not listed, and every later manager use checks for that.
     */
    private SearchSnapedFacesManager createManager(int searchType) {
        SearchSnapedFacesManager manager = null;
        // 人体: 1283; 车辆: 1284; 全部: 1285; 全部人脸: 1286;
        // AI搜索人脸: 1282
        switch (searchType) {
            case Constants.REQUESTCODE_SEARCH_SNAPEDFACES:
                // AI搜索已添加人脸
                manager = new AISearchSnapedFacesManager(mContext, FaceIntelligenceDefine.AISearchType.ACPT_Face);
                break;
            case Constants.REQUESTCODE_SEARCH_SNAPEDHUMANBODY:
                // AI搜索人体
                List<Integer> humanCameralList = new ArrayList<>();
                humanCameralList.add(FaceIntelligenceDefine.AISearchType.ACPT_HumanBody.getValue());
                manager = new AISearchSnapedObjectsManager(mContext, FaceIntelligenceDefine.AISearchType.ACPT_HumanBody, humanCameralList);
                break;
            case Constants.REQUESTCODE_SEARCH_SNAPEDVEHICLE:
                // AI搜索车辆
                List<Integer> vehicleCameralList = new ArrayList<>();
                vehicleCameralList.add(FaceIntelligenceDefine.AISearchType.ACPT_Vehicle.getValue());
                manager = new AISearchSnapedObjectsManager(mContext, FaceIntelligenceDefine.AISearchType.ACPT_Vehicle, vehicleCameralList);
                break;
            case Constants.REQUESTCODE_SEARCH_SNAPEDOBJECT_ALL:
                // AI搜索所有人员(人体+人脸+车辆)
                List<Integer> allCameralList = new ArrayList<>();
                allCameralList.add(FaceIntelligenceDefine.AISearchType.ACPT_Face.getValue());
                allCameralList.add(FaceIntelligenceDefine.AISearchType.ACPT_Vehicle.getValue());
                allCameralList.add(FaceIntelligenceDefine.AISearchType.ACPT_HumanBody.getValue());
                // The all-objects search sends face, vehicle and human-body type values together.
                manager = new AISearchSnapedObjectsManager(mContext, FaceIntelligenceDefine.AISearchType.ACPT_ALL, allCameralList);
                break;
            case Constants.REQUESTCODE_SEARCH_ALLFACE:
                // AI搜索视频通道中的所有人脸
                manager = new AISearchSnapedFacesManager(mContext, FaceIntelligenceDefine.AISearchType.ACPT_ALL_Face);
                break;
            default:
                break;
        }
        return manager;
    }

    private void initAdapter() {
        // Both adapters hold dataList and pictureDataList themselves, so edits to those lists
        // appear after notifyDataSetChanged.
        mDataAdapter = new BaseMultipleItemAdapter<>(R.layout.layout_edittexttype1, -1,
                R.layout.layout_textviewtype1, -1, dataList, this);
        mPictureAdapter = new BaseRecyclerQuickAdapter<>(mContext, R.layout.layout_facethumbnailsitem, -1, pictureDataList);
    }

    public void onStop() {
        if (mSearchSnapedFacesManager != null) {
            // The manager is cleaned and dataCallback unregistered so that replies arriving after
            // stop no longer reach this view model.
            mSearchSnapedFacesManager.clean();
        }
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    public void onResume() {

    }

    // 获取组的配置
    public void getGroupConfig() {
        if (mAIHelper == null) return;
        // aiGetGroupConfig
        RSDefine.RSErrorCode errorCode = mAIHelper.aiGetGroupConfig(1, 1, 0, 1, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /**
     * 根据callback中的result或code分别处理
     *
     * @param callback 分组返回的信息
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
        // A success needs non-null data, a non-null group list and a success result; anything else
        // closes the dialog and shows the group error toast.
        if (callback != null && callback.getData() != null && callback.getData().getGroup() != null &&
                callback.getData().getResult() == FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue()) {
            // Clearing first keeps a repeated reply from duplicating groups.
            groupBeanList.clear();
            ArrayList<Long> mList = new ArrayList<>();
            for (GroupBean groupBean : callback.getData().getGroup()) {
                // A null entry ends processing: groups collected so far stay in groupBeanList, but
                // the manager's alarm group is left as it was.
                if (groupBean == null) return;
                groupBeanList.add(groupBean);
                mList.add(groupBean.getId());
            }
            // Every received id becomes the alarm group, so the default search covers all groups;
            // for example, groups 1, 2 and 5 give [1, 2, 5].
            mSearchSnapedFacesManager.setAlarmGroup(mList);
        } else {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    // 初始化数据
    private void initPictureData(List<FaceInfoBean> mList, boolean flag) {
        // The manager receives trimmed copies with only id plus feature or ftVersion, while the
        // thumbnails keep the full bean, including its image and name.
        List<FaceInfoBean> faceInfoBeanList = new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            for (FaceInfoBean faceInfoBean : mList) {
                if (faceInfoBean == null) continue;
                FaceInfoBean mFaceInfoBean = new FaceInfoBean();
                if (flag) {
                    mFaceInfoBean.setId(faceInfoBean.getId());
                    mFaceInfoBean.setFeature(faceInfoBean.getFeature());
                } else {
                    mFaceInfoBean.setId(faceInfoBean.getId());
                    mFaceInfoBean.setFtVersion(faceInfoBean.getFtVersion());
                }
                faceInfoBeanList.add(mFaceInfoBean);
                FaceThumbnailsItemViewModel thItemVM = new FaceThumbnailsItemViewModel(mContext);
                thItemVM.setCheckBox(View.GONE);
                thItemVM.setData(faceInfoBean);

                // The thumbnail bitmap is decoded from the Base64 text in image1.
                byte[] bytes = EncodeUtils.base64Decode(faceInfoBean.getImage1());
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                thItemVM.obserBitmap.set(decodeByteArray);

                // Thumbnails are appended and never cleared, so faces from the image path and from
                // the JSON payload accumulate in one list.
                pictureDataList.add(thItemVM);
            }
        }
        if (mSearchSnapedFacesManager != null) {
            // The manager receives the list even when it is empty, replacing any earlier face
            // info.
            mSearchSnapedFacesManager.setFaceInfo(faceInfoBeanList);
        }
        // The visibility switch and adapter refresh are posted to the main thread, because this
        // method is also reached from the add-compare device callback.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            // 根据数据长度进行判断, 要显示的控件
            int size = pictureDataList.size();
            // For example, one thumbnail is shown enlarged in the image view; zero or three
            // thumbnails show the recycler instead.
            if (size == 1) {
                obserImageViewBitmap.set(pictureDataList.get(0).obserBitmap.get());
                obserShowImageView.set(View.VISIBLE);
                obserShowImageRecycler.set(View.GONE);
            } else {
                obserShowImageView.set(View.GONE);
                obserShowImageRecycler.set(View.VISIBLE);
            }
            mPictureAdapter.notifyDataSetChanged();
        });
    }

    // 设置添加要搜索的人脸的分组配置
    public void setupGroup(int requestCode, List<Long> mList) {
        // Only results from the group selection screen opened by doOnItemClick are handled here.
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP) {
            if (mSearchSnapedFacesManager != null) {
                mSearchSnapedFacesManager.setAlarmGroup(mList);
            }
            if (mList != null && groupBeanList != null) {
                StringBuilder groupListName = new StringBuilder();
                // Builds a name list with a trailing comma; for example, selected ids [3, 7] with
                // known groups 3 "A" and 7 "B" give "A,B,". Ids missing from groupBeanList add
                // nothing.
                for (int i = 0; i < mList.size(); i++) {
                    long groupId = mList.get(i);
                    for (int j = 0; j < groupBeanList.size(); j++) {
                        GroupBean groupBean = groupBeanList.get(j);
                        if (groupBean != null && groupId == groupBean.getId()) {
                            groupListName.append(groupBean.getName());
                            groupListName.append(",");
                        }
                    }
                }
                BaseMultiItemViewModel mItemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ALARMGROUP);
                if (mItemViewModel instanceof TextViewType1ItemViewModel) {
                    String tempGroup;
                    // When the manager's alarm group count equals the number of known groups, the
                    // row shows the generic all-groups text instead of individual names.
                    if (groupBeanList.size() == mSearchSnapedFacesManager.getAlarmGroup().size()) {
                        tempGroup = mContext.getResources().getString(R.string.FACE_FACES_SEARCH_GROUPLIST);
                    } else tempGroup = groupListName.toString();
                    ((TextViewType1ItemViewModel) mItemViewModel).viewStatus.tvCenterTextContent.set(tempGroup);
                }
            }
        }
    }

    // 处理搜索结果的回调
    private void processSearchSnapedResult(SnapedObjsInfoTempCallback callback) {
        if (mSearchSnapedFacesManager == null) return;
        if (callback != null && callback.getData() != null) {
            // A non-success result returns silently; the progress dialog was already closed by the
            // search callback.
            if (FaceIntelligenceDefine.AI_OPT_RESULT_TYPE.AORT_SUCCESS.getValue() != callback.getData().getResult())
                return;
            // A zero count shows the no-data toast and does not open the result screen.
            if (callback.getData().getCount() == 0) {
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
                return;
            }
            // The whole reply is stored as JSON under a fixed key and only the key goes into the
            // intent, so each search overwrites the previous stored result.
            String key = "AI_getSnapedObjects";
            mFaceIntelligenceUtil.putJosn(key, mFaceIntelligenceUtil.toJson(callback));
            // The manager's search type picks the request code that tells the display screen which
            // kind of result it is showing.
            if (FaceIntelligenceDefine.AISearchType.ACPT_HumanBody == mSearchSnapedFacesManager.getmAICamPicType()) {
                intentToFaceShowGetSnapedFaces(key, Constants.REQUESTCODE_SEARCH_SNAPEDHUMANBODY, "");
            } else if (FaceIntelligenceDefine.AISearchType.ACPT_Vehicle == mSearchSnapedFacesManager.getmAICamPicType()) {
                intentToFaceShowGetSnapedFaces(key, Constants.REQUESTCODE_SEARCH_SNAPEDVEHICLE, "");
            } else if (FaceIntelligenceDefine.AISearchType.ACPT_ALL == mSearchSnapedFacesManager.getmAICamPicType()) {
                intentToFaceShowGetSnapedFaces(key, Constants.REQUESTCODE_SEARCH_SNAPEDOBJECT_ALL, "");
            } else if (FaceIntelligenceDefine.AISearchType.ACPT_Face == mSearchSnapedFacesManager.getmAICamPicType()) {
                // Face search uses the first thumbnail's name as the title, or an empty title when
                // there are no thumbnails.
                intentToFaceShowGetSnapedFaces(key, Constants.REQUESTCODE_SEARCH_SNAPEDFACES,
                        pictureDataList.size() > 0 ? pictureDataList.get(0).getData().getName() : "");
            } else if (FaceIntelligenceDefine.AISearchType.ACPT_ALL_Face == mSearchSnapedFacesManager.getmAICamPicType()) {
                intentToFaceShowGetSnapedFaces(key, Constants.REQUESTCODE_SEARCH_ALLFACE, "");
            }
        }
    }

    // 跳转到展示数据的页面
    private void intentToFaceShowGetSnapedFaces(String jsonKey, int requestCode, String titleName) {
        Intent intent = new Intent(mContext, FaceShowGetSnapedFacesActivity.class);
        // These extra keys must match what FaceShowGetSnapedFacesActivity reads.
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("mTitle", titleName);
        intent.putExtra("jsonKey", jsonKey);
        ActivityUtils.startActivity(intent);
    }

    // item点击处理
    private void doOnItemClick(int position) {
        // Out-of-range positions from the adapter are ignored.
        if (dataList == null || position < 0 || position >= dataList.size()) return;
        BaseMultiItemViewModel itemVM = dataList.get(position);
        // The item's data type text holds a string resource id, which is parsed and matched
        // against the row keys.
        int dataType = Integer.valueOf(itemVM.getDataType());
        switch (dataType) {
            case R.string.FACE_FACES_SEARCH_ALARMGROUP:
                if (mSearchSnapedFacesManager != null) {
                    // The current alarm group ids are passed as JSON; the chosen ids come back
                    // through setupGroup under the same request code.
                    String jsonIds = mSearchSnapedFacesManager.getAlarmGroup() != null ? mFaceIntelligenceUtil.toJson(mSearchSnapedFacesManager.getAlarmGroup()) : "";
                    Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
                    intent.putExtra("requestCode", Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP);
                    intent.putExtra("Group id list", jsonIds);
                    // mContext must be an Activity here, or this cast fails.
                    ActivityUtils.startActivityForResult((Activity) mContext, intent, Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP);
                }
                break;
            case R.string.FACE_FACES_SEARCH_STARTTIME:
                if (itemVM instanceof TextViewType1ItemViewModel) {
                    String startTime = ((TextViewType1ItemViewModel) itemVM).viewStatus.tvCenterTextContent.get();
                    // The row's current text becomes the picker's initial time.
                    onStartTime(startTime);
                }
                break;
            case R.string.FACE_FACES_SEARCH_ENDTIME:
                if (itemVM instanceof TextViewType1ItemViewModel) {
                    String endTime = ((TextViewType1ItemViewModel) itemVM).viewStatus.tvCenterTextContent.get();
                    onEndTime(endTime);
                }
                break;
        }
    }

    // 时间选择的回调
    public CustomDatePicker.ResultHandler resultHandler = new CustomDatePicker.ResultHandler() {
        @Override
        public void handle(long timestamp, int requestCode) {
            // Without a manager, a picked time changes neither the manager nor the rows.
            if (mSearchSnapedFacesManager == null) return;
            Date date = new Date(timestamp);
            // The same formatted string goes to the manager and to the matching row, keeping the
            // two in step.
            String now = dateFormat.format(date);
            switch (requestCode) {
                case REQUESTCODE_STARTTIME:
                    mSearchSnapedFacesManager.setStartTime(now);
                    BaseMultiItemViewModel mStartTime = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_STARTTIME);
                    if (mStartTime instanceof TextViewType1ItemViewModel) {
                        ((TextViewType1ItemViewModel) mStartTime).viewStatus.tvCenterTextContent.set(now);
                    }
                    break;
                case REQUESTCODE_ENDTIME:
                    mSearchSnapedFacesManager.setEndTime(now);
                    BaseMultiItemViewModel mEndTime = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_ENDTIME);
                    if (mEndTime instanceof TextViewType1ItemViewModel) {
                        ((TextViewType1ItemViewModel) mEndTime).viewStatus.tvCenterTextContent.set(now);
                    }
                    break;
            }
        }
    };
    // item点击事件
    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only clicks on the contentview child open an editor or picker.
            if (view.getId() == R.id.contentview) {
                doOnItemClick(position);
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        // Plain item clicks and child clicks share doOnItemClick.
        doOnItemClick(position);
    }

    // 开始时间
    public void onStartTime(String mTime) {
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_STARTTIME), mTime, REQUESTCODE_STARTTIME);
    }

    // 结束时间
    public void onEndTime(String mTime) {
        showDateTimeDialog(mContext.getString(R.string.FACE_FACES_SEARCH_ENDTIME), mTime, REQUESTCODE_ENDTIME);
    }

    // 显示时间dialog
    private void showDateTimeDialog(String title, String mTime, int requestCode) {
        // A single picker is reused: the first call creates and configures it, and later calls
        // only change the title and request code, so handle() reports the field that is currently
        // being edited.
        if (timePicker == null) {
            timePicker = new CustomDatePicker(mContext, dateFormat, title, resultHandler, "1900-01-01 08:00:00", "2100-12-31 23:59:59", requestCode);
            timePicker.showSpecificTime(true);
            timePicker.setIsLoop(true);
            timePicker.setSupportAnimation(false);
            // 显示时间选择
            timePicker.show(mTime);
        } else {
            // 更新dialog
            timePicker.updateTitle(title, requestCode);
            // 显示时间选择
            timePicker.show(mTime);
        }
    }

    // item的开始搜索
    public void onStartSearch(View view) {
        if (mSearchSnapedFacesManager == null) return;
        // 获取设置的相似度
        String mSimilarity;
        BaseMultiItemViewModel similarityItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        if (similarityItem instanceof EditTextType1ItemViewModel) {
            mSimilarity = ((EditTextType1ItemViewModel) similarityItem).viewStatus.etCenterTextContent.get();
        } else mSimilarity = "";
        // Similarity is read again at search time because the user may have edited it after
        // initManager ran; a blank field still becomes zero.
        mSimilarity = TextUtils.isEmpty(mSimilarity) ? "0" : mSimilarity;
        mSearchSnapedFacesManager.setSimilarity(Integer.valueOf(mSimilarity));
        // searchCount stays 0 when the count row is missing or blank.
        int searchCount = 0;
        BaseMultiItemViewModel itemViewModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_SEARCH_COUNT);
        if (itemViewModel instanceof EditTextType1ItemViewModel) {
            String count = ((EditTextType1ItemViewModel) itemViewModel).viewStatus.etCenterTextContent.get();
            if (!TextUtils.isEmpty(count)) {
                searchCount = Integer.valueOf(count);
            }
        }
        // The dialog is closed by either search callback, or straight away below if startSearch
        // reports a failed send.
        showProgressDialog();
        RSDefine.RSErrorCode errorCode = mSearchSnapedFacesManager.startSearch(mAIHelper, searchCount, new SearchSnapedFacesManager.SearchResultCallback() {
            @Override
            public void searchSnapedResult(SnapedObjsInfoTempCallback callback) {
                dismissProgressDialog();
                processSearchSnapedResult(callback);
            }

            @Override
            public void searchSnapedFailed() {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        });
        // A non-success code from startSearch is treated like a failed search: the dialog is
        // closed and an error toast is shown.
        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }
}
