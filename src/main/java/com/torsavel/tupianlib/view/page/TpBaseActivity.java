/*
 * Base screen that gives every subclass a toast and a blocking progress dialog through the
 * TpBaseView calls; the dialog is built once in onCreate, so the loading calls only work after
 * that has run.
 */
package com.torsavel.tupianlib.view.page;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TpBaseActivity extends AppCompatActivity implements TpBaseView {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        // Neither the back key nor a tap outside dismisses it; only cancelLoading or onDestroy do.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showMessage(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Default text used when no message is given.
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        // Centers the dialog window on screen each time it is shown.
        progressDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void showLoading(CharSequence message) {
        progressDialog.setMessage(message);
        progressDialog.show();
        progressDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void cancelLoading() {
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak its window.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
