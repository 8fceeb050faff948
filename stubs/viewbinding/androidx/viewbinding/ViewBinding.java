// Stand-in for androidx.viewbinding (not served by any registry here): only the members this app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by the generated binding classes, which narrow getRoot() to their root view's type.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
