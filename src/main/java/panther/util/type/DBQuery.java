package panther.util.type;

import java.util.List;

/**
 * A statement to run against one table, with the values for its parameters in order
 */
public interface DBQuery
{
  public String getTableName();

  public String getSQL();

  public List getParameters();
}
