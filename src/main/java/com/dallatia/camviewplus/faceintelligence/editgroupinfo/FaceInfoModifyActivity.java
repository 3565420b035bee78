/*
 * The activity builds a FaceInfoModifyViewModel from the face's list position and JSON key, then
 * shows its adapter under the title from the "mTitle" extra. Save, onResume and onStop go to the
 * view model. A picker result goes to one of two methods: setupGroup for the group picker,
 * updateItemModel for any other field.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.Constants;

/**
 * Edits the face stored under the "jsonKey" extra, at "position" of the face list; a successful
 * save closes it with the updated face.
 */
public class FaceInfoModifyActivity extends FaceBaseActivity {

    private FaceInfoModifyViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faceinfomodify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras reach the view model as -1 for the position and null for the key.
        mViewModel = new FaceInfoModifyViewModel(this, intent.getIntExtra("position", -1),
                intent.getStringExtra("jsonKey"), this);
        setUpListScreen(getLayoutResId(), intent.getStringExtra("mTitle"), getString(R.string.IDS_SAVE))
                .setAdapter(mViewModel.mAdapter);
    }

    @Override
    protected void onToolbarNext() {
        mViewModel.doSave();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The group picker returns a serialized group under "GroupBean". Every other editor
        // returns text under "content", and its request code tells the view model which field
        // changed.
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SELECTED_GROUP) {
            mViewModel.setupGroup(requestCode, data.getStringExtra("GroupBean"));
        } else {
            mViewModel.updateItemModel(requestCode, data.getStringExtra("content"));
        }
    }
}
