/*
 * Gathers a snapshot of the device's network state: transport type, carrier name, radio
 * generation, local and public IP addresses, link bandwidth and ISP details for the public IP. The
 * synchronous getters read Android system services, while the public IP and ISP lookups run as
 * AsyncTasks that fetch over HTTP and report back through callbacks. fetchNetworkData chains these
 * calls so that the public IP is known before the ISP lookup starts, then assembles everything
 * into one NetworkData.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.datacollector

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.os.Build
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.zalnelin.bluebird.utils.constant.type.PermissionEnum

import java.net.NetworkInterface
import java.net.URL
import java.util.Collections
import java.util.Scanner

import org.json.JSONObject

class NetworkTracker(val context: Context) {

    /**
     * Each manager is null when the context does not return a service of the expected type, so
     * every use goes through a safe call.
     */
    var connectivityManager: ConnectivityManager?
    var telephonyManager: TelephonyManager?
    var wifiManager: WifiManager?

    init {
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        wifiManager = context.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    @SuppressLint("MissingPermission")
    fun getNetworkMode(): NetworkMode {
        // A missing active network or missing capabilities both fall back to UNKNOWN rather than
        // throwing.
        val activeNetwork = connectivityManager?.activeNetwork ?: return NetworkMode.UNKNOWN
        val networkCapabilities =
            connectivityManager?.getNetworkCapabilities(activeNetwork)
                ?: return NetworkMode.UNKNOWN
        // Branch order matters when several transports are reported: WIFI is checked first, then
        // CELLULAR, then VPN, so a VPN over Wi-Fi reports WIFI.
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkMode.WIFI
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkMode.CELLULAR
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkMode.VPN
            else -> NetworkMode.UNKNOWN
        }
    }

    @SuppressLint("MissingPermission")
    fun getOperatorName(): String = telephonyManager?.networkOperatorName ?: "unknown"

    @SuppressLint("MissingPermission")
    fun getNetworkTechnology(): String {
        // Without READ_PHONE_STATE the method returns a fixed marker string instead of calling
        // TelephonyManager.
        if (ContextCompat.checkSelfPermission(
                context,
                PermissionEnum.READ_PHONE_STATE.permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // API 24 and above read dataNetworkType; older releases use networkType. A null
            // manager yields null, which lands in the "Unknown" branch.
            val networkType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) telephonyManager?.dataNetworkType else telephonyManager?.networkType

            // Buckets each TelephonyManager network type constant into a generation label; any
            // type not listed, including unknown, becomes "Unknown".
            return when (networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
                TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
                TelephonyManager.NETWORK_TYPE_CDMA -> "2G"
                TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_GSM -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_A -> "3G"
                TelephonyManager.NETWORK_TYPE_HSDPA -> "3G"
                TelephonyManager.NETWORK_TYPE_HSUPA -> "3G"
                TelephonyManager.NETWORK_TYPE_HSPA -> "3G"
                TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                TelephonyManager.NETWORK_TYPE_EHRPD -> "3G"
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR-> "5G"
                else -> "Unknown"
            }
        } else {
            return "Permission Not Granted"
        }
    }

    /**
     * Walks every interface and address in enumeration order and returns on the first non-loopback
     * match. With useIPv4 true, the first such address is returned whether it is IPv4 or IPv6.
     * With false, IPv4 addresses are skipped and the first IPv6 one is returned after
     * buildDelimResult. Any exception, or no match, gives an empty string.
     */
    fun getPrivateIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(interfaces)) {
                val ipAddresses = networkInterface.inetAddresses
                for (ips in Collections.list(ipAddresses)) {
                    if (!ips.isLoopbackAddress) {
                        val localIP = ips.hostAddress
                        val isIPv4 = isIPv4(localIP)
                        if (useIPv4 && isIPv4) return localIP
                        if (!isIPv4) return buildDelimResult(localIP)
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return ""
    }

    // Drops the IPv6 zone index ("%...") and upper-cases the address
    fun buildDelimResult(ipAddress: String): String {
        // For example, "fe80::1%wlan0" has '%' at index 7, so the result is "FE80::1".
        val sep = ipAddress.indexOf('%')
        return if (sep < 0) ipAddress.uppercase() else ipAddress.substring(
            0,
            sep
        ).uppercase()
    }

    /**
     * Classifies the address by the absence of a colon, which only IPv6 text forms contain.
     */
    fun isIPv4(ipAddress: String): Boolean = ipAddress.indexOf(':') < 0

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    fun getNetworkBandwith(): NetworkBandwith {
        // A null ConnectivityManager or null capabilities both produce zero bandwidth with an
        // explanatory message.
        connectivityManager?.let { cm ->
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                // Kbps values are divided by 1024. For example, a downstream value of 10240 Kbps
                // becomes 10.0.
                val upKBD =
                    (capabilities.linkUpstreamBandwidthKbps.toFloat() / 1024f)
                val downKBD =
                    (capabilities.linkDownstreamBandwidthKbps.toFloat() / 1024f)
                return NetworkBandwith(
                    upKBD,
                    downKBD,
                    "Network Speed -> Download $downKBD Mb/s and upload $upKBD Mb/s"
                )
            } else {
                return NetworkBandwith(0F, 0F, "Cannot Determine Network Capabilities")
            }
        } ?: return NetworkBandwith(0F, 0F, "Cannot Determine Network Capabilities")
    }

    /**
     * Runs synchronously and invokes the callback at once with the downstream figure from
     * getNetworkBandwith.
     */
    fun getNetworkSpeed(onFetched: (speedMbps: Float) -> Unit) {
        onFetched.invoke(getNetworkBandwith().download)
    }

    /**
     * The callback runs from onPostExecute, after the background fetch finishes.
     */
    fun getPublicIPAddress(onFetched: (publicIpAddress: String) -> Unit) {
        GetPublicIP {
            onFetched.invoke(it)
        }.execute()
    }

    fun getISP(publicIp: String, onFetched: (ispData: ISPData) -> Unit) {
        GetISP(publicIp) {
            onFetched.invoke(it)
        }.execute()
    }

    /**
     * Steps are nested because the ISP lookup needs the public IP. If that fetch failed, an empty
     * string is passed on and the ISP request targets the bare endpoint. getNetworkBandwith is
     * evaluated separately for the bandwidth field and for the speed value.
     */
    fun fetchNetworkData(onFetched: (networkData: NetworkData) -> Unit) {
        getPublicIPAddress { publicIp ->
            getISP(publicIp) { isp ->
                getNetworkSpeed { speed ->
                    onFetched.invoke(
                        NetworkData(
                            getNetworkMode(),
                            getOperatorName(),
                            getNetworkTechnology(),
                            getPrivateIPAddress(true),
                            publicIp,
                            getNetworkBandwith(),
                            speed,
                            isp
                        )
                    )
                }
            }
        }
    }

    /**
     * id holds the display label for each mode.
     */
    enum class NetworkMode(val id: String) {
        WIFI("Wifi"),
        CELLULAR("Paket Data"),
        VPN("vpn"),
        UNKNOWN("unknown");

        companion object
    }

    data class NetworkData(
        var networkMode: NetworkMode,
        var operatorName: String,
        var networkTechnology: String,
        var privateIp: String,
        var publicIp: String,
        var networkBandwith: NetworkBandwith,
        var networkSpeed: Float,
        var isp: ISPData
    )

    data class NetworkBandwith(
        var upload: Float = 0F,
        var download: Float = 0F,
        var message: String = ""
    )

    /**
     * Every field defaults to empty or zero, so a failed lookup still yields a complete object
     * that carries only the public IP.
     */
    data class ISPData(
        var publicIp: String = "",
        var name: String = "",
        val status: String = "",
        val country: String = "",
        val countryCode: String = "",
        val region: String = "",
        val regionName: String = "",
        val city: String = "",
        val zip: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        val timezone: String = "",
        val isp: String = "",
        val org: String = "",
        val description: String = ""
    )

    companion object

    /**
     * Fetches the public IP address as plain text from the ipify service.
     */
    class GetPublicIP(val onFetched: (publicIpAddress: String) -> Unit) :
        AsyncTask<String, Void, String>() {
        override fun onPostExecute(publicIP: String) {
            super.onPostExecute(publicIP)
            onFetched.invoke(publicIP)
        }

        override fun doInBackground(vararg strings: String): String {
            var publicIP = ""
            try {
                val url = URL("https://api.ipify.org/")
                // The "\\A" delimiter makes next() return the whole response body as one token.
                val s = Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")
                // use closes the Scanner and its stream. An empty body or a network error is
                // caught and leaves the result empty.
                publicIP = s.use { it.next() }
            } catch (e: Exception) {
            }
            return publicIP
        }
    }

    class GetISP(val publicIp: String, val onFetched: (ispData: ISPData) -> Unit) :
        AsyncTask<String, Void, ISPData>() {

        /**
         * Seeded with the public IP so that a failed request can still return it.
         */
        var ispData = ISPData(publicIp = publicIp)

        override fun onPostExecute(result: ISPData) {
            super.onPostExecute(result)
            onFetched.invoke(result)
        }

        /**
         * Queries ip-api.com for the IP and copies selected JSON fields into a new ISPData. The
         * "isp" key fills name, and "as" fills description. Any failure returns the seeded ispData
         * unchanged.
         */
        override fun doInBackground(vararg strings: String): ISPData {
            try {
                val url = URL("http://ip-api.com/json/${ispData.publicIp}")
                val s = Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")
                val data = JSONObject(s.use { it.next() })

                return ispData.copy(
                    name = getJSONString(data, "isp"),
                    status = getJSONString(data, "status"),
                    country = getJSONString(data, "country"),
                    countryCode = getJSONString(data, "countryCode"),
                    region = getJSONString(data, "region"),
                    regionName = getJSONString(data, "regionName"),
                    city = getJSONString(data, "city"),
                    zip = getJSONString(data, "zip"),
                    lat = getJSONDouble(data, "lat"),
                    lon = getJSONDouble(data, "lon"),
                    timezone = getJSONString(data, "timezone"),
                    org = getJSONString(data, "org"),
                    description = getJSONString(data, "as")
                )

            } catch (e: java.lang.Exception) {
            }

            return ispData
        }

        /**
         * Returns the default when the key is absent or its value cannot be read as a string.
         */
        fun getJSONString(jsonObject: JSONObject, key: String, default: String = ""): String {
            return try {
                if (jsonObject.has(key)) {
                    jsonObject.getString(key)
                } else {
                    default
                }
            } catch (e: Exception) {
                default
            }
        }

        /**
         * Same fallback as getJSONString, but for numeric coordinates, which default to 0.0.
         */
        fun getJSONDouble(jsonObject: JSONObject, key: String, default: Double = 0.0): Double {
            return try {
                if (jsonObject.has(key)) {
                    jsonObject.getDouble(key)
                } else {
                    default
                }
            } catch (e: Exception) {
                default
            }
        }
    }
}
