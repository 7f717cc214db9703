// Stand-in for the Bukkit API's PermissionAttachment: one permission set on a player.
package org.bukkit.permissions;

import org.bukkit.entity.Player;

public class PermissionAttachment {
	Player player;
	public String permission;
	public PermissionAttachment(Player player, String permission){
		this.player = player;
		this.permission = permission;
	}
	public void remove(){
		player.attachments.remove(this);
	}
}
