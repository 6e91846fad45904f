/*
 * A plain stand-in for the network simulator, the host program this project drives but cannot
 * contain. It is a PTMP server on loopback built on the project's own apicore codecs: it answers
 * the text negotiation, checks the login digest against the secret in pep.properties, ignores
 * keep-alives, closes on Disconnect and answers every IPC message with exactly one reply,
 * computed from its in-memory network (Network, Device, Port, Cable), its window (AppWindow,
 * NetworkFile, ActivityFile with its script engine, MenuBar, Switch, Workspace) and its command
 * log (CommandLog). It keeps each client's event subscriptions (Subscriptions) and pushes the
 * events they ask for. Its arguments are the port and a file to open. Asked to exit, it takes no
 * new client and ends when the clients it serves have left.
 */
package stubs.sim;

import apicore.message.AuthChallengeLTV;
import apicore.message.AuthRequestLTV;
import apicore.message.AuthResponseLTV;
import apicore.message.AuthStatusLTV;
import apicore.message.BooleanValue;
import apicore.message.DisconnectLTV;
import apicore.message.IPAddress;
import apicore.message.LTV;
import apicore.message.LTVFactory;
import apicore.message.StringValue;
import apicore.ptmp.ConnectionNegotiationProperties;
import apicore.ptmp.EncodedBuffer;
import apicore.ptmp.OptionsManager;
import apicore.ptmp.PTSessionClosedError;
import apicore.ptmp.PacketTracerConnection;
import apicore.util.Logger;
import apicore.util.Utilities;

import java.io.EOFException;
import java.io.IOException;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Simulator implements Runnable {
    /**
     * The port the simulator's IPC server listens on unless another is given.
     */
    public static final int DEFAULT_PORT = 39000;

    private ServerSocketChannel server;

    /**
     * The shared secret that clients authenticate with.
     */
    private String secret;

    private LTVFactory ltvFactory = new LTVFactory();

    private Network.Root root = new Network.Root();

    /**
     * Listen on the loopback port, or on a free one for port 0.
     */
    public Simulator(int port) throws IOException {
        secret = OptionsManager.getInstance().getOptions().getProperty("ptmp.secret", "");
        server = ServerSocketChannel.open();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public int getPort() {
        return ((InetSocketAddress) server.socket().getLocalSocketAddress()).getPort();
    }

    /**
     * Accept clients, each served on a thread of its own.
     */
    public void run() {
        while(server.isOpen()) {
            try {
                SocketChannel channel = server.accept();
                new Thread(() -> serve(channel), "simulator client").start();
            }
            catch(IOException e) {
                if(server.isOpen()) {
                    Logger.error("Simulator stand-in: " + e);
                }
            }
        }
    }

    private void serve(SocketChannel channel) {
        PacketTracerConnection connection = new PacketTracerConnection(channel, new ConnectionNegotiationProperties());
        try {
            negotiate(channel, connection.connectionNegotiationProperties());
            connection.startReading();
            String challenge = "";
            while(true) {
                EncodedBuffer buf = connection.getNextMessage();
                int type = buf.getInt();
                if(type == LTV.IPC_MESSAGE) {
                    LTV reply = answer(buf);
                    // An exit stops the listening before its caller hears the reply.
                    if(root.appWindow.exited) {
                        server.close();
                    }
                    connection.write(reply);
                    continue;
                }
                if(type == LTV.IPC_EVENT_SUBSCRIPTION) {
                    root.network().subscriptions.subscribe(connection, buf.getString(), buf.getUUID(), buf.getString(), buf.getBool());
                    continue;
                }
                buf.rewind();
                LTV ltv = ltvFactory.createLTV(buf);
                if(ltv instanceof AuthRequestLTV) {
                    challenge = UUID.randomUUID().toString();
                    connection.write(new AuthChallengeLTV(new StringValue(challenge)));
                }
                else if(ltv instanceof AuthResponseLTV) {
                    String digest = digest(connection.connectionNegotiationProperties().getAuthentication(), challenge);
                    boolean accepted = digest.equals(((AuthResponseLTV) ltv).getEncodedSecret());
                    connection.write(new AuthStatusLTV(new BooleanValue(accepted)));
                    if(!accepted) {
                        return;
                    }
                }
                else if(ltv instanceof DisconnectLTV) {
                    return;
                }
            }
        }
        catch(PTSessionClosedError e) {
            // The client has gone.
        }
        catch(Exception e) {
            Logger.error("Simulator stand-in: " + e);
        }
        finally {
            root.network().subscriptions.leave(connection);
            try {
                connection.disconnect();
            }
            catch(IOException e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Read the text negotiation request and answer it in one write: the client's
     * encoding and authentication method where they are known, no encryption and
     * no compression.
     */
    private void negotiate(SocketChannel channel, ConnectionNegotiationProperties p) throws IOException {
        ByteBuffer in = ByteBuffer.allocate(128);
        String request = "";
        int nul;
        do {
            if(channel.read(in) < 0) {
                throw new EOFException("No negotiation request");
            }
            request = new String(in.array(), 0, in.position(), StandardCharsets.US_ASCII);
            nul = request.indexOf('\0');
        } while(nul < 0 || request.length() < nul + 1 + Integer.parseInt(request.substring(0, nul)));

        String[] field = request.split("\0", -1);
        int encoding = Integer.parseInt(field[5]);
        int authentication = Integer.parseInt(field[8]);
        p.setEncoding(encoding == ConnectionNegotiationProperties.TEXT_ENCODING ? encoding : ConnectionNegotiationProperties.BINARY_ENCODING);
        p.setAuthentication(authentication == ConnectionNegotiationProperties.CLEAR_TEXT_AUTH
                            || authentication == ConnectionNegotiationProperties.SIMPLE_AUTH ? authentication : ConnectionNegotiationProperties.MD5_AUTH);

        String body = String.join("\0", "0", field[2], field[3], "simulator", "" + p.getEncoding(),
                                  "" + ConnectionNegotiationProperties.NO_ENCRYPTION, "" + ConnectionNegotiationProperties.NOT_COMPRESSED,
                                  "" + p.getAuthentication(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), field[10]) + "\0";
        channel.write(ByteBuffer.wrap((body.length() + "\0" + body).getBytes(StandardCharsets.US_ASCII)));
    }

    /**
     * The encoded secret a client must send for the method and challenge.
     */
    private String digest(int method, String challenge) throws Exception {
        switch(method) {
            case ConnectionNegotiationProperties.CLEAR_TEXT_AUTH:
                return secret;
            case ConnectionNegotiationProperties.SIMPLE_AUTH: {
                StringBuilder hash = new StringBuilder();
                for(byte b : secret.getBytes()) {
                    hash.append((char) (0x9E - b));
                }
                return hash.toString();
            }
            default: {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(challenge.getBytes());
                md.update(secret.getBytes());
                return Utilities.encodeHex(md.digest());
            }
        }
    }

    /**
     * Answer an IPC message: a count of calls, each a name, tagged arguments and a VOID end
     * marker. The first call is made on the root object and each later one on the result of the
     * call before; the reply carries the last result, or an error text.
     */
    private LTV answer(EncodedBuffer buf) {
        Object target = root;
        String error = null;
        String name = null;
        synchronized(root) {
            for(int calls = buf.getInt(); calls > 0; --calls) {
                name = buf.getString();
                List<Object> args = new ArrayList<Object>();
                for(int tag = buf.getInt(); tag != LTVFactory.VOID; tag = buf.getInt()) {
                    args.add(ltvFactory.readValue(tag, buf));
                }
                if(error != null) {
                    continue;
                }
                if(target == null) {
                    error = name + "() was called on an object that does not exist.";
                    continue;
                }
                Method method = find(target, name, args);
                if(method == null) {
                    error = "The simulator stand-in cannot answer " + name + "().";
                    continue;
                }
                try {
                    target = method.invoke(target, args.toArray());
                }
                catch(ReflectiveOperationException e) {
                    error = name + "() failed: " + (e.getCause() != null ? e.getCause() : e);
                }
            }
        }
        if(error == null && target instanceof Remote) {
            error = name + "() gives an object, not a value.";
        }
        Object result = target;
        String text = error;
        return new LTV(LTV.IPC_RESPONSE, null) {
            @Override
            protected void encodeValue(EncodedBuffer reply) {
                if(text != null) {
                    reply.putInt(LTVFactory.ERROR).putString(text);
                }
                else {
                    put(reply, result);
                }
            }
        };
    }

    /**
     * The public method of the stand-in's network that takes these arguments.
     */
    private static Method find(Object target, String name, List<Object> args) {
        for(Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            boolean matches = method.getName().equals(name) && types.length == args.size()
                && method.getDeclaringClass().getPackage() == Simulator.class.getPackage();
            for(int i = 0; matches && i < types.length; ++i) {
                matches = MethodType.methodType(types[i]).wrap().returnType().isInstance(args.get(i));
            }
            if(matches) {
                return method;
            }
        }
        return null;
    }

    /**
     * Put a tagged value; a record goes as DATA, its type name and its untagged fields.
     */
    private static void put(EncodedBuffer buf, Object value) {
        if(value instanceof Record) {
            buf.putInt(LTVFactory.DATA).putString(((Record) value).typeName);
            for(Object field : ((Record) value).fields) {
                if(field instanceof List) {
                    buf.putInt(((List<?>) field).size());
                    for(Object element : (List<?>) field) {
                        put(buf, element);
                    }
                }
                else if(field instanceof IPAddress) {
                    buf.putIPAddress((IPAddress) field);
                }
                else {
                    buf.putString((String) field);
                }
            }
        }
        else {
            LTVFactory.putValue(buf, value);
        }
    }

    public static void main(String[] args) throws Exception {
        Simulator simulator = new Simulator(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if(args.length > 1 && !simulator.root.appWindow.fileOpen(args[1])) {
            System.out.println("Simulator stand-in cannot open " + args[1]);
        }
        System.out.println("Simulator stand-in listening on port " + simulator.getPort());
        simulator.run();
    }
}
