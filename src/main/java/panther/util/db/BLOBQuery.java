/*
 * A database query that also carries one BLOBObject value for the statement, besides its table
 * name, SQL and parameters.
 */
package panther.util.db;

import java.util.List;

import panther.util.general.CollectionUtils;

public class BLOBQuery extends DBQueryImpl
{
  protected BLOBObject blobValue;


  /**
   * The shorter constructors wrap zero or one parameter into a list and delegate to the list form.
   */
  public BLOBQuery(String tableName, String sql, BLOBObject blobValue)
  {
    this(tableName, sql, CollectionUtils.arrayList(), blobValue);
  }


  public BLOBQuery(String tableName, String sql, Object parameter, BLOBObject blobValue)
  {
    this(tableName, sql, CollectionUtils.arrayList(parameter), blobValue);
  }


  public BLOBQuery(String tableName, String sql, List parameters, BLOBObject blobValue)
  {
    super(tableName, sql, parameters);

    this.blobValue = blobValue;
  }


  public BLOBObject getObject()
  {
    return blobValue;
  }


  public String toString()
  {
    return "BLOBBQuery: <" + getSQL() + ">\n\twith: " + getParameters() + "\n\tblob = " + blobValue;
  }
}
