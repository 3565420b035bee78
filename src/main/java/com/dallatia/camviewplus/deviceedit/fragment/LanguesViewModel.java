/*
 * Builds the language choices for a device setup wizard step from a device's language mask and
 * keeps track of the one selected item. initData walks every index of the helper's language array,
 * keeps the indices whose bit is set in the mask, and wraps each in an item view model that calls
 * back into this class. It marks the device's current language as selected and hands the finished
 * list to the adapter. Each selection, whether set at load or from a click through onLangues,
 * posts a DeviceSetupAction with code 102 on the default EventBus, carrying the selected item.
 */
package com.dallatia.camviewplus.deviceedit.fragment;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.deviceedit.data.WizardInfo;
import com.dallatia.camviewplus.utils.DeviceSetupHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguesViewModel extends LifecycleViewModel implements OnLanguesInterationListener {

    /**
     * Filled only in onNext and handed to the adapter in onComplete; the same list instance is
     * reused by every initData call.
     */
    private final List<WizardLanguesItemViewModel> mDataList = new ArrayList<>();
    public BaseRecyclerQuickAdapter mAdapter;

    /**
     * Compared by reference in onLangues, so only the item object itself counts as already
     * selected.
     */
    public WizardLanguesItemViewModel selectedItem = null;

    private Context mContext;

    public LanguesViewModel(Context context) {
        this.mContext = context;
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts with no data; initData supplies it through setNewData.
        mAdapter = new BaseRecyclerQuickAdapter<>(mContext, R.layout.rv_item_wizard_langues, null);
    }

    public void initData(WizardInfo deviceInfo) {

        // Null device info leaves the current list and selection as they were.
        if (deviceInfo == null)
            return;

        // range emits on an io thread, but observeOn moves filter, map and the observer to the
        // main thread. Shift binds tighter than &, so each index i tests (mask >> i) & 1; for
        // example, mask 5 (binary 101) keeps indices 0 and 2 and drops index 1.
        Observable.range(0, DeviceSetupHelper.getLanguesArr().length)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        // keep only languages whose bit is set in the device's language mask
                        return (deviceInfo.getLanguageMask() >> integer & 1) != 0;
                    }
                })
                .map(new Function<Integer, WizardLanguesItemViewModel>() {
                    @Override
                    public WizardLanguesItemViewModel apply(Integer integer) throws Exception {
                        WizardLanguesItemViewModel model = new WizardLanguesItemViewModel(integer, DeviceSetupHelper.getLangues(integer), LanguesViewModel.this);
                        // If the device's selected index is not in the mask, no item is marked and
                        // no event is posted.
                        if (deviceInfo.getSelLanguage() == integer) {
                            model.obserSelected.set(true);
                            selectedItem = model;
                            EventBus.getDefault().post(new DeviceSetupAction<>(102, selectedItem));
                        }
                        return model;
                    }
                }).subscribe(new Observer<WizardLanguesItemViewModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Clearing at subscription drops any earlier result before new items arrive.
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(WizardLanguesItemViewModel o) {
                mDataList.add(o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The adapter gets the items only once all of them are built.
                mAdapter.setNewData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLangues(WizardLanguesItemViewModel itemSelected) {
        // Tapping the already selected item neither changes state nor posts again.
        if (selectedItem == itemSelected)
            return;

        // selectedItem is null here when the device's language matched no listed item.
        if (selectedItem != null) {
            selectedItem.obserSelected.set(false);
        }

        selectedItem = itemSelected;
        selectedItem.obserSelected.set(true);

        EventBus.getDefault().post(new DeviceSetupAction<>(102, selectedItem));
    }
}
