/*
 * The activity wires a three-column grid, an add button and a delete button to
 * AIAddExtFaceInfosViewModel, which holds the list state. The toolbar's right action turns edit
 * mode on and off. The view model's bottom-bar visibility field drives whether the delete button
 * shows. The add flow ends in onActivityResult, which passes the returned image path to the view
 * model.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.Constants;

/**
 * The extra images of the face of the "faceId" extra: add one from the face camera, or pick
 * some in edit mode and delete them.
 */
public class AIAddExtFaceInfosActivity extends FaceBaseActivity {

    private AIAddExtFaceInfosViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_addextfaceinfos;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = setUpListScreen(getLayoutResId(), getString(R.string.FACE_FACES_ADD_ADDITIONAL),
                getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT));
        // A missing "faceId" extra reaches the view model as -1.
        mViewModel = new AIAddExtFaceInfosViewModel(this, getIntent().getLongExtra("faceId", -1), this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The view model owns the adapter, so every change to the list goes through it.
        recyclerView.setAdapter(mViewModel.mAdapter);
        findViewById(R.id.face_add).setOnClickListener(v -> mViewModel.onAdd());
        View delete = findViewById(R.id.face_delete);
        delete.setOnClickListener(v -> mViewModel.onDelete());
        // Delete starts hidden and only appears when the callback below sees the visibility field
        // change.
        delete.setVisibility(View.GONE);
        // The field's int value is passed straight to setVisibility, so it must hold a View
        // visibility constant.
        mViewModel.viewStatus.obserVisiblityBottomBar.addOnPropertyChangedCallback(
                new android.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                        delete.setVisibility(mViewModel.viewStatus.obserVisiblityBottomBar.get());
                    }
                });
    }

    @Override
    protected void onToolbarNext() {
        // Each tap flips the current edit mode, so two taps return to the starting mode.
        mViewModel.enterEditModel(!mViewModel.editModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image only reaches the view model for a reply to the add-extra-face request whose
        // data carries a "path" string. Other replies, and ones without data, are ignored.
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_ADDEXTFACE && data != null && data.getStringExtra("path") != null) {
            mViewModel.addExtFace(data.getStringExtra("path"));
        }
    }
}
