/*
 * Forwards each TpBaseView call to the hosting TpBaseActivity, so fragments share the activity's
 * single toast and progress dialog; the host must be a TpBaseActivity for the cast to succeed.
 */
package com.torsavel.tupianlib.view.page;

import androidx.fragment.app.Fragment;

public class TpBaseFragment extends Fragment implements TpBaseView {

    @Override
    public void showMessage(CharSequence message) {
        TpBaseActivity baseActivity = ((TpBaseActivity) getActivity());
        // Null when the fragment is not attached, in which case the call is dropped without
        // effect.
        if (baseActivity != null) {
            baseActivity.showMessage(message);
        }
    }

    @Override
    public void showLoading() {
        TpBaseActivity baseActivity = ((TpBaseActivity) getActivity());
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    @Override
    public void showLoading(CharSequence message) {
        TpBaseActivity baseActivity = ((TpBaseActivity) getActivity());
        if (baseActivity != null) {
            baseActivity.showLoading(message);
        }
    }

    @Override
    public void cancelLoading() {
        TpBaseActivity baseActivity = ((TpBaseActivity) getActivity());
        if (baseActivity != null) {
            baseActivity.cancelLoading();
        }
    }
}
