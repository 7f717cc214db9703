// Stand-in for the Bukkit API's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
	Player player;
	public PlayerJoinEvent(Player player, String joinMessage){
		this.player = player;
	}
	public Player getPlayer(){
		return player;
	}
}
