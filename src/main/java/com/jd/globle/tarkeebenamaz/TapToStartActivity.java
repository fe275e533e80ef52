/*
 * Holds listing data for other apps (name, package, icon and description strings) in AdData
 * objects kept in two static lists, one general and one for exit. The outer class only serves as a
 * container. Callers fill AdData through its setters and swap whole lists through the static
 * setters.
 */
package com.jd.globle.tarkeebenamaz;

import java.util.ArrayList;

public class TapToStartActivity {
	
	public static class AdData {

		 
		/**
		 * Static, so every caller in the process shares this list until setArrAdData replaces it.
		 */
		public static ArrayList<AdData> arrAdData = new ArrayList<AdData>();
		
		public static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
		

		/**
		 * Each field starts empty rather than null, so the getters return a non-null string until
		 * a setter is called.
		 */
		String app_name = "";
		String package_name = "";
		String app_icon = "";
		String app_desc = "";

		public static ArrayList<AdData> getArrAdData() {
			return arrAdData;
		}
		
		public static ArrayList<AdData> getArrAdDataExit() {
			return arrAdDataExit;
		}

		public String getApp_name() {
			return app_name;
		}

		public String getPackage_name() {
			return package_name;
		}

		public String getApp_icon() {
			return app_icon;
		}

		public String getApp_desc() {
			return app_desc;
		}

		/**
		 * Replaces the shared reference. The list passed in is stored, not copied, so later
		 * changes to it show through getArrAdData.
		 */
		public static void setArrAdData(ArrayList<AdData> arrAdData) {
			AdData.arrAdData = arrAdData;
		}
		
		public static void setArrAdDataExit(ArrayList<AdData> arrAdData) {
			AdData.arrAdDataExit = arrAdData;
		}

		public void setApp_name(String app_name) {
			this.app_name = app_name;
		}

		public void setPackage_name(String package_name) {
			this.package_name = package_name;
		}

		public void setApp_icon(String app_icon) {
			this.app_icon = app_icon;
		}

		public void setApp_desc(String app_desc) {
			this.app_desc = app_desc;
		}

	}

}
