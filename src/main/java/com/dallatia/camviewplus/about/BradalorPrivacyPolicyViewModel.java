/*
 * Holds the privacy policy screen's state as observable fields that the binding reads and
 * observes, and when the lifecycle owner reaches onCreate it seeds the checkbox state and
 * submit-button visibility from whether consent was already given.
 */
package com.dallatia.camviewplus.about;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.dallatia.camviewplus.base.LifecycleViewModel;

/**
 * Screen state read by BradalorPrivacyPolicyBindingImpl. Visibility fields hold View constants.
 */
public class BradalorPrivacyPolicyViewModel extends LifecycleViewModel {

    /**
     * Before onCreate runs, the no-internet panel and submit button are hidden and the web view is
     * shown.
     */
    public final ObservableField<Integer> obserNoInternetVisiblity = new ObservableField<>(View.GONE);

    public final ObservableField<Integer> obserSumbitVisiblity = new ObservableField<>(View.GONE);
    public final ObservableField<Integer> obserWebViewVisiblity = new ObservableField<>(View.VISIBLE);

    public final ObservableField<String> obserPrivacyPolicyConsent = new ObservableField<>();

    /**
     * Starts null, which the binding unboxes as an unticked box and a disabled submit button until
     * init sets it.
     */
    public final ObservableField<Boolean> obserReadPrivacy = new ObservableField<>();

    private Context mContext;

    public BradalorPrivacyPolicyViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        init();
    }

    private void init() {
        boolean isAgree = BradalorPrivacyPolicyActivity.isAgreePrivacy(mContext);
        obserReadPrivacy.set(isAgree);
        // Consent already given hides the submit button; otherwise it is shown with the box
        // unticked.
        obserSumbitVisiblity.set(isAgree ? View.GONE : View.VISIBLE);
    }
}
