/*
 * A database query that also carries one String value for a character-LOB column, besides its
 * table name, SQL and parameters.
 */
package panther.util.db;

import java.util.List;

import panther.util.general.CollectionUtils;

public class CLOBQuery extends DBQueryImpl
{
  protected String clobValue;


  /**
   * As in BLOBQuery, the shorter constructors wrap zero or one parameter into a list and delegate
   * to the list form.
   */
  public CLOBQuery(String tableName, String sql, String clobValue)
  {
    this(tableName, sql, CollectionUtils.arrayList(), clobValue);
  }


  public CLOBQuery(String tableName, String sql, Object parameter, String clobValue)
  {
    this(tableName, sql, CollectionUtils.arrayList(parameter), clobValue);
  }


  public CLOBQuery(String tableName, String sql, List parameters, String clobValue)
  {
    super(tableName, sql, parameters);

    this.clobValue = clobValue;
  }


  public String getString()
  {
    return clobValue;
  }


  public String toString()
  {
    return "CLOBBQuery: <" + getSQL() + ">\n\twith: " + getParameters() + "\n\tclob = " + clobValue;
  }
}
