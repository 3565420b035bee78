/*
 * Supplies the rows for the selection screen and turns a tapped row into an Intent for the
 * activity. The constructor creates the adapter over dataList and then fills that list according
 * to the request code, so the adapter exists before initData notifies it. A tap on a row's content
 * view is bounds-checked. doSelectedItem then builds an Intent with the GetDataWhenClickItem
 * action inside an RXHandler subscription: list screens send the row's position and text, and
 * policy screens send a detection policy value chosen by position.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.functions.FaceIntelligenceDefine;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class SelectionViewModel {

    /**
     * Created in initAdapter during construction; the activity attaches it to its RecyclerView
     * after constructing this object.
     */
    public BaseRecyclerQuickAdapter mAdapter;

    private static final String TAG = "SelectionViewModel";

    private final Context mContext;
    private final int REQUEST_CODE;
    /**
     * Backing list handed to the adapter; it is refilled in place rather than replaced.
     */
    public List<SelectionItemViewModel> dataList = new ArrayList();
    private final RXHandler rxHandler;

    private final FaceIntelligenceUtil intelligenceUtil;

    public SelectionViewModel(Context context, RXHandler handler, final int requestCode) {
        mContext = context;
        REQUEST_CODE = requestCode;
        rxHandler = handler;

        intelligenceUtil = FaceIntelligenceUtil.INSTANCE;

        // The adapter must exist first because initData calls mAdapter.notifyDataSetChanged.
        initAdapter();
        initData();
    }

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only taps on the row child with id contentview count; a position outside dataList
            // would otherwise make dataList.get throw.
            if (view.getId() == R.id.contentview) {
                if (null == dataList || position < 0 || position >= dataList.size()) {
                    return;
                }
                doSelectedItem(position);
            }
        }
    };

    private void initAdapter() {
        // Rows use the layout_selectionitem layout and read from dataList; taps on row children go
        // to onItemChildClickListener.
        mAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_selectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void initData() {
        List<SelectionItemViewModel> data = null;
        // Country rows come from a dedicated generator, while sex, policy, channel policy, buzzer
        // and latch-time rows are built from the matching string array resource; any other code,
        // including alarm out, leaves data null.
        switch (REQUEST_CODE) {
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY:
                /*Country*/
                data = SeletionItemDataServer.getCountrySelectionItemData();
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_SEX:
                /*Sex*/
                data = SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Sex));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY:
                /*GroupPolicy*/
                data = SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Policy));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY:
                /*ChannelPolicy*/
                data = SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_ChannelPolicy));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER:
                /*Buzzer*/
                data = SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Buzzer));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME:
                /*Latchtime*/
                data = SeletionItemDataServer.getSelectionItemData(mContext.getResources().getStringArray(R.array.Face_Latch_time));
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT:
                /*Alarm*/
                break;
            default:
                break;
        }

        // Clearing first and adding only non-null data keeps the list object given to the adapter
        // and leaves it empty when no rows were produced.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void doSelectedItem(final int position) {
        // The request code picks what the Intent carries: plain lists send the row text and
        // position, while both policy screens send a DetectPolicyType value instead.
        switch (REQUEST_CODE) {
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY:
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_SEX:
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER:
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME:

                if (null != rxHandler) {
                    // The Intent is built inside the subscribe callback, so position is captured
                    // as a final parameter and the row is looked up when that callback runs.
                    rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                        @Override
                        public void subscribe(ObservableEmitter<Intent> e) throws Exception {
                            SelectionItemViewModel viewModel = dataList.get(position);
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.GetDataWhenClickItem.getValue());
                            // requestCode is included, though the activity's consumer reads only
                            // content, position and DetectPolicyType.
                            intent.putExtra("requestCode", REQUEST_CODE);
                            intent.putExtra("position", position);
                            // Uses the text set through setTvCenterContent; get() returns the
                            // SpannableStringBuilder, and toString gives its characters as a
                            // String.
                            intent.putExtra("content", viewModel.obserTvCenterContent.get().toString());
                            e.onNext(intent);
                        }
                    });
                }

                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY:
                if (null != rxHandler) {
                    rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                        @Override
                        public void subscribe(ObservableEmitter<Intent> e) throws Exception {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.GetDataWhenClickItem.getValue());
                            intent.putExtra("requestCode", REQUEST_CODE);
                            // Row order is tied to the policy enum: 0 gives DLDT_Allow, 1 gives
                            // DLDT_Deny and 2 gives DLDP_Advance, so reordering the Face_Policy
                            // array would change the result.
                            if (position == 0) {
                                intent.putExtra("DetectPolicyType", FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue());
                            } else if (position == 1) {
                                intent.putExtra("DetectPolicyType", FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue());
                            } else if (position == 2) {
                                intent.putExtra("DetectPolicyType", FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue());
                            }
                            e.onNext(intent);
                        }
                    });
                }
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY:
                if (null != rxHandler) {
                    rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                        @Override
                        public void subscribe(ObservableEmitter<Intent> e) throws Exception {
                            Intent intent = new Intent();
                            intent.setAction(RSDefine.ActionEventType.GetDataWhenClickItem.getValue());
                            intent.putExtra("requestCode", REQUEST_CODE);
                            // Uses the same position-to-policy mapping as the group policy screen,
                            // so the Face_ChannelPolicy array must list its rows in the same
                            // order.
                            if (position == 0) {
                                intent.putExtra("DetectPolicyType", FaceIntelligenceDefine.DLDetectPolicy.DLDT_Allow.getValue());
                            } else if (position == 1) {
                                intent.putExtra("DetectPolicyType", FaceIntelligenceDefine.DLDetectPolicy.DLDT_Deny.getValue());
                            } else if (position == 2) {
                                intent.putExtra("DetectPolicyType", FaceIntelligenceDefine.DLDetectPolicy.DLDP_Advance.getValue());
                            }
                            e.onNext(intent);
                        }
                    });
                }
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT:
                break;
        }

    }

    public void onTvTitleNext() {
    }
}
