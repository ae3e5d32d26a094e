/*
 * Replacement for the AutoPermissions library (not served on Maven Central), written for this
 * project from its callers.
 */
package com.pedro.library;

import androidx.annotation.NonNull;

public interface AutoPermissionsListener {
    void onGranted(int requestCode, @NonNull String[] permissions);

    void onDenied(int requestCode, @NonNull String[] permissions);
}
