/*
 * Shows the full text of a log file. The path arrives in the "logFileName" intent extra, the
 * toolbar title becomes the file's name, and the file is read line by line into a TextView. The
 * left toolbar icon works as a back button and the right one is hidden. ButterKnife binds the
 * views, and logDetailTv is also looked up directly.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogDetailActivity extends BaseActivity{

    private static final String TAG = LogDetailActivity.class.getSimpleName();
    /**
     * The full path from the intent; it is used both for the title and for opening the file.
     */
    private String mFileName;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    @Nullable
    ImageView titleNextImg;
    @BindView(R.id.tv_log_detail)
    @Nullable
    TextView logDetailTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before changeToolbar and readFileOnLine, which both use the bound
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        logDetailTv = (TextView) findViewById(R.id.tv_log_detail);
        Intent intent = getIntent();
        if (intent!=null){
            mFileName = intent.getStringExtra("logFileName");
        }
        // Passing 0 as the right flag hides the next icon.
        changeToolbar(FileUtils.getFileName(mFileName),R.drawable.ic_back,0);
        readFileOnLine(mFileName);
    }

    private void readFileOnLine(String url) {
        try {
            File file = new File(url);
            FileInputStream input = new FileInputStream(file);
            StringBuilder builder = new StringBuilder();
            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = null;
            // Every line gets "\n" appended, so a file holding "a\r\nb" is shown as "a\nb\n".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            inputStreamReader.close();
            input.close();
            // If an IOException occurs, the text is never set and the view keeps its layout
            // default.
            logDetailTv.setText(builder.toString());
        } catch (IOException e) {

        }
    }

    /**
     * A positive drawable id shows that icon and any other value hides it, decided separately for
     * the left and right icons.
     */
    private void changeToolbar(String title, int lefthFlag, int rightFlag){
        titleBarTv.setText(title);
        if (lefthFlag>0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(lefthFlag));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (rightFlag>0){
            titleNextImg.setImageDrawable(getResources().getDrawable(rightFlag));
            titleNextImg.setVisibility(View.VISIBLE);
        }else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Bound only to the left toolbar icon.
     */
    @OnClick({R.id.iv_title_menu})
    public void onclick(View view) {
        onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_log_detail;
    }


}
