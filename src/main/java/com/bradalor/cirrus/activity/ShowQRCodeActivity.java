package com.bradalor.cirrus.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bradalor.cirrus.R;
import com.bradalor.cirrus.customwidget.HeadLayout;
import com.dallatia.camviewplus.utils.QRCodeUtil;

/**
 * Shows the devices chosen in DeviceManagerActivity as a QR code: the "QR_content" extra (the
 * encoded device list), drawn as a square two thirds of the screen width.
 */
public class ShowQRCodeActivity extends AppBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_show_qrcode);

		mHead = (HeadLayout) findViewById(R.id.qrcode_head);
		mHead.setTitle(R.string.undo, R.string.title_menu_device, 0, 0);
		mHead.mUndoBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowQRCodeActivity.this.finish();
			}
		});

		String content = getIntent().getStringExtra("QR_content");
		int size = getResources().getDisplayMetrics().widthPixels * 2 / 3;
		Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(content, size, size, Build.VERSION.SDK_INT);
		((ImageView) findViewById(R.id.qrcode_img)).setImageBitmap(bitmap);
	}
}
