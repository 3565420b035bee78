/*
 * View model for the about screen. On create it sets the version label and builds the list rows
 * from a fixed set of string ids, and it acts as the click handler for every row. Each row carries
 * its string id, so onAboutItemClick can switch on it to open a screen, a store page, a feedback
 * email or a log share. The feedback and log-share flows are asynchronous; their subscriptions go
 * into mDisposeable, which onDestroy disposes before it empties the share temp directory.
 * obserLoadView and dismissProgressDialog come from LifecycleViewModel.
 */
package com.dallatia.camviewplus.about;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecyclerExpandableAdapter;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.deviceedit.request.BradalorPrivacyInfo;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppUtil;
import com.dallatia.camviewplus.utils.ConnectionHelper;
import com.dallatia.camviewplus.utils.EmailSendUtil;
import com.dallatia.camviewplus.utils.LogUtil;
import com.dallatia.camviewplus.utils.BradalorPrivacyPolicyHelper;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.configapp.ProductUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class AboutModel extends LifecycleViewModel implements AboutItemInterface {

    /**
     * Bound by the layout; stays empty until onCreate sets it.
     */
    public final ObservableField<String> versionObservable = new ObservableField<>("");
    /**
     * False while the list is being built and true once the stream completes; it stays false if
     * the stream ends in an error.
     */
    public final ObservableField<Boolean> obserDataInitFinish = new ObservableField<>(false);
    private Context mContext;
    public RecyclerExpandableAdapter mAdapter;
    /**
     * Holds whichever subscription started last, from either shareLog or the feedback email load.
     */
    private Disposable mDisposeable;
    /**
     * Built once by getFileFilter and then reused.
     */
    private FileFilter mFilefilter;

    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    public AboutModel(Context context) {
        this.mContext = context;
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new RecyclerExpandableAdapter<>(new ArrayList());
        // The row type and layout share one id, which matches AboutItemModel.getItemType.
        mAdapter.addItemType(R.layout.about_item, R.layout.about_item);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The label is the app name followed by a fixed build string; it is not read from the
        // package info.
        versionObservable.set(mContext.getResources().getString(R.string.app_name) + " 2.0.3(build002)");
        initData();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if(mDisposeable!=null){
            mDisposeable.dispose();
        }
        // Empties the share temp directory each time the model is destroyed.
        FileUtils.deleteAllInDir(AppUtil.shareTempPath);
    }

    private void initData() {
        // Clearing first keeps a repeated onCreate from adding the rows twice.
        mAdapter.getData().clear();
        // The order here is the display order of the rows that pass the filter.
        Integer[] aboutInfos = new Integer[]{R.string.ABOUT_SHARP_APP, R.string.ABOUT_RATE_APP, R.string.ABOUT_FEEDBACK,
                R.string.ABOUT_USER_PLAN, R.string.ids_warranty, R.string.ABOUT_PRIVACY_TITLE,
                R.string.ABOUT_LOG,};
        // Reset before the asynchronous build so bound views see the list as loading.
        obserDataInitFinish.set(false);
        // The array is emitted on an io thread, but observeOn moves the filter, the map and the
        // subscriber to the main thread, where resources are read and the adapter is changed.
        Observable.fromArray(aboutInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer resid) throws Exception {
                        // Worked case: of the seven ids, share, rate, feedback and privacy pass,
                        // while user plan, warranty and log are dropped, so the list shows four
                        // rows in that order. Any other id passes through the default case.
                        switch (resid){
                            case R.string.ABOUT_FEEDBACK:
                                return true;
                            case R.string.ABOUT_LOG:
                                return false;
                            case R.string.ABOUT_PRIVACY_TITLE:
                            case R.string.ABOUT_RATE_APP:
                            case R.string.ABOUT_SHARP_APP:
                                return true;
                            case R.string.ABOUT_USER_PLAN:
                            case R.string.ids_warranty:
                                return false;
                            default:
                                return true;
                        }
                    }
                })
                .map(new Function<Integer, AboutItemModel>() {
                    @Override
                    public AboutItemModel apply(Integer resid) throws Exception {
                        try {
                            String title = mContext.getResources().getString(resid);
                            // Each row stores its string id and title, with this model as its
                            // click listener.
                            AboutItemModel aboutItemModel = new AboutItemModel();
                            aboutItemModel.setItemData(new PageBean(resid, title));
                            aboutItemModel.setAboutItemInterface(AboutModel.this);
                            return aboutItemModel;
                        } catch (Resources.NotFoundException e) {
                            RSLog.e("TAG", e.toString());
                            return null;
                        }
                    }
                })
                .filter(new Predicate<AboutItemModel>() {
                    @Override
                    public boolean test(AboutItemModel aboutItemModel) throws Exception {
                        return aboutItemModel!=null;
                    }
                })
                .subscribe(new Observer<AboutItemModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(AboutItemModel pageBean) {
                        // Rows are appended one at a time; onComplete then calls
                        // notifyDataSetChanged for the whole list.
                        mAdapter.addData(pageBean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mAdapter.notifyDataSetChanged();
                        obserDataInitFinish.set(true);
                    }
                });

    }

    private void sendEmail(String[] strings) {
        // The email subject comes from ABOUT_QR_PLEASE_SELECT, the recipients from the caller and
        // the body from getAllDevices.
        String title = mContext.getResources().getString(R.string.ABOUT_QR_PLEASE_SELECT);
        String content = getAllDevices();
        EmailSendUtil.sendEmail(title, strings, content);
    }

    private String getAllDevices() {
        // Builds one line per non-null device. Example: an address A that ConnectionHelper reports
        // as "ip", with port 80, gives "IP :A Client Port :80\n"; any other address gives just
        // "A\n". A null or empty list gives "".
        StringBuilder builder = new StringBuilder();
        List<RSDevice> devices = DeviceRepostiory.INSTANCE.getList();
        if (devices != null && !devices.isEmpty()) {
            for (RSDevice device : devices) {
                if (device == null) continue;
                DeviceModel model = device.getModel();
                if ("ip".equals(ConnectionHelper.getP2PType(model.getAddress()))) {
                    builder.append("IP :");
                    builder.append(model.getAddress());
                    builder.append(" ");
                    builder.append("Client Port :");
                    builder.append(model.getPort());
                    builder.append("\n");
                } else {
                    builder.append(model.getAddress());
                    builder.append("\n");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void onAboutItemClick(int resid) {
        // Switches on the string id the clicked row was built from; an id with no matching case
        // does nothing.
        switch (resid) {
            case R.string.ids_warranty:
                Intent warranty = new Intent(mContext, LoginOrRepairActivity.class);
                mContext.startActivity(warranty);
                break;
            case R.string.ABOUT_SHARP_APP:
                Intent qrcodeintent = new Intent(mContext, ShowQRActivity.class);
                mContext.startActivity(qrcodeintent);
                break;
            case R.string.ABOUT_RATE_APP:
                // Opens the app's store listing with ACTION_VIEW and lets the system pick the app
                // that handles it.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                String packageName = "https://play.google.com/store/apps/details?id=com.bradalor.cirrus";
                rateIntent.setData(Uri.parse(packageName));
                mContext.startActivity(rateIntent);
                break;
            case R.string.ABOUT_FEEDBACK:
                processFeedBack();
                break;
            case R.string.ABOUT_LOG:
                Intent log = new Intent(mContext, LogManagerActivity.class);
                mContext.startActivity(log);
                break;
            case R.string.ABOUT_PRIVACY_TITLE:
                Intent privacy = new Intent(mContext, PrivacyPolicyActivity.class);
                // The second assignment decides the target, so BradalorPrivacyPolicyActivity is the
                // one started.
                privacy = new Intent(mContext, BradalorPrivacyPolicyActivity.class);
                mContext.startActivity(privacy);
                break;
            case R.string.ABOUT_USER_PLAN:
                ActivityUtils.startActivity(UserPlanActivity.class);
                break;
            case R.string.ABOUT_EXPORTLOG_ALERTOR_CONTENT:
                shareLog();
                break;

        }
    }

    private FileFilter getFileFilter() {
        // Created on first use. It accepts only .zip files whose name starts with the app name,
        // for example "<AppName>_log.zip".
        if (mFilefilter == null) {
            mFilefilter = new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().endsWith(".zip") && file.getName().startsWith(AppUtils.getAppName());
                }
            };
        }
        return mFilefilter;
    }

    private void shareLog() {
        // Results are delivered on the main thread, where the email intent is started and the
        // dialog dismissed.
        LogUtil.collectLogFiles().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposeable = d;
                    }

                    @Override
                    public void onNext(@NonNull File file) {
                        // Each emitted file is sent as a zip attachment to the feedback address
                        // from the product config.
                        EmailSendUtil.sendZipFileEmial(mContext, file, mContext.getString(R.string.ABOUT_QR_PLEASE_SELECT), ProductUtil.appConfig.getFeedbackEmail());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure, the zips in logTempPath that match the filter are deleted
                        // before the dialog closes.
                        FileUtils.deleteFilesInDirWithFilter(AppUtil.logTempPath, getFileFilter());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                });

    }

    private void processFeedBack() {
        loadBradalorEmail();
    }

    private void loadBradalorEmail() {
        // Signals the bound view through obserLoadView; the same field gets the dismiss message on
        // both error and completion.
        obserLoadView.set("show progressDialog");
        BradalorPrivacyPolicyHelper.INSTANCE.loadPrivacyInfo(new Observer<BradalorPrivacyInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mDisposeable = disposable;
            }

            @Override
            public void onNext(BradalorPrivacyInfo bradalorPrivacyInfo) {
                // Only a non-null result sends the email, addressed to the privacy contact email
                // that the result carries.
                if (bradalorPrivacyInfo != null) {
                    sendEmail(new String[]{bradalorPrivacyInfo.getPrivacyPolicyContactEmail()});
                }
            }

            @Override
            public void onError(Throwable throwable) {
                obserLoadView.set("dismiss progressDialog");
            }

            @Override
            public void onComplete() {
                obserLoadView.set("dismiss progressDialog");
            }
        });
    }


}
