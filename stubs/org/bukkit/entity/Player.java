// Stand-in for the Bukkit API's Player: its name, permission attachments and active potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player {
	String name;
	public List<PermissionAttachment> attachments = new ArrayList<PermissionAttachment>();
	Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	public Player(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public PermissionAttachment addAttachment(JavaPlugin plugin, String name, boolean value){
		PermissionAttachment a = new PermissionAttachment(this, name);
		attachments.add(a);
		return a;
	}
	public List<PermissionAttachmentInfo> getEffectivePermissions(){
		List<PermissionAttachmentInfo> list = new ArrayList<PermissionAttachmentInfo>();
		for(PermissionAttachment a: attachments){
			list.add(new PermissionAttachmentInfo(a.permission));
		}
		return list;
	}
	public boolean addPotionEffect(PotionEffect effect, boolean force){
		System.out.println(name + " has " + effect);
		effects.put(effect.getType(), effect);
		return true;
	}
	public List<PotionEffect> getActivePotionEffects(){
		return new ArrayList<PotionEffect>(effects.values());
	}
	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}
}
