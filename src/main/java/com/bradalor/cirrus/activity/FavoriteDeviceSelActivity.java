/*
 * Shows a two-entry menu (devices and favorites) in the help layout and opens
 * DeviceManagerActivity or FavoriteManagerActivity when an entry is tapped. The adapter gives each
 * row view the id of its string resource, and the click listener reads that id back with getId()
 * to choose the screen, so the two switches must use the same resource ids. The header's back
 * button opens the host MainActivity's ResideMenu, which is looked up on first use and released in
 * onDestroy.
 */
package com.bradalor.cirrus.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.bradalor.cirrus.customwidget.ResideMenu;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDeviceSelActivity extends AppBaseFragment {

	private static final String TAG = "FavoriteDeviceSelActivity";
    private View parentView;
    private ResideMenu resideMenu;
    /**
     * String resource ids in display order; the adapter both shows them and uses them as row view
     * ids.
     */
    private List<Integer> listText = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so onActivityCreated can find the list and header inside it.
		parentView = inflater.inflate(R.layout.help, container, false);
        return parentView;
	}
	
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override  
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        ListView menuListView = (ListView)parentView.findViewById(R.id.helpmenulistview);
        MainMenuAdapter adapter = new MainMenuAdapter(getActivity());
        menuListView.setAdapter(adapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = null;
				// This is the string resource id set in getView, not the position; any other id
				// starts nothing.
				int id = arg1.getId();
				switch(id){
				case R.string.title_menu_device:
					intent = new Intent(getActivity(), DeviceManagerActivity.class);
	    			startActivity(intent);
					break;
					
				case R.string.title_favorites:
					intent = new Intent(getActivity(), FavoriteManagerActivity.class);
	    			startActivity(intent);
					break;
					
				}				
			}
        });
	    
		mHead = (HeadLayout)parentView.findViewById(R.id.help_head);
	    mHead.setTitle(R.string.undo,R.string.title_menu_help,0,0);
	    mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast requires the host activity to be MainActivity; the menu is cached after
				// the first tap.
				if(resideMenu == null) resideMenu = ((MainActivity)getActivity()).getResideMenu();
				resideMenu.openMenu(R.drawable.config_menu_device);
			}
		});
    }
    
    
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Drops the cached menu so this fragment holds no reference to the host's menu after it is
		// destroyed.
		resideMenu = null;
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
		
	class MainMenuAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		public MainMenuAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			// Cleared first so building the adapter again, as when onActivityCreated runs once
			// more, leaves two entries, not four.
			listText.clear();
			listText.add(R.string.title_menu_device);
			listText.add(R.string.title_favorites);
		}
		public int getCount() {
			return listText.size();
		}
		/**
		 * Returns the position itself; the row's resource id lives only in listText and the view
		 * id.
		 */
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are reused through the ViewHolder tag, so the id, icon and text are reset below
			// on every call, not only on inflation.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.menulist, null);
				holder = new ViewHolder();
				holder.menuIcon = (ImageView) convertView.findViewById(R.id.icon);
				holder.menuText = (TextView) convertView.findViewById(R.id.text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
 
		 	// Ties the row to its string resource id so the click listener can tell the entries
		 	// apart.
		 	convertView.setId(listText.get(position));
			holder.menuIcon.setVisibility(View.GONE);
			holder.menuText.setText(listText.get(position));
			return convertView;
		}
		class ViewHolder {
			ImageView menuIcon;
			TextView menuText;
		}
 
	}
}
