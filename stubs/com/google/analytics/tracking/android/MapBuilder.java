/* Stand-in for Google Analytics v3's MapBuilder: builds a hit's fields, by the measurement protocol's names. */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private final Map<String, String> mMap = new HashMap<String, String>();

	private MapBuilder set(final String pKey, final Object pValue) {
		if (pValue != null) {
			this.mMap.put(pKey, pValue.toString());
		}
		return this;
	}

	public static MapBuilder createEvent(final String pCategory, final String pAction, final String pLabel, final Long pValue) {
		return new MapBuilder().set("&t", "event").set("&ec", pCategory).set("&ea", pAction).set("&el", pLabel).set("&ev", pValue);
	}

	public static MapBuilder createAppView() {
		return new MapBuilder().set("&t", "appview");
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(this.mMap);
	}
}
