/*
 * Holds one value and one of four states, which callers change through the be methods. setValue
 * always leaves the entry in use, so a caller that wants another state must set it afterwards.
 */
package panther.util.general;

/**
 * Maintain a value (cell) for an {@link AbbreviationMap}.
 */
class AbbreviationEntry
{
  protected int      state = AVAILABLE;
  protected Object   value;

  protected static final int AVAILABLE = 1;
  protected static final int IN_USE = 2;
  protected static final int LOCKED = 3;
  protected static final int UNUSABLE = 4;
  
  public AbbreviationEntry()
  {
    super();
  }

  public boolean isAvailable()
  {
    return this.state == AVAILABLE;
  }

  public boolean isInUse()
  {
    return this.state == IN_USE;
  }

  public void beInUse()
  {
    this.state = IN_USE;
  }

  public boolean isLocked()
  {
    return this.state == LOCKED;
  }

  public void beLocked()
  {
    this.state = LOCKED;
  }

  public boolean isUnusable()
  {
    return this.state == UNUSABLE;
  }

  public void beUnusable()
  {
    this.state = UNUSABLE;
  }

  public Object getValue()
  {
    return this.value;
  }

  public void setValue(Object newValue)
  {
    this.value = newValue;
    // Any write, null included, marks the entry in use, even if it was locked or unusable before.
    beInUse();
  }
}
