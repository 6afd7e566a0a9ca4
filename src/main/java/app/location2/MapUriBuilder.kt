package app.location2

import com.selsanex.core.datamodels.LocationData
import java.net.URLEncoder

class MapUriBuilder {
    companion object {
        fun mapUri(data: LocationData): String? {
            val ll = data.address?.fullLocationAddress()
            val encodedLL = ll?.let { URLEncoder.encode(it, "utf-8") } ?: ""
            val pt = data.mapLocation?.centrePoint
            if (pt != null && pt.lat != null && pt.lng != null)
                // With both coordinates, the pin sits at lat,lng, labelled with the encoded
                // address. Without them, the address alone is searched; with no address, null.
                return "geo:0,0?q=${pt.lat},${pt!!.lng}(${encodedLL})"
            else if (ll != null)
                return "geo:0,0?q=${encodedLL}"
            else
                return null
        }
    }
}
