package pse.util.general;

import pse.assessment.PantherAssessment;
import pse.assessment.PantherForm;
import pse.assessment.PantherTask;

/**
 * What the program showing an IIP decides: which devices' configurations are shown, and whether a
 * task's image file is there to show.
 */
public interface IipClient {

    boolean includeDeviceConfiguration(String deviceName, PantherTask task);

    boolean fileExists(PantherAssessment assessment, PantherForm form, PantherTask task, String fileName);
}
