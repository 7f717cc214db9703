// Stand-in for the Bukkit API's Bukkit class: the running server, set by the console start and the tests.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {
	public static Server server = new Server();
	public static Collection<Player> getOnlinePlayers(){
		return server.players;
	}
}
