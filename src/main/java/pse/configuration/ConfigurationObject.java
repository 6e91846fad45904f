/*
 * Base for configuration objects, which write only an XML declaration with no document type. It
 * also provides helpers that build, stack or merge fillin maps keyed by name.
 */
package pse.configuration;

import java.util.HashMap;
import java.util.Map;

import pse.model.ModelObject;
import pse.util.general.XmlWriter;

public abstract class ConfigurationObject extends ModelObject {
        
    @Override
    public void addXmlDeclarations(XmlWriter writer) {
        writer.addXmlDeclaration();
    }    
    
    /**
     * Keeps the maps apart, in order: index 0 holds defaultList and index x+1 holds foundLists[x].
     * For example, two found maps give an array of length 3.
     */
    public Map<String, Fillin>[] combine(Map<String, Fillin> defaultList, Map<String, Fillin>... foundLists) {
        Map<String, Fillin>[] fillinCombinations = new Map[foundLists.length + 1];
        fillinCombinations[0] = defaultList;
        for (int x = 0; x < foundLists.length; x++) {
            fillinCombinations[x + 1] = foundLists[x];
        }
        return fillinCombinations;
    }

    /**
     * Later maps override earlier ones on the same key. For example, if "A" appears in both
     * defaultList and a found map, the found map's Fillin wins. The result is a new map, and the
     * inputs are left unchanged.
     */
    public Map<String, Fillin> flatten(Map<String, Fillin> defaultList, Map<String, Fillin>... foundLists) {
        Map<String, Fillin> fillins = new HashMap<String, Fillin>();
        fillins.putAll(defaultList);
        for (Map<String, Fillin> additionalFillins : foundLists) {
            fillins.putAll(additionalFillins);
        }
        return fillins;
    }
    
    /**
     * Same overriding, but with no default. No arguments give an empty map.
     */
    public Map<String, Fillin> flatten(Map<String, Fillin>... foundLists) {
        Map<String, Fillin> fillins = new HashMap<String, Fillin>();
        for (Map<String, Fillin> additionalFillins : foundLists) {
            fillins.putAll(additionalFillins);
        }
        return fillins;
    }
    
    /**
     * Reads the arguments as name, value pairs. ("A","1","B") gives only A→Fillin(A,1), because a
     * trailing name with no value is ignored. A repeated name keeps its last pair.
     */
    public Map<String, Fillin> toFillinMap(String... namesAndValues) {
        Map<String, Fillin> fillinMap = new HashMap<String, Fillin>();
        for (int x = 0; x < namesAndValues.length - 1; x += 2) {
            fillinMap.put(namesAndValues[x], new Fillin(namesAndValues[x], namesAndValues[x + 1]));
        }
        return fillinMap;
    }
}
