/*
 * Checks AppConfig's static name rules under Robolectric with the plain android.app.Application,
 * so the app's own Application class is not created. A name must carry the brand prefix and a
 * known model; the LE- form counts as supported, and formatName rewrites only that form.
 */
package com.selviro.jpheadphones.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The name rules the connect list rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {

    @Test
    public void supportedNamesPassAndOthersFail() {
        // Accepted names include the LE- form and models with a suffix after the model code.
        assertTrue(AppConfig.isSupportDevice("AVIOT TE-D01t"));
        assertTrue(AppConfig.isSupportDevice("LE-AVIOT D01v-MHA"));
        assertTrue(AppConfig.isSupportDevice("AVIOT WB-P1"));
        assertTrue(AppConfig.isSupportDevice("AVIOT TE-D01v-SOB"));
        // Rejected: a different prefix, a trailing " gfp", an unknown model, empty and null, none
        // of which throws.
        assertFalse(AppConfig.isSupportDevice("Other TE-D01t"));
        assertFalse(AppConfig.isSupportDevice("AVIOT TE-D01t gfp"));
        assertFalse(AppConfig.isSupportDevice("AVIOT TE-X9"));
        assertFalse(AppConfig.isSupportDevice(""));
        assertFalse(AppConfig.isSupportDevice(null));
    }

    @Test
    public void formatNameRewritesOnlyLeNames() {
        // The LE- form becomes the regular TE- name; other input comes back unchanged, with null
        // staying null.
        assertEquals("AVIOT TE-D01v-MHA", AppConfig.formatName("LE-AVIOT D01v-MHA"));
        assertEquals("AVIOT TE-D01t", AppConfig.formatName("AVIOT TE-D01t"));
        assertEquals("", AppConfig.formatName(""));
        assertNull(AppConfig.formatName(null));
    }
}
