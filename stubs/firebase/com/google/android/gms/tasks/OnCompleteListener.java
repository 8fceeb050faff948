// Stand-in for Firebase (not served by any registry here): only the members this app calls.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/**
 * Told once its task has finished, successfully or not.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(@NonNull Task<TResult> task);
}
