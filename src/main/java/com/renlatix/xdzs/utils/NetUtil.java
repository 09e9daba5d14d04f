/*
 * Answers connectivity questions from the ConnectivityManager's active network, and finds a local
 * IPv4 address by walking the network interfaces. Both connectivity methods share one lookup,
 * which yields null when no network is active.
 */
package com.renlatix.xdzs.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态
 */
public class NetUtil {

	private NetUtil() {}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getActiveNetworkInfo();
	}

	/**
	 * 网络是否已连接
	 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * 网络类型，如WIFI、MOBILE；无网络时为空串
	 */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// A null network is mapped to the empty string, so callers never get null here.
		return info == null ? "" : info.getTypeName();
	}

	/**
	 * 本机IPv4地址，没有时为null
	 */
	public static String getIpAddress(Context context) {
		try {
			// Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
			// addresses are skipped, and any exception during the walk ends in null.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
