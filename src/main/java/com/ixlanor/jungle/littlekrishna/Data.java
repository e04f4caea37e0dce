/*
 * Holds the two store addresses the home page opens: a publisher search and this app's own
 * listing.
 */
package com.ixlanor.jungle.littlekrishna;

/** Store addresses: the publisher's apps (more apps) and this app's page (share). */
public class Data {

	static String defaultUrl = "market://search?q=pub:ixlanor";
	static String RateUrl = "https://play.google.com/store/apps/details?id=com.ixlanor.jungle.littlekrishna";
}
