/*
 * Holds one promoted app's name, package and icon URL, defaulting to empty strings.
 */
package com.jd.globle.tarkeebenamaz;

public class HomeHeaderAppClass {
	
	public String app_name = "";
	public String app_pakage_name ="";
	public String app_icon_url = "";
}
