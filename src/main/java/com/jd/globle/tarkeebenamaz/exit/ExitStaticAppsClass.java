/*
 * Holds one featured app from the static feed; each field defaults to an empty string.
 */
package com.jd.globle.tarkeebenamaz.exit;

public class ExitStaticAppsClass {
	public String app_name = "";
	public String app_description = "";
	public String app_pakage_name = "";
	public String app_icon_url = "";
}
