// Stand-in for the Bukkit API's ChatColor: the colours the plugin names, and '&'-style codes.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), GOLD('6'), WHITE('f');
	char code;
	ChatColor(char code){
		this.code = code;
	}
	public String toString(){
		return "\u00A7" + code;
	}
	public static String translateAlternateColorCodes(char altColorChar, String text){
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
