/*
 * Drives an expandable stream-settings list in which header rows (type 0) show a setting with its
 * current value, and child rows (type 1) offer choices for that setting. Tapping a header toggles
 * it and then collapses each other header found expanded. Tapping an unchecked choice writes it
 * into its header's text and unchecks its siblings. It then updates the current channel's
 * StreamSetModel or posts a StreamViewModelEvent, collapses the group and redraws. Callers supply
 * the StreamSetModel list, the channel number and the bitrate lists through setters before choices
 * are tapped.
 */
package com.dallatia.camviewplus.adapter;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamViewModelEvent;
import com.dallatia.camviewplus.model.StreamHeadModel;
import com.dallatia.camviewplus.model.StreamItemModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpandableStreamTypeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ExpandableStreamTypeAdapter.StreamViewHolder> {

    /**
     * Header rows, cast to StreamHeadModel and drawn with item_stream_head; TYPE_LEVEL_1 rows are
     * StreamItemModel choices drawn with item_stream_item.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Stream type that getBitrateIndex uses to pick a bitrate list. It is updated when a header
     * with a non-null stream type is bound, and when a choice under the header at position 0 is
     * picked.
     */
    private RSDefine.StreamType streamType;

    /**
     * Choice strings for each stream type; a choice's index in the matching list is the bitrate
     * value stored. The empty defaults make every lookup return 0 until the setters are called.
     */
    private ArrayList<String> mainStreamBitList = new ArrayList<>();
    private ArrayList<String> subStreamBitList = new ArrayList<>();
    private ArrayList<String> mobileStreamBitList = new ArrayList<>();

    /**
     * Per-channel settings indexed by channelNo; it must be set, with channelNo in range, before a
     * choice of type 1, 2 or 3 is tapped.
     */
    private List<StreamSetModel> mStreamSetModelList = null;
    private int channelNo;

    public ExpandableStreamTypeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_stream_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_stream_item);
    }

    /**
     * 设置主码流可以选择的码流
     */
    public void setMainStreamBitList(ArrayList<String> mainStreamBitList) {
        // Kept by reference, so later changes the caller makes to the list affect lookups in
        // getBitrateIndex.
        this.mainStreamBitList = mainStreamBitList;
    }

    /**
     * 设置子码流可以选择的码流
     */
    public void setSubStreamBitList(ArrayList<String> subStreamBitList) {
        this.subStreamBitList = subStreamBitList;
    }

    /**
     * 设置移动码流可以选择的码流
     */
    public void setMobileStreamBitList(ArrayList<String> mobileStreamBitList) {
        this.mobileStreamBitList = mobileStreamBitList;
    }

    @Override
    protected void convert(StreamViewHolder helper, final MultiItemEntity entity) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final StreamHeadModel headItem = (StreamHeadModel) entity;
                helper.getView(R.id.layout_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing shifts the rows below.
                        int pos = helper.getAdapterPosition();
                        if (headItem.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                        //然后是要单独展开一个item
                        for (int i = 0; i < mData.size(); i++) {
                            // Runs over mData as it stands after the toggle above, so rows just
                            // inserted by an expand are included in the scan.
                            if (pos != i && mData.get(i) instanceof StreamHeadModel) {
                                if (((StreamHeadModel) mData.get(i)).isExpanded()) {
                                    collapse(i, false);
                                }
                            }
                        }
                    }
                });
                ((TextView) helper.getView(R.id.tv_stream_head)).setText(headItem.getTypeName());
                ((TextView) helper.getView(R.id.tv_stream_head_value)).setText(headItem.getTypeValue());
                // Only non-null types overwrite the field, so a header without one keeps whatever
                // type an earlier header set.
                if (headItem.getStreamType() != null) {
                    streamType = headItem.getStreamType();
                }
                break;
            case TYPE_LEVEL_1:
                final StreamItemModel streamItem = (StreamItemModel) entity;
                ((TextView) helper.getView(R.id.tv_stream_item)).setText(streamItem.getItem());
                CheckBox cbSelect = helper.getView(R.id.cb_select);
                // The drawable follows the model's checked flag, so the notifyDataSetChanged after
                // a pick redraws every checkbox.
                if (streamItem.isChecked()) {
                    cbSelect.setButtonDrawable(R.drawable.ic_selected_on_green);
                } else {
                    cbSelect.setButtonDrawable(R.drawable.ic_unselected);
                }
                cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a choice that is already checked does nothing, so header text,
                        // settings and events are not applied again.
                        if (!streamItem.isChecked()) {
                            streamItem.setChecked(true);
                            if (mData.get(streamItem.getParentPos()) instanceof StreamHeadModel) {
                                StreamHeadModel streamHeadModel = (StreamHeadModel) mData.get(streamItem.getParentPos());
                                // The parent's position picks the header text format. 0 and 1 show
                                // the choice as is, and 0 also makes the choice's stream type
                                // current. 2 appends "/" and the max frame rate, so "25" with 30
                                // gives "25/30". 3 appends "k", so "1024" becomes "1024k". Other
                                // positions leave the text unchanged.
                                switch (streamItem.getParentPos()) {
                                    case 0:
                                        streamType = streamItem.getStreamType();
                                        streamHeadModel.setTypeValue(streamItem.getItem());
                                        break;
                                    case 1:
                                        streamHeadModel.setTypeValue(streamItem.getItem());
                                        break;
                                    case 2:
                                        streamHeadModel.setTypeValue(streamItem.getItem() + "/" + streamItem.getMaxFramerate());
                                        break;
                                    case 3:
                                        streamHeadModel.setTypeValue(streamItem.getItem() + "k");
                                        break;
                                }
                                // Siblings are compared by identity, and every one except the
                                // tapped choice is unchecked, so one choice per group stays
                                // checked.
                                for (int i = 0; i < streamHeadModel.getSubItems().size(); i++) {
                                    if (streamHeadModel.getSubItems().get(i) != streamItem) {
                                        streamHeadModel.getSubItems().get(i).setChecked(false);
                                    }
                                }

                                // Choice type 0 only posts event 18. Type 1 stores the resolution
                                // index for the channel and posts event 19 with the list and
                                // index. Type 2 stores the item text as the frame rate;
                                // Integer.valueOf throws NumberFormatException on non-numeric
                                // text. Type 3 stores the bitrate as an index looked up with the
                                // current stream type.
                                switch (streamItem.getType()) {
                                    case 0:
                                        EventBus.getDefault().post(new StreamViewModelEvent(18));
                                        break;
                                    case 1:
                                        mStreamSetModelList.get(channelNo).setResolutionsetIndex(streamItem.getResolutionsetIndex());
                                        EventBus.getDefault().post(new StreamViewModelEvent(19, mStreamSetModelList, streamItem.getResolutionsetIndex()));
                                        break;
                                    case 2:
                                        mStreamSetModelList.get(channelNo).setFps(Integer.valueOf(streamItem.getItem()));
                                        break;
                                    case 3:
                                        mStreamSetModelList.get(channelNo).setBitrate(getBitrateIndex(streamType, streamItem.getItem()));
                                        break;
                                }
                            }
                            // 选择某一个item后在折叠
                            collapse(streamItem.getParentPos(), false);

                            // A full refresh after the collapse rebinds the header's new value
                            // text and every checkbox drawable.
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    public void setmStreamSetModelList(List<StreamSetModel> mStreamSetModelList) {
        this.mStreamSetModelList = mStreamSetModelList;
    }

    public List<StreamSetModel> getmStreamSetModelList() {
        return mStreamSetModelList;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    /**
     * Linear search of the list for the given stream type, using TextUtils.equals; it returns the
     * first matching index, so sub list ["512","1024"] with "1024" gives 1. It returns 0 when
     * nothing matches or the type is null or another type, so no match looks the same as a match
     * at index 0.
     */
    private int getBitrateIndex(RSDefine.StreamType streamType, String text) {
        if (streamType == RSDefine.StreamType.MainStream) {
            if (mainStreamBitList != null) {
                for (int i = 0; i < mainStreamBitList.size(); i ++) {
                    if (TextUtils.equals(text, mainStreamBitList.get(i))) {
                        return i;
                    }
                }
            }
        } else if (streamType == RSDefine.StreamType.SubStream) {
            for (int i = 0; i < subStreamBitList.size(); i ++) {
                if (TextUtils.equals(text, subStreamBitList.get(i))) {
                    return i;
                }
            }
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            for (int i = 0; i < mobileStreamBitList.size(); i ++) {
                if (TextUtils.equals(text, mobileStreamBitList.get(i))) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * Its getBinding returns the ViewDataBinding kept in the item view's tag under
     * BaseQuickAdapter_databinding_support, or null when none was stored.
     */
    public static class StreamViewHolder extends BaseViewHolder {

        public StreamViewHolder(View view) {
            super(view);
        }

        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }

}
