/*
 * Sends encoded results through the transport runtime. The constructor initializes
 * TransportRuntime with the context, gets a factory for Destination.INSTANCE, and wraps a proto
 * provider plus, when the destination lists the json encoding, a json one. onResult chooses the
 * json sink when sizeProvider reports 0 and the proto sink otherwise, encodes the result with the
 * size and sends it as one event whose priority follows result.mode.
 */
package app.barcode;

import android.content.Context;
import components.Provider;
import datatransport.Encoding;
import datatransport.Event;
import datatransport.Priority;
import datatransport.Transport;
import destinations.Destination;
import runtime.TransportFactory;
import runtime.TransportRuntime;
import transport.JsonTransportProvider;
import transport.ProtoTransportProvider;

public final class FrameSubmitter implements ResultCallback {
    public final SizeProvider sizeProvider;
    public final Provider protoSink;
    /** Only set when the destination supports the "json" encoding. */
    public Provider jsonSink;

    public FrameSubmitter(Context context, SizeProvider sizeProvider) {

        this.sizeProvider = sizeProvider;
        Destination destination = Destination.INSTANCE;
        TransportRuntime.initialize(context);
        TransportFactory transport = TransportRuntime.getInstance().newFactory(destination);
        if (Destination.SUPPORTED_ENCODINGS.contains(new Encoding("json"))) {
            jsonSink = new Provider<>(new JsonTransportProvider(transport, 1));
        }

        protoSink = new Provider<>(new ProtoTransportProvider(transport, 1));
    }

    @Override
    public final void onResult(ByteEncoder result)
    {
        int mode = result.mode;
        Transport sink;
        if (sizeProvider.size() == 0) {
            if (jsonSink == null) {
                // With size 0 and no json sink, the result is dropped.
                return;
            }
            sink = (Transport) jsonSink.get();
        } else {
            sink = (Transport) protoSink.get();
        }
        // size() is read again here, and this second read is what encodeToBytes receives.
        int size = sizeProvider.size();
        Event event;
        // Mode 0 sends at VERY_LOW priority and any other mode at DEFAULT.
        if (mode == 0){
            byte[]bytes = result.encodeToBytes(size);
            event=new Event<>(bytes,Priority.VERY_LOW);
        }else{
            byte[]bytes = result.encodeToBytes(size);
            event=new Event<>(bytes,Priority.DEFAULT);
        }
        sink.send(event);
    }
}
