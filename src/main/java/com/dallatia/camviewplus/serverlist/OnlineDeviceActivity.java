/*
 * Shows devices found by the injected OnlineSearchModel in a RecyclerView. onCreate sets the
 * data-bound layout, binds views with Butterknife and configures the toolbar. It then injects the
 * model with Dagger and hands it the receiver observer and this activity. Each list the model
 * delivers, through receiver or notifyOnlineDevRecycView, rebuilds the adapter. When the screen
 * started with request code 0 returns a true "finish view" extra, this screen closes as well.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.OnlineDevRecycViewAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityOnlineDeviceBinding;
import com.dallatia.camviewplus.serverlist.inject.DaggerOnlineSearchComponent;
import com.dallatia.camviewplus.utils.RSLog;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class OnlineDeviceActivity extends BaseActivity  {
    private ActivityOnlineDeviceBinding mBindingView;

    /**
     * Filled by the Dagger component in onCreate and null before that, so it must not be used any
     * earlier.
     */
    @Inject
    OnlineSearchModel videoViewModel;
    @NonNull@BindView(R.id.online_recycview)
    RecyclerView recyclerView;
    private OnlineDevRecycViewAdapter onlineDevRecycViewAdapter;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the required-view lookups fail.
        mBindingView = DataBindingUtil.setContentView(this, R.layout.activity_online_device);
        StatusBarUtil.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
        ButterKnife.bind(this);

        // Uses the Butterknife-bound title views, so it has to run after bind.
        setUpToolBar();
        DaggerOnlineSearchComponent.builder().build().injectOnlinSearchActivity(this);
        // receiver is a field initializer, so it already exists when passed here.
        videoViewModel.setObserver(receiver);
        videoViewModel.setActivity(this);
        mBindingView.setOnlinemodel(videoViewModel);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one OnlineSearchDeviceItemViewModel.addDevice uses to open the
        // add-device screen, and a true "finish view" extra in its result closes this list too.
        // Missing data or a false flag keeps the screen open.
        if(requestCode == 0 && data != null && data.getBooleanExtra("finish view",false)){
            finish();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setHomeButtonEnabled(false);
        // Passing -1 as the next icon hides it, while the back icon is shown.
        changeToolbar(getString(R.string.SERVERLIST_DEVICE_ONLINCE), R.drawable.ic_back, -1);
    }
    private void changeToolbar(String title, int menuResId, int nextResId){
        titleBarTv.setText(title);
        // Any id of 0 or less hides the icon instead of loading a drawable, e.g. -1 sets it to
        // GONE.
        if(menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if(nextResId > 0){
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.iv_title_menu)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Receives device lists from the model; each onNext replaces the whole adapter rather than
     * updating it. Errors and completion are only logged.
     */
    Observer<List<OnlineSearchDeviceItemViewModel>> receiver = new Observer<List<OnlineSearchDeviceItemViewModel>>() {
        @Override
        public void onSubscribe(Disposable d) {
            RSLog.e("","------------subscribe");

        }

        @Override
        public void onNext(List<OnlineSearchDeviceItemViewModel> onlineSearchDeviceItemViewModels) {

            // Logs whether delivery happens on the main thread, which is decided by how the model
            // emits.
            RSLog.e("onNext",onlineSearchDeviceItemViewModels.size()+"is main thread  : "+isMainThread());
            initOnlineDeviceRecycView(onlineSearchDeviceItemViewModels);
        }

        @Override
        public void onError(Throwable e) {
            RSLog.e("","error");
        }

        @Override
        public void onComplete() {
            RSLog.e("","complete");
        }
    };

    private void initOnlineDeviceRecycView(List<OnlineSearchDeviceItemViewModel> onlineSearchDeviceItemViewModels){
        RSLog.e("onNext","is main thread  : "+isMainThread()+"  ,list size = "+onlineSearchDeviceItemViewModels.size());
        // A new adapter and layout manager are created on every call, so earlier scroll position
        // and adapter state are dropped.
        onlineDevRecycViewAdapter = new OnlineDevRecycViewAdapter<>(R.layout.online_item,onlineSearchDeviceItemViewModels);
        // Enables the adapter's empty-view option for when the list has no items.
        onlineDevRecycViewAdapter.isUseEmpty(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(onlineDevRecycViewAdapter);
    }

    public void notifyOnlineDevRecycView(List<OnlineSearchDeviceItemViewModel> onlineSearchDeviceItemViewModels){
        // The 10 ms delay moves work onto RxJava's computation scheduler, and observeOn brings the
        // rebuild back to the main thread. This method can therefore be called from any thread.
        Observable.just("").delay(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                initOnlineDeviceRecycView(onlineSearchDeviceItemViewModels);
            }
        });

    }

    public boolean isMainThread(){
        // Compares the main looper's thread id with the current thread's id.
        boolean ismainThread = Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
        return ismainThread;
    }

    @Override
    public int getLayoutResId() {
        // Same layout as the one passed to DataBindingUtil in onCreate.
        return R.layout.activity_online_device;
    }
}
