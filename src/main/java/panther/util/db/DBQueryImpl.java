/*
 * Holds a table name, an SQL string and its positional parameters and exposes them through the
 * DBQuery interface; BLOBQuery and CLOBQuery extend it.
 */
package panther.util.db;

import java.util.List;

import panther.util.general.CollectionUtils;
import panther.util.type.DBQuery;

public class DBQueryImpl implements DBQuery
{
  protected String tableName;
  protected String sql;
  protected List parameters;


  public DBQueryImpl(String tableName, String sql)
  {
    this(tableName, sql, CollectionUtils.arrayList());
  }


  public DBQueryImpl(String tableName, String sql, Object parameter)
  {
    this(tableName, sql, CollectionUtils.arrayList(parameter));
  }


  /**
   * The list is stored as given, so later changes made by the caller show through getParameters.
   */
  public DBQueryImpl(String tableName, String sql, List parameters)
  {
    this.tableName = tableName;
    this.sql = sql;
    this.parameters = parameters;
  }


  public String getTableName()
  {
    return tableName;
  }


  public String getSQL()
  {
    return sql;
  }


  public List getParameters()
  {
    return parameters;
  }


  public String toString()
  {
    return "DBQuery: <" + getSQL() + ">\n\twith: " + getParameters();
  }
}
