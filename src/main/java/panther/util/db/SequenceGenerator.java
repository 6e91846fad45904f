/*
 * Hands out numbers from named counters kept in a table with name and next_value columns, in place
 * of database sequences. allocate does all the work in one transaction. It reads the counter row,
 * reserves count consecutive values starting at the stored value, writes back the value after that
 * block, and commits. nextValue asks for a block of one, and nextValues returns the whole block as
 * an iterator.
 */
package panther.util.db;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import panther.util.general.BigDecimalIterator;
import panther.util.general.CollectionUtils;
import panther.util.unicon.DBUtil;

/**
 * Simulates sequences with a table of named counters
 */
public class SequenceGenerator {
  private static final Logger logger = Logger.getLogger(SequenceGenerator.class.getName());
  protected Connection connection;
  protected String dbProductName;
  protected String tableName;


  public SequenceGenerator(Connection connection, String dbProductName, String tableName) {
    this.connection = connection;
    this.dbProductName = dbProductName;
    this.tableName = tableName;
  }


  public BigDecimal nextValue(String sequenceName)
  throws SQLException {
    BigDecimalIterator iter = allocate(sequenceName, 1);

    if (iter.hasNext()) {
      return iter.next();
    } else {
      return null;
    }
  }


  public BigDecimalIterator nextValues(String sequenceName, int count)
  throws SQLException {
    return allocate(sequenceName, count);
  }


  protected BigDecimalIterator allocate(String sequenceName, int count)
  throws SQLException {
    // A non-positive count returns without touching the database; the iterator's first bound, 1,
    // is above its last bound, 0.
    if (count <= 0) {
      return new BigDecimalIterator(1L, 0L);
    }

    Number intermediateValue = null;   // from db
    BigDecimal nextValue = null;

    DBUtil.begin(connection, dbProductName);
    // The select ends with DBUtil.forUpdateString for this product. Where that is a FOR UPDATE
    // clause, the row stays locked until the commit or rollback below.
    String selectSQL = "select next_value from " + tableName + " where name = ? "
      + DBUtil.forUpdateString(dbProductName);

    if (logger.isLoggable(Level.FINE)) {
      logger.fine("sequence-gen: db-product=" + dbProductName + ","
        + "select sql: " + selectSQL);
    }

    List records = DBUtil.queryUnique(connection, selectSQL, sequenceName);

    if ((records != null) && !records.isEmpty()) {
      intermediateValue = (Number)records.get(0);

      if (logger.isLoggable(Level.FINE)) {
        logger.fine("sequence-gen: allocated: " + intermediateValue);
      }

      String updateSQL = "update " + tableName + " set next_value = ? where name = ?";
      BigDecimal firstValue = BigDecimal.valueOf(intermediateValue.longValue());
      // Example: a stored next_value of 100 with count 5 reserves 100 through 104 and writes back
      // 105. The arithmetic is done on long values.
      BigDecimal lastValue = BigDecimal.valueOf(firstValue.longValue() + count - 1);

      // Save the next "available" one
      nextValue = BigDecimal.valueOf(firstValue.longValue() + count);

      if (logger.isLoggable(Level.FINE)) {
        logger.fine("sequence-gen: update sql: " + updateSQL + ",nextValue=" + nextValue);
      }

      // If no row is updated, the counter was not saved, so the transaction is rolled back and no
      // values are handed out.
      if (DBUtil.executeUpdate(connection, updateSQL, CollectionUtils.arrayList(nextValue, sequenceName)) <= 0) {
        DBUtil.safeRollback(connection);
        throw new Error("Unable to update SEQUENCE " + sequenceName + " in SequenceGenerator");
      }

      DBUtil.commit(connection, dbProductName);

      return new BigDecimalIterator(firstValue, lastValue);
    } else {
      logger.severe("Got a null value for sequence " + sequenceName);
      DBUtil.safeRollback(connection);

      throw new Error("Got null value for sequence " + sequenceName);
    }
  }
}
