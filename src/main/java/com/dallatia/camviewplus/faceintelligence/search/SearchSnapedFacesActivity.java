/*
 * Sets up the search form and the strip of face pictures from the intent's extras. It hands
 * lifecycle events and the group picker's result to FaceSearchSnapedFacesViewModel, and starts the
 * search when the search button is tapped. The view model owns both adapters; the activity only
 * attaches them and copies the view model's image and visibility fields onto plain views.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * The search of snapped faces or objects: its form, and the faces searched for when they are
 * given as an image file ("path") or as stored JSON ("jsonKey"). "requestCode" is the kind of
 * search, 1282 (faces of alarm groups) when absent.
 */
public class SearchSnapedFacesActivity extends FaceBaseActivity {

    private FaceSearchSnapedFacesViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_searchsnapedfaces;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The returned RecyclerView holds the form's rows, and the view model's data adapter is
        // set on it below.
        RecyclerView form = setUpListScreen(getLayoutResId(), getString(R.string.FACE_MENU_SEARCH), null);
        // Any of the three extras may be absent. A missing "path" or "jsonKey" arrives as null,
        // and a missing "requestCode" falls back to REQUESTCODE_SEARCH_SNAPEDFACES.
        mViewModel = new FaceSearchSnapedFacesViewModel(this, intent.getStringExtra("path"),
                intent.getIntExtra("requestCode", Constants.REQUESTCODE_SEARCH_SNAPEDFACES), intent.getStringExtra("jsonKey"), this);
        form.setAdapter(mViewModel.mDataAdapter);
        RecyclerView pictures = findViewById(R.id.face_pictures);
        // The picture strip scrolls horizontally, and its adapter also comes from the view model.
        pictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pictures.setAdapter(mViewModel.mPictureAdapter);
        ImageView image = findViewById(R.id.face_image);
        // One callback serves both observables, so a change to either refreshes the image, its
        // visibility and the strip's visibility together. The bitmap field has no listener of its
        // own, so a new bitmap is shown only when one of the visibilities changes.
        Observable.OnPropertyChangedCallback showPictures = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                image.setImageBitmap(mViewModel.obserImageViewBitmap.get());
                image.setVisibility(mViewModel.obserShowImageView.get());
                pictures.setVisibility(mViewModel.obserShowImageRecycler.get());
            }
        };
        mViewModel.obserShowImageView.addOnPropertyChangedCallback(showPictures);
        mViewModel.obserShowImageRecycler.addOnPropertyChangedCallback(showPictures);
        // The method reference passes the clicked View to onStartSearch.
        findViewById(R.id.face_search).setOnClickListener(mViewModel::onStartSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model's onResume and onStop are tied to the activity's, so any work they start
        // or stop follows the screen's visibility.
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
        // Only the group picker's result is handled, and only when data came back. The id list is
        // parsed from JSON into Long values and passed on with the request code.
        if (requestCode == Constants.REQUESTCODE_INTELLIGENCE_SEARCHBYIMAGE_SELECTED_GROUP && data != null) {
            mViewModel.setupGroup(requestCode, FaceIntelligenceUtil.INSTANCE.fromJsonList(data.getStringExtra("Group id list"), Long.class));
        }
    }
}
