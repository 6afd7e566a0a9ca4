/*
 * A SocketFactory that sends every socket request to the platform default factory and sets the
 * calling thread's TrafficStats tag after each creation. Android uses that tag to attribute
 * network traffic in its data usage statistics.
 */
package app.network

import android.net.TrafficStats
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

class TaggedSocketFactory : SocketFactory() {
    /**
     * Captured once at construction, and each of the five overloads forwards its arguments to it
     * unchanged.
     */
    private val delegate: SocketFactory = getDefault()

    override fun createSocket(): Socket {
        val socket = delegate.createSocket()
        // The tag is per thread and stays set after return, so it also applies to later traffic on
        // this thread.
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    override fun createSocket(host: String?, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int,
    ): Socket {
        val socket = delegate.createSocket(host, port, localHost, localPort)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int,
    ): Socket {
        val socket = delegate.createSocket(address, port, localAddress, localPort)
        TrafficStats.setThreadStatsTag(1)
        return socket
    }
}
