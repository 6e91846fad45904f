package apicore.ptmp;

import apicore.message.DisconnectLTV;
import apicore.message.IPCEventLTV;
import apicore.message.KeepAliveLTV;
import apicore.message.LTV;
import apicore.message.LTVFactory;
import apicore.util.Utilities;

import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A PTMP session on a negotiated connection. A dispatcher thread decodes the
 * incoming messages: replies go to the caller waiting in writeRead, one request
 * at a time, events go to the event manager and listener on a thread of their
 * own, and keep-alives are dropped.
 */
public class PacketTracerSession {
    /**
     * Queued for a waiting caller once the session has closed.
     */
    private static final Object CLOSED = new Object();

    /**
     * The PTMP connection of this session.
     */
    private PacketTracerConnection connection;

    /**
     * The timer that runs the keep-alive task.
     */
    private Timer timer = new Timer("PTMP keep-alive", true);

    /**
     * Replies, and decoding faults, in the order they arrive.
     */
    private BlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();

    /**
     * The thread that hands events on.
     */
    private ExecutorService eventThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PTMP events");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The thread that writes to the connection. A caller's thread may be interrupted (a watcher
     * halted, an action timed out), and an interrupt during a channel write closes the channel.
     */
    private ExecutorService writeThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PTMP writer");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The decoder of incoming messages.
     */
    private volatile LTVFactory ltvFactory = new LTVFactory();

    private volatile EventManager eventManager;

    private EventListener eventListener;

    /**
     * Start a session on a negotiated connection.
     *
     * @param   eventListener hears every event, or null.
     */
    public PacketTracerSession(PacketTracerConnection connection, EventListener eventListener) {
        this.connection = connection;
        this.eventListener = eventListener;

        connection.startReading();
        Thread dispatcher = new Thread(this::dispatch, "PTMP dispatcher");
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    public PacketTracerConnection connection() {
        return connection;
    }

    public Timer timer() {
        return timer;
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * Install the manager that events are handed to.
     */
    public void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    /**
     * Install the decoder of incoming messages, such as one that decodes
     * the data objects of IPC replies.
     */
    public void setLTVFactory(LTVFactory ltvFactory) {
        this.ltvFactory = ltvFactory;
    }

    /**
     * Send a message that gets no reply, on the write thread.
     */
    public void write(LTV ltv) throws IOException {
        if(!isConnected()) {
            throw new PTSessionClosedError("The PTMP session is closed.");
        }
        Future<Object> written = writeThread.submit(() -> {
            connection.write(ltv);
            return null;
        });
        try {
            uninterruptibly(written::get);
        }
        catch(ExecutionException e) {
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        }
    }

    /**
     * Send a message and wait for its reply. The wait goes on through interrupts: the reply
     * comes in any case, and left in the queue it would be taken as the next caller's.
     */
    public LTV writeRead(LTV ltv) throws IOException, InterruptedException {
        synchronized(replies) {
            write(ltv);
            Object reply = uninterruptibly(replies::take);
            if(reply == CLOSED) {
                replies.put(CLOSED);
                throw new PTSessionClosedError("The PTMP session closed before the reply came.");
            }
            if(reply instanceof RuntimeException) {
                throw (RuntimeException) reply;
            }
            if(reply instanceof Error) {
                throw (Error) reply;
            }
            return (LTV) reply;
        }
    }

    /**
     * Send a disconnect, close the link and stop the session's threads.
     */
    public void close() throws IOException {
        timer.cancel();
        try {
            if(isConnected()) {
                new DisconnectTask(this).disconnect();
            }
        }
        catch(PTSessionClosedError e) {
            // The other side closed the link first.
        }
        finally {
            connection.disconnect();
        }
    }

    /**
     * Decode and hand on incoming messages until the link is gone.
     */
    private void dispatch() {
        try {
            while(true) {
                EncodedBuffer buf = connection.getNextMessage();
                Object message;
                try {
                    message = ltvFactory.createLTV(buf);
                }
                catch(RuntimeException | Error e) {
                    message = e;
                }

                if(message instanceof IPCEventLTV) {
                    IPCEventLTV event = (IPCEventLTV) message;
                    eventThread.execute(() -> deliver(event));
                }
                else if(!(message instanceof KeepAliveLTV)) {
                    replies.put(message);
                    if(message instanceof DisconnectLTV) {
                        connection.disconnect();
                    }
                }
            }
        }
        catch(Throwable t) {
            // PTSessionClosedError once the link is gone.
            Utilities.check(t);
        }
        finally {
            timer.cancel();
            eventThread.shutdown();
            writeThread.shutdown();
            replies.add(CLOSED);
        }
    }

    private interface Wait<T, E extends Exception> {
        T get() throws InterruptedException, E;
    }

    /**
     * Wait whatever interrupts arrive meanwhile, then keep the interrupt for the caller.
     */
    private static <T, E extends Exception> T uninterruptibly(Wait<T, E> wait) throws E {
        boolean interrupted = false;
        try {
            while(true) {
                try {
                    return wait.get();
                }
                catch(InterruptedException e) {
                    interrupted = true;
                }
            }
        }
        finally {
            if(interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Hand an event to the event manager and the listener.
     */
    private void deliver(IPCEventLTV event) {
        if(eventManager != null) {
            eventManager.processEvent(event);
        }
        if(eventListener != null) {
            eventListener.handleEvent(event);
        }
    }
}
