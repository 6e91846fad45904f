package pse.result;

/**
 * One entry of a device command log. The log shows only command entries (IosCommandEntry).
 */
public abstract class IosLogEntry extends ResultObject {

}
