/*
 * Adapts a list of GroupModel entries to an ExpandableListView, drawing each group row with one of
 * four layouts chosen by the model's type: a text row with an expand arrow, an image row, an
 * editable text row, or a toggle switch. Each child is a text row with a checkbox, ticked when its
 * name equals the group's value text. Tapping a child checkbox reports the choice through
 * ChildCheckedListener, marks that child alone as checked in text groups, and redraws the list.
 * Field edits are written back into the model by a TextWatcher, and switch taps go out through
 * EmailNotificateListener.
 */
package com.bradalor.cirrus.customadapter.multitype;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Dialog;
import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.IosLikeToggleButton;
import com.bradalor.cirrus.db.DevicesManager;

import java.util.List;

public class MutiTypeExpandableAdapter extends BaseExpandableListAdapter {

    private final static String TAG = "MutiTypeExpandableAdapter";
    /**
     * Must stay above the largest type constant (TYPE_SWITCH = 3), because the list view only
     * accepts group types in the range 0 to this count minus one when it recycles rows per type.
     */
    private final static int GROUP_TYPE_COUNT = 4; // Group类型总数
    private DevicesManager devManager = null;
    // group item type
    public final static int TYPE_TEXT = 0;    // 显示文本的item
    public final static int TYPE_IMAGE = 1;    // 显示图片的item
    public final static int TYPE_EDITEXT = 2;    // 可编辑的item
    public final static int TYPE_SWITCH = 3;    // 开关item
    /**
     * Shared by every child checkbox; it learns which row was tapped from the group and child
     * positions that getChildView stores as keyed tags just before binding.
     */
    View.OnClickListener childClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The drawable ids serve only as tag keys, since View.setTag(int, Object) requires an
            // application resource id; the same keys must be used in getChildView.
            int groupPosition = (Integer) v.getTag(R.drawable.app_icon);
            int childPosition = (Integer) v.getTag(R.drawable.app_start);

            if (groupModelList != null &&
                    groupModelList.size() > 0 &&
                    groupModelList.get(groupPosition).getChildModels()!=null &&
                    groupModelList.get(groupPosition).getChildModels().size() > childPosition) {

                // The listener is told first, then the local check flags are updated, then
                // notifyDataSetChanged makes every visible child re-run getChildView with the new
                // state.
                mChildCheckedListener.childChecked(groupPosition, childPosition, true);
                selectOne(groupPosition, childPosition);
                notifyDataSetChanged();
            }
        }
    };
    /**
     * Holds the caller's list reference, so selectOne and the edit watcher change the caller's
     * GroupModel and ChildModel objects directly.
     */
    private List<GroupModel> groupModelList;
    private LayoutInflater mInflater;
    private Context mContext;
    private EmailNotificateListener mEmailListener;
    Dialog mDialog = null;
    private int mChildChecked;
    private ChildCheckedListener mChildCheckedListener;

    /**
     * Used for lists of selectable children; it stores the initial child index but sets no
     * EmailNotificateListener.
     */
    public MutiTypeExpandableAdapter(Context context, List<GroupModel> groupModelList, int childIndex, ChildCheckedListener childCheckedListener) {
        this.groupModelList = groupModelList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        devManager = DevicesManager.getInstance(mContext);
        this.mChildChecked = childIndex;
        this.mChildCheckedListener = childCheckedListener;

    }
    

    /**
     * Used when the list has switch groups, since handleSwitchType calls mEmailListener, which
     * only this constructor sets.
     */
    public MutiTypeExpandableAdapter(Context context, List<GroupModel> groupModelList, EmailNotificateListener listener, ChildCheckedListener childCheckedListener) {
        this.groupModelList = groupModelList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        devManager = DevicesManager.getInstance(mContext);
        mEmailListener = listener;
        this.mChildCheckedListener = childCheckedListener;
    }

    @Override
    public void notifyDataSetChanged() {
    	super.notifyDataSetChanged();
    }



    /**
     * 获取一级列表view的类型ID
     *
     * @param groupPosition
     * @return
     */
    @Override
    public int getGroupType(int groupPosition) {
        // The value returned here decides both the layout in getGroupView and which recycled view
        // the list hands back, so getType() must return one of the TYPE_ constants.
        return groupModelList.get(groupPosition).getType();
    }

    @Override
    public int getGroupTypeCount() {
        return GROUP_TYPE_COUNT;
    }

    public interface EmailNotificateListener {
        public void openEmailNotificate();

        public void closeEmailNotificate();
    }
    
    public interface ChildCheckedListener {
    	public void childChecked(int groupPosition, int childPosition, boolean isChecked);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        if (groupModelList == null || groupModelList.size() <= groupPosition) {
            return null;
        }
        List<ChildModel> childModelList = groupModelList.get(groupPosition).getChildModels();
        if (childModelList != null && childModelList.size() > childPosition) {
            return childModelList.get(childPosition);
        } else {
            return null;
        }

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions and hasStableIds returns false, so an id does not follow a child
        // when the list changes.
        return childPosition;
    }


    @Override
    public int getChildrenCount(int groupPosition) {

        if (groupModelList == null || groupModelList.size() <= groupPosition) {
            return 0;
        }
        List<ChildModel> childModelList = groupModelList.get(groupPosition).getChildModels();
        // A null or empty child list both count as zero children, which keeps the group from
        // expanding into anything.
        if (childModelList == null || childModelList.size() <= 0) {
            return 0;
        } else {
            return childModelList.size();
        }
    }

    /**
     * Every child uses the same layout, so one holder type is enough and a recycled row can be
     * cast without checking the group type.
     */
    static class ChildViewHolder {
        TextView textTv;
        CheckBox textCb;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

    	ChildViewHolder holder;   	
    	if(convertView==null) {
    		
    		// Inflated without a parent, so the row takes no layout parameters from the list view.
    		convertView = mInflater.inflate(R.layout.child_text_item, null);
        	holder = new ChildViewHolder();
        	holder.textTv = (TextView) convertView.findViewById(R.id.tv_text);
        	holder.textCb = (CheckBox) convertView.findViewById(R.id.text_cb);
        	convertView.setTag(holder);
    	} else {
    		holder = (ChildViewHolder) convertView.getTag();
    	}
    	// The tags and listener are set again on each bind, because a recycled checkbox may still
    	// carry the positions of the row it showed before.
    	holder.textCb.setTag(R.drawable.app_icon, groupPosition);
        holder.textCb.setTag(R.drawable.app_start, childPosition);
        holder.textCb.setOnClickListener(childClickListener);
    	
		// Out-of-range positions leave the row as inflated or recycled, with its old text and
		// check state.
		if (groupPosition < groupModelList.size() &&
		        groupModelList.get(groupPosition).getChildModels() != null && groupModelList.get(groupPosition).getChildModels().size() > childPosition) {
		    
		    final GroupModel groupModel = groupModelList.get(groupPosition);		    
		    ChildModel childModel = groupModelList.get(groupPosition).getChildModels().get(childPosition);
		    holder.textTv.setText(childModel.getName()!=null ? childModel.getName():"");

		    // The tick comes from the group's value text, not from the ChildModel check flag that
		    // selectOne sets. For example, with value text "High" and children "Low" and "High",
		    // only the second box is ticked; getValueText() must not be null here.
		    if (groupModel.getValueText().equals(childModel.getName())) {

		        holder.textCb.setChecked(true);
		        
		    } else {
		        holder.textCb.setChecked(false);
		    }
		}
		
		return convertView;
    }
       

    /**
     * 如果只允许选择一个枚举类型的，设置选中后，再次设置其他枚举类型的选中状态为false
     *
     * @param groupPosition
     * @param childPosition
     */
    private void selectOne(int groupPosition, int childPosition) {
        // check one item
        if (groupModelList != null &&
                groupModelList.size() > 0 &&
                groupModelList.get(groupPosition).getType() == TYPE_TEXT) {
            List<ChildModel> childModelList = groupModelList.get(groupPosition).getChildModels();
            if (childModelList != null && childModelList.size() > 0) {
                // Walks every child so exactly one flag ends up true: picking index 1 of three
                // children leaves the flags false, true, false.
                for (int i = 0; i < childModelList.size(); i++) {
                    if (childPosition == i) {
                        childModelList.get(i).setCheck(true);
                    } else {
                        childModelList.get(i).setCheck(false);
                    }
                }
            }
        }
    }

    /**
     * The dialog is built once on first use and reused; the isShowing check keeps a second call
     * from stacking another show over one already on screen.
     */
    private void showDialog(String message) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, mContext.getString(R.string.title_notice), message, "", "OK");
            mDialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public Object getGroup(int groupPosition) {
        if (groupModelList != null && groupModelList.size() > groupPosition) {
            return groupModelList.get(groupPosition);
        } else {
            return null;
        }
    }
    
    @Override
    public int getGroupCount() {
        return groupModelList==null ? 0 : groupModelList.size();
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        int groupType = getGroupType(groupPosition);

        // Each case returns the view built by its handler; a type outside the four constants falls
        // through to a null result.
        switch (groupType) {
            case TYPE_TEXT:

                return handleTextType(groupPosition, isExpanded, convertView, parent);

            case TYPE_IMAGE:

                return handleImageType(groupPosition, isExpanded, convertView, parent);

            case TYPE_EDITEXT:

                return handleEditType(groupPosition, isExpanded, convertView, parent);

            case TYPE_SWITCH:

                return handleSwitchType(groupPosition, isExpanded, convertView, parent);

            default:

                break;
        }

        return null;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    // Start of handling item views

    private View handleTextType(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder1 holder;
        if (convertView == null) {

            // Inflated against the parent without attaching it, so the row gets its layout
            // parameters from the list while the list adds it itself.
            convertView = mInflater.inflate(R.layout.multi_item_text, parent, false);

            holder = new ViewHolder1();
            holder.nameTypeTv = (TextView) convertView.findViewById(R.id.tv_name_type);
            holder.valueTv = (TextView) convertView.findViewById(R.id.tv_name_value);
            holder.arrowImg = (ImageView) convertView.findViewById(R.id.arrow_img);
            convertView.setTag(holder);

        } else {
            // A recycled view here always came from a text-type group, because the list recycles
            // per group type, so the cast to ViewHolder1 holds.
            holder = (ViewHolder1) convertView.getTag();
        }


        if (groupPosition < groupModelList.size() && groupModelList.get(groupPosition) != null) {
            GroupModel gModel = groupModelList.get(groupPosition);
            holder.nameTypeTv.setText(gModel.getNameType());
            holder.valueTv.setText(gModel.getValueText());
            // Only groups that show an arrow get the highlighted background, white text and arrow;
            // the arrow points down while the group is expanded and right while collapsed.
            if (gModel.isShowArrow()) { // Settings expandable adapter,click will show child listview

                convertView.setBackgroundResource(R.color.live_window_mode_bg);
                holder.nameTypeTv.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.valueTv.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.arrowImg.setVisibility(View.VISIBLE);

                if (isExpanded) {
                	holder.arrowImg.setBackgroundResource(R.drawable.device_arrow_down);
                } else {
                	holder.arrowImg.setBackgroundResource(R.drawable.device_arrow_right);
                }

            }

        }

        return convertView;
    }

    private View handleImageType(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder2 holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.multi_item_image, parent, false);

            holder = new ViewHolder2();
            holder.nameTypeTv = (TextView) convertView.findViewById(R.id.tv_name_type);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder2) convertView.getTag();

        }

        // Image groups bind only their label; the picture is whatever the layout supplies.
        if (groupPosition < groupModelList.size() && groupModelList.get(groupPosition) != null) {
            GroupModel gModel = groupModelList.get(groupPosition);
            holder.nameTypeTv.setText(gModel.getNameType());
        }

        return convertView;
    }

    private View handleEditType(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder3 holder;
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.multi_item_edittext, parent, false);

            holder = new ViewHolder3();
            holder.nameTypeTv = (TextView) convertView.findViewById(R.id.tv_name_type);
            holder.valueEt = (EditText) convertView.findViewById(R.id.et_value);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder3) convertView.getTag();
        }


        if (groupPosition < groupModelList.size() && groupModelList.get(groupPosition) != null) {
            final GroupModel gModel = groupModelList.get(groupPosition);
            holder.nameTypeTv.setText(gModel.getNameType());
            // a recycled view must not keep writing into the model it was bound to before
            if (holder.valueWatcher != null) {
                holder.valueEt.removeTextChangedListener(holder.valueWatcher);
            }
            // setText runs after the old watcher is removed and before the new one is added, so
            // loading the model value does not trigger a write-back into any model.
            holder.valueEt.setText(gModel.getValueText());
            // Kept in the holder so the next bind of this recycled view can find and remove it.
            holder.valueWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is never written back: clearing the field leaves the model with
                    // its last non-empty value, so "abc" erased to "" still reads "abc".
                    if (editable.toString().length() > 0) {
                        gModel.setValueText(editable.toString());
                    }
                }
            };
            holder.valueEt.addTextChangedListener(holder.valueWatcher);
        }
        return convertView;
    }

    private View handleSwitchType(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolder4 holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.multi_item_switch, parent, false);
            holder = new ViewHolder4();
            holder.nameTypeTv = (TextView) convertView.findViewById(R.id.tv_name_type);
            holder.valueSwitch = (IosLikeToggleButton) convertView.findViewById(R.id.value_switch);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder4) convertView.getTag();
        }


        if (groupPosition < groupModelList.size() && groupModelList.get(groupPosition) != null) {
            GroupModel gModel = groupModelList.get(groupPosition);
            holder.nameTypeTv.setText(gModel.getNameType());
            // The switch position is restored from the model on each bind; the click handler below
            // does not update gModel.
            holder.valueSwitch.setChecked(gModel.isChecked());

            final ViewHolder4 finalHolder = holder;
            // Replaced on each bind so a recycled switch does not act for the group it showed
            // before.
            holder.valueSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A checked switch leads to closeEmailNotificate and an unchecked one to
                    // openEmailNotificate; which state isChecked reports at this point depends on
                    // how IosLikeToggleButton handles clicks.
                    if (finalHolder.valueSwitch.isChecked()) {
                        mEmailListener.closeEmailNotificate();
                    } else {
                        mEmailListener.openEmailNotificate();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Holder for text groups: label, value and expand arrow from multi_item_text.
     */
    class ViewHolder1 {
        TextView nameTypeTv;
        TextView valueTv;
        ImageView arrowImg;
    }

    class ViewHolder2 {
        TextView nameTypeTv;

    }

    /**
     * Holder for editable groups; valueWatcher is the TextWatcher currently attached to valueEt,
     * or null before the first bind.
     */
    class ViewHolder3 {
        TextView nameTypeTv;
        EditText valueEt;
        TextWatcher valueWatcher;
    }

    /**
     * Holder for switch groups from multi_item_switch.
     */
    class ViewHolder4 {
        TextView nameTypeTv;
        IosLikeToggleButton valueSwitch;
    }

    //end of handling item views
}
