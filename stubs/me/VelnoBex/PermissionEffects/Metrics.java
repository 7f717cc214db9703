// Stand-in for the plugin statistics service's Metrics class: that service can't be reached from
// here, so start() sends nothing and says so.
package me.VelnoBex.PermissionEffects;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}
	public void start(){
		System.out.println("[Metrics] Stand-in: no data is sent");
	}
}
