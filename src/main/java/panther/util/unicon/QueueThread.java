package panther.util.unicon;

/**
 * Keeps a source collection and an optional destination, which is null with the one-argument
 * constructor.
 */
public abstract class QueueThread extends UniconThread {
  public QueueThread(SynchronizedCollection source) {
    this(source, null);
  }

  public QueueThread(SynchronizedCollection source, SynchronizedCollection destination) {
    this.source = source;
    this.destination = destination;
  }

  /**
   * Moves each item from the source to the destination until end() is called.
   */
  public void run() {
    while (continueRunning) {
      try {
        destination.add(source.next());
      } catch (InterruptedException e) {
        // end() interrupts the wait, and the loop sees continueRunning.
      }
    }
  }

  protected SynchronizedCollection source;
  protected SynchronizedCollection destination;
}
