/*
 * Shows a fixed list of seven help topics, each row pairing a title string with an icon, and opens
 * AboutActivity with a "page" extra naming the tapped topic. onCreate inflates the layout and
 * finds the views before wiring the header, and onResume builds the adapter once. The adapter
 * fills two activity-level lists by index. Each row's view id is set to its icon's drawable id,
 * which the single click listener translates into a page name. onDestroy empties both lists.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpMenuActivity extends AppBaseActivity
{
    private static final String TAG = "HelpMenuActivity";

    private ListView helpMenuListView;

    private HelpMenuAdapter helpMenuAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws
        // at this call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu);

        // initView must run first because it assigns the inherited mHead that setHeadListener
        // dereferences; swapping the two calls would throw a NullPointerException.
        initView();
        setHeadListener();
    }

    private void setHeadListener() {
        mHead.setTitle(R.string.home, R.string.title_menu_help, 0, 0);
        // The header's undo button closes this screen and returns to whichever activity started
        // it.
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        helpMenuListView = (ListView) findViewById(R.id.mainmenulistview);
        mHead = (HeadLayout) findViewById(R.id.title_head);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // onResume runs on every return to the foreground, so the null check keeps the adapter and
        // its list contents from being rebuilt each time.
        if(helpMenuAdapter == null) {
            helpMenuAdapter = new HelpMenuAdapter(HelpMenuActivity.this);
            helpMenuListView.setAdapter(helpMenuAdapter);
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Empties the lists that back the adapter, so getCount reports 0 from here on.
        listText.clear();
        listImage.clear();
    }

    /**
     * Every row view shares this listener. It relies on getView having set the row's id to a
     * drawable resource id, so switching on v.getId() selects the topic. For example, the row at
     * index 3 carries helpmenu_local and gets page=video. An id that matches no case leaves the
     * bundle empty, and AboutActivity is still started without a page extra.
     */
    View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            Bundle bundle = new Bundle();
            switch(v.getId())
            {
                case R.drawable.helpmenu_list_sketch:
                    bundle.putString("page", "overview");
                    break;
                case R.drawable.helpmenu_liveview:
                    bundle.putString("page", "liveview");
                    break;
                case R.drawable.helpmenu_local:
                    bundle.putString("page", "video");
                    break;
                case R.drawable.helpmenu_remote:
                    bundle.putString("page", "playback");
                    break;
                case R.drawable.helpmenu_image:
                    bundle.putString("page", "image");
                    break;
                case R.drawable.helpmenu_alarm:
                    bundle.putString("page", "alarm");
                    break;
                case R.drawable.helpmenu_device:
                    bundle.putString("page", "devices");
                    break;
                default:
                    break;
            }

            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(HelpMenuActivity.this, AboutActivity.class);
            startActivity(intent);
        }
    };

    /**
     * These are parallel lists: index i pairs title listText[i] with icon listImage[i], so entries
     * must be added in the same order and count. getCount reads only listImage's size.
     */
    private List<String> listText = new ArrayList<String>();
    private List<Integer> listImage = new ArrayList<Integer>();

    class HelpMenuAdapter extends BaseAdapter
    {

        private LayoutInflater mInflater;

        /**
         * The lists are cleared before adding, so building another adapter does not append
         * duplicates to the activity-level lists; each list ends with seven entries.
         */
        public HelpMenuAdapter(Context context)
        {
            listText.clear();
            listImage.clear();
            this.mInflater = LayoutInflater.from(context);
            listText.add(getString(R.string.help_summary));
            listText.add(getString(R.string.help_live));
            listText.add(getString(R.string.help_remote_playback));
            listText.add(getString(R.string.help_local_playback));
            listText.add(getString(R.string.help_img_mgr));
            listText.add(getString(R.string.help_alarm_mgr));
            listText.add(getString(R.string.help_device_mgr));

            listImage.add(R.drawable.helpmenu_list_sketch);
            listImage.add(R.drawable.helpmenu_liveview);
            listImage.add(R.drawable.helpmenu_remote);
            listImage.add(R.drawable.helpmenu_local);
            listImage.add(R.drawable.helpmenu_image);
            listImage.add(R.drawable.helpmenu_alarm);
            listImage.add(R.drawable.helpmenu_device);
        }

        @Override
        public int getCount()
        {
            return listImage.size();
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
        @Override
        public Object getItem(int position)
        {
            // Rows carry no model object, so the item is the boxed position itself.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // A fresh row is inflated once, its child views are cached in the tag and the listener
            // attached. A recycled row only has its tag read back.
            if (convertView == null)
            {
                // With a null parent, the item layout's root layout params are not resolved
                // against the list.
                convertView = mInflater.inflate(R.layout.help_menu_item, null);
                holder = new ViewHolder();
                holder.menuItemIcon= (ImageView) convertView
                        .findViewById(R.id.icon);

                holder.menuItemText= (TextView) convertView
                        .findViewById(R.id.text);

                holder.menuItemNextIcon= (ImageView) convertView
                        .findViewById(R.id.next_img);

                convertView.setTag(holder);
                convertView.setOnClickListener(onClickListener);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // The view id carries the drawable id the click listener maps to a help page
            convertView.setId(listImage.get(position));
            // Id and icon are reassigned on every call, so a row recycled to a new position
            // reports that position's drawable id to the listener.
            holder.menuItemIcon.setBackgroundResource(listImage.get(position));
            holder.menuItemText.setText(listText.get(position));

            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         * menuItemNextIcon is looked up but not changed by this adapter.
         */
        class ViewHolder
        {
            ImageView menuItemIcon;
            ImageView menuItemNextIcon;
            TextView menuItemText;
        }
    }
}
