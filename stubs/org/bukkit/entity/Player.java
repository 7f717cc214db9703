// Stand-in for the Bukkit API's Player: its name, permission attachments and active potion effects.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.permissions.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;

public class Player {
	String name;
	public List<PermissionAttachment> attachments = new ArrayList<>();
	Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public Player(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	/**
	 * The value argument is dropped, unlike Bukkit, which reports it through getValue.
	 */
	public PermissionAttachment addAttachment(JavaPlugin plugin, String permission, boolean value){
		PermissionAttachment a = new PermissionAttachment(this, permission);
		attachments.add(a);
		return a;
	}
	public List<PermissionAttachmentInfo> getEffectivePermissions(){
		return attachments.stream().map(a -> new PermissionAttachmentInfo(a.permission)).toList();
	}
	public void addPotionEffect(PotionEffect effect, boolean force){
		System.out.println(name + " has " + effect);
		effects.put(effect.getType(), effect);
	}
	public List<PotionEffect> getActivePotionEffects(){
		return new ArrayList<>(effects.values());
	}
	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
}
