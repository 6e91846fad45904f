package panther.util.general;

import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Binds command-line arguments to a target object by reflection. Each public void set<Prop> taking
 * one primitive or String becomes an argument named by getArgName.
 */
public class Argumatic
{
  //
  //    Constants for the processing.
  //
  private static final PrintWriter STDOUT  = new PrintWriter(new FileWriter(FileDescriptor.out));
  /**
   * Conversion and reflection failures are logged here and counted as errors; none is thrown to
   * the caller.
   */
  private static final Logger progress = Logger.getLogger(Argumatic.class.getName());

  /**
   * A TreeMap keeps arguments ordered by name, so usage and summary print alphabetically.
   */
  private Map      objArgs = new TreeMap();
  private Object     targetObject = null;
  private int        argCount = 0;
  private int        errorCount = 0;
  private static final Class[] NO_ARG_TYPES = {};
  private static final Object[] NO_ARG_PARAMS = {};
  private static final String ARG_SETTER_METHOD_PREFIX  = "set";
  private static final String ARG_GETTER_METHOD_PREFIX  = "get";
  private static final String ARG_ALT_BOOL_GETTER_METHOD_PREFIX  = "is";
  /**
   * The meta method is looked up as get<Prop>Meta.
   */
  private static final String ARG_META_PREFIX  = "get";
  private static final String ARG_META_SUFFIX  = "Meta";

  /**
     * This abstract class represents the meta information for a
     * particular value.  This information is represented in
     * String form and can be converted to an object of the proper
     * type.  Several helpful MetaElements are provided as instances.
  **/
  public static abstract class Meta {
        /**
         * Factories for the Meta subclasses; the help text may be null, in which case usage prints
         * no help.
         */
        public static Meta getStringMeta(String help) {return new StringMeta(help);}
        public static Meta getIntMeta(String help, int min, int max) {return new IntMeta(help, min, max);}
        public static Meta getBooleanMeta(String help) {return new BooleanMeta(help);}
        public static Meta getLongMeta(String help, long min, long max) {return new LongMeta(help, min, max);}

        /**
         * The defaults carry no help text and span the full range of their type.
         */
        public static Meta DEFAULT_INT_META = new IntMeta(null, Integer.MIN_VALUE, Integer.MAX_VALUE);
        public static Meta DEFAULT_STRING_META = new StringMeta(null);
        public static Meta DEFAULT_BOOLEAN_META = new BooleanMeta(null);
        public static Meta DEFAULT_LONG_META = new LongMeta(null, Long.MIN_VALUE, Long.MAX_VALUE);
        

    private String help = null;
    
    public Meta(String help)
    {
        this.help = help;
    }

    public String getHelp()
    {
        return help;
    }
    
    /**
     * May throw; Arg.setValue catches any Throwable from it and reports the argument as failed.
     */
    public abstract Object convert(String value);
    public abstract String getTypeStr();
    
  };

  /**
    Individual arguments (that the user passes in to the
    command line.
    */
  private class Arg
  {
    private String    name;
    private Meta      meta;
    private Method    setterMethod;
    private Method    getterMethod;
    private Object    defaultValue = null;

    public Arg(String name, Method setterMethod, Meta meta, Method getterMethod)
    {
        this.name = name;
        this.setterMethod = setterMethod;
        this.meta = meta;
        this.getterMethod = getterMethod;
        // Read through the getter when the Arg is built, which is before processArgs runs. It
        // therefore records the target's value before any command-line value is applied. It is
        // null when there is no getter.
        this.defaultValue = getValue();
    }


    public boolean setValue(String value)
    {
      // value is null for an argument written without '=', and it is up to the Meta how convert
      // treats that.
      Object o = null;
      try
      {
          o = this.meta.convert(value);
          // The String meta is the default for the primitive setters that have no meta of their
          // own, so its text is converted to the setter's type here.
          Class type = setterMethod.getParameterTypes()[0];
          if ((o instanceof String) && type.isPrimitive())
          {
              String text = (String) o;
              if (type == Double.TYPE)
              {
                  o = Double.valueOf(text);
              }
              else if (type == Float.TYPE)
              {
                  o = Float.valueOf(text);
              }
              else if (type == Short.TYPE)
              {
                  o = Short.valueOf(text);
              }
              else if (type == Byte.TYPE)
              {
                  o = Byte.valueOf(text);
              }
              else if ((type == Character.TYPE) && (text.length() == 1))
              {
                  o = Character.valueOf(text.charAt(0));
              }
          }
      }
      catch (Throwable t)
      {
          progress.warning("argument '" + this.name + "': " + t.getMessage());
          return false;
      }

      try
      {
          // An exception thrown by the setter arrives wrapped in InvocationTargetException, so it
          // is logged and counted, not rethrown.
          setterMethod.invoke(Argumatic.this.targetObject, new Object[] {o});
          return true;
      }
      catch (IllegalAccessException iae)
      {
          progress.log(Level.WARNING, "IllegalAccessException " + setterMethod.getName() + " on a " + Argumatic.this.targetObject.getClass().getName());
      }
      catch (IllegalArgumentException iae)
      {
          progress.log(Level.WARNING, "IllegalArgumentException " + setterMethod.getName() + " on a " + Argumatic.this.targetObject.getClass().getName());
      }
      catch (InvocationTargetException ite)
      {
          progress.log(Level.WARNING, "InvocationTargetException " + setterMethod.getName() + " on a " + Argumatic.this.targetObject.getClass().getName());
      }

      return false;
    }


    public Object getValue()
    {
        // Null when there is no getter or the call failed, which displaySummary prints as "NULL".
        Object val = null;
        if (getterMethod != null)
        {
            val = invokeMethod(targetObject, getterMethod, NO_ARG_PARAMS);
        }
        return val;
    }
    

    public String getName()
    {
        return name;
    }

    public Meta getMeta()
    {
        return meta;
    }

    public Object getDefaultValue()
    {
        return defaultValue;
    }
  }

  /**
    Parse the arguemnts and read them into the parent object. Parse
    the target object and look for methods to support the arguments.
    @param args    The command line arguments.
  */
  public Argumatic(String args[], Object targetObject)
  {
    //
    //    Initialize the instance object and storage.
    //
    this.targetObject = targetObject;
    // With no target no arguments are recognised and args are not processed, so getArgCount is 0
    // and hasError is false.
    if(targetObject == null)
    {
        return;
    }

    //
    //    Parse the target object to find arguments
    //    that are supported.
    //
    this.processMethods();

    //
    //    Run through the command line arguments and
    //    try to find an argument for each.
    //
    this.processArgs(args);
  }


  /**
    Parse the command line arguments and set values for each.
    @param args        The command line arguments.
  */
  private void processArgs(String args[])
  {
    int            i;
    int            start;
    int            length;
    String         name;
    String         value;
    int            equals;

    //
    //    Run through the command line arguments and
    //    try to find an argument for each.
    //
    for (i = 0; i < args.length; i++) {
      //
      //    Ok. Strip off all of the leading dashes. The name
      //    starts here.
      //
      start  = 0;
      name   = args[i];
      length = name.length();
      value  = null;
      // Any number of leading dashes is accepted, so "-x", "--x" and "x" name the same argument.
      while (start < length && name.charAt(start) == '-') {
        start++;
      }

      //
      //    Look for an equal sign. If there is one, parse
      //    into name and value.
      //
      equals = name.indexOf('=');
      if (equals < 0) {
        name = name.substring(start);
      } else {
        value = name.substring(equals + 1);
        name  = name.substring(start, equals);
      }

      //
      //    Install the argument value.
      //
      if (this.setArgument(name, value)) {
        this.argCount++;
      } else {
        // Unknown names, conversion failures and setter failures all count here.
        this.errorCount++;
      }
    }
  }


  /**
    Return the number of arguments processed, successfully.
    @return The number of command line arguments.
  */
  public int getArgCount()
  {
      return this.argCount;
  }


  /**
    Return true if there was an error. {NOTE: Some applications
    may not wish to abort on argument errors. They may wish to
    proceed assuming that the default argument values are ok.}
    @return True if the processor found an error.
  */
  public boolean hasError()
  {
      return this.errorCount > 0;
  }


  /**
    Output the textual usage for each argument.
  */
  public void displayUsage()
  {
      this.displayUsage(STDOUT);
      // The writer sits on a FileWriter that is never closed, so output stays buffered until
      // flushed.
      STDOUT.flush();
  }


  /**
    Output the textual usage for each argument.
    @param    printWriter    The print writer to output to.
  */
  public void displayUsage(PrintWriter printWriter)
  {
    printWriter.println("Usage:");
    for (Iterator i = this.objArgs.values().iterator(); i.hasNext(); ) {
      Arg arg = (Arg)i.next();
      printWriter.print("--");
      printWriter.print(arg.getName());
      printWriter.print("=");
      // One line per argument, e.g. "--max-count=<type> [10]" followed by the help text when
      // present.
      printWriter.print(arg.getMeta().getTypeStr());

      Object defaultObj = arg.getDefaultValue();
      if (defaultObj != null)
      {
          String defaultStr = defaultObj.toString();
          if (defaultStr != null)
          {
              printWriter.print(" [");
              printWriter.print(defaultStr);
              printWriter.print("]");
          }
      }
      
      String help = arg.getMeta().getHelp();
      if(help != null)
      {
          printWriter.print("       ");
          printWriter.print(help);
      }
      printWriter.println();
    }
  }

  /**
    Output the summary for each argument.
  */
  public void displaySummary()
  {
      this.displaySummary(STDOUT);
      STDOUT.flush();
  }


  /**
    Output the summary for each argument.
    @param    printWriter    The print writer to output to.
  */
  public void displaySummary(PrintWriter printWriter)
  {
    printWriter.println("Summary:");
    for (Iterator i = this.objArgs.values().iterator(); i.hasNext(); ) {
      Arg arg = (Arg)i.next();
      printWriter.print(arg.getName());
      printWriter.print("=");
      String summaryStr = "NULL";
      Object summaryObj = arg.getValue();
      if (summaryObj != null)
      {
          String tempStr = summaryObj.toString();
          if (tempStr != null)
          {
              summaryStr = tempStr;
          }
      }

      printWriter.print(summaryStr);
      printWriter.println();
    }
  }

  /**
    Scan the methods of the target object and look for setters
    that can receive an argument.
  */
  private void processMethods()
  {
    String name;
    Method method;
    // getMethods returns only public methods, including inherited ones.
    Method[] methods = this.targetObject.getClass().getMethods();


    for (int i = 0; i < methods.length; i++)
    {
        method = methods[i];
        name = method.getName();

        // We are only interested in those methods of the prescribed form:
        // void set<property>(<primitive> value) or void set<property>(String value)
        if (!name.startsWith(ARG_SETTER_METHOD_PREFIX) || (name.length() <= ARG_SETTER_METHOD_PREFIX.length()))
        {
            continue;
        }

        Class[] paramTypes = method.getParameterTypes();
        Class returnType = method.getReturnType();
        // Only one-parameter setters with a void return qualify, and the parameter must be a
        // primitive or String.
        if ((paramTypes.length != 1) || 
            !(paramTypes[0].isPrimitive() || (paramTypes[0] == String.class)) || 
            (returnType != Void.TYPE))
        {
            continue;
        }

        String property = name.substring(ARG_SETTER_METHOD_PREFIX.length());

        // look for the associated meta and getter methods (if they exist)
        Meta meta = getMeta(methods, targetObject, property);

        if(meta == null)
        {
            meta = getDefaultMeta(paramTypes[0]);
        }
        Method getter = getGetterMethod(methods, property, paramTypes[0]);
        
        String argName = getArgName(property);
        Arg arg = new Arg(argName, method, meta, getter);
        // When two qualifying setters map to the same name, the later one in the getMethods order
        // replaces the earlier, and that order is not specified.
        objArgs.put(argName, arg);
      }
  }

  /**
   * Return the default Meta for the given type
   */
  private static Meta getDefaultMeta(Class type)
  {
      // Parameter types other than int, boolean and long get the String meta; Arg.setValue
      // converts its text for the other primitive types.
      Meta defaultMeta = Meta.DEFAULT_STRING_META;
      if (type == Integer.TYPE)
      {
          defaultMeta = Meta.DEFAULT_INT_META;
      }
      else if (type == Boolean.TYPE)
      {
          defaultMeta = Meta.DEFAULT_BOOLEAN_META;
      }
      else if (type == Long.TYPE)
      {
          defaultMeta = Meta.DEFAULT_LONG_META;
      }
      return defaultMeta;
  }

  /**
   * Attempt to locate the name getter method among the given methods
   */
  private static Method getGetterMethod(Method[] methods, String property, Class type)
  {
      String name = ARG_GETTER_METHOD_PREFIX + property;
      Method bestMethod = null;

      String boolAltGetter = null;
      if (type == Boolean.TYPE)
      {
          boolAltGetter = ARG_ALT_BOOL_GETTER_METHOD_PREFIX + property;
      }

      for (int i = 0; i < methods.length; i++)
      {
          Method method = methods[i];


            // We are only interested in those methods of the prescribed form:
            // <type> getMyProp() where <type> is the appropriate type for the type of the setter.
            if ((method.getParameterTypes().length != 0) ||
                (method.getReturnType() != type))
            {
                continue;
            }
            boolean success = method.getName().equals(name);
            // For boolean, is<Prop> is also accepted; if both forms exist, whichever comes last in
            // the array wins.
            if (!success && (type == Boolean.TYPE))
            {
                success = method.getName().equals(boolAltGetter);
            }

            if (success)
            {
                bestMethod = method;
            }
      }

      return bestMethod;
  }
  
  /**
    Run through the methods of the object and look for a
    get&lt;property&gt;Meta method that takes no arguments and
    returns a Meta, then invoke it.
    @param  methods           The methods to look through.
    @param  targetObject      The target object.
    @param  property          The name of the argument we are looking for.
    @return the Meta instance associated with the argument.
  */
  private static Meta getMeta(
          Method[] methods,
          Object targetObject,
          String property)
  {
      Method   metaMethod = null;
      String   metaMethodName = ARG_META_PREFIX + property + ARG_META_SUFFIX;
      Meta     defaultMeta = null;

      // look for get<prop>Meta method
      for (int i = 0; i < methods.length; i++)
      {
          Method tempMethod = methods[i];
          if(tempMethod.getName().equals(metaMethodName)
             && (tempMethod.getParameterTypes().length == 0)
             && Meta.class.isAssignableFrom(tempMethod.getReturnType()))
          {
              metaMethod = tempMethod;
              break;
          }
      }

      // if there is a meta method, invoke it
      if(metaMethod != null)
      {
          // A null result or a failed call leaves the result null, and processMethods then falls
          // back to the default meta.
          Object o = invokeMethod(targetObject, metaMethod, NO_ARG_PARAMS);
          if (o != null)
          {
              // check the type of the return
              if (o instanceof Meta)
              {
                  defaultMeta = (Meta)o;
              }
              else
              {
                  progress.warning("Method " + metaMethodName + " from " + targetObject.getClass().getName() + " returned non meta-derived class.");
              }
          }
          else
          {
              progress.finest("Method " + metaMethodName + " from " + targetObject.getClass().getName() + " returned NULL");
          }
      }
      return defaultMeta;
  }
  
  
  // convert property to arg.  upper case letters are seperated
  // by '-' and made lowercase.  Example: propOne --> prop-one
  private static String getArgName(String property)
  {
      StringBuffer buf = new StringBuffer();
      boolean firstChar = true;
      for (int i = 0; i < property.length(); i++)
      {
          char c = property.charAt(i);
          // A dash goes only before a capital that follows a non-capital. "MaxCount" becomes
          // "max-count" and "URLPath" becomes "urlpath".
          if (Character.isUpperCase(c))
          {
              if (!firstChar)
              {
                  buf.append('-');
              }
              c = Character.toLowerCase(c);
              firstChar = true;
          }
          else
          {
              firstChar = false;
          }
          buf.append(c);
      }
        return buf.toString();

  }

  /**
    Set an argument by passing the text value to the
    argument's setter method.
    
    @param  name   The name of the argument.
    @param  value  The textual value for the argument.
    @return true if the set was successful.
  */
  private boolean setArgument(String name, String value)
  {
      boolean result = false;
      Arg arg = (Arg)objArgs.get(name);

      if (arg != null)
      {
          result = arg.setValue(value);
      }
      else
      {
          // An unknown name is logged and returns false, which processArgs counts as an error.
          progress.warning("No receiver method for argument: " + name);
      }
      
      return result;
  }


  private static Object invokeMethod(Object obj, Method method, Object[] args)
  {
      // Every reflection failure is logged and yields null, so callers cannot tell a failed call
      // from a null result.
      Object result = null;
      try 
      {
          result = method.invoke(obj, args);
      }
      catch (IllegalAccessException iae)
      {
          progress.log(Level.WARNING, "IllegalAccessException " + method.getName() + " on a " + obj.getClass().getName());
      }
      catch (IllegalArgumentException iae)
      {
          progress.log(Level.WARNING, "IllegalArgumentException " + method.getName() + " on a " + obj.getClass().getName());
      }
      catch (InvocationTargetException ite)
      {
          progress.log(Level.WARNING, "InvocationTargetException " + method.getName() + " on a " + obj.getClass().getName());
      }
      return result;
  }
}
