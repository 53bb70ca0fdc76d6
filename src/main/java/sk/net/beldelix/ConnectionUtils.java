/*
 * Network status checks and lookup of the Wi-Fi gateway's hardware address. Connectivity checks
 * ask ConnectivityManager for the active network. getMacId limits getMacIdLocal to one lookup per
 * minute through two static fields; getMacIdLocal turns the DHCP gateway into an IP string, reads
 * that IP's row from the kernel ARP table through getMacFromArpCache, and falls back to the access
 * point's BSSID.
 */
package sk.net.beldelix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ConnectionUtils {
	
	private static final String TAG = ConnectionUtils.class.getSimpleName();
	/**
	 * Last result of getMacIdLocal, possibly null, returned until a minute has passed.
	 */
	private static String arpCached = "";
	/**
	 * Starting at zero makes the first getMacId call always refresh.
	 */
	private static long lastUpdated = 0;

	public static boolean isInternetConnectionEstablished(final Context ctx) 
	{
		final NetworkInfo info = obtainActiveNetworkInfo(ctx);
		// A null result means no active network, which counts as not connected.
		return info != null && info.isConnected();
	}
	
	public static boolean isWiFiConnectionEstablished(final Context ctx) 
	{
		final NetworkInfo info = obtainActiveNetworkInfo(ctx);
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
	}
	
	private static NetworkInfo obtainActiveNetworkInfo(final Context ctx) 
	{
		final ConnectivityManager conManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		return conManager.getActiveNetworkInfo();
	}
	
	public static String getMacId(Context ctx) {
	    // 60 * 1000 ms is one minute; the timestamp is set before the lookup, so a null result is
	    // also kept for a minute.
	    if (System.currentTimeMillis() - lastUpdated > 60 * 1000) {
	        lastUpdated = System.currentTimeMillis();
	        arpCached = getMacIdLocal(ctx);
	    }
	    
	    return arpCached;
	}

	public static String getMacIdLocal(Context ctx) 
	{
		String id = null;
//		Try the gateway's MAC from the ARP cache first
	    WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
	    DhcpInfo d = wifiManager.getDhcpInfo();
	    
	    byte[] ip = new byte[4];
	    
	    // DhcpInfo.gateway holds the first octet in its lowest byte; for example 0x0101A8C0 splits
	    // into C0, A8, 01, 01, giving 192.168.1.1.
	    ip[0] = (byte) (d.gateway & 0xFF); 
	    ip[1] = (byte) ((d.gateway >> 8) & 0xFF); 
	    ip[2] = (byte) ((d.gateway >> 16) & 0xFF); 
	    ip[3] = (byte) ((d.gateway >> 24) & 0xFF);
	    
	    try {
            // With exactly four bytes getByAddress only builds the address and does no network
            // lookup.
            InetAddress gateway = InetAddress.getByAddress(ip);
            String gatewayIP = gateway.getHostAddress();
            id = getMacFromArpCache(gatewayIP);
            Log.d(TAG, "Mac address from arp cach obtained: " + id);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
	    
	    // Falls back to the BSSID of the current Wi-Fi connection when the ARP table gave no
	    // usable entry.
	    if (id == null) {
	        WifiInfo info = wifiManager.getConnectionInfo();

		    id = info.getBSSID();
		    Log.d(TAG, "Mac address from wifiInfo obtained: " + id);
		    return id == null ? null : id.replace("00", "0");
	    }
	
		return id.replace("00", "0");
	}
	
	/**
     * Returns MAC address for the given IP address from the ARP cache.
     * @param ip  IP address to look up eg:- "192.168.1.5". 
     *            If your ip address is changed, then you need pass new ip 
     *            address to this method.or else this will return wrong mac address.
     * @return mac address of your interface , <code>null</code> if mac address not found 
     *         or error occurred.
     */
    public static String getMacFromArpCache(String ip) {
        
        if(ip == null)
            return null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                // Splitting on runs of spaces puts the IP address in column 0 and the hardware
                // address in column 3; the header row's first column never equals a dotted
                // address.
                String[] splitted = line.split(" +");
                if (splitted != null && splitted.length >= 4) {
                    // Basic sanity check
                    String device = splitted[0];
                    if (ip.equals(device)) {
                        String mac = splitted[3];
                        // The first row for the IP decides: a value not shaped as six
                        // two-character groups returns null without checking later rows.
                        if (mac.matches("..:..:..:..:..:..")) {
                            return mac;
                        } else {
                            return null;
                        }
                    }
                }
            }
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;  
    }
}
