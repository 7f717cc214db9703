// Stand-in for the Minecraft server and its console. main is the console start: "join <name>" lets a
// player join, other lines are console commands.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	List<Player> players = new ArrayList<>();
	PluginManager pluginManager = new PluginManager();
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	/**
	 * Not a Bukkit method: it adds the player and fires the join event at once, with a null join
	 * message.
	 */
	public void join(Player p) throws Exception {
		players.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p, null));
	}
	public void sendMessage(String message){
		System.out.println(message);
	}
	public boolean hasPermission(String permission){
		return true;
	}
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			String[] words = line.split(" +");
			if(words[0].equals("join")){
				Bukkit.server.join(new Player(words[1]));
			}else if(!plugin.onCommand(Bukkit.server, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))){
				System.out.println("/" + words[0]);
			}
		}
	}
}
