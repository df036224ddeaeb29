/*
 * Routes engine.io transport events into an EngineSocket, with one handler instance per event kind
 * chosen by a byte type. Types 0 to 2 forward open, close and error. Type 3 filters incoming
 * packets by readyState, re-emits them and acts on open, ping, error and message packets. Any
 * other type handles a finished write by trimming the sent packets from writeBuffer, then draining
 * or flushing. All work goes through the socket's methods and its shared fields readyState,
 * writeBuffer and writtenCount.
 */
package unnamed;

import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.socket.engineio.client.EngineIOException;
import io.socket.thread.EventThread;
import org.json.JSONException;

public final class EnginePacketHandler implements EventListener
{
    public final byte type;
    public final EngineSocket socket;

    public EnginePacketHandler(EngineSocket engineSocket, byte type)
    {
        this.type = type;
        this.socket = engineSocket;
    }

    @Override
    public final void onEvent(Object... args)
    {
        byte type = this.type;
        EngineSocket engineSocket = this.socket;
        Exception error = null;
        switch (type) {
            case 0:
                engineSocket.onOpen();
                return;
            case 1:
                engineSocket.onClose("transport close", null);
                return;
            case 2:
                // The error argument is optional; without one, onError receives null.
                if (args.length > 0) {
                    error = (Exception) args[0];
                }
                engineSocket.onError(error);
                return;
            case 3:
                EngineCaptureStream packet = null;
                if (args.length > 0) {
                    packet = (EngineCaptureStream) args[0];
                }
                Logger logger = EngineSocket.LOGGER;
                int state = engineSocket.readyState;
                // Per the log text below, readyState 1, 2 and 3 are OPENING, OPEN and CLOSING. In
                // any other state the packet is dropped and only logged at FINE.
                if (!(state == 1 || state == 2 || state == 3)) {
                    if (logger.isLoggable(Level.FINE)) {
                        int currentState = engineSocket.readyState;
                        logger.fine("packet received with socket readyState '" + (currentState != 1 ? currentState != 2 ? currentState != 3 ? currentState != 4 ? "null" : "CLOSED" : "CLOSING" : "OPEN" : "OPENING") + "'");
                        return;
                    }
                    return;
                }
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(String.format("socket received: type '%s', data '%s'", packet.label, packet.value));
                }
                // Every accepted packet is emitted as packet and then heartbeat before its type is
                // examined.
                engineSocket.emit("packet", packet);
                engineSocket.emit("heartbeat");
                String packetType = packet.label;
                Object data = packet.value;
                if ("open".equals(packetType)) {
                    try {
                        // The open payload is parsed from the packet's string data; a
                        // JSONException is reported as an error event wrapping it instead of being
                        // thrown.
                        engineSocket.onOpenPacket(new OpenPayload((String) data));
                        return;
                    } catch (JSONException e) {
                        engineSocket.emit("error", new EngineIOException(e));
                        return;
                    }
                } else if ("ping".equals(packetType)) {
                    engineSocket.emit("ping");
                    // Answers a ping asynchronously by queuing PingTask on the event thread, after
                    // the ping event is emitted.
                    EventThread.exec(new PingTask(engineSocket, (byte) 0));
                    return;
                } else if ("error".equals(packetType)) {
                    EngineIOException serverError = new EngineIOException("server error");
                    // The server's payload is carried to listeners on the exception's data field.
                    serverError.data = data;
                    engineSocket.onError(serverError);
                    return;
                } else if ("message".equals(packetType)) {
                    // Message data is emitted twice, as data and as message; unknown packet types
                    // reach the final else and do nothing more.
                    engineSocket.emit("data", data);
                    engineSocket.emit("message", data);
                    return;
                } else {
                    return;
                }
            default:
                LinkedList linkedList = engineSocket.writeBuffer;
                // Removes exactly writtenCount packets from the head of writeBuffer; for example,
                // with 5 queued and 3 written, 2 remain.
                for (int i = 0; i < engineSocket.writtenCount; i++) {
                    linkedList.poll();
                }
                // Reset before any flush so the next write records its own count.
                engineSocket.writtenCount = 0;
                // An empty buffer signals drain; otherwise the remaining packets are flushed right
                // away.
                if (linkedList.size() == 0) {
                    engineSocket.emit("drain");
                    return;
                } else {
                    engineSocket.flush();
                    return;
                }
        }
    }
}
