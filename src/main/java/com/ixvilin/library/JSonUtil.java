/*
 * Typed lookups on org.json values that return null or a default, not a ClassCastException, when a
 * value has the wrong type. getObject, getArray, getObjectFromArray and getLong still let the
 * JSONException from a missing key or index reach the caller. getInt and getString catch it and
 * return their default instead.
 */
package com.ixvilin.library;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSonUtil {
	public static JSONObject getObject(JSONObject jsonObject, String key) throws JSONException{
		Object obj = jsonObject.get(key);
	    if ( obj == null ) {
	        return null;
	    }
	    // A value of any other type, such as a string or an array, yields null rather than a cast
	    // failure.
	    if ( obj instanceof JSONObject){
            return (JSONObject) obj;
        }
        else {
            // value is not a JSONObject
            return null;
        }
	}
	
	public static JSONArray getArray(JSONObject jsonObject, String key) throws JSONException{
		Object obj = jsonObject.get(key);
	    if ( obj == null ) {
	        return null;
	    }
	    if ( obj instanceof JSONArray){
            return (JSONArray) obj;
        }
        else {
            // value is not a JSONArray
            return null;
        }
	}
	
	public static JSONObject getObjectFromArray(JSONArray jsonArray, int pos) throws JSONException{
		Object obj = jsonArray.get(pos);
	    if ( obj == null ) {
	        return null;
	    }
	    // Non-object elements give null, so callers cannot tell a wrong type from an absent
	    // object.
	    if ( obj instanceof JSONObject){
            return (JSONObject) obj;
        }
        else {
            // element is not a JSONObject
            return null;
        }
	}
	
	/**
	 * Accepts numbers and numeric strings. A value of 3.9 gives 3 through intValue, and "42" gives
	 * 42, but "4.5", a boolean or a missing key returns default_val.
	 */
	public static int getInt(JSONObject jsonObject, String key, int default_val) {
		if (!jsonObject.has(key))
			return default_val;

		try {
			Object obj = jsonObject.get(key);
			if (obj != null) {
				if (obj instanceof Number) {
					return ((Number) obj).intValue();
				} else if (obj instanceof String) {
					try {
						return Integer.parseInt(obj.toString());
					} catch (NumberFormatException nfex) {
					}
				}
			}
		} catch (JSONException e) {
		}
		return default_val;
	}

	/**
	 * A missing key throws JSONException. A non-numeric string or any other type gives 0, so the
	 * result cannot be told apart from a stored zero.
	 */
	public static long getLong(JSONObject jsonObject, String key)
			throws JSONException {
		Object obj = jsonObject.get(key);
		if (obj == null) {
			return 0;
		} else if (obj instanceof Number) {
			return ((Number) obj).longValue();
		} else if (obj instanceof String) {
			try {
				return Long.parseLong(obj.toString());
			} catch (NumberFormatException nfex) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Only a JSONException, such as one from a missing key, leads to default_val.
	 */
	public static String getString(JSONObject jsonObject, String key, String default_val) {
		try {
			return jsonObject.getString(key);
		} catch (JSONException e) {
			return default_val;
		}
	}

}
