/*
 * Holds the three observable visibility values that the layout binds to; the no-internet and agree
 * views start hidden and the web view starts visible.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

public class PrivacyPolicyViewModel {
	private Context mContext;
	public final ObservableField<Integer> obserNoInternetVisiblity = new ObservableField<>(View.GONE);
	public final ObservableField<Integer> obserAgreeVisiblity = new ObservableField<>(View.GONE);
	public final ObservableField<Integer> obserWebViewVisiblity = new ObservableField<>(View.VISIBLE);

	public PrivacyPolicyViewModel(Context context) {
		mContext = context;
	}
}
