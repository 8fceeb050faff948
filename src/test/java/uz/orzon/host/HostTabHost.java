package uz.orzon.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part of a device: a device's TabHost shows the current tab's content and hides the
 * others. Robolectric's own TabHost shadow only keeps a list of the tabs and never does, so every
 * tab's page would show at once. This shadow and its TabSpec's replace nothing: the framework's
 * TabHost runs as on a device.
 */
@Implements(TabHost.class)
public class HostTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class HostTabSpec {
    }
}
