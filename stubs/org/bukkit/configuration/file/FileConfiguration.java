// Stand-in for the Bukkit API's FileConfiguration: top-level keys and their defaults, kept as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	Map<String, Object> defaults = new LinkedHashMap<>();
	public void load(File file){
		try{
			if(file.exists()){
				values = new Yaml().load(Files.readString(file.toPath()));
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	public void save(File file){
		try{
			Files.writeString(file.toPath(), new Yaml().dump(values));
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	public void addDefault(String key, Object value){
		defaults.put(key, value);
	}
	public FileConfiguration options(){
		return this;
	}
	public void copyDefaults(boolean copy){
		if(copy){
			defaults.forEach(values::putIfAbsent);
		}
	}
	public boolean contains(String key){
		return values.containsKey(key);
	}
	/**
	 * Only a String value comes back; any other type throws here and defaults are not used,
	 * whereas Bukkit converts with toString and falls back to the default.
	 */
	public String getString(String key){
		return (String) values.get(key);
	}
	public List<String> getStringList(String key){
		List<String> list = new ArrayList<>();
		if(values.get(key) instanceof List<?> entries){
			for(Object o: entries){
				list.add(String.valueOf(o));
			}
		}
		return list;
	}
	public void set(String key, Object value){
		values.put(key, value);
	}
}
