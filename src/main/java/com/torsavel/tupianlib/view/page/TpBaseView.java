/*
 * Lets a presenter post a message and start or stop a loading indicator, with or without text.
 */
package com.torsavel.tupianlib.view.page;

/**
 * What every screen of the library shows its presenter's work with.
 */
public interface TpBaseView {
    void showMessage(CharSequence message);

    void showLoading();

    void showLoading(CharSequence message);

    void cancelLoading();
}
