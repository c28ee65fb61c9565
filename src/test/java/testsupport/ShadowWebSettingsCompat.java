package testsupport;

import android.webkit.WebSettings;
import androidx.webkit.WebSettingsCompat;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no WebView APK. androidx.webkit reports algorithmic darkening as supported on
 * API 33+ (the framework's), but sets it only through the APK, so under Robolectric the call
 * throws and an info page (AgreementFragment) never reaches its WebView. Here the setting is
 * taken as a WebView that has it would take it (it changes nothing Robolectric draws).
 * Registered in src/test/resources/robolectric.properties.
 */
@Implements(WebSettingsCompat.class)
public class ShadowWebSettingsCompat {
    @Implementation
    protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
    }
}
