/*
 * Holds the bytes of a database BLOB together with the Java object they serialize. The bytes come
 * either from a JDBC Blob, read at once in the constructor, or from setObject, which serializes
 * the object it is given. getObject deserializes only on first use and caches the result. Equality
 * and hashing use only the byte contents.
 */
package panther.util.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;

import panther.util.general.DevOut;

/**
 * A general interface to/from a DB BLOB
 */
public class BLOBObject
{
  protected Blob blob;
  protected byte[] rawBytes;
  protected Object object;
  /**
   * Kept apart from object because a deserialized value may itself be null.
   */
  protected boolean objectConstructed = false;


  public BLOBObject()
  {}


  public BLOBObject(Blob blob)
  {
    this.blob = blob;

    initializeBytes();
  }


  /**
   * Returns the internal array without copying it; it is null until a Blob or an object has been
   * supplied.
   */
  public byte[] getBytes()
  {
    return rawBytes;
  }


  public boolean equals(Object obj)
  {
    if(obj == null || getClass() != obj.getClass())
    {
      return false;
    }

    return Arrays.equals(rawBytes, ((BLOBObject)obj).rawBytes);
  }


  public int hashCode()
  {
    return Arrays.hashCode(rawBytes);
  }


  /**
   * On an instance made with the no-argument constructor and never given an object, rawBytes is
   * null and deserialization ends in an Error.
   */
  public Object getObject()
  {
    if(!objectConstructed)
    {
      constructObject();
    }

    return object;
  }


  public void setObject(Serializable object)
  {
    this.rawBytes = getBytes(object);

    this.objectConstructed = true;
    this.object = object;
  }


  protected void constructObject()
  {
    object = null;

    try
    {
      InputStream byteStream = new ByteArrayInputStream(rawBytes);
      ObjectInputStream objectStream = new ObjectInputStream(byteStream);

      object = objectStream.readObject();

      objectStream.close();
      byteStream.close();
    }
    catch(Exception ex)
    {
      DevOut.trace(ex);

      throw new Error("Error reading BLOB object", ex);
    }

    objectConstructed = true;
  }


  protected void initializeBytes()
  {
    object = null;
    rawBytes = null;
    objectConstructed = false;

    try
    {
      // JDBC Blob positions start at 1. The length is cast to int, so the whole BLOB must fit in
      // one array.
      rawBytes = blob.getBytes(1, (int)blob.length());
    }
    catch(SQLException ex)
    {
      DevOut.trace(ex);

      throw new Error("Error getting BLOB bytes from database");
    }
  }


  protected byte[] getBytes(Serializable object)
  {
    byte[] bytes = null;

    try
    {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);

      objectStream.writeObject(object);

      bytes = byteStream.toByteArray();

      objectStream.close();
      byteStream.close();
    }
    catch(Exception ex)
    {
      DevOut.trace(ex);

      throw new Error("Error serializing BLOB object", ex);
    }

    return bytes;
  }
}
