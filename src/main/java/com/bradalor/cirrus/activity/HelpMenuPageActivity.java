/*
 * Lists help topics as rows of title and icon and, when one is tapped, starts AboutActivity with a
 * "page" extra for that topic. Views are found in onCreate before the header is wired, and
 * onResume creates the adapter on its first run only. The adapter fills two activity-level lists
 * in matching order. It includes the alarm entry in both lists through isSupportAlarmPush, which
 * returns true, giving eight rows. Each row's view id is set to its icon's drawable id, which the
 * shared click listener maps to a page name.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpMenuPageActivity extends AppBaseActivity {
    private static final String TAG = "HelpMenuPageActivity";

    private ListView helpMenuListView;

    private HelpMenuAdapter helpMenuAdapter = null;

    private Button privacypolicy_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu);

        // initView assigns the inherited mHead, which setHeadListener then uses, so this order is
        // required.
        initView();
        setHeadListener();
    }

    private void setHeadListener() {
        mHead.setTitle(R.string.undo, R.string.title_menu_help, 0, 0);
        mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The undo button simply finishes this activity, returning to the previous screen.
                finish();
            }
        });
    }

    private void initView() {
        helpMenuListView = (ListView) findViewById(R.id.mainmenulistview);
        mHead = (HeadLayout) findViewById(R.id.title_head);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is built only on the first resume, so later resumes keep the existing list
        // contents and scroll state.
        if (helpMenuAdapter == null) {
            helpMenuAdapter = new HelpMenuAdapter(HelpMenuPageActivity.this);
            helpMenuListView.setAdapter(helpMenuAdapter);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * If alarm push is supported.
     */
    private boolean isSupportAlarmPush() {
        // The result is hard-coded, so the alarm row is always present and the list has eight
        // rows.
        return true;
    }

    /**
     * The listener maps the drawable id stored as the row's view id to a page name. For example,
     * index 7 holds helpmenu_lock and yields page=passwordProtect, while index 5 holds
     * helpmenu_alarm and yields page=alarm. Unmatched ids leave the bundle empty, and
     * AboutActivity still opens with no page extra.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            switch (v.getId()) {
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
                case R.drawable.helpmenu_lock:
                    bundle.putString("page", "passwordProtect");
                    break;
                case R.drawable.helpmenu_remotesetting:
                    bundle.putString("page", "remotesetting");
                    break;
                case R.drawable.helpmenu_device:
                    bundle.putString("page", "devices");
                    break;
                default:
                    break;
            }

            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(HelpMenuPageActivity.this, AboutActivity.class);
            startActivity(intent);
        }
    };

    /**
     * These are parallel lists: listText[i] is the title shown beside icon listImage[i], so both
     * must grow in lockstep.
     */
    private List<String> listText = new ArrayList<>();
    private List<Integer> listImage = new ArrayList<>();

    class HelpMenuAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        /**
         * Lists are cleared first so a new adapter never appends to old entries. The alarm check
         * appears once for titles and once for icons, and both must use the same condition;
         * otherwise every row from index 5 onward pairs a title with the wrong icon.
         */
        public HelpMenuAdapter(Context context) {
            listText.clear();
            listImage.clear();
            this.mInflater = LayoutInflater.from(context);
            listText.add(getString(R.string.help_about));
            listText.add(getString(R.string.help_live));
            listText.add(getString(R.string.help_remote_playback));
            listText.add(getString(R.string.help_local_playback));
            listText.add(getString(R.string.help_img_mgr));
            if (isSupportAlarmPush()) {
                listText.add(getString(R.string.help_alarm_mgr));
            }
            listText.add(getString(R.string.help_device_mgr));
            listText.add(getString(R.string.help_password_protect));

            listImage.add(R.drawable.helpmenu_list_sketch);
            listImage.add(R.drawable.helpmenu_liveview);
            listImage.add(R.drawable.helpmenu_remote);
            listImage.add(R.drawable.helpmenu_local);
            listImage.add(R.drawable.helpmenu_image);
            if (isSupportAlarmPush()) {
                listImage.add(R.drawable.helpmenu_alarm);
            }
            listImage.add(R.drawable.helpmenu_device);
            listImage.add(R.drawable.helpmenu_lock);

        }

        @Override
        public int getCount() {
            // The row count comes from listImage alone. listText must hold at least as many
            // entries, or getView throws IndexOutOfBoundsException.
            return listImage.size();
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            // There is no separate data object per row, so the position doubles as the item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated, its child views cached in a ViewHolder tag, and the shared
            // listener attached once. Recycled rows reuse the cached holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.help_menu_item, null);
                holder = new ViewHolder();
                holder.menuItemIcon = (ImageView) convertView
                        .findViewById(R.id.icon);

                holder.menuItemText = (TextView) convertView
                        .findViewById(R.id.text);

                holder.menuItemNextIcon = (ImageView) convertView
                        .findViewById(R.id.next_img);

                convertView.setTag(holder);
                convertView.setOnClickListener(onClickListener);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The view id carries the drawable id the click listener maps to a help page
            convertView.setId(listImage.get(position));
            // The icon is applied as a background Drawable resolved from the same drawable id that
            // was just stored as the view id.
            holder.menuItemIcon.setBackgroundDrawable(getResources().getDrawable(listImage.get(position)));
            holder.menuItemText.setText(listText.get(position));

            return convertView;
        }

        /**
         * Holds the row's child views so lookups happen only at inflation. The next-arrow image is
         * cached but never changed here.
         */
        class ViewHolder {
            ImageView menuItemIcon;
            ImageView menuItemNextIcon;
            TextView menuItemText;
        }
    }
}
