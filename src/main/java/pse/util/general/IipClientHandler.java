/*
 * Answers yes to both questions of the IIP client, so every device configuration shows and every
 * image file is taken as present.
 */
package pse.util.general;

import pse.assessment.PantherAssessment;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;

/**
 * Shows every device's configuration and takes every file as present.
 */
public class IipClientHandler implements IipClient {

    /**
     * A shared instance; it keeps no state.
     */
    public static final IipClient DEFAULT = new IipClientHandler();

    public boolean includeDeviceConfiguration(String deviceName, PantherTask task) {
        return true;
    }

    public boolean fileExists(PantherAssessment assessment, PantherForm form, PantherTask task, String fileName) {
        return true;
    }
}
