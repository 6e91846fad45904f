package panther.util.db;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.SQLException;

import panther.util.general.DevOut;

/**
 * A general interface to/from a DB BLOB
 */
public class BLOBObject
{
  protected Blob blob;
  protected byte[] rawBytes;
  protected Object object;
  protected boolean objectConstructed = false;


  public BLOBObject()
  {}


  public BLOBObject(Blob blob)
  {
    this.blob = blob;

    initializeBytes();
  }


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

    return true;
  }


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
    this.objectConstructed = true;
    this.object = object;

    this.rawBytes = getBytes(object);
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
    }

    return bytes;
  }
}
