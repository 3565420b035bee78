/*
 * Callback interface with one hook for a fragment attaching and one for it detaching.
 */
package com.dallatia.camviewplus.base;

import android.support.v4.app.Fragment;

public interface OnFragmentInteractionListener {
    void onCustomAttachFragment(Fragment fragment);

    void onCustomDetachFragment(Fragment fragment);
}
