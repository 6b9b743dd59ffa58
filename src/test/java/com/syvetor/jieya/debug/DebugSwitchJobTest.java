package com.syvetor.jieya.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK debug panel comes from the main business service registered at start; its switch is stored and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugSwitchJobTest {

    @Test
    public void debugModelComesFromTheMainServiceAndItsSwitchIsStored() {
        assertNotNull(ComponentManager.getInstance().getSdkProvider().getDebugModel());
        // In a fresh app with nothing stored, the switch reads as off.
        assertFalse(JYDebug.getSwitchValue());
        // Takes the text form of the boolean; "true" turns the switch on and "false" off again.
        JYDebug.setSwitchValue(Boolean.toString(true));
        assertTrue(JYDebug.getSwitchValue());
        JYDebug.setSwitchValue(Boolean.toString(false));
        assertFalse(JYDebug.getSwitchValue());
    }
}
