package panther.util.unicon;

/**
 * A mutable count, so a map can hold it and count up and down in place.
 */
class MyLong {
  public MyLong(long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }

  public void addOne() {
    ++value;
  }

  public void subtractOne() {
    --value;
  }

  public boolean isPositive() {
    return value > 0;
  }

  protected long value;
}
