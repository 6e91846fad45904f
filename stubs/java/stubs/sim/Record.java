/*
 * Part of the simulator stand-in (see Simulator): a data record that a reply carries by value,
 * its type name and its fields in the order the client's record class reads them.
 */
package stubs.sim;

public class Record {
    final String typeName;

    final Object[] fields;

    public Record(String typeName, Object... fields) {
        this.typeName = typeName;
        this.fields = fields;
    }
}
