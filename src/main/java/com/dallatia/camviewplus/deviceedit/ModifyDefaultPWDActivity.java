/*
 * Hosts the default-password change screen. It reads the device key from the intent, builds
 * ModifyDefaultPWDViewModel with it, and binds that view model to activity_modify_default_pwd.
 */
package com.dallatia.camviewplus.deviceedit;

import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleActivity;

public class ModifyDefaultPWDActivity extends BaseLifecycleActivity<ModifyDefaultPWDBinding, ModifyDefaultPWDViewModel> {

	private long devicePrimarykey;

	@Override
	protected void bindViewModel() {
		mDataBinding.setViewModel(mViewModel);
	}

	@Override
	protected void handleIntent() {
		// This becomes -1 when the intent has no "primaryKey" extra, and that key is still passed
		// to the view model.
		devicePrimarykey = getIntent().getLongExtra("primaryKey", -1);
	}

	@Override
	protected ModifyDefaultPWDViewModel creatViewModel() {
		return new ModifyDefaultPWDViewModel(this, devicePrimarykey);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_modify_default_pwd;
	}

	public void onBack(View view) {
		this.finish();
	}

	@Override
	public void onBackPressed() {
		// the system back key is ignored on this screen
	}

	@Override
	protected void dialogShowTimeOut() {
		// When the dialog timeout hook runs, tvBack becomes visible through the binding, so the
		// user can leave while the save is pending.
		mViewModel.obserBackVisibility.set(View.VISIBLE);
	}

	@Override
	protected long setDialogShowDelay() {
		// The delay is 15000 ms, which is 15 seconds.
		return 15000;
	}
}
