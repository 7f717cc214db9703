/*
 * Grants potion effects through permissions stored in the plugin config, where each key (a player
 * name or All) maps to a list of permissioneffects.<effect>.<level> strings. The /pe command edits
 * and saves those lists. On join, each listed string for the player and for All is attached as a
 * permission, and updatePlayer turns the matching effective permissions into effects. updateAll
 * removes every tracked attachment, strips the effects of online players and replays the join
 * step, and the command handlers call it after each change.
 */
package me.VelnoBex.PermissionEffects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener{ 
	/**
	 * Placeholder only, since onEnable replaces it with the translated Prefix value from the
	 * config.
	 */
	String tag = ChatColor.BLACK + "[" + ChatColor.GOLD + "PermissionEffects" + ChatColor.BLACK + "] " + ChatColor.WHITE;
	String help;
	/**
	 * Collects every attachment made in onJoin so updateAll can remove them all before granting
	 * again.
	 */
	List <PermissionAttachment> attachments = new ArrayList <PermissionAttachment>();
	public void onEnable(){
		System.out.println("[PermissionEffects] Enabled!");
		getServer().getPluginManager().registerEvents(this, this);
		// addDefault with copyDefaults only fills missing keys, so an existing All list is kept
		// and the default seeds it with regeneration level 20.
		getConfig().addDefault("All", generateNewList("All", "permissioneffects.regeneration.20"));
		getConfig().addDefault("Prefix", "&0[&cPermissionEffects&0]&f");
		getConfig().options().copyDefaults(true);
		saveConfig();
		// '&' codes become colors, so the default "&0[&cPermissionEffects&0]&f" gives black
		// brackets around red text.
		tag = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
		help = tag + "Help: /pe add <Player/All> <PotionEffect> <Level>, /pe"
				+ " update, /pe remove <Player/All> <PotionEffect> <Level>,"
				+ " /pe list <Player/All>";
		metrics();
	}
	public void metrics(){
		System.out.println("[PermissionEffects] Enabling data sending to Metrics");
		try {
			Metrics m = new Metrics(this);
			m.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// label is the alias typed, so either name is handled, and any other label returns true
		// with no reply.
		if(label.equalsIgnoreCase("pe") || label.equalsIgnoreCase("permissioneffects")){ 
			if(args.length == 2){
				// A two-argument command that is not list, or a sender lacking the permission,
				// gets no reply.
				if(args[0].equalsIgnoreCase("list") && sender.hasPermission("permissioneffects.list")){
					if(getConfig().contains(args[1])){
						sender.sendMessage(tag + "Player Permission Effects:");
						for(String s: getConfig().getStringList(args[1])){
							sender.sendMessage(s);
						}
					}else{
						sender.sendMessage(tag + "The player doesn't have any effects yet!");
					}
				}
			}else if(args.length == 1){
				if(args[0].equalsIgnoreCase("update") && sender.hasPermission("permissioneffects.update")){
					for(Player p: Bukkit.getOnlinePlayers()){
						updatePlayer(p);
					}
					sender.sendMessage(tag + "Updated effects for all players!");
					return true;
				}else{
					sender.sendMessage(help);
				}
			}else if(args.length == 4){
				if(args[0].equalsIgnoreCase("remove") && sender.hasPermission("permissioneffects.remove")){
					if(PotionEffectType.getByName(args[2]) == null){
						sender.sendMessage(tag + "Effect does not exist!");
						return false;
					}
					if(!isNumeric(args[3])){
						sender.sendMessage(tag + "Level isn't numeric!");
						return true;
					}
					if(args[1].equalsIgnoreCase("all")){
						// Example: "/pe remove all SPEED 2" builds "permissioneffects.SPEED.2",
						// which must match the stored entry exactly, including the case typed when
						// it was added.
						getConfig().set("All", generateNewRemoveList("All", "permissioneffects." + args[2] + "." + args[3]));
						sender.sendMessage(tag + "Removed " + args[2] + " Effect level " + args[3] + " to all players.");
						updateAll();
						saveConfig();
					}else{
						getConfig().set(args[1], generateNewRemoveList(args[1], "permissioneffects." + args[2] + "." + args[3]));
						sender.sendMessage(tag + "Removed " + args[2] + " Effect level " + args[3] + " to " + args[1] + ".");
						updateAll();
						saveConfig();
					}
				}else if(args[0].equalsIgnoreCase("add") && sender.hasPermission("permissioneffects.add")){
					if(PotionEffectType.getByName(args[2]) == null){
						sender.sendMessage(tag + "Effect does not exist!");
						return true;
					}
					if(!isNumeric(args[3])){
						sender.sendMessage(tag + "Level isn't numeric!");
						return true;
					}
					if(args[1].equalsIgnoreCase("all")){
						getConfig().set("All", generateNewList("All", "permissioneffects." + args[2] + "." + args[3]));
						updateAll();
						sender.sendMessage(tag + "Added " + args[2] + " Effect level " + args[3] + " to all players.");
						saveConfig();
					}else{
						// Example: "/pe add Steve SPEED 2" appends "permissioneffects.SPEED.2" to
						// Steve's list, and adding it twice stores it twice.
						getConfig().set(args[1], generateNewList(args[1], "permissioneffects." + args[2] + "." + args[3]));
						updateAll();
						sender.sendMessage(tag + "Added " + args[2] + " Effect level " + args[3] + " to " + args[1] + ".");
						saveConfig();
					}
				}else{
					sender.sendMessage(help);
				}
			}else{
				sender.sendMessage(help);
			}
		}
		return true;
	}
	/**
	 * Starts empty when the key is missing and appends obj, and the caller must set and save the
	 * result.
	 */
	public List <String> generateNewList(String name, String obj){
		List <String> arr;  
		if(!getConfig().contains(name)){
			arr = new ArrayList <String>(); 
		}else{
			arr = getConfig().getStringList(name);
		}
		arr.add(obj); 
		return arr;
	}
	public List <String> generateNewRemoveList(String name, String obj){
		List <String> arr;  
		if(!getConfig().contains(name)){
			arr = new ArrayList <String>(); 
		}else{
			arr = getConfig().getStringList(name);
		}
		// List.remove drops only the first equal entry, and a missing entry leaves the list
		// unchanged.
		arr.remove(obj); 
		return arr;
	}
	public List <String> getPlayerPermissionEffects(String s){
		List <String> arr;  
		// The player's entries come first, then All's, so an entry in both appears twice.
		arr = getConfig().getStringList(s);
		for(String p: getConfig().getStringList("All")){
			arr.add(p); 
		}
		return arr;
	}
	@EventHandler 
	public void onJoin(PlayerJoinEvent e){
		for(String s: getPlayerPermissionEffects(e.getPlayer().getName())){
			attachments.add(e.getPlayer().addAttachment(this, s, true));
		}
		updatePlayer(e.getPlayer());
	}
	// Applies every permission of the form permissioneffects.<effect>.<level> as an endless potion effect
	public void updatePlayer(Player p){ 
		for(PermissionAttachmentInfo pai: p.getEffectivePermissions()){
			String perm = pai.getPermission();
			// Only three dot-separated parts qualify: permissioneffects.SPEED.2 gives type SPEED
			// and amplifier 2, Integer.MAX_VALUE ticks keeps it running, and true overrides an
			// existing effect of that type.
			if(perm.split("\\.").length == 3){
				if(perm.split("\\.")[0].equalsIgnoreCase("permissioneffects")){
					PotionEffectType pet = PotionEffectType.getByName(perm.split("\\.")[1]);
					if(pet != null){
						p.addPotionEffect(new PotionEffect(pet, Integer.MAX_VALUE, Integer.parseInt(perm.split("\\.")[2])), true);
					}
				}
			}
		}
	}
	/**
	 * Accepts anything Integer.parseInt reads, including "-1", and returns false for values beyond
	 * int range.
	 */
	public static boolean isNumeric(String str)  {  
	  try  {  
	    Integer.parseInt(str);  
	  } catch(NumberFormatException nfe)  {  
	    return false;  
	  } return true; 
	}
	public void updateAll(){
		// Each attachment is removed before the list is cleared, otherwise the old grants would
		// stay on the players.
		for(PermissionAttachment pa: attachments){
			pa.remove();
		}
		attachments.clear();
		for(Player p: Bukkit.getOnlinePlayers()){
			for(PotionEffect pe: p.getActivePotionEffects()){
				// Every active effect is cleared, including ones not granted here, and the config's
				// entries are attached anew, so entries removed from the config stop applying.
				p.removePotionEffect(pe.getType());
			}
			// Reattaches the current config entries for each online player and reapplies the
			// effects.
			onJoin(new PlayerJoinEvent(p, null));
		}
	}
	
}
