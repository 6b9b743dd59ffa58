/*
 * Permission-only screen with no layout of its own. onCreate starts the storage request, and the
 * system's answer is passed to StoragePermissions. The public callbacks here end the activity
 * through finishWith. The grant callbacks give RESULT_OK, the denied and never-ask-again callbacks
 * give RESULT_CANCELED, and the rationale callbacks only release the request.
 */
package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Releasable;
import unnamed.StoragePermissions;

/**
 * Screen that asks for the storage permissions (StoragePermissions) as soon as it opens and finishes with the answer:
 * RESULT_OK when they are granted, RESULT_CANCELED when they are denied.
 */
public class MustCheckPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoragePermissions.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to StoragePermissions so it can pick the
        // outcome.
        StoragePermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    public void checkStorageNeedPermission() {
        finishWith(RESULT_OK);
    }

    public void checkStorageNotPhoneStateNeedPermission() {
        finishWith(RESULT_OK);
    }

    public void onStorageShowRationale(Releasable request) {
        // No explanation is shown; the pending request is released at once.
        request.release();
    }

    public void onStorageNotPhoneStateShowRationale(Releasable request) {
        request.release();
    }

    public void onStorageDenied() {
        finishWith(RESULT_CANCELED);
    }

    public void onStorageNeverAskAgain() {
        finishWith(RESULT_CANCELED);
    }

    public void onStorageNotPhoneStateDenied() {
        finishWith(RESULT_CANCELED);
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        finishWith(RESULT_CANCELED);
    }

    /**
     * setResult must come before finish so the caller receives this code. A back press before any
     * callback leaves Android's default result, RESULT_CANCELED.
     */
    private void finishWith(int resultCode) {
        setResult(resultCode);
        finish();
    }
}
