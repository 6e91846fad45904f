/*
 * Reads an IAccessorSource's string values as typed values. A key whose value is null, or a number
 * that fails to parse, gives the caller's default.
 */
package panther.util.general;

public class TypedAccessor
{
    public TypedAccessor(IAccessorSource src)
    {
        m_src=src;
    }
    
    public String get(String key,String defaultVal)
    {
        String val=m_src.getValue(key);
        if(val==null)
            return defaultVal;
        else
            return val;
    }
    public boolean get(String key,boolean defaultVal)
    {
        String val=m_src.getValue(key);
        if(val==null)
            return defaultVal;

        // Boolean.valueOf is true only for "true" in any case. Any other value that is present,
        // such as "yes", gives false, not the default.
        return Boolean.valueOf(val).booleanValue();
    }
    public int get(String key,int defaultVal)
    {
        String val=m_src.getValue(key);
        if(val==null)
            return defaultVal;
        
        try
        {
            // Input like "12x" or " 12" makes this throw, and the method returns defaultVal.
            return Integer.parseInt(val);
        }
        catch(NumberFormatException e)
        {
            return defaultVal;
        }
    }    
    public long get(String key,long defaultVal)
    {
        String val=m_src.getValue(key);
        if(val==null)
            return defaultVal;
        
        try
        {
            return Long.parseLong(val);
        }
        catch(NumberFormatException e)
        {
            return defaultVal;
        }
    }    
    
    public String[] getList(String key,String splitBy,String[] defaultVal)
    {
        String val=m_src.getValue(key);
        if(val==null)
            return defaultVal;

        // splitBy is a regular expression. "." matches every character, so "1.2" splits into an
        // empty array.
        return val.split(splitBy);
    }
    
    private IAccessorSource m_src;
}
