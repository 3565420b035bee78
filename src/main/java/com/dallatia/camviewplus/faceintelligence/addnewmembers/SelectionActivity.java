/*
 * Shows a single-choice list whose rows and title depend on the integer "requestCode" extra it was
 * started with, and returns the chosen row to its caller as a result. onCreate reads that code
 * first, then sets the toolbar title, builds a SelectionViewModel that owns the adapter and rows,
 * and only then attaches that adapter to the RecyclerView. Row taps go through the view model,
 * which emits an Intent through the activity's RXHandler. The handler's consumer copies the chosen
 * content, position or policy type into a RESULT_OK intent and finishes.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivitySelectionBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.Constants;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import io.reactivex.functions.Consumer;

public class SelectionActivity extends FaceBaseActivity implements View.OnClickListener {

    /**
     * Screen selector taken from the launch intent: -1 when the "requestCode" extra is absent, and
     * the initial 0 when getIntent returns null.
     */
    private int REQUEST_CODE;

    ActivitySelectionBinding mViewBinding;

    private SelectionViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as content; every later view access goes
        // through mViewBinding, so this must come before the toolbar and list setup.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Must run before setUpToolBar and the view model constructor, since both branch on
        // REQUEST_CODE.
        operationIntent();
        setUpToolBar();
        initView();
        // The rxHandler field is already built here because field initializers run when the
        // activity object is constructed, before onCreate; constructing the view model also
        // creates its adapter and loads the rows for REQUEST_CODE.
        mViewModel = new SelectionViewModel(this, rxHandler, REQUEST_CODE);
        mViewBinding.setViewModel(mViewModel);

        // Comes after the view model exists because the adapter it attaches is created inside the
        // SelectionViewModel constructor.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mViewBinding.selectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's line shape between vertical rows.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.selectionRecycler.addItemDecoration(itemDecoration);

        mViewBinding.selectionRecycler.setAdapter(mViewModel.mAdapter);
    }

    private void initView() {

    }

    private void operationIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            REQUEST_CODE = intent.getIntExtra("requestCode", -1);
        }
    }

    private void setUpToolBar() {

        // The left toolbar icon becomes a back arrow; its click reaches onClick, which finishes
        // without setting a result.
        mViewBinding.selectionToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.selectionToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.selectionToolbar.ivTitleMenu.setOnClickListener(this);


        // Each known request code gets its own title string; any other value leaves the title text
        // and visibility untouched.
        switch (REQUEST_CODE) {
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_COUNTRY:
                /*Country*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_FACES_ADD_COUNTRY);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_SEX:
                /*Sex*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_FACES_ADD_SEX);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_POLICY:
                /*GroupPolicy*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_POLICY);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;
            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_CHANNELPOLICY:
                /*ChannelPolicy*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_CHN_POLICY);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;

            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_BUZZER:
                /*Buzzer*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_ALARM_BUZZER);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;

            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_LATCH_TIME:
                /*Latchtime*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;

            case Constants.REQUESTCODE_INTELLIGENCE_SELECTED_ALARM_OUT:
                /*Alarm*/
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_ALARM);
                mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.tv_title_next:
                mViewModel.onTvTitleNext();
                break;
            default:
                break;
        }
    }

    /**
     * Receives Intents emitted by SelectionViewModel when a row is chosen; only those with the
     * GetDataWhenClickItem action lead to a result.
     */
    RXHandler rxHandler = new RXHandler(new Consumer<Intent>() {
        @Override
        public void accept(Intent intent) throws Exception {
            // Calls arriving off the main thread are dropped, since the work below sets the
            // activity result and finishes the activity.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                return;
            }
            if (null != intent && RSDefine.ActionEventType.GetDataWhenClickItem.getValue().equals(intent.getAction())) {
                String contentData = intent.getStringExtra("content");
                int position = intent.getIntExtra("position", -1);
                int policyType = intent.getIntExtra("DetectPolicyType", -1);
                // Each extra is copied only when it carries a real value, so the caller can tell
                // absent fields apart: a tap on row 1 of the sex list yields content and position
                // 1 but no DetectPolicyType, while a policy row yields only DetectPolicyType.
                Intent intentReturn = new Intent();
                if (!TextUtils.isEmpty(contentData)) {
                    intentReturn.putExtra("content", contentData);
                }
                if (position != -1) {
                    intentReturn.putExtra("position", position);
                }
                if (policyType != -1) {
                    intentReturn.putExtra("DetectPolicyType", policyType);
                }
                setResult(RESULT_OK, intentReturn);

                finish();
            }
        }
    });
}
