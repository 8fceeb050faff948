// Stand-in for the Toasty library (not served by any registry here): only the members this app calls.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Coloured toasts: a rounded bar in the kind's colour holding an optional icon glyph and the
 * message. The toasts are returned unshown, so callers can set the gravity before show().
 */
public final class Toasty {

    private static final int WARNING_COLOR = Color.parseColor("#F9A825");
    private static final int ERROR_COLOR = Color.parseColor("#D32F2F");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");

    /** Set by Config.apply(); null keeps the platform's default font. */
    private static Typeface currentTypeface = null;

    /** In sp. */
    private static int textSize = 16;

    private Toasty() {
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, withIcon, WARNING_COLOR, "!");
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, withIcon, ERROR_COLOR, "\u2715");
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, duration, withIcon, SUCCESS_COLOR, "\u2713");
    }

    /**
     * The icon is a glyph in a TextView, so no drawable resources are needed; it keeps the default
     * bold font, because the configured font may lack the glyph.
     */
    private static Toast custom(Context context, CharSequence message, int duration, boolean withIcon,
                                int color, String iconGlyph) {
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int horizontalPadding = Math.round(16 * density);
        int verticalPadding = Math.round(10 * density);
        layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        if (withIcon) {
            TextView iconView = new TextView(context);
            iconView.setText(iconGlyph);
            iconView.setTextColor(Color.WHITE);
            iconView.setTypeface(Typeface.DEFAULT_BOLD);
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            iconView.setPadding(0, 0, Math.round(10 * density), 0);
            layout.addView(iconView);
        }

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (currentTypeface != null) {
            messageView.setTypeface(currentTypeface);
        }
        layout.addView(messageView);

        // A custom view rather than makeText: text toasts are drawn by the system from API 30,
        // which would ignore the colour, font and size.
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        return toast;
    }

    /**
     * Staged settings for all later toasts; nothing changes until apply().
     */
    public static final class Config {

        private Typeface typeface = currentTypeface;
        private int textSize = Toasty.textSize;

        private Config() {
        }

        /** Each call starts from the settings in force now. */
        public static Config getInstance() {
            return new Config();
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** In sp. */
        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        public void apply() {
            currentTypeface = typeface;
            Toasty.textSize = textSize;
        }
    }
}
