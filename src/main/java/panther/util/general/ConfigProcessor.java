/*
 * Holds string settings parsed from "-key" or "--key=value" arguments or put directly, and answers
 * string, int, boolean and long lookups by checking its own map, then the chained processor, then
 * the caller's default.
 */
package panther.util.general;

import java.util.HashMap;

public class ConfigProcessor
{
   /**
    * A key maps to a string or null, and a later put or argument with the same key replaces the
    * earlier one.
    */
   private HashMap paramMap = new HashMap();
   private ConfigProcessor chained = null;

   public ConfigProcessor()
   {
   }
   
   public ConfigProcessor(ConfigProcessor confProc)
   {
      chain(confProc);
   }
   
   public void chain(ConfigProcessor confProc)
   {
      // Ignoring a link to itself keeps getValue from calling itself forever on a missing key.
      if (confProc != this) this.chained = confProc;
   }
   
   public void put(String key, String value)
   {
      paramMap.put(key, value);
   }
   
   // Parses arguments of the form "--key=value" or "-key"; leading dashes are stripped
   // and a missing "=value" part stores a null value.
   public void process(String[] args)
   {
      for (int i=0; i<args.length; i++) 
      {
         String s = args[i];
         int k = 0;
         while (k < s.length()
         &&     s.charAt(k) == '-') k++;
         String key;
         String val = null;
         // The first '=' splits the argument, so "-a=b=c" gives key "a" and value "b=c".
         int pos = s.indexOf('=');
         if (pos < 0)
            key = s.substring(k);
         else
         {
            key = s.substring(k, pos);
            val = s.substring(pos+1);
         }
         paramMap.put(key, val);
      }
   }
   
   public String getValue(String key, String defaultVal)
   {
      String val = (String)paramMap.get(key);
      // A flag given without "=value" was stored as null, so it is looked up further down the
      // chain just like an absent key.
      if (val == null)
      {
         if (chained != null)
            val = chained.getValue(key, defaultVal);
         else
            val = defaultVal;
      }
      return val;
   }
   
   public int getValue(String key, int defaultVal)
   {
      int iVal = defaultVal;
      String val = getValue(key, null);
      if (val != null) 
      {
         try
         {
            // If the text is not a number, the default is returned without asking the chain: a
            // local "abc" with a chained "5" gives the default.
            iVal = Integer.parseInt(val);
         } 
         catch (NumberFormatException e) 
         {
         }
      }
      return iVal;
   }
   
   public boolean getValue(String key, boolean defaultVal)
   {
      boolean bVal = defaultVal;
      String  val  = getValue(key, null);
      if (val != null)
      {
         // Only "true" in any letter case gives true; any other text gives false, not the default.
         bVal = Boolean.valueOf(val);
      }
      return bVal;
   }
   
   public long getValue(String key, long defaultVal)
   {
      long lVal = defaultVal;
      String val = getValue(key, null);
      if (val != null)
      {
         try
         {
            lVal = Long.parseLong(val);
         }
         catch (NumberFormatException e)
         {
         }
      }
      return lVal;
   }
}
