// Stand-in for the statistics service's Metrics class, whose server can't be reached: it sends nothing.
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
