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

  protected SynchronizedCollection source;
  protected SynchronizedCollection destination;
}
