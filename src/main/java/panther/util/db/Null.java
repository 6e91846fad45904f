/*
 * A typed null value that records a java.sql.Types code, with factories for common column types.
 * Two instances are equal when their codes match, and the code also serves as the hash.
 */
package panther.util.db;

public class Null
{
  protected int type;


  public Null(int type)
  {
    this.type = type;
  }


  public int getType()
  {
    return type;
  }


  public static Null string()
  {
    return new Null(java.sql.Types.VARCHAR);
  }


  public static Null number()
  {
    return new Null(java.sql.Types.NUMERIC);
  }


  public static Null timestamp()
  {
    return new Null(java.sql.Types.TIMESTAMP);
  }


  public static Null date()
  {
    return new Null(java.sql.Types.DATE);
  }


  public static Null blob()
  {
    return new Null(java.sql.Types.BLOB);
  }


  public static Null clob()
  {
    return new Null(java.sql.Types.CLOB);
  }


  /**
   * Example: Null.string() equals new Null(java.sql.Types.VARCHAR).
   */
  public boolean equals(Object obj)
  {
    return ((obj instanceof Null) &&
      (this.getType() == ((Null)obj).getType()));
  }


  public int hashCode()
  {
    return getType();
  }


  public String toString()
  {
    return "Null (" + getType() + ")";
  }
}
