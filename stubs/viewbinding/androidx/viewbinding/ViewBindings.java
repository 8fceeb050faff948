// Stand-in for androidx.viewbinding (not served by any registry here): only the members this app calls.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * The lookup the binding classes use to find their views.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Searches only below rootView (its children and their subtrees, in child order), so the root
     * itself never matches. Returns null when no view has the id, which lets bind() report the
     * missing id by name.
     */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
