/*
 * Checks parsing of small configuration values. It covers boolean flags read from a bare boolean
 * or from an object with a result field, a bundle list built from an items array, and which name
 * ContentEntry resolves to.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config2.AppConfig;
import app.config2.BundleInfo;
import app.model.ContentEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigValuesTest {

    @Test
    public void flagsReadABareBooleanAndAResultObject() {
        assertTrue(new BooleanValue().setData("true").getEnabled());
        // A null payload reads as disabled.
        assertFalse(new BooleanValue().setData(null).getEnabled());
        assertTrue(new ResultFlag().setData("{\"result\":true}").getValue());
        // An object without a result key gives false, even though it holds another true field.
        assertFalse(new ResultFlag().setData("{\"other\":true}").getValue());
    }

    @Test
    public void bundleListReadsEachItem() {
        // The second item has no projectId yet still counts, so both items are expected in the
        // list.
        AppConfig config = new AppConfig().setData("{\"items\":[{\"bundleId\":\"b1\",\"projectId\":\"p1\"},{\"bundleId\":\"b2\"}]}");
        assertTrue(config.hasBundles());
        assertEquals(2, config.getBundleList().getBundles().size());
        BundleInfo info = (BundleInfo) config.getBundleList().getBundles().get(0);
        assertEquals("b1", info.getBundleId());
        assertEquals("p1", info.getProjectId());
    }

    @Test
    public void contentEntryPrefersANonEmptyAlias() {
        assertEquals("alias", new ContentEntry("alias", "name", "f", "p", "t", "l").resolveName());
        // An empty alias falls back to the name.
        assertEquals("name", new ContentEntry("", "name", "f", "p", "t", "l").resolveName());
        // With the three-argument constructor, the first argument is expected to resolve as the
        // name.
        assertEquals("name", new ContentEntry("name", "p", "t").resolveName());
    }
}
