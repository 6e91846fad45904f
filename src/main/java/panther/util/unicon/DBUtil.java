package panther.util.unicon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import panther.util.db.Null;
import panther.util.general.CollectionUtils;
import panther.util.general.ErrorUtils;

/**
 * Transactions and single statements on a connection. The products named by dbProductName here
 * (MariaDB, MySQL, PostgreSQL, Oracle, H2) all take the same transaction calls and "for update".
 */
public class DBUtil {
  public static void begin(Connection connection, String dbProductName) throws SQLException {
    connection.setAutoCommit(false);
  }

  public static String forUpdateString(String dbProductName) {
    return "for update";
  }

  public static void commit(Connection connection, String dbProductName) throws SQLException {
    connection.commit();
  }

  /**
   * Rolls back, reporting rather than throwing a failure, for use on a path that is already failing.
   */
  public static void safeRollback(Connection connection) {
    try {
      connection.rollback();
    } catch (SQLException e) {
      ErrorUtils.swallow(e);
    }
  }

  /**
   * The column values of the row the query finds, or null when it finds none.
   */
  public static List queryUnique(Connection connection, String sql, Object param) throws SQLException {
    PreparedStatement statement = prepare(connection, sql, CollectionUtils.arrayList(param));
    try {
      ResultSet rows = statement.executeQuery();
      if (!rows.next()) return null;
      List out = new ArrayList();
      for (int i = 1; i <= rows.getMetaData().getColumnCount(); i++) {
        out.add(rows.getObject(i));
      }
      return out;
    } finally {
      statement.close();
    }
  }

  public static int executeUpdate(Connection connection, String sql, List params) throws SQLException {
    PreparedStatement statement = prepare(connection, sql, params);
    try {
      return statement.executeUpdate();
    } finally {
      statement.close();
    }
  }

  /**
   * A Null parameter is set as an SQL NULL of its type.
   */
  protected static PreparedStatement prepare(Connection connection, String sql, List params) throws SQLException {
    PreparedStatement statement = connection.prepareStatement(sql);
    for (int i = 0; i < params.size(); i++) {
      Object param = params.get(i);
      if (param instanceof Null) statement.setNull(i + 1, ((Null) param).getType());
      else statement.setObject(i + 1, param);
    }
    return statement;
  }
}
