// Stand-in for the Bukkit API's JavaPlugin: the server, a data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public File dataFolder;
	FileConfiguration config;
	public Server getServer(){
		return Bukkit.server;
	}
	public FileConfiguration getConfig(){
		// Unlike Bukkit, no defaults are read from a config.yml inside the plugin jar.
		if(config == null){
			config = new FileConfiguration();
			config.load(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	public void saveConfig(){
		dataFolder.mkdirs();
		getConfig().save(new File(dataFolder, "config.yml"));
	}
	public void onEnable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
